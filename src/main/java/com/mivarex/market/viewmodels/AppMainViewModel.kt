package com.mivarex.market.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.Announces
import com.mivarex.market.core.data.MessageNoReadNum
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.injection.Injection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The main screen's data: the tab ads, the apps with an update waiting and the unread message counts.
 */
open class AppMainViewModel : ViewModel() {
    val liveAdInfo = MutableLiveData<Announces>()
    val mUpdateList = MutableLiveData<List<UpgradeApp>>()
    val messageNum = MutableLiveData<MessageNoReadNum>()

    fun getAd() {
        launchSilent {
            val result = CoreCenter.agentGameRepository.getAd()
            if (result is Result.Success) {
                liveAdInfo.postValue(result.data)
            }
        }
    }

    /** The upgrades stored by the last update check, ignored ones left out. */
    suspend fun getUpdateData(context: Context) {
        val apps = withContext(Dispatchers.IO) {
            AppDatabase.getInstance(context).agentUpgradeAppDao().queryAll()
        }
        mUpdateList.postValue(apps)
    }

    /**
     * Posts the signed-in user's unread counts; nothing when nobody is signed in. isRefresh: the caller
     * comes back from a screen where messages were read, so the counts are posted even when unchanged.
     */
    fun getMessageNum(context: Context, isRefresh: Boolean = false) {
        launchSilent {
            val account = Injection.provideAgentAccountRepository(context).loadProfile()
            val token = (account as? Result.Success)?.data?.let { (it as UserProfile).accessToken } ?: return@launchSilent
            val result = CoreCenter.agentGameRepository.getMessageNum(token)
            if (result is Result.Success) {
                if (isRefresh || messageNum.value != result.data) {
                    messageNum.postValue(result.data)
                }
            }
        }
    }
}
