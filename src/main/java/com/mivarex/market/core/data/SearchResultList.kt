/*
 * One page of search results: games, paging context, optional bound ranks, an id and a risk tip.
 */
package com.mivarex.market.core.data

data class SearchResultList (
        var Games:List<Game>,
        var Title:String,
        var PageContext: ArrayList<Int>? = null,
        var BindRankInfo: ArrayList<BindRankInfo>? = null,  /// 当前游戏列表的绑定榜单列表 null为游戏列表
        var MixSourceId: Int = 0,
        var MixCount: Int = 0,
        val SearchId:String,
        var RiskTip:String = ""

)
