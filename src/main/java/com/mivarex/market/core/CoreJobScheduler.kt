/*
 * Registers and cancels background jobs with the platform JobScheduler, each under a fixed integer
 * id: ids 100 to 106 run CoreJobService and id 4 runs AgentJobService. A single shared instance is
 * built by initialize and read through instance or getInstance. Jobs 100, 101 and 102 are
 * scheduled only when no pending job has their id, and jobs 100 and 102 store their registration
 * time through SPUtils. Jobs 103 and 4 are scheduled without that check, and the one-shot jobs 105
 * and 106 are cancelled and then rescheduled. Scheduling or cancelling job 100 also schedules or
 * cancels job 101.
 */
package com.mivarex.market.core

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.util.Log
import com.mivarex.bsamagent.butler.AgentJobService
import com.mivarex.common.util.launchSilent
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.delay
import kotlin.random.Random

class CoreJobScheduler(private val context: Context) {

    /**
     * This can be null if the system service is not available, and then every schedule and cancel
     * method does nothing and reports nothing.
     */
    private var mJobScheduler: JobScheduler? = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?

    companion object {
        // initialize must run before instance or getInstance; reading this lateinit property
        // earlier throws UninitializedPropertyAccessException. Calling initialize again replaces
        // the stored instance.
        private lateinit var sInstance: CoreJobScheduler
        const val TAG = "CoreJobScheduler"

        @Synchronized
        fun initialize(context: Context) {
            // The application context is stored, so the singleton keeps no reference to an
            // Activity that was passed in.
            sInstance = CoreJobScheduler(context.applicationContext)
        }

        val instance: CoreJobScheduler
            // JvmName is needed because the default getter name, getInstance, would clash with the
            // getInstance() function below.
            @JvmName("instance") get() = getInstance()

        fun getInstance(): CoreJobScheduler {
            return sInstance
        }

    }


    fun scheduleAutoUpdateCheckJob(context: Context) {
        mJobScheduler?.let {
            //如果已启动,则不重复启动
            val allPendingJobs = it.allPendingJobs
            // A null pending list counts as "not scheduled", so the job is registered again.
            val isSchedule = allPendingJobs?.any { it.id == 100 } ?: false
            if (!isSchedule) {
                Log.i(TAG, "schedule auto update check job")
                val jobInfo = JobInfo.Builder(
                    100,
                    ComponentName(context, CoreJobService::class.java)
                )
                //要求存储空间不低
                jobInfo.setRequiresStorageNotLow(true)
                //设置周期为3小时
                jobInfo.setPeriodic(3 * 60 * 60 * 1000L)
                //设置为持久性工作,即设备重启不丢失
                jobInfo.setPersisted(true)
                // The platform only accepts a persisted job when the app holds the
                // RECEIVE_BOOT_COMPLETED permission.
                it.schedule(jobInfo.build())
                //将注册时间保存起来，用于jobservice监控
                SPUtils.getInstance().put("sp_update_self_register_time", System.currentTimeMillis())
            } else {
                Log.i(TAG, "already schedule auto update check job")
            }
        }

        // This runs whether or not job 100 was already pending; job 101 makes its own duplicate
        // check.
        scheduleKeepUpWithNewVersionJob(context)
    }

    fun scheduleKeepUpWithNewVersionJob(context: Context) {
        mJobScheduler?.let {
            //如果已启动,则不重复启动
            val allPendingJobs = it.allPendingJobs
            val isSchedule = allPendingJobs?.any { it.id == 101 } ?: false
            if (!isSchedule) {
                Log.i(TAG, "schedule KeepUpWithNewVersion job")
                val jobInfo = JobInfo.Builder(
                    101,
                    ComponentName(context, CoreJobService::class.java)
                )
                // Unlike job 100, this job waits for an unmetered network.
                jobInfo.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                //要求存储空间不低
                jobInfo.setRequiresStorageNotLow(true)
                //设置周期为4小时
                jobInfo.setPeriodic(4 * 60 * 60 * 1000L)
                //设置为持久性工作,即设备重启不丢失
                jobInfo.setPersisted(true)
                it.schedule(jobInfo.build())
            } else {
                Log.i(TAG, "already schedule KeepUpWithNewVersion job")
            }
        }
    }

    fun scheduleAppsUpdateNoticeJob(context: Context) {
        launchSilent {
            Log.i(TAG, "enter scheduleAppsUpdateNoticeJob")
            mJobScheduler?.let {
                //如果已启动,则不重复启动
                val allPendingJobs = it.allPendingJobs
                // The pending-job check and the scheduling both happen inside the launchSilent
                // block, not in the caller's own code path.
                val isSchedule = allPendingJobs?.any { it.id == 102 } ?: false
                if (!isSchedule) {
                    Log.i(TAG, "start schedule apps update notice job")
                    val jobInfo = JobInfo.Builder(
                        102,
                        ComponentName(context, CoreJobService::class.java)
                    )
                    jobInfo.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    jobInfo.setPeriodic(3 * 60 * 60 * 1000L)
                    jobInfo.setPersisted(true)
                    it.schedule(jobInfo.build())
                    //将注册时间保存起来，用于jobservice监控
                    SPUtils.getInstance().put("sp_update_notice_register_time", System.currentTimeMillis())
                } else {
                    Log.i(TAG, "already schedule apps update notice job")
                }
            }
        }
    }

