/*
 * Loads one page of consumption records and publishes the result through onLineData as a
 * ListDataUiState. onDownloadData first checks connectivity. Inside launchSilent it loads the
 * profile to get an access token, and it requests records from start with loadLimit items only
 * when that token exists. A missing or rejected token calls CoreCenter.login, and in that case no
 * state is posted to onLineData.
 */
package com.mivarex.market.mine

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.ConsumptionRecord
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.TokenCheckFailedException
import com.blankj.utilcode.util.NetworkUtils

class ConsumptionViewModel : ViewModel() {

    private val TAG = "ConsumptionViewModel"
    /**
     * postValue is used for every state, so it can be set from the launchSilent block as well as
     * from the calling thread.
     */
    var onLineData = MutableLiveData<ListDataUiState<ConsumptionRecord>>()
    // 每次加载的数据量
    val LOAD_LIMIT = 10
    /**
     * Each call overwrites this with the profile's access token, or with null when the profile
     * load is not a Result.Success.
     */
    private var token: String? = null

    fun onDownloadData(
        context: Context,
        loadLimit: Int,
        isRefresh: Boolean,
        start: Int,
        cancelListener: CoreCenter.Companion.CancelListener
    ) {
        Log.i(TAG, "onDownloadData --- isRefresh= " + isRefresh
                + " --- loadLimit= " + loadLimit + " --- start= " + start)
        if (NetworkUtils.isConnected()) {
            launchSilent {
                token = when(val result = CoreCenter.agentAccountRepository.loadProfile()){
                    is Result.Success-> result.data.accessToken
                    else -> {
                        Log.i(TAG,"token is null")
                        null
                    }
                }
                // Without a token the record request is skipped and CoreCenter.login receives the
                // caller's cancelListener.
                if (token == null) {
                    CoreCenter.login(context,"consumptionrecord",cancelListener)
                    return@launchSilent
                }
                when (val result =
                    CoreCenter.agentGameRepository.getConsumptionRecordData(token!!, start, loadLimit)) {
                    is Result.Success -> {
                        val consumptionData = result.data.orders
                        // hasMore is true only when the page holds exactly LOAD_LIMIT rows. With
                        // LOAD_LIMIT 10, a page of 10 gives true and a page of 7 gives false.
                        // isEmpty marks a page with no rows.
                        val data = ListDataUiState(
                            isSuccess = true,
                            isRefresh = isRefresh,
                            isEmpty = consumptionData.isEmpty(),
                            hasMore = consumptionData.size == LOAD_LIMIT,
                            listData = consumptionData as ArrayList<ConsumptionRecord>
                        )
                        onLineData.postValue(data)
                    }
                    is Result.Error -> {
                        Log.i(TAG, "onRefreshData is error")
                        // A token the server rejects leads to login again and posts no state, as a
                        // missing token does; any other error posts a failed state with an empty
                        // list.
                        if (result.exception is TokenCheckFailedException) {
                            CoreCenter.login(context,"consumptionrecord",cancelListener)
                        } else {
                            val refreshData =
                                ListDataUiState<ConsumptionRecord>(
                                    isSuccess = false,
                                    isRefresh = isRefresh,
                                    listData = ArrayList()
                                )
                            onLineData.postValue(refreshData)
                        }
                        result.exception.printStackTrace()
                    }
                }
            }
        } else {
            // When offline, no coroutine starts and the network-error state is posted at once with
            // an empty list.
            val data = ListDataUiState<ConsumptionRecord>(
                isSuccess = false,
                isRefresh = isRefresh,
                isNetError = true,
                listData = ArrayList()
            )
            onLineData.postValue(data)
        }
    }
}
