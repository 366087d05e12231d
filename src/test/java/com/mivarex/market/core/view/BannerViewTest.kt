/*
 * Drives BannerView inside a Robolectric activity with three string items. A view factory turns
 * each item into a TextView, and a page-change listener records the reported positions. The main
 * looper is advanced by hand, so both the timed page turn and the wrap past the last item can be
 * observed. The assertions show that the listener hears item indexes, while the pager's own
 * positions are offset by a leading copy page.
 */
package com.mivarex.market.core.view

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.mivarex.market.core.view.banner.BannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BannerViewTest {

    @Test
    fun pagesItsDataRoundAndRoundAndReportsItemPositions() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = BannerView<String>(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(banner, FrameLayout.LayoutParams(600, 300)) })
        val heard = mutableListOf<Int>()
        banner.setViewFactory { item, _, parent -> TextView(parent.context).apply { text = item } }
        banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) { heard += position }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        banner.setDataList(listOf("a", "b", "c"))
        banner.start()
        val looper = shadowOf(Looper.getMainLooper())
        // idle runs only the tasks already due, which lays out the pages without letting the turn
        // interval pass.
        looper.idle()
        val pages = (0 until banner.viewPager.childCount).map { (banner.viewPager.getChildAt(it) as TextView).text.toString() }
        assertTrue(pages.toString(), "a" in pages)

        // It turns to the next item by itself.
        looper.idleFor(Duration.ofMillis(BannerView.INTERVAL_MS))
        // One interval gives exactly one turn, reported as item index 1.
        assertEquals(listOf(1), heard)

        // Past the last item comes the first one again: the copy page hands over to the item.
        banner.viewPager.setCurrentItem(4, false)
        looper.idle()
        assertEquals(listOf(1, 0), heard)
        // Pager position 4 is the copy after the third item; the banner reports item 0 and moves
        // the pager to position 1, where the first item sits.
        assertEquals(1, banner.viewPager.currentItem)
    }
}
