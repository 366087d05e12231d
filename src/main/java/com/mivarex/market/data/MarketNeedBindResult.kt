/*
 * Carries a single flag saying whether binding is needed.
 */
package com.mivarex.market.data

data class MarketNeedBindResult(
    val needBind: Boolean
)
