/*
 * Runs scheduled jobs by their job ID: an auto-update check that waits until the screen has stayed
 * off for 20 minutes, self-update and update-notice checks started after a random delay, a silent
 * download of subscribed games once they are online, a subscribed-game step that reschedules
 * itself while gaming or on low battery, and an app-list report. Most branches end by starting a
 * foreground service with an extra that marks where the start came from. onStartJob returns false
 * right away, and the coroutine work it launches runs on after that. The auto-update path keeps
 * its state in the companion object (last trigger time, screen receiver, its registered flag and
 * the pending countdown), so every service instance sees the same receiver and countdown. A
 * screen-off broadcast starts or restarts the countdown, and screen-on cancels it; when the
 * countdown completes it runs the check, unregisters the receiver and posts an event.
 */
package com.mivarex.market.core

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.StatusShareConn
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.bsamagent.butler.utils.ButlerUtils
import com.mivarex.bsamagent.butler.utils.getVersionCode
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.common.data.Result
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.analytics.maybeAnalyticsOnBuildDownloadFail
import com.mivarex.market.core.data.SubscribePatrolJobDownloadTasksResult
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.data.evetbus.EventBusCheckGameVersionBean
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.BatteryUtils
import com.mivarex.market.core.util.DeviceUtils
import com.mivarex.market.core.util.Parallel
import com.mivarex.market.core.util.getTimeDifference
import com.mivarex.market.core.util.validSubscribeActiveDownloadTask
import com.blankj.utilcode.util.SPUtils
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus

/**
 * Each job finishes synchronously from the scheduler's point of view, because onStartJob never
 * returns true and jobFinished is never called.
 */
class CoreJobService : JobService() {

    companion object {
        const val ID_JOB_AUTO_UPDATE_CHECK = 100
        const val ID_JOB_KEEPUP_WITH_NEW_VERSION = 101
        const val ID_JOB_UPDATE_NOTICE = 102
        const val ID_JOB_ONLINE_SUBSCRIBE_APP_ACTIVE_DOWNLOAD = 103
        const val ID_JOB_GAME_SUBSCRIBED_AUTO_INSTALL = 105
        const val ID_JOB_REPORT_APP_LIST = 106
        /**
         * Minimum gap in milliseconds between accepted auto-update triggers; a second trigger
         * 5,000 ms after an accepted one is logged and ignored.
         */
        const val INTERVAL_AUTO_UPDATE = 10 * 1000
        const val TAG = "MarketCoreJobService"
        /**
         * Starts at 0, so the first trigger in a process always passes the 10,000 ms gap; it lives
         * only in memory and resets when the process restarts.
         */
        var mLastTimeAutoUpdateTrigger = 0L
        /**
         * True while ScreenOnOffReceiver is registered; it stops registerReceiver from registering
         * twice and the countdown from unregistering a receiver that is not there.
         */
        var mRegister = false
        // Shared like mRegister, so any instance unregisters the receiver that is registered and
        // keeps the one countdown that the receiver's screen events start and cancel.
        private var mJobAutoUpdate: Job? = null
        /**
         * Kept so the countdown, which runs outside the receiver, can pass the same instance to
         * unregisterReceiver.
         */
        private var mScreenOnOffReceiver: ScreenOnOffReceiver? = null
    }

