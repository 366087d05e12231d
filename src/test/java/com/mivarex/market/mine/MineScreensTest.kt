package com.mivarex.market.mine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParser
import com.mivarex.common.data.Result
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.arouter.ARouterConstant
import com.mivarex.market.core.data.TencentGiftBody
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.mine.coupon.MyCouponActivity
import com.mivarex.market.mine.coupon.UseCouponToGameActivity
import com.mivarex.market.mine.gift.AppMineGiftActivity
import com.mivarex.market.mine.gift.AppUsableGiftFragment
import com.mivarex.market.mine.subscribe.AppMineSubscribeActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import ezy.ui.layout.LoadingLayout
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The mine area's list screens for a signed-in user: records (M4), coupons and a coupon's games (M6),
 * gifts (M7) and subscriptions (M8), each with what the stand-in store sends and the screen's action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class MineScreensTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        store.afterFirstRun(app)
        assertTrue(runBlocking { CoreCenter.agentAccountRepository.login(app, UserProfile(0, "auth-code")) } is Result.Success)
    }

    private val started = ArrayList<ActivityController<*>>()

    @After
    fun signOut() {
        // closed screens leave the (process-wide) event bus before the next test posts to it
        started.forEach { it.pause().stop().destroy() }
        runBlocking { CoreCenter.agentAccountRepository.clearProfile() }
    }

    private val token get() = (runBlocking { CoreCenter.agentAccountRepository.loadProfile() } as Result.Success).data.accessToken!!

    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)) =
        Robolectric.buildActivity(type, intent).setup().also { started.add(it) }.get()

    /** The texts of each row the list shows, laid out tall enough for every row. */
    private fun RecyclerView.rows(): List<List<String>> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 40000)
        return (0 until childCount).map { texts(getChildAt(it)) }
    }

    /** The same, each row bound on its own (for a list whose first row fills the whole list). */
    private fun RecyclerView.boundRows(): List<List<String>> {
        val rows = adapter!!
        return (0 until rows.itemCount).map { rows.createViewHolder(this, rows.getItemViewType(it)).apply { rows.bindViewHolder(this, it) }.itemView.let(::texts) }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun RecyclerView.awaitRows(what: String, count: Int): List<List<String>> {
        var last = emptyList<List<String>>()
        try {
            return StartHost.await(what) { rows().also { last = it }.takeIf { it.size == count } }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; rows: $last")
        }
    }

    /** The list of the page [position] of the screen's pager, once that page is shown (it loads on resume). */
    private fun Activity.page(position: Int): View {
        val pager = findViewById<ViewPager>(R.id.view_pager)
        pager.currentItem = position
        shadowOf(Looper.getMainLooper()).idle()
        return (pager.adapter as FragmentPagerAdapter).getItem(position).requireView()
    }

    /** The first view of [type] in this view (the tabs name their lists and loading layouts apart). */
    private fun <T : View> View.first(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).first(type) }.firstOrNull()
        else -> null
    }

    private fun View.list() = first(RecyclerView::class.java)!!

    /** The loading layout shows another view (empty, loading) instead of its content. */
    private fun View.showsEmpty() = first(LoadingLayout::class.java)!!.getChildAt(0).visibility == View.GONE

    @Test
    fun recordScreens_theServersRows_andLoadMoreGivesTheNextPage() {
        val consumption = start(ConsumptionRecordActivity::class.java)
        val orders = consumption.findViewById<RecyclerView>(R.id.recycler).awaitRows("orders", 2)
        assertEquals(setOf("NO202401010001", "NO202401020002"), orders.map { row -> row.first { it.startsWith("NO") } }.toSet())
        // two orders are less than a page: nothing more to load
        assertFalse(consumption.findViewById<SmartRefreshLayout>(R.id.refresh).autoLoadMore())

        val winning = start(WinningRecordActivity::class.java)
        val list = winning.findViewById<RecyclerView>(R.id.recycler)
        val first = list.awaitRows("first page", 10)
        assertTrue(first.first().contains("Gem pack"))
        // a sign-in while the screen is open reloads the first page (the loading view until it is back)
        EventBus.getDefault().post(AccountChangedEvent(1))
        StartHost.await("reloaded") { Unit.takeIf { !winning.window.decorView.showsEmpty() } }
        assertTrue(winning.findViewById<SmartRefreshLayout>(R.id.refresh).autoLoadMore())
        // the eleventh award follows the first ten, neither repeated nor skipped
        val all = list.awaitRows("next page", 11)
        assertEquals(all.take(10), first)
        assertTrue(all.last().contains("Coin bag 11"))
        assertFalse(winning.findViewById<SmartRefreshLayout>(R.id.refresh).autoLoadMore())
    }

    @Test
    fun couponTabs_anExchangedCoupon_andTheGamesItCoversThroughTheRoute() {
        val coupons = start(MyCouponActivity::class.java)
        assertTrue(StartHost.await("available tab empty") { coupons.page(0).takeIf { it.showsEmpty() } } != null)
        // the code field: the exchanged coupon shows on the available tab
        coupons.findViewById<EditText>(R.id.et_search).setText("WELCOME10")
        StartHost.assertShown(coupons.findViewById(R.id.exchange), "Redeem")
        coupons.findViewById<View>(R.id.exchange).performClick()
        val available = coupons.page(0).list()
        assertTrue(available.awaitRows("exchanged coupon", 1).single().contains("10% off any game"))
        assertTrue(coupons.page(1).list().awaitRows("used", 1).single().contains("3 off Sky Race"))
        assertTrue(coupons.page(2).list().awaitRows("expired", 1).single().contains("Spring sale"))

        // where the game's page and the welfare screen route it (NavigationWithUseCoupon): couponId and subFrom as extras
        val postcard = ARouter.getInstance().build(ARouterConstant.PATH_USE_COUPON_TO_GAME_ACTIVITY)
            .withInt("couponId", 2).withString("subFrom", "home")
        LogisticsCenter.completion(postcard)
        val use = start(UseCouponToGameActivity::class.java, Intent(app, postcard.destination).putExtras(postcard.extras))
        assertEquals(2, use.couponId)
        val games = use.findViewById<RecyclerView>(R.id.allCanUseCouponGameRecyclerView)
        // the coupon card, the not-installed title, the four games it covers
        val rows = StartHost.await("coupon games") { games.boundRows().takeIf { it.size == 6 } }
        assertEquals(listOf("Sky Race", "Puzzle Land", "Dragon Tales", "Farm Life").sorted(), rows.drop(2).map { r -> r.first { it.isNotEmpty() } }.sorted())
        // the next page starts after the four games: nothing repeated, and no more to load
        assertTrue(use.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore())
        StartHost.await("no more games") { Unit.takeIf { !use.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore() } }
        assertEquals(rows, games.boundRows())
    }

    @Test
    fun couponGames_aSignInReloadsThemInPlace() {
        val use = start(UseCouponToGameActivity::class.java, Intent(app, UseCouponToGameActivity::class.java).putExtra("couponId", 2).putExtra("subFrom", "home"))
        val games = use.findViewById<RecyclerView>(R.id.allCanUseCouponGameRecyclerView)
        val rows = StartHost.await("coupon games") { games.boundRows().takeIf { it.size == 6 } }
        // a sign-in while the screen is open reloads the first page: the same rows, none twice
        EventBus.getDefault().post(AccountChangedEvent(1))
        StartHost.await("reloaded") { Unit.takeIf { !use.window.decorView.showsEmpty() } }
        assertEquals(rows, games.boundRows())
    }

    @Test
    fun tencentGifts_stayTencentGiftsWhenTheScreenIsRecreated() {
        assertTrue(runBlocking { CoreCenter.agentGameRepository.getTencentGiftReceive(token, TencentGiftBody("tg-1", "tgz-1001")) } is Result.Success)
        val screen = Robolectric.buildActivity(AppMineGiftActivity::class.java, Intent(app, AppMineGiftActivity::class.java).putExtra("isTencentGift", true))
            .setup().also { started.add(it) }
        // a rotation: the pager's pages are the ones the fragment manager restores
        screen.recreate()
        val usable = screen.get().supportFragmentManager.fragments.first { it is AppUsableGiftFragment }.requireView().list()
        assertTrue(usable.awaitRows("Tencent gift", 1).single().containsAll(listOf("Puzzle Land", "Hint bundle")))
    }

    @Test
    fun giftTabs_aCodeIsCopied_andTheTencentGifts() {
        // received on the game's page and in the Tencent zone
        assertTrue(runBlocking { CoreCenter.agentGameRepository.getGiftReceive(2, token) } is Result.Success)
        assertTrue(runBlocking { CoreCenter.agentGameRepository.getTencentGiftReceive(token, TencentGiftBody("tg-1", "tgz-1001")) } is Result.Success)

        val gifts = start(AppMineGiftActivity::class.java)
        val usable = gifts.page(0).list()
        val game = usable.awaitRows("usable gift", 1).single()
        assertTrue(game.containsAll(listOf("Sky Race", "Glider skin")))
        val giftRow = usable.getChildAt(0).findViewById<RecyclerView>(R.id.rv_gift_item).getChildAt(0)
        StartHost.assertShown(giftRow.findViewById(R.id.tv_gift_query), "Copy")
        giftRow.findViewById<View>(R.id.tv_gift_query).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SKY-1111", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // the seed user's gift whose time is over: on the expired tab only
        assertTrue(gifts.page(1).list().awaitRows("expired gift", 1).single().containsAll(listOf("Cave Quest", "Lantern pack")))

        StartHost.assertShown(gifts.findViewById(R.id.tencent_layout), "Zone gifts")
        gifts.findViewById<View>(R.id.tencent_layout).performClick()
        val tencent = start(AppMineGiftActivity::class.java, shadowOf(gifts).nextStartedActivity)
        val tencentRow = tencent.page(0).list().awaitRows("Tencent gift", 1).single()
        assertTrue(tencentRow.containsAll(listOf("Puzzle Land", "Hint bundle")))
    }

    @Test
    fun tencentGifts_anExpiredOneOnTheExpiredTab_aValidOneOnTheUsableTab() {
        // the store's Tencent gifts of the test: one ended an hour ago, one ends in an hour
        val now = System.currentTimeMillis() / 1000
        val tencentGifts = store.server.seed().getAsJsonArray("tencentGifts")
        val added = JsonParser().parse("""[
            {"pkg": "com.example.skyrace", "gift_id": "tg-91", "gift_name": "Old map", "desc": "A map", "end": ${now - 3600}, "cdkeys": ["OLD-1"]},
            {"pkg": "com.example.farmlife", "gift_id": "tg-92", "gift_name": "Seed bag", "desc": "Seeds", "end": ${now + 3600}, "cdkeys": ["NEW-1"]}]""").asJsonArray
        tencentGifts.addAll(added)
        try {
            for (id in listOf("tg-91", "tg-92")) {
                assertTrue(runBlocking { CoreCenter.agentGameRepository.getTencentGiftReceive(token, TencentGiftBody(id, "tgz-1001")) } is Result.Success)
            }
            val gifts = start(AppMineGiftActivity::class.java)
            gifts.findViewById<View>(R.id.tencent_layout).performClick()
            val tencent = start(AppMineGiftActivity::class.java, shadowOf(gifts).nextStartedActivity)
            val usable = tencent.page(0).list()
            val valid = StartHost.await("the valid gift on the usable tab") { usable.rows().firstOrNull { "Seed bag" in it } }
            assertTrue(valid.contains("Farm Life"))
            assertTrue(usable.rows().none { "Old map" in it })
            val expired = tencent.page(1).list().awaitRows("the expired gift", 1).single()
            assertTrue(expired.containsAll(listOf("Sky Race", "Old map")))
        } finally {
            added.forEach { tencentGifts.remove(it) }
            store.server.seed().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("gifts").apply { remove("tg:tg-91"); remove("tg:tg-92") }
        }
    }

    @Test
    fun subscriptionRows_showTheGamesSubscriberCount() {
        // the store's count of Star Fleet's subscribers, the seed user's game not yet online
        val fleet = store.server.seedApp("com.example.starfleet")
        val before = fleet["reservations"]
        fleet.addProperty("reservations", 1234)
        try {
            val subscribe = start(AppMineSubscribeActivity::class.java)
            val row = subscribe.page(1).list().awaitRows("not online", 1).single()
            assertTrue(row.toString(), row.containsAll(listOf("Star Fleet", app.getString(R.string.subscribe_count, 1234))))
        } finally {
            fleet.add("reservations", before)
        }
    }

    @Test
    fun subscriptionTabs_andAnOfflineOneCancelled() {
        val subscribe = start(AppMineSubscribeActivity::class.java)
        StartHost.assertShown(subscribe.findViewById(R.id.iv_search))
        // the seed user's subscriptions: a game not yet online and one the store has taken off
        assertTrue(StartHost.await("online tab empty") { subscribe.page(0).takeIf { it.showsEmpty() } } != null)
        // the loading view hides the list too: the empty text shows once the store has answered
        StartHost.await("the online tab's empty text") {
            runCatching { StartHost.assertShown(subscribe.findViewById(R.id.view_pager), app.getString(R.string.center_item_18)) }.getOrNull()
        }
        assertTrue(subscribe.page(1).list().awaitRows("not online", 1).single().contains("Star Fleet"))

        // the offline tab lists the one taken off; its remove button cancels it
        val offline = subscribe.page(2)
        val list = offline.list()
        assertTrue(list.awaitRows("offline", 1).single().contains("Cave Quest"))
        list.getChildAt(0).findViewById<View>(R.id.iv_remove).performClick()
        StartHost.await("row gone") { offline.takeIf { it.showsEmpty() } }
        // the store has the subscription cancelled
        assertEquals(false, (runBlocking { CoreCenter.agentGameRepository.checkMySubscribe("com.example.cavequest", token) } as Result.Success).data)
    }
}
