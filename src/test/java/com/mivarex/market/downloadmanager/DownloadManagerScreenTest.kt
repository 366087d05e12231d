package com.mivarex.market.downloadmanager

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.bsamagent.butler.DownloaderService
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * L6: a download started as the screens start one (CoreDownloadManager, the agent on the system
 * DownloadManager that AgentApp picks) is listed with its state; the row button pauses and resumes
 * it, pause all / resume all act on it, delete removes it; the server's recommendations show below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class DownloadManagerScreenTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
        private const val PKG = "com.example.farmlife"
    }

    private val app = RuntimeEnvironment.getApplication()
    private val host by lazy { shadowOf(app.getSystemService(DownloadManager::class.java)) }
    private var service: ServiceController<DownloaderService>? = null
    private var startId = 0
    private var lastAction = 0L

    @Before
    fun afterFirstRun() {
        AppStart.device(app)
        AppStart.acceptTerms()
        // Android numbers the DownloadManager's rows from 1 (the agent takes id 0 for "none"); Robolectric from 0
        ReflectionHelpers.setStaticField(ShadowDownloadManager::class.java, "queueCounter", 0L)
    }

    /** Android runs the agent's service for each start the app asks for; Robolectric only records them. */
    private fun <T> await(what: String, done: () -> T?): T = StartHost.await(what) {
        generateSequence { shadowOf(app).nextStartedService }
            .filter { it.component?.className == DownloaderService::class.java.name }
            .forEach { intent ->
                val s = service ?: Robolectric.buildService(DownloaderService::class.java, intent).create().also { service = it }
                s.withIntent(intent).startCommand(0, ++startId)
            }
        done()
    }

    /** The system DownloadManager's row of the task moves to [status] (what the host does by itself). */
    private fun hostRow(status: Int) {
        shadowOf(host.getRequest(agentTask()!!.taskId)).status = status
    }

    private fun agentTask(): Task? = AgentApp.agentDownloadManager.activeTaskMap[PKG]

    private fun RecyclerView.row(): View? {
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_name).text == "Farm Life" }
    }

    private fun RecyclerView.state(): String? = row()?.findViewById<TextView>(R.id.tv_status)?.takeIf { it.isShown }?.text?.toString()

    /** Waits out the screen's and the agent's one-second guards against repeated taps. */
    private fun nextTap() {
        StartHost.await("a second since the last action") { (System.currentTimeMillis() - lastAction > 1100).takeIf { it } }
        lastAction = System.currentTimeMillis()
    }

    @Test
    fun aDownloadIsListedPausedResumedAndDeleted() {
        val url = "${store.server.baseUrl()}apk/$PKG-4.apk"
        AgentApp.coreDownloadManager.autoHandleDownload(
            Task(PKG, "Farm Life", "", url, -1, 0, "detail", "click", null, "4", "30000"), null, null)
        lastAction = System.currentTimeMillis()
        val enqueued = await("enqueued") { agentTask()?.takeIf { it.taskId > 0 } }
        val request = shadowOf(host.getRequest(enqueued.taskId))
        assertEquals(url, request.uri.toString())
        // a click needs Wi-Fi unless the settings allow mobile data; the downloader clears "stopped by hand"
        assertEquals(1, enqueued.requireWiFi)
        assertFalse(request.allowedOverMetered)
        assertEquals(0, enqueued.manualStop)
        hostRow(DownloadManager.STATUS_PENDING)

        val screen = Robolectric.buildActivity(DownloadManagerActivity::class.java, Intent(app, DownloadManagerActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.unique_recycler)
        val waiting = app.getString(R.string.waiting)
        val paused = app.getString(R.string.download_status_paused)
        await("task listed") { list.state()?.takeIf { it == waiting } }

        // the row button: a waiting task is paused by hand, then resumed
        nextTap()
        list.row()!!.findViewById<View>(R.id.button_status).performClick()
        await("paused") { list.state()?.takeIf { it == paused } }
        assertEquals(1, agentTask()!!.manualStop)
        hostRow(DownloadManager.STATUS_PAUSED)
        nextTap()
        list.row()!!.findViewById<View>(R.id.button_status).performClick()
        await("resumed") { list.state()?.takeIf { it == waiting && agentTask()!!.manualStop == 0 } }
        hostRow(DownloadManager.STATUS_PENDING)

        // pause all, then resume all (the button is enabled again 1.5 s after a tap)
        val all = screen.findViewById<TextView>(R.id.tv_operation_all)
        all.performClick()
        await("all paused") { list.state()?.takeIf { it == paused && agentTask()!!.manualStop == 1 } }
        hostRow(DownloadManager.STATUS_PAUSED)
        nextTap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        all.performClick()
        await("all resumed") { list.state()?.takeIf { it == waiting && agentTask()!!.manualStop == 0 } }

        // delete, confirmed in the dialog: the task leaves the agent, the host and the list
        list.row()!!.findViewById<View>(R.id.image_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_confirm).performClick()
        await("deleted") { (list.row() == null && agentTask() == null).takeIf { it } }
        assertEquals(0, host.requestCount)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.layout_no_downloading).visibility)

        // the recommendations below: the server's download-manager floor
        val below = screen.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        await("recommendations") { texts(below.requireView()).takeIf { it.containsAll(listOf("Puzzle Land", "Star Fleet")) } }
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }
}
