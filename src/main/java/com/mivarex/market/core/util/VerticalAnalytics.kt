package com.mivarex.market.core.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.mivarex.analyticssdk.BsAnalyticsConfigure
import com.mivarex.analyticssdk.BsEventAgent
import com.mivarex.common.util.isAppInstalled
import com.mivarex.market.core.analytics.reportToDsp
import com.mivarex.market.core.analytics.tencent.TencentAnalytics
import com.mivarex.market.core.analytics.tencentzone.TencentZoneAnalytics
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.AnalyticsJsonData
import com.mivarex.market.core.data.AppInfo
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.GameDetailData
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.NotificationAnalyticsData
import com.mivarex.market.core.data.SingleTitle
import com.blankj.utilcode.util.SPUtils
import kotlin.properties.Delegates
import org.json.JSONObject

class VerticalAnalytics private constructor() {
    companion object {
        const val TAG = "VerticalAnalytics"

        /**
         * Throws IllegalStateException if any onEvent overload runs before init has set it.
         */
        private var mContext by Delegates.notNull<Context>()

        val mEventDataSet = ArrayList<AnalyticsJsonData>()

        fun init(application: Application) {
            // Set before the permission check, so later onEvent calls can check the permission
            // even when init returns early.
            mContext = application.applicationContext

            // Without this permission the analytics SDK is left unconfigured and every
            // permission-checking onEvent drops its event.
            if (application.checkSelfPermission("com.mivarex.permission.ACCESS_PROVIDER")
                != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            val bsAnalyticsConfigure = BsAnalyticsConfigure.getInstance(application)
                .setLogEnable(false)
                .init(application)
            bsAnalyticsConfigure.hasUserProtocal = true
            bsAnalyticsConfigure.trackEnable = true
            bsAnalyticsConfigure.isImeiEnable = true
            bsAnalyticsConfigure.isPageAutoTrackEnable = true
            bsAnalyticsConfigure.isWidgetAutoTrackEnable = false
        }

        /**
         * Drops the event without a trace when the permission is missing; records it in
         * mEventDataSet only while DEV_MODE is set.
         */
        fun onEvent(eventId: Long, map: Map<String, Any?>) {
            val permissionCheck =
                mContext.checkSelfPermission("com.mivarex.permission.ACCESS_PROVIDER")
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return
            }

            val value = getEventByMap(map)
            val eventType = getEventTypeById(eventId)
            Log.d(TAG, "eventType: $eventType  $value")
            if (SPUtils.getInstance().getBoolean(ConstantUtil.DEV_MODE, false))
                mEventDataSet += AnalyticsJsonData(eventType, value)
            BsEventAgent.getInstance(mContext).onEvent(eventId, value)
        }

        fun onEvent(eventId: Long, json: JSONObject) {
            val permissionCheck =
                mContext.checkSelfPermission("com.mivarex.permission.ACCESS_PROVIDER")
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return
            }

            val value = json.toString()
            val eventType = getEventTypeById(eventId)
            Log.d(TAG, "eventType: $eventType  $value")
            if (SPUtils.getInstance().getBoolean(ConstantUtil.DEV_MODE, false))
                mEventDataSet += AnalyticsJsonData(eventType, value)
            BsEventAgent.getInstance(mContext).onEvent(eventId, value)
        }

        /**
         * Passes startTime to the agent; this overload does no permission check and no dev-mode
         * capture.
         */
        fun onEvent(eventId: Long, map: Map<String, Any?>, startTime: Long) {
            BsEventAgent.getInstance(mContext).onEvent(eventId, getEventByMap(map), startTime)
        }

