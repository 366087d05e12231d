package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

/**
 * One installed package sent in the body of the update checks (v2/game/update,
 * v2/sensitive/game/update).
 */
data class App(
    @SerializedName("PkgName")
    val pkgName: String,
    @SerializedName("VersionCode")
    val versionCode: Int
)
