/*
 * Loads the signed-in user's subscribed games for one of three categories, posts each page to that
 * category's LiveData, and cancels subscriptions, reporting the outcome through
 * subscribeChangeState. onDownloadData checks connectivity, then inside launchSilent fetches the
 * profile for an access token. Without a token it starts a login; with one it requests a page by
 * offset and size and builds a ListDataUiState. The token is kept in a field, and cancelSubscribe
 * reuses whatever the latest onDownloadData stored, falling back to an empty string if no load has
 * set it. All results are delivered with postValue, which may be called from any thread.
 */
package com.mivarex.market.mine.subscribe

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.SubscribeChangeState
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.MySubscribe
import com.mivarex.market.core.data.ServerErrorException
import com.mivarex.market.core.data.TokenCheckFailedException
import com.blankj.utilcode.util.NetworkUtils

class MineSubscribeViewModel:ViewModel() {
    private val TAG = "MineSubscribeViewModel"
    /**
     * Each category has its own LiveData so each observer only sees its own list; this one
     * receives CATEGORY_ONLINE pages.
     */
    var onLineData = MutableLiveData<ListDataUiState<MySubscribe>>()
    /**
     * Receives CATEGORY_SUBSCRIBE pages.
     */
    var noOnlineData = MutableLiveData<ListDataUiState<MySubscribe>>()
    var offLineData = MutableLiveData<ListDataUiState<MySubscribe>>()
    /**
     * Carries the result of cancelSubscribe, including the list position it was called with.
     */
    var subscribeChangeState = MutableLiveData<SubscribeChangeState>()

    /**
     * These ids are sent to getMySubscribe and pick the target LiveData; every when over
     * categoryId lacks an else, so any other value posts nothing on success, error or no network.
     */
    val CATEGORY_ONLINE = 1
    val CATEGORY_SUBSCRIBE = 2
    val CATEGORY_OFFLINE = 3

    /**
     * Overwritten on every onDownloadData, set to null when the profile load fails, and read later
     * by cancelSubscribe.
     */
    var token:String? = null

    /**
     * hasMore is true only when a page has exactly this many items, whatever loadLimit was passed:
     * 10 items gives true, 7 gives false.
     */
    val LOAD_LIMIT = 10

