/*
 * Handles an install tap from the web page. The JSON string is parsed into WebInstallData with a
 * custom deserializer and then validated. If valid, the app's current download status picks the
 * task action that the dialog helper performs. That same status is then mapped to a click type for
 * an analytics event. btnClick only forwards to installApp.
 */
package com.mivarex.market.detail.ui

import android.util.Log
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.CoreDownloadManager
import com.mivarex.market.core.data.LotteryData
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getClickTypeByStatus
import com.mivarex.market.detail.R
import com.mivarex.market.detail.data.WebInstallData
import com.mivarex.market.detail.util.InstallDataDeserializer
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope

internal suspend fun btnClick(
    scope: CoroutineScope,
    data: String,
    fragment: MarketWebViewFragment
) {
    installApp(data, fragment)
}

private suspend fun installApp(data: String, fragment: MarketWebViewFragment) {
    // Malformed JSON is caught and logged, and the parse then gives null, so it falls into the
    // invalid-params branch below.
    val webData = try {
        val gson = GsonBuilder()
            .registerTypeAdapter(WebInstallData::class.java, InstallDataDeserializer())
            .create()
        gson.fromJson(data, WebInstallData::class.java)
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        null
    }

    // A parse failure and a failed verify() both end here with a toast and a log line. No status
    // query, dialog or analytics call runs after either.
    if (webData == null || !webData.verify()) {
        ToastUtils.showShort(R.string.params_invalid_try_later)
        Log.i("MarketWebViewFragment", "invalid params")
        return
    }

    val coreDownloadManager: CoreDownloadManager = Injection.provideCoreDownloadManager(
        CoreCenter.context
    )
    // The status is read once and reused, so the dialog action and the reported click type always
    // come from the same value.
    val status = coreDownloadManager.queryAppStatus(webData.pkgName)

    // A missing version code is sent on as the string "0".
    val versionCode: Int = webData.versionCode ?: 0

    // The same LotteryData instance goes to both the dialog helper and the analytics call.
    val live = LotteryData(webData.pkgName, webData.appName, webData.appType, 0, 0, false)
    DialogUtils.changeTaskStatus(
        fragment.activity, status, webData.pkgName, webData.appName, webData.appIcon, webData.appType,
        webData.downloadUrl, fragment.routeSource, fragment.subFrom,
        webData.apkHash, versionCode.toString(), webData.size, "", "",
        live, fragment.mParams
    )
    VerticalAnalytics.onExposureOrClickEvent(
        1830006L,
        fragment.mParams,
        live,
        0,
        getClickTypeByStatus(status)
    )
}
