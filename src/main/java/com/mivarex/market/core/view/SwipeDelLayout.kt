/*
 * Moves the row's content and its right_item together through translationX, stored in offset and
 * kept between -menuWidth and 0. Both onInterceptTouchEvent and onTouchEvent pass their events
 * through onDown and startDragIfSideways. Once a drag starts, this layout takes the gesture and
 * moves the offset. Releasing the finger calls settle, which animates to open or closed.
 * smoothOpen and smoothClose drive the same settle from outside.
 */
package com.mivarex.market.core.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.mivarex.market.core.R
import kotlin.math.abs

/**
 * A list row that a drag to the left opens, showing its delete button (the view `right_item`)
 * beside its content (the view `drag_item`); let go past half the button's width it opens,
 * otherwise it closes again. The callback hears true when it opens and false when it closes.
 */
class SwipeDelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var callback: ((Boolean) -> Unit)? = null
    private var downX = 0f
    private var downY = 0f
    private var startOffset = 0f
    private var dragging = false
    private var open = false
    private var animator: ValueAnimator? = null

    /**
     * Falls back to the first child when no view has the drag_item id.
     */
    private val content: View?
        get() = findViewById(R.id.drag_item) ?: getChildAt(0)

    /**
     * This is 0 until right_item is laid out, or when it is absent. While it is 0, no drag can
     * start.
     */
    private val menuWidth: Int
        get() = findViewById<View>(R.id.right_item)?.width ?: 0

    private var offset: Float
        get() = content?.translationX ?: 0f
        set(value) {
            content?.translationX = value
            findViewById<View>(R.id.right_item)?.translationX = value
        }

    fun setCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    fun smoothClose() = settle(false)

    fun smoothOpen() = settle(true)

    private fun settle(toOpen: Boolean) {
        // Cancels the running animation so that two animators never write to offset at once.
        animator?.cancel()
        val target = if (toOpen) -menuWidth.toFloat() else 0f
        animator = ValueAnimator.ofFloat(offset, target).apply {
            duration = 200
            addUpdateListener { offset = it.animatedValue as Float }
            start()
        }
        // The callback fires only on a change of state, so closing a row that is already closed
        // animates but reports nothing.
        if (open != toOpen) {
            open = toOpen
            callback?.invoke(toOpen)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> onDown(ev)
            MotionEvent.ACTION_MOVE -> startDragIfSideways(ev)
        }
        // Once dragging is true, returning true takes the gesture away from child views.
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> onDown(ev)
            MotionEvent.ACTION_MOVE -> {
                startDragIfSideways(ev)
                if (dragging) {
                    // For example, with a menu 120 px wide, an open row (startOffset -120) dragged
                    // 50 px right moves to -70.
                    offset = (startOffset + ev.x - downX).coerceIn(-menuWidth.toFloat(), 0f)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
                // With a 120 px menu, the row stays open only when released past -60.
                settle(offset < -menuWidth / 2f)
                return true
            }
        }
        // Taps and long presses on the row itself go on as usual.
        super.onTouchEvent(ev)
        // Returning true keeps the move and up events of this gesture coming here, even when super
        // does not consume them.
        return true
    }

    private fun onDown(ev: MotionEvent) {
        downX = ev.x
        downY = ev.y
        // Starting from the current offset lets a drag on an open row continue from where the row
        // is.
        startOffset = offset
        dragging = false
    }

    private fun startDragIfSideways(ev: MotionEvent) {
        val dx = ev.x - downX
        if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY) && menuWidth > 0) {
            dragging = true
            animator?.cancel()
            // Clears the long press and pressed state, so a sideways drag is not also taken as a
            // press on the row.
            cancelLongPress()
            isPressed = false
            parent?.requestDisallowInterceptTouchEvent(true)
        }
    }
}
