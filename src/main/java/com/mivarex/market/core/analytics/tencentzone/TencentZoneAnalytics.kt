/*
 * Maps market items such as banners, home modules, detail pages and app entries, and the stages of
 * download tasks, to Tencent zone event codes, and sends each as a TencentZoneReportData to the
 * game repository. Exposures and clicks go through onTencentZoneExposureOrClick. It asks
 * getTargetEvent for the event code, fills the location, scene and id fields from the item's
 * concrete type, and passes the record to reportTencentZone. The download and install paths
 * instead load a stored report record by the task's generated key, rewrite its event, status and
 * type, and send it the same way. Sending is asynchronous, and its outcome is only logged.
 */
package com.mivarex.market.core.analytics.tencentzone

import android.content.Context
import android.util.Log
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.analytics.generateKey
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.AppInfo
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.GameDetailData
import com.mivarex.market.core.data.GameDetails
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.SingleTitle
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.util.EVENT_ID_CLICK
import com.mivarex.market.core.util.EVENT_ID_EXPOSURE

/**
 * Holds no state; the private constructor leaves the companion's functions as the only entry
 * points.
 */
class TencentZoneAnalytics private constructor() {

    companion object {
        /**
         * Log tag for the success and failure lines written by reportTencentZone.
         */
        const val TAG = "TencentZoneAnalytics"

        // Module type 29 is the gift module, 28 the new game module;
        // event id 1830000 is an exposure, 1830006 a click.
        fun getTargetEvent(
            item: Any?,
            eventId: Long,
            clickType: String = ""
        ): Int {
            // -1 means no event. It is returned for any eventId other than exposure or click, and
            // for clicks whose clickType is outside the five accepted values, including the empty
            // default. Callers treat any value at or below zero as nothing to report.
            var targetEvent = -1
            if (EVENT_ID_EXPOSURE == eventId) {
                // Exposure mapping goes by the item's concrete type, and unlisted types such as
                // SingleTitle fall to the generic exposure. A Home of module 29 gets the more-gift
                // exposure, while a banner or detail page from module 29 gets the plain gift
                // exposure.
                when (item) {
                    is Banners -> {
                        targetEvent = when(item.superType) {
                            29 ->
                                TENCENT_ZONE_EVENT_EXPOSURE_GIFT
                            28 ->
                                TENCENT_ZONE_EVENT_NEW_GAME_EXPOSURE
                            else -> TENCENT_ZONE_EVENT_EXPOSURE
                        }
                    }
                    is Home -> {
                        targetEvent = when (item.modelType) {
                            29 ->
                                TENCENT_ZONE_EVENT_EXPOSURE_MORE_GIFT
                            else -> TENCENT_ZONE_EVENT_EXPOSURE
                        }
                    }
                    is GameDetailData -> {
                        // A null gameDetails makes the subject null, which matches neither 29 nor
                        // 28, so it yields the generic exposure event.
                        targetEvent = when (item.gameDetails?.fromModuleType) {
                            29 ->
                                TENCENT_ZONE_EVENT_EXPOSURE_GIFT
                            28 ->
                                TENCENT_ZONE_EVENT_NEW_GAME_EXPOSURE
                            else -> TENCENT_ZONE_EVENT_EXPOSURE
                        }
                    }
                    is AppInfo -> {
                        targetEvent = TENCENT_ZONE_EVENT_EXPOSURE_GIFT
                    }
                    else -> {
                        targetEvent = TENCENT_ZONE_EVENT_EXPOSURE
                    }
                }
            } else if (EVENT_ID_CLICK == eventId &&
                (clickType == "item" ||
                        clickType == "install" ||
                        clickType == "update" ||
                        clickType == "subscribe" ||
                        clickType == "none")
            ) {
                // Example: a Banners with superType 29 and clickType "item" gives the view-detail
                // gift click, while "none", "install", "update" or "subscribe" give the gift
                // click. With superType 28, "subscribe" returns
                // TENCENT_ZONE_EVENT_NEW_GAME_SUBSCRIBE and "item" returns
                // TENCENT_ZONE_EVENT_NEW_GAME_CLICK.
                when (item) {
                    is Banners -> {
                        targetEvent = when(item.superType) {
                            29 -> {
                                when (clickType) {
                                    "item" ->
                                        TENCENT_ZONE_EVENT_CLICK_VIEW_DETAIL_GIFT
                                    else ->
                                        TENCENT_ZONE_EVENT_CLICK_GIFT
                                }
                            }
                            28 -> {
                                when (clickType) {
                                    "subscribe" ->
                                        TENCENT_ZONE_EVENT_NEW_GAME_SUBSCRIBE
                                    else ->
                                        TENCENT_ZONE_EVENT_NEW_GAME_CLICK
                                }
                            }
                            else -> TENCENT_ZONE_EVENT_CLICK
                        }
                    }
                    is SingleTitle -> {
                        // Home has no branch in the click mapping, so a Home click falls to the
                        // else and gets the generic click; here SingleTitle of module 29 gets the
                        // more-gift click instead.
                        targetEvent = when (item.modelType) {
                            29 ->
                                TENCENT_ZONE_EVENT_CLICK_MORE_GIFT
                            else -> TENCENT_ZONE_EVENT_CLICK
                        }
                    }
                    is GameDetailData -> {
                        // Unlike banners, a detail page from module 29 gets the gift click for
                        // every accepted clickType, including "item".
                        targetEvent = when (item.gameDetails?.fromModuleType) {
                            29 ->
                                TENCENT_ZONE_EVENT_CLICK_GIFT
                            28 -> {
                                when (clickType) {
                                    "subscribe" ->
                                        TENCENT_ZONE_EVENT_NEW_GAME_SUBSCRIBE
                                    else ->
                                        TENCENT_ZONE_EVENT_NEW_GAME_CLICK
                                }
                            }
                            else -> TENCENT_ZONE_EVENT_CLICK
                        }
                    }
                    is AppInfo -> {
                        targetEvent = TENCENT_ZONE_EVENT_CLICK_GIFT
                    }
                    else -> {
                        targetEvent = TENCENT_ZONE_EVENT_CLICK
                    }
                }
            }
            return targetEvent
        }

        /**
         * Reports one exposure or click. eventId and clickType go straight to getTargetEvent, and
         * params is read only for its fromModuleId.
         */
        fun onTencentZoneExposureOrClick(item: Any?, eventId: Long, clickType: String = "", params: AnalyticsExposureClickEntity? = null) {
            val targetEvent = getTargetEvent(item, eventId, clickType)

            if (targetEvent <= 0) {
                return
            }

            // getTargetEvent maps "install" and "update" clicks to events, but they are dropped
            // here before any report is built.
            if (clickType == "install" ||
                clickType == "update") {
                return
            }

            // These defaults are sent for any item or module type that no branch below matches.
            // For example, a Banners with superType 5 keeps locationID 0 but still takes scene,
            // titleID and idList from its appInfo.
            var locationID = 0
            var scene = 0
            var sourceScene = 0
            var titleID = ""
            var idList = ""

            when (item) {
                is Banners -> {
                    when (item.superType) {
                        29, 28 -> {
                            locationID = TENCENT_ZONE_LOCATION_ID_COLLECTION
                            sourceScene = TENCENT_ZONE_SENCE
                        }
                        // Module 19 banners set only the location; sourceScene stays 0 unless
                        // params overrides it.
                        19 ->
                            locationID = TENCENT_ZONE_LOCATION_ID_HOME
                        20, 21, 22 -> {
                            locationID = TENCENT_ZONE_LOCATION_ID_COLLECTION
                            sourceScene = TENCENT_ZONE_SENCE
                        }
                    }
                    scene = item.appInfo.tgzSence
                    titleID = item.appInfo.appName
                    idList = item.appInfo.tgzID ?: ""
                }
                is Home -> {
                    // Only module types 19 and 29 set fields for Home, so any other Home is
                    // reported with location and scene 0. Title and id list are always blank for
                    // Home and SingleTitle.
                    when (item.modelType) {
                        19 -> {
                            locationID = TENCENT_ZONE_LOCATION_ID_HOME
                            scene = TENCENT_ZONE_SENCE
                        }
                        29 -> {
                            locationID = TENCENT_ZONE_LOCATION_ID_COLLECTION
                            scene = TENCENT_ZONE_SCENE_MORE_GIFT
                            sourceScene = TENCENT_ZONE_SENCE
                        }
                    }
                    titleID = ""
                    idList = ""
                }
                is SingleTitle -> {
                    when (item.modelType) {
                        29 -> {
                            locationID = TENCENT_ZONE_LOCATION_ID_COLLECTION
                            scene = TENCENT_ZONE_SCENE_MORE_GIFT
                            sourceScene = TENCENT_ZONE_SENCE
                        }
                    }
                    titleID = ""
                    idList = ""
                }
                is GameDetailData -> {
                    // Detail pages carry their own scene, source scene and id list in gameDetails,
                    // and each missing value falls back to 0 or an empty string.
                    locationID = TENCENT_ZONE_LOCATION_ID_DETAIL
                    titleID = item.gameDetails?.appName ?: ""
                    scene = item.gameDetails?.tencentZoneSence ?: 0
                    sourceScene = item.gameDetails?.tencentZoneSourceSence ?: 0
                    idList = item.gameDetails?.tencentZoneIdList ?: ""
                }
                is AppInfo -> {
                    // A bare AppInfo is always reported from the gifts location with the more-gift
                    // scene, and its titleID stays empty.
                    locationID = TENCENT_ZONE_LOCATION_ID_GIFTS
                    scene = TENCENT_ZONE_SCENE_MORE_GIFT
                    sourceScene = TENCENT_ZONE_SENCE
                    idList = item.tgzID ?: ""
                }
            }

            // A caller's fromModuleId wins over the source scene chosen above, and -1 means no
            // override. Example: a Home of module 29 sets sourceScene to TENCENT_ZONE_SENCE, but
            // params with fromModuleId 7 sends 7 instead.
            sourceScene = if (params != null && params.fromModuleId != -1) {
                params.fromModuleId
            } else {
                sourceScene
            }

            // Exposures and clicks always use TENCENT_TYPE_NORMAL. appName carries the app name
            // held in titleID.
            val tencentZoneReportData = TencentZoneReportData(
                locationId = locationID,
                sence = scene,
                source_sence = sourceScene,
                event = targetEvent,
                type = TENCENT_TYPE_NORMAL,
                appName = titleID,
                idList = idList
            )

            reportTencentZone(tencentZoneReportData)
        }

        /**
         * Sends a gift-receipt report built entirely from the caller's values with no event
         * mapping. type defaults to 0 rather than to a named type constant.
         */
        fun onReceiveGift(
            locationId: Int,
            scene: Int,
            sourceSence: Int,
            eventId: Int,
            appName: String,
            idList: String,
            type: Int = 0
        ) {
            val tencentZoneReportData = TencentZoneReportData(
                locationId = locationId,
                sence = scene,
                source_sence = sourceSence,
                event = eventId,
                type = type,
                appName = appName,
                idList = idList
            )
            reportTencentZone(tencentZoneReportData)
        }

        fun onTencentZoneStartDownload(context: Context, task: Task) {
            // A record is found only if one is stored under generateKey(task) for this task. When
            // none is, apply is skipped and reportTencentZone drops the null, so nothing is sent.
            val tencentZoneReportItem = AppDatabase.getInstance(CoreCenter.getContext()).agentTencentZoneReportDao().queryTencentZoneReportItem(generateKey(task))
            tencentZoneReportItem?.apply {
                // Records from modules 29 and 28 get their own start events, and every other
                // module type gets the generic one.
                event = if (moduleType == 29) {
                    TENCENT_ZONE_EVENT_START_DOWNLOAD_GIFT
                } else if (moduleType == 28) {
                    TENCENT_ZONE_EVENT_NEW_GAME_START_DOWNLOAD
                } else {
                    TENCENT_ZONE_EVENT_START_DOWNLOAD
                }
                // The type follows the task, not the stored record: startupType 3 or 4 gives an
                // update, anything else an install.
                type = if (isUpdateTask(task)) {
                    TENCENT_TYPE_UPDATE
                } else {
                    TENCENT_TYPE_INSTALL
                }
            }
            reportTencentZone(tencentZoneReportItem)
        }

        /**
         * Uses the same lookup and rewrite as the start report, and adds a success or fail status
         * from the success flag.
         */
        fun onTencentZoneDownloadFinish(context: Context, task: Task, success: Boolean) {
            val tencentZoneReportItem = AppDatabase.getInstance(CoreCenter.getContext()).agentTencentZoneReportDao().queryTencentZoneReportItem(generateKey(task))
            tencentZoneReportItem?.apply {
                event = if (moduleType == 29) {
                    TENCENT_ZONE_EVENT_DOWNLOAD_FINISH_GIFT
                } else if (moduleType == 28) {
                    TENCENT_ZONE_EVENT_NEW_GAME_DOWNLOAD_FINISH
                } else {
                    TENCENT_ZONE_EVENT_DOWNLOAD_FINISH
                }
                if (success) {
                    status = TENCENT_ZONE_STATUS_SUCCESS
                } else {
                    status = TENCENT_ZONE_STATUS_FAIL
                }
                type = if (isUpdateTask(task)) {
                    TENCENT_TYPE_UPDATE
                } else {
                    TENCENT_TYPE_INSTALL
                }
            }
            reportTencentZone(tencentZoneReportItem)
        }

        /**
         * Mirrors the download-finish report, with the install-finish events for each module type.
         */
        fun onTencentZoneInstallFinish(context: Context, task: Task, success: Boolean) {
            val tencentZoneReportItem = AppDatabase.getInstance(CoreCenter.getContext()).agentTencentZoneReportDao().queryTencentZoneReportItem(generateKey(task))
            tencentZoneReportItem?.apply {
                event = if (moduleType == 29) {
                    TENCENT_ZONE_EVENT_INSTALL_FINISH_GIFT
                } else if (moduleType == 28) {
                    TENCENT_ZONE_EVENT_NEW_GAME_INSTALL_FINISH
                } else {
                    TENCENT_ZONE_EVENT_INSTALL_FINISH
                }
                if (success) {
                    status = TENCENT_ZONE_STATUS_SUCCESS
                } else {
                    status = TENCENT_ZONE_STATUS_FAIL
                }
                type = if (isUpdateTask(task)) {
                    TENCENT_TYPE_UPDATE
                } else {
                    TENCENT_TYPE_INSTALL
                }
            }
            reportTencentZone(tencentZoneReportItem)
        }

        /**
         * Null input, as from a failed task-record lookup, returns without launching anything.
         */
        fun reportTencentZone(reportData: TencentZoneReportData?) {
            if (reportData == null) {
                return
            }
            // The send runs inside launchSilent, so this function returns at once.
            launchSilent {
                val userProfile = CoreCenter.agentAccountRepository.loadProfile()
                // If the profile cannot be loaded, the report is still sent with an empty access
                // token.
                val accessToken = if (userProfile is Result.Success) {
                    userProfile.data.accessToken
                } else {
                    ""
                }
                val result = CoreCenter.agentGameRepository.reportTencentZone(accessToken, reportData)
                // Neither outcome is retried or returned to the caller; a failure prints the stack
                // trace and logs the record.
                when (result) {
                    is Result.Success -> {
                        Log.i(TAG, "report success, $reportData")
                    }
                    is Result.Error -> {
                        result.exception.printStackTrace()
                        Log.i(TAG, "report failed, $reportData")
                    }
                }
            }
        }

        /**
         * Used by all three task-stage reports to choose between TENCENT_TYPE_UPDATE and
         * TENCENT_TYPE_INSTALL.
         */
        fun isUpdateTask(task: Task): Boolean {
            return task.startupType == 3 ||
                    task.startupType == 4
        }
    }
}