    /**
     * A null params returns false without doing anything; every other path also returns false,
     * including the branches that launch coroutines.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        params ?: return false
        Log.d(TAG, "StartJob---${params.jobId}")
        when (params.jobId) {
            ID_JOB_AUTO_UPDATE_CHECK -> { // auto update
                val now = System.currentTimeMillis()
                // Example: an accepted trigger at 1,000,000 ms, then another at 1,008,000 gives
                // 8,000, not above 10,000, so it is ignored; one at 1,012,000 passes and becomes
                // the new mark. The mark is set before the screen check, so both screen branches
                // count as accepted.
                if (now - mLastTimeAutoUpdateTrigger > INTERVAL_AUTO_UPDATE) {
                    mLastTimeAutoUpdateTrigger = now
                    Log.d(TAG, "auto update job trigger")
                    // With the screen on, only the receiver is registered; the countdown waits for
                    // the next screen-off broadcast.
                    if (DeviceUtils.isInteractive(applicationContext)) {
                        Log.d(TAG, "auto update job trigger, current screen on, wait screen off ")
                        // wait screen off, and register broadcast if first

                        registerReceiver()
                    } else {
                        Log.d(TAG, "auto update job trigger, current screen off, start delay task ")
                        // delay 20min and still screen off, run real auto update check

                        startDelayAutoUpdateJob()
                        // Registering after the countdown starts lets a later screen-on cancel it;
                        // the call does nothing if the receiver is already registered.
                        registerReceiver()
                    }
                } else {
                    Log.d(TAG, "auto update trigger too frequently, ignore")
                }
            }

            ID_JOB_KEEPUP_WITH_NEW_VERSION -> { // keep up with new version
                // Math.abs makes a stored time on either side of now count. Example: stored
                // 1,000,000 ms and now 1,100,000 gives 100,000, below 180,000, so this trigger is
                // bypassed.
                if (Math.abs(System.currentTimeMillis() - SPUtils.getInstance().getLong("sp_update_self_register_time")) < 3 * 60 * 1000) {
                    Log.d(TAG, "update self trigger during 3min, bypass")
                } else {
                    launchSilent {
                        Log.d(TAG, "before trigger keepUpWithNewVersion")
                        // nextInt excludes the upper bound, so the wait is from 1 s to just under
                        // 3 minutes, which spreads these runs apart.
                        delay(Random.nextInt(1 * 1000, 3 * 60 * 1000).toLong())
                        keepUpWithNewVersion()
                        Log.d(TAG, "after trigger keepUpWithNewVersion")
                    }
                }
            }

            ID_JOB_UPDATE_NOTICE -> { // update notice
                if (Math.abs(System.currentTimeMillis() - SPUtils.getInstance().getLong("sp_update_notice_register_time")) < 3 * 60 * 1000) {
                    Log.d(TAG, "update notice trigger during 3min, bypass")
                } else {
                    launchSilent {
                        Log.d(TAG, "before trigger checkAppsUpdateNotice")
                        // Same idea with a wait from 3 minutes to just under 20 minutes; unlike
                        // the self-update path, the service here starts with no switch check.
                        delay(Random.nextInt(3 * 60 * 1000, 20 * 60 * 1000).toLong())
                        Log.d(TAG, "after trigger checkAppsUpdateNotice")
                        checkAppsUpdateNotice()
                    }
                }
            }


            ID_JOB_ONLINE_SUBSCRIBE_APP_ACTIVE_DOWNLOAD -> {
                // The job ID is passed only for logging.
                handleOnlineSubscribeAppActiveDownload(params.jobId)
            }

            ID_JOB_GAME_SUBSCRIBED_AUTO_INSTALL -> {
                // While in a game, the job is rescheduled 30 minutes out instead of running now.
                if (ButlerCenter.mInGaming) {
                    Log.i(TAG, "subscribe game online trigger but in gaming")
                    CoreJobScheduler.getInstance().scheduleSubscribeGameOnlineJob(30 * 60 * 1000L)
                } else {
                    // Low battery blocks the run only when the device is not charging; both
                    // blocking cases reschedule with the same 30-minute delay.
                    if (BatteryUtils.isBatteryLow(applicationContext)
                            && !BatteryUtils.isCharging(applicationContext)
                    ) {
                        Log.i(
                                TAG,
                                "subscribe game online trigger but in low battery and not charging, ignore"
                        )
                        CoreJobScheduler.getInstance().scheduleSubscribeGameOnlineJob(30 * 60 * 1000L)
                    } else {
                        Log.i(TAG, "subscribe game online trigger")
                        dealSubscribeGameOnline()
                    }
                }
            }
            ID_JOB_REPORT_APP_LIST -> {
                // Any exception from starting the service is printed and swallowed, so onStartJob
                // still returns normally.
                try {
                    startForegroundService(Intent(applicationContext, ReportAppListService::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> Log.i(TAG, "unsupported job id, ignore")
        }
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Returning false asks the system not to reschedule a job it stopped.
        return false
    }

    /**
     * Runs only when sp_wlan_on is true; a missing key reads as false, so no update service
     * starts.
     */
    private fun checkAutoUpdate() {
        Log.i(TAG, "checkAutoUpdate")
        // check switch
        if (SPUtils.getInstance()
                .getBoolean(
                        "sp_wlan_on",
                        false
                )
        ) {
            val intent = Intent(this, AppManagerOtherUpdateService::class.java)
            intent.putExtra("from_auto_update_job", true)
            applicationContext.startForegroundService(intent)
        }
    }


