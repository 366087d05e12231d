package com.mivarex.bsamagent.butler

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.injection.Injection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A3: the scheduled retries (jobs 0, 1, 4, 5, 8) and the retry rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class JobsTest : AgentTestBase() {
    private val jobs get() = h.app.getSystemService(JobScheduler::class.java)

    @Before
    fun mobileDataOff() {
        SPUtils.getInstance().put("sp_data_on", false)
    }

    @After
    fun notInGame() {
        ButlerCenter.mInGaming = false
    }

    @Test
    fun eachJobIdStartsItsServiceCommand() {
        val service = Robolectric.buildService(AgentJobService::class.java).create().get()
        val expected = mapOf(0 to "start_waiting_wifi_tasks", 1 to "wake_up_tasks", 4 to "refill_retry_quota",
            5 to "start_delay_tasks", 8 to "retry_mobile")
        for ((id, flag) in expected) {
            assertFalse(service.onStartJob(params(id)))
            assertEquals(flag, h.nextServiceStart().getStringExtra("flag"))
        }
        ButlerCenter.mInGaming = true
        service.onStartJob(params(0))
        assertNull(shadowOf(h.app).nextStartedService)
    }

    /** Failed tasks are retried after a delay that grows with the failure count. */
    @Test
    fun failureCountChoosesTheRetryJob() {
        val failed = h.task("com.example.retry", "http://127.0.0.1:1/r.apk").apply { finished = -4 }
        h.manager().activeTaskMap[failed.pkgName] = failed
        h.manager().checkStopService("test")
        h.waitFor("retry job") { jobs.getPendingJob(DownloaderService.ID_JOB_UNFINISHED_DELAY) != null }
        assertEquals(30_000L, jobs.getPendingJob(DownloaderService.ID_JOB_UNFINISHED_DELAY).minLatencyMillis)
    }

    /** With mobile data allowed, a task failed many times is retried on mobile data after its delay. */
    @Test
    fun mobileDataRetryWaitsTheFailureDelay() {
        SPUtils.getInstance().put("sp_data_on", true)
        val failed = h.task("com.example.retry", "http://127.0.0.1:1/r.apk").apply { finished = -12 }
        h.manager().activeTaskMap[failed.pkgName] = failed
        h.manager().checkStopService("test")
        h.waitFor("mobile job") { jobs.getPendingJob(DownloaderService.ID_JOB_RETRY_MOBILE)?.minLatencyMillis == 600_000L }
    }

    /** On Wi-Fi, tasks waiting for it start again unless their retries are used up for good. */
    @Test
    fun wifiJobRestartsWaitingTasksWithinTheRetryCap() {
        val waiting = h.task("com.example.wait", "http://127.0.0.1:1/w.apk").apply { finished = -3; waitWiFi = 1 }
        val dead = h.task("com.example.dead", "http://127.0.0.1:1/d.apk").apply { finished = -16; waitWiFi = 1 }
        h.manager().activeTaskMap[waiting.pkgName] = waiting
        h.manager().activeTaskMap[dead.pkgName] = dead
        h.app.startService(Intent(h.app, DownloaderService::class.java).putExtra("flag", "start_waiting_wifi_tasks"))
        h.waitFor("waiting task started") { h.statuses.any { it.first == waiting.pkgName && it.second is APPStatus.Waiting } }
        assertEquals(0, waiting.waitWiFi)
        assertEquals(1, dead.waitWiFi)
        assertFalse(h.statuses.any { it.first == dead.pkgName })
    }

    /** The daily refill gives exhausted tasks their retries back and saves them. */
    @Test
    fun quotaRefillResetsExhaustedTasksAndSavesThem() {
        val exhausted = h.task("com.example.tired", "http://127.0.0.1:1/t.apk").apply { finished = -15 }
        val never = h.task("com.example.never", "http://127.0.0.1:1/n.apk").apply { finished = -16 }
        h.manager().activeTaskMap[exhausted.pkgName] = exhausted
        h.manager().activeTaskMap[never.pkgName] = never
        h.app.startService(Intent(h.app, DownloaderService::class.java).putExtra("flag", "refill_retry_quota"))
        val dao = Injection.provideAgentTaskDao(h.app)
        h.waitFor("refill saved") { h.offMain { dao.queryTask(exhausted.pkgName) } != null }
        assertEquals(0L, exhausted.finished)
        assertEquals(0L, h.offMain { dao.queryTask(exhausted.pkgName) }!!.finished)
        assertEquals(-16L, h.offMain { dao.queryTask(never.pkgName) }!!.finished)
        // refilled tasks are due at once: the wake-up job is scheduled
        h.waitFor("wake-up job") { jobs.getPendingJob(DownloaderService.ID_JOB_UNFINISHED_WAKE_UP) != null }
    }

    /**
     * After a restart, the wake-up job (id 1) takes up a download the last run finished but did not
     * install: the finished file is passed on without being fetched again.
     */
    @Test
    fun wakeUpJobTakesUpADownloadLeftByTheLastRun() {
        val task = h.task("com.example.game", h.serve("game.apk", h.apkBytes()))
        h.download(task)
        val lastRun = h
        val requests = lastRun.ranges.size

        h = AgentHarness() // the app starts again; the agent reloads its tasks from its database
        h.waitFor("tasks reloaded") { h.manager().activeTaskMap[task.pkgName] != null }
        val service = Robolectric.buildService(AgentJobService::class.java).create().get()
        service.onStartJob(params(DownloaderService.ID_JOB_UNFINISHED_WAKE_UP))
        h.waitFor("download taken up") { task.pkgName in h.completed }
        assertEquals(requests, lastRun.ranges.size)
        lastRun.close()
    }

    private fun params(id: Int) =
        JobParameters(null, null, id, null, null, null, 0, false, false, false, null, null, null)
}
