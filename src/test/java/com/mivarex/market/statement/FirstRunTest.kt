package com.mivarex.market.statement

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.mivarex.bsamagent.butler.DownloaderService
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.market.AgentApp
import com.mivarex.market.AppMainActivity
import com.mivarex.market.NecessaryInstallActivity
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.AppManagerService
import com.mivarex.market.core.util.ConstantUtil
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
import org.robolectric.annotation.Config

/**
 * S2: the first run from the launcher: the terms (quit / continue), then the must-have apps and games from the
 * server (pick, install all, next page, into the main screen), whose picks are queued for download.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class FirstRunTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() = store.deviceReady(app)

    @Test
    fun terms_quitLeaves_continueStoresTheChoicesAndOpensTheMustHaveApps() {
        val quitting = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertTrue(quitting.findViewById<TextView>(R.id.tv_statement).text.isNotEmpty())
        // the quit and the auto-update choice say what they are
        val quit = quitting.findViewById<TextView>(R.id.tv_quit)
        assertEquals(app.getString(R.string.label_cancel), quit.text)
        assertEquals(app.getString(R.string.row_auto_update), quitting.findViewById<TextView>(R.id.autoUpdateCheckBox).text)
        quit.performClick()
        assertTrue(quitting.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean(ConstantUtil.IS_NEED_STATEMENT))

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        launcher.findViewById<View>(R.id.autoUpdateCheckBox).performClick() // the user ticks auto update, not auto sign-in
        launcher.findViewById<View>(R.id.tv_continue).performClick()
        assertTrue(SPUtils.getInstance().getBoolean(ConstantUtil.IS_NEED_STATEMENT))
        assertTrue(SPUtils.getInstance().getBoolean("sp_wlan_on"))
        assertFalse(SPUtils.getInstance().getBoolean("sp_auto_login_no", true))
        assertEquals(AppManagerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(NecessaryInstallActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun mustHaveApps_pickInstallAllNext_queuesThePickAndOpensMain() {
        SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT, true)
        val activity = Robolectric.buildActivity(NecessaryInstallActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        // the server's must-have apps (collection 59), one tile each
        val grid = StartHost.await {
            (list.getChildAt(0)?.findViewById<RecyclerView>(R.id.recycler_view))?.takeIf { it.childCount == 4 }
        }
        assertTrue(texts(list).contains("Quick Notes"))
        val allInstall = activity.findViewById<TextView>(R.id.tv_all_install)
        StartHost.await { allInstall.text.takeIf { it == app.getString(R.string.next_step) } }
        // the first page offers its skip in words
        val skip = activity.findViewById<TextView>(R.id.text_jump_over)
        assertTrue(skip.isShown)
        assertEquals(app.getString(R.string.label_skip), skip.text)
        // skip above the list, the list above next: none drawn over another
        val (skipBox, listBox, nextBox) = listOf(skip, list, allInstall).map { StartHost.box(it) }
        assertTrue(skipBox.bottom <= listBox.top && listBox.bottom <= nextBox.top)

        val pick = grid.getChildAt(0).findViewById<View>(R.id.frame_group)
        StartHost.assertShown(pick, "Quick Notes")
        pick.performClick() // the user picks Quick Notes
        StartHost.await { allInstall.text.takeIf { it == app.getString(R.string.install_all_chose_num, 1) } }
        StartHost.assertShown(allInstall, app.getString(R.string.install_all_chose_num, 1))
        allInstall.performClick() // install all, on to the games
        assertEquals(app.getString(R.string.into_homepage), skip.text)
        StartHost.assertShown(skip, app.getString(R.string.into_homepage))
        assertTrue(StartHost.box(skip).bottom <= StartHost.box(list).top)
        skip.performClick() // no game picked: into the main screen
        assertEquals(AppMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(SPUtils.getInstance().getBoolean("run_necessary_install"))

        // a few seconds later the picked app is handed to the downloader, and only it
        val start: Intent = StartHost.await {
            generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == DownloaderService::class.java.name }
        }
        assertEquals("com.example.quicknotes", start.getParcelableExtra<Task>("task")!!.pkgName)
    }

    @Test
    fun mustHaveApps_retryAfterOnlyTheAppsFailed_listsTheGamesOnce() {
        SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT, true)
        store.server.answerNext("v4/home/resource/59/", "500", null) // the apps fail once, the games arrive
        val activity = Robolectric.buildActivity(NecessaryInstallActivity::class.java).setup().get()
        StartHost.await("the games") { activity.itemsGame.takeIf { it.isNotEmpty() } }
        StartHost.await("the error state") { activity.findViewById<View>(R.id.retry_button)?.takeIf { it.isShown } }.performClick()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        StartHost.await("the apps") { list.getChildAt(0)?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount == 4 } }
        Thread.sleep(500) // time for any second answer to the games
        activity.findViewById<View>(R.id.text_jump_over).performClick() // skip: on to the games
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, list.adapter!!.itemCount)
    }
}
