/*
 * Fetches a category's tags and its first promotion page in one getCategoryPromotions call and
 * publishes to two LiveData streams. liveClassify gets the tags and every failure.
 * livePageContextList gets the whole response, but only on success. mFilterCount is sent in the
 * request and replaced by the count the server returns, as in the list view model.
 */
package com.mivarex.market.home.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.ClassifyPromotion
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.RecommendRequest
import com.mivarex.market.core.data.Tag
import com.blankj.utilcode.util.NetworkUtils

class ClassifyPageViewModel(): ViewModel() {

    val liveClassify: MutableLiveData<ListDataUiState<Tag>> = MutableLiveData()
    val livePageContextList: MutableLiveData<ListDataUiState<ClassifyPromotion>> = MutableLiveData()
    var mFilterCount:Int = 0
    /**
     * Always asks for the window starting at 0 with limit 10 and both boolean flags true. The list
     * view model passes false for the second flag.
     */
    fun getTags(categoryId: Int,recommendRequest: RecommendRequest){
        Log.i(TAG, "getTags: "+categoryId)
        if (NetworkUtils.isConnected()) {
            launchSilent {
                val result = CoreCenter.agentAccountRepository.loadProfile()
                var token :String?=null
                if (result is Result.Success) {
                    token = result.data.accessToken
                }

                // The request is mutated in place, so the caller's instance keeps this count after
                // the call.
                recommendRequest.filterCount = mFilterCount
                val pageResult =  CoreCenter.agentGameRepository.getCategoryPromotions(
                    categoryId,
                    true,
                    true,
                    0,
                    10,
                    recommendRequest,
                    token
                )
                // Both posts carry the response's exHeaderMap, so either observer can read the
                // headers.
                if (pageResult is Result.Success) {
                    mFilterCount = pageResult.data.filterCount
                    val mTags = pageResult.data.tags as ArrayList<Tag>
                    val listDataUiState = ListDataUiState(
                        isSuccess = pageResult is Result.Success,
                        listData = mTags,
                        exDataMap = pageResult.exHeaderMap
                    )
                    liveClassify.postValue(listDataUiState)

                    val pageContextUiState = ListDataUiState(
                        isSuccess = pageResult is Result.Success,
                        simpleData = pageResult.data,
                        exDataMap = pageResult.exHeaderMap
                    )
                    livePageContextList.postValue(pageContextUiState)

                } else if (pageResult is Result.Error) {
                    val emptyDataUiState = ListDataUiState<Tag>(
                        isSuccess = false
                    )
                    liveClassify.postValue(emptyDataUiState)
                } else {
                    Log.i(TAG,"error")
                }
            }

        } else {
            // Offline, no repository call is made, and isNetError separates this state from a
            // server error.
            val emptyDataUiState = ListDataUiState<Tag>(
                isSuccess = false,
                isNetError = true
            )
            liveClassify.postValue(emptyDataUiState)
        }
    }

    companion object {
        private const val TAG = "ClassifyPageViewModel"
    }

}
