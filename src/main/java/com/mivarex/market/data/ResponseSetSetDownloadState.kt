/*
 * Pairs a package name with an integer state, shaped like ResponseGetPreDownloadState.
 */
package com.mivarex.market.data

data class ResponseSetSetDownloadState(
    val pkg: String,
    val state: Int
)
