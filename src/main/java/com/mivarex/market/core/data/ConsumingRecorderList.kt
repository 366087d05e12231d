package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

/**
 * One order of the user's consumption record, as its row shows it (the same order as
 * [ConsumptionRecord], with only what the row binds).
 */
data class ConsumingRecorderList(
    @SerializedName("app_icon") val appIcon: String?,
    @SerializedName("app_name") val appName: String?,
    @SerializedName("order_no") val orderNum: String?,
    @SerializedName("status") val payStatus: Int
)
