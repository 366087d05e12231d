/*
 * Runs as a foreground service that checks whether the market itself has a newer version and
 * queues it for download and install. Each onStartCommand first requires the statement flag in
 * SPUtils and re-enters the foreground. It then launches a coroutine that skips the check while
 * gaming, while the market is in the foreground, when battery is below 40 or when temperature is
 * above 37. Otherwise it asks the repository about this package's current version code, cancels
 * existing update notices, records the upgrade and starts a download unless one is already pending
 * or running. The coroutine finishes by stopping the service for its own startId.
 */
package com.mivarex.market.core

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.bsamagent.butler.utils.TemperatureUtil
import com.mivarex.common.data.Result
import com.mivarex.market.core.data.App
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.BatteryUtils
import com.mivarex.market.core.util.ConstantUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 前台 service：检查应用市场自身更新，满足条件时自动下载安装
 */
class AppManagerSelfUpdateService : Service() {
    private val TAG = "AppManagerSelfUpdateService"
    /**
     * Holds the coroutine of the most recent start; an older coroutine that finds a newer job
     * stored here leaves it alone.
     */
    private var mJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate ::")
        startForeground()
    }

    private fun startForeground() {
        val builder = Notification.Builder(this, "6")
            .setContentTitle(this.getString(R.string.notif_update_manager))
            .setContentText(this.getString(R.string.notif_update_check))
        val notification: Notification = builder.build()
        // startForeground runs from both onCreate and onStartCommand; posting again with the same
        // id 2 replaces the notification instead of adding a second one.
        startForeground(2, notification)
        Log.e(TAG, "startForeground======>")
    }

    override fun onBind(intent: Intent): IBinder? {
        // Binding is not supported; any bind request that reaches this method throws.
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without the statement confirmation no check runs; stopSelf() with no id stops the
        // service regardless of other pending starts, and START_NOT_STICKY keeps the system from
        // recreating it.
        if(!SPUtils.getInstance().getBoolean(ConstantUtil.IS_NEED_STATEMENT)){
            Log.w(TAG, "statement not confirmed, skip checking")
            stopSelf()
            return START_NOT_STICKY
        }

        startForeground()

        // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so the temperature
        // read and the repository call stay off the main thread.
        mJob = GlobalScope.launch {
            val temperate = TemperatureUtil.getTemperate()
            Log.i(TAG, "current temperate is: $temperate")

            // Conditions are tested in order and only the first one that matches is logged; for
            // example, battery 35 with temperature 40 logs only the battery reason.
            if(ButlerCenter.mInGaming){
                Log.i(TAG, "in game scene, update self next time, before check")
            } else if(CoreCenter.isAppForeground()){
                Log.i(TAG, "market is foreground, update self next time, before check")
            }else if (BatteryUtils.getSystemBattery(applicationContext) < 40) {
                Log.i(TAG, "battery below 40 , update self next time, before check")
            } else if(temperate > 37f){
                Log.i(TAG, "temperate is high, update self  next time, before check")
            } else {
                var list = ArrayList<App>()
                // The request carries a single entry, this package with its installed version
                // code, so any upgrade is judged against the running version.
                list.add(App(applicationContext.packageName, AppUtils.getAppVersionCode(applicationContext.packageName)))
                val repository = Injection.provideAgentGameRepository(applicationContext)
                val result = repository.checkAppSelfUpdate(list)
                if(result is Result.Success && result.data.isNotEmpty()){
                    // Gaming is checked again because a game may have started while the network
                    // check was running.
                    if(ButlerCenter.mInGaming){
                        Log.i(TAG, "in game scene, update self next time, after check")
                    } else {
                        val checkRet = result.data.get(0) as UpgradeApp
                        MarketNotificationHelper.getInstance().cancelAppsUpdateNoticeNotification(applicationContext)
                        // The second cancel targets the tag "_" plus the package name; a null or
                        // empty name gives the tag "_" alone.
                        MarketNotificationHelper.getInstance().cancelAppsUpdateNoticeNotification(applicationContext, "_${if(checkRet.pkgName.isNullOrEmpty()) "" else checkRet.pkgName}")
                        Injection.provideCoreDownloadManager(applicationContext).updateAppUpgrade(checkRet.pkgName, checkRet)
                        val downloadUrl = checkRet.downloadUrl
                        // With no download URL, the upgrade is recorded but nothing is downloaded.
                        if(null != downloadUrl){
                            // For example, isAd 1 with adSource "baidu_dsp" gives subFrom
                            // "baidu_dsp"; isAd 0 or any other source gives "silent_install".
                            val silentInstallChannel = if(1 == checkRet.isAd && "baidu_dsp" == checkRet.adSource) "baidu_dsp" else "silent_install"
                            val task = Task(pkgName = checkRet.pkgName, appName = checkRet.appName, appIcon = checkRet.appIcon, downURL = downloadUrl, taskId = -1L, requireWiFi = 1, from = "market_auto_update", subFrom = silentInstallChannel, apkHash = checkRet.apkHash, versionCode = checkRet.versionCode.toString(), apkSize = checkRet.size, startupType = 3, appDesc = checkRet.brief ?: "", applicationType = checkRet.appType)
                                    .inspectAttribute()
                            // Checking both pending and running work keeps a repeated start of the
                            // service from queuing a duplicate download of the same task.
                            if(!DownloaderProxy.get().isPending(AgentTask(task)) && !DownloaderProxy.get().isRunning(AgentTask(task))){
                                Log.i(TAG, "find market self update, start update")
                                Injection.provideCoreDownloadManager(applicationContext).autoHandleDownload(task, checkRet, null, -1)
                            }
                        }
                    }
                } else if(result !is Result.Success){
                    Log.i(TAG, "check market self update failed")
                } else if(result.data.isEmpty()){
                    Log.i(TAG, "check market self update, no update version")
                }
            }
            // Every branch ends here, so the service stops itself once the latest start's check is done.
            if (mJob === coroutineContext[Job]) {
                mJob?.cancel()
                mJob = null
            }
            // stopSelf(startId) stops the service only if startId is the latest start delivered,
            // so an earlier coroutine that finishes late does not stop a newer check.
            stopSelf(startId)
        }
        mJob?.start()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the notification posted with id 2.
        stopForeground(true)
        Log.e(TAG, "onDestroy======>stopForeground")
    }
}