    private fun checkAppsUpdateNotice() {
        Log.i(TAG, "checkAppsUpdateNotice")
        // Starts the notice service with no switch check, unlike the two update paths.
        val intent = Intent(this, AppManagerService::class.java)
        intent.putExtra("from_apps_update_notice_job", true)
        applicationContext.startForegroundService(intent)
    }

    /**
     * Uses the same sp_wlan_on switch as checkAutoUpdate, with default false.
     */
    private fun keepUpWithNewVersion() {
        Log.i(TAG, "keepUpWithNewVersion")
        // check switch
        if (SPUtils.getInstance()
                .getBoolean(
                        "sp_wlan_on",
                        false
                )
        ) {
            val intent = Intent(this, AppManagerSelfUpdateService::class.java)
            intent.putExtra("from_apps_self_update_job", true)
            applicationContext.startForegroundService(intent)
        }
    }

    private fun dealSubscribeGameOnline() {
        val intent = Intent(applicationContext, PushService::class.java)
        // The receiving service tells this start apart by the "flag" extra's value.
        intent.putExtra("flag", "subscribe_game_online")
        applicationContext.startForegroundService(intent)
    }

/**
 * 自动预约下载游戏
 */
    private fun handleOnlineSubscribeAppActiveDownload(id: Int) {
        // Runs only when sp_auto_install_on is true, which is also the default when unset. The
        // whole run holds Parallel.subscribeLock, so overlapping triggers run one after another
        // rather than fetching the same games in parallel.
        Log.d(TAG, "handleOnlineSubscribeAppActiveDownload $id")
        val originAutoDownload = SPUtils.getInstance().getBoolean("sp_auto_install_on", true)
        if (originAutoDownload) {
            launchSilent {
                // The lock is held across the 5-second wait and every repository call, so a second
                // caller waits for the full run to finish.
                Parallel.subscribeLock.withLock {
                    Log.i(TAG, "market omission action come to wait")
                    delay(5 * 1000L)
                    Log.i(TAG, "market omission action come to continue")
                    var token: String? = null

                    // Only a Result.Success profile supplies a token; any other result leaves it
                    // null, and the run ends without further work.
                    val authUser = CoreCenter.agentAccountRepository.loadProfile()

                    if (authUser is Result.Success<UserProfile>) {
                        token = authUser.data.accessToken
                    } else {
                        Log.d(TAG, "token is null")
                    }
                    if (null != token) {


                        // These checks run after the lock and the wait, so they see the device
                        // state at fetch time; unlike job 105, nothing is rescheduled when they
                        // stop the run.
                        if (ButlerCenter.mInGaming) {
                            Log.d(TAG, "subscribed_online_active is game scene")
                            return@launchSilent
                        }
                        if (BatteryUtils.isBatteryLow(applicationContext) && !BatteryUtils.isCharging(applicationContext)) {
                            Log.d(TAG, "subscribed_online_active is battery low")
                            return@launchSilent
                        }

                        // An Error result, or any other non-Success result, leaves the holder
                        // null, so the following step exits.
                        val subscribePatrolJobDownloadTasksResult = CoreCenter.agentGameRepository.getSubscribePatrolJobDownloadTasks(token)
                        var subscribePatrolJobDownloadTasksNotNull: SubscribePatrolJobDownloadTasksResult? = null
                        if (subscribePatrolJobDownloadTasksResult is Result.Success) {
                            subscribePatrolJobDownloadTasksNotNull = subscribePatrolJobDownloadTasksResult.data
                        } else if (subscribePatrolJobDownloadTasksResult is Result.Error) {
                            Log.d(TAG, "subscribed_online_active: Error")
                        }

                        // A null games list and an empty list both end the run with only a log
                        // line.
                        val resultNotNull = subscribePatrolJobDownloadTasksNotNull?.games ?: run {
                            Log.d(TAG, "response data is null")
                            return@launchSilent
                        }
                        if (resultNotNull.isEmpty()) {
                            Log.d(TAG, "result is null")
                            return@launchSilent
                        }
                        // The list that flatMap returns is discarded; each game yields either
                        // nothing or its one task, and downloads start as a side effect inside the
                        // lambda.
                        resultNotNull.filter { validSubscribeActiveDownloadTask(it) }.flatMap {
                            // A null result, an Error (which is logged) or any other non-Success
                            // result skips this game.
                            val checkMySubscribeResult = CoreCenter.agentGameRepository.checkMySubscribe(it.pkgName, token)

                            val subscribePatrolJobDownloadTasksNotNull = checkMySubscribeResult?.let {
                                if (it is Result.Success) {
                                    it
                                } else {
                                    if (checkMySubscribeResult is Result.Error) {
                                        Log.e(TAG, "checkMySubscribe ${checkMySubscribeResult.exception}")
                                    }

                                    null
                                }
                            }
                            if (null == subscribePatrolJobDownloadTasksNotNull) {
                                return@flatMap emptyList<Task>()
                            }

                            val checked = subscribePatrolJobDownloadTasksNotNull.data
                            Log.w(TAG, "checkMySubscribe $checked")
                            // A false check means the user does not hold this subscription, so the
                            // game is skipped.
                            if (!checked) {
                                return@flatMap emptyList<Task>()
                            }
                            // The flag is 1 unless sp_data_on is true; a missing key reads as
                            // false and gives 1.
                            val wifiOnly = if (!SPUtils.getInstance()
                                    .getBoolean(
                                            "sp_data_on",
                                            false
                                    )
                            ) 1 else 0
                            // The Task is built by position and then passed through
                            // inspectAttribute before it is used.
                            val task =
                                    Task(
                                            it.pkgName,
                                            it.appName,
                                            it.appIcon,
                                            it.downloadURL,
                                            -1L,
                                            wifiOnly,
                                            "subscribe_patrol",
                                            "silent_install",
                                            it.apkHash,
                                            it.versionCode, it.size,
                                            0,
                                            0,
                                            1,
                                            0,
                                            0,
                                            0,
                                            0,
                                            0,
                                            5,
                                            0,
                                            0,
                                            0,
                                            "",
                                            applicationType = it.appType
                                    ).inspectAttribute()

                            // Uses the game's reported size. When the check fails, a low_storage
                            // analytics event is sent with the task and entity, and the game is
                            // skipped.
                            if (!ButlerUtils.checkFreeSpace(
                                            applicationContext,
                                            it.size,
                                            false
                                    )) {
                                Log.w(TAG, "checkMySubscribe true, but in low storage: ${it.pkgName}")
                                maybeAnalyticsOnBuildDownloadFail(
                                        applicationContext,
                                        task,
                                        errorType = "low_storage",
                                        entity = it
                                )
                                return@flatMap emptyList()
                            }

                            // For an installed app, the run goes on only when isCoverInstalled is
                            // 1 and the online time falls in the hour window below.
                            if (isAppInstalled(it.pkgName)) {
                                val coverInstalled = it.isCoverInstalled == 1
                                if (!coverInstalled) {
                                    return@flatMap emptyList()
                                }

                                // only within 24 hours after the app went online
                                val appOnlineTime = it.appOnlineTime;
                                // The difference is taken in hours; a negative value or one above
                                // 24 skips the game. Example: 30 hours skips it, and 0 through 24
                                // keep it.
                                getTimeDifference(appOnlineTime, company = "hour").takeIf { it >= 0 && it <= 24 }
                                        ?: return@flatMap emptyList()


                                val versionCode = getVersionCode(applicationContext, it.pkgName)
                                // Example: local version 5 and remote "5" give 200, and remote "7"
                                // gives 300. Remote "3", or "abc" (which parses to -1), skips the
                                // game. A null local version gives 100. Apps that are not
                                // installed keep the installType the Task already has.
                                val installType = versionCode?.let { localVersionCode ->
                                    if (it.versionCode == localVersionCode.toString()) {
                                        200

                                    } else if ((it.versionCode.toLongOrNull() ?: -1L) > localVersionCode) {
                                        300

                                    } else {
                                        return@flatMap emptyList<Task>()
                                    }
                                } ?: 100
                                task.installType = installType
                            }

                            val agentTask = AgentTask(task)
                            // A task that is already pending or running starts no new download,
                            // but it is still counted in the returned list.
                            if (!DownloaderProxy.get().isPending(agentTask) && !DownloaderProxy.get().isRunning(agentTask)) {
                                // A package that is being downloaded elsewhere, as StatusShareConn
                                // reports, is skipped so two downloads do not run at once.
                                if (StatusShareConn.get(applicationContext).isDownloadingByOthers(task.pkgName)) {
                                    return@flatMap emptyList<Task>() // 大盘正在下载
                                }
                                Injection.provideCoreDownloadManager(applicationContext).autoHandleDownload(task, it, null, -1)
                            }
                            return@flatMap listOf(task)
                        }
                    }

                }
            }
        }
    }

