/*
 * A purchase record read by Gson, with each property bound to the JSON key of the same name;
 * amount and status stay plain integers.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

class ConsumptionRecord(
    @SerializedName("order_no") val order_no: String,
    @SerializedName("app_name") val app_name: String,
    @SerializedName("pay_time") val pay_time: Long,
    @SerializedName("app_icon") val app_icon: String,
    @SerializedName("amount") val amount: Int,
    @SerializedName("status") val status: Int
)
