package com.mivarex.market.core.view.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays its children out left to right and wraps to a new line when a child does not fit (hot
 * words of the search page). It does not scroll: the RecyclerView wraps all lines.
 */
class AutoLineFeedLayoutManager : RecyclerView.LayoutManager() {

    val orientation: Int = RecyclerView.VERTICAL

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var left = paddingLeft
        var top = paddingTop
        var lineHeight = 0
        val right = width - paddingRight
        for (i in 0 until itemCount) {
            val child = recycler.getViewForPosition(i)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val w = getDecoratedMeasuredWidth(child)
            val h = getDecoratedMeasuredHeight(child)
            if (left + w > right && left > paddingLeft) {
                left = paddingLeft
                top += lineHeight
                lineHeight = 0
            }
            layoutDecoratedWithMargins(child, left, top, left + w, top + h)
            left += w
            lineHeight = maxOf(lineHeight, h)
        }
    }

    /** Fills [into] with the first visible adapter position; -1 with no children. */
    fun findFirstVisibleItemPosition(into: IntArray): IntArray {
        into.fill(if (childCount > 0) getPosition(getChildAt(0)!!) else RecyclerView.NO_POSITION)
        return into
    }

    /** Fills [into] with the last visible adapter position; -1 with no children. */
    fun findLastVisibleItemPosition(into: IntArray): IntArray {
        into.fill(if (childCount > 0) getPosition(getChildAt(childCount - 1)!!) else RecyclerView.NO_POSITION)
        return into
    }
}
