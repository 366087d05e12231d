/*
 * Turns download task callbacks into notification changes, analytics events and cleanup of stored
 * per-task records. Each callback unwraps task.task and works from its pkgName. Progress refreshes
 * the download notification. A pause either shows a pause notice or clears the result
 * notification, depending on errorMsg. Failure and completion send reports. Analytics and DAO work
 * run inside launchSilent coroutines, so the callbacks return without waiting for them, and a
 * removed task has its stored rows deleted under the key from generateKey.
 */
package com.mivarex.market.core

import android.content.Context
import android.util.Log
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.download.base.FallenResult
import com.mivarex.bsamagent.butler.download.base.IDownloadTask
import com.mivarex.bsamagent.butler.download.base.ITaskListener
import com.mivarex.bsamagent.butler.utils.ButlerUtils
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.analytics.analyticsDownloadFail
import com.mivarex.market.core.analytics.analyticsDownloadSuccess
import com.mivarex.market.core.analytics.reportDownloadPaused
import com.mivarex.market.core.analytics.reportDownloadSuccess
import com.mivarex.market.core.analytics.reportDspDownloadSuccess
import com.mivarex.market.core.analytics.generateKey
import com.mivarex.market.core.analytics.tencent.TencentAnalytics
import com.mivarex.market.core.analytics.tencentzone.TencentZoneAnalytics
import com.mivarex.market.core.injection.Injection
import com.blankj.utilcode.util.EncryptUtils
import kotlinx.coroutines.Dispatchers

class TaskListenerImpl(private val mContext: Context) : ITaskListener {

    companion object {
        private const val TAG = "TaskListenerImpl"
    }

    override fun onTaskReady(task: IDownloadTask) {
        task.task
    }

    override fun onTaskRunning(task: IDownloadTask, sofar: Long, total: Long, speed: String) {

        val appTask = task.task

        // Each progress callback first clears the result notification keyed by the MD5 string of
        // the package name. Only the progress notice below depends on isShowNotifyAndHome.
        val notificationId = EncryptUtils.encryptMD5ToString(appTask.pkgName)
        NotificationHelper.getInstance().cancelResult(mContext, notificationId)
        val status = APPStatus.Downloading(appTask.pkgName, sofar, total, speed)
        if (ButlerUtils.isShowNotifyAndHome(appTask)) {
            NotificationHelper.getInstance().onDownloadRunning(mContext, status, appTask.appName)
        }
    }

    override fun onTaskPaused(task: IDownloadTask, result: FallenResult) {
        val appTask = task.task
        val packageName = appTask.pkgName

        val needRemoveFile = result.isRemove
        Log.d(TAG, "justDownloading = ${result.justDownloading}")
        // A removed task gets no notification change here; its cleanup happens in the coroutine
        // below.
        if (!needRemoveFile) {
            // Both network branches show the same pause notice, and only while justDownloading is
            // true. For example, "need_wifi" with justDownloading false changes nothing, while any
            // other reason cancels the result notification.
            if (result.errorMsg == "need_wifi") {
                if (result.justDownloading && ButlerUtils.isShowNotifyAndHome(appTask)) {
                    NotificationHelper.getInstance()
                        .onDownloadPause(mContext, packageName, appTask.appName, result.errorMsg)
                }
            } else if (result.errorMsg == "paused_waiting_for_network" || result.errorMsg == "paused_waiting_to_retry"){
                if (result.justDownloading && ButlerUtils.isShowNotifyAndHome(appTask)) {
                    NotificationHelper.getInstance().onDownloadPause(mContext, packageName, appTask.appName, result.errorMsg)
                }
            } else {
                val notificationId = EncryptUtils.encryptMD5ToString(packageName)
                NotificationHelper.getInstance().cancelResult(mContext, notificationId)
            }
        }

        // A task is reported as paused only if finished is at or below zero and it was either
        // removed or stopped with manualStop 1. A network pause with neither condition is not
        // reported.
        if (appTask.finished <= 0 && (result.isRemove || result.manualStop == 1)) {
            launchSilent {
                reportDownloadPaused(mContext, appTask, result.isRemove)
            }
        }

        // The DAO calls below run on Dispatchers.IO. The failure event goes out for every pause,
        // including removals.
        launchSilent(Dispatchers.IO) {
            analyticsDownloadFail(mContext, appTask, result)
            if (result.isRemove) {
                Injection.provideAgentTaskExtensionDao(mContext).removeExtension(generateKey(appTask))

                Injection.provideReportItemDao(mContext).removeReportItem(generateKey(appTask))

                TencentZoneAnalytics.onTencentZoneDownloadFinish(mContext, appTask, false)
                Injection.provideTencentZoneReportDao(mContext).removeTencentZoneReportItem(generateKey(appTask))
                // The update-notice notification is addressed by an underscore plus the package
                // name.
                MarketNotificationHelper.getInstance().cancelAppsUpdateNoticeNotification(mContext, "_$packageName")
            }
        }
    }

    override fun onTaskFailed(task: IDownloadTask, result: FallenResult) {

        val appTask = task.task
        val packageName = appTask.pkgName

        if (result.total > 0) {
            val progress = result.sofar * 100 / result.total
        }

        // Unlike a removal pause, a failure leaves the stored extension and report rows in place.
        launchSilent(Dispatchers.IO) {
            analyticsDownloadFail(mContext, appTask, result)
            TencentZoneAnalytics.onTencentZoneDownloadFinish(mContext, appTask, false)
            MarketNotificationHelper.getInstance().cancelAppsUpdateNoticeNotification(mContext, "_$packageName")
        }
    }

    override fun onTaskComplete(task: IDownloadTask) {
        val appTask = task.task

        // The success reports run one after another in a single coroutine. The zone finish call
        // gets true here, where the failure paths pass false.
        launchSilent {
            analyticsDownloadSuccess(mContext, appTask)
            TencentAnalytics.onTencentDownloadSuccess(appTask)
            reportDownloadSuccess(mContext, appTask)

            TencentZoneAnalytics.onTencentZoneDownloadFinish(mContext, appTask, true)

            reportDspDownloadSuccess(mContext, appTask)
        }
    }
}
