/*
 * Drives the main screen's mine tab under Robolectric, once with a signed-in profile and once
 * without, against one store server shared by the whole class. Before each test the store is
 * brought to its post-first-run state and the account app's profile provider is registered. After
 * each test the sign-in is dropped on both sides, so neither test depends on the other's order.
 * mineTab builds the main activity, switches to the tab and empties the record of started
 * activities before handing back the fragment's view. The tests then wait on that view for the
 * server's text and counts.
 */
package com.mivarex.market.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.bsaccount.sdk.comm.UserProfileProvider
import com.mivarex.common.data.Result
import com.mivarex.market.AgentApp
import com.mivarex.market.AppMainActivity
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.mine.gift.AppMineGiftActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog

/** M1: the main screen's mine tab with the account app on the device, signed in to the store and not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class AppMineFragmentTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun accountAppInstalled() {
        store.afterFirstRun(app)
        // the host has the account app, whose provider answers the profile query
        Robolectric.setupContentProvider(UserProfileProvider::class.java, UserProfileProvider.AUTHORITY)
    }

    @After
    fun signOut() {
        // Both the provider and the repository are signed out; without the second line a profile
        // left by the signed-in test would make the signed-out test see a user name instead of the
        // login tip.
        UserProfileProvider.signOut()
        runBlocking { CoreCenter.agentAccountRepository.clearProfile() }
    }

    private fun mineTab(): View {
        val main = Robolectric.buildActivity(AppMainActivity::class.java, Intent(app, AppMainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.rb_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity pops one entry per call, so this loop empties the queue; later reads
        // then see only what the test's own clicks start.
        while (shadowOf(app).nextStartedActivity != null) continue
        // single fails if the fragment manager holds no AppMineFragment or more than one.
        return main.supportFragmentManager.fragments.single { it is AppMineFragment }.requireView()
    }

    @Test
    fun signedIn_theServersUserAndMenu_theGiftEntryOpensTheGifts() {
        UserProfileProvider.signIn("Tester", "")
        // The provider is signed in first and the repository login must succeed before the tab is
        // built, so the tab finds a profile when it loads.
        assertTrue(runBlocking { CoreCenter.agentAccountRepository.login(app, UserProfile(0, "auth-code")) } is Result.Success)
        val mine = mineTab()
        StartHost.await("user name") { mine.findViewById<TextView>(R.id.tv_nickname).text.toString().takeIf { it == "Tester" } }
        // The phone is read only after the name has arrived, so the profile is already bound by
        // then.
        assertEquals("13800000000", mine.findViewById<TextView>(R.id.tv_phone).text.toString())
        // the menu floor (collection 75) from the server
        val menu = mine.findViewById<RecyclerView>(R.id.recycler)
        StartHost.await("menu") { menu.adapter?.itemCount?.takeIf { it == 1 } }

        mine.findViewById<View>(R.id.rl_mine_gift_title).performClick()
        // The queue was emptied in mineTab, so the first started activity is the one the gift
        // entry opened.
        val started = StartHost.await("gift screen") { shadowOf(app).nextStartedActivity }
        assertEquals(AppMineGiftActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun signedOut_theSignInEntry() {
        val mine = mineTab()
        assertEquals(app.getString(R.string.mine_login_tip), mine.findViewById<TextView>(R.id.tv_nickname).text.toString())
        // With no profile, a click on the avatar is expected to show a dialog; the await takes the
        // latest dialog only while it is showing.
        mine.findViewById<View>(R.id.avatar).performClick()
        // the sign-in's dialog
        StartHost.await("sign-in dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    }
}
