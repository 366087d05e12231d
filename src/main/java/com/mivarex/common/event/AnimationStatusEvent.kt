/*
 * Carries a single flag reporting whether an animation is playing.
 */
package com.mivarex.common.event

data class AnimationStatusEvent(val isPlaying: Boolean)
