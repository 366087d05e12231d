/*
 * Pairs a keyword with an optional strategy type and id.
 */
package com.mivarex.market.core.data

data class KeyWordWrapper(
    val keyword: String,
    var strategyType: String? = "",
    var strategyId: Int? = 0
)
