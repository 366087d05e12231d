/*
 * Immutable holder of seven nullable strings for a big banner layout, including a package name.
 */
package com.mivarex.market.data

data class BigBannerLayoutData(
    val packageName: String?,
    val abstract: String?,
    val appIcon: String?,
    val largeAppIcon: String?,
    val contentTitle: String?,
    val bigbanner: String?,
    val url: String?
)
