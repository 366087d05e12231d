/*
 * Checks that game management lists the server's upgrades for installed packages, that ignoring
 * one removes it, and that the update-record screen then lists it. Each test starts from a ready
 * device, with the statement flag stored and a package installed at version 1. Robolectric records
 * a started service without running it, so the test builds AppManagerService from the recorded
 * intent itself. names reads the name text of each row the list has laid out.
 */
package com.mivarex.market.mine

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.AppManagerService
import com.mivarex.market.core.CoreStart
import com.mivarex.market.core.util.ConstantUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * M5: game management lists the server's upgrade for an installed older app; ignoring it moves it to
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
        store.deviceReady(app)
        SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT, true)
        // Version 1 is what the test expects the server's upgrade for this package to exceed.
        CoreStart.install(app, "com.example.skyrace", 1)
    }

    private fun RecyclerView.names(): List<String> {
        // A measure and layout pass turns the adapter's rows into child views; childCount and
        // getChildAt see only those, so rows that don't fit would be missed.
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    @Test
    fun anUpgradeIsListedAndIgnored() {
        val manage = Robolectric.buildActivity(GameManageActivity::class.java, Intent(app, GameManageActivity::class.java)).setup().get()
        // the update check the screen starts (Robolectric only records a started service)
        val check = shadowOf(manage).nextStartedService
        assertEquals(AppManagerService::class.java.name, check.component!!.className)
        // The service gets the screen's own intent, so it runs the same check; startCommand is
        // called with flags 0 and start id 1.
        Robolectric.buildService(AppManagerService::class.java, check).create().startCommand(0, 1)

        val list = manage.findViewById<RecyclerView>(R.id.recycler)
        StartHost.await("upgrade listed") { list.names().takeIf { "Sky Race" in it } }
        // the store's own package (installed here too) has an upgrade on the server as well
        assertEquals(listOf("App Store", "Sky Race"), list.names())

        // Child 1 is Sky Race, as the ordered assertion above fixes, so this clicks its ignore
        // button.
        list.getChildAt(1).findViewById<TextView>(R.id.ignore).performClick()
        StartHost.await("ignored one gone") { list.names().takeIf { it == listOf("App Store") } }

        manage.findViewById<TextView>(R.id.text_ignore_app).performClick()
        val records = shadowOf(manage).nextStartedActivity
        assertEquals(GameUpdateRecordActivity::class.java.name, records.component!!.className)
        // Built from the recorded intent so any extras the screen put on it reach the record
        // activity.
        val ignored = Robolectric.buildActivity(GameUpdateRecordActivity::class.java, records).setup().get()
        val ignoredList = ignored.findViewById<RecyclerView>(R.id.recycler)
        StartHost.await("ignored listed") { ignoredList.names().takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Sky Race"), ignoredList.names())
        // Drains the work still posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
