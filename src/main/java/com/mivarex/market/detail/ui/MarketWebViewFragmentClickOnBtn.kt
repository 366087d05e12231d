/*
 * Handles an app button click relayed from the web page. It looks up the app's current download
 * status and passes that status, the app's details and the fragment's params to
 * DialogUtils.changeTaskStatus on the fragment's activity. It then records a click event whose
 * click type is derived from that same status.
 */
package com.mivarex.market.detail.ui

import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.LotteryData
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getClickTypeByStatus

internal suspend fun clickOnBtnFromJs(
    packageName: String, name: String, type: Int, appId: Int, downloadSource: Int,
    iconUrl: String, downloadUrl: String, from: String, subFrom: String,
    apkHash: String, version: String,
    fragment: com.mivarex.market.detail.ui.MarketWebViewFragment
) {
    // One LotteryData instance feeds both the status change and the analytics event, so both
    // describe the same app.
    val lotteryData = LotteryData(packageName, name, type, appId, downloadSource, false)
    val downloadManager = Injection.provideCoreDownloadManager(CoreCenter.context)
    val status = downloadManager.queryAppStatus(packageName)
    DialogUtils.changeTaskStatus(
        fragment.getActivity(),
        status,
        packageName,
        name,
        iconUrl,
        type,
        downloadUrl,
        from,
        subFrom,
        apkHash,
        version,
        "0",
        "",
        "",
        lotteryData,
        fragment.mParams
    )
    VerticalAnalytics.onExposureOrClickEvent(
        1830006L,
        fragment.mParams,
        lotteryData,
        clickType = getClickTypeByStatus(status)
    )
}
