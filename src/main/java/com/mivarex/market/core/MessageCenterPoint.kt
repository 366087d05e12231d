/*
 * Immutable holder of nullable fields; msg_block and msg_type default to empty strings, the rest
 * to null.
 */
package com.mivarex.market.core

data class MessageCenterPoint(
    val msg: Boolean? = null,
    val msg_block: String? = "",
    val obj: String? = null,
    val msg_type: String? = "",
    val coupon: String? = null,
    val pkgName: String? = null
)
