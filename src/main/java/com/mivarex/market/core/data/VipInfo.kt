package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

/** Data of v2/user/viph5: the VIP page to open. */
data class VipInfo(
    @SerializedName("Url")
    val url: String? = null
)
