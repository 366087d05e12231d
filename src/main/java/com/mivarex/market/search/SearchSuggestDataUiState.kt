/*
 * Holds one search-suggestion result state: success flag, optional exception, refresh, empty,
 * search, more-page and network-error flags, and the loaded and keyword lists.
 */
package com.mivarex.market.search

import com.mivarex.market.core.data.KeyWordWrapper

data class SearchSuggestDataUiState<T>(
    val isSuccess: Boolean,
    val exception: Exception? = null,
    val isRefresh: Boolean = true,
    val isEmpty: Boolean = false,
    val isSearch: Boolean = false,
    val hasMore: Boolean = false,
    val isNetError: Boolean = false,
    val moreData: T? = null,
    val listData: ArrayList<T> = ArrayList(),
    var keyWordsListData:List<KeyWordWrapper> = ArrayList(),
    val searchId: String? = ""
)
