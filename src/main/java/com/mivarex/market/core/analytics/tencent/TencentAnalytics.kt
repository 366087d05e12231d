/*
 * Turns market items and download tasks into ReportItem records and posts them through
 * CoreCenter.agentGameRepository.reportTencent with a numeric report type: 1 exposure, 2 click, 3
 * download, 4 install. Exposure and click reports are built on the fly by getReportItem from the
 * shown item; download and install reports reuse a ReportItem read from AppDatabase under
 * generateKey(task). Every path drops the report when rc is null or empty, stamps operateTime in
 * seconds, then loads the account profile for an access token and sends inside launchSilent,
 * logging the outcome without retrying. For notOfficial items the download path sends types 1 and
 * 2 before type 3.
 */
package com.mivarex.market.core.analytics.tencent

import android.util.Log
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.analytics.generateKey
import com.mivarex.market.core.analytics.tencent.data.ReportInfo
import com.mivarex.market.core.analytics.tencent.data.ReportItem
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.CampaignDetailData
import com.mivarex.market.core.data.Game
import com.mivarex.market.core.data.GameDetailData
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.util.EVENT_ID_CLICK
import com.mivarex.market.core.util.EVENT_ID_EXPOSURE

/**
 * The private constructor means no instance is ever created; every entry point is a companion
 * function called on the class itself.
 */
class TencentAnalytics private constructor() {

