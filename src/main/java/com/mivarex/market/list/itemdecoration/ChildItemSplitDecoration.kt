/*
 * Draws thin vertical divider lines over a RecyclerView's visible children, after the children
 * themselves are drawn, so the lines sit on top of them. The single Paint built in init is reused
 * for every line. Within each run of three adapter positions, only the first two get a line on
 * their right edge.
 */
package com.mivarex.market.list.itemdecoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class ChildItemSplitDecoration : RecyclerView.ItemDecoration() {
    private val mPaint: Paint
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter!!.itemCount
        if (itemCount <= 0) {
            return
        }
        var i = 0
        val count = parent.childCount
        // i is incremented inside the test, so the body runs for 1..count, reads child i - 1, and
        // can use continue without skipping the increment.
        while (i++ < count) {
            val child = parent.getChildAt(i - 1)
            val position = parent.getChildAdapterPosition(child)
            // Negative positions (child not bound to the adapter) and the final item are skipped.
            // With 7 items, position 6 gets no line.
            if (position < 0 || position >= itemCount - 1) {
                continue
            }
            // Positions 0 and 1 get a line, 2 does not, 3 and 4 do, 5 does not, and so on.
            if (position % 3 == 2) {
                continue
            }
            // Vertical divider on the right of each child, except after the last item and after every third one
            c.drawLine(
                child.right.toFloat(),
                child.top.toFloat() + SizeUtils.dp2px(14f).toFloat(),
                child.right.toFloat(),
                child.bottom.toFloat() - SizeUtils.dp2px(14f).toFloat(),
                this.mPaint
            )
        }
    }

    init {
        mPaint = Paint()
        mPaint.flags = 0x5
        mPaint.color = Color.parseColor("#1A000000")
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPaint.strokeWidth = 2.0f
    }
}
