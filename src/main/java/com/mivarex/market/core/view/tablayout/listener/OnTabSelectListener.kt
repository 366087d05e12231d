package com.mivarex.market.core.view.tablayout.listener

/** Told when a tab of a [com.mivarex.market.core.view.tablayout.SlidingTabLayout] is selected, or tapped again. */
interface OnTabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}
