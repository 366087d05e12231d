/*
 * Holds a package's download type, status and report type, and keeps its version codes as strings.
 */
package com.mivarex.market.core.data

data class DownloadInfo(
    val PkgName:String?,
    val versionCode:String?,
    val CurrentVersionCode:String?,
    val DownloadType:Int?,
    val ReportType:Int,
    val DownLoadStatus:Int
)
