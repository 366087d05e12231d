package com.mivarex.market.mine.message

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.mivarex.common.data.Result
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.util.ConstantUtil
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

/**
 * M9: the message centre's two tabs with the server's unread counts, the server's comment reply in the second tab,
 * and reading it: the store has it read and the tab's count drops.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class MessageCenterScreenTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signedIn() {
        store.deviceReady(app)
        SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT, true)
        assertTrue(runBlocking { CoreCenter.agentAccountRepository.login(app, UserProfile(0, "auth-code")) } is Result.Success)
    }

    @After
    fun signOut() {
        runBlocking { CoreCenter.agentAccountRepository.clearProfile() }
    }

    @Test
    fun tabsShowTheServersCountsAndComments() {
        val centre = Robolectric.buildActivity(MessageCenterActivity::class.java, Intent(app, MessageCenterActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val remind = centre.supportFragmentManager.fragments.single { it is RemindFragment }
        // the server's unread reminders: a coupon, a gift notice and a subscription notice
        StartHost.await("remind count") {
            remind.requireView().findViewById<TextView>(R.id.message_no_read_num).text.toString().takeIf { it == "3 unread" }
        }

        centre.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val comments = centre.supportFragmentManager.fragments.single { it is CommentAndLikesFragment }.requireView()
        StartHost.await("comment count") {
            comments.findViewById<TextView>(R.id.message_no_read_num).text.toString().takeIf { it == "2 unread" }
        }
        // the server's one comment reply is listed
        val list = comments.findViewById<RecyclerView>(R.id.recycler)
        StartHost.await("comments listed") { list.adapter?.itemCount?.takeIf { it > 0 } }
        assertEquals(1, list.adapter!!.itemCount)

        val row = StartHost.await("comment row") { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.fcli_read).visibility)
        row.findViewById<View>(R.id.drag_item).performClick()
        StartHost.await("count after reading") {
            comments.findViewById<TextView>(R.id.message_no_read_num).text.toString().takeIf { it == "1 unread" }
        }
        val token = (runBlocking { CoreCenter.agentAccountRepository.loadProfile() } as Result.Success).data.accessToken!!
        val counts = runBlocking { CoreCenter.agentGameRepository.getMessageNum(token) } as Result.Success
        assertEquals(0, counts.data.appCommentMessageNum)
        assertEquals(1, counts.data.appLikeMessageNum)

        // the title bar leaves the rest of the screen to the pages; its back arrow closes the centre
        assertTrue(centre.findViewById<View>(R.id.view_pager).height > 0)
        val back = centre.findViewById<View>(R.id.image_back)
        StartHost.assertShown(back)
        back.performClick()
        assertTrue(centre.isFinishing)
    }

    @Test
    fun aWelfareNoticeReadBehindTheRemindersLowersTheirCount() {
        val centre = Robolectric.buildActivity(MessageCenterActivity::class.java, Intent(app, MessageCenterActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val remind = centre.get().supportFragmentManager.fragments.single { it is RemindFragment }.requireView()
        val count = { remind.findViewById<TextView>(R.id.message_no_read_num).text.toString() }
        StartHost.await("remind count") { count().takeIf { it == "3 unread" } }

        remind.findViewById<View>(R.id.welfare_notice).performClick()
        val notices = Robolectric.buildActivity(WelfareNoticeAndLikesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = notices.findViewById<RecyclerView>(R.id.recycler)
        // the welfare kinds only, newest first: the coupon notice, the gift notice
        val gift = StartHost.await("notices listed") { list.findViewHolderForAdapterPosition(1)?.itemView }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, gift.findViewById<View>(R.id.mci_read).visibility)
        gift.findViewById<View>(R.id.drag_item).performClick()
        assertEquals(AppMineGiftActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // the store has it read: the row's unread mark goes
        StartHost.await("notice read") {
            list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.mci_read)?.takeIf { it.visibility == View.GONE }
        }

        notices.finish()
        centre.pause().resume()
        StartHost.await("count after reading") { count().takeIf { it == "2 unread" } }
    }

    @Test
    fun theWelfareNoticesShowOnceWhenTheirScreenIsRecreated() {
        val notices = Robolectric.buildActivity(WelfareNoticeAndLikesActivity::class.java,
            Intent(app, WelfareNoticeAndLikesActivity::class.java).putExtra("pageType", 100)).setup()
        // a rotation: the fragment manager restores the notices' page
        notices.recreate()
        assertEquals(1, notices.get().supportFragmentManager.fragments.count { it is WelfareNoticeFragment })
        notices.pause().stop().destroy()
    }
}
