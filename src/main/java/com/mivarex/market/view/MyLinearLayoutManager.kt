/*
 * Extends LinearLayoutManager with a switch that can turn off horizontal scrolling and a much
 * faster smooth scroll. It also has a layout pass that logs and swallows
 * IndexOutOfBoundsException.
 */
package com.mivarex.market.view

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class MyLinearLayoutManager : LinearLayoutManager {
    private val TAG = "MyLinearLayoutManager"
    /**
     * Speed is 6 ms per inch. At 480 dpi that is 6/480 = 0.0125 ms per pixel, so 1000 px take
     * about 12.5 ms.
     */
    private val MILLISECONDS_PER_INCH = 6f
    private var isScrollHorizontal = true

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    ) {
    }

    /**
     * When set false, canScrollHorizontally reports false even for a horizontal orientation, so
     * the RecyclerView ignores horizontal drags.
     */
    fun setScrollHorizontalEnabled(isScroll: Boolean) {
        isScrollHorizontal = isScroll
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // An IndexOutOfBoundsException leaves this layout pass unfinished instead of ending
            // the app; the error is only logged.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e(TAG, "IndexOutOfBoundsException")
            e.printStackTrace()
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(recyclerView!!.getContext()) {
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return super.computeScrollVectorForPosition(targetPosition)
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
                }
            }
        linearSmoothScroller.setTargetPosition(position)
        startSmoothScroll(linearSmoothScroller)
    }

    override fun canScrollHorizontally(): Boolean {
        return if (isScrollHorizontal) {
            super.canScrollHorizontally()
        } else false
    }
}
