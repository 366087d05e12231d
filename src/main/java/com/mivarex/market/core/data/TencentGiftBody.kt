/*
 * Plain value pair of a gift_id and a tgz_token, printed by toString.
 */
package com.mivarex.market.core.data

data class TencentGiftBody(
    val gift_id: String,
    val tgz_token: String
) {
    override fun toString(): String {
        return "TencentGiftBody(gift_id=$gift_id, tgz_token=$tgz_token)"
    }
}
