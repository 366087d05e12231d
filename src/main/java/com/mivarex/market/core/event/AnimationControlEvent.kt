/*
 * Wraps an optional Animation, which may be null.
 */
package com.mivarex.market.core.event

data class AnimationControlEvent(
    val animation: Animation?
)
