/*
 * Immutable value holder; every field has a default, so callers may pass any subset.
 */
package com.mivarex.market.core.data

data class NotificationAnalyticsData(
    val isMarketInside: Boolean = false,
    val cpack_app_id: String = "", //游戏id
    val cpack_subscribe: Boolean = false,
    val cpack_package_name: String = "", //游戏包名
    val cpack_body: String = "" //需要埋点的信息
)
