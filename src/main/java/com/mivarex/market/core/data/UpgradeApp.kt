package com.mivarex.market.core.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * An available update: Data of the update checks and the row of table agent_upgrade_app
 * (columns in AgentUpgradeAppDao_Impl, constructor in the order it calls). The flags ignore,
 * foreverIgnore, updateSuccess, localVersion and the signatures are set on this side.
 */
@Parcelize
data class UpgradeApp(
    @SerializedName("ID") var ID: String? = null,
    @SerializedName("PkgName") var pkgName: String = "",
    @SerializedName("AppName") var appName: String = "",
    @SerializedName("AppIcon") var appIcon: String = "",
    @SerializedName("AppType") var appType: Int = 0,
    @SerializedName("ApkHash") var apkHash: String? = null,
    @SerializedName("Size") var size: String = "0",
    @SerializedName("Provider") var provider: String? = null,
    @SerializedName("Title") var brief: String? = null,
    @SerializedName("UpdateContent") var changeLog: String? = null,
    @SerializedName("VersionCode") var versionCode: Int = 0,
    @SerializedName("VersionName") var versionName: String = "",
    @SerializedName("DownloadURL") var downloadUrl: String? = null,
    @SerializedName("DownloadSource") var downloadSrc: Int = 0,
    @SerializedName("UpdatedAt") var updateTime: String? = null,
    var localVersion: String? = null,
    var ignore: Int = 0,
    var foreverIgnore: Int = 0,
    var updateSuccess: Int = 0,
    @SerializedName("InterfaceName") var interfaceName: String = "",
    @SerializedName("IsForceUpdate") var isForceUpdate: Boolean = false,
    @SerializedName("TencentAppID") var tencentAppID: String = "",
    @SerializedName("TencentSource") var tencentSource: Int = 0,
    @SerializedName("TencentApkID") var tencentApkID: String = "",
    @SerializedName("Rc") var rc: String = "",
    @SerializedName("IsCheck") var isCheck: Boolean = false,
    @SerializedName("ChannelId") var channelId: String = "",
    @SerializedName("SignatureMd5") var signatureMd5: String = "",
    @SerializedName("SignatureMd5Molo") var signatureMd5Molo: String = "",
    @SerializedName("DataAnalysisId") var dataAnalysisId: String = "",
    var installTimeStamp: Long = 0,
    @get:JvmName("getIsAd") @SerializedName("IsAd") var isAd: Int = 0,
    @SerializedName("AdSource") var adSource: String = "",
    @SerializedName("AdSlotId") var adSlotId: String = "",
    @SerializedName("StrategyType") var strategyType: String = "",
    @SerializedName("StrategyId") var strategyId: Int = 0,
    @SerializedName(value = "DiffPatchSize", alternate = ["diffPatchSize"]) var diffPatchSize: String? = null,
    @SerializedName(value = "DiffPatchUrl", alternate = ["diffPatchUrl"]) var diffPatchUrl: String? = null,
    @SerializedName(value = "DiffHash", alternate = ["diffHash"]) var diffHash: String? = null,
    @get:JvmName("getIsCharging") @SerializedName("IsCharging") var isCharging: Int = 0,
    @get:JvmName("getIsWifi") @SerializedName("IsWifi") var isWifi: Int = 0,
    @SerializedName("Priority") var priority: Int = 0,
    @SerializedName("SeparateNotice") var isIndependentNotice: Int? = null
) : Parcelable
