/*
 * Immutable data-class holder of six nullable strings: two package names, two texts and two icons.
 */
package com.mivarex.market.data

data class SubscribeInstalledLayoutData(
    val packageName: String?,
    val `abstract`: String?,
    val appIcon: String?,
    val largeAppIcon: String?,
    val contentTitle: String?,
    val subscribeGamePkg: String?
)
