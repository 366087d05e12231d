/*
 * Describes one download task with the app's identity, size, URL and versionCode, which is kept as
 * a String. apkHash, appOnlineTime and isCoverInstalled may be null.
 */
package com.mivarex.market.core.data

data class SubscribePatrolJobDownloadTask(
        val ID: Int,
        val appType: Int,
        val pkgName: String,
        val appName: String,
        val appIcon: String,
        val size: String,
        val downloadURL: String,
        val versionCode: String,
        val apkHash: String? = null,
        val appOnlineTime: Long? = 0,
        @get:JvmName("getIsCoverInstalled") val isCoverInstalled: Int? = 0,
        val Importance: Int
)
