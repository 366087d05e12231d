package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

/** Data of v2/message/count: unread counts per message kind. */
data class MessageNoReadNum(
    @SerializedName("CouponDistinct")
    var couponDistinct: Int = 0,
    @SerializedName("LocalMessageNum")
    var localMessageNum: Int = 0,
    @SerializedName("AppCommentMessageNum")
    var appCommentMessageNum: Int = 0,
    @SerializedName("AppLikeMessageNum")
    var appLikeMessageNum: Int = 0,
    @SerializedName("CouponWillExpiredMessageNum")
    var couponWillExpiredMessageNum: Int = 0,
    @SerializedName("GiftDistinctMessageNum")
    var giftDistinctMessageNum: Int = 0
)
