package com.mivarex.market.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import com.mivarex.market.mine.coupon.MyCouponActivity
import com.mivarex.market.mine.coupon.UseCouponToGameActivity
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
        UserProfileProvider.signOut()
        runBlocking { CoreCenter.agentAccountRepository.clearProfile() }
    }

    private fun mineTab(): View {
        val main = Robolectric.buildActivity(AppMainActivity::class.java, Intent(app, AppMainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.rb_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(app).nextStartedActivity != null) continue
        return main.supportFragmentManager.fragments.single { it is AppMineFragment }.requireView()
    }

    @Test
    fun signedIn_theServersUserAndMenu_theGiftAndCouponRowsAndEntries() {
        UserProfileProvider.signIn("Tester", "")
        assertTrue(runBlocking { CoreCenter.agentAccountRepository.login(app, UserProfile(0, "auth-code")) } is Result.Success)
        val token = (runBlocking { CoreCenter.agentAccountRepository.loadProfile() } as Result.Success).data.accessToken!!
        assertTrue(runBlocking { CoreCenter.agentGameRepository.getGiftReceive(2, token) } is Result.Success)
        assertTrue(runBlocking { CoreCenter.agentGameRepository.exchangeCoupon(token, "WELCOME10") } is Result.Success)
        val mine = mineTab()
        // the header's unread count sits after the word "Messages", not on it
        val count = StartHost.await("message count") { mine.rootView.findViewById<View>(R.id.text_message_num).takeIf { it.isShown } }
        assertTrue("the count is drawn on \"Messages\"", count.left >= (count.parent as ViewGroup).getChildAt(0).right)
        StartHost.await("user name") { mine.findViewById<TextView>(R.id.tv_nickname).text.toString().takeIf { it == "Tester" } }
        assertEquals("13800000000", mine.findViewById<TextView>(R.id.tv_phone).text.toString())
        // the menu floor (collection 75) from the server
        val menu = mine.findViewById<RecyclerView>(R.id.recycler)
        StartHost.await("menu") { menu.adapter?.itemCount?.takeIf { it == 1 } }

        // the gift row's copy button copies its code; the coupon row's button opens the coupon's games
        val copy = StartHost.await("gift row") { mine.findViewById<RecyclerView>(R.id.gift_recycler).getChildAt(0)?.findViewById<View>(R.id.tv_copyd) }
        StartHost.assertShown(copy, "Copy")
        copy.performClick()
        assertEquals("SKY-1111", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
        val use = StartHost.await("coupon row") { mine.findViewById<RecyclerView>(R.id.coupon_recycler).getChildAt(0)?.findViewById<View>(R.id.tv_receive) }
        StartHost.assertShown(use, "Use")
        StartHost.routeFrom(app)
        use.performClick()
        assertEquals(UseCouponToGameActivity::class.java.name, StartHost.await("coupon games") { shadowOf(app).nextStartedActivity }.component!!.className)

        for ((title, word, screen) in listOf(Triple(R.id.rl_mine_coupon_title, "My coupons", MyCouponActivity::class.java), Triple(R.id.rl_mine_gift_title, "My gifts", AppMineGiftActivity::class.java))) {
            StartHost.assertShown(mine.findViewById(title), word)
            mine.findViewById<View>(title).performClick()
            assertEquals(screen.name, StartHost.await(word) { shadowOf(app).nextStartedActivity }.component!!.className)
        }
    }

    @Test
    fun signedOut_theSignInEntry() {
        val mine = mineTab()
        assertEquals(app.getString(R.string.mine_login_tip), mine.findViewById<TextView>(R.id.tv_nickname).text.toString())
        StartHost.assertShown(mine.findViewById(R.id.rl_vip_privilege), "VIP privileges")
        StartHost.assertShown(mine.findViewById(R.id.avatar))
        mine.findViewById<View>(R.id.avatar).performClick()
        // the sign-in's dialog says what its OK does
        val dialog = StartHost.await("sign-in dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        StartHost.assertShown(dialog.findViewById(R.id.dialog_title), "Sign in with your account")
    }
}
