package com.mivarex.market.core

import android.app.KeyguardManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.blankj.utilcode.util.SPUtils
import com.mivarex.market.AgentApp
import com.mivarex.bsamagent.butler.DownloaderService
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.market.core.data.SubscribeOnlineGame
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.util.ConstantUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mivarex.bsamagent.butler.injection.Injection as AgentInjection

/**
 * C2 and C3, from the app's start against the stand-in store: the idle-time auto update and the
 * push-driven downloads hand their tasks to the download agent.
 */
@RunWith(RobolectricTestRunner::class)
class AutoDownloadsTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerClassRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppStart.device(app)
        SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT, true) // the user accepted the terms
    }

    /** Runs one start of [service] and waits until its pass ends (it stops itself). */
    private fun <T : Service> runOnce(service: Class<T>, intent: Intent = Intent(app, service)) {
        val controller = Robolectric.buildService(service, intent).create().startCommand(0, 1)
        CoreStart.await { shadowOf(controller.get()).isStoppedBySelf.takeIf { it } }
    }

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
        val games = AppDatabase.getInstance(app).agentSubscribeOnlineGameDao()
        CoreStart.await {
            // rows as the push receiver stores them; the seed user is subscribed to starfleet only
            games.insert(onlineGame("com.example.starfleet", 10, coverInstall = 1))
            games.insert(onlineGame("com.example.skyrace", 2))
            true
        }

        runOnce(PushService::class.java, Intent(app, PushService::class.java).putExtra("flag", "subscribe_game_online"))

        val tasks = AgentInjection.provideAgentTaskDao(app)
        val starfleet = CoreStart.await { tasks.queryTask("com.example.starfleet") }
        assertEquals("subscribe_push" to 300, starfleet.from to starfleet.installType)
        assertNull(CoreStart.await { listOf(tasks.queryTask("com.example.skyrace")) }[0])
        assertTrue(CoreStart.await { games.queryAllSubscribeOnlineGame() }.isEmpty())
    }

    private fun onlineGame(pkg: String, versionCode: Int, coverInstall: Int = 0) = SubscribeOnlineGame(
        "msg-1", 0, pkg, pkg.substringAfterLast('.'), "", null, null, "30000", versionCode,
        "${store.server.baseUrl()}apk/$pkg-$versionCode.apk", false, 1, 0, coverInstall, 1
    )

    /** The battery level Android reports (its sticky battery broadcast). */
    private fun battery(level: Int) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
    )
}
