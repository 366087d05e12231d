package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

/** One game with the gifts the user received (v2/gift/me/...). */
data class MineGift(
    @SerializedName("PkgName")
    val pkgName: String? = null,
    @SerializedName("Gifts")
    val gifts: List<Gifts>? = null,
    @SerializedName("AppIcon")
    val appIcon: String? = null,
    @SerializedName("AppName")
    val appName: String? = null
)

/** One gift of v2/gift/me_list. */
data class MineGiftList(
    @SerializedName("ID")
    val id: Int = 0,
    @SerializedName("CDKey")
    val cdKey: String? = null,
    @SerializedName("GiftType")
    val giftType: Int = 0,
    @SerializedName("PkgName")
    val pkgName: String = ""
)

/** Data of /v2/tgz/gift/me. */
data class MineTencentGames(
    @SerializedName("Records")
    val records: ArrayList<MineTencentGift> = ArrayList()
)
