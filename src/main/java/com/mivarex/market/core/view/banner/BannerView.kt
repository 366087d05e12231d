package com.mivarex.market.core.view.banner

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.mivarex.market.core.view.WrapHeightViewPager

/**
 * The carousel of a feed's banners: [setDataList] gives the items, [setViewFactory] makes the
 * view of one item, [start] shows them and turns to the next one every [INTERVAL_MS] while no
 * finger is on it, round and round (the last page is followed by the first). Dots under the
 * pages mark the one shown. The page listener hears item positions (0 until the data's size).
 */
class BannerView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Makes the view of [item], the data's [position]th. */
    fun interface ViewFactory<T> {
        fun create(item: T, position: Int, container: ViewGroup): View
    }

    val viewPager: ViewPager = WrapHeightViewPager(context)
    private val dots = LinearLayout(context)
    private var data: List<T> = emptyList()
    private var factory: ViewFactory<T>? = null
    private var pageListener: ViewPager.OnPageChangeListener? = null
    private var started = false
    private var scrollState = ViewPager.SCROLL_STATE_IDLE
    private var lastDispatched = -1
    private val density = resources.displayMetrics.density

    private val turn = object : Runnable {
        override fun run() {
            if (started && looping()) {
                viewPager.currentItem = viewPager.currentItem + 1
                postDelayed(this, INTERVAL_MS)
            }
        }
    }

    init {
        addView(viewPager, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dots.gravity = Gravity.CENTER
        addView(dots, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM).apply { bottomMargin = (6 * density).toInt() })
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                pageListener?.onPageScrolled(itemAt(position), positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                val item = itemAt(position)
                markDot(item)
                if (item != lastDispatched) {
                    lastDispatched = item
                    pageListener?.onPageSelected(item)
                }
                if (scrollState == ViewPager.SCROLL_STATE_IDLE) post { leaveCopyPage() }
            }

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
                if (state == ViewPager.SCROLL_STATE_IDLE) post { leaveCopyPage() }
                pageListener?.onPageScrollStateChanged(state)
            }
        })
    }

    fun setViewFactory(factory: ViewFactory<T>) {
        this.factory = factory
    }

    fun setDataList(list: List<T>?) {
        data = list.orEmpty()
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        pageListener = listener
    }

    /** Shows the data from its first item and starts turning the pages. */
    fun start() {
        val items = data
        val factoryNow = factory ?: return
        val loop = items.size > 1
        viewPager.adapter = object : WrapHeightViewPager.ViewsAdapter() {
            // With more than one item the pages are: a copy of the last item, the items, a copy
            // of the first item; settling on a copy jumps to the item it copies.
            override fun getCount() = if (loop) items.size + 2 else items.size
            override fun createView(container: ViewGroup, position: Int): View {
                val item = itemAt(position)
                return factoryNow.create(items[item], item, container)
            }
        }
        lastDispatched = 0
        viewPager.setCurrentItem(if (loop) 1 else 0, false)
        fillDots(items.size)
        started = true
        removeCallbacks(turn)
        postDelayed(turn, INTERVAL_MS)
    }

    private fun looping() = data.size > 1 && viewPager.adapter?.count == data.size + 2

    /** The data position shown by the pager's page [position]. */
    private fun itemAt(position: Int): Int {
        val size = data.size
        if (size == 0) return 0
        return if (looping()) (position - 1 + size) % size else position
    }

    private fun leaveCopyPage() {
        if (!looping()) return
        when (viewPager.currentItem) {
            0 -> viewPager.setCurrentItem(data.size, false)
            data.size + 1 -> viewPager.setCurrentItem(1, false)
        }
    }

    private fun fillDots(count: Int) {
        dots.removeAllViews()
        if (count < 2) return
        val size = (6 * density).toInt()
        repeat(count) {
            dots.addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
            }, LinearLayout.LayoutParams(size, size).apply { marginStart = size / 2; marginEnd = size / 2 })
        }
        markDot(0)
    }

    private fun markDot(item: Int) {
        for (i in 0 until dots.childCount) {
            ((dots.getChildAt(i).background) as GradientDrawable).setColor(if (i == item) DOT_ON else DOT_OFF)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> removeCallbacks(turn)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (started) {
                removeCallbacks(turn)
                postDelayed(turn, INTERVAL_MS)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (started) {
            removeCallbacks(turn)
            postDelayed(turn, INTERVAL_MS)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turn)
        super.onDetachedFromWindow()
    }

    companion object {
        const val INTERVAL_MS = 3000L
        private const val DOT_ON = 0xFFFFFFFF.toInt()
        private const val DOT_OFF = 0x80FFFFFF.toInt()
    }
}
