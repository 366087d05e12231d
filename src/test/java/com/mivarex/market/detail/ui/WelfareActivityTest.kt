package com.mivarex.market.detail.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.mivarex.common.data.Result
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.ViewBindAdapter
import com.mivarex.market.core.data.MineGift
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.detail.DetailScreenTest
import com.mivarex.market.detail.R
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** D7: a game's welfare list: its gifts and coupons from the store; D4/D7: a gift received, its key shown and copied. */
@RunWith(RobolectricTestRunner::class)
class WelfareActivityTest : DetailScreenTest() {

    private fun welfare(pkg: String = "com.example.dragontales"): WelfareActivity =
        Robolectric.buildActivity(WelfareActivity::class.java,
            Intent(app, WelfareActivity::class.java).putExtra("pkgname", pkg)).setup().get()

    @Test
    fun listsTheGamesGiftsAndCouponsFromTheStore() {
        val activity = welfare()
        waitFor("the gift and the coupon") {
            texts(activity).let { "Starter pack" in it && it.any { t -> t.contains("5 off Dragon Tales") } }
        }
    }

    private fun gift(id: Int) = """{"ID": $id, "Title": "Gift $id", "Content": "Gems", "Instruction": "Redeem in game",
        "ExpiredEnd": 2145916800, "CDKey": null, "Count": 5, "Limit": 5, "GiftType": 0, "FilterLevel": "",
        "LevelUp": false, "PkgName": "com.example.dragontales"}"""
    private fun coupon(id: Int) = """{"Id": $id, "CouponTitle": "Coupon $id", "ExpiredStart": 1700000000, "ExpiredEnd": 2145916800,
        "UseType": 1, "RuleType": 1, "Amount": 100, "Discount": 0, "ScopeType": 2, "Used": false, "AppName": "Dragon Tales",
        "PkgName": "com.example.dragontales", "Icon": "", "IsReceive": false, "CouponTotalCount": 10, "CouponCount": 5,
        "ReceiveExpiredStart": 1700000000, "ReceiveExpiredEnd": 2145916800, "RxType": 0, "FilterLevel": "", "LevelUp": false}"""

