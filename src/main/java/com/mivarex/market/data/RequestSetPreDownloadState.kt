/*
 * Names a package and whether pre-download should be turned on.
 */
package com.mivarex.market.data

data class RequestSetPreDownloadState(
    val pkg: String,               //包名
    val state: Boolean            //是否开启预下载
)
