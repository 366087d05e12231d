package com.mivarex.market.core

import android.app.KeyguardManager
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.blankj.utilcode.util.SPUtils
import com.mivarex.common.data.Result
import com.mivarex.common.util.CALENDAR_DIALOG_AGREE
import com.mivarex.market.AgentApp
import com.mivarex.market.StartHost
import com.mivarex.bsamagent.butler.DownloaderService
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.market.core.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.mivarex.bsamagent.butler.injection.Injection as AgentInjection

/**
 * C2 and C3, from the app's start against the stand-in store: the idle-time auto update and the
 * push-driven downloads hand their tasks to the download agent.
 */
@RunWith(RobolectricTestRunner::class)
class AutoDownloadsTest : AppStartTest() {

    @Before
    fun termsAccepted() = AppStart.acceptTerms()

    private fun autoDownloadOf(pkg: String): Task =
        AppStart.awaitServiceStart(app) {
            it.component?.className == DownloaderService::class.java.name && it.getStringExtra("flag") == "auto" &&
                it.getParcelableExtra<Task>("task")?.pkgName == pkg
        }.getParcelableExtra("task")!!

    private fun autoDownloads(): List<Task> = generateSequence { shadowOf(app).nextStartedService }
        .filter { it.getStringExtra("flag") == "auto" }.mapNotNull { it.getParcelableExtra<Task>("task") }.toList()

    /** C2: the offered updates are stored at once, but downloaded only while the device is locked (idle). */
    @Test
    fun idleCheckUpdatesOnlyWhileTheDeviceIsLocked() {
        CoreStart.install(app, "com.example.skyrace", 1)
        val keyguard = app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

        runOnce(AppManagerOtherUpdateService::class.java)
        val dao = AppDatabase.getInstance(app).agentUpgradeAppDao()
        assertEquals(2, CoreStart.await { dao.queryUpgradeApp("com.example.skyrace") }.versionCode)
        assertTrue("in use: nothing downloaded", autoDownloads().isEmpty())

        shadowOf(keyguard).setKeyguardLocked(true)
        runOnce(AppManagerOtherUpdateService::class.java)
        val task = autoDownloadOf("com.example.skyrace")
        assertEquals("auto_update" to "2", task.from to task.versionCode)
        assertEquals(3, task.startupType)
    }

    /** C2: an update the store marks for charging is downloaded by the idle check only while the phone charges. */
    @Test
    fun idleCheckUpdatesAChargingOnlyAppOnlyWhileCharging() {
        val music = store.server.seedApp("com.example.musicbox")
        music.getAsJsonArray("versions").last().asJsonObject.addProperty("charging", 1)
        CoreStart.install(app, "com.example.musicbox", 2)
        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(true)
        val battery = shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)

        battery.setIsCharging(false)
        runOnce(AppManagerOtherUpdateService::class.java)
        assertEquals(1, CoreStart.await { AppDatabase.getInstance(app).agentUpgradeAppDao().queryUpgradeApp("com.example.musicbox") }.isCharging)
        assertTrue("not charging: not downloaded", autoDownloads().none { it.pkgName == "com.example.musicbox" })

        battery.setIsCharging(true)
        runOnce(AppManagerOtherUpdateService::class.java)
        assertEquals("3", autoDownloadOf("com.example.musicbox").versionCode)
    }

    /** C2: the self-update check fetches the store's own newer version (battery at 40 or more, not in use). */
    @Test
    fun selfUpdateFetchesTheStoresNewVersion() {
        battery(80)
        runOnce(AppManagerSelfUpdateService::class.java)
        val task = autoDownloadOf(app.packageName)
        assertEquals("market_auto_update" to "2", task.from to task.versionCode)
        assertTrue(AgentApp.coreDownloadManager.needUpgrade(app.packageName))
    }

    /** C3: a download push starts the pushed app when the battery is above the push's minimum. */
    @Test
    fun downloadPushStartsTheAppAboveTheBatteryMinimum() {
        AppStart.signIn(app)
        val content = """{"PkgName":"com.example.farmlife","AppName":"Farm Life","AppIcon":"${store.server.baseUrl()}icon/farmlife.png",
            "AppType":1,"VersionCode":4,"Size":"30000","RequireMinBattery":30,
            "DownloadURL":"${store.server.baseUrl()}apk/com.example.farmlife-4.apk"}"""
        val push = Intent(app, PushService::class.java).putExtra("isAPPDownload", true).putExtra("content", content)

        battery(25)
        runOnce(PushService::class.java, push)
        assertTrue("battery below the minimum: nothing downloaded", autoDownloads().isEmpty())

        battery(80)
        runOnce(PushService::class.java, push)
        val task = autoDownloadOf("com.example.farmlife")
        assertEquals("push_download" to 10, task.from to task.startupType)
    }

    /**
     * C3: the online-subscribed-game job downloads the games the store still has the user subscribed
     * to, and drops the records of the others. An installed game marked for cover install is taken as
     * an update when the offered version code is the greater number (10 over 9).
     */
    @Test
    fun onlineGameJobDownloadsOnlyStillSubscribedGames() {
        AppStart.signIn(app)
        CoreStart.install(app, "com.example.starfleet", 9)
        // the seed user is subscribed to starfleet only
        runOnlineGameJob(onlineGame("com.example.starfleet", 10, coverInstall = 1), onlineGame("com.example.skyrace", 2))

        val tasks = AgentInjection.provideAgentTaskDao(app)
        val starfleet = CoreStart.await { tasks.queryTask("com.example.starfleet") }
        assertEquals("subscribe_push" to 300, starfleet.from to starfleet.installType)
        assertNull(CoreStart.await { listOf(tasks.queryTask("com.example.skyrace")) }[0])
        assertTrue(CoreStart.await { AppDatabase.getInstance(app).agentSubscribeOnlineGameDao().queryAllSubscribeOnlineGame() }.isEmpty())
    }

    /**
     * C3: the subscription patrol (job 103, run as Android runs the due job) downloads the games the
     * store returns for it, the user's subscribed games that are online (Dragon Tales, version 6).
     */
    @Test
    fun subscriptionPatrolJobDownloadsTheStoresGames() {
        val token = AppStart.signIn(app)
        SPUtils.getInstance().put(CALENDAR_DIALOG_AGREE, true) // the calendar reminder was agreed to before
        AgentApp.coreDownloadManager.startSubscribe(app, "com.example.dragontales")
        StartHost.await("subscribed at the server") {
            runBlocking { CoreCenter.agentGameRepository.checkMySubscribe("com.example.dragontales", token) as? Result.Success }
                ?.data?.takeIf { it }
        }
        battery(80)
        val due = JobParameters(null, null, CoreJobService.ID_JOB_ONLINE_SUBSCRIBE_APP_ACTIVE_DOWNLOAD, null, null, null, 0,
            false, false, false, null, null, null)
        Robolectric.buildService(CoreJobService::class.java).create().get().onStartJob(due)

        val task = StartHost.startedTask(app, "com.example.dragontales")
        assertEquals("subscribe_patrol" to "6", task.from to task.versionCode)
    }

    /** The battery level Android reports (its sticky battery broadcast). */
    private fun battery(level: Int) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
    )
}
