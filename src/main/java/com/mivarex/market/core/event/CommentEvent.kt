/*
 * Carries a comment list, which may be null.
 */
package com.mivarex.market.core.event

import com.mivarex.market.core.data.CommentList

data class CommentEvent(
    val comments: CommentList?
)
