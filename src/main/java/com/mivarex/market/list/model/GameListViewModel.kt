/*
 * Loads pages of list sections for a collection and publishes them as list UI state through
 * liveGameList. onDownloadData checks connectivity, reads the account token, and for home lists
 * posts the repository's local-cache result before the fetched result, both through
 * postHomeResult. postHomeResult gives each banner an app status, drops content-less banners and
 * any section they leave empty, then posts success, error or network-error state.
 * downloadStatusChanged later updates banner statuses inside the last posted list.
 */
package com.mivarex.market.list.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.core.GameListConstants
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.WebServiceException
import com.mivarex.market.detail.model.ObservableViewModel
import com.blankj.utilcode.util.NetworkUtils

class GameListViewModel : ObservableViewModel() {
    companion object {
        private const val TAG = "GameListViewModel"
    }
    val liveGameList = MutableLiveData<ListDataUiState<Home>>()

    fun onDownloadData(isRefresh: Boolean = false,start:Int,loadLimit:Int,collectionId:Int,isHome:Boolean =false,isDetail:Boolean =false,pkgName:String = "",filterCount:Int) {
        Log.i(TAG,"onDownloadData")
        // Home lists skip the offline check so the local cache can still be shown without a
        // network.
        if (!NetworkUtils.isConnected() && !isHome) {
            Log.i(TAG, "download data failed[$collectionId]: network disconnected")
            postNetworkError(isRefresh)
        } else {
            launchSilent{
                val user =
                    com.mivarex.market.core.CoreCenter.agentAccountRepository.loadProfile()
                // When the profile load is not a success, an empty token is passed to the
                // repository.
                var userToken: String? = null
                if (user is Result.Success) {
                    userToken = user.data.accessToken
                }
                val isHomeLocalCache = CoreCenter.agentGameRepository.getHomeLocalCache(userToken ?: "",start,loadLimit,collectionId,isHome,isDetail,isRefresh)
                // The cached result is flagged true, so if it is an error or neither success nor
                // error, postHomeResult posts nothing for it and only the fetched result reaches
                // the UI.
                if (isHome) postHomeResult(collectionId, isRefresh, true, isHomeLocalCache)
                val homeResult = CoreCenter.agentGameRepository.getHome(userToken ?: "", start, loadLimit, collectionId, isHome, isDetail, isRefresh,pkgName,filterCount)

                postHomeResult(collectionId, isRefresh,false,homeResult)
            }
        }
    }


    private fun postNetworkError(isRefresh: Boolean = false) {
        val state = ListDataUiState<Home>(
            isSuccess = false,
            isNetError = true,
            isRefresh = isRefresh
        )
        liveGameList.postValue(state)
    }

    internal suspend fun postHomeResult(
        collectionId: Int,
        isRefresh: Boolean = false,
        isHomeLocalCache: Boolean,
        homeResult: Result<List<Home>>
    ) {
        if (homeResult is Result.Success) {
            Log.i(TAG, "download data success[$collectionId]")
            var weight = 0
            // The first section's filterCount becomes the state's filterCount; an empty result
            // leaves it at 0.
            if (homeResult.data.isNotEmpty())  weight = homeResult.data[0].filterCount
            homeResult.data.forEach { home ->
                home.banners.forEach {
                    // Status 3 is shown as a subscription entry
                    if (it.appInfo.status == GameListConstants.APPINFO_STATUS_SUBSCRIBE) {
                        it.appInfo.appStatus = APPStatus.Subscribe(it.appInfo.pkgname, it.appInfo.isSubscribe)
                    } else {
                        it.appInfo.appStatus = AgentApp.coreDownloadManager.queryAppStatus(it.appInfo.pkgname)
                    }
                }
            }
            // Removals happen on this new list, but the Home objects are shared with the result,
            // so banner reassignment changes them too.
            val originList = ArrayList(homeResult.data)
            val iterator: MutableIterator<Home> = originList.iterator()
            while (iterator.hasNext()) {
                val home = iterator.next()
                // Sections that arrive with no banners are kept unchanged.
                if (home.banners.isEmpty()) continue

                // A banner survives if any one of the four fields is non-empty, e.g. a banner with
                // only a videoUrl is kept.
                val bannerList = ArrayList(home.banners.filter {
                    it.appInfo.downloadURL.isNotEmpty() || it.appInfo.appName.isNotEmpty() || it.url.isNotEmpty() || it.videoUrl.isNotEmpty()
                })
                if (bannerList.isEmpty()) iterator.remove() else home.banners = bannerList
            }
            val state = ListDataUiState(
                isSuccess = true,
                listData = originList,
                isRefresh = isRefresh,
                homeLocalCache = isHomeLocalCache,
                filterCount = weight
            )
            liveGameList.postValue(state)
        } else if (homeResult is Result.Error) {
            if (isHomeLocalCache) return
            Log.i(TAG, "download data error[$collectionId]")
            // A WebServiceException is reported as an expired token; any other error is a plain
            // failure.
            val isNeedLogin = (homeResult.exception is WebServiceException)
            val state = ListDataUiState<Home>(
                isSuccess = false,
                isRefresh = isRefresh,
                isTokenExpired = isNeedLogin
            )
            liveGameList.postValue(state)
        } else {
            if (isHomeLocalCache) return
            postNetworkError(isRefresh)
            Log.i(TAG, "download data failed[$collectionId]")
        }
    }

    override fun downloadStatusChanged(pkg: String, status: APPStatus) {
        // Banners are changed in place inside the current value and no new value is posted here.
        if (liveGameList.value?.listData != null) {
            liveGameList.value?.listData?.forEach { home ->
                home.banners.forEach {
                    // A subscription status also copies its subscribe flag onto the matching app
                    // info.
                    if (status is APPStatus.Subscribe) {
                        if (pkg == it.appInfo.pkgname){
                            it.appInfo.isSubscribe=status.isSubscribe
                            it.appInfo.appStatus = status
                        }
                    } else {
                        if (pkg == it.appInfo.pkgname) it.appInfo.appStatus = status
                    }
                }
            }
        }
    }

    override fun appTaskStatusChanged(status: TaskStatus) {

    }
}
