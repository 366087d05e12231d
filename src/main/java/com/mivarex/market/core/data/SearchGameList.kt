package com.mivarex.market.core.data

//一组游戏
data class SearchGameList (
        var Title:String, //标题
        var SearchModelId:Int,//该组标识
        var Games:List<Game>,
        var RankId:Int = 0,
        var MixSourceId: Int = 0,
        var MixCount: Int = 0
)
