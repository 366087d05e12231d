/*
 * Runs a single background pass that checks installed packages for updates and passes the eligible
 * ones to the download manager for automatic installation. onStartCommand first checks a stored
 * statement flag and whether a job is already active. It then launches a coroutine that builds the
 * local package list and calls the repository's checkUpdate. The result is merged with ignore
 * records from the database, stored, and pushed to the core download manager as a per-package map.
 * Updates that are not ignored are split into system and user groups, sorted, and submitted only
 * while the keyguard is locked and no game runs, unless test mode was requested.
 */
package com.mivarex.market.core

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.StatusShareConn
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.bsamagent.butler.utils.TemperatureUtil
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.common.data.Result
import com.mivarex.market.core.data.App
import com.mivarex.market.core.data.IgnoreType
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.core.util.DeviceUtils
import com.mivarex.market.core.util.PMUtil
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppManagerOtherUpdateService: Service() {
    private val TAG = "AppManagerOtherUpdateService"
    /**
     * Holds the running pass. onStartCommand uses its isActive state to refuse overlapping runs,
     * and the coroutine sets it back to null when it finishes.
     */
    private var mJob: Job? = null
    /**
     * Read from the "testMode" extra each time a start is accepted. When true, only the locked and
     * gaming gate after the check is bypassed; the gaming and temperature checks before the check
     * still apply.
     */
    private var mTestMode = false

    override fun onBind(intent: Intent): IBinder? {
        TODO("not implemented")
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate ::")
        // startForeground is called here and again in onStartCommand, so the same foreground
        // notification is posted on creation and on every start request.
        startForeground()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        Log.e(TAG, "onDestroy======>stopForeground")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground()

        // Without the confirmed statement flag nothing is checked. The service stops itself, and
        // START_NOT_STICKY keeps it from being recreated.
        if (!SPUtils.getInstance().getBoolean(ConstantUtil.IS_NEED_STATEMENT)) {
                Log.w(TAG, "statement not confirmed, skip checking")
                stopSelf()
                return START_NOT_STICKY
        }

        val job = mJob
        // A start that arrives while a pass is running returns before mTestMode is read, so the
        // running pass keeps the mode of the start that launched it.
        if (job != null && job.isActive) {
            return START_NOT_STICKY
        }
        mTestMode = intent?.getBooleanExtra("testMode", false)?:false

        // GlobalScope is not tied to the service lifecycle. The outer do-while(false) lets each
        // early check break straight to the cleanup at the end of the coroutine.
        mJob = GlobalScope.launch {
            do {
                val temperate = TemperatureUtil.getTemperate()
                Log.i(TAG, "current temperate is: $temperate")
                if (ButlerCenter.mInGaming) {
                    Log.i(TAG, "in game scene, update next time, before check")
                    break
                }

                // Readings above 37 end the pass before any update check. For example, 38 stops
                // the pass and 37 lets it continue.
                if (temperate > 37) {
                    Log.i(TAG, "temperate is high, update next time, before check")
                    break
                }

                val packageInfos = applicationContext.packageManager.getInstalledPackages(0)

                // Every package with a non-empty name first maps to a placeholder "1". The mapping
                // below replaces that value with the real version name, and only packages present
                // in this map pass the filter.
                val pkgMap = HashMap<String, String>()
                packageInfos.map {
                    if (it != null && !TextUtils.isEmpty(it!!.packageName)) {
                        pkgMap[it.packageName] = "1"
                    }
                }

                // Packages without a version name are skipped
                val localApps = packageInfos.filter { info ->
                    pkgMap.containsKey(info.packageName)
                }.mapNotNull {
                    // Such a package keeps the placeholder as its map value, so a matching update
                    // entry would report "1" as its localVersion.
                    val versionName = it.versionName ?: return@mapNotNull null
                    pkgMap[it.packageName] = versionName
                    // Only the package name and versionCode are sent to checkUpdate.
                    App(it.packageName, it.versionCode)
                }

                val upgradePkgNames = arrayListOf<String>()
                val sysUpgradeApps = arrayListOf<UpgradeApp>()
                val userUpgradeApps = arrayListOf<UpgradeApp>()
                val allUpgradeApps = arrayListOf<UpgradeApp>()
                // With no local apps, neither the success handler nor the error handler runs, so
                // the download manager's update state is left untouched in this pass.
                if (localApps.isNotEmpty()) {
                    val repository = Injection.provideAgentGameRepository(applicationContext)
                    when (val result = repository.checkUpdate(localApps)) {
                        is Result.Success -> result.apply {
                            val resultMap = HashMap<String, UpgradeApp>()
                            // Removes, in place, the entries another process is already
                            // downloading. Those packages are then neither stored, reset in the
                            // download manager, nor submitted.
                            filterUpgradeResult(result.data as MutableList<UpgradeApp>)

                            if (result.data.isNotEmpty()) {
                                // appList holds the same objects as result.data, ordered newest
                                // updateTime first. Fields set through appList therefore appear in
                                // the rows inserted from result.data below.
                                val appList = if (result.data.sortedByDescending {
                                        it.updateTime
                                    }.size == result.data.size) {
                                    result.data.sortedByDescending { it.updateTime }
                                } else {
                                    result.data
                                }
                                val ignoreList =
                                    AppDatabase.getInstance(applicationContext).agentUpgradeAppDao()
                                        .queryIgnoredApp()
                                // Ignore records are keyed by pkgName, so a later record for the
                                // same package replaces an earlier one.
                                val ignoreMap: MutableMap<String, IgnoreType> = HashMap(ignoreList!!.size)
                                for (app in ignoreList) {
                                    ignoreMap[app.pkgName] = IgnoreType(
                                        app.versionCode, app.ignore, app.foreverIgnore
                                    )
                                }
                                for (app in appList) {
                                    val ignore = ignoreMap[app.pkgName]
                                    // An app counts as ignored when its record's versionCode
                                    // equals this update's versionCode, or when foreverIgnore is
                                    // 1. For example, a package ignored at version 5 is offered
                                    // again at version 6 unless foreverIgnore is 1.
                                    if (ignore != null && app.versionCode == ignore.versionCode || ignoreMap[app.pkgName] != null && ignoreMap[app.pkgName]!!.foreverIgnore == 1) {
                                        // Ignored apps still enter resultMap with ignore set to 1,
                                        // but they never join upgradePkgNames or the submission
                                        // groups.
                                        app.localVersion = pkgMap[app.pkgName]
                                        app.ignore = 1

                                        if (ignoreMap[app.pkgName] != null && ignoreMap[app.pkgName]!!.foreverIgnore == 1) {
                                            app.foreverIgnore = 1
                                        }
                                        resultMap[app.pkgName] = app
                                    } else {
                                        app.localVersion = pkgMap[app.pkgName]
                                        resultMap[app.pkgName] = app
                                        upgradePkgNames.add(app.pkgName)
                                        // The grouping decides submission order: every system app
                                        // is submitted before any user app.
                                        if (PMUtil.isSystemApp(app.pkgName, applicationContext)) {
                                            sysUpgradeApps.add(app)
                                        } else {
                                            userUpgradeApps.add(app)
                                        }
                                    }
                                }
                                // The signature fields are blanked on every returned entry before
                                // insertAll, so stored rows never carry them.
                                for (app in result.data) {
                                    app.signatureMd5 = ""
                                    app.signatureMd5Molo = ""
                                }
                                // A failed insert ends the pass at once. The download-manager
                                // reset and all submissions are skipped, and the service stops.
                                try {
                                    AppDatabase.getInstance(applicationContext).agentUpgradeAppDao()
                                        .insertAll(result.data)
                                } catch (e: Exception) {
                                    Log.e(TAG, "insert into upgradeApp dao fail.", e)
                                    mJob = null
                                    stopSelf()
                                    return@launch
                                }
                            }
                            Log.d(TAG, "resetUpdateApps size:${resultMap.size}")
                            // resetUpdateApps receives both ignored and pending apps. If every
                            // entry was filtered out, it receives an empty map.
                            Injection.provideCoreDownloadManager(applicationContext)
                                .resetUpdateApps(resultMap)

                            // allUpgradeApps starts empty, so containsAll is true only for an
                            // empty group. A non-empty group is sorted by priority from high to
                            // low, with ties ordered oldest updateTime first. For example,
                            // priority and time pairs (2,10), (5,30), (5,20) become (5,20),
                            // (5,30), (2,10).
                            if (!allUpgradeApps.containsAll(sysUpgradeApps)) {
                                sysUpgradeApps.sortWith(compareByDescending<UpgradeApp> { it.priority }.thenBy { it.updateTime })
                                allUpgradeApps.addAll(sysUpgradeApps)
                            }
                            if (!allUpgradeApps.containsAll(userUpgradeApps)) {
                                userUpgradeApps.sortWith(compareByDescending<UpgradeApp> { it.priority }.thenBy { it.updateTime })
                                allUpgradeApps.addAll(userUpgradeApps)
                            }

                            if (allUpgradeApps.isNotEmpty()) {
                                do {
                                    // Auto update only while locked and not gaming, unless in test mode
                                    if (ButlerCenter.mInGaming || !DeviceUtils.isKeyguardLocked(applicationContext)) {
                                        if (!mTestMode) {
                                            if (ButlerCenter.mInGaming) {
                                                Log.i(TAG, "in game scene, update next time, after check")
                                            }

                                            if (!DeviceUtils.isKeyguardLocked(applicationContext)) {
                                                Log.i(TAG, "in active scene, update next time, after check")
                                            }
                                            break
                                        }
                                    }

                                    Log.i(TAG, "submit auto update task")
                                    // Cancels the combined update notice once, before the per-app
                                    // submissions begin.
                                    MarketNotificationHelper.getInstance()
                                        .cancelAppsUpdateNoticeNotification(applicationContext)

                                    allUpgradeApps.forEach { app ->
                                        do {
                                            // A missing download URL skips task creation, but the
                                            // app still gets the log line and the per-app
                                            // notification cancel.
                                            val downloadUrl = app.downloadUrl ?: break
                                            // The install mode string depends on the app's ad flag
                                            // and ad source; every other app gets
                                            // "silent_install".
                                            val task = Task(
                                                app.pkgName,
                                                app.appName,
                                                app.appIcon,
                                                downloadUrl,
                                                -1L,
                                                1,
                                                "auto_update",
                                                if (app.isAd == 1 && app.adSource == "baidu_dsp") "baidu_dsp"
                                                else "silent_install",
                                                app.apkHash,
                                                app.versionCode.toString(),
                                                app.size,
                                                startupType = 3,
                                            appDesc = app.brief?:"",
                                                applicationType = app.appType
                                            ).inspectAttribute()

                                            // Checks the local downloader for an equivalent task
                                            // that is pending or running, wrapping the task in
                                            // AgentTask for each query.
                                            if (DownloaderProxy.get().isPending(AgentTask(task)) || DownloaderProxy.get().isRunning(AgentTask(task))) {
                                                Log.w(TAG, "${task.appName} is downloading by others")
                                                continue
                                            }

                                            // This check repeats the cross-process one from
                                            // filterUpgradeResult, because a download may have
                                            // started since then.
                                            val isDownloading = StatusShareConn.get(applicationContext).isDownloadingByOthers(task.pkgName)
                                            if (isDownloading) {
                                                Log.w(TAG, "${task.appName} is downloading by others")
                                                continue
                                            }

                                            // An app flagged with isCharging or isWifi equal to 1
                                            // is skipped for this pass only, unless the device is
                                            // charging or on Wi-Fi respectively.
                                            if (app.isCharging == 1) {
                                                if (!DeviceUtils.isCharging(applicationContext)) {
                                                    Log.i(TAG, "not in charing scene, update next time, before check")
                                                    return@forEach
                                                }
                                            }
                                            if (app.isWifi == 1) {
                                                if (!NetworkUtils.isWifiConnected()) {
                                                    Log.i(TAG, "not in wifi scene, update next time, before check")
                                                    return@forEach
                                                }
                                            }

                                            Log.i(TAG, "auto update is ${app.appName}")
                                            // Hands the task together with its UpgradeApp to the
                                            // core download manager.
                                            Injection.provideCoreDownloadManager(applicationContext).autoHandleDownload(task, app, null, -1)
                                        } while (false)

                                        if (app.downloadUrl == null) {
                                            Log.w(TAG, "app url is null")
                                        }

                                        // Cancels the notice for this package, identified by "_"
                                        // followed by its package name.
                                        MarketNotificationHelper.getInstance().cancelAppsUpdateNoticeNotification(applicationContext, "_" + app.pkgName)
                                    }
                                } while (false)
                            }
                        }
                        is Result.Error -> {
                            // On a failed check, only the download manager is told; nothing is
                            // written to the database.
                            Injection.provideCoreDownloadManager(applicationContext)
                                .checkUpdateAppsError()
                        }
                    }
                }
            } while (false)
            // Clearing mJob lets the next start launch a fresh pass, and stopSelf ends the service
            // once the pass is over.
            mJob?.cancel()
            mJob = null
            stopSelf()
        }
        mJob?.start()
        // The pass is not restarted if the process is killed; a new start request is needed.
        return START_NOT_STICKY
    }

    private fun filterUpgradeResult(data: MutableList<UpgradeApp>) {
        // Removing through the iterator lets the list be filtered in place without a
        // ConcurrentModificationException. The list is the same object the repository returned.
        val it = data.iterator()
        while (it.hasNext()) {
            val app = it.next()
            if (StatusShareConn.get(applicationContext).isDownloadingByOthers(app.pkgName)) {
                it.remove()
                Log.i(TAG, "[${app.pkgName}] is downloading by others")
            }
        }
    }

    private fun startForeground() {
        val notification = Notification.Builder(this, "6")
            .setContentTitle(getString(R.string.notif_update_manager))
            .setContentText(getString(R.string.notif_update_check))
            .build()
        // The same notification id on every call replaces the earlier foreground notification
        // instead of adding another.
        startForeground(2, notification)
        Log.e(TAG, "startForeground======>")
    }


}
