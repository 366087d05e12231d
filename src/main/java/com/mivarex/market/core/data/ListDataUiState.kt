/*
 * Carries the result of one list load to the UI as a single value: error details, paging flags,
 * the loaded list or single item, extra data and home-page extras.
 */
package com.mivarex.market.core.data

/**
 * Defaults describe a successful load with no data. Only exception and serverError can be
 * reassigned in place; other fields change through copy().
 */
data class ListDataUiState<T>(
    //成功标志为
    val isSuccess: Boolean = true,
    //错误信息
    val errMessage: String = "",
    val errCode: Int = 0,
    //Exception 增加设置错误状态类型
    var exception: Exception = NetworkException(),
    //是否是下拉刷新
    val isRefresh:Boolean = false,
    //是否是空数据
    val isEmpty:Boolean = false,
    //是否有更多数据
    val hasMore:Boolean = false,
    val isNetError:Boolean = false,
    val isChangeStatus:Boolean = false,
    val isTokenExpired:Boolean = false,
    //要展示的更多页面数据
    val moreData: T? = null,

    //列表数据
    val listData: ArrayList<T> = arrayListOf(),

    //单个实体信息
    val simpleData:T?= null,

    val modelName:String = "",

    //附加数据
    val exDataMap: Map<String, Any>? = null,

    //首页是否展示缓存数据
    val homeLocalCache:Boolean = false,

    //首页分页推荐信息
    val recommendRequest:RecommendRequest = RecommendRequest("", arrayListOf()),

    //home page filter count
    val filterCount:Int = 0,

    // 服务断开连接场景
    var serverError: Boolean = false,
)
