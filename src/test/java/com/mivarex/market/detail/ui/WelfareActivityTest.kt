package com.mivarex.market.detail.ui

import android.content.Intent
import com.mivarex.market.detail.DetailScreenTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** D7: a game's welfare list: its gifts and coupons from the store. */
@RunWith(RobolectricTestRunner::class)
class WelfareActivityTest : DetailScreenTest() {

    @Test
    fun listsTheGamesGiftsAndCouponsFromTheStore() {
        val activity = Robolectric.buildActivity(WelfareActivity::class.java,
            Intent(app, WelfareActivity::class.java).putExtra("pkgname", "com.example.dragontales")).setup().get()
        waitFor("the gift and the coupon") {
            texts(activity).let { "Starter pack" in it && it.any { t -> t.contains("5 off Dragon Tales") } }
        }
    }
}
