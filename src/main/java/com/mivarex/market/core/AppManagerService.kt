/*
 * Runs one upgrade check per accepted start request, inside a foreground service. onStartCommand
 * collects installed packages with their version codes and asks the repository for upgrades, using
 * the normal or UI-sensitive check as the intent asks. It then drops the upgrades that
 * filterUpgradeResult finds being downloaded elsewhere and merges the rest with the ignore records
 * stored in the database. The result sets the badge count, optional notifications, the download
 * manager's update map and the stored rows, and the packages that need updating go to a
 * game-launcher content provider when one answers. The mJob field keeps checks from overlapping,
 * and the mode flags read from the intent are shared with the coroutine, which stops the service
 * when it ends.
 */
package com.mivarex.market.core

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import androidx.annotation.RequiresApi

import com.mivarex.bsamagent.butler.download.StatusShareConn
import com.mivarex.common.data.Result
import com.mivarex.market.core.data.App
import com.mivarex.market.core.data.IgnoreType
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.core.util.DeviceUtils
import com.mivarex.market.core.util.getSubscriptNum
import com.mivarex.market.core.util.updateSubscriptNum
import com.blankj.utilcode.util.SPUtils

import java.util.Calendar

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@RequiresApi(Build.VERSION_CODES.O)
class AppManagerService : Service() {
    val TAG = "AppManagerService"

    /**
     * Handle of the running check; while it is non-null and active, further start requests return
     * without launching another check.
     */
    private var mJob: Job? = null

    /**
     * Set from the testMode extra on each accepted start; when true, the badge is rewritten even
     * if its current count is zero.
     */
    private var mTestMode = false
    /**
     * Set from the ui_sensitive extra; when true, checkUISensitiveUpdate is called instead of
     * checkUpdate.
     */
    private var mUISensitive = false