    /**
     * start is the offset and loadLimit the page size passed to the repository; isRefresh is
     * copied unchanged into every posted state.
     */
    fun onDownloadData(
        context: Context,
        categoryId:Int,
        loadLimit:Int,
        isRefresh:Boolean,
        start:Int,
        cancelListener: CoreCenter.Companion.CancelListener
    ){
        Log.i(TAG,"onDownloadData categoryId= $categoryId --- isRefresh= $isRefresh --- loadLimit= $loadLimit --- start= $start")
        when{
            // Connectivity is checked once, before the coroutine starts; a connection lost later
            // shows up as a repository error instead.
            NetworkUtils.isConnected() -> {
                launchSilent {
                    // The profile is reloaded on each call, so the token always reflects the
                    // latest account state.
                    val tokenResult = CoreCenter.agentAccountRepository.loadProfile()
                    token = if (tokenResult is Result.Success){
                        tokenResult.data.accessToken
                    }else{
                        Log.i(TAG,"token is null")
                        null
                    }
                    if (token == null){
                        // No state is posted on this path, so observers keep their previous list
                        // while login runs.
                        CoreCenter.login(context, "mineSubscribe",cancelListener)
                    }else{
                        // The assertion relies on the null check just above, but token is a shared
                        // var that another running call can reset.
                        val result = CoreCenter.agentGameRepository.getMySubscribe(token!!,start,loadLimit,categoryId)
                        when(result){
                            is Result.Success -> {
                                when (categoryId) {
                                    // Online items get their local install or download status
                                    // before posting, so the list can show it.
                                    CATEGORY_ONLINE -> {
                                        // resolve the local install/download state of each game
                                        result.data.forEach { mySubscribe ->
                                            val status = AgentApp.coreDownloadManager
                                                .queryAppStatus(mySubscribe.pkgName)
                                            // Mutates the returned MySubscribe objects in place;
                                            // the same objects then go into listData.
                                            mySubscribe.setAppStatus(status)
                                        }
                                        // The list is copied into a new ArrayList, so the posted
                                        // state does not share the repository's list instance.
                                        val data = ListDataUiState(
                                            isSuccess = true,
                                            isRefresh = isRefresh,
                                            isEmpty = result.data.isEmpty(),
                                            hasMore = result.data.size == LOAD_LIMIT,
                                            listData = ArrayList(result.data)
                                        )
                                        onLineData.postValue(data)
                                    }
                                    CATEGORY_SUBSCRIBE -> {
                                        result.data.forEach {
                                            // Subscription items get a Subscribe status built from
                                            // their own package name and isSubscribe flag, with no
                                            // download query.
                                            it.setAppStatus(APPStatus.Subscribe(it.pkgName, it.isSubscribe()))
                                        }
                                        val data = ListDataUiState(
                                            isSuccess = true,
                                            isRefresh = isRefresh,
                                            isEmpty = result.data.isEmpty(),
                                            hasMore = result.data.size == LOAD_LIMIT,
                                            listData = ArrayList(result.data)
                                        )
                                        noOnlineData.postValue(data)
                                    }
                                    // Offline items are posted as returned, without any status
                                    // being set.
                                    CATEGORY_OFFLINE -> {
                                        val data = ListDataUiState(
                                            isSuccess = true,
                                            isRefresh = isRefresh,
                                            isEmpty = result.data.isEmpty(),
                                            hasMore = result.data.size == LOAD_LIMIT,
                                            listData = ArrayList(result.data)
                                        )
                                        offLineData.postValue(data)
                                    }
                                }
                            }
                            is Result.Error -> {
                                Log.i(TAG,"onRefreshData is error")
                                // An expired or rejected token leads to a new login instead of an
                                // error state, so nothing is posted for the list.
                                if (result.exception is TokenCheckFailedException){
                                    CoreCenter.login(context, "mysubscribe",cancelListener)
                                }else{
                                    // Other errors post an empty, unsuccessful state with
                                    // isNetError left at its default, separating a server failure
                                    // from the no-network case.
                                    when(categoryId){
                                        CATEGORY_ONLINE -> {
                                            val data = ListDataUiState(
                                                isSuccess = false,
                                                isRefresh = isRefresh,
                                                listData = arrayListOf<MySubscribe>()
                                            )
                                            onLineData.postValue(data)
                                        }
                                        CATEGORY_SUBSCRIBE -> {
                                            val data = ListDataUiState(
                                                isSuccess = false,
                                                isRefresh = isRefresh,
                                                listData = arrayListOf<MySubscribe>()
                                            )
                                            noOnlineData.postValue(data)
                                        }
                                        CATEGORY_OFFLINE -> {
                                            val data = ListDataUiState(
                                                isSuccess = false,
                                                isRefresh = isRefresh,
                                                listData = arrayListOf<MySubscribe>()
                                            )
                                            offLineData.postValue(data)
                                        }
                                    }
                                    result.exception.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Without a connection no request is made; the state is marked isNetError so the
                // UI can tell it apart from a server failure.
                when(categoryId){
                    CATEGORY_ONLINE -> {
                        val data = ListDataUiState<MySubscribe>(
                            isSuccess = false,
                            isRefresh = isRefresh,
                            isNetError = true,
                            listData = arrayListOf()
                        )
                        onLineData.postValue(data)
                    }
                    CATEGORY_SUBSCRIBE -> {
                        val data = ListDataUiState<MySubscribe>(
                            isSuccess = false,
                            isRefresh = isRefresh,
                            isNetError = true,
                            listData = arrayListOf()
                        )
                        noOnlineData.postValue(data)
                    }
                    CATEGORY_OFFLINE -> {
                        val data = ListDataUiState<MySubscribe>(
                            isSuccess = false,
                            isRefresh = isRefresh,
                            isNetError = true,
                            listData = arrayListOf()
                        )
                        offLineData.postValue(data)
                    }
                }
            }
        }
    }

    /**
     * position is not used in the request; it is echoed back in every posted SubscribeChangeState
     * so the observer can locate the row.
     */
    fun cancelSubscribe(context: Context,position:Int,pkg:String){
        Log.i(TAG,"cancelSubscribe_position = $position")
        when{
            NetworkUtils.isConnected() -> {
                launchSilent {
                    // Uses the token stored by the last onDownloadData.
                    val liveData = CoreCenter.agentGameRepository.cancelSubscribe(pkg,token ?: "")
                    when(liveData){
                        is Result.Success -> {
                            // Positional arguments: isSuccess is true and position is the last
                            // argument; the other values are null or false.
                            var data = SubscribeChangeState(true, null, null, false, false, position)
                            subscribeChangeState.postValue(data)
                        }
                        is Result.Error -> {
                            liveData.exception.printStackTrace()
                            when(liveData.exception){
                                is ServerErrorException -> {
                                    // The server's error code and message are forwarded to the
                                    // observer.
                                    var data = SubscribeChangeState(isSuccess = false,
                                        errCode = liveData.exception.code,
                                        errMessage = liveData.exception.message)
                                    subscribeChangeState.postValue(data)
                                }
                                is TokenCheckFailedException -> {
                                    // Unlike onDownloadData, login is started without a cancel
                                    // listener, and no state is posted.
                                    CoreCenter.login(context, "mysubscribe")
                                }
                                else -> {
                                    // Any other failure posts only isSuccess false, with no code
                                    // or message.
                                    var data = SubscribeChangeState(isSuccess = false)
                                    subscribeChangeState.postValue(data)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Offline, no request is made and the failure is flagged as a network error;
                // position is not set here.
                var data = SubscribeChangeState(isSuccess = false, isNetError = true)
                subscribeChangeState.postValue(data)
            }
        }
    }


}
