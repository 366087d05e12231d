/*
 * Drives AgentApp.coreDownloadManager through three cases: subscribe and cancel, checked both at
 * the listeners and at the store's own subscription query; an ignored upgrade, which leaves the
 * pending list and is flagged in the database; and a download asked for with no active network.
 * Every wait polls through CoreStart.await instead of sleeping a fixed time.
 */
package com.mivarex.market.core

import android.content.Context
import android.net.ConnectivityManager
import com.blankj.utilcode.util.SPUtils
import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.common.data.Result
import com.mivarex.common.util.CALENDAR_DIALOG_AGREE
import com.mivarex.market.AgentApp
import com.mivarex.market.core.data.App
import com.mivarex.market.core.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * C8: the screens' download API (CoreDownloadManager, as AgentApp made it) against the stand-in store:
 * subscribe/cancel, ignoring an upgrade, and a download asked for while offline.
 */
@RunWith(RobolectricTestRunner::class)
class CoreDownloadManagerTest : AppStartTest() {

    /**
     * A getter, so each use reads whatever AgentApp.coreDownloadManager holds at that moment
     * rather than a value captured when the test object was built.
     */
    private val manager get() = AgentApp.coreDownloadManager

    @Test
    fun subscribeAndCancelReachTheStoreAndTheListeners() {
        val token = AppStart.signIn(app)
        SPUtils.getInstance().put(CALENDAR_DIALOG_AGREE, true) // the calendar reminder was agreed to before
        // Listeners may add from another thread while the test reads, and a copy-on-write list can
        // be read during such adds without a concurrent-modification failure.
        val statuses = CopyOnWriteArrayList<APPStatus>()
        manager.addOnStatusChangedListener(object : OnStatusChangedListener {
            override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
                statuses.add(status)
            }

            override fun onAppTaskStatusChanged(status: TaskStatus) {}
        })
        // Asks the store afresh on each call; the cast fails the test if the repository answers
        // with an error instead of a result.
        val subscribed = { runBlocking { (CoreCenter.agentGameRepository.checkMySubscribe("com.example.puzzleland", token) as Result.Success).data } }

        manager.startSubscribe(app, "com.example.puzzleland")
        // the subscribe toast is shown on the main thread before the listeners hear of it
        AppStart.awaitMain("subscribed") { statuses.filterIsInstance<APPStatus.Subscribe>().firstOrNull() }
        assertTrue(subscribed())

        manager.cancelSubscribe(app, "com.example.puzzleland")
        // takeIf turns false into null, so await keeps polling until the store no longer reports
        // the subscription.
        CoreStart.await { (!subscribed()).takeIf { it } }
    }

    @Test
    fun anIgnoredUpgradeLeavesThePendingList() {
        val offered = runBlocking { (CoreCenter.agentGameRepository.checkUpdate(arrayListOf(App("com.example.skyrace", 1),
            App("com.example.musicbox", 2))) as Result.Success).data }
        CoreStart.await { AppDatabase.getInstance(app).agentUpgradeAppDao().insertAll(offered); true }
        // Loads the offered rows, keyed by package name, into the manager; needUpgrade then finds
        // skyrace among them.
        manager.resetUpdateApps(HashMap(offered.associateBy { it.pkgName }))
        assertTrue(manager.needUpgrade("com.example.skyrace"))

        manager.ignoreAppUpgrade(app, "com.example.skyrace")
        // Polls until the filtered list shrinks to one entry: two offered, minus the ignored
        // skyrace, leaves musicbox.
        val pending = CoreStart.await {
            runBlocking { manager.getUpdateAppsFilterNoIgnore(app) }?.takeIf { it.size == 1 }
        }
        assertEquals("com.example.musicbox", pending[0].pkgName)
        assertEquals(1, CoreStart.await { AppDatabase.getInstance(app).agentUpgradeAppDao().queryUpgradeApp("com.example.skyrace") }.ignore)
    }

    /** Offline, a download is not handed to the agent; the user is told the network is down. */
    @Test
    fun offlineDownloadIsNotSubmitted() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        val task = Task("com.example.farmlife", "Farm Life", "", "${store.server.baseUrl()}apk/com.example.farmlife-4.apk",
            -1, 0, "detail", "click", null, "4", "30000")

        manager.autoHandleDownload(task, null, null)
        assertEquals(app.getString(R.string.market_network_error_tips), AppStart.awaitToast())
        // Drains the started services up to the first null; none of them may carry a task extra.
        assertNull(generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.hasExtra("task") })
    }
}
