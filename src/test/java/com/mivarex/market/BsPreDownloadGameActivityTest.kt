package com.mivarex.market

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.mivarex.market.core.util.SP_PRE_DOWNLOAD_SERVER_SWITCH
import com.mivarex.market.mine.AppSettingActivity
import com.mivarex.market.viewmodels.BsPreDownloadViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemProperties

/**
 * L10: the settings offer the pre-download page while the store's switch is on; the page lists the
 * games the store names, with the master switch and a switch per installed game.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class BsPreDownloadGameActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val game = "com.example.dragontales"

    @Test
    fun settingsOfferThePageOnlyWhileTheStoresSwitchIsOn() {
        val app = RuntimeEnvironment.getApplication()
        store.afterFirstRun(app)
        // a device whose game dock offers pre-download (its setting 31)
        ShadowSystemProperties.override("persist.gamedock.config.31", "1")
        val config = store.server.seed().getAsJsonObject("preDownloadConfig")

        // the store's switch on: the settings read it, the entry shows, and a tap opens the pre-download page
        val on = Robolectric.buildActivity(AppSettingActivity::class.java).setup().get()
        val entry = on.findViewById<View>(R.id.tv_pre_download_state)
        StartHost.await("the entry") { entry.isShown.takeIf { it } }
        entry.performClick()
        assertEquals(BsPreDownloadGameActivity::class.java.name, shadowOf(on).nextStartedActivity.component!!.className)

        // the store turns it off: the settings read it and show no entry
        config.addProperty("SwitchStatus", 0)
        try {
            val off = Robolectric.buildActivity(AppSettingActivity::class.java).setup().get()
            StartHost.await("the switch read off") { (!SPUtils.getInstance().getBoolean(SP_PRE_DOWNLOAD_SERVER_SWITCH)).takeIf { it } }
            assertFalse(off.findViewById<View>(R.id.tv_pre_download_state).isShown)
        } finally {
            config.addProperty("SwitchStatus", 1)
        }
    }

    @Test
    fun storeGamesListed_masterAndGameSwitches() {
        val app = RuntimeEnvironment.getApplication()
        StartHost.device(app)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = game
            applicationInfo = ApplicationInfo().apply { packageName = game }
        })
        // the settings page fetches the store's list before it shows the entry
        var fetched = false
        BsPreDownloadViewModel.PreDownloadDataManager.initDataFromNet { fetched = true }
        repeat(100) {
            if (!fetched) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        assertTrue(fetched)

        val activity = Robolectric.buildActivity(BsPreDownloadGameActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_pre_download_game_list)
        // master switch off at first: the game list is hidden
        assertEquals(View.GONE, list.visibility)

        activity.findViewById<ImageView>(R.id.switch_item_iv_switch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SPUtils.getInstance().getBoolean("SP_PRE_DOWNLOAD_TOTAL_STATE_"))
        assertEquals(View.VISIBLE, list.visibility)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("Dragon Tales", row.findViewById<TextView>(R.id.item_switch_tv_title).text.toString())
        assertTrue(BsPreDownloadViewModel.PreDownloadDataManager.gameMap[game]!!.checkIsOpen())

        // the game's own switch closes it and the change is kept
        row.findViewById<ImageView>(R.id.item_iv_pre_download_switch_item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(BsPreDownloadViewModel.PreDownloadDataManager.gameMap[game]!!.checkIsOpen())
        BsPreDownloadViewModel.PreDownloadDataManager.gameMap.clear()
        BsPreDownloadViewModel.PreDownloadDataManager.queryGamePreDownload(game)
        assertFalse(BsPreDownloadViewModel.PreDownloadDataManager.gameMap[game]!!.checkIsOpen())
    }
}
