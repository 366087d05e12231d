/*
 * Records, once for each download task, the analytics context that led to the download, and later
 * turns it back into a map of report fields. maybeInsertTaskExtension builds a TaskExtension keyed
 * by generateKey (package name plus create time). It fills the extension first from the
 * exposure/click params and MarketEnv, then from whichever entity type started the download. It
 * stores that row together with an optional ReportItem and an optional TencentZoneReportData row.
 * getExtensionMap reads the same row back by the same key and drops ad fields that do not apply;
 * isManualInstall and getReadableDownloadType derive the stored is_manual and download_type values
 * from the task's startupType.
 */
package com.mivarex.market.core.analytics

import android.content.Context
import android.util.Log
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.market.core.MarketEnv
import com.mivarex.market.core.analytics.tencent.data.ReportItem
import com.mivarex.market.core.analytics.tencentzone.TencentZoneAnalytics
import com.mivarex.market.core.analytics.tencentzone.TencentZoneReportData
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.AppInfo
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.CampaignDetailData
import com.mivarex.market.core.data.DownloadStatusInfo
import com.mivarex.market.core.data.Game
import com.mivarex.market.core.data.GameDetailData
import com.mivarex.market.core.data.GameDetails
import com.mivarex.market.core.data.LotteryData
import com.mivarex.market.core.data.MySubscribe
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.SubscribeOnlineGame
import com.mivarex.market.core.data.SubscribePatrolJobDownloadTask
import com.mivarex.market.core.data.TaskExtension
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.checkParamAvailable
import com.mivarex.market.core.util.getAppSourceStrByValue
import com.mivarex.market.core.util.getAppTypeStrByValue
import com.mivarex.market.core.util.getBidTypeStrByValue
import com.mivarex.market.core.util.getJumpTypeStrByJumpValue
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Log tag for the insert failures logged below; as a top-level const it is visible to the whole
 * package.
 */
const val TAG = "TaskExt"

//generate unique key for task
fun generateKey(task: Task): String {
    // Delegates to the string overload so every caller builds the same pkgName_createTime key,
    // which is the lookup key for the TaskExtension row.
    task.apply {
        return generateKey(pkgName, createTime.toString())
    }
}

//generate analytics task id
fun generateAnalyticsKey(task: Task): String {
    // A fresh random UUID is prefixed on each call, so two calls for the same task give different
    // ids; the id is stored once in the extension and read back from there rather than
    // regenerated.
    return UUID.randomUUID().toString() + "_" + task.createTime
}

/**
 * Example: package com.a.b_c with create time 1234 gives com.a.b_c_1234. retrievePkgName and
 * retrieveCreateTime split on the last underscore, so they get back com.a.b_c and 1234 as long as
 * the create time text holds no underscore.
 */
fun generateKey(pkgname: String,createTime: String):String{
    return pkgname + "_" + createTime
}

/**
 * Same scheme as the Task overload, for callers that only have the create time as text.
 */
fun generateAnalyticsKey(createTime: String): String {
    return UUID.randomUUID().toString() + "_" + createTime
}

//retrieve task info from extension key(also the download task id)
fun TaskExtension.retrievePkgName(): String = download_taskid.substringBeforeLast("_")

//retrieve task info from extension key(also the download task id)
fun TaskExtension.retrieveCreateTime(): String = download_taskid.substringAfterLast("_")


/**
 * Suspends and runs all database work on Dispatchers.IO. The row is written at most once per key,
 * so a second call for the same task returns before touching anything. Steps run in a fixed order:
 * build the extension, copy params and environment values, overwrite them with entity-specific
 * fields, insert, optionally report, then store a ReportItem and a TencentZoneReportData when the
 * entity produced them. A failed insert ends the call, so the steps after it are skipped.
 */
