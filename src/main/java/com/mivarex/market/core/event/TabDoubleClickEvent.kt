/*
 * Carries one integer index as an immutable, value-compared data object.
 */
package com.mivarex.market.core.event

data class
TabDoubleClickEvent(
    val index:Int
)
