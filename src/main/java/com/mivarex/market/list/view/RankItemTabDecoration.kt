package com.mivarex.market.list.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the tabs of a ranking list: a gap before every tab but the first.
 */
class RankItemTabDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val left = if (parent.getChildAdapterPosition(view) > 0) 24 else 60
        outRect.set(left, 0, 0, 0)
    }
}
