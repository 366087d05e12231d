package com.mivarex.market.promoter

import com.mivarex.bsamagent.butler.data.APPStatus

/**
 * Notifies the adapter that the item at [position] changed, unless the status is None.
 */
internal fun notifyAppStatusChanged(
    status: APPStatus,
    fragment: UpdateManageFragment,
    position: Int,
) {
    // A None status causes no redraw, so that row keeps its current binding.
    if (status !is APPStatus.None) {
        fragment.mAdapter.notifyItemChanged(position)
    }
}
