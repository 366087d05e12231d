/*
 * Links SlidingTabLayout to a ZoomViewPager fed by a three-title adapter and checks both
 * directions of the link. Tab clicks move the pager, and pager moves update the current tab and
 * its text colours. The select listener tells a newly selected tab from the one already selected.
 * Tabs are reached by index: the layout's first child holds one ViewGroup per tab, whose child 0
 * is the title and child 1 the message badge.
 */
package com.mivarex.market.core.view

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.mivarex.market.core.view.tablayout.SlidingTabLayout
import com.mivarex.market.core.view.tablayout.listener.OnTabSelectListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class SlidingTabLayoutTest {

    /**
     * Minimal adapter: every page is an empty TextView, and the titles in the list are what the
     * tab strip shows.
     */
    private class Pages(private val titles: List<String>) : PagerAdapter() {
        override fun getCount() = titles.size
        override fun getPageTitle(position: Int) = titles[position]
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            TextView(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    /**
     * Child 0 of the layout is the tab container, and each tab's child 0 its title; a change to
     * that structure breaks these casts.
     */
    private fun tabTitle(tabs: SlidingTabLayout, i: Int) =
        ((tabs.getChildAt(0) as ViewGroup).getChildAt(i) as ViewGroup).getChildAt(0) as TextView

    @Test
    fun tabsFollowThePagerAndReportSelection() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tabs = SlidingTabLayout(activity)
        val pager = ZoomViewPager(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(600, 80))
            addView(pager, LinearLayout.LayoutParams(600, 400))
        })
        pager.adapter = Pages(listOf("Games", "Apps", "Comments"))
        tabs.setViewPager(pager)
        tabs.setTextSelectColor(Color.RED)
        tabs.setTextUnselectColor(Color.GRAY)
        val selected = mutableListOf<Int>()
        val reselected = mutableListOf<Int>()
        tabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) { selected += position }
            override fun onTabReselect(position: Int) { reselected += position }
        })

        // Three tabs follow from the three titles of the adapter set before setViewPager.
        assertEquals(3, tabs.tabCount)
        assertEquals("Comments", tabTitle(tabs, 2).text.toString())

        // A tap on a tab turns the pager; a swipe of the pager moves the selected tab.
        (tabs.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        // The click's pager change is flushed through the main looper before currentItem is read;
        // the later setCurrentItem(1, false) needs no idle, because the tab follows at once.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        pager.setCurrentItem(1, false)
        assertEquals(1, tabs.currentTab)
        assertEquals(Color.RED, tabTitle(tabs, 1).currentTextColor)
        assertEquals(Color.GRAY, tabTitle(tabs, 2).currentTextColor)

        // A tap on the tab already selected is a reselection, the pager stays.
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // selected holds 2 from the tap and 1 from the pager move, so pager changes also fire
        // onTabSelect; the tap on the current tab lands only in reselected.
        assertEquals(listOf(2, 1), selected)
        assertEquals(listOf(1), reselected)

        // showMsg writes the count as text into the badge, child 1 of tab 2.
        tabs.showMsg(2, 12)
        assertEquals("12", ((tabs.getChildAt(0) as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(1).let { (it as TextView).text.toString() })
    }
}
