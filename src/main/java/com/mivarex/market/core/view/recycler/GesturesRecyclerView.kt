package com.mivarex.market.core.view.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * A list nested in a list or a pager (the horizontal rows of the feeds). It keeps a drag along its
 * own scroll axis for itself while it can still scroll that way, and hands a drag across that axis
 * (or past its end) back to the parent. Item exposure is reported as in [MonitorRecyclerView].
 */
class GesturesRecyclerView : MonitorRecyclerView {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    val manager = layoutManager
                    val keep = if (manager != null && manager.canScrollHorizontally()) {
                        // A drag to the left moves the list forward.
                        abs(dx) > abs(dy) && canScrollHorizontally(if (dx < 0) 1 else -1)
                    } else {
                        abs(dy) > abs(dx) && canScrollVertically(if (dy < 0) 1 else -1)
                    }
                    parent?.requestDisallowInterceptTouchEvent(keep)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