suspend fun maybeInsertTaskExtension(
    context: Context,
    task: Task,
    entity: Any?,
    params: AnalyticsExposureClickEntity?,
    position: Int = -1,
    lastInterfaceName:String = "",
    fromOutDeepLink:Boolean = false,
    reportWhenInsert:Boolean = true
) = withContext(Dispatchers.IO) {

    // Same key that getExtensionMap uses to read the row back.
    val taskKey = generateKey(task)
    // An existing row means the task was already recorded; returning here keeps the first context
    // and avoids reporting the build twice.
    if (AppDatabase.getInstance(context)
            .agentTaskExtensionDao()
            .queryExtension(taskKey) != null
    ) {
        return@withContext
    }

    // isPatch is fixed here from the download manager's OTA setting for the package;
    // getExtensionMap lets task.isDiffPatch override it whenever that value is not -1.
    val taskExt = TaskExtension(
        download_taskid = taskKey,
        analytics_taskid = generateAnalyticsKey(task),
        appName = task.appName,
        pkgName = task.pkgName,
        download_type = getReadableDownloadType(task.startupType),
        is_manual = isManualInstall(task),
        isPatch = if (Injection.provideCoreDownloadManager(context)
                .isPackageOtaEnable(task.pkgName)
        ) 1 else 0
    )

    // Set to true only for a GameDetailData with non-null gameDetails, or for a GameDetails, whose
    // lastRc is null or empty; every other entity leaves it false. It decides which rc and
    // interface names go into the ReportItem.
    var isLastRcNullOrEmpty = false

    entity?.apply {
        when (this) {
            is GameDetailData -> {
                isLastRcNullOrEmpty = if (this.gameDetails != null && this.gameDetails?.lastRc.isNullOrEmpty()) {
                    true
                } else {
                    false
                }
            }
            is GameDetails -> {
                isLastRcNullOrEmpty = if (this.lastRc.isNullOrEmpty()) {
                    true
                } else {
                    false
                }
            }
            else -> {}
        }
    }
    // Fallback interface name put into ReportItems when the last rc is missing; the GameDetailData
    // branch also compares lastInterface against it.
    val lastPageName ="getRecommendADList"
    // Example: with lastRc empty and lastInterfaceName "x", lastInterface becomes "" and the
    // ReportItem interface name falls back to lastPageName.
    var lastInterface =  if(isLastRcNullOrEmpty) "" else lastInterfaceName
    var reportItem: ReportItem? = null
    // Params are copied before the entity branch, so entity-specific assignments below, such as
    // the Banners module and list ids, take precedence over them.
    params?.apply {
        taskExt.scenarioType = this.type
        taskExt.scenarioBlock = this.block
        taskExt.scenario_collection_id = this.collectionId
        taskExt.scenario_module_id = this.moduleId
        taskExt.scenario_list_id = this.listId
        taskExt.pos_direction = this.posDirection

        taskExt.push_msg_id = this.pushMsgId
    }
    // Third-party traffic fields always come from MarketEnv. The push message id uses MarketEnv
    // only when params gave none, that is, when params is null or its pushMsgId is empty.
    taskExt.third_traffic_app_pos = MarketEnv.thirdTrafficAppPos
    taskExt.third_traffic_app_posid = MarketEnv.thirdTrafficAppPosId
    if (taskExt.push_msg_id.isNullOrEmpty()) {
        taskExt.push_msg_id = MarketEnv.thirdPushMsgId
    }
    // The default position of -1 is stored unchanged when the caller passes none.
    taskExt.pos_index = position

    // Branches on the entity type. A null entity, or one of any other type, keeps the scenario and
    // environment values already set and the TaskExtension defaults for everything else.
    entity?.apply {
        when (this) {
            is Banners -> {
                // Banners replace the module and list ids taken from params with their own super
                // ids.
                taskExt.scenario_module_id = this.superModuleId
                taskExt.scenario_list_id = this.superResourceId
                taskExt.cpack_body = getAppTypeStrByValue(this.appInfo.appType)
                taskExt.cpack_jump_type = getJumpTypeStrByJumpValue(this.jumpType)
                // Source value 2 selects the tencent app id and any other source uses the market
                // id; most branches below repeat this choice.
                if (this.appInfo.downloadSource == 2) {
                    taskExt.cpack_app_id = this.appInfo.tencentAppId
                } else {
                    taskExt.cpack_app_id = this.appInfo.id
                }
                taskExt.cpack_module_type = this.superType
                taskExt.cpack_banner_style = this.superRule
                // cpack_more_jump_type is set only when the banner has a more entry; otherwise the
                // TaskExtension default stays.
                if (this.superIsMore) {
                    taskExt.cpack_more_jump_type = this.superFloorPageType
                }
                taskExt.cpack_apk_source = getAppSourceStrByValue(this.appInfo.downloadSource)
                taskExt.cpack_subscribe = appInfo.appStatus is APPStatus.Subscribe
                taskExt.cpack_banner_id = this.id.toString()
                taskExt.isAd = appInfo.isAd ?: 0
                taskExt.adSource = appInfo.adSource ?: ""
                taskExt.adSlotId = appInfo.adSlotId ?: ""
                taskExt.bidType = appInfo.bidType ?: -1
                taskExt.price = appInfo.price ?: 0
                taskExt.strategyType = appInfo.strategyType ?: ""
                taskExt.strategyId = appInfo.strategyId ?: 0
                taskExt.downloadedTracker=appInfo.downloadedTracker?:""
                // A versionCode that fails toInt falls back to 0 instead of aborting the insert; a
                // null versionCode also gives 0.
                val versionCode = try {
                    appInfo.versionCode?.toInt() ?: 0
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }

                // Unlike the other branches, this one builds the ReportItem only when the package
                // is not yet installed at this point.
                if (this.appInfo.downloadSource == 2 && !com.mivarex.common.util.isAppInstalled(
                        task.pkgName
                    )
                )
                    reportItem = ReportItem(
                        taskKey,
                        this.appInfo.appName,
                        apkId = this.appInfo.tencentApkId,
                        appId = this.appInfo.tencentAppId,
                        channelId = this.appInfo.channelId,
                        pkgName = this.appInfo.pkgname,
                        rc = this.appInfo.rc,
                        versionCode = versionCode,
                        tencentSource = this.appInfo.tencentSource,
                        dataAnalysisId = this.appInfo.dataAnalysisId,
                        interfaceName = if(isLastRcNullOrEmpty)  lastPageName else  this.appInfo.interfaceName,
                        lastInterfaceName =lastInterface
                    )
                taskExt.requestId = this.xTraceId?:""
            }
            is Promotion -> {

                taskExt.cpack_body = getAppTypeStrByValue(this.appType)
                taskExt.cpack_jump_type = "app_detail"
                if (2 == this.downloadSrc) {
                    taskExt.cpack_app_id = this.tencentAppId ?: ""
                } else {
                    taskExt.cpack_app_id = this.id ?: ""
                }
                // The promotion's own module id is used only when checkParamAvailable rejects the
                // id from params; a usable params id wins.
                if (!checkParamAvailable(params?.moduleId)) {
                    taskExt.scenario_module_id = this.superModuleId
                }
                taskExt.cpack_module_type = this.superModuleType
                taskExt.cpack_banner_style = -1
                taskExt.cpack_more_jump_type = -1

                taskExt.cpack_apk_source = getAppSourceStrByValue(this.downloadSrc)
                // The promotion counts as subscribed either when it is marked as an online
                // subscription or when its status is Subscribe.
                taskExt.cpack_subscribe = this.isSubscribeOnLine || appStatus is APPStatus.Subscribe

                taskExt.isAd = this.isAd ?: 0
                taskExt.adSource = this.adSource ?: ""
                taskExt.adSlotId = this.adSlotId ?: ""
                taskExt.bidType = this.bidType ?: -1
                taskExt.price = this.price ?: 0
                taskExt.strategyType = this.strategyType ?: ""
                taskExt.strategyId = this.strategyId ?: 0
                taskExt.versionName = this.versionName ?: ""
                taskExt.downloadedTracker =downloadedTracker?:""

                // This branch builds the ReportItem for source 2 whatever the install state; the
                // install check before storing it still applies.
                if (2 == this.downloadSrc) {
                    reportItem = ReportItem(
                        taskKey,
                        this.appName,
                        apkId = this.tencentApkId,
                        appId = this.tencentAppId,
                        channelId = this.channelId,
                        pkgName = this.pkgName,
                        rc = this.rc,
                        versionCode = this.versionCode.toString().toInt(),
                        tencentSource = this.tencentSource,
                        dataAnalysisId = this.dataAnalysisId,
                        interfaceName = if(isLastRcNullOrEmpty)  lastPageName else this.interfaceName,
                        lastInterfaceName =lastInterface

                    )
                }
                taskExt.requestId = this.xTraceId?:""
            }

            is UpgradeApp -> {

                taskExt.cpack_body = getAppTypeStrByValue(this.appType)
                taskExt.cpack_jump_type = "app_detail"
                if (2 == this.downloadSrc) {
                    taskExt.cpack_app_id = this.tencentAppID
                } else {
                    taskExt.cpack_app_id = this.ID ?: ""
                }
                taskExt.cpack_module_type = -1
                taskExt.cpack_banner_style = -1
                taskExt.cpack_more_jump_type = -1

                taskExt.cpack_apk_source = getAppSourceStrByValue(this.downloadSrc)
                // Upgrades are never marked as subscribed, and this branch sets no bid type, price
                // or ReportItem.
                taskExt.cpack_subscribe = false
                taskExt.versionName = this.versionName ?: ""

                taskExt.isAd = this.isAd
                taskExt.adSource = this.adSource
                taskExt.adSlotId = this.adSlotId
                taskExt.strategyType = this.strategyType
                taskExt.strategyId = this.strategyId

            }

            is MySubscribe -> {

                taskExt.cpack_body = getAppTypeStrByValue(this.appType)
                taskExt.cpack_jump_type = "app_detail"
                // For source 2 the app id is stored empty; other sources store appID as text.
                if (2 == this.downloadSource) {
                    taskExt.cpack_app_id = ""
                } else {
                    taskExt.cpack_app_id = this.appID.toString()
                }
                taskExt.cpack_module_type = -1
                taskExt.cpack_banner_style = -1
                taskExt.cpack_more_jump_type = -1

                taskExt.cpack_apk_source = getAppSourceStrByValue(this.downloadSource)
                taskExt.cpack_subscribe = getAppStatus() is APPStatus.Subscribe
                taskExt.versionName = this.versionName ?: ""
                taskExt.isAd = this.isAd ?: 0
                taskExt.adSource = this.adSource ?: ""
                taskExt.adSlotId = this.adSlotId ?: ""
                taskExt.strategyType = this.strategyType ?: ""
                taskExt.strategyId = this.strategyId ?: 0

            }
            is DownloadStatusInfo -> {
                // Only the body type and the subscribe state are taken from a DownloadStatusInfo;
                // jump type, app id and apk source are stored empty.
                taskExt.cpack_body = getAppTypeStrByValue(this.task.applicationType)
                taskExt.cpack_jump_type = ""
                taskExt.cpack_app_id = ""
                taskExt.cpack_module_type = -1
                taskExt.cpack_banner_style = -1
                taskExt.cpack_more_jump_type = -1
                taskExt.cpack_apk_source = ""
                taskExt.cpack_subscribe = status is APPStatus.Subscribe
            }
            is Game -> {

                taskExt.cpack_body = getAppTypeStrByValue(this.appType)
                taskExt.cpack_jump_type = "app_detail"
                if (2 == this.downloadSource) {
                    taskExt.cpack_app_id = this.tencentAppId
                } else {
                    taskExt.cpack_app_id = this.ID.toString()
                }
                taskExt.cpack_module_type = -1
                taskExt.cpack_banner_style = -1
                taskExt.cpack_more_jump_type = -1

                taskExt.cpack_apk_source = getAppSourceStrByValue(this.downloadSource)
                taskExt.cpack_subscribe = getAppStatus() is APPStatus.Subscribe

                taskExt.isAd = this.isAd ?: 0
                taskExt.adSource = this.adSource ?: ""
                taskExt.adSlotId = this.adSlotId ?: ""
                taskExt.bidType = this.bidType ?: -1
                taskExt.price = this.price ?: 0
                taskExt.strategyType = this.strategyType ?: ""
                taskExt.strategyId = this.strategyId ?: 0
                // Game, GameDetailData and GameDetails are the branches that copy the search
                // keyword, type and session fields.
                taskExt.searchKeywords = this.searchKeyword ?: ""
                taskExt.searchKwType = this.searchKwType ?: ""
                taskExt.searchSessionId = this.searchSessionId ?: ""
                taskExt.versionName = this.versionName ?: ""
                taskExt.downloadedTracker=this.downloadedTracker?:""

                if (this.downloadSource == 2) {
                    reportItem = ReportItem(
                        taskKey,
                        this.appName,
                        apkId = this.tencentApkId,
                        appId = this.tencentAppId,
                        channelId = this.channelId,
                        pkgName = this.pkgName,
                        rc = this.rc,
                        versionCode = this.versionCode.toString().toInt(),
                        tencentSource = this.tencentSource,
                        dataAnalysisId = this.dataAnalysisId,
                        interfaceName = if(isLastRcNullOrEmpty)  lastPageName else this.interfaceName,
                        lastInterfaceName =lastInterface
                    )
                }

            }

            is GameDetailData -> {

                // A GameDetailData without gameDetails skips the rest of this branch. The
                // extension is still inserted with the params values and defaults, and no
                // ReportItem is made.
                if (this.gameDetails == null) return@apply
                taskExt.cpack_body = getAppTypeStrByValue(this.gameDetails!!.appType)
                taskExt.cpack_jump_type = ""
                if (2 == this.gameDetails!!.downloadSrc) {
                    taskExt.cpack_app_id = this.gameDetails!!.tencentAppID
                } else {
                    taskExt.cpack_app_id = this.gameDetails!!.ID ?: ""
                }
                taskExt.cpack_module_type = -1
                taskExt.cpack_banner_style = -1
                taskExt.cpack_more_jump_type = -1

                taskExt.cpack_apk_source = getAppSourceStrByValue(this.gameDetails!!.downloadSrc)
                taskExt.cpack_subscribe = getAppStatus() is APPStatus.Subscribe

                taskExt.isAd = this.gameDetails!!.isAd ?: 0
                taskExt.adSource = this.gameDetails!!.adSource ?: ""
                taskExt.adSlotId = this.gameDetails!!.adSlotId ?: ""
                // Bid type, price and downloaded tracker come from adTransferData, defaulting to
                // -1, 0 and an empty string when it is missing.
                taskExt.bidType = this.gameDetails!!.adTransferData?.ad_bid_type ?: -1
                taskExt.price = this.gameDetails!!.adTransferData?.ad_price ?: 0
                taskExt.strategyType = this.gameDetails!!.strategyType ?: ""
                taskExt.strategyId = this.gameDetails!!.strategyId ?: 0
                taskExt.versionName = this.gameDetails!!.versionName ?: ""
                taskExt.searchKeywords = this.gameDetails!!.searchKeyword ?: ""
                taskExt.searchKwType = this.gameDetails!!.searchKwType ?: ""
                taskExt.searchSessionId = this.gameDetails!!.searchSessionId ?: ""
                taskExt.downloadedTracker = this.gameDetails!!.adTransferData?.downloadedTracker
                    ?:""

                if (this.gameDetails!!.downloadSrc == 2) {
                    this.gameDetails!!.apply {
                        // When lastRc is missing, the entity's own rc is reported instead and
                        // notOfficial marks the item. Example: lastRc "" and rc "r1" give rc "r1",
                        // interface name lastPageName and notOfficial true; lastRc "r0" gives rc
                        // "r0".
                        val tencentlastrc = if (isLastRcNullOrEmpty) rc else lastRc
                        val iVersionCode = versionCode ?: 0
                        // The interface name also switches to lastPageName when the last interface
                        // passed in already equals lastPageName.
                        val interfaceName = if(lastInterface.equals(lastPageName) || isLastRcNullOrEmpty) lastPageName else this.interfaceName
                        reportItem = ReportItem(
                            taskKey,
                            appName,
                            apkId = tencentApkID,
                            appId = tencentAppID,
                            channelId = channelId,
                            pkgName = pkgName,
                            rc = tencentlastrc,
                            versionCode = iVersionCode,
                            tencentSource = tencentSource,
                            dataAnalysisId = dataAnalysisId,
                            interfaceName = interfaceName,
                            lastInterfaceName =lastInterface,
                            notOfficial =isLastRcNullOrEmpty
                        )
                    }
                }
                taskExt.requestId = this.gameDetails!!.xTraceId?:""
            }

            is GameDetails -> {

                taskExt.cpack_body = getAppTypeStrByValue(this.appType)
                taskExt.cpack_jump_type = ""
                if (2 == this.downloadSrc) {
                    taskExt.cpack_app_id = this.tencentAppID
                } else {
                    taskExt.cpack_app_id = this.ID ?: ""
                }
                taskExt.cpack_module_type = -1
                taskExt.cpack_banner_style = -1
                taskExt.cpack_more_jump_type = -1

                taskExt.cpack_apk_source = getAppSourceStrByValue(this.downloadSrc)
                taskExt.cpack_subscribe = false

                taskExt.isAd = this.isAd ?: 0
                taskExt.adSource = this.adSource ?: ""
                taskExt.adSlotId = this.adSlotId ?: ""
                taskExt.bidType = this.adTransferData?.ad_bid_type ?: -1
                taskExt.price = this.adTransferData?.ad_price ?: 0
                taskExt.strategyType = this.strategyType ?: ""
                taskExt.strategyId = this.strategyId ?: 0
                taskExt.versionName = this.versionName ?: ""
                taskExt.searchKeywords = this.searchKeyword ?: ""
                taskExt.searchKwType = this.searchKwType ?: ""
                taskExt.searchSessionId = this.searchSessionId ?: ""
                taskExt.downloadedTracker = this.adTransferData?.downloadedTracker ?:""

                if (this.downloadSrc == 2) {
                    this.apply {
                        // Same rc choice as the GameDetailData branch, here driven by this
                        // object's own lastRc.
                        val tencentlastrc = if (isLastRcNullOrEmpty) rc else lastRc
                        val versionCode = versionCode ?: 0
                        val interfaceName = if(lastInterfaceName.equals(lastPageName) || isLastRcNullOrEmpty) lastPageName else this.interfaceName
                        reportItem = ReportItem(
                            taskKey,
                            appName,
                            apkId = tencentApkID,
                            appId = tencentAppID,
                            channelId = channelId,
                            pkgName = pkgName,
                            rc = tencentlastrc,
                            versionCode = versionCode,
                            tencentSource = tencentSource,
                            dataAnalysisId = dataAnalysisId,
                            interfaceName = interfaceName,
                            lastInterfaceName =lastInterface,
                            notOfficial =isLastRcNullOrEmpty
                        )
                    }
                }
                taskExt.requestId = this.xTraceId?:""
            }

            is CampaignDetailData ->{

                // All fields come from the nested campaignDetail; this branch sets no bid type or
                // price.
                taskExt.cpack_body = getAppTypeStrByValue(this.campaignDetail!!.appType)
                taskExt.cpack_jump_type = ""
                if (2 == this.campaignDetail!!.downloadSource) {
                    taskExt.cpack_app_id = this.campaignDetail!!.tencentAppId
                } else {
                    taskExt.cpack_app_id = this.campaignDetail!!.appID.toString()
                }
                taskExt.cpack_module_type = -1
                taskExt.cpack_banner_style = -1
                taskExt.cpack_more_jump_type = -1

                taskExt.cpack_apk_source = getAppSourceStrByValue(this.campaignDetail!!.downloadSource)
                taskExt.cpack_subscribe = appStatus is APPStatus.Subscribe

                taskExt.isAd = this.campaignDetail!!.isAd ?: 0
                taskExt.adSource = this.campaignDetail!!.adSource?: ""
                taskExt.adSlotId = this.campaignDetail!!.adSlotId?: ""
                taskExt.strategyType = this.campaignDetail!!.strategyType?: ""
                taskExt.strategyId = this.campaignDetail!!.strategyId?: 0
                taskExt.versionName = this.campaignDetail!!.versionName?: ""
                if (this.campaignDetail != null && this.campaignDetail!!.downloadSource == 2) {
                    this.campaignDetail!!.apply {
                        val interfaceName = if(isLastRcNullOrEmpty) lastPageName else this.interfaceName
                        reportItem = ReportItem(
                            taskKey,
                            appName,
                            apkId = tencentApkId,
                            appId = tencentAppId,
                            channelId = channelId,
                            pkgName = pkgName,
                            rc = rc,
                            versionCode = versionCode,
                            tencentSource = tencentSource,
                            dataAnalysisId = dataAnalysisId,
                            interfaceName = interfaceName,
                            lastInterfaceName =lastInterface
                        )
                    }
                }
            }
            is LotteryData ->{
                // Lottery entries always use appId as the app id, whatever the download source.
                taskExt.cpack_body = getAppTypeStrByValue(this.appType)
                taskExt.cpack_jump_type = ""

                    taskExt.cpack_app_id = this.appId.toString()

                taskExt.cpack_module_type = -1
                taskExt.cpack_banner_style = -1
                taskExt.cpack_more_jump_type = -1

                taskExt.cpack_apk_source = getAppSourceStrByValue(this.downloadSource)
                taskExt.cpack_subscribe = this.isSubscribe

            }
            is SubscribePatrolJobDownloadTask ->{
                // Both subscription download paths mark the extension as subscribed
                // unconditionally; the patrol task also sets no apk source.
                taskExt.cpack_body = getAppTypeStrByValue(this.appType)
                taskExt.cpack_app_id = this.ID.toString()
                taskExt.cpack_subscribe = true
            }
            is SubscribeOnlineGame ->{
                taskExt.cpack_body = getAppTypeStrByValue(this.appType)
                taskExt.cpack_app_id = this.appId.toString()
                taskExt.cpack_apk_source = getAppSourceStrByValue(this.downloadSource)
                taskExt.cpack_subscribe = true
            }
        }
    }

    // If the insert throws, the call ends here, so no build report is sent and no ReportItem or
    // TencentZoneReportData is written.
    try {
        AppDatabase.getInstance(context).agentTaskExtensionDao().insert(taskExt)
    } catch (e: java.lang.Exception) {
        Log.e(TAG, "insert into task extension dao fail.", e)
        return@withContext
    }

    // The build report is sent only after a successful insert, and callers can turn it off with
    // reportWhenInsert.
    if (reportWhenInsert) {
        //report download task
        analyticsOnBuildDownloadSuccess(context, task)
    }

    // Install state is checked again at store time, so an installed package gets no stored
    // ReportItem even when one was built. A failure here ends the call before the
    // TencentZoneReportData step.
    if (!com.mivarex.common.util.isAppInstalled(task.pkgName)) {
        reportItem?.let {
            try {
                AppDatabase.getInstance(context).agentReportItemDao().insert(it)
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "insert into report dao fail.", e)
                return@withContext
            }
        }
    }

    // Zone data comes only from Banners with jump type 11, 12 or 13, from a GameDetailData marked
    // fromTencentZone, and from an AppInfo. Any other entity gives null, and the last step is
    // skipped.
    val reportData = when (entity) {
        is Banners -> {
            when (entity.jumpType) {
                11, 12, 13 ->{
                    // Example: superType 19 gives locationId 1 and source_sence 0; any other
                    // superType gives locationId 2 and source_sence 305.
                    val sendTgzModuleType = if (entity.superType == 19) 1 else 2
                    val sourceSenceId = if(entity.superType == 19) 0 else 305
                    TencentZoneReportData(
                        locationId = sendTgzModuleType,
                        sence = entity.appInfo.tgzSence,
                        source_sence = sourceSenceId,
                        idList = entity.appInfo.tgzID,
                        appName = entity.appInfo.appName,
                        downloadTaskid = taskKey,
                        moduleType = entity.superType
                    )
                }
                else -> null
            }

        }
        is GameDetailData -> {
            if (entity.gameDetails?.fromTencentZone == true) {
                TencentZoneReportData(
                    locationId = 3,
                    sence = entity.gameDetails!!.tencentZoneSence,
                    source_sence = entity.gameDetails!!.tencentZoneSourceSence,
                    idList = entity.gameDetails!!.tencentZoneIdList,
                    appName = entity.gameDetails!!.appName,
                    downloadTaskid = taskKey,
                    moduleType = entity.gameDetails!!.fromModuleType
                )
            } else {
                null
            }
        }
        is AppInfo -> {
            // An AppInfo always reports fixed location, scene, source scene and module values;
            // only the id list and the name come from the entity.
            TencentZoneReportData(
                locationId = 4,
                sence = 201,
                source_sence = 305,
                idList = entity.tgzID,
                appName = entity.appName,
                downloadTaskid = taskKey,
                moduleType = 29
            )
        }
        else -> {
            null
        }
    }

    reportData?.let {
        try {
            // A fromModuleId other than -1 in params overrides the source_sence chosen above, for
            // every entity type.
            if (params != null && params.fromModuleId !=-1) {
                 it.source_sence = params.fromModuleId
             }
            // The start-download callback runs only after the row is inserted; if the insert
            // throws, the callback is skipped and the error is logged.
            AppDatabase.getInstance(context).agentTencentZoneReportDao().insert(it)
            TencentZoneAnalytics.onTencentZoneStartDownload(
                context,
                task
            )
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "insert into tencent_zone report dao fail.", e)
            return@withContext
        }
    }

}