    private fun startDelayAutoUpdateJob() {
        // Cancelling the previous countdown first keeps at most one pending, so each screen-off
        // restarts the full wait.
        mJobAutoUpdate?.cancel()
        mJobAutoUpdate = GlobalScope.launch {
            // 20 × 60 × 1000 = 1,200,000 ms. A screen-on cancel during this delay ends the
            // coroutine, so checkAutoUpdate never runs for that countdown.
            delay((20 * 60 * 1000).toLong())
            Log.d(TAG, "really start check auto update")
            checkAutoUpdate()
            mJobAutoUpdate?.cancel()
            mJobAutoUpdate = null
            // Unregisters only when marked registered. A failure is logged, and mRegister is still
            // cleared, so the next trigger registers a fresh receiver.
            if (mRegister) {
                try {
                    applicationContext.unregisterReceiver(mScreenOnOffReceiver)
                } catch (e: Exception) {
                    Log.e(TAG, "unregisterReceiver, error occured")
                }
            }
            mRegister = false
            Log.d(TAG, "unregisterReceiver")

            // Posted after each completed countdown, whether or not the switch let the update
            // service start.
            EventBus.getDefault().post(EventBusCheckGameVersionBean(1))
        }
        mJobAutoUpdate?.start()
        Log.d(TAG, "startDelayAutoUpdateJob job start ")
    }

