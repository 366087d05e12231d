/*
 * Loads one page of ranked promotions for a category and publishes it to observers of
 * livePromotionList. getPromotions checks connectivity, then in a launched block loads the profile
 * for an access token, requests the page with the running filter count, and sets each game's
 * current status. On the first page it folds the top two entries into the head item. Every
 * outcome, whether success, service error or network failure, becomes one ListDataUiState posted
 * to the same LiveData. mFilterCount carries over between calls, so page requests depend on the
 * previous one having finished.
 */
package com.mivarex.market.list.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.core.GameListConstants
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.ClassifyPromotion
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.RecommendRequest
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.data.WebServiceException
import com.blankj.utilcode.util.NetworkUtils

class RankListViewModel : ViewModel() {
    /**
     * Sent with each page request and replaced by the server's value after every success; reset to
     * 0 only when isRefresh is true.
     */
    var mFilterCount = 0
    val livePromotionList = MutableLiveData<ListDataUiState<Promotion>>()

    fun getPromotions(categoryId: Int, forceUpdate: Boolean, clearCache: Boolean, start: Int, limit: Int,recommendRequest: RecommendRequest, isRefresh: Boolean) {
        Log.i(TAG, "getPromotions: $categoryId")
        if (NetworkUtils.isConnected()) {
            launchSilent {

                //获取用户信息
                val userResult = CoreCenter.agentAccountRepository.loadProfile()
                val user = if (userResult is Result.Success) userResult.data else null
                // The token stays null when the profile load fails or its data is not a
                // UserProfile, and the request still goes out without it.
                val accessToken: String? = if(user != null) (user as? UserProfile)?.accessToken else null

                if (isRefresh)
                    mFilterCount = 0
                recommendRequest.filterCount = mFilterCount
                val result: Result<ClassifyPromotion> = CoreCenter.agentGameRepository.getCategoryPromotions(categoryId, forceUpdate, clearCache, start, limit, recommendRequest, accessToken)

                if (result is Result.Success) {
                    mFilterCount = result.data.filterCount
                    Log.d(TAG, "RankListViewModel filterCount: $mFilterCount")
                    val promotions = result.data.games
                    val lastFlag = result.data.pageContext
                    //此处判断是为了让实时显示游戏的状态
                    Log.i(TAG, "getPromotions success[$categoryId]")
                    // Games in the subscribe state take their status from their own subscription
                    // flag; all others ask the download manager for the package's current status.
                    for (i in 0..promotions.size-1){
                        //需要申请预约
                        if (promotions[i].Status == GameListConstants.APPINFO_STATUS_SUBSCRIBE) {
                            promotions[i].appStatus = APPStatus.Subscribe(promotions[i].pkgName, promotions[i].isSubscribe)
                        } else
                            promotions[i].appStatus = AgentApp.coreDownloadManager.queryAppStatus(promotions[i].pkgName)
                    }
                    // Only a non-empty first page gets the rank header; later pages are passed
                    // through unchanged in the else branch.
                    if (start == 0 && promotions.isNotEmpty()) {
                        val temp = ArrayList<Promotion>()
                        when(promotions.size){
                            // With one or two results, the head item is kept and also points to
                            // itself as rankTop1, with hide set on it.
                            1 -> {
                                temp.add(promotions[0])
                                temp[0].rankTop1 = promotions[0]
                                temp[0].hide = true
                            }
                            2 -> {
                                temp.add(promotions[0])
                                temp[0].rankTop1 = promotions[0]
                                temp[0].rankTop2 = promotions[1]
                                temp[0].hide = true
                            }
                            else -> {
                                // takeLast drops the first two entries: with 5 results, temp holds
                                // items 3 to 5, and item 3 carries items 1 and 2 as rankTop1 and
                                // rankTop2. With exactly 3 results, temp holds one item.
                                temp.addAll(promotions.takeLast(promotions.size - 2))
                                temp[0].rankTop1 = promotions[0]
                                temp[0].rankTop2 = promotions[1]
                            }
                        }

                        // The next request keeps the package name and uses the returned
                        // pageContext, so the caller can ask for the following page.
                        val request = RecommendRequest(recommendRequest.PkgName, lastFlag)
                        val exHeaderMap = result.exHeaderMap
                        val categoryModel = ListDataUiState(isSuccess = true, isRefresh = isRefresh, listData = temp, exDataMap = exHeaderMap, recommendRequest = request)
                        livePromotionList.postValue(categoryModel)
                    } else {

                        val temp = ArrayList<Promotion>()
                        temp.addAll(promotions)

                        val request = RecommendRequest(recommendRequest.PkgName, lastFlag)
                        val exHeaderMap = result.exHeaderMap
                        val categoryModel = ListDataUiState(isSuccess = true, isRefresh = isRefresh, listData = temp, exDataMap = exHeaderMap, recommendRequest = request)
                        livePromotionList.postValue(categoryModel)
                    }

                } else if (result is Result.Error) {
                    val exception = result.exception
                    Log.i(TAG, "getPromotions error[$categoryId]")
                    // serverError is true only when the failure is a WebServiceException; other
                    // exceptions post a plain failure.
                    val categoryModel = ListDataUiState<Promotion>(isSuccess = false, serverError = exception is WebServiceException)
                    livePromotionList.postValue(categoryModel)
                } else {
                    // Any other Result variant is reported the same way as a lost connection.
                    postNetworkError()
                    Log.i(TAG, "getPromotions failed[$categoryId]")
                }
            }
        } else {
            Log.i(TAG, "getPromotions failed[$categoryId]: network disconnected")
            // Posted straight away, without launching the background block.
            postNetworkError()
        }

    }

    /**
     * postValue allows this to be called from the launched block as well as from the calling
     * thread.
     */
    private fun postNetworkError() {
        val tempModel = ListDataUiState<Promotion>(isSuccess = false, isNetError = true)
        livePromotionList.postValue(tempModel)
    }

    companion object {
        private const val TAG = "RankListViewModel"
    }
}
