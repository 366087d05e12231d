/*
 * Loads games with their gifts for a model id and lets the user claim a gift, publishing each
 * outcome through one of two LiveData streams. onDownloadData checks connectivity, gets an access
 * token from the profile and requests the games. It then fills each game's appStatus and stamps
 * each gift with its game's package name before posting to onTencentGamesData. receiveTencentGift
 * shares the token field, refreshing it from the profile, and posts to receiveGift. All results go
 * out via postValue, so observers receive them on the main thread.
 */
package com.mivarex.market.home.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.core.GameListConstants
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.TencentGames
import com.mivarex.market.core.data.TencentGiftBody
import com.mivarex.market.core.data.TencentGifts
import com.blankj.utilcode.util.NetworkUtils

class TencentGiftsViewModel : ViewModel() {
    private val TAG = "TencentGiftsViewModel"

    /**
     * Shared by both methods: onDownloadData overwrites it when its request finishes, and
     * receiveTencentGift replaces it only when the profile loads, otherwise keeping the earlier
     * value.
     */
    private var token: String? = null

    private val agentAccount = CoreCenter.agentAccountRepository

    var onTencentGamesData = MutableLiveData<ListDataUiState<TencentGames>>()
    val receiveGift =  MutableLiveData<ListDataUiState<TencentGifts>>() //领取礼包

    /**
     * 下载数据
     */
    fun onDownloadData(isRefresh: Boolean, modelId: Int?) {
        Log.i(TAG, "onDownloadData --- ModelId= $modelId")
        if (NetworkUtils.isConnected()) {
            // 做网络请求
            launchSilent {
                val userResult = agentAccount.loadProfile()
                val accessToken = if (userResult is Result.Success) {
                    userResult.data.accessToken
                } else {
                    Log.i(TAG, "token is null")
                    null
                }
                // A missing token is sent as an empty string, so the gift list is still requested
                // without a login.
                val result = CoreCenter.agentGameRepository.getTencentGifts(accessToken ?: "", modelId)
                if (result is Result.Success) {
                    val tencentGames = result.data
                    // Games are changed in place before posting, so observers get objects with
                    // appStatus and gift pkgName already filled.
                    for (i in tencentGames.games.indices) {
                        val tencentGame = tencentGames.games[i]
                        // 处理状态信息
                        if (tencentGame.status == GameListConstants.APPINFO_STATUS_SUBSCRIBE) {
                            val appStatus: APPStatus =
                                APPStatus.Subscribe(tencentGame.pkgname, tencentGame.isSubscribe)
                            tencentGame.appStatus = appStatus
                        } else {
                            tencentGame.appStatus = AgentApp.coreDownloadManager.queryAppStatus(tencentGame.pkgname)
                        }
                        // Gifts carry their owning game's package name, so a single gift can be
                        // linked back to its app.
                        for(gift in tencentGame.gifts){
                            gift.pkgName = tencentGame.pkgname
                        }
                    }
                    // isSuccess can be true while isEmpty is also true, when the server returns
                    // zero games.
                    onTencentGamesData.postValue(ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = tencentGames.games.isEmpty(),
                        simpleData = tencentGames
                    ))
                } else if (result is Result.Error) {
                    Log.i(TAG, "onRefreshData is error")
                    val listDataUiState: ListDataUiState<TencentGames> = ListDataUiState(
                        isSuccess = false,
                        isRefresh = isRefresh,
                        simpleData = null
                    )
                    onTencentGamesData.postValue(listDataUiState)
                    result.exception.printStackTrace()

                }
                // Runs after either result branch, so a failed profile load leaves the stored
                // token null.
                token = accessToken
            }
        } else {
            // With no connection nothing is requested; observers get isNetError with no data.
            onTencentGamesData.postValue(
                ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    isNetError = true,
                    simpleData = null
                )
            )
        }
    }

    fun receiveTencentGift(gift_id:String,tgz_token:String){
        if (!NetworkUtils.isConnected()) {
            // Returns before the profile is read, so the stored token stays as it was.
            receiveGift.postValue(ListDataUiState(isSuccess = false, isNetError = true))
            return
        }
        launchSilent {
            val userResult = agentAccount.loadProfile()
            if (userResult is Result.Success) {
                token = userResult.data.accessToken
            }

            when {
                // Null here means this profile load failed and no earlier call stored a token.
                // Observers see this as an expired token, not a network error.
                token == null -> {
                    receiveGift.postValue(ListDataUiState(
                       isSuccess = false,
                       isRefresh = false,
                       isTokenExpired = true,
                       simpleData = null
                    ))
                    Log.i(TAG, "initSearchData: token = null")
                }
                else -> {
                    // The request body pairs the gift id with the caller's tgz_token, and the
                    // account token authorises the claim.
                    val result = CoreCenter.agentGameRepository.getTencentGiftReceive(token!!,TencentGiftBody(gift_id,tgz_token))
                    if (result is Result.Success) {
                        receiveGift.postValue(ListDataUiState(
                            isSuccess = true,
                            isTokenExpired = false,
                            simpleData = result.data
                        ))
                    } else if (result is Result.Error) {
                        // The repository's exception is passed through to observers. isTokenExpired
                        // stays false because a token was present.
                        receiveGift.postValue(ListDataUiState(
                            isSuccess = false,
                            exception = result.exception as Exception,
                            isTokenExpired = false,
                            simpleData = null
                        ))
                    }
                }
            }
        }
    }
}
