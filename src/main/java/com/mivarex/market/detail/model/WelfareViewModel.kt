/*
 * Fetches welfare data for a package and publishes it to the UI as a list state through
 * onLineData. onDownloadData checks connectivity first. When offline it posts a network-error
 * state at once. Otherwise it starts a launched task that loads the account profile for an access
 * token, requests welfare data with that token and the package name, and posts a success or
 * failure state. The token is stored only after the request finishes.
 */
package com.mivarex.market.detail.model

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.WelfareData
import com.blankj.utilcode.util.NetworkUtils

class WelfareViewModel: ViewModel() {
    private val TAG = "WelfareViewModel"
    var onLineData = MutableLiveData<ListDataUiState<WelfareData>>()
    val LOAD_LIMIT = 10
    private var token: String? = null
    fun onDownloadData(context: Context, pkgname: String) {
        when {
            NetworkUtils.isConnected() -> {
                launchSilent {
                    // If the profile load fails, the token stays null and the welfare request
                    // below is sent with an empty string.
                    val accessToken = when (val result =
                        CoreCenter.agentAccountRepository.loadProfile()) {
                        is Result.Success -> {
                            result.data.accessToken
                        }
                        else -> { Log.i(TAG, "token is null"); null}
                    }
                    when (val result =
                        CoreCenter.agentGameRepository.getWelfareData(accessToken ?: "",  pkgname)) {
                        is Result.Success -> {
                            // isEmpty is true only when the success payload is null, and the
                            // response's extra header map is passed along unchanged.
                            val data = ListDataUiState<WelfareData>(
                                isSuccess = true,
                                isEmpty = result.data == null,
                                exDataMap = result.exHeaderMap,
                                simpleData = result.data
                            )
                            // postValue can be called from any thread, so it suits this launched
                            // task as well as the offline branch.
                            onLineData.postValue(data)
                        }
                        is Result.Error -> {
                            Log.i(TAG, "onRefreshData is error")
                            val data = ListDataUiState<WelfareData>(
                                isSuccess = false,
                                simpleData = null
                            )
                            onLineData.postValue(data)
                            result.exception.printStackTrace()
                        }
                    }
                    // The token is stored whether the welfare request succeeded or failed, and it
                    // can be null.
                    token = accessToken
                }
            }
            else -> {
                // When offline, no profile or welfare request is made, and only this flagged error
                // state reaches observers.
                val data = ListDataUiState<WelfareData>(
                    isSuccess = false,
                    isNetError = true,
                    simpleData = null
                )
                onLineData.postValue(data)
            }
        }
    }
}
