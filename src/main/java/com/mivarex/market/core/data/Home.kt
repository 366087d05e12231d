/*
 * Describes one home page section as Gson parses it from the server, mapping each SerializedName
 * key to its field. The parsed banners, categories and page context sit beside bannerList and
 * adapter, which have no SerializedName annotation. Those two hold a mutable banner list and a
 * RecyclerView adapter for whatever shows the section. The class has no methods and is not
 * Parcelable.
 */
package com.mivarex.market.core.data

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.SerializedName

@Keep
class Home(
    @SerializedName("ID") val id: Int,
    @SerializedName("From") val from: Int,
    @SerializedName("ModelType") val modelType: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("IsMore") val isMore: Boolean,
    @SerializedName("MoreTitle") val moreTitle: String,
    @SerializedName("ShowCount") val showCount: Int,
    @SerializedName("ResourceID") val resourceId: Int,
    @SerializedName("ResourceDesc") val resourceDesc: String,
    @SerializedName("BannerRule") val bannerRule: Int,
    @SerializedName("FloorPageType") val floorPageType: Int,
    @SerializedName("Banners") var banners: ArrayList<Banners>,
    var bannerList: MutableList<Banners>,
    @SerializedName("Categories") val categories: MutableList<Categories>,
    @SerializedName("PageContext") val pageContext: ArrayList<Int>? = null,
    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
    @SerializedName("BackgroundUrl")var backgroundUrl: String?,
    // 专题
    @SerializedName("BannerSortType")var bannerSortType:Int,
    @SerializedName("ThematicId")var thematicId:Int,
    // 混合片拼接区
    @SerializedName("MixSourceId")var mixSourceId: Int,
    @SerializedName("MixCount")var mixCount: Int,
    @SerializedName("FilterCount")var filterCount: Int,
    @SerializedName("InstantExtra")var InstantExtra: String
)
