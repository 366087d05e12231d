package com.mivarex.market.downloadmanager

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.bsamagent.butler.DownloaderService
import com.mivarex.bsamagent.butler.InstallApkActivity
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.market.AgentApp
import com.mivarex.market.AppMainActivity
import com.mivarex.market.InstalledBannerActivity
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.adapter.DownloadStatusAdapter
import com.mivarex.market.core.AppStart
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.DownloadStatusInfo
import com.mivarex.market.home.CollectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import java.util.Vector

/**
 * L6: a download started as the screens start one (CoreDownloadManager, the agent on the system
 * DownloadManager that AgentApp picks) is listed with its state; the row button pauses and resumes
 * it, pause all / resume all act on it, delete removes it; the server's recommendations show below.
 * A game whose download the feed starts then installs through InstallApkActivity, leaves the list, opens
 * from the feed's button, and its installed banner shows when the store comes back to the front.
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
        // with more than one test here, ARouter (the installed banner's route) may keep an earlier test's app
        StartHost.routeFrom(app)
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

    private fun agentTask(pkg: String = PKG): Task? = AgentApp.agentDownloadManager.activeTaskMap[pkg]

    private fun RecyclerView.row(name: String = "Farm Life"): View? {
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_name).text == name }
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

        val screenCtl = Robolectric.buildActivity(DownloadManagerActivity::class.java, Intent(app, DownloadManagerActivity::class.java)).setup()
        val screen = screenCtl.get()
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
        val goHome = screen.findViewById<View>(R.id.tv_gohomepage)
        StartHost.assertShown(goHome, app.getString(R.string.into_homepage))
        goHome.performClick()
        assertEquals(AppMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // the recommendations below: the server's download-manager floor
        val below = screen.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        await("recommendations") { texts(below.requireView()).takeIf { it.containsAll(listOf("Puzzle Land", "Star Fleet")) } }

        // to its end: a game from the feed downloads and installs through InstallApkActivity (the host's installer
        // answers); its row leaves the list, the feed's button opens it, the store back in front shows its banner
        val game = "com.example.dragontales"
        val feed = Robolectric.buildActivity(CollectionActivity::class.java, Intent(app, CollectionActivity::class.java)
            .putExtra(CommonIntentConstant.TITLE, "Featured").putExtra(CommonIntentConstant.COLLECTION_ID, 39)).setup()
        screenCtl.pause().stop()
        val button = await("feed row") { feedButton(feed.get().window.decorView) }
        nextTap()
        button.performClick()
        val task = await("enqueued") { agentTask(game)?.takeIf { it.taskId > 0 } }
        feed.pause()
        screenCtl.restart().resume()
        feed.stop()
        await("task listed") { list.row("Dragon Tales") }

        StartHost.downloadCompletes(app, task.taskId)
        val started = await("installer") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == InstallApkActivity::class.java.name }
        }
        StartHost.installerInstalls(app, started, game, 6)
        await("installed task off the list") { (list.row("Dragon Tales") == null).takeIf { it } }
        val back = screen.findViewById<View>(R.id.image_back)
        StartHost.assertShown(back)
        back.performClick()
        assertTrue(screen.isFinishing)

        screenCtl.pause()
        feed.restart().resume()
        screenCtl.stop().destroy()
        val open = await("open offered") { feedButton(feed.get().window.decorView)?.takeIf { (it as TextView).text.toString() == app.getString(R.string.app_open) } }
        nextTap()
        open.performClick()
        val launched = await("game started") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.packageName == game } }
        assertEquals(game, launched.component!!.packageName)

        // the game in front, then the store again
        feed.pause().stop().restart().resume()
        val banner = await("banner") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == InstalledBannerActivity::class.java.name } }
        val shown = Robolectric.buildActivity(InstalledBannerActivity::class.java, banner).setup().get()
        assertEquals("Dragon Tales", shown.findViewById<TextView>(R.id.tv_app_name).text.toString())
    }

    @Test
    fun anInstalledRowDoesNotKeepTheSpeedOfTheRowBoundBefore() {
        val task = Task(PKG, "Farm Life", "", "", -1, 0, "detail", "click", null, "4", "30000")
        val rows = Vector(listOf(DownloadStatusInfo(task, APPStatus.Downloading(PKG, 10, 100, "1 MB/s"))))
        val adapter = DownloadStatusAdapter(rows, object : DownloadStatusAdapter.ClickListener {
            override fun onDelete(position: Int) {}
            override fun onButtonClick(position: Int) {}
        }, params = AnalyticsExposureClickEntity("download_manager"))
        val holder = adapter.createViewHolder(FrameLayout(ContextThemeWrapper(app, R.style.AppTheme)), 0)
        adapter.bindViewHolder(holder, 0)
        // the same row, recycled for a task that is now installed
        rows[0] = DownloadStatusInfo(task, APPStatus.Updated(PKG, 0))
        adapter.bindViewHolder(holder, 0)
        assertEquals(app.getString(R.string.installed), holder.itemView.findViewById<TextView>(R.id.tv_status).text.toString())
    }

    /** A new intent to the open screen (a notice's tap) is the one the screen reads: its title shows. */
    @Test
    fun aNewIntentShowsItsTitle() {
        val screenCtl = Robolectric.buildActivity(DownloadManagerActivity::class.java, Intent(app, DownloadManagerActivity::class.java)).setup()
        screenCtl.newIntent(Intent(app, DownloadManagerActivity::class.java).putExtra(CommonIntentConstant.TITLE, "Updates"))
        assertEquals("Updates", screenCtl.get().findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text.toString())
        screenCtl.pause().stop().destroy()
    }

    /** The screen lays itself out again on a new intent; its content (the list, or the note that none runs) shows in it. */
    @Test
    fun aNewIntentShowsTheContentInTheNewLayout() {
        val screenCtl = Robolectric.buildActivity(DownloadManagerActivity::class.java, Intent(app, DownloadManagerActivity::class.java)).setup()
        screenCtl.newIntent(Intent(app, DownloadManagerActivity::class.java))
        val screen = screenCtl.get()
        await("content shown") {
            listOf(R.id.unique_recycler_rl, R.id.layout_no_downloading).mapNotNull { screen.findViewById<View>(it) }.firstOrNull { it.isShown }
        }
        screenCtl.pause().stop().destroy()
    }

    /** The download button of the feed's row that shows Dragon Tales. */
    private fun feedButton(view: View): View? = when {
        view is TextView && view.isShown && view.text.toString() == "Dragon Tales" ->
            generateSequence(view.parent as? View) { it.parent as? View }.firstNotNullOfOrNull { it.findViewById<View>(R.id.button) }
        view is android.view.ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { feedButton(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }
}
