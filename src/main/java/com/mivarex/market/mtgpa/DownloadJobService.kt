/*
 * Schedules a background job that triggers a game-version check through MTGPAManager.
 * startJobService reads a configured delay, builds the job's constraints and schedules it once per
 * process, until stopJobService cancels it and clears the cached scheduler. When the job runs,
 * onStartJob fires the check and finishes at once.
 */
package com.mivarex.market.mtgpa

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.util.Log
import com.mivarex.hostapi.utils.HostOpen
import com.mivarex.market.core.data.evetbus.EventBusCheckGameVersionBean
import java.util.concurrent.TimeUnit

class DownloadJobService : JobService() {
    companion object{
        var ID_JOB_DOWNLOAD = 1001
        /**
         * The cached scheduler also acts as a started flag: while it is non-null, startJobService
         * returns without scheduling again.
         */
        private var jobScheduler:JobScheduler? = null
        private const val TAG = "DownloadJobService"
        private const val TIME_DELAY = 15*60*1000
        fun startJobService(context: Context){
            if(jobScheduler != null){
                return
            }
            jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            //fall back to one hour when the configured delay can't be read
            val delayTime = try {
                HostOpen.getValueByAttributeName(context, "wait_start_job_service","3600000",false).toLong()
            }catch (e:Exception){
                e.printStackTrace()
                (60*60*1000).toLong()
            }
            Log.d(TAG, "startJobService: delayTime:$delayTime")
            val componentName = ComponentName(context, DownloadJobService::class.java)
            val builder = JobInfo.Builder(ID_JOB_DOWNLOAD,componentName)
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            builder.setRequiresBatteryNotLow(true)
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
            builder.setRequiresStorageNotLow(true)
            // Example: the default of 3600000 ms is at least TIME_DELAY (900000 ms), so the job
            // repeats hourly and survives reboots; a delay of 600000 ms instead runs once after
            // ten minutes.
            if(delayTime >= TIME_DELAY){
                builder.setPeriodic(3600000L)
                builder.setPersisted(true)
            }else{
                builder.setMinimumLatency(TimeUnit.MILLISECONDS.toMillis(delayTime))
                builder.setOverrideDeadline(TimeUnit.MILLISECONDS.toMillis(delayTime))
                builder.setBackoffCriteria(delayTime, JobInfo.BACKOFF_POLICY_LINEAR)
            }
            jobScheduler?.schedule(builder.build())

        }

        fun stopJobService(context: Context){
            Log.d(TAG, "stopJobService: ${jobScheduler != null}")
            // Falls back to the system service so the cancel still works if startJobService never
            // ran in this process.
            val scheduler = jobScheduler ?: context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.cancel(ID_JOB_DOWNLOAD)
            jobScheduler = null
        }
    }

    override fun onStopJob(params: JobParameters): Boolean {
        return false
    }

    override fun onStartJob(params: JobParameters): Boolean {
        if(params.jobId == ID_JOB_DOWNLOAD){
            MTGPAManager.triggerCheckGameVersion(EventBusCheckGameVersionBean(2))
        }
        // Returning false tells the system the work is already done, since the check is only
        // triggered here.
        return false
    }
}
