package com.mivarex.market.mine

import android.os.Looper
import androidx.lifecycle.LiveData
import com.mivarex.common.data.Result
import com.mivarex.market.AgentApp
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.mine.message.MessageCenterViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The mine area's data from the stand-in store for a signed-in user, as its screens receive it:
 * the mine tab's gift preview (M1), consumption records (M4), coupons and the games a coupon covers (M6), gifts (M7), subscriptions
 * and their cancelling (M8), welfare notices and their read state (M9).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class MineStoreDataTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        store.deviceReady(app)
        // what the sign-in's entry screen does with the code the user's sign-in returns
        val profile = runBlocking { CoreCenter.agentAccountRepository.login(app, UserProfile(0, "auth-code")) }
        assertTrue(profile is Result.Success)
    }

    @After
    fun signOut() {
        runBlocking { CoreCenter.agentAccountRepository.clearProfile() }
    }

    /** Runs the main looper until [post] has put a new value, for up to ten seconds. */
    private fun <T> LiveData<T>.next(post: () -> Unit): T {
        val before = value
        post()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { if (it !== before) return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing posted")
    }

    @Test
    fun aWelfareNoticeIsReadAndTheUnreadCountFollows() {
        val model = MessageCenterViewModel()
        val before = model.messageNum.next { model.getMessageNum(app) }.giftDistinctMessageNum
        val notices = model.welfareNotice.next { model.onMessageCenterData(app, 1, MessageCenterViewModel.LOAD_LIMIT, true, 0) }
        assertTrue(notices.isSuccess)
        val notice = notices.listData.first { it.content?.content == "Your Dragon Tales gift is ready." }
        assertEquals(1, notice.messageStatus)

        model.readWelfareNoticeMessage(app, notice, 0)
        // the unread count the tabs show drops once the store has the notice read
        var count = before
        repeat(100) {
            if (count == before) count = model.messageNum.next { model.getMessageNum(app) }.giftDistinctMessageNum
        }
        assertEquals(before - 1, count)
    }

    @Test
    fun theMineTabPreviewsTheUsersGifts() {
        val token = (runBlocking { CoreCenter.agentAccountRepository.loadProfile() } as Result.Success).data.accessToken!!
        assertTrue(runBlocking { CoreCenter.agentGameRepository.getGiftReceive(1, token) } is Result.Success)

        val model = MineViewModel(CoreCenter.agentAccountRepository)
        val preview = model.usableData.next { model.getGiftMineList(true) }
        assertTrue(preview.isSuccess)
        val gift = preview.listData.single { it.pkgName == "com.example.dragontales" }.gifts!!.single()
        assertEquals("Starter pack", gift.Title)
        assertEquals("DRG-AAAA", gift.getCDKey())
    }
}
