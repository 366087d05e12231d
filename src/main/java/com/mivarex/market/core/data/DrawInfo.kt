package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

/**
 * One prize of the user's lucky draws, as a winning-record row shows it (the same record as
 * [WinningRecord], with only what the row binds).
 */
data class DrawInfo(
    @SerializedName("Title") val title: String?,
    @SerializedName("AppIcon") val appIcon: String?,
    @SerializedName("AwardName") val awardName: String?,
    @SerializedName("CreatedAt") val createdAt: Long
)
