package com.mivarex.market.mine

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.mivarex.bsamagent.butler.DownloaderService
import com.mivarex.bsamagent.butler.InstallApkActivity
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.AppManagerService
import com.mivarex.market.core.AppStart
import com.mivarex.market.core.CoreStart
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.promoter.UpdateManageFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.URL

/**
 * M5: game management lists the server's upgrades for installed older apps; one is updated (downloaded by the
 * host, installed through InstallApkActivity) and shows in the update record, ignoring another moves it to
 * the ignored tab of the update records.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class GameManageScreenTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun afterFirstRun() {
        AppStart.device(app)
        SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT, true)
        CoreStart.install(app, "com.example.skyrace", 1)
        // Farm Life 3 from the store's APK: its update may come as a patch onto the installed file
        val farm = File(app.filesDir, "farmlife-3.apk").apply { writeBytes(URL("${store.server.baseUrl()}apk/com.example.farmlife-3.apk").readBytes()) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.farmlife"; versionName = "3.0"; versionCode = 3
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.farmlife"; sourceDir = farm.path }
        })
        // Android numbers the DownloadManager's rows from 1 (the agent takes id 0 for "none"); Robolectric from 0
        ReflectionHelpers.setStaticField(ShadowDownloadManager::class.java, "queueCounter", 0L)
    }

    /** Android runs the agent's service for each start the app asks for; Robolectric only records them. */
    private fun <T> awaitAgent(what: String, done: () -> T?): T = StartHost.await(what) {
        generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == DownloaderService::class.java.name }
            .forEach { agent = (agent ?: Robolectric.buildService(DownloaderService::class.java, it).create()).withIntent(it).startCommand(0, ++startId) }
        done()
    }

    private var agent: ServiceController<DownloaderService>? = null
    private var startId = 0

    private fun RecyclerView.row(name: String): View = (0 until childCount).map { getChildAt(it) }
        .single { it.findViewById<TextView>(R.id.tv_name).text.toString() == name }

    private fun RecyclerView.names(): List<String> {
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    @Test
    fun upgradesAreListedUpdatedAndIgnored() {
        val manage = Robolectric.buildActivity(GameManageActivity::class.java, Intent(app, GameManageActivity::class.java)).setup().get()
        // the update check the screen starts (Robolectric only records a started service)
        val check = shadowOf(manage).nextStartedService
        assertEquals(AppManagerService::class.java.name, check.component!!.className)
        Robolectric.buildService(AppManagerService::class.java, check).create().startCommand(0, 1)

        val list = manage.findViewById<RecyclerView>(R.id.recycler)
        StartHost.await("upgrades listed") { list.names().takeIf { "Sky Race" in it && "Farm Life" in it } }
        // the store's own package (installed here too) has an upgrade on the server as well
        assertEquals(listOf("App Store", "Farm Life", "Sky Race"), list.names().sorted())

        StartHost.assertShown(manage.findViewById(R.id.tv_one_click_update), "Update all")
        // the row's button says "Update", then shows the state of the download it started
        val farmAt = manage.supportFragmentManager.fragments.filterIsInstance<UpdateManageFragment>().single().getPosition("com.example.farmlife")
        val farmUpdate = { list.scrollToPosition(farmAt); shadowOf(Looper.getMainLooper()).idle(); list.row("Farm Life").findViewById<TextView>(R.id.btn_install) }
        StartHost.assertShown(farmUpdate(), "Update")
        farmUpdate().performClick()
        val task = awaitAgent("update enqueued") { AgentApp.agentDownloadManager.activeTaskMap["com.example.farmlife"]?.takeIf { it.taskId > 0 } }
        StartHost.await("button follows the download") { farmUpdate().text.toString().takeIf { it.isNotBlank() && it != "Update" } }
        StartHost.assertShown(farmUpdate())
        StartHost.downloadCompletes(app, task.taskId)
        val installer = awaitAgent("installer") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == InstallApkActivity::class.java.name }
        }
        StartHost.installerInstalls(app, installer, "com.example.farmlife", 4)
        awaitAgent("updated one gone") { list.names().takeIf { "Farm Life" !in it } }

        list.row("Sky Race").findViewById<TextView>(R.id.ignore).performClick()
        StartHost.await("ignored one gone") { list.names().takeIf { it == listOf("App Store") } }

        StartHost.assertShown(manage.findViewById(R.id.text_ignore_app), "Ignored apps")
        manage.findViewById<TextView>(R.id.text_ignore_app).performClick()
        val records = shadowOf(manage).nextStartedActivity
        assertEquals(GameUpdateRecordActivity::class.java.name, records.component!!.className)
        val ignored = Robolectric.buildActivity(GameUpdateRecordActivity::class.java, records).setup().get()
        val ignoredList = ignored.findViewById<RecyclerView>(R.id.recycler)
        StartHost.await("ignored listed") { ignoredList.names().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Sky Race"), ignoredList.names())

        StartHost.assertShown(manage.findViewById(R.id.text_update_record), "Update records")
        manage.findViewById<TextView>(R.id.text_update_record).performClick()
        val updated = Robolectric.buildActivity(GameUpdateRecordActivity::class.java, shadowOf(manage).nextStartedActivity).setup().get()
        val updatedList = updated.findViewById<RecyclerView>(R.id.recycler)
        StartHost.await("update recorded") { updatedList.names().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Farm Life"), updatedList.names())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
