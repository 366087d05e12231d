/*
 * Two Robolectric tests of WelfareActivity for one package. The first only polls the visible texts
 * for the store's gift and coupon. The second signs in and taps the gift row's button. It then
 * polls the store through the repository until this user's first gift for the package has a key,
 * waits for that key on the row, and checks that a second tap copies it to the clipboard.
 */
package com.mivarex.market.detail.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.common.data.Result
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.MineGift
import com.mivarex.market.detail.DetailScreenTest
import com.mivarex.market.detail.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** D7: a game's welfare list: its gifts and coupons from the store; D4/D7: a gift received, its key shown and copied. */
@RunWith(RobolectricTestRunner::class)
class WelfareActivityTest : DetailScreenTest() {

    /**
     * The package reaches the activity through the "pkgname" extra.
     */
    private fun welfare(): WelfareActivity =
        Robolectric.buildActivity(WelfareActivity::class.java,
            Intent(app, WelfareActivity::class.java).putExtra("pkgname", "com.example.dragontales")).setup().get()

    @Test
    fun listsTheGamesGiftsAndCouponsFromTheStore() {
        val activity = welfare()
        waitFor("the gift and the coupon") {
            // The coupon is matched by substring, so extra wording around it on the row does not
            // matter.
            texts(activity).let { "Starter pack" in it && it.any { t -> t.contains("5 off Dragon Tales") } }
        }
    }

    @Test
    fun aReceivedGiftShowsItsKeyWhichCopyPutsOnTheClipboard() {
        val token = signIn()
        val activity = welfare()
        waitFor("the gift") { "Starter pack" in texts(activity) }
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        // The row is looked up again for each tap instead of being kept, because the list can
        // replace the row's view after the store answers.
        fun giftRow() = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.gift_text)?.text.toString() == "Starter pack" }

        giftRow().findViewById<View>(R.id.receiveGift).performClick()
        // the store gives this user the gift's key, and the row shows it
        fun received() = (runBlocking { CoreCenter.agentGameRepository.getMineGift(token, 1, 0, 10) } as Result.Success<List<MineGift>>)
            .data.firstOrNull { it.pkgName == "com.example.dragontales" }?.gifts?.get(0)?.getCDKey()
        var key: String? = null
        // The key is kept so that both the row and the clipboard can be compared with the store's
        // value.
        waitFor("the gift received at the store") { received()?.also { key = it } != null }
        waitFor("the key on the row") { key!! in texts(activity) }

        // a second tap copies the key
        giftRow().findViewById<View>(R.id.receiveGift).performClick()
        // The second tap's copy must match the store's key exactly.
        assertEquals(key, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString())
    }
}
