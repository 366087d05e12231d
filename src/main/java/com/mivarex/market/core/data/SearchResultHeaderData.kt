/*
 * Header state: a search flag and warning text, empty by default.
 */
package com.mivarex.market.core.data

class SearchResultHeaderData(
        var isSearch: Boolean = false,
        var warningMsg: String? = "" //密匙搜索提示语
)
