package com.mivarex.market.mine.coupon

// 列表数据UI后台状态 Bean
data class CouponListDataUiState<T>(
    // Generic Response
    val isSuccess: Boolean,
    var exception: Throwable? = null,
    // Generic success properties
    val isRefresh: Boolean = false, // 是否刷新
    val isEmpty: Boolean = false, // 数据是否为空
    val hasMore: Boolean = false, // 是否有更多
    val isNetError: Boolean = false, // 网络错误
    val isTokenExpired: Boolean = false, // token的过期
    // Data
    val moreData: T? = null, // 请求更多时只有单个对象时
    val listData: ArrayList<T> = arrayListOf(), // 单纯返回列表时用到的
    val simpleData: T? = null //单纯返回一个对象时用到的
)
