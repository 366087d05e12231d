package com.mivarex.market.core

import android.app.Application
import android.content.Intent
import com.mivarex.market.core.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * C4: the installed-apps report reaches the store and becomes the baseline for the next one; a
 * second report within 15 minutes is not sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportAppListServiceTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    @get:Rule
    val core = CoreServerRule()

    /** What the host does for a start of this IntentService: onHandleIntent on a worker thread. */
    private fun report() {
        val intent = Intent(app, ReportAppListService::class.java)
        val service = Robolectric.buildService(ReportAppListService::class.java, intent).create().get()
        val handle = ReportAppListService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
        handle.isAccessible = true
        CoreStart.await { handle.invoke(service, intent); true }
    }

    @Test
    fun installedAppsAreReportedOnceAndStoredAsTheBaseline() {
        val pkgs = (1..6).map { "com.example.user$it" }
        pkgs.forEach { CoreStart.install(app, it, 1) }

        report()

        val sent = core.server.records("installApps")
        assertEquals(1, sent.size)
        val reported = sent[0].getAsJsonObject("body").getAsJsonArray("Pkgnames").map { it.asString }
        assertTrue(reported.containsAll(pkgs))
        val stored = CoreStart.await { AppDatabase.getInstance(app).installedThirdAppDao().queryAllInstalledThirdApps() }
        assertTrue(stored.map { it.packageName }.containsAll(pkgs))

        (7..13).forEach { CoreStart.install(app, "com.example.user$it", 1) }
        report()
        assertEquals("within 15 minutes nothing more is sent", 1, core.server.records("installApps").size)
    }
}
