package com.mivarex.market.core.data

/**
 * Defaults let this be built with no arguments; -1 marks an unset number.
 */
data class LotteryData(
    /*包名*/
    val pkgName: String = "",
    /*应用名*/
    val appName: String = "",
    /*应用类型*/
    val appType: Int = -1,
    /*应用id*/
    val appId: Int = -1,
    /*下载来源*/
    val downloadSource: Int = -1,
    /*是否订阅(收藏)*/
    val isSubscribe: Boolean = false
)
