/*
 * Removes every item decoration from a RecyclerView.
 */
package com.mivarex.market.util

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewUtils {
    companion object {
        /**
         * 清楚RecyclerView的ItemDecoration
         */
        @JvmStatic
        fun clearItemDecorations(recycler : RecyclerView) {
            // The count is read once, and index 0 is removed that many times, so with zero
            // decorations nothing is removed. For example, 3 decorations mean three removals at
            // index 0.
            val itemCount = recycler.itemDecorationCount
            if (itemCount > 0) {
                var i = 0
                while (true) {
                    // The list shrinks after each removal, so always remove the first one
                    recycler.removeItemDecorationAt(0)
                    i++
                    if (i >= itemCount) {
                        break
                    }
                }
            }
        }
    }
}
