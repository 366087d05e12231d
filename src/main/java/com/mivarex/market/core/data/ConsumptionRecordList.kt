/*
 * Holds the purchase records that Gson reads from the JSON "Orders" array.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

class ConsumptionRecordList(@SerializedName("Orders") var orders: List<ConsumptionRecord>)
