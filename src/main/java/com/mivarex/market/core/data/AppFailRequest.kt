/*
 * Failure report with package, version and error details, serialized by Gson under the keys named
 * in its SerializedName annotations.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

data class AppFailRequest(
    @SerializedName("pkgName")
    val pkgName: String,
    @SerializedName("versionCode")
    val versionCode: Int,
    @SerializedName("versionName")
    val versionName: String,
    @SerializedName("errCode")
    val errCode: Int,
    @SerializedName("errMsg")
    val errMsg: String
)
