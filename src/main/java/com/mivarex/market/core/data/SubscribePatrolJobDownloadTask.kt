/*
 * Holds one download task as Gson reads it from JSON: most properties take capitalized JSON keys
 * through SerializedName, while ID and Importance are matched by their own property names.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

/**
 * JvmName makes the Java getter for isCoverInstalled getIsCoverInstalled rather than
 * isCoverInstalled.
 */
data class SubscribePatrolJobDownloadTask(
        val ID: Int,
        @SerializedName("AppType") val appType: Int,
        @SerializedName("PkgName") val pkgName: String,
        @SerializedName("AppName") val appName: String,
        @SerializedName("AppIcon") val appIcon: String,
        @SerializedName("Size") val size: String,
        @SerializedName("DownloadURL") val downloadURL: String,
        @SerializedName("VersionCode") val versionCode: String,
        @SerializedName("ApkHash") val apkHash: String? = null,
        @SerializedName("AppOnlineTime") val appOnlineTime: Long? = 0,
        @SerializedName("IsCoverInstalled") @get:JvmName("getIsCoverInstalled") val isCoverInstalled: Int? = 0,
        val Importance: Int
)
