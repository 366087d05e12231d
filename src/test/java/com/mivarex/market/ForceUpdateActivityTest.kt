package com.mivarex.market

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.common.data.Result
import com.mivarex.market.core.AppManagerService
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.App
import com.mivarex.market.core.data.UpgradeApp
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog

/**
 * L7: a forced update of the store itself opens the force-update sheet over the main screen; the sheet
 * shows the update the store offers and "update now" hands it to the download agent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class ForceUpdateActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    @Test
    fun aForcedStoreUpdateOpensTheSheetOverTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        store.afterFirstRun(app)
        // the store marks its latest version forced
        val latest = store.server.seed().getAsJsonObject("store").getAsJsonArray("versions").last().asJsonObject
        latest.addProperty("forced", true)
        try {
            val main = Robolectric.buildActivity(AppMainActivity::class.java, Intent(app, AppMainActivity::class.java)).setup().get()
            // the update check the launcher starts, run as the host runs a started service
            Robolectric.buildService(AppManagerService::class.java, Intent(app, AppManagerService::class.java)).create().startCommand(0, 1)
            val sheet = StartHost.await("the force-update sheet") { shadowOf(main).nextStartedActivityForResult }
            assertEquals(ForceUpdateActivity::class.java.name, sheet.intent.component!!.className)
            val offered = sheet.intent.getBundleExtra("updateSelfBundle")!!.getParcelable<UpgradeApp>("updateSelf")!!
            assertEquals(listOf(app.packageName, 2, true), listOf(offered.pkgName, offered.versionCode, offered.isForceUpdate))
        } finally {
            latest.addProperty("forced", false)
        }
    }

    @Test
    fun updateNow_startsTheUpdateDownload() {
        val pkg = "com.example.skyrace"
        StartHost.device(RuntimeEnvironment.getApplication())
        // the update check's answer for version 1 installed
        val result = runBlocking { CoreCenter.agentGameRepository.checkAppSelfUpdate(arrayListOf(App(pkg, 1))) }
        val upgrade: UpgradeApp = (result as Result.Success).data.single()

        // started as DownloadManagerFragment starts it
        val intent = Intent("com.mivarex.market.action.forceupdate").apply {
            setClass(RuntimeEnvironment.getApplication(), ForceUpdateActivity::class.java)
            putExtra("updateSelfBundle", Bundle().apply { putParcelable("updateSelf", upgrade) })
        }
        Robolectric.buildActivity(ForceUpdateActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals("1.1.0", sheet.findViewById<TextView>(R.id.tv_version)!!.text.toString())
        assertEquals("Two new tracks", sheet.findViewById<TextView>(R.id.tv_detail)!!.text.toString())
        assertTrue(sheet.findViewById<TextView>(R.id.tv_size)!!.text.toString().endsWith("MB"))

        sheet.findViewById<View>(R.id.update_now)!!.performClick()
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.lin_button)!!.visibility)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.download_status)!!.visibility)
        // the agent's download service is asked to take the update's task
        var start: Intent? = null
        repeat(100) {
            if (start == null) {
                shadowOf(Looper.getMainLooper()).idle()
                start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
                    ?.takeIf { it.getStringExtra("flag") == "auto" }
                Thread.sleep(50)
            }
        }
        val task = start!!.getParcelableExtra<Task>("task")!!
        assertEquals(pkg, task.pkgName)
        assertEquals(upgrade.downloadUrl, task.downURL)
        assertEquals(upgrade.apkHash, task.apkHash)
    }
}
