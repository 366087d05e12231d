package com.mivarex.market.core.view.recycler

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mivarex.common.util.launchSilent

/*
 * 这个自定义的RecyclerView，主要是用来统计集合中的item被有效展示，而处理的数据统计中。
 */
open class MonitorRecyclerView : RecyclerView {
    private var mCallback: ((Boolean, Int) -> Unit)? = null
    private val mIsRecyclerViewVisibleInLogic = true// 是否已被显示在屏幕上

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            handleCurrentVisibleItems()
        }
    }

    private var globalLayoutTriggered = false // Flag to track if the global layout listener has been triggered.

    // The same listener instance must be used for adding and removing.
    private val globalLayoutListener = GlobalLayoutListener()

    private fun handleCurrentVisibleItems() {
        // isShown also checks ancestors. getGlobalVisibleRect is false when the list is fully
        // clipped or off screen.
        if (visibility != View.VISIBLE || !isShown) return
        if (!getGlobalVisibleRect(Rect())) return
        // Stays -1 only when no known manager matched, and then the range check below returns
        // early.
        var layoutOrientation = -1
        try {
            val mRvLayoutManager = layoutManager
            var visibleRange: IntArray? = null
            // GridLayoutManager is a subclass of LinearLayoutManager, so grids are matched by this
            // branch and measured with findRangeLinear.
            if (mRvLayoutManager is LinearLayoutManager) {
                layoutOrientation = mRvLayoutManager.orientation
                visibleRange = findRangeLinear(mRvLayoutManager)
            } else if (mRvLayoutManager is GridLayoutManager) {
                layoutOrientation = mRvLayoutManager.orientation
                visibleRange = findRangeGrid(mRvLayoutManager)
            } else if (mRvLayoutManager is StaggeredGridLayoutManager) {
                layoutOrientation = mRvLayoutManager.orientation
                visibleRange = findRangeStaggeredGrid(mRvLayoutManager)
            } else if (mRvLayoutManager is AutoLineFeedLayoutManager) {
                layoutOrientation = mRvLayoutManager.orientation
                visibleRange = findRangeAutoLine(mRvLayoutManager)
            }

            if (visibleRange == null || visibleRange.size < 2) {
                return
            }

            val firstVisibleItem = visibleRange[0]
            val lastVisibleItem = visibleRange[1]

            // With an empty list the positions are NO_POSITION (-1). findViewByPosition(-1) then
            // gives null, which the callback step skips.
            for (i in firstVisibleItem..lastVisibleItem) {
                // Not null here, because a range is only computed when the manager matched one of
                // the known types.
                val view = mRvLayoutManager!!.findViewByPosition(i)
                setCallbackForLogicVisibleView(view, i, layoutOrientation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    // 判断指定的VIew是否已经被用户看到
    private fun setCallbackForLogicVisibleView(view: View?, itemPosition: Int, mOrientation: Int) {
        if (view == null || view.visibility != View.VISIBLE || !view.isShown) return
        if (!view.getGlobalVisibleRect(Rect())) return
        val mRect = Rect()
        val mIsGlobalVisible = view.getGlobalVisibleRect(mRect)
        // An item counts as seen only when more than half of its measured size along the scroll
        // axis is on screen. For example, with measuredHeight 300 a visible height of 151 reports
        // true and 150 reports false.
        val mIsVisibleLogicVertical = mOrientation == LinearLayoutManager.VERTICAL && mRect.height() > view.measuredHeight / 2
        val mIsVisibleLogicHorizontal = mOrientation == LinearLayoutManager.HORIZONTAL && mRect.width() > view.measuredWidth / 2
        val mIsVisibleLogic = mIsVisibleLogicVertical || mIsVisibleLogicHorizontal

        // Every position in the range is reported, with true or false. If only the plain
        // setAdapter was used, mCallback is null and nothing is reported.
        if (mIsGlobalVisible && mIsRecyclerViewVisibleInLogic && mIsVisibleLogic) {
            launchSilent { mCallback?.invoke(true, itemPosition) }
        } else {
            launchSilent { mCallback?.invoke(false, itemPosition) }
        }
    }

    private fun findRangeLinear(mRvLayoutManager: LinearLayoutManager): IntArray {
        val firstVisibleItem = mRvLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = mRvLayoutManager.findLastVisibleItemPosition()
        return intArrayOf(firstVisibleItem, lastVisibleItem)
    }

    private fun findRangeGrid(mRvLayoutManager: GridLayoutManager): IntArray {
        val firstVisibleItem = mRvLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = mRvLayoutManager.findLastVisibleItemPosition()
        return intArrayOf(firstVisibleItem, lastVisibleItem)
    }

    private fun findRangeAutoLine(mRvLayoutManager: AutoLineFeedLayoutManager): IntArray {
        val firstVisibleItems = IntArray(3)
        val lastVisibleItems = IntArray(3)

        mRvLayoutManager.findFirstVisibleItemPosition(firstVisibleItems)
        mRvLayoutManager.findLastVisibleItemPosition(lastVisibleItems)
        return findRange(firstVisibleItems, lastVisibleItems)
    }

    private fun findRangeStaggeredGrid(mRvLayoutManager: StaggeredGridLayoutManager): IntArray {
        val firstVisibleItems= IntArray(mRvLayoutManager.spanCount)
        val lastVisibleItems = IntArray(mRvLayoutManager.spanCount)

        mRvLayoutManager.findFirstVisibleItemPositions(firstVisibleItems)

        mRvLayoutManager.findLastVisibleItemPositions(lastVisibleItems)
        return findRange(firstVisibleItems, lastVisibleItems)
    }

    /**
     * Takes the smallest first position and the largest last position across all spans. For
     * example, firsts [4,2,3] and lasts [9,11,10] give [2,11]. Both arrays must be non-empty.
     */
    private fun findRange(firstVisibleItems: IntArray, lastVisibleItems: IntArray): IntArray {
        var minFirstVisibleItem = firstVisibleItems[0]
        var maxLastVisibleItem = lastVisibleItems[0]
        for (i in 1 until firstVisibleItems.size) {
            if (minFirstVisibleItem > firstVisibleItems[i]) {
                minFirstVisibleItem = firstVisibleItems[i]
            }
        }
        for (i in 1 until lastVisibleItems.size) {
            if (maxLastVisibleItem < lastVisibleItems[i]) {
                maxLastVisibleItem = lastVisibleItems[i]
            }
        }
        return intArrayOf(minFirstVisibleItem, maxLastVisibleItem)
    }

    /**
     * !!!!!!!!!!!!使用这个set方法!!!!!!!!!!!
     */
    fun setAdapter(adapter: Adapter<*>?, callback: (Boolean, Int) -> Unit) {
        // The callback is stored after the adapter is set. Setting an adapter any other way leaves
        // the previous callback in place.
        super.setAdapter(adapter)

        this.mCallback = callback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        // Remove the global layout listener before detaching the view.
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    private inner class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Waits for the first layout that has children, runs once, then unregisters. After a
            // re-attach the flag stays set, so the re-added listener does nothing.
            if (!globalLayoutTriggered && childCount > 0) {
                // Handle the visibility status of child views after the global layout is ready.
                handleCurrentVisibleItems()
                globalLayoutTriggered = true
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    fun triggerHandleCurrentVisibleItems(){
        // Each call posts its own runnable one second later, so repeated calls each run a scan.
        postDelayed({handleCurrentVisibleItems()}, 1000)
    }

    companion object {
        const val TAG = "MonitorRecyclerView"
    }

    fun getLayoutOrientation(): String {
        val disc = when (val layoutManager = layoutManager) {
            is LinearLayoutManager -> layoutManager.orientation
            is GridLayoutManager -> layoutManager.orientation
            is StaggeredGridLayoutManager -> layoutManager.orientation
            is AutoLineFeedLayoutManager -> layoutManager.orientation
            else -> null
        }

        // Returns an empty string when there is no layout manager or it is of an unlisted type.
        return when (disc) {
            LinearLayoutManager.HORIZONTAL -> "horizontal"
            LinearLayoutManager.VERTICAL -> "vertical"
            else -> ""
        }
    }
}
