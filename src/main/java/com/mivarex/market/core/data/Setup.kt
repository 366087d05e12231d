/*
 * Pairs a switch identifier with its action status, both plain ints.
 */
package com.mivarex.market.core.data

data class Setup(
    val switch_name: Int,
    val action_status: Int
)
