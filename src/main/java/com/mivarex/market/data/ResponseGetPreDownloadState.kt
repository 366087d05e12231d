/*
 * Reports a package's pre-download state as an integer code.
 */
package com.mivarex.market.data

data class ResponseGetPreDownloadState(
    val pkg: String,
    val state: Int
)
