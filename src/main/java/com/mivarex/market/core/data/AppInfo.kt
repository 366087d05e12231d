/*
 * Models one app entry of the market as parsed by Gson, where each SerializedName gives the JSON
 * key for a field, and also serves as a data-binding source through BaseObservable. Most values
 * are plain constructor properties, and a few are declared var so callers can change them after
 * parsing. Subscription state, app status and selection are taken as constructor parameters and
 * copied into Bindable properties whose setters call notifyPropertyChanged, so views bound to them
 * redraw when code assigns a new value. Each such setter stores the value first, then notifies,
 * and fires even when the new value equals the old one.
 */
package com.mivarex.market.core.data

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.core.BR
import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without calling the constructor because there is no no-arg one. Defaults such
 * as adSource "" or bidType -1 then apply only to Kotlin callers, and absent keys leave non-null
 * fields null.
 */
class AppInfo(
    @SerializedName("ID") val id: String,
    @SerializedName("PkgName") val pkgname: String,
    @SerializedName("AppName") val appName: String,
    @SerializedName("AppIcon") val appIcon: String,
    @SerializedName("Size") val size: String,
    @SerializedName("Status") val status: Int,
    @SerializedName("CategoryName") val categoryName: String,
    @SerializedName("Tags") val tags: Array<String>,
    @SerializedName("DownloadURL") val downloadURL: String,
    @SerializedName("ApkHash") val apkHash: String?,
    @SerializedName("Provider") val provider: String,
    @SerializedName("VersionCode") val versionCode: String?,
    @SerializedName("VersionName") val versionName: String?,
    @SerializedName("Title") val title: String?,
    isSubscribe: Boolean,
    @SerializedName("OnlineTime") val onlineTime: Long?,
    @SerializedName("Reservations") val reservations: Int?,
    appStatus: APPStatus,
    @SerializedName("OnlineTimeDesc") val onlineTimeDesc: String?,
    @SerializedName("UpdatedAt") val updatedAt: Long?,
    @SerializedName("AppType") val appType: Int,
    @SerializedName("TencentAppID") val tencentAppId: String,
    @SerializedName("TencentSource") var tencentSource: Int,
    @SerializedName("TencentApkID") val tencentApkId: String,
    @SerializedName("Rc") val rc: String,
    @SerializedName("IsCheck") var isCheck: Boolean,
    @SerializedName("ChannelId") val channelId: String,
    @SerializedName("DataAnalysisId") var dataAnalysisId: String,
    @SerializedName("InterfaceName") var interfaceName: String?,
    @SerializedName("DownloadSource") val downloadSource: Int,
    @SerializedName("TgzID") var tgzID: String?,
    @SerializedName("TgzTag") val tgzTag: Int,
    @SerializedName("TgzSence") val tgzSence: Int,

    @SerializedName("IsAd") @get:JvmName("getIsAd") @set:JvmName("setIsAd") var isAd: Int?,
    @SerializedName("AdSource") var adSource: String? ="",
    @SerializedName("AdSlotId") var adSlotId: String? ="",
    @SerializedName("StrategyType") var strategyType: String? ="",
    @SerializedName("StrategyId") var strategyId: Int? =0,
    @SerializedName("RequestId") var RequestId: String? ="",
    @SerializedName("ImpressionTracker") var impressionTracker: String? ="",
    @SerializedName("ClickTracker") var clickTracker: String? ="",
    @SerializedName("DownloadedTracker") var downloadedTracker: String? ="",
    @SerializedName("BidType") var bidType: Int? = -1,
    @SerializedName("Price") var price: Int? = 0,
    @SerializedName("ShowAdFlag") var ShowAdFlag: Int? = 0,
    @SerializedName("ReleaseType") var releaseType: Int = 0,
    @SerializedName("ReleaseTypeDesc") var ReleaseTypeDesc: String?,
    @SerializedName("ReleasePeriodDesc") var ReleasePeriodDesc: String?,
    @SerializedName("TgzGifts") var gifts: List<TencentGifts>,

    isSelect: Boolean = false

) : BaseObservable() {
    // Gson writes the backing field directly, so a value parsed from IsSubscribe skips the setter
    // and sends no change notice; only later assignments from code do.
    @SerializedName("IsSubscribe")
    @get:Bindable
    var isSubscribe = isSubscribe
        set(value) {
            field = value
            // Data binding names this id after the isSubscribe getter without its is prefix, so
            // layouts refer to the property as subscribe.
            notifyPropertyChanged(BR.subscribe)
        }

    @get:Bindable
    var appStatus = appStatus
        set(value) {
            // Storing before notifying lets bound views read the new status when they react to the
            // notice.
            field = value
            notifyPropertyChanged(BR.appStatus)
        }

    @get:Bindable
    var isSelect = isSelect
        set(value) {
            field = value
            // As with BR.subscribe, the generated id drops the is prefix of isSelect.
            notifyPropertyChanged(BR.select)
        }

}
