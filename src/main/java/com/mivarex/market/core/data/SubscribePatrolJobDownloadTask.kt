package com.mivarex.market.core.data

data class SubscribePatrolJobDownloadTask(
        val ID: Int,
        val AppType: Int,
        val PkgName: String,
        val AppName: String,
        val AppIcon: String,
        val Size: String,
        val DownloadURL: String,
        val VersionCode: String,
        val ApkHash: String? = null,
        val AppOnlineTime: Long? = 0,
        val IsCoverInstalled: Int? = 0,
        val Importance: Int
)