    companion object {
        /**
         * Every call to this authority is preceded by a getType probe, so calls are only made when
         * some provider answers for it.
         */
        val GAME_LAUNCHER_APP_UPDATE_URI: Uri =
            Uri.parse("content://mivarex.gamelauncher.appupdate/")

        /**
         * Tells the launcher provider whether the upgrade prompt is showing; it does nothing for a
         * null context or when getType returns null, and an exception from call is only logged.
         */
        fun updateUpgradeShowing(context: Context?, show: Boolean) {
            val contentResolver = context?.contentResolver ?: return
            val type =
                contentResolver.getType(GAME_LAUNCHER_APP_UPDATE_URI)
            if (type != null) {
                val extras = Bundle()
                extras.putBoolean("upgrade_showing", show)
                try {
                    contentResolver.call(
                        GAME_LAUNCHER_APP_UPDATE_URI,
                        "update_upgrade_showing",
                        null,
                        extras
                    )
                } catch (e: Exception) {
                    Log.e("AppUtil", "provider not found")
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate ::")
        startForeground()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground()
        // startForeground has already run above, so even this early stop follows the same
        // foreground setup as a normal start.
        if (!SPUtils.getInstance().getBoolean(ConstantUtil.IS_NEED_STATEMENT)) {
            Log.w(TAG, "statement not confirmed, skip checking")
            stopSelf()
            return Service.START_NOT_STICKY
        }
        // A check that is already running absorbs this request, so the extras on the new intent
        // are ignored until the running job clears mJob.
        if (mJob != null && mJob!!.isActive) {
            return Service.START_NOT_STICKY
        } else {
            mTestMode = intent?.getBooleanExtra("testMode", false) ?: false
            mUISensitive = intent?.getBooleanExtra("ui_sensitive", false) ?: false
            // The work runs on GlobalScope, so it is not tied to the service lifecycle; the
            // stopSelf at the end of the block is what ends the service.
            val job = GlobalScope.launch {
                val fromAppsUpdateNotice = intent?.getBooleanExtra("from_apps_update_notice_job", false) ?: false
                Log.d(TAG, "launch====>fromAppsUpdateNotice = $fromAppsUpdateNotice")
                val localPkgs = applicationContext.packageManager.getInstalledPackages(0)
                // Every non-empty package name first maps to the placeholder "1"; the second pass
                // replaces it with versionName, so a package with a null versionName keeps "1" and
                // is left out of the request.
                val pkgMap: MutableMap<String, String?> = HashMap()
                for (pkg in localPkgs) {
                    if (pkg == null) continue
                    val pkgName = pkg.packageName
                    if (TextUtils.isEmpty(pkgName)) continue
                    pkgMap[pkgName] = "1"
                }

                val updateAppList: MutableList<App> = ArrayList()
                // Builds the request from installed version codes; for example, a package with
                // versionName 2.1 and versionCode 21 is sent as App(name, 21) and later shown with
                // localVersion 2.1.
                for (pkg in localPkgs) {

                    val pkgName = pkg.packageName

                    if (pkgMap.containsKey(pkgName)) {
                        val version = pkg.versionName ?: continue
                        val versionCode = pkg.versionCode
                        updateAppList.add(App(pkgName, versionCode))
                        pkgMap[pkgName] = version
                    }
                }

                val needUpdatePkgs: MutableList<String> = ArrayList()
                // When no installed package has a versionName, no request is made and
                // needUpdatePkgs stays empty for the provider call below.
                if (updateAppList.isNotEmpty()) {
                    val result = if (!mUISensitive) {
                        Log.d(TAG, "check normal update")
                        Injection.provideAgentGameRepository(applicationContext).checkUpdate(updateAppList)
                    } else {
                        Log.d(TAG, "check ui sensitive update")
                        Injection.provideAgentGameRepository(applicationContext).checkUISensitiveUpdate(updateAppList)
                    }

                    // Holds every upgrade the server returned, ignored ones included, keyed by
                    // package name; if a name appears twice, the last entry wins.
                    val upgradeAppMaps: MutableMap<String, UpgradeApp> = HashMap<String, UpgradeApp>()
                    if (result is Result.Success) {
                        // Removes entries in place from the list that result.data refers to, so
                        // every later step, including the database insert, sees only the remaining
                        // upgrades.
                        filterUpgradeResult(result.data as MutableList<UpgradeApp>)
                        if (result.data.isNotEmpty()) {
                            val upgradeAppList: MutableList<UpgradeApp> = ArrayList()

                            //查询已被忽略的apk
                            val ignoredAppListFromDb: List<UpgradeApp> =
                                AppDatabase.getInstance(applicationContext).agentUpgradeAppDao().queryIgnoredApp()

                            val ignoredMap: MutableMap<String, IgnoreType> =
                                HashMap(ignoredAppListFromDb.size)
                            for (item in ignoredAppListFromDb) {
                                ignoredMap[item.pkgName] = IgnoreType(
                                    item.versionCode,
                                    item.ignore,
                                    item.foreverIgnore  //前次是否被永久忽略
                                )
                            }

                            var list = result.data.sortedByDescending { it.updateTime }
                            if (list.size != result.data.size) {
                                list = result.data
                            }
                            // The walk goes newest updateTime first, so needUpdatePkgs and
                            // upgradeAppList keep that order.
                            for (app in list) {
                                val versionCode: Int = app.versionCode
                                val ignoreInfo = ignoredMap[app.pkgName]
                                // A stored row with the same versionCode keeps the upgrade
                                // ignored; a missing row or a different code makes it new unless
                                // the row's foreverIgnore is 1. For example, ignored at 5 and
                                // offered 5 stays ignored, while offered 6 counts as new unless it
                                // was ignored forever.
                                if (ignoreInfo == null || versionCode != ignoreInfo.versionCode) {
                                    // 这是一个新的升级应用
                                    val ignore = ignoredMap[app.pkgName]
                                    // A forever-ignored package is put in the map flagged as
                                    // ignored and skips the counted lists.
                                    if (ignore != null && ignore.foreverIgnore == 1) {
                                        //如果已被永久忽略，就不显示在升级应用列表
                                        app.localVersion = pkgMap[app.pkgName]
                                        app.ignore = 1
                                        app.foreverIgnore = 1
                                        upgradeAppMaps[app.pkgName] = app
                                        continue
                                    }
                                    // Only this path adds to needUpdatePkgs and upgradeAppList, so
                                    // the badge and the notifications count only upgrades that are
                                    // not ignored.
                                    app.localVersion = pkgMap[app.pkgName]
                                    upgradeAppMaps[app.pkgName] = app
                                    needUpdatePkgs.add(app.pkgName)
                                    upgradeAppList.add(app)
                                } else {
                                    //如果之前已被忽略，就不显示在升级应用列表
                                    app.localVersion = pkgMap[app.pkgName]
                                    app.ignore = 1
                                    val ignore = ignoredMap[app.pkgName]
                                    // foreverIgnore is set only when the stored row had it;
                                    // otherwise the value that came with the result is kept.
                                    if (ignore != null && ignore.foreverIgnore == 1) {
                                        app.foreverIgnore =
                                            1
                                    }
                                    upgradeAppMaps[app.pkgName] = app
                                }
                            }

                            Log.d(
                                TAG,
                                "updateList:" + needUpdatePkgs.size + ", charging: " + DeviceUtils.isCharging(
                                    applicationContext
                                )
                            )
                            // The badge gets the new count only if it already shows a positive
                            // number or test mode is on, so a zero badge stays zero here.
                            if (getSubscriptNum(applicationContext) > 0 || mTestMode) {
                                updateSubscriptNum(applicationContext, needUpdatePkgs.size)
                                Log.i(
                                    TAG,
                                    "updateSubscriptNum num: " + needUpdatePkgs.size + ", testMode: " + mTestMode
                                )
                            }
                            Injection.provideCoreDownloadManager(applicationContext)
                                .resetSubscriptUpdateList(ArrayList(needUpdatePkgs))
                            // The notifications and the second badge update below run only for
                            // starts flagged as coming from the update-notice job, and only when
                            // something needs updating.
                            if (fromAppsUpdateNotice && needUpdatePkgs.isNotEmpty()) {
                                val isAppUpdateNoticeEnable =
                                    SPUtils.getInstance().getBoolean("sp_update_notice", true)
                                if (isAppUpdateNoticeEnable) {
                                    val hour: Int = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
                                    Log.i(TAG, "hourInterval: $hour")
                                    // Hours 10 to 12 and 18 to 22 are inclusive, so 12:59 (hour
                                    // 12) qualifies and 13:00 does not; the app must also not be
                                    // in the foreground.
                                    if (((hour >= 10 && hour <= 12) || (hour >= 18 && hour <= 22)) && !CoreCenter.isAppForeground()) {
                                        Log.i(TAG, "show notification for onAppsUpdateNotice")
                                        MarketNotificationHelper.getInstance().onAppsUpdateNotice(
                                            applicationContext,
                                            needUpdatePkgs.size
                                        )
                                        MarketNotificationHelper.getInstance().onIndependentUpdateNotice(applicationContext, upgradeAppList)
                                    }
                                }
                                // This badge update can run even when the one above was skipped
                                // because the badge was zero.
                                val isDesktopPicEnabled = SPUtils.getInstance()
                                    .getBoolean("sp_desktop_pic_notice", true)
                                //必须开启桌面内容区推荐，且app不处在前台时，才能更新“订阅更新”角标
                                if (isDesktopPicEnabled && !CoreCenter.isAppForeground()) {
                                    //开启才更新角标
                                    updateSubscriptNum(applicationContext, needUpdatePkgs.size)
                                    Log.i(
                                        TAG,
                                        "updateSubscriptNum num: " + needUpdatePkgs.size
                                    )
                                }
                            }

                            // The signature fields are blanked in the same objects held in
                            // upgradeAppMaps and upgradeAppList, so the maps handed on below carry
                            // the blank values too.
                            for (upgradeApp in result.data) {
                                //写入数据库前清空签名MD5
                                upgradeApp.signatureMd5 = ""
                                upgradeApp.signatureMd5Molo = ""
                            }
                            try {
                                // Ignored entries are written as well, with the ignore and
                                // foreverIgnore values set above.
                                AppDatabase.getInstance(applicationContext)
                                    .agentUpgradeAppDao().insertAll(result.data)
                            } catch (e: Exception) {
                                Log.e(TAG, "insert into upgradeApp dao fail.", e)
                                // A failed insert ends the job here, skipping the download-manager
                                // reset, the provider call and the clearing of mJob below.
                                stopSelf()
                                return@launch
                            }
                        } else {
                            // An empty result after filtering clears the badge without any
                            // condition, unlike the guarded update above.
                            updateSubscriptNum(applicationContext, 0)
                            Log.d(TAG, "updateSubscriptNum to 0")
                        }
                        Log.d(TAG, "resetUpdateApps size:" + upgradeAppMaps.size)
                        val downloadManager =
                            Injection.provideCoreDownloadManager(applicationContext)
                        // Receives a copy of the map; showUpgradeTip gets true whenever any
                        // upgrade was kept, ignored ones included.
                        downloadManager.resetUpdateApps(HashMap(upgradeAppMaps))
                        downloadManager.showUpgradeTip(upgradeAppMaps.isNotEmpty())
                    } else if (result is Result.Error) {
                        // On a repository error the download manager is told, and needUpdatePkgs
                        // stays empty, so the provider below receives an empty list.
                        Injection.provideCoreDownloadManager(applicationContext)
                            .checkUpdateAppsError()
                        Log.d(TAG, "checkUpdate exception occured")
                        result.exception.printStackTrace()
                    }
                }
                // Runs after success, error or no request alike and sends the launcher provider
                // the packages counted as needing an update; failures are only printed.
                try {
                    val resolver = applicationContext.contentResolver
                    if (resolver.getType(GAME_LAUNCHER_APP_UPDATE_URI) != null) {
                        val extras = Bundle()
                        extras.putStringArrayList(
                            "need_update_apps",
                            needUpdatePkgs as java.util.ArrayList<String>
                        )
                        resolver.call(GAME_LAUNCHER_APP_UPDATE_URI, "app_update", null, extras)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                Log.e(TAG, "cancel======>")
                mJob?.cancel()
                // Clearing mJob lets the next start request launch a new check.
                mJob = null
                stopSelf()
            }
            mJob = job
            job.start()
        }
        return Service.START_NOT_STICKY
    }

    /**
     * Called from both onCreate and onStartCommand with the same notification id and text.
     */
    private fun startForeground() {
        val notification =
            Notification.Builder(this, "6")
                .setContentTitle(getString(R.string.notif_update_manager))
                .setContentText(getString(R.string.notif_update_check))
                .build()
        startForeground(2, notification)
        Log.e(TAG, "startForeground======>")
    }

    override fun onBind(intent: Intent?): IBinder? {
        TODO("not implemented")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the foreground notification however the service comes to be destroyed.
        stopForeground(true)
        Log.e(TAG, "onDestroy======>stopForeground")
    }

    /**
     * Drops the upgrades that StatusShareConn reports as being downloaded by others; removing
     * through the iterator keeps the walk valid while it deletes.
     */
    private fun filterUpgradeResult(list: MutableList<UpgradeApp>) {
        val it = list.iterator()
        while (it.hasNext()) {
            val upgradeApp = it.next()
            if (StatusShareConn.get(applicationContext).isDownloadingByOthers(upgradeApp.pkgName)) {
                it.remove()
                Log.i(TAG, "[${upgradeApp.pkgName}] is downloading by others")
            }
        }
    }
}
