/*
 * Exposes the app version, a click id and the download status of this app's own package to the
 * settings screen. Creating the model registers a status listener with the shared download
 * manager, and that listener posts updates for appPackage into mStatus. The listener stays
 * registered until destroy() is called. changeTaskStatus passes a task and its upgrade info to the
 * download manager on the main dispatcher.
 */
package com.mivarex.market.mine

import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.CoreDownloadManager
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.injection.Injection
import com.blankj.utilcode.util.AppUtils

import kotlinx.coroutines.Dispatchers

class SettingViewModel : ViewModel() {
    private val TAG = "SettingViewModel"
    val versionName: String = AppUtils.getAppVersionName()
    val appPackage = "com.mivarex.market"
    val mClickId = MutableLiveData<Int>()
    val mStatus = MutableLiveData<APPStatus>()
    /**
     * Kept in a field so that destroy() can unregister the same instance that init registered.
     */
    private var mListener: OnStatusChangedListener? = null
    private val mCoreDownloadManager: CoreDownloadManager =
        Injection.provideCoreDownloadManager(AgentApp.instance)

    init {
        mListener = object : OnStatusChangedListener {
            override fun onAppTaskStatusChanged(status: TaskStatus) {
            }

            // Statuses for every package arrive here, but only those matching appPackage are
            // posted. postValue is used so that callbacks from any thread are safe for LiveData.
            override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
                Log.d(TAG, "status changed:$pkg-----$status")
                if (pkg == appPackage) {
                    mStatus.postValue(status)
                }
            }
        }
        mCoreDownloadManager.addOnStatusChangedListener(mListener!!)
    }

    /**
     * Calling this a second time does nothing, because the listener is nulled after it is removed.
     */
    fun destroy() {
        mListener?.apply {
            mCoreDownloadManager.removeStatusChangedListener(this)
            mListener = null
        }
    }

    /**
     * The download manager decides the next action from the current task state; null and -1 are
     * passed for its last two arguments.
     */
    fun changeTaskStatus(task: Task, upgradeApp: UpgradeApp) {
        launchSilent(Dispatchers.Main) {
            Log.i(TAG, "changeTaskStatus")
            Injection.provideCoreDownloadManager(CoreCenter.getContext()).autoHandleDownload(task, upgradeApp, null, -1)
        }
    }

    /**
     * Only the cleanup-record view is forwarded to observers of mClickId; clicks on any other id
     * are ignored.
     */
    fun itemClick(v: View) {
        when (v.id) {
            R.id.cleanup_update_record -> mClickId.postValue(v.id)
        }
    }

}