    companion object {

        /**
         * Log tag shared by every success, failure and skip message below.
         */
        const val TAG = "TencentAnalytics"

        /**
         * Sends one exposure or click report for a market item; clickType and lastInterfaceName
         * are handed to getReportItem, which decides whether the item is reportable at all.
         */
        fun onTecentExposureOrClick(
            item: Any?,
            eventId: Long,
            clickType: String = "",
            lastInterfaceName: String? = "",
            fromOutDeeplink: Boolean = false
        ) {
            // Maps the event to report type 1 for exposure or 2 for click; any other eventId
            // returns at once, before any item is built or sent.
            val reportType = when (eventId) {
                EVENT_ID_EXPOSURE -> 1
                EVENT_ID_CLICK -> 2
                else -> return
            }

            // Holds at most one item, which is why the log lines below can index [0].
            var reportItems = ArrayList<ReportItem>()
            val reportItem = getReportItem(item, clickType, lastInterfaceName)
            reportItem?.let {
                // The return inside the inline let leaves the whole function, so an installed
                // package or a missing rc sends nothing. pkgName must be non-null here, as the !!
                // throws otherwise.
                if (com.mivarex.common.util.isAppInstalled(it.pkgName!!)) return
                if (it.rc.isNullOrEmpty()) {
                    // appName!! throws if the item has no name, even on this skip path.
                    Log.d(TAG, it.appName!! + ",rc is null, do not report exposure and click")
                    return
                }
                // Integer division truncates to whole seconds since the epoch; a clock reading of
                // 12,999 ms would give 12.
                it.operateTime = System.currentTimeMillis() / 1000
                reportItems.add(it)
            }
            // Empty when getReportItem returned null, so unsupported items and click types never
            // reach the network.
            if (reportItems.size > 0) {
                // Profile loading and the report call happen inside launchSilent's block; this
                // function returns Unit, so callers get no result back.
                launchSilent {
                    // A failed profile load does not stop the report; it is sent with an empty
                    // token instead.
                    val accessToken =
                        when (val profileResult =
                            CoreCenter.agentAccountRepository.loadProfile()) {
                            is Result.Success -> {
                                profileResult.data.accessToken
                            }
                            else -> {
                                ""
                            }
                        }
                    // One ReportInfo carries the report type chosen above and the one-item list.
                    val result = CoreCenter.agentGameRepository.reportTencent(
                        accessToken,
                        ReportInfo(
                            reportType,
                            reportItems
                        )
                    )
                    // The outcome is only logged; neither branch retries or changes state.
                    when (result) {
                        is Result.Success -> {
                            Log.i(
                                TAG,
                                "report success, reportType: $reportType  ${reportItems[0]}, header: "
                            )
                        }
                        is Result.Error -> {
                            result.exception.printStackTrace()
                            Log.i(
                                TAG,
                                "report failed, reportType: $reportType  ${reportItems[0]}, header: "
                            )
                        }
                    }
                }
            }
        }

        /**
         * Reports a finished download using the ReportItem stored under generateKey(task); the
         * database lookup runs on the calling thread, before launchSilent is reached.
         */
        fun onTencentDownloadSuccess(
            task: Task
        ) {
            // An already installed package gets no download report and no database lookup.
            if (com.mivarex.common.util.isAppInstalled(task.pkgName)) return
            val reportItem = AppDatabase.getInstance(CoreCenter.context)
                .agentReportItemDao()
                .queryReportItem(generateKey(task))
            var reportItems = ArrayList<ReportItem>()
            // A missing row or an empty rc means nothing is sent; the return inside let exits the
            // whole function.
            reportItem?.let {
                if (it.rc.isNullOrEmpty()) {
                    Log.d(TAG, it.appName!! + ",rc is null, do not report download success")
                    return
                }
                // Stamps the object read from the database; that same object is what the type 1
                // and type 3 reports below send.
                it.operateTime = System.currentTimeMillis() / 1000
                reportItems.add(it)
            }
            if (reportItems.size > 0) {
                launchSilent {
                    val header = ""
                    val accessToken =
                        when (val profileResult = CoreCenter.agentAccountRepository.loadProfile()) {
                            is Result.Success -> {
                                profileResult.data.accessToken
                            }
                            else -> {
                                ""
                            }
                        }
                    // 非官方的应用先补报类型1和类型2
                    if (reportItems[0].notOfficial) {
                        // The type 1 report shares the database object itself, so it carries the
                        // timestamp set above and the stored clickType.
                        val items1 = mutableListOf<ReportItem>()
                        items1.add(reportItems[0])
                        val result1 = CoreCenter.agentGameRepository.reportTencent(
                            accessToken,
                            ReportInfo(
                                1,
                                items1
                            )
                        )
                        when (result1) {
                            is Result.Success -> {
                                Log.i(
                                    TAG,
                                    "report success, reportType: 1  ${items1[0]}, header: $header"
                                )
                            }
                            is Result.Error -> {
                                result1.exception.printStackTrace()
                                Log.i(
                                    TAG,
                                    "report failed, reportType: 1  ${items1[0]}, header: $header"
                                )
                            }
                        }
                        val items = mutableListOf<ReportItem>()
                        // Cloned so that setting clickType to 200 affects only the type 2 report;
                        // without the copy, the type 3 report, which sends reportItems[0], would
                        // carry 200 as well. clone returns Any, hence the cast.
                        items.add(reportItems[0].clone() as ReportItem)
                        items[0].clickType = 200
                        val result2 = CoreCenter.agentGameRepository.reportTencent(
                            accessToken,
                            ReportInfo(2, items)
                        )
                        when (result2) {
                            is Result.Success -> {
                                Log.i(
                                    TAG,
                                    "report success, reportType: 2  ${items[0]}, header: $header"
                                )
                            }
                            is Result.Error -> {
                                result2.exception.printStackTrace()
                                Log.i(
                                    TAG,
                                    "report failed, reportType: 2  ${items[0]}, header: $header"
                                )
                            }
                        }
                    }
                    // Sent for every item, after types 1 and 2 when notOfficial; each call's
                    // result is handled before the next starts, and a failed earlier report does
                    // not prevent this one.
                    val result3 = CoreCenter.agentGameRepository.reportTencent(
                        accessToken,
                        ReportInfo(
                            3,
                            reportItems
                        )
                    )
                    when (result3) {
                        is Result.Success -> {
                            Log.i(
                                TAG,
                                "report success, reportType: 3  ${reportItems[0]}, header: $header"
                            )
                        }
                        is Result.Error -> {
                            result3.exception.printStackTrace()
                            Log.i(
                                TAG,
                                "report failed, reportType: 3  ${reportItems[0]}, header: $header"
                            )
                        }
                    }
                }
            }
        }

        /**
         * Sends report type 4 for an installed task from the stored ReportItem, with the same rc
         * check and timestamp as the download path but with no installed-package check and no type
         * 1 or 2 reports first.
         */
        fun onTencentInstallSuccess(
            task: Task
        ) {
            val reportItem = AppDatabase.getInstance(CoreCenter.context)
                .agentReportItemDao()
                .queryReportItem(generateKey(task))
            var reportItems = ArrayList<ReportItem>()
            reportItem?.let {
                if (it.rc.isNullOrEmpty()) {
                    Log.d(TAG, it.appName!! + ",rc is null, do not report install success")
                    return
                }
                it.operateTime = System.currentTimeMillis() / 1000
                reportItems.add(it)
            }
            if (reportItems.size > 0) {
                launchSilent {
                    val accessToken =
                        when (val profileResult = CoreCenter.agentAccountRepository.loadProfile()) {
                            is Result.Success -> {
                                profileResult.data.accessToken
                            }
                            else -> {
                                ""
                            }
                        }
                    val result = CoreCenter.agentGameRepository.reportTencent(
                        accessToken,
                        ReportInfo(4, reportItems)
                    )
                    when (result) {
                        is Result.Success -> {
                            Log.i(
                                TAG,
                                "report success, reportType: 4  ${reportItems[0]}, header: "
                            )
                        }
                        is Result.Error -> {
                            result.exception.printStackTrace()
                            Log.i(
                                TAG,
                                "report failed, reportType: 4  ${reportItems[0]}, header: "
                            )
                        }
                    }
                }
            }

        }

        /**
         * Builds a ReportItem from one of six item types, or returns null when clickType is
         * unsupported, the type is not matched, its nested data is null, or its download source
         * field is not 2.
         */
        private fun getReportItem(
            item: Any?,
            clickType: String = "",
            lastInterfaceName: String?
        ): ReportItem? {
            // Worked values: "item" gives 200, "install" gives 900, "" gives 0, and any other text
            // such as "share" returns null before the item is even examined.
            val newClickType = if ("item" == clickType) {
                200
            } else if ("install" == clickType) {
                900
            } else if (clickType.isNotEmpty()) {
                // 其他情况不上报
                return null
            } else {
                0
            }
            // Set only for a GameDetailData whose gameDetails is non-null and whose lastRc is null
            // or empty; every other item leaves it false.
            var isLastInterfaceEmpty = false
            if (item is GameDetailData) {
                item.gameDetails?.let {
                    if (it.lastRc.isNullOrEmpty()) {
                        isLastInterfaceEmpty = true
                    }
                }
            }
            // 当lastRc不为空的时候，才上报lastInterface
            val newLastInterfaceName = if (isLastInterfaceEmpty) "" else lastInterfaceName
            // Each branch returns only when its download source field equals 2, otherwise control
            // falls to the final return null. Only GameDetailData can set isLastInterfaceEmpty, so
            // for the other types interfaceName always comes from the item.
            when (item) {
                is Banners -> {
                    item.appInfo?.let {
                        // Here versionCode is a string: "105" gives 105, while null or text that
                        // does not parse, such as "1.0", gives 0 after the stack trace is printed.
                        val versionCode = try {
                            it.versionCode?.toInt() ?: 0
                        } catch (e: Exception) {
                            e.printStackTrace()
                            0
                        }
                        if (it.downloadSource == 2) {
                            return ReportItem(
                                apkId = it.tencentApkId,
                                appId = it.tencentAppId,
                                channelId = it.channelId,
                                pkgName = it.pkgname,
                                rc = it.rc,
                                versionCode = versionCode,
                                dataAnalysisId = it.dataAnalysisId,
                                interfaceName = if (isLastInterfaceEmpty) "getRecommendADList" else it.interfaceName,
                                clickType = newClickType,
                                tencentSource = it.tencentSource,
                                lastInterfaceName = newLastInterfaceName,
                                appName = it.appName
                            )
                        }
                    }
                }
                is Promotion -> {
                    // Promotion checks downloadSrc instead of downloadSource and defaults a null
                    // versionCode to 0.
                    if (item.downloadSrc == 2) {
                        return ReportItem(
                            apkId = item.tencentApkId,
                            appId = item.tencentAppId,
                            channelId = item.channelId,
                            pkgName = item.pkgName,
                            rc = item.rc,
                            versionCode = item.versionCode ?: 0,
                            dataAnalysisId = item.dataAnalysisId,
                            interfaceName = if (isLastInterfaceEmpty) "getRecommendADList" else item.interfaceName,
                            clickType = newClickType,
                            tencentSource = item.tencentSource,
                            lastInterfaceName = newLastInterfaceName,
                            appName = item.appName
                        )
                    }
                }
                is UpgradeApp -> {
                    // UpgradeApp reads the tencentApkID and tencentAppID spellings and passes
                    // versionCode through unchanged.
                    if (item.downloadSrc == 2) {
                        return ReportItem(
                            apkId = item.tencentApkID,
                            appId = item.tencentAppID,
                            channelId = item.channelId,
                            pkgName = item.pkgName,
                            rc = item.rc,
                            versionCode = item.versionCode,
                            dataAnalysisId = item.dataAnalysisId,
                            interfaceName = if (isLastInterfaceEmpty) "getRecommendADList" else item.interfaceName,
                            clickType = newClickType,
                            tencentSource = item.tencentSource,
                            lastInterfaceName = newLastInterfaceName,
                            appName = item.appName
                        )
                    }
                }
                is Game -> {
                    if (item.downloadSource == 2) {
                        return ReportItem(
                            apkId = item.tencentApkId,
                            appId = item.tencentAppId,
                            channelId = item.channelId,
                            pkgName = item.pkgName,
                            rc = item.rc,
                            versionCode = item.versionCode,
                            dataAnalysisId = item.dataAnalysisId,
                            interfaceName = if (isLastInterfaceEmpty) "getRecommendADList" else item.interfaceName,
                            clickType = newClickType,
                            tencentSource = item.tencentSource,
                            lastInterfaceName = newLastInterfaceName,
                            appName = item.appName
                        )
                    }
                }
                is GameDetailData -> {
                    // A null gameDetails yields no item, and the flag computed above stays false.
                    item.gameDetails?.let {
                        if (it.downloadSrc == 2) {
                            // rc prefers lastRc: with lastRc "x" and rc "y" it sends "x", and with
                            // lastRc "" it sends "y". interfaceName becomes getRecommendADList if
                            // the caller's lastInterfaceName already equals that value or lastRc
                            // is empty.
                            return ReportItem(
                                apkId = it.tencentApkID,
                                appId = it.tencentAppID,
                                channelId = it.channelId,
                                pkgName = it.pkgName,
                                rc = if (isLastInterfaceEmpty) it.rc else it.lastRc,
                                versionCode = it.versionCode ?: 0,
                                dataAnalysisId = it.dataAnalysisId,
                                interfaceName = if ("getRecommendADList" == lastInterfaceName || isLastInterfaceEmpty) "getRecommendADList" else it.interfaceName,
                                clickType = newClickType,
                                tencentSource = it.tencentSource,
                                lastInterfaceName = newLastInterfaceName,
                                appName = it.appName
                            )
                        }
                    }
                }
                is CampaignDetailData -> {
                    // A null campaignDetail yields no item, so nothing is reported for that
                    // campaign.
                    item.campaignDetail?.let {
                        if (it.downloadSource == 2) {
                            return ReportItem(
                                apkId = it.tencentApkId,
                                appId = it.tencentAppId,
                                channelId = it.channelId,
                                pkgName = it.pkgName,
                                rc = it.rc,
                                versionCode = it.versionCode,
                                dataAnalysisId = it.dataAnalysisId,
                                interfaceName = if (isLastInterfaceEmpty) "getRecommendADList" else it.interfaceName,
                                clickType = newClickType,
                                tencentSource = it.tencentSource,
                                lastInterfaceName = newLastInterfaceName,
                                appName = it.appName
                            )
                        }
                    }
                }
            }
            // Reached for unmatched types, null nested data, or a download source other than 2.
            return null
        }
    }
}

/**
 * Same value as the interfaceName literal getReportItem substitutes when lastRc is empty or the
 * caller passes it in.
 */
const val VALUE_GET_RECOMMEND_AD_LIST = "getRecommendADList"

/**
 * Click types getReportItem assigns: 200 for clickType "item" and the type 2 download back-fill,
 * 900 for "install".
 */
const val REPORT_CLICK_TYPE_ITEM = 200
const val REPORT_CLICK_TYPE_INSTALL = 900

/**
 * Report types placed in ReportInfo: 1 and 2 come from onTecentExposureOrClick or the download
 * back-fill, 3 from onTencentDownloadSuccess, 4 from onTencentInstallSuccess.
 */
const val REPORT_TYPE_EXPOSURE = 1
const val REPORT_TYPE_CLICK = 2
const val REPORT_TYPE_DOWNLOAD = 3
const val REPORT_TYPE_INSTALL = 4
