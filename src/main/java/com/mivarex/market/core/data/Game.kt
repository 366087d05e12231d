/*
 * Holds one app or game entry parsed from JSON, with each field filled from the key named in its
 * @SerializedName annotation, plus search fields that carry no such key. It extends BaseObservable
 * so data binding can watch two properties, subscribe and appStatus. Only their setters call
 * notifyPropertyChanged with the matching BR id. Every other field is a plain var or val, so bound
 * views do not see changes to them.
 */
package com.mivarex.market.core.data

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.core.BR
import com.google.gson.annotations.SerializedName

class Game(
        @SerializedName("PkgName") var pkgName: String,
        @SerializedName("AppName") var appName: String,
        @SerializedName("AppType") var appType: Int,
        @SerializedName("AppIcon") var AppIcon: String,
        @SerializedName("Size") var Size: String,
        @SerializedName("DownloadSource") var downloadSource: Int,
        @SerializedName("DownloadURL") var DownloadURL: String,
        @SerializedName("ApkHash") var apkHash: String?,
        @SerializedName("Provider") var Provider: String,
        @SerializedName("VersionCode") var versionCode: Int,
        @SerializedName("VersionName") var versionName: String,
        @SerializedName("Title") var Title: String,
        @SerializedName("Count") var Count: Int,
        @SerializedName("Limit") var Limit: Int,
        @SerializedName("ID") val ID: Int,
        @SerializedName("Status") val Status: Int,
        @SerializedName("CategoryName") val CategoryName: String,
        @SerializedName("Tags") val Tags: List<String>,
        @SerializedName("videos") val videos: List<Video>?,
        @SerializedName("UpdatedAt") val UpdatedAt: String,
        @SerializedName("Content") val Content: String,
        @SerializedName("OnlineTime") val OnlineTime: Long,
        @SerializedName("OnlineTimeDesc") val OnlineTimeDesc: String?,
        @SerializedName("TotalCount") val TotalCount: Long,
        @SerializedName("Reservations") val Reservations: Int,
        @SerializedName("IsSubscribe") var IsSubscribe: Boolean,
        @SerializedName("Rc") var rc: String,
        @SerializedName("TencentAppID") val tencentAppId: String,
        @SerializedName("TencentApkID") val tencentApkId: String,
        @SerializedName("IsCheck") var isCheck: Boolean,
        @SerializedName("ChannelId") val channelId: String,
        @SerializedName("DataAnalysisId") var dataAnalysisId: String,
        @SerializedName("InterfaceName") var interfaceName: String?,
        @SerializedName("TencentSource") var tencentSource: Int,
        appStatus: APPStatus,
        @SerializedName("IsAd") @get:JvmName("getIsAd") @set:JvmName("setIsAd") var isAd: Int?,// 推广app标志
        @SerializedName("AdSource") var adSource: String? = "", //广告来源
        @SerializedName("AdSlotId") var adSlotId: String? = "", //广告位Id
        @SerializedName("StrategyType") var strategyType: String? = "", //广告策略类型
        @SerializedName("StrategyId") var strategyId: Int? = 0, //广告策略Id
        var searchKeyword: String? = "", //关键词
        var searchKwType: String? = "", //使用的关键词类型
        var searchSessionId: String? = "", //搜索id
        @SerializedName("RequestId") var RequestId: String? = "", //请求ID
        @SerializedName("ImpressionTracker") var impressionTracker: String? = "",//展示上报
        @SerializedName("ClickTracker") var clickTracker: String? = "",//点击上报
        @SerializedName("DownloadedTracker") var downloadedTracker: String? = "", //下载完成上报
        @SerializedName("BidType") var bidType: Int? = -1,  //广告计费模式
        @SerializedName("Price") var price: Int? = 0, // 出价
        @SerializedName("ShowAdFlag") var ShowAdFlag: Int? = 0, // 广告展示标志
        @SerializedName("ReleaseType") var releaseType:Int = 0,  //发布类型
        @SerializedName("ReleaseTypeDesc") var ReleaseTypeDesc:String?,  // 发布类型描述
        @SerializedName("ReleasePeriodDesc") var ReleasePeriodDesc:String?,  //发布周期描述
        @SerializedName("SearchScore") var SearchScore:Double,
        var isSearch: Boolean = false
) : BaseObservable() {
    // Kept private so reads and writes go through getAppStatus and setAppStatus, the pair data
    // binding uses. The value passed to the constructor triggers no notification.
    private var appStatus: APPStatus = appStatus

    // Data binding turns this is-prefixed getter into a property named subscribe. That is why the
    // setter below notifies BR.subscribe and not an id based on IsSubscribe.
    @Bindable
    fun isSubscribe() = IsSubscribe

    fun setSubscribe(isSubscribe: Boolean) {
        this.IsSubscribe = isSubscribe
        // Without this call, bound views keep showing the old value. Writing IsSubscribe directly,
        // which the public var allows, skips this call.
        notifyPropertyChanged(BR.subscribe)
    }

    // Exposed as the bindable property appStatus, matching the BR.appStatus id that the setter
    // sends.
    @Bindable
    fun getAppStatus(): APPStatus {
        return appStatus
    }

    fun setAppStatus(appStatus: APPStatus) {
        this.appStatus = appStatus
        // Notifies even when the new status equals the old one, so bound views re-evaluate on
        // every call.
        notifyPropertyChanged(BR.appStatus)
    }
}
