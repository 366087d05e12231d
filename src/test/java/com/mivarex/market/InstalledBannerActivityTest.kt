/*
 * Checks the "installed" banner. A package is installed with a launcher activity, and a banner row
 * dated now is stored. An activity is sent to the background and brought back, which must start
 * InstalledBannerActivity. The banner shows the app name and marks itself shown in the database.
 * Its launch button opens the package, and the banner finishes after the main looper advances 2 s.
 * waitFor polls between these steps, and offMain runs the database calls on another thread.
 */
package com.mivarex.market

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import com.mivarex.market.core.data.InstalledBanner
import com.mivarex.market.core.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * L8: an app installed today and not yet used gets the "installed" banner when the market comes back
 * to the foreground; its button opens the app and the banner is marked shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class InstalledBannerActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val pkg = "com.example.skyrace"

    /**
     * Each of up to 100 rounds idles the main looper, returns the first non-null result and sleeps
     * 50 ms. If no result comes in about 5 s, it throws an AssertionError that names the step.
     */
    private fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no $what in 5 s")
    }

    /** Room refuses the main thread. */
    private fun <T> offMain(block: () -> T): T {
        // join makes the thread's write to out visible here. The unchecked cast returns whatever
        // the block produced.
        var out: T? = null
        val t = Thread { out = block() }
        t.start()
        t.join()
        @Suppress("UNCHECKED_CAST")
        return out as T
    }

    @Test
    fun bannerOfTodaysInstall_showsAndOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        // A MAIN/LAUNCHER filter on an activity of the package gives the launch button something
        // to resolve.
        pm.addActivityIfNotPresent(android.content.ComponentName(pkg, "$pkg.Main"))
        pm.addIntentFilterForActivity(android.content.ComponentName(pkg, "$pkg.Main"),
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val dao = AppDatabase.getInstance(app).agentInstalledBannerDao()
        // install_time is the current time in milliseconds as a string, so the install counts as
        // today's.
        offMain { dao.insert(InstalledBanner("task-$pkg", "Sky Race", pkg, "", startupType = 1,
            install_time = System.currentTimeMillis().toString())) }

        // the market goes to the background and comes back: the banner is started over it
        val host = Robolectric.buildActivity(BsPreDownloadGameActivity::class.java).setup()
        // The pause and stop, then restart, start and resume, act out the market leaving the
        // foreground and coming back. The banner start is awaited after that.
        host.pause().stop()
        host.restart().start().resume()
        val started = waitFor("banner start") { shadowOf(app).nextStartedActivity }
        assertEquals(InstalledBannerActivity::class.java.name, started.component!!.className)

        val banner = Robolectric.buildActivity(InstalledBannerActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Sky Race", banner.findViewById<TextView>(R.id.tv_app_name).text.toString())
        // Waits until the query with 0 returns no rows, which the test takes as the banner marked
        // shown.
        waitFor("banner marked shown") { if (offMain { dao.queryBannerShowed(0) }.isEmpty()) true else null }

        banner.findViewById<TextView>(R.id.btn_launch).performClick()
        val opened = waitFor("app launch") { shadowOf(app).nextStartedActivity }
        // Accepts an intent that names the package either in its component or in its package
        // field.
        assertEquals(pkg, opened.component?.packageName ?: opened.`package`)
        // Advancing the looper 2 s runs work the banner has posted with a delay, after which it is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(banner.isFinishing)
    }
}
