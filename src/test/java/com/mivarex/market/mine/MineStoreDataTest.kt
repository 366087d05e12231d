package com.mivarex.market.mine

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import com.mivarex.common.data.Result
import com.mivarex.market.AgentApp
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.mine.coupon.MyCouponViewModel
import com.mivarex.market.mine.message.MessageCenterViewModel
import com.mivarex.market.mine.gift.MineGiftViewModel
import com.mivarex.market.mine.subscribe.MineSubscribeViewModel
import com.liulishuo.okdownload.OkDownloadProvider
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
    private val noCancel = object : CoreCenter.Companion.CancelListener {
        override fun cancel() {}
    }

    @Before
    fun signIn() {
        // a device has an Android id; the store's requests carry it (core reads it from both tables)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // the provider OkDownload's library manifest declares (the app's manifest does not merge it yet)
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "${app.packageName}.com.liulishuo.okdownload")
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
    fun couponTabsAnExchangedCouponAndTheGamesItCovers() {
        val model = MyCouponViewModel()
        val available = model.dataAvailableCoupon.next { model.onRefreshData(app, 1, true, cancelListener = noCancel) }
        assertTrue(available.isSuccess && available.isEmpty)
        assertEquals(listOf("3 off Sky Race"), model.dataUsedCoupon.next { model.onRefreshData(app, 3, true, cancelListener = noCancel) }.listData.map { it.couponTitle })
        assertEquals(listOf("Spring sale"), model.dataExpiredCoupon.next { model.onRefreshData(app, 4, true, cancelListener = noCancel) }.listData.map { it.couponTitle })

        // the exchange code field: the coupon comes back under simpleData, the name the available tab appends
        val exchanged = model.simpleCoupon.next { model.clickExchange(app, " WELCOME10 ") }
        assertTrue(exchanged.isSuccess)
        assertEquals(2, exchanged.simpleData!!.id)
        assertEquals(listOf("10% off any game"), model.dataAvailableCoupon.next { model.onRefreshData(app, 1, true, cancelListener = noCancel) }.listData.map { it.couponTitle })

        // the games it covers: the coupon card, then the games (none installed here), then the next page
        val games = model.canUseCouponGame.next { model.onRefreshGame(app, 2, noCancel) }
        assertTrue(games.isSuccess && games.isRefresh && games.hasMore)
        assertEquals("10% off any game", games.moreData!!.Coupon.couponTitle)
        assertEquals(4, games.moreData!!.NotInstallGames.size)
        val more = model.canUseCouponGame.next { model.onLoadMoreCanUseCouponGameList(app, 2, 4) }
        assertTrue(more.isSuccess && !more.isRefresh && !more.hasMore)
    }

    @Test
    fun aReceivedGiftIsListedWithItsCode() {
        val token = (runBlocking { CoreCenter.agentAccountRepository.loadProfile() } as Result.Success).data.accessToken!!
        // received on the game's page
        assertTrue(runBlocking { CoreCenter.agentGameRepository.getGiftReceive(2, token) } is Result.Success)

        val model = MineGiftViewModel()
        val usable = model.usableData.next { model.onDownloadData(app, MineGiftViewModel.CATEGORY_USABLE, MineGiftViewModel.LOAD_LIMIT, true, noCancel) }
        assertTrue(usable.isSuccess && usable.isRefresh)
        val gift = usable.listData.single { it.pkgName == "com.example.skyrace" }.gifts!!.single()
        assertEquals("Glider skin", gift.Title)
        assertEquals("SKY-1111", gift.getCDKey())
        // each gift carries its game's package name
        assertEquals("com.example.skyrace", gift.pkgName)
    }

    @Test
    fun aSubscriptionIsListedAndCancelled() {
        val model = MineSubscribeViewModel()
        val listed = model.noOnlineData.next { model.onDownloadData(app, model.CATEGORY_SUBSCRIBE, model.LOAD_LIMIT, true, 0, noCancel) }
        assertTrue(listed.isSuccess)
        val game = listed.listData.single()
        assertEquals("Star Fleet", game.appName)
        assertTrue(game.isSubscribe())

        model.subscribeChangeState.next { model.cancelSubscribe(app, 0, "com.example.starfleet") }
        val after = model.noOnlineData.next { model.onDownloadData(app, model.CATEGORY_SUBSCRIBE, model.LOAD_LIMIT, true, 0, noCancel) }
        assertTrue(after.isSuccess && after.isEmpty)
    }

    @Test
    fun consumptionRecordsAndTheirNextPage() {
        val model = ConsumptionViewModel()
        val first = model.onLineData.next { model.onDownloadData(app, model.LOAD_LIMIT, true, 0, noCancel) }
        assertTrue(first.isSuccess && first.isRefresh)
        assertEquals(listOf("NO202401020002", "NO202401010001"), first.listData.map { it.order_no }.sortedDescending())
        // load more asks from the number of rows shown
        val more = model.onLineData.next { model.onDownloadData(app, model.LOAD_LIMIT, false, first.listData.size, noCancel) }
        assertTrue(more.isSuccess && !more.isRefresh && more.listData.isEmpty())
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
