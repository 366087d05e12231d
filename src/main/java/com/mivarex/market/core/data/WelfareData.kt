/*
 * Holds a Gson-mapped welfare response: an int status plus a gift, coupons and promotions, each of
 * which may be null.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class WelfareData(
    @SerializedName("Status")
    val Status: Int,

    @SerializedName("Gift")
    var gift: Gift?,

    @SerializedName("Coupons")
    var coupon: ArrayList<Coupon>?,

    @SerializedName("Promotions")
    var promotions: ArrayList<DetailPromotion>?
)
