/*
 * Holds an app's display info; the download fields default to null, and downloadId stays mutable.
 */
package com.mivarex.market.data

class GameTopInfo(
    val appName: String,
    val appIcon: String,
    val desc: String,
    val pkgName: String,
    val down_url: String? = null,
    val down_src: String? = null,
    var downloadId: Int? = null
)
