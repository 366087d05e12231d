/*
 * Fetches one page of the user's winning records and publishes the result as a ListDataUiState
 * through onLineData. A call first checks connectivity. When online, it then works in a coroutine:
 * it gets an access token from the stored profile, then requests the page. Success, failure and
 * offline each post a state with different flags, while a missing or rejected token starts login
 * and posts nothing.
 */
package com.mivarex.market.mine

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.data.WinningRecord
import com.blankj.utilcode.util.NetworkUtils

class WinningRecordViewModel : ViewModel() {
    private val TAG = "WinningRecordViewModel"
    private var token: String? = null
    /**
     * Values are set with postValue, so they are delivered on the main thread, and rapid
     * successive posts may be merged into the latest one.
     */
    var onLineData = MutableLiveData<ListDataUiState<WinningRecord>>()
    /**
     * Page size that callers are expected to pass as loadLimit; hasMore is judged against this
     * constant rather than the argument.
     */
    val LOAD_LIMIT = 10
    /**
     * start is passed to the repository as the page offset, and isRefresh is copied unchanged into
     * every posted state.
     */
    fun onDownloadData(context: Context, loadLimit: Int, isRefresh: Boolean, start: Int,cancelListener:CoreCenter.Companion.CancelListener) {
        Log.i(TAG, "onDownloadData --- isRefresh= $isRefresh --- loadLimit= $loadLimit --- start= $start")
        if (NetworkUtils.isConnected()){
            launchSilent {
                // The token field is overwritten on each call, and any profile result other than
                // Success sets it to null.
                token = when (val result = CoreCenter.agentAccountRepository.loadProfile()) {
                    is Result.Success -> result.data.accessToken
                    else -> {
                        Log.i(TAG, "token is null")
                        null
                    }
                }
                // Without a token, login starts with the winningrecord state and the coroutine
                // ends without posting, so observers get no state for this request.
                if (token == null) {
                    CoreCenter.login(context,state = "winningrecord",cancelListener = cancelListener)
                    return@launchSilent
                }
                val gameResult =  CoreCenter.agentGameRepository.getWinningRecordData(token!!,start,loadLimit)
                if (gameResult is Result.Success){
                    val data = gameResult.data
                    // hasMore is true only for a full page: 10 records give true, 7 give false,
                    // and 0 give false with isEmpty true.
                    val uiState = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        hasMore = data.size == LOAD_LIMIT,
                        isEmpty = data.isEmpty(),
                        listData = ArrayList(data)
                    )
                    onLineData.postValue(uiState)
                }else if (gameResult is Result.Error){
                    Log.i(TAG, "onRefreshData is error")
                    // A rejected token leads to login instead of an error state; any other error
                    // posts a failed state with an empty list, and the stack trace is printed in
                    // both cases.
                    if (gameResult.exception is TokenCheckFailedException){
                        CoreCenter.login(context,state = "winningrecord",cancelListener = cancelListener)
                    }else{
                        val uiState = ListDataUiState(
                            isSuccess = false,
                            isRefresh = isRefresh,
                            listData = ArrayList<WinningRecord>()
                        )
                        onLineData.postValue(uiState)
                    }
                    gameResult.exception.printStackTrace()
                }
            }
        }else{
            // When offline, no request is made and a failed state with isNetError set is posted at
            // once.
            val uiState = ListDataUiState(
                isSuccess = false,
                isRefresh = isRefresh,
                isNetError = true,
                listData = ArrayList<WinningRecord>()
            )
            onLineData.postValue(uiState)
        }

    }

}
