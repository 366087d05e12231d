/*
 * Holds one search result's UI state: success and error flags, paging hints, the loaded items and
 * the search id. Only pageContext and waringMsg can be reassigned after construction.
 */
package com.mivarex.market.search

import com.mivarex.market.core.data.BindRankInfo

data class SearchDataUiState<T:Any>(
    val isSuccess: Boolean,
    val exception: Exception? = null,
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val isSearch:Boolean = false,
    val hasMore:Boolean=false,
    val isNetError: Boolean = false,
    val moreData: T? = null,
    val listData: ArrayList<T> = arrayListOf(),
    val bindRankInfo: ArrayList<BindRankInfo>? = null,
    var pageContext:ArrayList<Int>?=null,
    val  searchId:String="",
    var waringMsg: String=""
) {

}
