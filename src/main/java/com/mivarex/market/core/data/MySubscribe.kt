/*
 * Holds one app entry in a subscription listing, read from JSON by Gson and exposed to data
 * binding through BaseObservable. Only the subscribe flag and the app status are bindable; their
 * setters write the field and then call notifyPropertyChanged so bound views re-read the getter.
 * Three accessors share the private status field.
 */
package com.mivarex.market.core.data

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.core.BR
import com.google.gson.annotations.SerializedName

/**
 * Gson matches fields without SerializedName on their exact Kotlin name, so AppIcon reads the JSON
 * key AppIcon.
 */
data class MySubscribe(
        @SerializedName("PkgName") val pkgName: String,
        @SerializedName("AppName") val appName: String,
        val AppIcon: String,
        val appType: Int,
        val Status: Int,
        @SerializedName("DownloadSource") val downloadSource: Int,
        val DownloadURL: String,
        val ApkHash: String?,
        @SerializedName("VersionCode") val versionCode: String,
        @SerializedName("VersionName") val versionName: String,
        val Title: String,
        val Content: String,
        var IsSubscribe: Boolean,//是否预约
        val UserID: Int,
        @SerializedName("AppID") val appID: Int,
        val TotalCount: Int,
        val OnlineTime: Long,
        val AppOnlineTime: Long,
        val OnlineTimeDesc: String,
        val Size: String,
        private var status: APPStatus,

        @SerializedName("IsAd")
        @get:JvmName("getIsAd") @set:JvmName("setIsAd") var isAd: Int?,
        @SerializedName("AdSource")
        var adSource: String? = "",
        @SerializedName("AdSlotId")
        var adSlotId: String? = "",
        @SerializedName("StrategyType")
        var strategyType: String? = "",
        @SerializedName("StrategyId")
        var strategyId: Int? = 0,

        @SerializedName("ReleaseType")
        var releaseType: Int = 0,
        @SerializedName("ReleaseTypeDesc")
        var ReleaseTypeDesc: String?,
        @SerializedName("ReleasePeriodDesc")
        var ReleasePeriodDesc: String?

) : BaseObservable() {
    // Explicit accessors: the getter name of Status would clash with a generated one for status
    fun getStatusField(): APPStatus {
        return status
    }

    /**
     * Writes status without notifying, so views bound to appStatus keep their old value;
     * setAppStatus is the notifying path.
     */
    fun setStatus(status: APPStatus) {
        this.status = status
    }

    fun setSubscribe(isSubscribe: Boolean) {
        IsSubscribe = isSubscribe
        // BR.subscribe comes from the @Bindable isSubscribe getter.
        notifyPropertyChanged(BR.subscribe)
    }

    @Bindable
    fun isSubscribe(): Boolean {
        return IsSubscribe
    }

    @Bindable
    fun getAppStatus(): APPStatus {
        return status
    }

    fun setAppStatus(appStatus: APPStatus) {
        status = appStatus
        // Notifying after the assignment lets bound views read the new status.
        notifyPropertyChanged(BR.appStatus)
    }
}
