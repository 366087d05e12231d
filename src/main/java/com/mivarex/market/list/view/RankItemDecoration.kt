package com.mivarex.market.list.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the rows of a ranking list: a gap above every row but the first.
 */
class RankItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val top = if (parent.getChildAdapterPosition(view) > 0) 36 else 0
        outRect.set(60, top, 60, 0)
    }
}
