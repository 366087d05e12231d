package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

/** Data of v2/comment/checkban: whether the user may not comment. */
data class Banned(
    @SerializedName("IsBanned")
    val isBanned: Boolean = false
)
