/*
 * Identifies a package and version code whose pre-download state is queried.
 */
package com.mivarex.market.data

data class RequestGetPreDownloadState(
    val pkg: String,                    //包名
    val dockVersionCode: Int    //应用版本号
)
