/*
 * Loads the splash-screen ad for observers of screenAdData. It posts null right away when there is
 * no network, and also when the repository call returns anything other than Result.Success. The ad
 * data is posted only on success.
 */
package com.mivarex.market.statement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.ScreenAd
import com.blankj.utilcode.util.NetworkUtils

class StatementViewModel:ViewModel() {
    private val TAG = "StatementViewModel"
    val screenAdData = MutableLiveData<ScreenAd>() //开屏广告数据

     fun getScreenAd() {
        // The offline check comes before any coroutine is launched, so the repository is never
        // called without a connection.
        if(!NetworkUtils.isConnected()) {
            screenAdData.postValue(null)
            return
        }
        launchSilent {
            val result = CoreCenter.agentGameRepository.getScreenAd()
            if (result is Result.Success) {
                screenAdData.postValue(result.data)
            } else {
                screenAdData.postValue(null)
            }
        }
    }
}
