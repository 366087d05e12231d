/*
 * Holds the body of a download report, one value per JSON key: Gson's SerializedName maps each
 * Kotlin property to its PascalCase key when the object is serialized or parsed. Version codes
 * come in local and downloaded pairs for three moments: download start, download completion and
 * install completion. Most fields are nullable, so they can be left null. Only appUId, taskId,
 * downloadPkgName, downloadStatus and downloadAppPlace are non-null, and downloadAppPlace falls
 * back to 2 when no value is passed.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

/**
 * 下载埋点 Body
 */
data class DownloadReportRequest(

    @SerializedName("AppUId")
    val appUId: String,

    @SerializedName("AppVersionCode")
    val appVersionCode: Int?,

    @SerializedName("TaskId")
    val taskId: String,

    @SerializedName("DownloadAppType")
    val downloadAppType: Int?,

    @SerializedName("DownloadAppId")
    val downloadAppId: Int?,

    @SerializedName("DownloadPkgName")
    val downloadPkgName: String,

    @SerializedName("DownloadScene")
    val downloadScene: Int?,

    @SerializedName("DownloadStatus")
    val downloadStatus: Int,

    // 安装类型
    @SerializedName("InstallType")
    val installType: Int?,

    // 开始下载时的版本号
    @SerializedName("StartLocalVersionCode")
    val startLocalVersionCode: Int?,

    @SerializedName("StartDownloadVersionCode")
    val startDownloadVersionCode: Int?,

    // 下载完成时的版本号
    @SerializedName("CompleteLocalVersionCode")
    val completeLocalVersionCode: Int?,

    @SerializedName("CompleteDownloadVersionCode")
    val completeDownloadVersionCode: Int?,

    // 安装完成时的版本号
    @SerializedName("InstallLocalVersionCode")
    val installLocalVersionCode: Int?,

    @SerializedName("InstallDownloadVersionCode")
    val installDownloadVersionCode: Int?,

    // 下载应用位置，默认 2
    @SerializedName("DownloadAppPlace")
    val downloadAppPlace: Int = 2
) {

    /**
     * Replaces the generated data-class form, which starts with the class name, with a bracketed
     * list of every property in declaration order.
     */
    override fun toString(): String {
        // Null values print as the text null, e.g. "appVersionCode: null".
        return "[appUId: $appUId, appVersionCode: $appVersionCode, taskId: $taskId, " +
                "downloadAppType: $downloadAppType, downloadAppId: $downloadAppId, " +
                "downloadPkgName: $downloadPkgName, downloadScene: $downloadScene, " +
                "downloadStatus: $downloadStatus, installType: $installType, " +
                "startLocalVersionCode: $startLocalVersionCode, " +
                "startDownloadVersionCode: $startDownloadVersionCode, " +
                "completeLocalVersionCode: $completeLocalVersionCode, " +
                "completeDownloadVersionCode: $completeDownloadVersionCode, " +
                "installLocalVersionCode: $installLocalVersionCode, " +
                "installDownloadVersionCode: $installDownloadVersionCode, " +
                "downloadAppPlace: $downloadAppPlace]"
    }
}
