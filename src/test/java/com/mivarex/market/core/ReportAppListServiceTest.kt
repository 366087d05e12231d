package com.mivarex.market.core

import android.content.Intent
import com.mivarex.market.core.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * C4: the installed-apps report reaches the store and becomes the baseline for the next one; a
 * second report within 15 minutes is not sent.
 */
@RunWith(RobolectricTestRunner::class)
class ReportAppListServiceTest : AppStartTest() {

    @Before
    fun termsAccepted() = AppStart.acceptTerms()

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

        val sent = store.server.records("installApps")
        assertEquals(1, sent.size)
        val reported = sent[0].getAsJsonObject("body").getAsJsonArray("Pkgnames").map { it.asString }
        assertTrue(reported.containsAll(pkgs))
        val stored = CoreStart.await { AppDatabase.getInstance(app).installedThirdAppDao().queryAllInstalledThirdApps() }
        assertTrue(stored.map { it.packageName }.containsAll(pkgs))

        (7..13).forEach { CoreStart.install(app, "com.example.user$it", 1) }
        report()
        assertEquals("within 15 minutes nothing more is sent", 1, store.server.records("installApps").size)
    }
}
