package com.mivarex.market.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.Announces
import com.mivarex.market.core.data.MessageNoReadNum
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.injection.Injection

/**
 * Data of the main screen (AppMainActivity) and base of MessageCenterViewModel: the live ads of
 * the tabs, the pending updates behind the red point and the unread message counts.
 */
open class AppMainViewModel : ViewModel() {

    val liveAdInfo: MutableLiveData<Announces> = MutableLiveData()
    val mUpdateList: MutableLiveData<List<UpgradeApp>?> = MutableLiveData()
    val messageNum: MutableLiveData<MessageNoReadNum> = MutableLiveData()

    fun getAd() {
        launchSilent {
            val result = CoreCenter.agentGameRepository.getAd()
            if (result is Result.Success) {
                liveAdInfo.postValue(result.data)
            } else if (result is Result.Error) {
                Log.i(TAG, "getAd error: ${result.exception}")
            }
        }
    }

    suspend fun getUpdateData(context: Context) {
        mUpdateList.postValue(Injection.provideCoreDownloadManager(context).getUpdateAppsFilterNoIgnore(context))
    }

    /**
     * Asks the server for the unread counts of the signed-in user; without a profile nothing is
     * asked and the last counts stay. isRefresh is set when coming back from the message centre.
     */
    fun getMessageNum(context: Context, isRefresh: Boolean = false) {
        launchSilent {
            val profile = Injection.provideAgentAccountRepository(context).loadProfile()
            val token = (profile as? Result.Success<UserProfile>)?.data?.accessToken
            if (token == null) {
                Log.i(TAG, "getMessageNum: token is null, isRefresh=$isRefresh")
                return@launchSilent
            }
            val result = CoreCenter.agentGameRepository.getMessageNum(token)
            if (result is Result.Success) {
                messageNum.postValue(result.data)
            } else if (result is Result.Error) {
                Log.i(TAG, "getMessageNum error: ${result.exception}")
            }
        }
    }

    companion object {
        private const val TAG = "AppMainViewModel"
    }
}