    @Test
    fun aLongGiftListShowsTwoUntilTheUserExpandsItAndCollapsesAgain() {
        // the store has four gifts and two coupons for the game: too many to show all at once
        server.answerNext("v2/game/com.example.dragontales", "0", JsonParser().parse(
            """{"Status": 0, "Gift": {"PkgName": "com.example.dragontales", "Content": "4 gifts", "Gifts": [${(1..4).joinToString { gift(it) }}]},
            "Coupons": [${coupon(11)}, ${coupon(12)}], "Promotions": []}"""))
        val activity = welfare()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        fun shown() = texts(activity).filter { it.startsWith("Gift ") }
        waitFor("the first gifts") { "Gift 1" in texts(activity) }
        assertEquals(listOf("Gift 1", "Gift 2"), shown())
        fun more() = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.lin_operate) }.single { it?.isShown == true }

        assertEquals(app.getString(R.string.more), more().findViewById<TextView>(R.id.tv_word).text.toString())
        more().performClick()
        // expanded, the list scrolls down to the last gift, which now carries the collapse button
        for (gift in 3..4) {
            list.scrollToPosition(gift - 1)
            waitFor("gift $gift shown") { "Gift $gift" in shown() }
        }
        assertEquals(app.getString(R.string.collapsed_string), more().findViewById<TextView>(R.id.tv_word).text.toString())

        more().performClick()
        list.scrollToPosition(0)
        waitFor("two gifts again") { shown() == listOf("Gift 1", "Gift 2") }
    }

    @Test
    fun aReloadAfterSignInWithMoreGiftsShowsTheMoreButton() {
        // the store's one gift and one coupon show in full
        val activity = welfare()
        waitFor("the gift and the coupon") { "Starter pack" in texts(activity) }
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        fun operate() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.lin_operate) }.filter { it.isShown }
        assertEquals(emptyList<View>(), operate())

        // after a sign-in the store has four gifts and two coupons: too many to show all at once
        server.answerNext("v2/game/com.example.dragontales", "0", JsonParser().parse(
            """{"Status": 0, "Gift": {"PkgName": "com.example.dragontales", "Content": "4 gifts", "Gifts": [${(1..4).joinToString { gift(it) }}]},
            "Coupons": [${coupon(11)}, ${coupon(12)}], "Promotions": []}"""))
        EventBus.getDefault().post(AccountChangedEvent(1))
        waitFor("the new gifts") { "Gift 1" in texts(activity) }
        assertEquals(app.getString(R.string.more), operate().single().findViewById<TextView>(R.id.tv_word).text.toString())
    }

    @Test
    fun aSoldOutGiftShowsAllTakenWithoutReceiveAndAPartlyTakenOneItsShare() {
        // the store's gifts for Puzzle Land: all five codes taken; one of four codes left
        val gifts = server.seed().getAsJsonArray("gifts")
        val added = JsonParser().parse("""[
            {"ID": 91, "pkg": "com.example.puzzleland", "Title": "Gone pack", "Content": "Hints", "Instruction": "In game",
             "total": 5, "GiftType": 0, "end": 2145916800, "cdkeys": []},
            {"ID": 92, "pkg": "com.example.puzzleland", "Title": "Last codes", "Content": "Hints", "Instruction": "In game",
             "total": 4, "GiftType": 0, "end": 2145916800, "cdkeys": ["PZL-LAST"]}]""").asJsonArray
        gifts.addAll(added)
        try {
            val activity = welfare("com.example.puzzleland")
            waitFor("both gifts") { texts(activity).containsAll(listOf("Gone pack", "Last codes")) }
            val list = activity.findViewById<RecyclerView>(R.id.recycler)
            fun row(title: String) = (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.gift_text)?.text.toString() == title }

            val gone = row("Gone pack")
            assertTrue(gone.findViewById<View>(R.id.iv_gift_robbed_all).isShown)
            assertFalse(gone.findViewById<View>(R.id.receiveGift).isShown)

            val last = row("Last codes")
            assertFalse(last.findViewById<View>(R.id.iv_gift_robbed_all).isShown)
            assertEquals(app.getString(R.string.coupon_sold, "75") + "%", last.findViewById<TextView>(R.id.tv_gift_robbed).text.toString())
            assertEquals(75, last.findViewById<ProgressBar>(R.id.pbar_gift).progress)
            assertTrue(last.findViewById<View>(R.id.receiveGift).isShown)
        } finally {
            added.forEach { gifts.remove(it) }
        }
    }

    @Test
    fun aGiftButtonBoundAgainAfterASoldOutGiftCanBeTapped() {
        // a recycled row's button: first a sold-out gift, then one with codes left
        val button = TextView(app)
        ViewBindAdapter.setGiftBtnText(button, null, 0, 0, 0, false, "")
        assertFalse(button.isEnabled)
        ViewBindAdapter.setGiftBtnText(button, null, 0, 0, 5, false, "")
        assertEquals(app.getString(R.string.gift_receive), button.text.toString())
        assertTrue(button.isEnabled)
    }

    @Test
    fun aReceivedGiftShowsItsKeyWhichCopyPutsOnTheClipboard() {
        val token = signIn()
        val activity = welfare()
        waitFor("the gift") { "Starter pack" in texts(activity) }
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        fun giftRow() = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.gift_text)?.text.toString() == "Starter pack" }

        giftRow().findViewById<View>(R.id.receiveGift).performClick()
        // the store gives this user the gift's key, and the row shows it
        fun received() = (runBlocking { CoreCenter.agentGameRepository.getMineGift(token, 1, 0, 10) } as Result.Success<List<MineGift>>)
            .data.firstOrNull { it.pkgName == "com.example.dragontales" }?.gifts?.get(0)?.getCDKey()
        var key: String? = null
        waitFor("the gift received at the store") { received()?.also { key = it } != null }
        waitFor("the key on the row") { key!! in texts(activity) }

        // a second tap copies the key
        giftRow().findViewById<View>(R.id.receiveGift).performClick()
        assertEquals(key, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString())
    }
}
