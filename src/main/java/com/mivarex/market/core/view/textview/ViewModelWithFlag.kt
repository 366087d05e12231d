package com.mivarex.market.core.view.textview

import com.mivarex.market.core.view.textview.model.ExpandableStatusFix

/**
 * A comment row's model: the comment (commentData) and whether its text is shown expanded, kept
 * here so that a recycled row shows it as the user left it.
 */
class ViewModelWithFlag(val commentData: Any) : ExpandableStatusFix {
    override var isExpanded: Boolean = false
}
