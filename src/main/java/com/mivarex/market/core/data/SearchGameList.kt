package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

//一组游戏
data class SearchGameList (
        var Title:String, //标题
        var SearchModelId:Int,//该组标识
        var Games:List<Game>,
        @SerializedName("RankId") var rankId:Int = 0,
        @SerializedName("MixSourceId") var mixSourceId: Int = 0,
        @SerializedName("MixCount") var mixCount: Int = 0
)
