/*
 * Draws a tab strip for a ViewPager inside a horizontal scroll view, as a LinearLayout of
 * equal-width tabs. Each tab holds a title TextView and a hidden count TextView. attach registers
 * this view as the pager's page-change listener and builds the tabs. Page selections then flow
 * through onPageSelected, which recolors the titles, scrolls the selected tab toward the middle
 * and tells the listener. onPageScrolled keeps a fractional page position in scrollOffset, and
 * onDraw reads it to slide the indicator between neighbouring tabs.
 */
package com.mivarex.market.core.view.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.mivarex.market.core.R
import com.mivarex.market.core.view.tablayout.listener.OnTabSelectListener

/**
 * The tab strip over a [ViewPager]: one tab per page (titles given or the adapter's page titles),
 * the selected one in the select color with an indicator under it that follows the pager while it
 * scrolls. A tap on a tab turns the pager to its page; the listener hears every page selection and
 * a tap on the tab already selected. [showMsg] puts a count beside a tab's title.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /**
     * Holds one child per tab, and titleOf and tipOf read child 0 and child 1 of each tab, so
     * fillTabs must keep that order.
     */
    private val tabsContainer = LinearLayout(context)
    private val titles = ArrayList<CharSequence?>()
    private var viewPager: ViewPager? = null
    private var listener: OnTabSelectListener? = null
    /**
     * Index of the selected tab, set from the pager in attach and onPageSelected; fillTabs resets
     * it to 0 when it falls past the last tab.
     */
    private var current = 0
    /**
     * Pager position plus its scroll fraction, e.g. 1.25 while a quarter of the way from page 1 to
     * page 2; onDraw places the indicator from it.
     */
    private var scrollOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density

    private var textSelectColor = context.getColor(R.color.tl_indicator_color)
    private var textUnselectColor = context.getColor(R.color.tl_text_unselectColor)
    private var indicatorColor = context.getColor(R.color.tl_indicator_color)
    /**
     * Drawn only while underlineHeight is above 0, and that takes a call to setUnderlineHeight.
     */
    private var underlineColor = 0x1A000000
    private var tipColor = context.getColor(R.color.tab_num_normal)
    private var underlineHeight = 0f
    private val indicatorHeight = 2 * density

    init {
        // Fill viewport stretches the container to the strip's width so the weighted tabs share
        // it; willNotDraw is cleared so onDraw runs and draws the indicator.
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        setWillNotDraw(false)
        addView(tabsContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Takes the tab titles from the pager's adapter. */
    fun setViewPager(vp: ViewPager?) {
        attach(vp, null)
    }

    /** Takes the tab titles given, one per page. */
    fun setViewPager(vp: ViewPager?, titles: Array<out String?>?) {
        attach(vp, titles?.toList())
    }

    private fun attach(vp: ViewPager?, given: List<CharSequence?>?) {
        viewPager?.removeOnPageChangeListener(this)
        // With a null pager nothing more is done, and the tabs stay as they were.
        viewPager = vp ?: return
        vp.addOnPageChangeListener(this)
        // Only tabs titled from the adapter follow a later adapter change; titles passed in stay
        // fixed.
        vp.addOnAdapterChangeListener { _, _, newAdapter -> if (given == null) fillTabs(titlesOf(newAdapter)) }
        fillTabs(given ?: titlesOf(vp.adapter))
        current = vp.currentItem
        updateTabStyles()
    }

    /**
     * A null adapter gives an empty range, so the !! is never reached and the list is empty.
     */
    private fun titlesOf(adapter: PagerAdapter?): List<CharSequence?> =
        (0 until (adapter?.count ?: 0)).map { adapter!!.getPageTitle(it) }

    private fun fillTabs(list: List<CharSequence?>) {
        titles.clear()
        titles.addAll(list)
        tabsContainer.removeAllViews()
        titles.forEachIndexed { i, title ->
            val tab = LinearLayout(context).apply {
                gravity = Gravity.CENTER
                val pad = (12 * density).toInt()
                setPadding(pad, 0, pad, 0)
            }
            tab.addView(TextView(context).apply {
                text = title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            })
            tab.addView(TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setPadding((3 * density).toInt(), 0, 0, 0)
                visibility = View.GONE
            })
            tab.setOnClickListener { onTabClick(i) }
            // Width 0 with weight 1 gives every tab an equal share of the container's width.
            tabsContainer.addView(tab, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        // Keeps current a valid index after the tab count shrinks; with no tabs it becomes 0, and
        // onDraw then draws nothing.
        if (current >= titles.size) current = 0
        updateTabStyles()
    }

    private fun onTabClick(position: Int) {
        // Tapping the selected tab does not select it again; only onTabReselect is called.
        if (position == current) {
            listener?.onTabReselect(position)
        } else {
            setCurrentTab(position)
        }
    }

    val tabCount: Int
        get() = titles.size

    // Kotlin callers use both the property and getCurrentTab()/setCurrentTab(); the property's
    // accessors take other JVM names so that both can stand.
    var currentTab: Int
        @JvmName("currentTabValue") get() = current
        @JvmName("currentTabValue") set(value) = setCurrentTab(value)

    fun getCurrentTab(): Int = current

    fun setCurrentTab(position: Int) {
        setCurrentTab(position, true)
    }

    fun setCurrentTab(position: Int, smoothScroll: Boolean) {
        val vp = viewPager
        // Without a pager or adapter no page-selected callback will come, so the strip selects the
        // tab itself, and only when the tab changes.
        if (vp != null && vp.adapter != null) {
            // The pager's page selection comes back through onPageSelected.
            vp.setCurrentItem(position, smoothScroll)
        } else if (position != current) {
            onPageSelected(position)
        }
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    /** Shows [num] beside the title of the tab at [position]. */
    fun showMsg(position: Int, num: Int) {
        // A position with no tab is ignored.
        val tip = tipOf(position) ?: return
        tip.text = num.toString()
        tip.setTextColor(tipColor)
        tip.visibility = View.VISIBLE
    }

    fun setTextSelectColor(color: Int) {
        textSelectColor = color
        updateTabStyles()
    }

    fun setTextUnselectColor(color: Int) {
        textUnselectColor = color
        updateTabStyles()
    }

    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        invalidate()
    }

    /** The line under the whole strip, [height] in dp. */
    fun setUnderlineHeight(height: Float) {
        underlineHeight = height * density
        invalidate()
    }

    fun setTl_textSelectColor(color: Int) = setTextSelectColor(color)

    fun setTl_textUnselectColor(color: Int) = setTextUnselectColor(color)

    fun setTl_indicator_color(color: Int) = setIndicatorColor(color)

    fun setTl_underline_color(color: Int) {
        underlineColor = color
        invalidate()
    }

    fun setTl_tip_color(color: Int) {
        tipColor = color
        // Recolors counts already on screen; counts shown later take tipColor in showMsg.
        for (i in 0 until tabCount) tipOf(i)?.setTextColor(color)
    }

    private fun titleOf(position: Int) = (tabsContainer.getChildAt(position) as? ViewGroup)?.getChildAt(0) as? TextView

    private fun tipOf(position: Int) = (tabsContainer.getChildAt(position) as? ViewGroup)?.getChildAt(1) as? TextView

    private fun updateTabStyles() {
        for (i in 0 until tabsContainer.childCount) {
            titleOf(i)?.setTextColor(if (i == current) textSelectColor else textUnselectColor)
        }
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scrollOffset = position + positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        current = position
        // Snaps the indicator onto the selected tab; this also covers selection without a pager,
        // where onPageScrolled never runs.
        scrollOffset = position.toFloat()
        updateTabStyles()
        // Centres the tab in the strip: a tab at left 600 and 200 wide in a 400-wide strip gives
        // scrollX 600 - (400 - 200) / 2 = 500.
        tabsContainer.getChildAt(position)?.let { tab ->
            smoothScrollTo(tab.left - (width - tab.width) / 2, 0)
        }
        listener?.onTabSelect(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Edit-mode previews and an empty strip draw only the tabs.
        if (isInEditMode || tabsContainer.childCount == 0) return
        val bottom = height.toFloat()
        if (underlineHeight > 0) {
            paint.color = underlineColor
            canvas.drawRect(0f, bottom - underlineHeight, tabsContainer.width.toFloat(), bottom, paint)
        }
        // The indicator slides between the tab under the pager's position and the next one.
        val index = scrollOffset.toInt().coerceIn(0, tabsContainer.childCount - 1)
        // e.g. scrollOffset 1.25 gives index 1 and fraction 0.25, so each edge moves a quarter of
        // the way toward tab 2's edges; coerceIn keeps the index on a real tab.
        val fraction = scrollOffset - index
        val tab = tabsContainer.getChildAt(index)
        var left = tab.left.toFloat()
        var right = tab.right.toFloat()
        // The last tab has no next child, so the indicator stays exactly on it.
        tabsContainer.getChildAt(index + 1)?.let { next ->
            left += (next.left - left) * fraction
            right += (next.right - right) * fraction
        }
        paint.color = indicatorColor
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, paint)
    }
}
