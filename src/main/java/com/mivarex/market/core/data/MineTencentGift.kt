/*
 * Holds one app's gift record, which Gson fills from the JSON keys ID, PkgName, AppName, AppIcon
 * and gifts, plus local flags and lists for splitting gifts into usable and expired ones.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MineTencentGift(
    @SerializedName("ID")
    val ID: Int,
    @SerializedName("PkgName")
    val PkgName: String,
    @SerializedName("AppName")
    val AppName: String,
    @SerializedName("AppIcon")
    val AppIcon: String,
    @SerializedName("gifts")
    val gifts: ArrayList<TencentGifts>,

    @Expose(deserialize = false, serialize = false)
    var isUsable : Boolean = true,

    @Expose(deserialize = false, serialize = false)
    var isExpired : Boolean = true,

    @Expose(deserialize = false, serialize = false)
    var usableGifts : ArrayList<TencentGifts> = ArrayList(),

    @Expose(deserialize = false, serialize = false)
    var expiredGifts : ArrayList<TencentGifts> = ArrayList()
)
