/*
 * Holds one banner entry from JSON, keyed by each SerializedName, with a nested AppInfo parsed by
 * the same Gson rules. Several keys map to differently named fields, such as AwardUrl to drawUrl
 * and VideoDuration to a String duration.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

/**
 * The super fields and xTraceId have no SerializedName and are mostly var, so callers can fill
 * them in after parsing; their defaults, like backgroundUrl's empty string, hold only when Kotlin
 * calls the constructor.
 */
class Banners(
    @SerializedName("ID") val id: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("Url") val url: String,
    @SerializedName("VideoDuration") val duration: String,
    @SerializedName("Description") val description: String,
    @SerializedName("JumpType") val jumpType: Int,
    @SerializedName("FeedId") val feedId: Int,
    @SerializedName("AwardUrl") val drawUrl: String,
    @SerializedName("DeepLink") val deepLink: String,
    @SerializedName("FloorPageType") val floorPageType: Int,
    @SerializedName("AppInfo") val appInfo: AppInfo,
    @SerializedName("VideoUrl") val videoUrl: String,
    @SerializedName("DeepLinkPkgName") var deepLinkPkgName: String,
    @SerializedName("IsBindApp") val isBindApp: Boolean,
    @SerializedName("AppID") val appId: String,
    @SerializedName("RankType") val rankType: Int,
    @SerializedName("ReqType") val reqType: Int,
    @SerializedName("CategoryId") val categoryId: Int,
    @SerializedName("ParentCategoryId") val parentCategoryId: Int,
    @SerializedName("BackgroundUrl") val backgroundUrl: String = "",
    @SerializedName("SmallPictureUrl") val smallPictureUrl: String,
    var superType: Int = 0,
    var superRule: Int = 0,
    var superIsMore: Boolean,
    var superFloorPageType: Int = 0,
    var superModuleId: Int,
    var superResourceId: Int = 0,
    var xTraceId: String? = null
) {

}
