/*
 * Immutable record filled by Gson from JSON, with @SerializedName mapping each PascalCase key to
 * its camelCase property.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

data class PreDownloadConfig(
    @SerializedName("Id")
    val id: Int,

    @SerializedName("ConfigType")
    val configType: Int,

    @SerializedName("SwitchStatus")
    val switchStatus: Int,

    @SerializedName("CreatedAt")
    val createdAt: String,

    @SerializedName("UpdatedAt")
    val updatedAt: String
)
