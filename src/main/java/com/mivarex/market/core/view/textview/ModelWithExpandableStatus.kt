package com.mivarex.market.core.view.textview

/**
 * A list row's model with the display state the update lists keep beside it, so the state
 * survives view recycling: whether its change log is expanded (clickArrow) and its line limit,
 * its group title and running number (mAppStyle, mAppStyleNum, isSysApp), the group's date header
 * (mAppUpdateDate), the divider position (mShowLinePos) and whether its button is hidden.
 */
class ModelWithExpandableStatus<T>(val model: T) {
    var clickArrow: Boolean = false
    var maxLines: Int = 2
    var mAppStyle: String? = null
    var mAppStyleNum: Int = 0
    var isSysApp: Boolean = false
    var mShowLinePos: Int = 0
    var mAppUpdateDate: String? = null
    var hideBtn: Boolean = false
}
