package com.mivarex.market.core.view.textview.model

/**
 * The expanded/folded state of an [com.mivarex.market.core.view.textview.ExpandableTextView]'s
 * text, kept in a list row's model so the state survives view recycling.
 */
interface ExpandableStatusFix {
    var isExpanded: Boolean
}
