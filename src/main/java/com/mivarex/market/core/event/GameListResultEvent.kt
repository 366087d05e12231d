/*
 * Carries a single flag, showloadResult, for the event's receivers.
 */
package com.mivarex.market.core.event

data class GameListResultEvent(
    val showloadResult: Boolean
)
