package com.mivarex.market.core

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.blankj.utilcode.util.EncryptUtils
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.market.core.analytics.generateKey
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.bsamagent.butler.injection.Injection as AgentInjection
import com.mivarex.bsamagent.butler.InstallResult
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.base.IDownloadTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * C6: download and install results as the agent hands them to core (the ProcessMonitor and the task
 * listener AgentApp attached): reports to the store, notifications, and the notification click.
 */
@RunWith(RobolectricTestRunner::class)
class InstallResultsTest : AppStartTest() {

    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val pkg = "com.example.dragontales"
    private val task = Task(pkg, "Dragon Tales", "", "http://127.0.0.1/apk", -1, 0, "detail", "click", null, "6", "30000")

    private fun result(t: Task, status: Int) = InstallResult(status, t.pkgName, t.pkgName, t, t.pkgName, 1, null, null, "")

    private fun storeRecords(kind: String, count: Int, pkg: String = this.pkg) =
        CoreStart.await { store.server.records(kind).filter { it.toString().contains(pkg) }.takeIf { it.size >= count } }

    /** A success is reported as installed; of the throttled failures, one a minute is reported per package. */
    @Test
    fun installResultsAreReportedToTheStore() {
        val monitor = ButlerCenter.processMonitor!!
        // the agent reports from its own threads (Room refuses the main thread)
        val finish = { t: Task, status: Int -> CoreStart.await { monitor.onInstallFinish(t, result(t, status), false); true } }
        finish(task, 0)
        val installed = storeRecords("download", 1).single()
        assertEquals(5, installed.getAsJsonObject("body").get("DownloadStatus").asInt)

        finish(task, -104)
        finish(task, -104)
        finish(task, -102)
        // another package's failure, reported after those
        val other = Task("com.example.farmlife", "Farm Life", "", "http://127.0.0.1/apk", -1, 0, "detail", "click", null, "4", "30000")
        finish(other, -104)
        storeRecords("appFail", 1, other.pkgName)
        val failed = storeRecords("appFail", 1)
        assertEquals(1, failed.size)
        assertEquals(-104, failed[0].getAsJsonObject("body").get("errCode").asInt)
        // -102 (not reported) tells the user through a notification under the package's tag
        assertNotNull(shadowOf(notifications).getNotification(EncryptUtils.encryptMD5ToString(pkg), 1))
    }

    /**
     * A subscribed game fetched by the online-game job, once installed, gets its message in the
     * message centre, its installed banner and a success notification whose click opens it.
     */
    @Test
    fun installedSubscribedGameGetsItsMessageBannerAndNotification() {
        AppStart.signIn(app)
        AppStart.acceptTerms()
        runOnlineGameJob(onlineGame("com.example.starfleet", 2, appType = 0))
        val fetched = CoreStart.await { AgentInjection.provideAgentTaskDao(app).queryTask("com.example.starfleet") }

        CoreStart.install(app, fetched.pkgName, 2) // what the package installer did
        CoreStart.await { ButlerCenter.processMonitor!!.onInstallFinish(fetched, result(fetched, 0), false); true }
        val db = AppDatabase.getInstance(app)
        CoreStart.await { db.localMessageInfoDao().selectNumForPkg(fetched.pkgName).takeIf { it == 1 } }
        assertEquals(fetched.pkgName, CoreStart.await { db.agentInstalledBannerDao().queryInstalledBanner(generateKey(fetched)) }.pkgName)
        val click = shadowOf(notifications).allNotifications.mapNotNull { it.contentIntent?.let { pi -> shadowOf(pi).savedIntent } }
            .single { it.component?.className == NotificationClickReceiver::class.java.name }
        assertEquals(fetched.pkgName, click.getStringExtra("packageName"))
    }

    /** Progress shows in the ongoing notification; a click on a result notification opens the app. */
    @Test
    fun progressIsNotifiedAndAClickOpensTheApp() {
        val running = object : IDownloadTask {
            override val task = this@InstallResultsTest.task
        }
        TaskListenerImpl(app).onTaskRunning(running, 512, 2048, "1 MB/s")
        val progress = shadowOf(shadowOf(notifications).allNotifications.single())
        assertTrue(progress.contentText.toString().contains("25%"))

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg)
        shadowOf(app.packageManager).addResolveInfoForIntent(launch, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.MainActivity" }
        })
        app.sendBroadcast(Intent(app, NotificationClickReceiver::class.java).putExtra("packageName", pkg).putExtra("from", "detail"))
        ShadowLooper.idleMainLooper()
        assertEquals(ComponentName(pkg, "$pkg.MainActivity"), shadowOf(app).nextStartedActivity.component)
    }
}
