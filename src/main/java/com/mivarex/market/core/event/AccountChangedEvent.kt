package com.mivarex.market.core.event

/**
 * Posted on EventBus when the account changes: flag 0 logout, 1 login, 2 login cancelled.
 */
data class AccountChangedEvent(val flag: Int)
