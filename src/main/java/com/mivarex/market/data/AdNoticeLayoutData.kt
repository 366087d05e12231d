/*
 * Immutable holder of six nullable strings for an ad notice layout.
 */
package com.mivarex.market.data

data class AdNoticeLayoutData(
    val abstract: String?,
    val appIcon: String?,
    val largeAppIcon: String?,
    val contentTitle: String?,
    val bigBanner: String?,
    val url: String?
)