    fun scheduleOnlineSubscribeAppActiveDownload(context: Context) {
        Log.i(TAG,"enter scheduleOnlineSubscribeAppActiveDownload")
        launchSilent {
            // The delay is drawn from 20,000 (inclusive) to 180,000 (exclusive) ms. For example,
            // 95,000 means waiting 95 seconds before job 103 is scheduled.
            val nextInt = Random.nextInt(20000, 180000)
            delay(nextInt.toLong())
            Log.d(TAG,"start scheduleOnlineSubscribeAppActiveDownload")
            mJobScheduler?.let {
                Log.d(TAG,"schedule Online SubscribeApp  ActiveDownload")
                // There is no pending check here, so each call replaces job 103 and restarts its
                // period.
                val jobInfo = JobInfo.Builder(
                    103,
                    ComponentName(context, CoreJobService::class.java)
                )
                jobInfo.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                jobInfo.setPeriodic(3 * 60 * 60 * 1000L)
                jobInfo.setPersisted(true)
                it.schedule(jobInfo.build())

            }

        }
    }

    fun scheduleRetryQuotaRefillJob(context: Context) {
        Log.i(TAG, "scheduleRetryQuotaRefillJob")
        mJobScheduler?.let {
            Log.i(TAG, "schedule RetryQuotaRefill job")
            // Job ids are shared by the whole app, so id 4 must not collide with the
            // CoreJobService ids even though it targets a different service.
            val jobInfo = JobInfo.Builder(
                4,
                ComponentName(context, AgentJobService::class.java)
            )
            jobInfo.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            jobInfo.setRequiresBatteryNotLow(true)
            // The period is 24 hours (86,400,000 ms), and the job also waits until the battery is
            // not low.
            jobInfo.setPeriodic(24 * 60 * 60 * 1000L)
            jobInfo.setPersisted(true)
            it.schedule(jobInfo.build())
        }
    }

    fun cancelKeepUpWithNewVersionJob(context: Context) {
        Log.i(TAG, "cancelKeepUpWithNewVersionJob")
        mJobScheduler?.cancel(101)
    }

    fun cancelAutoUpdateCheckJob(context: Context) {
        Log.i(TAG, "cancelAutoUpdateCheckJob")
        mJobScheduler?.cancel(100)
        // This mirrors scheduleAutoUpdateCheckJob, which always schedules job 101 as well.
        cancelKeepUpWithNewVersionJob(context)
    }

    fun cancelAppsUpdateNoticeJob(context: Context) {
        Log.i(TAG, "cancelAppsUpdateJob")
        mJobScheduler?.cancel(102)
    }

    fun cancelAutoInstallSubscribedCheckJob(context: Context) {
        Log.i(TAG, "cancelAutoInstallSubscribedCheckJob")
        // Both the one-shot job 105 and the periodic job 103 are dropped here.
        mJobScheduler?.cancel(105)
        mJobScheduler?.cancel(103)
    }

    /**
     * 安排游戏在线自动下载服务
     */
    fun scheduleSubscribeGameOnlineJob(delay: Long) {
        Log.i(TAG, "scheduleSubscribeGameOnlineJob -> $delay")
        mJobScheduler?.let {
            // Cancelling first leaves at most one job 105, and the latency counts from this call.
            it.cancel(105)
            val jobInfo = JobInfo.Builder(
                105,
                ComponentName(context, CoreJobService::class.java)
            )
            jobInfo.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            jobInfo.setPersisted(true)
            // A delay of zero or less sets no minimum latency, so the job may run as soon as a
            // network is available. A delay of 60,000 holds the job back for at least one minute.
            if (delay > 0) {
                jobInfo.setMinimumLatency(delay)
            }
            it.schedule(jobInfo.build())
        }
    }

    /**
     * 安排游戏第一次安装后的应用列表上传任务
     */
    fun scheduleReportAppListJob(){
        Log.i(TAG, "scheduleReportAppListJob")
        mJobScheduler?.let {
            it.cancel(106)
            // This job is not periodic, so it runs once. Calling again restarts the 15-minute
            // wait.
            val jobInfo = JobInfo.Builder(
                106,
                ComponentName(context, CoreJobService::class.java)
            )
            jobInfo.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            jobInfo.setPersisted(true)
            //延迟15分钟
            jobInfo.setMinimumLatency(900000L)
            it.schedule(jobInfo.build())
        }
    }

    fun cancelReportAppListJob(){
        Log.i(TAG, "cancelReportAppListJob")
        mJobScheduler?.cancel(106)
    }

}
