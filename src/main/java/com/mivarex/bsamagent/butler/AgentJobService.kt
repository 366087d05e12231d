/*
 * Turns scheduled jobs into foreground starts of DownloaderService, each Intent carrying a "flag"
 * extra that names the action. onStartJob picks the helper by job id, and every helper builds the
 * same Intent with a different flag value. The job does no work of its own, so every path returns
 * false to mark it finished at once.
 */
package com.mivarex.bsamagent.butler

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.util.Log

import com.mivarex.bsamagent.butler.utils.ServiceAdapter

class AgentJobService : JobService() {

    companion object {
        const val TAG = "AgentJobService"
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        // While ButlerCenter.mInGaming is set, this run ends without starting anything.
        if (ButlerCenter.mInGaming){
            return false
        }

        // A null params skips dispatch but still ends the job.
        params?.let {
            Log.d(TAG, "StartJob---${params.jobId}")

            when (params.jobId) {
                DownloaderService.ID_JOB_WAITING_WIFI -> {
                    checkAndStartWaitingWiFiTasks()
                }
                DownloaderService.ID_JOB_UNFINISHED_WAKE_UP -> {
                    checkAndWakeupTasks()
                }
                DownloaderService.ID_JOB_RETRY_QUOTA_REFILL -> {
                    refillQuota()
                }
                DownloaderService.ID_JOB_UNFINISHED_DELAY -> {
                    checkAndStartDelayTasks()
                }
                DownloaderService.ID_JOB_RETRY_MOBILE -> {
                    checkAndRetryMobileTasks()
                }
                else -> {
                    // Unknown ids are only logged, and no service is started.
                    Log.i(TAG, "unsupported job id, ignore")
                }
            }

        }

        return false
    }

    /**
     * Returning false asks the scheduler not to reschedule a job that is stopped early.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        return false
    }

    private fun refillQuota() {
        Log.i(TAG, "refillQuota")
        // The five helpers differ only in the flag value, so a new job id needs a new branch above
        // and a new flag here.
        val serviceIntent = Intent(applicationContext, DownloaderService::class.java)
        serviceIntent.putExtra("flag", "refill_retry_quota")
        ServiceAdapter.startForegroundService(applicationContext, serviceIntent)
    }

    private fun checkAndWakeupTasks() {
        val serviceIntent = Intent(applicationContext, DownloaderService::class.java)
        serviceIntent.putExtra("flag", "wake_up_tasks")
        ServiceAdapter.startForegroundService(applicationContext, serviceIntent)
    }

    private fun checkAndStartWaitingWiFiTasks() {
        val serviceIntent = Intent(applicationContext, DownloaderService::class.java)
        serviceIntent.putExtra("flag", "start_waiting_wifi_tasks")
        ServiceAdapter.startForegroundService(applicationContext, serviceIntent)
    }

    private fun checkAndStartDelayTasks() {
        val serviceIntent = Intent(applicationContext, DownloaderService::class.java)
        serviceIntent.putExtra("flag", "start_delay_tasks")
        ServiceAdapter.startForegroundService(applicationContext, serviceIntent)
    }

    private fun checkAndRetryMobileTasks() {
        val serviceIntent = Intent(applicationContext, DownloaderService::class.java)
        serviceIntent.putExtra("flag", "retry_mobile")
        ServiceAdapter.startForegroundService(applicationContext, serviceIntent)
    }
}
