/*
 * Turns download and install lifecycle callbacks for agent tasks into notifications, analytics
 * reports and cleanup of stored task data. Progress callbacks read the downloaded and total byte
 * counts for the task from the downloader, wrap them in an APPStatus, and show it through
 * NotificationHelper when ButlerUtils.isShowNotifyAndHome allows. The install-finish handler
 * branches on the result status. Success picks a notice, may store an installed banner, deletes
 * files and removes per-task database rows. Failures are reported at most once per package per
 * minute, using a map held by this instance. Most reporting and cleanup runs inside launchSilent
 * blocks.
 */
package com.mivarex.market.core

import android.content.Context
import android.util.Log
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.InstallResult
import com.mivarex.bsamagent.butler.MIUIHomeUpdateHelper
import com.mivarex.bsamagent.butler.ProcessMonitor
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.bsamagent.butler.utils.ButlerUtils
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.analytics.analyticsInstallFail
import com.mivarex.market.core.analytics.analyticsInstallSuccess
import com.mivarex.market.core.analytics.analyticsStartInstall
import com.mivarex.market.core.analytics.generateKey
import com.mivarex.market.core.analytics.reportAppFailAction
import com.mivarex.market.core.analytics.reportInstallSuccess
import com.mivarex.market.core.analytics.reportStartDownload
import com.mivarex.market.core.analytics.tencent.TencentAnalytics
import com.mivarex.market.core.analytics.tencentzone.TencentZoneAnalytics
import com.mivarex.market.core.arouter.NavigationWithInstalledBanner
import com.mivarex.market.core.data.InstalledBanner
import com.mivarex.market.core.data.TaskExtension
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.checkNotifySettingEnable
import com.mivarex.market.core.util.getVersionCode
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.liulishuo.okdownload.OkDownloadProvider
import java.io.File

class ProcessMonitorImpl(private val mContext: Context) : ProcessMonitor{

    /**
     * Shared by several callbacks here: deleteApkFile removes tasks through it, a successful
     * install adds a system message through it, and onPreDownload queries the current app status
     * through it.
     */
    private val mCoreDownloadManager = Injection.provideCoreDownloadManager(mContext)
    /**
     * Maps a package name to the time in milliseconds of its last reported failure. Entries are
     * only added or overwritten, never removed, for the life of this object.
     */
    private val appFailReportTimeMap = hashMapOf<String, Long>()
    override fun onCancelNotification(task: Task, isRemove: Boolean) {
        // The notification is identified by the MD5 hex string of the package name, so isRemove
        // has no effect on which notification is cancelled.
        val md5Id = EncryptUtils.encryptMD5ToString(task.pkgName)
        NotificationHelper.getInstance().cancelResult(mContext, md5Id)
    }

    override fun onCancelNotification() {
        NotificationHelper.getInstance().cancelResult(mContext)
    }


    private fun deleteApkFile(task: Task) {
        // The preference defaults to true, so the task is removed unless the setting has been
        // stored as false.
        if (SPUtils.getInstance().getBoolean("sp_delete_install_package", true)) {
            mCoreDownloadManager.removeTaskById(task.taskId)
        }
    }

    override fun onFileCheckFinish(task: Task, result: Int) {
    }

    override fun onBeginDownload(task: Task) {
    }

    override fun onDownloadSuccess(task: Task) {
    }

    override fun onDownloadStart(task: Task) {
        // The pair holds bytes downloaded so far first and total bytes second. The same read is
        // repeated in onInstallStart.
        val downloadProgresSize = DownloaderProxy.get().getDownloadedSize(AgentTask(task))
        val sofar = downloadProgresSize.first
        val total = downloadProgresSize.second
        val appStatus = APPStatus.Connecting(task.pkgName, sofar, total)
        if (  ButlerUtils.isShowNotifyAndHome(task) ){
            NotificationHelper.getInstance().onDownloadStart(mContext, appStatus, task.appName)
        }

    }

    override fun onInstallStart(task: Task) {
        // When the package being installed is this app itself, the current version code and the
        // target file path are stored as "versionCode#path", for example "120#/data/app.apk",
        // before the install proceeds.
        if (task.pkgName == mContext.applicationContext.packageName ) {
            val versionCode = getVersionCode(mContext.applicationContext, task.pkgName)
            // If getVersionCode returns null, nothing is stored and the install notice still
            // follows.
            if (versionCode != null) {
                val targetFile = DownloaderProxy.get().getTargetFile(AgentTask(task))
                val versionKey = "$versionCode#$targetFile"
                SPUtils.getInstance().put("sp_old_version_update_success", versionKey)
            }
        }
        val downloadProgresSize = DownloaderProxy.get().getDownloadedSize(AgentTask(task))
        val sofar = downloadProgresSize.first
        val total = downloadProgresSize.second
        val appStatus = APPStatus.Installing(task.pkgName, sofar, total)
        if ( ButlerUtils.isShowNotifyAndHome(task)) {
            NotificationHelper.getInstance().onInstalling(mContext, appStatus, task.appName)
        }
        launchSilent {
            analyticsStartInstall(mContext, task)
        }
    }

