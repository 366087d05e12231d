/*
 * Pairs an event type with a payload that is already serialized as a JSON string.
 */
package com.mivarex.market.core.data

data class AnalyticsJsonData(
    val eventType: String,
    val jsonData: String
)
