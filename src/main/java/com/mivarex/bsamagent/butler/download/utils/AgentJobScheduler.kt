/*
 * Wraps the system JobScheduler so the downloader can schedule, cancel and check four jobs by id,
 * all run by AgentJobService. Wi-Fi, wake-up and retry jobs need an unmetered network, while the
 * mobile job accepts any network. From Android O on, every job also needs the battery not to be
 * low. Each schedule call bumps a counter in one of three thread-safe maps, and other code bumps
 * the other two through the public increase methods. Call initialize once before reading instance.
 */
package com.mivarex.bsamagent.butler.download.utils

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.util.Log
import com.mivarex.bsamagent.butler.AgentJobService
import com.mivarex.bsamagent.butler.DownloaderService
import java.util.concurrent.ConcurrentHashMap

// Job ids: 0 = waiting for Wi-Fi, 1 = wakeup, 5 = retry, 8 = mobile network
class AgentJobScheduler(private val mContext: Context) {
    /**
     * If the service is unavailable this stays null, and every schedule, cancel or check call
     * quietly does nothing or returns false.
     */
    private var mJobScheduler: JobScheduler? =
        mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
    private val serviceComponent =
        ComponentName(mContext, AgentJobService::class.java)
    /**
     * Retry and mobile keys include the delay, so scheduleRetryJob(30000) is counted under
     * "scheduleRetryJob[30000]", apart from other delays.
     */
    private val jobScheduledCountMap = ConcurrentHashMap<String, Int>()
    private val checkStopReasonMap = ConcurrentHashMap<String, Int>()
    private val taskStartCountMap = ConcurrentHashMap<String, Int>()

    /**
     * Returns the live map, not a snapshot, so callers see later increments and can also change
     * it.
     */
    fun getJobScheduledCount(): ConcurrentHashMap<String, Int> {
        return jobScheduledCountMap
    }

    fun getCheckStopReason(): ConcurrentHashMap<String, Int> {
        return checkStopReasonMap
    }

    fun getTaskStartCount(): ConcurrentHashMap<String, Int> {
        return taskStartCountMap
    }

    /**
     * True only while a job with this id is pending in the system scheduler.
     */
    fun hasWaitingWiFiJob(): Boolean {
        return mJobScheduler?.getPendingJob(DownloaderService.ID_JOB_WAITING_WIFI) != null
    }

    fun hasRetryJob(): Boolean {
        return mJobScheduler?.getPendingJob(DownloaderService.ID_JOB_UNFINISHED_DELAY) != null
    }

    fun hasMobileJob(): Boolean {
        return mJobScheduler?.getPendingJob(DownloaderService.ID_JOB_RETRY_MOBILE) != null
    }

    fun scheduleWaitingWiFiJob() {
        Log.i("DownloaderService", "scheduleWaitingWiFiJob")
        increaseJobScheduledCount("scheduleWaitingWiFiJob")
        mJobScheduler?.run {
            val builder = JobInfo.Builder(DownloaderService.ID_JOB_WAITING_WIFI, serviceComponent)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
            // Devices below O get only the network constraint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setRequiresBatteryNotLow(true)
            }
            // Scheduling with an id that is already pending replaces that pending job instead of
            // adding a second one.
            schedule(builder.build())
        }
    }

    fun cancelWaitingWiFiJob() {
        Log.i("DownloaderService", "cancelWaitingWiFiJob")
        mJobScheduler?.cancel(DownloaderService.ID_JOB_WAITING_WIFI)
    }

    fun scheduleWakeupJob() {
        Log.i("DownloaderService", "scheduleWakeupJob")
        increaseJobScheduledCount("scheduleWakeupJob")
        mJobScheduler?.run {
            val builder = JobInfo.Builder(DownloaderService.ID_JOB_UNFINISHED_WAKE_UP, serviceComponent)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setRequiresBatteryNotLow(true)
            }
            schedule(builder.build())
        }
    }

    fun scheduleRetryJob(delay: Long) {
        Log.i("DownloaderService", "scheduleRetryJob -> $delay")
        increaseJobScheduledCount("scheduleRetryJob[$delay]")
        mJobScheduler?.run {
            val builder = JobInfo.Builder(DownloaderService.ID_JOB_UNFINISHED_DELAY, serviceComponent)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setRequiresBatteryNotLow(true)
            }
            // The delay is in milliseconds and is a lower bound: the job still waits for an
            // unmetered network after it passes.
            builder.setMinimumLatency(delay)
            schedule(builder.build())
        }
    }

    fun cancelWakeupJob() {
        Log.i("DownloaderService", "cancelWakeupJob")
        mJobScheduler?.cancel(DownloaderService.ID_JOB_UNFINISHED_WAKE_UP)
    }

    fun cancelRetryJob() {
        Log.i("DownloaderService", "cancelRetryJob")
        mJobScheduler?.cancel(DownloaderService.ID_JOB_UNFINISHED_DELAY)
    }

    /**
     * Unlike the other jobs, this one can run on metered networks.
     */
    fun scheduleMobileJob(delay: Long) {
        Log.i("DownloaderService", "scheduleMobileJob -> $delay")
        increaseJobScheduledCount("scheduleMobileJob[$delay]")
        mJobScheduler?.run {
            val builder = JobInfo.Builder(DownloaderService.ID_JOB_RETRY_MOBILE, serviceComponent)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setRequiresBatteryNotLow(true)
            }
            // A delay of 0 or less sets no latency, so scheduleMobileJob(0) can run as soon as any
            // network is up.
            if (delay > 0) {
                builder.setMinimumLatency(delay)
            }
            schedule(builder.build())
        }
    }

    fun cancelMobileJob() {
        Log.i("DownloaderService", "cancelMobileJob")
        mJobScheduler?.cancel(DownloaderService.ID_JOB_RETRY_MOBILE)
    }

    /**
     * Synchronized because get-then-put is not atomic even on ConcurrentHashMap: two threads both
     * reading 3 would each write 4 and lose a count.
     */
    @Synchronized
    private fun increaseJobScheduledCount(jobName: String) {
        var count = jobScheduledCountMap[jobName]
        // A missing key starts from zero, so the first call for a key stores 1.
        if (count == null) {
            count = 0
        }
        count++
        jobScheduledCountMap[jobName] = count
    }

    @Synchronized
    fun increaseCheckStopCount(reason: String) {
        var count = checkStopReasonMap[reason]
        if (count == null) {
            count = 0
        }
        count++
        checkStopReasonMap[reason] = count
    }

    @Synchronized
    fun increaseTaskStartCount(msg: String) {
        var count = taskStartCountMap[msg]
        if (count == null) {
            count = 0
        }
        count++
        taskStartCountMap[msg] = count
    }

    companion object {
        /**
         * Reading instance before initialize throws UninitializedPropertyAccessException.
         */
        private lateinit var sInstance: AgentJobScheduler

        @Synchronized
        fun initialize(context: Context) {
            // Calling initialize again replaces the singleton, which drops all counts gathered so
            // far.
            sInstance =
                AgentJobScheduler(context.applicationContext)
        }

        val instance: AgentJobScheduler
            get() = sInstance
    }
}
