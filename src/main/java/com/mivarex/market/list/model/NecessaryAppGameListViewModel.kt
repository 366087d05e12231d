/*
 * Loads one collection of Home entries in a coroutine, filters them, and publishes the outcome as
 * a ListDataUiState on one of two LiveData streams. onDownloadData checks connectivity, reads an
 * access token from the stored profile, calls getHome and hands the Result to postHomeResult.
 * postHomeResult and postNetworkError both route by collection id: APP_NECESSARY goes to appList
 * and every other id goes to gameList. All publishing uses postValue, so it can run off the main
 * thread.
 */
package com.mivarex.market.list.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AppInfo
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.data.WebServiceException
import com.mivarex.market.core.data.datasource.AgentGameDataSource
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils

class NecessaryAppGameListViewModel : ViewModel(){
    /**
     * Fed only for collectionId == APP_NECESSARY; gameList receives the states for every other id,
     * including GAME_NECESSARY.
     */
    val appList = MutableLiveData<ListDataUiState<Home>>()
    val gameList = MutableLiveData<ListDataUiState<Home>>()

    /**
     * 下载Home下面的数据
     *
     * @param isRefresh 是否是下拉刷新
     * @param start 指定从谁开始加载数据
     * @param loadLimit 指定加载数据的条数
     * @param isHome 是否为主页数据
     */
    fun onDownloadData(
        isRefresh: Boolean = false,
        start: Int,
        loadLimit: Int,
        collectionId: Int,
        isHome: Boolean = false,
        pkgName: String = ""
    ) {

        Log.i(TAG, "onDownloadData")
        // When offline, no coroutine is launched and the net-error state is posted at once from
        // the calling thread.
        if (NetworkUtils.isConnected()) {
            launchSilent {
                //获取用户信息
                val userResult = CoreCenter.agentAccountRepository.loadProfile()
                val user = if (userResult is Result.Success) userResult.data else null
                // A failed profile load, or data that is not a UserProfile, leaves the token null,
                // and it is sent as an empty string below.
                val accessToken: String? = if (user != null) (user as? UserProfile)?.accessToken else null

                // The cast requires the repository to be an AgentGameDataSource; any other
                // implementation makes it throw ClassCastException inside the coroutine.
                val result: Result<List<Home>> =
                    (CoreCenter.agentGameRepository as AgentGameDataSource).getHome(accessToken ?: "", start, loadLimit, collectionId, isHome = isHome, false, isRefresh, pkgName)
                postHomeResult(collectionId, isRefresh, result)
            }
        } else {
            Log.i(TAG, "download data failed[$collectionId]: network disconnected")
            postNetworkError(isRefresh,collectionId)
        }
    }


    private fun postNetworkError(isRefresh: Boolean = false,collectionId: Int) {
        val errorModel = ListDataUiState<Home>(isSuccess = false, isNetError = true, isRefresh = isRefresh)
        // Carries isRefresh so the observer can tell a failed refresh from a failed page load.
        if (collectionId == APP_NECESSARY)
            appList.postValue(errorModel)
        else
            gameList.postValue(errorModel)
    }

    private suspend fun postHomeResult(
        collectionId: Int,
        isRefresh: Boolean = false,
        homeResult: Result<List<Home>>
    ) {
        if (homeResult is Result.Success) {
            Log.i(TAG, "download data success[$collectionId]")
            // Copies into a new list so the removals below do not touch homeResult.data.
            val datas = arrayListOf<Home>()
            datas.addAll(homeResult.data)
            val iterator = datas.iterator()
            // Removal goes through the iterator, because removing from datas directly while
            // looping would throw ConcurrentModificationException.
            while (iterator.hasNext()) {
                val home = iterator.next()
                if (home.banners.isNotEmpty()) {
                    // For example, a Home with 3 banners where one has an empty downloadURL keeps
                    // the other 2 in bannerList; if all 3 are empty, the Home is dropped.
                    val bannerList = home.banners.filter { it.appInfo.downloadURL.isNotEmpty() }
                    if (bannerList.isEmpty()) {//banner列表为空时，不添加
                        iterator.remove()
                    } else {
                        home.bannerList = bannerList.toMutableList()
                    }
                } else {//banner列表为空时，不添加
                    iterator.remove()
                }
            }
            val model = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                listData = datas,
                exDataMap = homeResult.exHeaderMap
            )

            if (collectionId == APP_NECESSARY)
                appList.postValue(model)
            else
                gameList.postValue(model)

        } else if (homeResult is Result.Error) {
            val exception = homeResult.exception
            // serverError is true only for a WebServiceException; any other exception yields a
            // plain failure with an empty list.
            val model = ListDataUiState<Home>(
                isSuccess = false,
                isRefresh = isRefresh,
                listData = arrayListOf(),
                serverError = exception is WebServiceException
            )
            if (collectionId == APP_NECESSARY)
                appList.postValue(model)
            else
                gameList.postValue(model)
        } else {
            // Any Result that is neither Success nor Error is reported the same way as a lost
            // connection.
            postNetworkError(isRefresh,collectionId)
            Log.i(TAG, "download data failed[$collectionId]")
        }
    }

    companion object {
        private const val TAG = "AppGameListViewModel"
        const val APP_NECESSARY = 59
        const val GAME_NECESSARY = 46
        //列表item一次加载多少
        const val LOADING_LIMIT = 20
    }

    fun itemClick(appInfo:AppInfo){
        ToastUtils.showLong("ds")
    }
}