/**
 * Not a suspend function, so the DAO query runs on the calling thread. Returns an empty map when
 * no extension row exists for the task's key; LinkedHashMap keeps keys in the order they are
 * added.
 */
fun Context.getExtensionMap(task: Task): MutableMap<String, Any> {
    val context = this
    val taskKey = generateKey(task)
    val extension =
        AppDatabase.getInstance(context).agentTaskExtensionDao().queryExtension(taskKey)

    val map = LinkedHashMap<String, Any>()
    extension?.apply {
        map["scenario_type"] = this.scenarioType
        map["scenario_block"] = this.scenarioBlock
        map["scenario_collection_id"] = this.scenario_collection_id
        map["scenario_module_id"] = this.scenario_module_id
        map["scenario_list_id"] = this.scenario_list_id
        map["cpack_body"] = this.cpack_body
        map["cpack_jump_type"] = this.cpack_jump_type
        map["cpack_app_id"] = this.cpack_app_id
        map["cpack_app_name"] = this.appName
        map["cpack_package_name"] = this.pkgName
        map["cpack_module_type"] = this.cpack_module_type
        map["cpack_banner_style"] = this.cpack_banner_style
        map["cpack_more_jump_type"] = this.cpack_more_jump_type
        map["cpack_apk_source"] = this.cpack_apk_source
        map["cpack_subscribe"] = this.cpack_subscribe
        map["cpack_banner_id"] = this.cpack_banner_id
        // The stored int flag becomes a boolean, and only the value 1 counts as an ad; the filter
        // below relies on this boolean.
        map["ad"] = this.isAd == 1
        map["ad_source"] = this.adSource ?: ""
        map["ad_slotid"] = this.adSlotId ?: ""
        map["ad_bid_type"] = getBidTypeStrByValue(this.bidType)
        map["ad_price"] = this.price
        map["cpack_strategy_type"] = this.strategyType ?: ""
        map["cpack_strategy_id"] = this.strategyId
        map["search_keywords"] = this.searchKeywords
        map["search_kw_type"] = this.searchKwType
        map["s_session_id"] = this.searchSessionId
        // A task.isDiffPatch of -1 defers to the isPatch value stored at insert time; any other
        // value decides directly. Example: isDiffPatch -1 with stored isPatch 1 gives is_patch
        // true, while isDiffPatch 0 gives false whatever was stored.
        var isPatchChange = if (task.isDiffPatch == -1) this.isPatch != 1 else task.isDiffPatch != 1
        map["is_patch"] = !isPatchChange
        map["pos_direction"] = this.pos_direction
        map["pos_index"] = this.pos_index
        map["is_manual"] = this.is_manual
        map["third_traffic_app_pos"] = this.third_traffic_app_pos
        map["third_traffic_app_posid"] = this.third_traffic_app_posid
        map["push_msg_id"] = this.push_msg_id
        map["download_type"] = this.download_type
        // The download_taskid field carries the random analytics id, not the pkgName_createTime
        // key used for the lookup.
        map["download_taskid"] = this.analytics_taskid

        // Non-ad events drop all four ad fields. Ad events keep source, slot and price, and keep
        // the bid type only when the source equals the single value compared against.
        if (map["ad"] == false) {
            map.remove("ad_source")
            map.remove("ad_slotid")
            map.remove("ad_bid_type")
            map.remove("ad_price")
        }else if("baidu_dsp" != map["ad_source"]){
            map.remove("ad_bid_type")
        }
        // req_id is added after the filter, so it is present whenever a row was found.
        map["req_id"] = this.requestId ?: ""
    }

    return map
}


/**
 * Startup types 2, 3, 5, 6, 7, 9 and 10 count as not manual; every other value, including 1, 4, 8
 * and unknown ones, counts as manual. Example: 4 gives true and 3 gives false.
 */
fun isManualInstall(task: Task): Boolean = when (task.startupType) {
    2, 3, 5,
    6, 7, 9,
    10 -> false
    else -> true
}

/**
 * Unknown startup types give an empty string, which is then stored as download_type.
 */
fun getReadableDownloadType(startUpType: Int): String = when (startUpType) {
    1 -> "manual install"
    2 -> "subscribe auto install"
    3 -> "auto update"
    4 -> "manual update"
    5 -> "subscribe active install"
    6 -> "detail auto install"
    7 -> "push force install"
    8 -> "lottery install"
    9 -> "push update install"
    10 -> "push download install"
    else -> ""
}
