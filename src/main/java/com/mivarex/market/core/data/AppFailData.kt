/*
 * Tracks one app failure, with a mutable retry count and last report time; createTime defaults to
 * -1.
 */
package com.mivarex.market.core.data

class AppFailData(
    val pkgName: String,
    val createTime: Long = -1,
    val versionCode: String?,
    val errorCode: Int,
    var retryCount: Int,
    var lastFailReportTime: Long
)