        /**
         * Returns "" if building the JSON throws, e.g. JSONObject rejects a NaN or infinite
         * Double. A null value leaves its key out.
         */
        private fun getEventByMap(map: Map<String, Any?>): String {
            return try {
                val jsonObject = JSONObject()
                map.entries.forEach {
                    jsonObject.put(it.key, it.value)
                }
                jsonObject.toString()
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * These sets grow with each distinct key; nothing here removes entries.
         */
        var mKeySet = hashSetOf<String>()

        var mTencentKeySet = hashSetOf<String>()

        var mTencentZoneKeySet = hashSetOf<String>()

        var mKeySetDsp = hashSetOf<String>()

        /**
         * Locks the companion object, so the unsynchronized HashSets below are only mutated under
         * this lock here.
         */
        @Synchronized
        fun onExposureOrClickEvent(
            eventId: Long,
            params: AnalyticsExposureClickEntity?,
            item: Any?,
            posIndex: Int = -1,
            clickType: String = "",
            clickAction: Int = -1,
            welfareStatus: Int = -1,
            lastInterfaceName: String = "",
            analyticsTimeStamp: Long = 0,
            fromOutDeeplink: Boolean = false,
            bypass: Boolean = false
        ) {

            val map = getMapByEntityAndParams(item, params, posIndex)
            map["click_type"] = clickType
            if (1830011L == eventId) {
                map["click_action"] = clickAction
            }

            /*我的礼包、我的券列表上报welfare_status字段*/
            if (1830009L == eventId) {
                if (params?.block == "gift_mine_list" || params?.block == "coupon_mine_list") {
                    map["welfare_status"] = welfareStatus
                }
            }

            if (params?.type == "install_necessary") {
                map.remove("cpack_more_jump_type")
            }

            if (1830006L == eventId) {
                if (clickType != "item") {
                    map.remove("cpack_jump_type")
                }
            }

            /*没有应用名时清除应用相关参数*/
            if (!(map.containsKey("cpack_app_name") &&
                        map["cpack_app_name"].toString().isNotEmpty())
            ) {
                // Runs before the notification block, so notification items get cpack_body,
                // cpack_app_id and cpack_subscribe back even without an app name.
                map.remove("cpack_body")
                map.remove("cpack_apk_source")
                map.remove("cpack_app_id")
                map.remove("cpack_subscribe")
            }
            if (item is NotificationAnalyticsData) {
                map["cpack_subscribe"] = item.cpack_subscribe
                map["cpack_app_id"] = item.cpack_app_id
                map["cpack_body"] = item.cpack_body
                if (item.isMarketInside)
                    map.remove("cpack_subscribe")
            }
            // Comes after the notification block, so it also strips the fields a notification item
            // just added.
            if (1830008L == eventId) {
                map.remove("cpack_body")
                map.remove("cpack_jump_type")
                map.remove("cpack_app_name")
                map.remove("cpack_module_type")
                map.remove("cpack_subscribe")
                map.remove("ad")
                map.remove("cpack_strategy_type")
                map.remove("cpack_strategy_id")
                map.remove("cpack_more_jump_type")
                map.remove("cpack_banner_style")
                map.remove("pos_direction")
                map.remove("pos_index")
                map.remove("third_traffic_app")
                map.remove("third_traffic_app_pos")
                map.remove("third_traffic_app_posid")
                map.remove("push_msg_id")
                map.remove("click_type")
            }
            /*不是广告就去除广告特有参数*/
            if (map["ad"] == false) {
                map.remove("ad_source")
                map.remove("ad_slotid")
                map.remove("ad_bid_type")
                map.remove("ad_price")
            } else {
                /*非baidu_dsp来源去除ad_bid_type*/
                if ("baidu_dsp" != map["ad_source"]) {
                    map.remove("ad_bid_type")
                }
            }

            val newMap = filterEffectiveMap(map)
            /*事件id加所有有效参数作为去重key*/
            var key: String = eventId.toString()
            newMap.entries.forEach {
                key = "$key|${it.key}:${it.value}"
            }
            /*楼层曝光不走通用上报*/
            val isFloorExposure =
                (item is Home && item.modelType == 19) && eventId == 1830000L
            // bypass only skips the general report. The Tencent, zone and DSP reporting below
            // still runs.
            if (bypass) {
                Log.d(TAG, "bypass, event: $eventId $key")
            } else if (mKeySet.contains(key)) {
                Log.d(TAG, "discard, already report id $eventId $key")
            } else {
                if (!isFloorExposure) {
                    /*以下事件和场景不去重*/
                    if (1830008L != eventId &&
                        1830018L != eventId &&
                        1830020L != eventId &&
                        "splash_screen" != map["scenario_type"] &&
                        "launch_banner" != map["scenario_type"] &&
                        1830026L != eventId &&
                        1830030L != eventId &&
                        1830031L != eventId &&
                        1830027L != eventId &&
                        1830025L != eventId
                    ) {
                        mKeySet.add(key)
                    }
                    onEvent(eventId, newMap)
                }
            }
            /*来源为tencent且未安装的应用，再上报腾讯统计*/
            params?.also {
                val packageName = map["cpack_package_name"].toString()
                if ("tencent" == map["cpack_apk_source"] &&
                    packageName.isNotEmpty() && !isAppInstalled(packageName)
                ) {
                    // Exposures are deduplicated by type, timestamp and package. Clicks (1830006)
                    // are sent every time. Other ids are only logged.
                    if (1830000L == eventId) {
                        val primaryKey =
                            "${params.type}|${analyticsTimeStamp}|${map["cpack_package_name"]}"
                        if (mTencentKeySet.contains(primaryKey)) {
                            Log.d(
                                TAG,
                                "discard, already report tencent id $eventId $primaryKey"
                            )
                        } else {
                            mTencentKeySet.add(primaryKey)
                            Log.d(
                                TAG,
                                "tencentPrimaryKey: $primaryKey, mTencentKeySet.size: ${mTencentKeySet.size}"
                            )
                            TencentAnalytics.onTecentExposureOrClick(
                                item,
                                eventId,
                                clickType,
                                lastInterfaceName,
                                fromOutDeeplink
                            )
                        }
                    } else if (1830006L == eventId) {
                        TencentAnalytics.onTecentExposureOrClick(
                            item,
                            eventId,
                            clickType,
                            lastInterfaceName,
                            fromOutDeeplink
                        )
                    } else {
                        Log.d(TAG, "invalid eventid for tencent analytics.")
                    }
                }
            }

            /*应用宝专区*/
            var zoneSence: Int? = null
            var zoneID: String? = ""
            // Holds a Boolean: true when the item belongs to a zone. zoneID stays "" unless a
            // banner has jumpType 11 to 13.
            val tencentZoneHashMap = when (item) {
                is Banners ->
                    when (item.jumpType) {
                        11,
                        12,
                        13 -> {
                            zoneID = item.appInfo.tgzID ?: ""
                            zoneSence = item.appInfo.tgzSence
                            true
                        }
                        else -> {
                            zoneSence = 0
                            false
                        }
                    }
                is GameDetailData -> {
                    if (item.gameDetails?.fromTencentZone == true) {
                        zoneSence = item.gameDetails?.tencentZoneSence
                        true
                    } else {
                        zoneSence = 0
                        false
                    }
                }
                else -> {
                    zoneSence = 0
                    when (item) {
                        is Home -> item.modelType == 19 || item.modelType == 29
                        is SingleTitle -> item.modelType == 29
                        is AppInfo -> item.gifts.isNotEmpty()
                        else -> false
                    }
                }
            }

            if (tencentZoneHashMap) {
                if (1830000L == eventId) {
                    // Adds zoneSence and zoneID to the key, so the same package exposed in two
                    // zones is reported once per zone.
                    val primaryKey = "${params?.type}|$analyticsTimeStamp|" +
                            "${map["cpack_package_name"]}|$zoneSence|$zoneID"
                    if (mTencentZoneKeySet.contains(primaryKey)) {
                        Log.d(
                            TAG,
                            "discard, already report tencentZone id $eventId $primaryKey"
                        )
                    } else {
                        mTencentZoneKeySet.add(primaryKey)
                        Log.d(
                            TAG,
                            "tencentZonePrimaryKey: $primaryKey, mTencentZoneKeySet.size: ${mTencentZoneKeySet.size}"
                        )
                        TencentZoneAnalytics.onTencentZoneExposureOrClick(
                            item,
                            eventId,
                            clickType,
                            params
                        )
                    }
                } else if (1830006L == eventId) {
                    TencentZoneAnalytics.onTencentZoneExposureOrClick(
                        item,
                        eventId,
                        clickType,
                        params
                    )
                }
            }


            /*百度dsp*/
            if (map["ad"] == true && map["ad_source"] == "baidu_dsp") {
                val primaryKey =
                    "${params?.type}|$analyticsTimeStamp|${map["cpack_package_name"]}"
                if (mKeySetDsp.contains(primaryKey)) {
                    Log.d(
                        TAG,
                        "discard, already report dsp id $eventId $primaryKey"
                    )
                } else {
                    when (eventId) {
                        1830000L -> {
                            mKeySetDsp.add(primaryKey)
                            Log.d(
                                TAG,
                                "dspPrimaryKey: $primaryKey, mDspKeySet.size: ${mKeySetDsp.size}"
                            )
                            reportToDsp(1, item)
                        }
                        1830006L -> {
                            reportToDsp(2, item)
                        }
                    }
                }
            }
        }
    }

}