    private fun registerReceiver() {
        // The receiver is registered on applicationContext, so it stays active after this service
        // instance is done, until a completed countdown unregisters it.
        if (!mRegister) {
            mScreenOnOffReceiver = ScreenOnOffReceiver()
            val screenOnOffFilter = IntentFilter()
            screenOnOffFilter.addAction(Intent.ACTION_SCREEN_ON)
            screenOnOffFilter.addAction(Intent.ACTION_SCREEN_OFF)
            applicationContext.registerReceiver(mScreenOnOffReceiver, screenOnOffFilter)
            mRegister = true
            Log.d(TAG, "registerReceiver")
        } else {
            Log.d(TAG, "already registerReceiver")
        }
    }

    /**
     * As an inner class it keeps the service instance that created it, and it calls
     * startDelayAutoUpdateJob on that instance.
     */
    inner class ScreenOnOffReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (Intent.ACTION_SCREEN_ON == intent?.action) {
                Log.d(TAG, "onScreenOn, cancel mJobAutoUpdate")
                // Screen-on cancels the countdown but leaves the receiver registered, so the next
                // screen-off starts a new 20-minute wait.
                mJobAutoUpdate?.cancel()
            } else if (Intent.ACTION_SCREEN_OFF == intent?.action) {
                Log.d(TAG, "onScreenOff, startDelayAutoUpdateJob")
                startDelayAutoUpdateJob()
            }
        }

    }
}
