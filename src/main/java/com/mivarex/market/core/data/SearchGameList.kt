package com.mivarex.market.core.data

//一组游戏
data class SearchGameList (
        var Title:String, //标题
        var SearchModelId:Int,//该组标识
        var Games:List<Game>,
        var rankId:Int = 0,
        var mixSourceId: Int = 0,
        var mixCount: Int = 0
)
