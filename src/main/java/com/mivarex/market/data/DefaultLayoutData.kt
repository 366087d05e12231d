/*
 * Bundles a package name with display texts and icons, all nullable.
 */
package com.mivarex.market.data

data class DefaultLayoutData(
    val packageName: String?,
    val abstract: String?,
    val appIcon: String?,
    val largeAppIcon: String?,
    val contentTitle: String?,
    val contentText: String?
)
