/*
 * Gives RecyclerView items fixed left, top, right and bottom offsets in pixels, with special
 * handling for the first item.
 */
package com.mivarex.market.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class SpacesItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val skipFirst: Boolean = true
) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With skipFirst, position 0 and NO_POSITION (-1) get the default zero offsets. The next
        // branch runs only when skipFirst is false, and it gives position 0 a 7 dp top in place of
        // top.
        if (skipFirst && parent.getChildAdapterPosition(view) <= 0) {
            super.getItemOffsets(outRect, view, parent, state)
        } else if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(left, SizeUtils.dp2px(7.0f), right, bottom)
        } else {
            outRect.set(left, top, right, bottom);
        }
    }
}
