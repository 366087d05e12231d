/*
 * Gson models for a themed list: its name and its entries.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

/** Data of v2/thematic/list/{id}/{start}/{limit}: a themed list and its entries. */
data class Thematic(
    @SerializedName("ThematicName")
    val thematicName: String? = null,
    @SerializedName("ThematicList")
    val thematicList: List<Thematics>? = null
)

/**
 * Because every parameter has a default, Kotlin adds a no-arg constructor, and fields absent from
 * the JSON keep these defaults.
 */
data class Thematics(
    @SerializedName("ID")
    val id: Int = 0,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("VerticalImgUrl")
    val verticalImgUrl: String? = null
)
