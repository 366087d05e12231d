package com.mivarex.market.home

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** L4: the Tencent gift page lists the store's gifts; a signed-in user claims one and copies its code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class TencentGiftActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun signOut() {
        runBlocking { CoreCenter.agentAccountRepository.clearProfile() }
    }

    private fun viewWithText(root: View, text: String): View? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun giftsListed_claimShowsTheCode_copyFillsTheClipboard() {
        store.deviceReady(app)
        // what the sign-in's entry screen does with the code the user's sign-in returns
        runBlocking { CoreCenter.agentAccountRepository.login(app, UserProfile(0, "auth-code")) }
        val activity = Robolectric.buildActivity(TencentGiftActivity::class.java).setup().get()
        val root = activity.window.decorView
        StartHost.await("gift rows") { viewWithText(root, "Hint bundle") }
        viewWithText(root, "Puzzle Land")!!

        // a claim the store refuses: the sheet gives the store's reason
        store.server.answerNext("v2/tgz/gift/receive", "201", null)
        viewWithText(root, activity.getString(R.string.gift_receive))!!.performClick()
        val refused = StartHost.await("refusal dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("answer given by the test", refused.findViewById<TextView>(R.id.receive_fail_content).text.toString())
        refused.dismiss()

        val receive = StartHost.await("gift row again") { viewWithText(root, activity.getString(R.string.gift_receive)) }
        StartHost.assertShown(receive, activity.getString(R.string.gift_receive))
        receive.performClick()
        val dialog = StartHost.await("claim dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("PZL-01", dialog.findViewById<TextView>(R.id.tv_redemption_code).text.toString())
        dialog.findViewById<View>(R.id.tv_copy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("PZL-01", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // the store keeps the claim: the reloaded row's gift carries the user's code
        val adapter = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler).adapter
        StartHost.await("claimed gift") {
            (adapter as TencentGiftActivity.TencentGiftAdapter).mGift[0].gifts[0].cdkey.takeIf { it == "PZL-01" }
        }

        // a gift the user holds: its button copies the held code, with no new claim
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, ""))
        val query = StartHost.await("held gift's button") { viewWithText(root, activity.getString(R.string.gift_query)) }
        StartHost.assertShown(query, activity.getString(R.string.gift_query))
        query.performClick()
        assertEquals("PZL-01", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun noGiftsShowsTheEmptyState() {
        store.deviceReady(app)
        runBlocking { CoreCenter.agentAccountRepository.login(app, UserProfile(0, "auth-code")) }
        store.server.answerNext("v2/tgz/gift/list", "0", JsonParser().parse("""{"games": [], "tgz_token": "tgz-1"}"""))
        val activity = Robolectric.buildActivity(TencentGiftActivity::class.java).setup().get()
        StartHost.await("the empty state") { activity.findViewById<TextView>(R.id.empty_text)?.takeIf { it.isShown } }
        assertEquals(activity.getString(R.string.empty_gift), activity.findViewById<TextView>(R.id.empty_text).text)
    }
}
