/*
 * Data class with one inGaming flag, compared and hashed by value.
 */
package com.mivarex.market.core.data.evetbus

data class EventBusGameAppSwitch(
    val inGaming: Boolean
)
