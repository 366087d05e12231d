/*
 * Holds app install details that Gson maps from capitalized JSON keys; verify decides whether the
 * package name, download URL and version code are usable.
 */
package com.mivarex.market.detail.data

import android.text.TextUtils

import com.google.gson.annotations.SerializedName

data class WebInstallData(
    @SerializedName(value = "PkgName")
    val pkgName: String,
    @SerializedName(value = "AppName")
    val appName: String,
    @SerializedName(value = "AppIcon")
    val appIcon: String,
    @SerializedName(value = "DownloadURL")
    val downloadUrl: String,
    @SerializedName(value = "ApkHash")
    val apkHash: String?,
    @SerializedName(value = "VersionName")
    val versionName: String,
    @SerializedName(value = "VersionCode")
    val versionCode: Int?,
    @SerializedName(value = "AppType")
    val appType: Int,
    @SerializedName(value = "gameId")
    val gameId: Int,
    @SerializedName(value = "DownloadSource")
    val downloadSource: String,
    @SerializedName(value = "IsSubscribe")
    val isSubscribe: Boolean,
    @SerializedName(value = "Size") val size: String
) {
    /**
     * Returns true only when all checks pass; a null versionCode becomes -1 and fails, as does 0,
     * while 5 passes.
     */
    fun verify(): Boolean {
        return if (TextUtils.isEmpty(pkgName)
            || TextUtils.equals(pkgName, "undefined")
            || TextUtils.isEmpty(downloadUrl)
            || !downloadUrl.startsWith("http", true)
        ) {
            false
        } else (versionCode ?: -1) > 0
    }
}