    /**
     * Status 0 is the success path and returns early. Every other status falls through to the
     * throttled failure report and the failure analytics at the end.
     */
    override fun onInstallFinish(task: Task, result: InstallResult, subscribeHandled: Boolean) {
        val pkgName = result.pkg
        val errorCode = result.status
        var appStatus: APPStatus
        when (errorCode) {
            0 -> {
                // A success whose installed package differs from the expected one returns at once.
                // It gets no notice, no analytics, no cleanup and no failure report.
                if (result.expectedPkg != result.installedPkg) {
                    return
                }
                launchSilent {
                    reportInstallSuccess(mContext, task)
                }
                appStatus = APPStatus.Updated(pkgName, errorCode);
                // Built from the package name and the creation time as a string. The extension
                // lookup, the banner insert and the banner query all use this same key.
                val taskExtensionId = generateKey(task.pkgName, task.createTime.toString())
                val taskExtension: TaskExtension? = AppDatabase.getInstance(OkDownloadProvider.context).agentTaskExtensionDao().queryExtension(taskExtensionId)
                // A self-update gets no system message.
                if (mContext.applicationContext.packageName != task.pkgName) {
                    mCoreDownloadManager.addSystemMessage(task, true)
                }
                    // Type 0 apps need only an extension row to get a notice. Other types also
                    // need isAd == 1. For example, applicationType 2 with isAd 0 gets no notice.
                    var showSucessNotification = true
                    // no install-success notice for startup types 9 and 10
                    if (task.applicationType == 0) {
                        if (taskExtension == null ||task.startupType == 9 || task.startupType == 10) {
                            showSucessNotification = false
                        } else {
                            NotificationHelper.getInstance().onInstallSuccess(mContext, appStatus, task.applicationType, task.appName, task.from,
                                task.appIcon, task.appDesc, taskExtension.cpack_app_id,
                                taskExtension.isAd);
                        }
                    } else if (taskExtension == null || taskExtension.isAd != 1 ||  task.startupType == 9 || task.startupType == 10) {
                        showSucessNotification = false
                    } else {
                        NotificationHelper.getInstance().onInstallSuccess(mContext, appStatus, task.applicationType, task.appName, task.from,
                                task.appIcon, task.appDesc, taskExtension.cpack_app_id,
                                taskExtension.isAd);
                    }
                // A banner is stored only when a notice was shown and isUpdateApp is false, which
                // rules out startup types 3, 4 and 9.
                if (showSucessNotification && !isUpdateApp(task.startupType)) {
                    if (taskExtension != null) {
                        val appDatabase = AppDatabase.getInstance(OkDownloadProvider.context)
                        // removeInstalledBanner runs before the insert. The new row carries the
                        // current time in milliseconds as a string and a false flag.
                        appDatabase.agentInstalledBannerDao().removeInstalledBanner()
                        appDatabase.agentInstalledBannerDao().insert(
                            InstalledBanner(taskExtensionId, task.appName, task.pkgName, task.appIcon, task.startupType, false,
                                taskExtension.cpack_app_id, taskExtension.cpack_body, System.currentTimeMillis().toString())
                        )
                    }
                    // The banner is read back by the same key and opened in-app only if the
                    // notification setting check returns false and the app is in the foreground.
                    // Without an extension row nothing was inserted, so the query may find
                    // nothing.
                    if (!checkNotifySettingEnable(OkDownloadProvider.context) && ButlerCenter.isAppForeground()) {
                        val installedBanner = AppDatabase.getInstance(OkDownloadProvider.context).agentInstalledBannerDao().queryInstalledBanner(taskExtensionId)
                        if (installedBanner != null) {
                            NavigationWithInstalledBanner(installedBanner)
                        }
                    }
                }
                launchSilent {
                    MIUIHomeUpdateHelper.getInstance().onAppInstatllComplete(mContext, task)
                    analyticsInstallSuccess(mContext, task, result)
                    TencentZoneAnalytics.onTencentZoneInstallFinish(mContext, task, true)
                    //合并包的处理   删除文件
                    if (mContext.packageName != result.installedPkg) {
                        // Derives the merge file path. For example, "/d/game.apk" becomes
                        // "/d/game" and then "/d/game_merge.apk". A path without ".apk" keeps its
                        // full name before the suffix is added.
                        var localFile = File(DownloaderProxy.get().getTargetFile(AgentTask(task))).absolutePath
                        localFile = localFile.substringBeforeLast(".apk")
                        localFile += "_merge.apk"
                        localFile?.let {
                            File(it).takeIf { file -> file.exists() }?.delete()
                        }
                        deleteApkFile(task)
                    }
                    // The extension, report-item and zone-report rows are all removed by
                    // generateKey(task), closing out the task's stored state.
                    Injection.provideAgentTaskExtensionDao(mContext).removeExtension(generateKey(task))

                    TencentAnalytics.onTencentInstallSuccess(task)
                    Injection.provideReportItemDao(mContext).removeReportItem(generateKey(task))
                    Injection.provideTencentZoneReportDao(mContext).removeTencentZoneReportItem(generateKey(task))
                    //移除订阅激活的应用包名
                    AppDatabase.getInstance(mContext)
                        .agentSubscribeOnlineGameDao().removeSubscribeOnlineGame(task.pkgName)



                    CoreJobScheduler.getInstance().scheduleReportAppListJob()
                }
                // Returning here keeps a success out of the failure reporting and failure
                // analytics below.
                return
            }
            -106, 6 -> {
                // Statuses -106 and 6 show the download-complete notice. The task is removed only
                // for startup types 2 and 5, and only if the deletion setting allows it.
                appStatus = APPStatus.Updated(pkgName, errorCode);
                if (ButlerUtils.isShowNotifyAndHome(task)) {
                    NotificationHelper.getInstance().onDownloadComplete(mContext, appStatus, task.appName, task.from)
                }
                if (task.startupType == 2 || task.startupType == 5) {
                    deleteApkFile(task)
                }
            }
            -102 ->{
                // Shows the same download-complete notice as -106 and 6, but never removes the
                // task.
                val appStatus = APPStatus.Updated(task.pkgName, -102)
                if (ButlerUtils.isShowNotifyAndHome(task)){
                    NotificationHelper.getInstance().onDownloadComplete(mContext, appStatus, task.appName, task.from)
                }
            }
            -101, -103 ->{
            }
            else ->{
                val detailMsg = "${errorCode}_${result.blockedPkgName}_${result.statusMsg}"
            }


        }
        // Throttles failure reports per package. A failure at 1,000,000 ms is reported. One at
        // 1,050,000 ms (50 s later) is only logged. One at 1,070,000 ms (70 s later) is reported
        // and becomes the new reference time.
        if (errorCode == -300
            || errorCode == -101
            || errorCode == -105
            || errorCode == -104) {
            val time = System.currentTimeMillis()
            val lastTime = appFailReportTimeMap[task.pkgName]?:0L
            if (lastTime > 0 && (time - lastTime <= 60000)) { //上一次时间到这一次时间的时间差 不到1分钟
                Log.i(TAG, "fail result has reported in last 1 minute:::${task.pkgName}:::$errorCode")
            } else {
                appFailReportTimeMap[task.pkgName] = time
                Log.i(TAG, "fail result to report:::${task.pkgName}:::$errorCode")
                launchSilent {
                    reportAppFailAction(mContext, task.pkgName, task.createTime, task.versionCode ?: "-1", errorCode)
                }
            }
        }
        // Runs for every non-success status, including throttled ones. The update-notice
        // notification is cancelled using "_" followed by the package name.
        launchSilent {
            analyticsInstallFail(mContext, task, result)
            TencentZoneAnalytics.onTencentZoneInstallFinish(mContext, task, false)
            mContext.let { MarketNotificationHelper.getInstance().cancelAppsUpdateNoticeNotification(it, "_${task.pkgName}") }
        }
    }

    override fun onPreDownload(task: Task) {
        launchSilent {
            val appStatus = mCoreDownloadManager.queryAppStatus(task.pkgName)
            // A paused task with zero bytes downloaded and a zero total is treated as not yet
            // started, so its start is still reported.
            val needPreReportStartDownload = appStatus is APPStatus.Paused && appStatus.sofar == 0L && appStatus.total == 0L

            // Only these states trigger the start-download report. Other states, such as a pause
            // with progress, send nothing.
            if (appStatus is APPStatus.None || appStatus is APPStatus.NeedUpdate || appStatus is APPStatus.Waiting || needPreReportStartDownload) {
                reportStartDownload(mContext, task)
            }
        }
    }
    /**
     * Startup types 3, 4 and 9 count as updates. Those installs never store an installed banner.
     */
    fun isUpdateApp(startUpType: Int): Boolean {
        return startUpType == 3 || startUpType == 4 || startUpType == 9
    }

    companion object {
        private const val TAG = "ProcessMonitorImpl"
    }

}
