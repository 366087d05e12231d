/*
 * Schedules the core jobs on a bare Application, then reads the host's pending jobs back by id to
 * check their service, timing and persistence, that a second schedule adds no copies, and which
 * ids two cancel calls remove.
 */
package com.mivarex.market.core

import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * C5: the core jobs are scheduled with the host's JobScheduler under their ids, on CoreJobService,
 * and cancelled in the pairs the callers rely on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreJobSchedulerTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val jobs = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

    private fun pending() = jobs.allPendingJobs.associateBy { it.id }

    @Test
    fun jobsAreScheduledUnderTheirIdsAndCancelledInPairs() {
        CoreJobScheduler.initialize(app)
        val scheduler = CoreJobScheduler.instance
        scheduler.scheduleAutoUpdateCheckJob(app)
        scheduler.scheduleSubscribeGameOnlineJob(30_000L)
        scheduler.scheduleReportAppListJob()
        scheduler.scheduleAppsUpdateNoticeJob(app)
        CoreStart.await { pending()[102] }

        val byId = pending()
        // Four schedule calls yield five ids, so one of them schedules two jobs.
        assertEquals(setOf(100, 101, 102, 105, 106), byId.keys)
        byId.values.forEach { assertEquals(CoreJobService::class.java.name, it.service.className) }
        // Three hours: 3 × 3,600,000 = 10,800,000 ms.
        assertEquals(3 * 60 * 60 * 1000L, byId.getValue(100).intervalMillis)
        assertTrue(byId.getValue(100).isPersisted)
        assertEquals(30_000L, byId.getValue(105).minLatencyMillis)
        assertEquals(15 * 60 * 1000L, byId.getValue(106).minLatencyMillis)

        scheduler.scheduleAutoUpdateCheckJob(app)
        assertEquals("already scheduled jobs are kept", 5, pending().size)
        scheduler.cancelAutoUpdateCheckJob(app)
        scheduler.cancelAutoInstallSubscribedCheckJob(app)
        // Two cancels remove three ids: 100, 101 and 105.
        assertEquals(setOf(102, 106), pending().keys)
    }
}
