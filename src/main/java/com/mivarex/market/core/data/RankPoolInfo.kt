/*
 * Holds a rank pool's title, description and horizontal and vertical image URLs, which Gson maps
 * from capitalized JSON keys.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

data class RankPoolInfo(
    @SerializedName("Title")
    val title: String,
    //描述
    @SerializedName("Desc")
    val desc: String,
    //横图
    @SerializedName("ImgUrl")
    val imgUrl:String,
    //竖图
    @SerializedName("VerticalImgUrl")
    val verticalImgUrl:String
)
