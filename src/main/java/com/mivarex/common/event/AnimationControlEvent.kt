/*
 * Wraps one nullable Animation in a value object; null is allowed.
 */
package com.mivarex.common.event

data class AnimationControlEvent(val animation: Animation?)
