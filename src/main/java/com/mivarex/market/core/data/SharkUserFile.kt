/*
 * Holds a user's profile fields; every field except SubscribeGame has a default, so that list must
 * always be supplied when constructing one.
 */
package com.mivarex.market.core.data

data class SharkUserFile(
    val userId: Long = 0,
    var ID: String? = null,
    var BSID: String?= null,
    var NickName: String?= null,
    var HeadImg: String?= null,
    var HsOpenID: String? = null,
    var Phone: String?= null,
    var CountryCode: String?= null,
    var GiftCount: Int? = null,
    var CouponCount: Int? = null,
    var SubscribeGameCount: Int? = null,
    var SubscribeGame: List<String>?,
    var Blank: Boolean? = false,
    val VipLevel: Int = 0
)
