/*
 * Builds analytics events from market data items and sends them to the BsEventAgent SDK, but only
 * while a custom provider permission is granted. Exposure and click reporting starts in
 * onExposureOrClickEvent. There, getMapByEntityAndParams turns an item plus scenario params into a
 * key/value map, the map is pruned per event id, filterEffectiveMap drops empty and non-positive
 * values, and the result is de-duplicated against an in-memory key set before onEvent serialises
 * it to JSON. The same call can also forward to a source-specific reporter, a zone reporter and a
 * DSP reporter, each with its own de-dup set. init must run first, because every onEvent reads
 * mContext. The top-level constants are the event ids, JSON keys and values, and the helpers map
 * integer codes, button text and download state to them; addLaunchAnalytics reports app launches
 * with a 500 ms throttle.
 */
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
import android.view.View
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.GameListConstants
import com.mivarex.market.core.MarketEnv
import com.mivarex.market.core.MessageCenterPoint
import com.mivarex.market.core.R
import com.mivarex.market.core.data.AdInfo
import com.mivarex.market.core.data.CampaignDetailData
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.core.data.DetailPromotion
import com.mivarex.market.core.data.DownloadStatusInfo
import com.mivarex.market.core.data.Game
import com.mivarex.market.core.data.GameDetails
import com.mivarex.market.core.data.Gifts
import com.mivarex.market.core.data.LotteryData
import com.mivarex.market.core.data.MineGiftList
import com.mivarex.market.core.data.MySubscribe
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.ScreenAd
import com.mivarex.market.core.data.SearchCodeData
import com.mivarex.market.core.data.Setup
import com.mivarex.market.core.data.SubscribeOnlineGame
import com.mivarex.market.core.data.SubscribePatrolJobDownloadTask
import com.mivarex.market.core.data.TencentGifts
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.view.CommonProgressButton
import com.blankj.utilcode.util.SpanUtils
import kotlin.math.abs

/**
 * The constructor is private and all state lives in the companion, so the key sets and the
 * dev-mode event list are shared by the whole process.
 */
class VerticalAnalytics private constructor() {
    companion object {
        const val TAG = "VerticalAnalytics"

        /**
         * Delegates.notNull throws IllegalStateException when read before assignment, so any
         * onEvent call made before init fails instead of silently dropping the event.
         */
        private var mContext by Delegates.notNull<Context>()

        /**
         * Grows only while the DEV_MODE preference is true, and this file never removes entries,
         * so every event sent in dev mode stays in it for the life of the process.
         */
        val mEventDataSet = ArrayList<AnalyticsJsonData>()

        /**
         * Stores the application context before checking the permission, so onEvent's own checks
         * work even when the SDK is never configured. Only when the permission is granted does it
         * build the SDK configuration, enable tracking, IMEI and page auto-tracking, and leave
         * widget auto-tracking off.
         */
        fun init(application: Application) {
            mContext = application.applicationContext

            // Without the permission the SDK is not initialised. onEvent then returns early on its
            // own check, so no event is sent.
            if (application.checkSelfPermission("com.mivarex.permission.ACCESS_PROVIDER")
                != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            val bsAnalyticsConfigure = BsAnalyticsConfigure.getInstance(application)
                .setLogEnable(false)
                .init(application)
            // These flags are set on the object returned by the init chain, which means they are
            // assigned after init has run.
            bsAnalyticsConfigure.hasUserProtocal = true
            bsAnalyticsConfigure.trackEnable = true
            bsAnalyticsConfigure.isImeiEnable = true
            bsAnalyticsConfigure.isPageAutoTrackEnable = true
            bsAnalyticsConfigure.isWidgetAutoTrackEnable = false
        }

        /**
         * Checks the permission again on every call, since it can change at runtime. It serialises
         * the map, logs it under its readable event name, keeps a copy in dev mode and hands the
         * id and JSON string to BsEventAgent.
         */
        fun onEvent(eventId: Long, map: Map<String, Any?>) {
            val permissionCheck =
                mContext.checkSelfPermission("com.mivarex.permission.ACCESS_PROVIDER")
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                return
            }

            // If serialisation throws, getEventByMap returns an empty string, and that empty
            // string is still logged and sent.
            val value = getEventByMap(map)
            // getEventTypeById returns an empty string for ids it has no branch for. The name is
            // used only in the log line and the dev-mode copy; the agent receives the numeric id.
            val eventType = getEventTypeById(eventId)
            Log.d(TAG, "eventType: $eventType  $value")
            // Reads the DEV_MODE flag from the default SPUtils store on every call, with false as
            // the default, so toggling the flag takes effect on the next event.
            if (SPUtils.getInstance().getBoolean(ConstantUtil.DEV_MODE, false))
                mEventDataSet += AnalyticsJsonData(eventType, value)
            BsEventAgent.getInstance(mContext).onEvent(eventId, value)
        }

        /**
         * Follows the same permission gate, logging and dev-mode copy as the map overload, but
         * takes the JSON text straight from the caller's object with no catch around it.
         */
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
         * Unlike the other two overloads, this one has no permission check, no logging and no
         * dev-mode copy. It passes startTime through to the agent together with the serialised
         * map.
         */
        fun onEvent(eventId: Long, map: Map<String, Any?>, startTime: Long) {
            BsEventAgent.getInstance(mContext).onEvent(eventId, getEventByMap(map), startTime)
        }

        /**
         * For each entry it calls JSONObject.put. Android's put removes the key when the value is
         * null, so null entries never appear in the output. If any put throws, the whole result
         * becomes an empty string rather than a partial object.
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
         * Holds the de-dup keys of events already sent through the generic path. Each key is the
         * event id followed by every surviving key:value pair, so an identical event with
         * identical params is sent once per process unless its id is exempt.
         */
        var mKeySet = hashSetOf<String>()

        /**
         * Holds the de-dup keys of source-specific exposures, each built as scenario
         * type|timestamp|package name.
         */
        var mTencentKeySet = hashSetOf<String>()

        /**
         * Holds the de-dup keys of zone exposures. Each is the source-specific key plus the zone
         * scene and zone id, so the same package in two zone scenes counts as two exposures.
         */
        var mTencentZoneKeySet = hashSetOf<String>()

        /**
         * Holds the de-dup keys of DSP exposures, in the same type|timestamp|package form. Clicks
         * are checked against this set but never add to it.
         */
        var mKeySetDsp = hashSetOf<String>()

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

            // click_type is always written, even as an empty string. filterEffectiveMap later
            // drops the empty value, so calls without a click type send no click_type key.
            val map = getMapByEntityAndParams(item, params, posIndex)
            map["click_type"] = clickType
            // 1830011L is EVENT_ID_GIFT_COUPON_CLICK. click_action is added only for that event,
            // and its default of -1 is later dropped by filterEffectiveMap because it is not
            // positive.
            if (1830011L == eventId) {
                map["click_action"] = clickAction
            }

            /*我的礼包、我的券列表上报welfare_status字段*/
            if (1830009L == eventId) {
                // 1830009L is EVENT_ID_GIFT_COUPON. welfare_status is added only for the two
                // "mine" list blocks, which match VALUE_SCENARIO_BLOCK_GIFT_MINE_LIST and
                // VALUE_SCENARIO_BLOCK_COUPON_MINE_LIST, and a -1 default is filtered out later.
                if (params?.block == "gift_mine_list" || params?.block == "coupon_mine_list") {
                    map["welfare_status"] = welfareStatus
                }
            }

            // The literal matches VALUE_SCENARIO_TYPE_INSTALL_GUIDE. For that scenario the
            // more-jump type is never reported.
            if (params?.type == "install_necessary") {
                map.remove("cpack_more_jump_type")
            }

            // 1830006L is EVENT_ID_CLICK. The content jump type is kept only when the click was on
            // the item itself, not on one of its buttons.
            if (1830006L == eventId) {
                if (clickType != "item") {
                    map.remove("cpack_jump_type")
                }
            }

            /*没有应用名时清除应用相关参数*/
            if (!(map.containsKey("cpack_app_name") &&
                        map["cpack_app_name"].toString().isNotEmpty())
            ) {
                // Reached when cpack_app_name is missing or empty. containsKey has to come first
                // because toString of a missing value is the non-empty text "null". With no app
                // name, the app body, source, id and subscribe flag are all dropped.
                map.remove("cpack_body")
                map.remove("cpack_apk_source")
                map.remove("cpack_app_id")
                map.remove("cpack_subscribe")
            }
            // This runs after the app-name pruning, so for notification items these three fields
            // are written back even if that pruning just removed them. cpack_subscribe is then
            // dropped again for notifications opened inside the market.
            if (item is NotificationAnalyticsData) {
                map["cpack_subscribe"] = item.cpack_subscribe
                map["cpack_app_id"] = item.cpack_app_id
                map["cpack_body"] = item.cpack_body
                if (item.isMarketInside)
                    map.remove("cpack_subscribe")
            }
            // 1830008L is EVENT_ID_RECEIVE_AD. It strips content, position, traffic, push and
            // click fields, including the "ad" flag itself. The check below then sees null rather
            // than false, so ad_source, ad_slotid and ad_price survive, and ad_bid_type survives
            // only for the DSP source.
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

            // newMap is a separate, filtered copy. The channel checks further down read map, so
            // they still see empty strings and zero values that the filter left out of the generic
            // report.
            val newMap = filterEffectiveMap(map)
            /*事件id加所有有效参数作为去重key*/
            var key: String = eventId.toString()
            newMap.entries.forEach {
                key = "$key|${it.key}:${it.value}"
            }
            /*楼层曝光不走通用上报*/
            val isFloorExposure =
                (item is Home && item.modelType == 19) && eventId == 1830000L
            // bypass only logs. The generic report is skipped entirely and no key is stored, while
            // the other three channels still run.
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
                        // Ids excluded above are, by the constants below, RECEIVE_AD,
                        // SYSTEM_SETTINGS, APP_SETTINGS, MESSAGE_CENTER_EXPOSURE,
                        // MESSAGE_CENTER_CLICK, WELFARE_NOTICE_CLICK, COMMENT_LIKES_CLICK and
                        // RECEIVED_LIKES_CLICK, plus the splash and launch-banner scenarios. Their
                        // keys are never stored, so they are sent on every call.
                        mKeySet.add(key)
                    }
                    // The key is stored before this call. If onEvent then returns early on its
                    // permission check, later identical events are still treated as already
                    // reported.
                    onEvent(eventId, newMap)
                }
            }
            /*来源为tencent且未安装的应用，再上报腾讯统计*/
            params?.also {
                // A missing package key gives the text "null" here rather than an empty string.
                // Only the branches that set the apk source also set the package name, so this
                // case does not pass the source check.
                val packageName = map["cpack_package_name"].toString()
                if ("tencent" == map["cpack_apk_source"] &&
                    packageName.isNotEmpty() && !isAppInstalled(packageName)
                ) {
                    // Exposures are de-duplicated by type|timestamp|package. With type "tab_home",
                    // the default timestamp 0 and package "com.example.game", the key is
                    // "tab_home|0|com.example.game". All such exposures without a timestamp
                    // therefore collapse into one.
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
                        // Clicks are forwarded every time with no de-dup. Any other event id
                        // reaching this channel is only logged.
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
            // The when yields a Boolean that decides whether the zone reporter runs. Each branch
            // also sets zoneSence as a side effect.
            val tencentZoneHashMap = when (item) {
                is Banners ->
                    when (item.jumpType) {
                        // These three jump codes, which getJumpTypeStrByJumpValue also maps to
                        // app_detail, mark a zone banner. A null tgzID becomes an empty string.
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
                    // gameDetails cannot be null here: getMapByEntityAndParams already
                    // dereferenced it with !!, so a null would have thrown before this point.
                    if (item.gameDetails?.fromTencentZone == true) {
                        zoneSence = item.gameDetails?.tencentZoneSence
                        true
                    } else {
                        zoneSence = 0
                        false
                    }
                }
                else -> {
                    // Other items always use scene 0. They qualify when they are a Home with
                    // modelType 19 or 29, a SingleTitle with modelType 29, or an AppInfo that has
                    // gifts; any other type skips the zone reporter.
                    zoneSence = 0
                    when (item) {
                        is Home -> item.modelType == 19 || item.modelType == 29
                        is SingleTitle -> item.modelType == 29
                        is AppInfo -> item.gifts.isNotEmpty()
                        else -> false
                    }
                }
            }

            // Unlike the source-specific channel, this one runs even when params is null and
            // ignores whether the app is installed. A null params puts the text "null" in the
            // key's type part.
            if (tencentZoneHashMap) {
                if (1830000L == eventId) {
                    // Example: an AppInfo with gifts, type "search", timestamp 0 and package "p"
                    // gives "search|0|p|0|". A zone banner with scene 5 and zone id "z" gives
                    // "search|0|p|5|z".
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
                    // Clicks are forwarded every time. Event ids other than exposure and click are
                    // silently ignored by this channel.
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
                // Reached only when the item's isAd equals VALUE_IS_AD and ad_source is
                // VALUE_AD_SOURCE_BAIDU_DSP. For EVENT_ID_RECEIVE_AD the "ad" key was removed
                // earlier, so this channel never runs for that event.
                val primaryKey =
                    "${params?.type}|$analyticsTimeStamp|${map["cpack_package_name"]}"
                // The contains check comes before the event switch. A click whose key matches an
                // earlier DSP exposure is therefore discarded, while a click with no prior
                // exposure is sent every time.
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
                            // The first argument of reportToDsp is 1 for exposures and 2 for
                            // clicks. Only the exposure path stores its key.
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

/**
 * Event ids handed to onEvent. onExposureOrClickEvent tests several of them as literal numbers
 * rather than by these names, so changing a value here does not change those checks.
 */
const val EVENT_ID_EXPOSURE = 1830000L// 页面内容曝光
const val EVENT_ID_CLICK = 1830006L //页面内容点击是否跳转
const val EVENT_ID_BUILD_DOWNLOAD_RESULT = 1830003L //构建任务
const val EVENT_ID_START_DOWNLOAD = 1830001L // 开始下载
const val EVENT_ID_PREDOWNLOAD_START = 1830033L // 开始预下载
const val EVENT_ID_PREDOWNLOAD_RESULT = 1830034L // 预下载结束结果反馈
const val EVENT_ID_DOWNLOAD_RESULT = 1830002L // 下载结束结果反馈
const val EVENT_ID_START_INSTALL = 1830004L // 开始安装
const val EVENT_ID_INSTALL_RESULT = 1830005L // 安装结果
/**
 * For this event onExposureOrClickEvent strips most content fields and never de-duplicates it.
 */
const val EVENT_ID_RECEIVE_AD = 1830008L //收到广告对象
const val EVENT_ID_GIFT_COUPON = 1830009L // 福利弹层/服务弹层
const val EVENT_ID_GIFT_COUPON_MORE = 1830010L // 福利/服务弹层-更多按钮点击
const val EVENT_ID_GIFT_COUPON_CLICK = 1830011L // 福利/服务弹层-点击礼包/优惠券
const val EVENT_ID_EXPOSURE_SIGN_CHECK_WARNING = 1830028L// 签名验证开关弹窗曝光
const val EVENT_ID_CLICK_SIGN_CHECK_WARNING = 1830029L //签名验证开关弹窗点击
const val EVENT_ID_APP_SETTINGS = 1830020L // 应用内设置
const val EVENT_ID_SYSTEM_SETTINGS = 1830018L // 系统内设置事件
const val EVENT_ID_RECEIVE_PUSH = 1830021L // 接收推送消息事件
const val EVENT_ID_AD_NOTIFICATION = 1830022L // 广告弹窗接收事件
const val EVENT_ID_AD_NOTIFICATION_OPEN = 1830023L // 广告弹窗打开事件
const val EVENT_ID_AD_NOTIFICATION_CLOSE = 1830024L // 广告弹窗关闭事件
const val EVENT_ID_MESSAGE_CENTER_EXPOSURE = 1830025L// 消息中心曝光事件
const val EVENT_ID_MESSAGE_CENTER_CLICK = 1830026L// 消息中心点击事件
const val EVENT_ID_WELFARE_NOTICE_CLICK = 1830027L// 福利通知弹窗点击事件
const val EVENT_ID_COMMENT_LIKES_CLICK = 1830030L// 评论点赞点击事件
const val EVENT_ID_RECEIVED_LIKES_CLICK = 1830031L// 收到点赞点击事件
const val EVENT_ID_APP_LAUNCH = 1830032L// 应用启动
/**
 * Keys for welfare items; getMapByEntityAndParams fills them for coupons, gifts and promotions.
 */
const val KEY_PKG_NAME = "pkg_name"
const val KEY_GIFT_TYPE = "gift_type"
const val KEY_WELFARE_TYPE = "welfare_type"
const val KEY_GIFT_ID = "gift_id"
/**
 * The welfare type values are 1 for gifts, 2 for coupons and 3 for promotions
 * (KEY_WELFARE_TYPE_PROMOTION below). They are stored as Ints, so filterEffectiveMap keeps them
 * because they are positive.
 */
const val KEY_WELFARE_TYPE_GIFT = 1
const val KEY_CDKEY = "CDkey"
const val KEY_WELFARE_TYPE_COUPON = 2
const val KEY_COUPON_ID = "coupon_id"
const val KEY_USE_TYPE = "use_type"
const val KEY_RULE_TYPE = "rule_type"
const val KEY_AMOUNT = "Amount"
const val KEY_DISCOUNT = "Discount"
const val KEY_SWITCH_NAME = "switch_name"
const val KEY_ACTION_STATUS = "action_status"

/**
 * The two cpack_body values are the same strings that getAppTypeStrByValue returns for app types 0
 * and 1.
 */
const val KEY_CPACK_BODY = "cpack_body"
const val VALUE_CPACK_BODY_GAME = "game"
const val VALUE_CPACK_BODY_APP = "app"

/**
 * The scenario keys are filled from AnalyticsExposureClickEntity at the start of
 * getMapByEntityAndParams.
 */
const val KEY_REQUEST_ID = "req_id"
const val KEY_SCENARIO_TYPE = "scenario_type"
const val KEY_SCENARIO_BLOCK = "scenario_block"
const val KEY_SCENARIO_MODULE_ID = "scenario_module_id"
const val KEY_SCENARIO_LIST_ID = "scenario_list_id"
const val KEY_POS_DIRECTION = "pos_direction"
const val KEY_POS_INDEX = "pos_index"
const val KEY_LAUNCH_TYPE = "launch_type"
const val KEY_PUSH_MSG_ID = "push_msg_id"
const val KEY_SCENARIO_COLLECTION_ID = "scenario_collection_id"
/**
 * Launch type values for addLaunchAnalytics, sent under KEY_LAUNCH_TYPE.
 */
const val VALUE_LAUNCH_COLD = "cold"
const val VALUE_LAUNCH_FIRST = "first"
const val VALUE_LAUNCH_HOT = "hot"
const val VALUE_LAUNCH_HOT_NO_ACT = "hot_no_act"
/**
 * The value stored under this key is a Boolean, the result of comparing the item's isAd with
 * VALUE_IS_AD, not the Int itself.
 */
const val KEY_IS_AD = "ad"
const val VALUE_IS_AD = 1
const val VALUE_AD_SOURCE_BAIDU_DSP = "baidu_dsp"
const val VALUE_SCENARIO_TYPE_ARTICLE = "article_activities_page"
const val VALUE_SCENARIO_TYPE_BONUS = "bonus_activities_page"
const val VALUE_SCENARIO_TYPE_TAB_MINE = "tab_mine"
const val VALUE_SCENARIO_TYPE_DETAILS = "app_details"
const val VALUE_SCENARIO_TYPE_TAB_RANK = "tab_rank"
const val VALUE_SCENARIO_TYPE_TAB_HOME = "tab_home"
const val VALUE_SCENARIO_TYPE_TAB_GAME = "tab_game"
const val VALUE_SCENARIO_TYPE_TAB_APP = "tab_app"
const val VALUE_SCENARIO_TYPE_UNDEFINE = "undefine"
const val VALUE_SCENARIO_TYPE_SEARCH = "search"
const val VALUE_SCENARIO_TYPE_COUPON_GAME_LIST = "coupon_game_list"
/**
 * onExposureOrClickEvent also tests this string as a literal when it drops the more-jump type.
 */
const val VALUE_SCENARIO_TYPE_INSTALL_GUIDE = "install_necessary"
const val VALUE_SCENARIO_TYPE_DOWNLOAD_MANAGER = "download_manager"
const val VALUE_SCENARIO_TYPE_UPDATE = "app_update"
const val VALUE_SCENARIO_TYPE_NOTICATION = "notification"
const val VALUE_SCENARIO_TYPE_SYSTEM_SETTINGS = "sys_setting_up"
/**
 * These two scenario strings are also tested as literals to exempt splash and launch-banner events
 * from de-dup.
 */
const val VALUE_SCENARIO_TYPE_BANNER_AD = "launch_banner"
const val VALUE_SCENARIO_TYPE_SPLASH_SCREEN_AD = "splash_screen"
const val VALUE_SCENARIO_TYPE_SPLASH_COUPON_HOME = "coupon_home"
const val VALUE_SCENARIO_TYPE_SPLASH_GIFT_HOME = "gift_home"
const val VALUE_SCENARIO_TYPE_SUBSCRIBE = "subscribe"
const val VALUE_DIRECTION_VERTICAL = "vertical"
const val VALUE_DIRECTION_HORIZONTAL = "horizontal"

const val VALUE_SCENARIO_BLOCK_SET_GAME_S_PREDOWN = "set_game_s_predown"

const val VALUE_SCENARIO_BLOCK_DOWNLOAD_MANAGER_LIST = "download_manager_list"
const val VALUE_SCENARIO_BLOCK_DOWNLOAD_MANAGER_FREEDOM = "download_manager_freedom"


const val VALUE_SCENARIO_BLOCK_INSTALL_NECESSARY_GAME = "install_necessary_game"
const val VALUE_SCENARIO_BLOCK_INSTALL_NECESSARY_APP = "install_necessary_app"

const val VALUE_SCENARIO_BLOCK_COUPON_MINE = "coupon_mine"// 我的优惠券列表
/**
 * These two list blocks, matched as literals, are the only ones that report welfare_status for
 * EVENT_ID_GIFT_COUPON.
 */
const val VALUE_SCENARIO_BLOCK_COUPON_MINE_LIST = "coupon_mine_list"// 我的优惠券列表-优惠券列表项区域
const val VALUE_SCENARIO_BLOCK_GIFT_MINE = "gift_mine"// 我的礼包列表
const val VALUE_SCENARIO_BLOCK_GIFT_MINE_LIST = "gift_mine_list"// 我的礼包列表-礼包列表项区域

const val VALUE_SCENARIO_BLOCK_APP_UPDATE_LIST = "app_update_list"// 应用更新列表
const val VALUE_SCENARIO_BLOCK_APP_UPDATE_RECORD = "app_update_record"// 应用更新列表-已更新应用记录区域
const val VALUE_SCENARIO_BLOCK_APP_UPDATE_IGNORE = "app_update_ignore"// 应用更新列表-忽略更新应用区域
const val VALUE_SCENARIO_BLOCK_APP_UPDATE_FREEDOM = "app_update_freedom"// 应用更新列表-待更新应用区域
const val VALUE_SCENARIO_BLOCK_PROJECT_SETUP = "project_setup"// 项目设置

const val VALUE_SCENARIO_BLOCK_BOTTOM_PROMOTE = "bottom_promote"

const val VALUE_SCENARIO_BLOCK_APP_DETAILS_APPINFO = "app_details_appinfo" // 应用详情-app基本信息区域
const val VALUE_SCENARIO_BLOCK_APP_DETAILS_COMMENT = "app_details_comment"// 应用详情-评论区域
const val VALUE_SCENARIO_BLOCK_APP_DETAILS_WELFARE = "app_details_welfare"// 应用详情-福利区域

// 弹窗区域
const val VALUE_SCENARIO_BLOCK_NOTICE_MGT = "notice_mgt"// 弹窗管理-弹窗区域
const val VALUE_SCENARIO_BLOCK_NOTIFICATION_MSG = "notification_msg"// 消息通知-消息区域
const val VALUE_SCENARIO_BLOCK_NOTIFICATION_BOOT_WIZARD = "notification_first_boot"// 消息通知-开机首启引导页
const val VALUE_SCENARIO_BLOCK_NOTIFICATION_ADAPPP_OPEN = "notification_adapp_open"// 消息通知-非应用市场内打开
const val VALUE_SCENARIO_BLOCK_NOTIFICATION_GAME_INSTALLED = "notification_game_installed"// 消息通知-游戏安装完成弹窗
const val VALUE_SCENARIO_BLOCK_SEARCH_HOTWORD = "search_hotword"// 热词区域搜索
const val VALUE_SCENARIO_BLOCK_SEARCH_RECOMMAND = "search_recommand"// 搜索推荐区域
const val VALUE_SCENARIO_BLOCK_SEARCH_ASSOCIATION = "search_association"// 搜索联想区域
const val VALUE_SCENARIO_BLOCK_SEARCH_RESULT = "search_result"// 搜索结果区域
const val VALUE_SCENARIO_BLOCK_SUBSCRIBE_ONLINE = "subscribe_online"// 预约入口
const val VALUE_SCENARIO_BLOCK_SUBSCRIBE_OFFLINE = "subscribe_offline"// 预约入口
const val VALUE_SCENARIO_BLOCK_SUBSCRIBE_NO_ONLINE = "subscribe_no_online"// 预约列表底部弹窗

/**
 * Path-like strings defined next to the analytics constants. Nothing in this file reads them.
 */
const val VALUE_BANNER = "/home/banner"
const val VALUE_BIG_IMAGE = "/home/picture"
const val VALUE_GAME_VIDEO = "/home/game_video"
const val VALUE_GAME_LIST = "/home/game_list"
const val VALUE_DAILY_CHOSEN = "/daily_chosen"
const val VALUE_GAME_SPACE = "/game_space"
const val VALUE_GAME_DETAIL = "/game_detail"
const val VALUE_DESKTOP = "/desktop"
const val VALUE_PAGE_MINE_SUBSCRIBE = "/my/subscribe"
const val VALUE_PAGE_HOME = "/home"
const val VALUE_PAGE_RANK = "/rank"

const val VALUE_MESSAGE_CENTER_SYS_ACT_PUSH = "message_center"
const val VALUE_MESSAGE_CENTER_COMMENT_LIKES = "comment_likes"
const val VALUE_MESSAGE_CENTER_WELFARE_NOTICE = "coupon_notice"

const val KEY_MESSAGE_MODEL = "msg_block"
const val KEY_MESSAGE_TYPE = "msg_type"
const val KEY_MESSAGE_HAVE = "msg"
const val KEY_MESSAGE_OBJECT = "object"
const val KEY_MESSAGE_COUPON_TYPE = "coupon_type"

const val VALUE_MESSAGE_MODEL_SYSTEM = "system"
const val VALUE_MESSAGE_MODEL_ACTIVITY = "activity"
const val VALUE_MESSAGE_MODEL_REMIND = "remind"
const val VALUE_MESSAGE_MODEL_COUPON = "coupon"
const val VALUE_MESSAGE_MODEL_RECOMMEND = "recommend"
const val VALUE_MESSAGE_MODEL_COMMENT = "comment"

const val VALUE_MESSAGE_READ_ALL = "read_all"
const val VALUE_MESSAGE_DELETE_ALL = "delete_all"
const val VALUE_MESSAGE_ISO_MSG = "iso_msg"
const val VALUE_MESSAGE_ISO_DELETE = "iso_delete"

const val VALUE_MESSAGE_GET_LIKES = "get_like"
const val VALUE_MESSAGE_COUPON_EXPIRE = "expire"
const val VALUE_MESSAGE_COUPON_GIFT = "gift"

const val KEY_RECEIVE_PUSH_MSG_ID = "push_msg_id"
const val KEY_RECEIVE_PUSH_ACTION_TYPE = "action_type"

/**
 * Download source codes as items carry them. getAppSourceStrByValue maps 0, 1 and 2 to the three
 * VALUE_APK_SOURCE strings below in the same order, and code 2 is what selects the alternate app
 * id in getMapByEntityAndParams.
 */
const val VALUE_DOWNLOAD_SOURCE_BS = 0
const val VALUE_DOWNLOAD_SOURCE_XIAOMI = 1
const val VALUE_DOWNLOAD_SOURCE_TENCENT = 2

const val VALUE_APK_SOURCE_BS = "bs_appstore"
const val VALUE_APK_SOURCE_XIAOMI = "xiaomi"
const val VALUE_APK_SOURCE_TENCENT = "tencent"

/**
 * welfare_status values are passed in by the caller. The default of -1 is never sent, because
 * filterEffectiveMap drops non-positive Ints.
 */
const val KEY_WELFARE_STATUS = "welfare_status"
const val KEY_WELFARE_STATUS_1 = 1 //领取成功
const val KEY_WELFARE_STATUS_2 = 2//可领取未领取
const val KEY_WELFARE_STATUS_3 = 3//已领取

const val KEY_CLICK_ACTION = "click_action"
const val KEY_CLICK_ACTION_1 = 1
const val KEY_CLICK_ACTION_2 = 2
const val KEY_CLICK_ACTION_3 = 3
const val KEY_CLICK_ACTION_4 = 4

/**
 * Action codes for predownload items. They share their values with KEY_CLICK_ACTION_1 to
 * KEY_CLICK_ACTION_3.
 */
const val KEY_PR_EDOWNLOAD_ITEM_CLICK_ACTION_1 = 1 //领取成功
const val KEY_PR_EDOWNLOAD_ITEM_CLICK_ACTION_2 = 2//查看领取码
const val KEY_PR_EDOWNLOAD_ITEM_CLICK_ACTION_3 = 3//查看活动详情

/**
 * The click type strings below are what getClickTypeByText and getClickTypeByStatus return; an
 * empty result is dropped before sending.
 */
const val KEY_CLICK_TYPE = "click_type"
const val KEY_CLICK_DETAILS = "click_details"


const val VALUE_CLICK_TYPE_INSTALL = "install"
const val VALUE_CLICK_TYPE_UPDATE = "update"
const val VALUE_CLICK_TYPE_OPEN = "open"
const val VALUE_CLICK_TYPE_SUBSCRIBE = "subscribe"
const val VALUE_CLICK_TYPE_SUBSCRIBED = "subscribed"
const val VALUE_CLICK_TYPE_WAITING = "remain"
const val VALUE_CLICK_TYPE_CONTINUE = "continue"
const val VALUE_CLICK_TYPE_DOWNLOADING = "downloading"
const val VALUE_CLICK_TYPE_INSTALLING = "installing"
const val VALUE_CLICK_TYPE_RETRY = "retry"
const val VALUE_CLICK_TYPE_NONE = "none"
const val VALUE_CLICK_TYPE_CLOSE = "close"
const val VALUE_CLICK_TYPE_ITEM = "item"

/**
 * The position and position id are read from MarketEnv on every event. All three keys are stripped
 * for EVENT_ID_RECEIVE_AD.
 */
const val KEY_THIRD_TRAFFIC_APP = "third_traffic_app"
const val KEY_THIRD_TRAFFIC_APP_POS = "third_traffic_app_pos"
const val KEY_THIRD_TRAFFIC_APP_POSID = "third_traffic_app_posid"

/**
 * Bid type codes in the same order as the strings getBidTypeStrByValue returns.
 */
const val VALUE_BID_TYPE_CPM = 0//千次展示付费
const val VALUE_BID_TYPE_CPC = 1//每次点击付费
const val VALUE_BID_TYPE_CPD = 2//按照天来计费
const val VALUE_BID_TYPE_CPT = 3//指定时间段付费
const val VALUE_BID_TYPE_CF = 4//固定费用投放

/**
 * Ad-only keys. They are removed whenever the "ad" value is false, and ad_bid_type is kept only
 * for the DSP source.
 */
const val KEY_AD_BID_TYPE = "ad_bid_type"
const val KEY_AD_PRICE = "ad_price"
const val KEY_AD_SLOTID = "ad_slotid"

const val KEY_NOTIF_SWITCH_STATE = "notif_switch_state" //通知栏开关状态
const val KEY_SELF_SWITCH_STATE = "self_switch_state" //自启动开关状态

const val KEY_CPACK_APK_SOURCE = "cpack_apk_source"//不同渠道的安装包来源

const val VALUE_JUMP_TYPE_APP_DETAIL = "app_detail"
/**
 * getJumpTypeStrByJumpValue and onExposureOrClickEvent compare against this exact spelling, so
 * both must change together.
 */
const val VALUE_JUMP_TYPE_ARTICLE = "aticle"
const val VALUE_JUMP_TYPE_LOTTERY = "lottery"
const val VALUE_JUMP_TYPE_LIST = "list"
const val VALUE_JUMP_TYPE_DEEP_LINK = "deeplink"
const val VALUE_JUMP_TYPE_THEMATIC = "thematic"
const val VALUE_JUMP_TYPE_POINTS_MALL = "points_shop"
const val VALUE_JUMP_TYPE_ACTION_INTENT = "action"
const val VALUE_JUMP_TYPE_H5 = "H5"
const val VALUE_JUMP_TYPE_COLLECTION = "collection"


/**
 * Content keys. Which of them are kept depends on the event id and on whether the app name is
 * present, as applied in onExposureOrClickEvent.
 */
const val KEY_CPACK_JUMP_TYPE = "cpack_jump_type"// 应用详情-跳转类型
const val KEY_CPACK_MODULE_TYPE = "cpack_module_type"// 应用详情-模块类型
const val KEY_CPACK_BANNER_STYLE = "cpack_banner_style"// 应用详情-Banner样式
const val KEY_CPACK_MORE_JUMP_TYPE = "cpack_more_jump_type"// 更多-跳转类型

const val KEY_CPACK_APP_ID = "cpack_app_id"// 应用ID
const val KEY_CPACK_BANNER_ID = "cpack_banner_id"// bannerId ID
const val KEY_CPACK_APP_NAME = "cpack_app_name"// 应用名称
const val KEY_CPACK_PACKAGE_NAME = "cpack_package_name"// 应用包名
const val KEY_CPACK_SUBSCRIBE = "cpack_subscribe"// 是否已预约
const val KEY_WELFARE_TYPE_PROMOTION = 3

const val KEY_CPACK_STRATEGY_TYPE = "cpack_strategy_type"// 策略类型
const val KEY_CPACK_STRATEGY_ID = "cpack_strategy_id"// 策略ID

/**
 * addLaunchAnalytics fills these as whole seconds rounded up, stored as Doubles.
 */
const val KEY_LAST_START_PERIOD = "last_start_period"// 距离上次启动时长，单位：秒
const val KEY_LAST_END_PERIOD = "last_end_period"// 距离上次结束时长，单位：秒
const val TYPE_BIG_PIC = 2
const val TYPE_GAME_VIDEO = 3
const val TYPE_GAME_LIST = 4
const val TYPE_RANK_TOPIC = 5

/**
 * Search keys. Game, game details and search-code items fill them, and empty values are dropped.
 */
const val KEY_SEARCH_KEYWORDS = "search_keywords"//搜索关键字
const val KEY_SEARCH_KW_TYPE = "search_kw_type"
const val KEY_SEARCH_SESSION_ID = "s_session_id"//搜索id
const val VALUE_SEARCH_KW_TYPE_S_HOT = "s_hot"//搜索关键热词
const val VALUE_SEARCH_KW_TYPE_S_DEFAULT = "s_default"//搜索关键词-推荐词
const val VALUE_SEARCH_KW_TYPE_S_INPUT = "s_input"//搜索关键词-真实输入关键词
const val VALUE_SEARCH_KW_TYPE_S_ASSOCIATE = "s_associate"//搜索关键词-联想搜索词
const val VALUE_SEARCH_KW_TYPE_S_HISTORY = "s_history"//搜索历史词


const val KEY_AD_SOURCE = "ad_source"//广告聚合平台

/**
 * Stored as gift_type for TencentGifts items. Gifts and MineGiftList store their own giftType Int
 * instead, which is kept at 0 because filterEffectiveMap drops only negative gift_type values.
 */
const val KEY_GIFT_TYPE_TENCENT = "tencent_zone" // 礼包类型-腾讯专区礼包

const val KEY_IS_PATCH = "is_patch"
@Volatile
var mLastTimeStamp: Long = 0

/**
 * Items with a null bidType pass -1 and get an empty string, which filterEffectiveMap then drops;
 * for example bidType 2 becomes "cpd".
 */
fun getBidTypeStrByValue(bidType: Int): String = when (bidType) {
    0 -> "cpm"//千次展示付费
    1 -> "cpc"//每次点击付费
    2 -> "cpd"//按照天来计费
    3 -> "cpt"//指定时间段付费
    4 -> "cf"//固定费用投放
    else -> ""
}

/**
 * Any code other than 0 or 1 gives an empty string, so cpack_body is left out of the event.
 */
fun getAppTypeStrByValue(appType: Int): String = when (appType) {
    0 -> "game"
    1 -> "app"
    else -> ""

}

/**
 * The returned strings equal VALUE_APK_SOURCE_BS, VALUE_APK_SOURCE_XIAOMI and
 * VALUE_APK_SOURCE_TENCENT. Unknown codes give an empty string, which the source-specific
 * channel's equality check never matches.
 */
fun getAppSourceStrByValue(appSource: Int): String = when (appSource) {
    0 -> "bs_appstore"
    1 -> "xiaomi"
    2 -> "tencent"
    else -> ""
}

/**
 * Codes 3, 11, 12 and 13 all map to app_detail, and codes 7 and above 10 give an empty string. 11
 * to 13 are also the codes the zone check in onExposureOrClickEvent treats as zone banners.
 */
fun getJumpTypeStrByJumpValue(jumpType: Int): String = when (jumpType) {
    1 -> "aticle"//	公告页
    2 -> "lottery"//	抽奖页
    3, 11, 12, 13 -> "app_detail"//	详情页
    4 -> "list"//	列表页
    5 -> "deeplink"//	deeplink跳转
    6 -> "collection"//	合集页
    8 -> "points_shop"//	积分商城
    9 -> "action"//	隐式意图跳转
    10 -> "H5"//H5站内页
    else -> ""
}

/**
 * Compares the code against GameListConstants in a fixed order and returns the first matching
 * VALUE_JUMP_TYPE string. Unmatched codes give an empty string, which is filtered out.
 */
fun getAdJumpTypeStrByJumpValue(jumpType: Int): String {
    return when {
        jumpType == GameListConstants.AD_TYPE_APP -> {
            VALUE_JUMP_TYPE_APP_DETAIL
        }
        jumpType == GameListConstants.AD_TYPE_LOTTORY -> {
            VALUE_JUMP_TYPE_LOTTERY
        }
        jumpType == GameListConstants.AD_TYPE_BULLETIN -> {
            VALUE_JUMP_TYPE_ARTICLE
        }
        jumpType == GameListConstants.AD_TYPE_GAME_LIST -> {
            VALUE_JUMP_TYPE_LIST
        }
        jumpType == GameListConstants.AD_TYPE_DEEPLINK -> {
            VALUE_JUMP_TYPE_DEEP_LINK
        }
        jumpType == GameListConstants.AD_TYPE_THEMATIC -> {
            VALUE_JUMP_TYPE_THEMATIC
        }
        jumpType == GameListConstants.AD_TYPE_H5_WEB_AD -> {
            VALUE_JUMP_TYPE_H5
        }
        else -> {
            ""
        }
    }
}

/**
 * Gives a readable name for logs and the dev-mode list only. Ids without a branch, such as the
 * message-center, like-click and predownload ids, map to an empty string but are still sent with
 * their numeric id.
 */
fun getEventTypeById(eventId: Long) = when (eventId) {
    EVENT_ID_EXPOSURE -> "onExposure"
    EVENT_ID_CLICK -> "onClick"
    EVENT_ID_BUILD_DOWNLOAD_RESULT -> "onBuildResult"
    EVENT_ID_START_DOWNLOAD -> "onStartDownload"
    EVENT_ID_DOWNLOAD_RESULT -> "onDownloadResult"
    EVENT_ID_START_INSTALL -> "onStartInstall"
    EVENT_ID_INSTALL_RESULT -> "onInstallResult"
    EVENT_ID_RECEIVE_AD -> "onReceiveAdObject"
    EVENT_ID_GIFT_COUPON -> "onWelfareExposure"
    EVENT_ID_APP_SETTINGS -> "onSettings"
    EVENT_ID_SYSTEM_SETTINGS -> "onSystemSettings"
    EVENT_ID_AD_NOTIFICATION -> "onNotificationBanner"
    EVENT_ID_AD_NOTIFICATION_OPEN -> "onNotificationBannerOpen"
    EVENT_ID_AD_NOTIFICATION_CLOSE -> "onNotificationBannerClose"
    EVENT_ID_RECEIVE_PUSH -> "onReceivePush"
    EVENT_ID_GIFT_COUPON_MORE -> "onWelfareMore"
    EVENT_ID_GIFT_COUPON_CLICK -> "onWelfareClick"
    EVENT_ID_EXPOSURE_SIGN_CHECK_WARNING -> "onSignCheckWarningExposure"
    EVENT_ID_APP_LAUNCH -> "onAppLaunch"
    EVENT_ID_CLICK_SIGN_CHECK_WARNING -> "onSignCheckWarningClick"

    else -> ""
}

/**
 * 获取上报的数据map
 */
fun getMapByEntityAndParams(
    item: Any?,
    params: AnalyticsExposureClickEntity?,
    posIndex: Int = -1
): MutableMap<String, Any> {

    // Fills scenario keys from params (if any), always adds the traffic keys, then adds
    // type-specific keys from the first branch whose type check matches. A null or unmatched item
    // yields only the scenario and traffic keys. The map is a linked map, so insertion order fixes
    // the order of the de-dup key.
    val map = mutableMapOf<String, Any>()
    if (null != params) {
        map[KEY_SCENARIO_TYPE] = params.type
        map[KEY_SCENARIO_BLOCK] = params.block
        map[KEY_SCENARIO_COLLECTION_ID] = params.collectionId
        map[KEY_SCENARIO_MODULE_ID] = params.moduleId
        map[KEY_SCENARIO_LIST_ID] = params.listId
        map[KEY_POS_DIRECTION] = params.posDirection
        map[KEY_PUSH_MSG_ID] = params.pushMsgId
    }
    map[KEY_THIRD_TRAFFIC_APP_POS] = MarketEnv.thirdTrafficAppPos
    map[KEY_THIRD_TRAFFIC_APP_POSID] = MarketEnv.thirdTrafficAppPosId
    // When params is null the key is absent and toString gives "null", which is not empty. The
    // MarketEnv push id is therefore used only when params.pushMsgId is an empty string.
    if (map[KEY_PUSH_MSG_ID].toString().isEmpty()) {
        map[KEY_PUSH_MSG_ID] = MarketEnv.thirdPushMsgId
    }
    // The default -1 leaves pos_index out. A position of 0 is stored and kept, because
    // filterEffectiveMap drops pos_index only when it is negative.
    if (posIndex >= 0) {
        map[KEY_POS_INDEX] = posIndex
    }
    // For banners, a usable module id from params wins over the item's superModuleId, while the
    // list id always comes from the item.
    if (item is Banners) {
        if (!checkParamAvailable(map[KEY_SCENARIO_MODULE_ID])) {
            map[KEY_SCENARIO_MODULE_ID] = (item.superModuleId)
        }
        map[KEY_SCENARIO_LIST_ID] = (item.superResourceId)
        map[KEY_CPACK_BODY] = getAppTypeStrByValue(item.appInfo.appType)
        map[KEY_CPACK_JUMP_TYPE] = getJumpTypeStrByJumpValue(item.jumpType)
        // Items with download source VALUE_DOWNLOAD_SOURCE_TENCENT report their alternate app id.
        // All others report their own id.
        if (VALUE_DOWNLOAD_SOURCE_TENCENT == item.appInfo.downloadSource) {
            map[KEY_CPACK_APP_ID] = (item.appInfo.tencentAppId)
        } else {
            map[KEY_CPACK_APP_ID] = (item.appInfo.id)
        }
        map[KEY_CPACK_BANNER_ID] = item.id.toString()
        map[KEY_CPACK_APP_NAME] = (item.appInfo.appName)
        map[KEY_CPACK_PACKAGE_NAME] = (item.appInfo.pkgname)
        map[KEY_CPACK_MODULE_TYPE] = (item.superType)
        map[KEY_CPACK_BANNER_STYLE] = (item.superRule)
        // The more-jump type is written only for banners flagged superIsMore. Otherwise the key is
        // absent rather than empty.
        if (item.superIsMore) {
            map[KEY_CPACK_MORE_JUMP_TYPE] = (item.superFloorPageType)
        }
        map[KEY_CPACK_APK_SOURCE] = getAppSourceStrByValue(item.appInfo.downloadSource)
        map[KEY_CPACK_SUBSCRIBE] = (item.appInfo.appStatus is APPStatus.Subscribe)

        // Stored as a Boolean, so the false case is kept by the filter but triggers removal of all
        // ad-only keys.
        map[KEY_IS_AD] = (VALUE_IS_AD == item.appInfo.isAd)
        map[KEY_AD_SOURCE] = (item.appInfo.adSource ?: "")
        map[KEY_AD_SLOTID] = (item.appInfo.adSlotId ?: "")
        map[KEY_AD_BID_TYPE] = getBidTypeStrByValue(item.appInfo.bidType ?: -1)
        map[KEY_AD_PRICE] = (item.appInfo.price ?: 0)
        map[KEY_CPACK_STRATEGY_TYPE] = (item.appInfo.strategyType ?: "")
        map[KEY_CPACK_STRATEGY_ID] = (item.appInfo.strategyId ?: 0)
        map[KEY_REQUEST_ID] = (item.xTraceId ?: "")
    } else if (item is Promotion) {
        map[KEY_CPACK_BODY] = getAppTypeStrByValue(item.appType)
        map[KEY_CPACK_JUMP_TYPE] = VALUE_JUMP_TYPE_APP_DETAIL
        if (VALUE_DOWNLOAD_SOURCE_TENCENT == item.downloadSrc) {
            map[KEY_CPACK_APP_ID] = (item.tencentAppId ?: "")
        } else {
            map[KEY_CPACK_APP_ID] = (item.id ?: "")
        }
        map[KEY_CPACK_APP_NAME] = (item.appName)
        map[KEY_CPACK_PACKAGE_NAME] = (item.pkgName)
        if (!checkParamAvailable(map[KEY_SCENARIO_MODULE_ID])) {
            map[KEY_SCENARIO_MODULE_ID] = (item.superModuleId)
        }
        map[KEY_CPACK_MODULE_TYPE] = (item.superModuleType)
        map[KEY_CPACK_BANNER_STYLE] = ("")
        map[KEY_CPACK_MORE_JUMP_TYPE] = ("")
        map[KEY_CPACK_APK_SOURCE] = getAppSourceStrByValue(item.downloadSrc)
        // Items subscribed online always report as subscribed, whatever their download status.
        if (item.isSubscribeOnLine) {
            map[KEY_CPACK_SUBSCRIBE] = (true)
        } else {
            map[KEY_CPACK_SUBSCRIBE] = (item.appStatus is APPStatus.Subscribe)
        }
        map[KEY_IS_AD] = (VALUE_IS_AD == item.isAd)
        map[KEY_AD_SOURCE] = (item.adSource ?: "")
        map[KEY_AD_SLOTID] = (item.adSlotId ?: "")
        map[KEY_AD_BID_TYPE] = getBidTypeStrByValue(item.bidType ?: -1)
        map[KEY_AD_PRICE] = (item.price ?: 0)
        map[KEY_CPACK_STRATEGY_TYPE] = (item.strategyType ?: "")
        map[KEY_CPACK_STRATEGY_ID] = (item.strategyId ?: 0)
        map[KEY_REQUEST_ID] = (item.xTraceId ?: "")
    } else if (item is UpgradeApp) {
        map[KEY_CPACK_BODY] = getAppTypeStrByValue(item.appType)
        map[KEY_CPACK_JUMP_TYPE] = VALUE_JUMP_TYPE_APP_DETAIL
        if (VALUE_DOWNLOAD_SOURCE_TENCENT == item.downloadSrc) {
            map[KEY_CPACK_APP_ID] = (item.tencentAppID)
        } else {
            map[KEY_CPACK_APP_ID] = (item.ID ?: "")
        }
        map[KEY_CPACK_APP_NAME] = (item.appName)
        map[KEY_CPACK_PACKAGE_NAME] = (item.pkgName)
        map[KEY_CPACK_MODULE_TYPE] = ("")
        map[KEY_CPACK_BANNER_STYLE] = ("")
        map[KEY_CPACK_MORE_JUMP_TYPE] = ("")
        map[KEY_CPACK_APK_SOURCE] = getAppSourceStrByValue(item.downloadSrc)
        map[KEY_CPACK_SUBSCRIBE] = (false)
        map[KEY_IS_AD] = (VALUE_IS_AD == item.isAd)
        map[KEY_AD_SOURCE] = (item.adSource ?: "")
        map[KEY_AD_SLOTID] = (item.adSlotId ?: "")
        map[KEY_CPACK_STRATEGY_TYPE] = (item.strategyType ?: "")
        map[KEY_CPACK_STRATEGY_ID] = (item.strategyId)
    } else if (item is MySubscribe) {
        // The literal 2 equals VALUE_DOWNLOAD_SOURCE_TENCENT. Those items get an empty app id,
        // which the filter drops.
        map[KEY_CPACK_BODY] = getAppTypeStrByValue((item as MySubscribe).appType)
        map[KEY_CPACK_JUMP_TYPE] = VALUE_JUMP_TYPE_APP_DETAIL
        if (2 == item.downloadSource) {
            map[KEY_CPACK_APP_ID] = ""
        } else {
            map[KEY_CPACK_APP_ID] = (item.appID.toString())
        }
        map[KEY_CPACK_APP_NAME] = (item.appName)
        map[KEY_CPACK_PACKAGE_NAME] = (item.pkgName)
        map[KEY_CPACK_MODULE_TYPE] = ("")
        map[KEY_CPACK_BANNER_STYLE] = ("")
        map[KEY_CPACK_MORE_JUMP_TYPE] = ("")
        map[KEY_CPACK_APK_SOURCE] = getAppSourceStrByValue(item.downloadSource)
        map[KEY_CPACK_SUBSCRIBE] = (item.getAppStatus() is APPStatus.Subscribe)
        map[KEY_IS_AD] = (VALUE_IS_AD == item.isAd)
        map[KEY_AD_SOURCE] = (item.adSource ?: "")
        map[KEY_AD_SLOTID] = (item.adSlotId ?: "")
        map[KEY_CPACK_STRATEGY_TYPE] = (item.strategyType ?: "")
        map[KEY_CPACK_STRATEGY_ID] = (item.strategyId ?: 0)
    } else if (item is DownloadStatusInfo) {
        map[KEY_CPACK_BODY] = getAppTypeStrByValue(item.task.applicationType)
        map[KEY_CPACK_JUMP_TYPE] = ("")
        map[KEY_CPACK_APP_ID] = ("")
        map[KEY_CPACK_APP_NAME] = (item.task.appName)
        map[KEY_CPACK_PACKAGE_NAME] = (item.task.pkgName)
        map[KEY_CPACK_MODULE_TYPE] = ("")
        map[KEY_CPACK_BANNER_STYLE] = ("")
        map[KEY_CPACK_MORE_JUMP_TYPE] = ("")
        map[KEY_CPACK_APK_SOURCE] = ("")
        map[KEY_CPACK_SUBSCRIBE] = (item.status is APPStatus.Subscribe)
    } else if (item is Game) {
        map[KEY_CPACK_BODY] = getAppTypeStrByValue(item.appType)
        map[KEY_CPACK_JUMP_TYPE] = VALUE_JUMP_TYPE_APP_DETAIL
        if (VALUE_DOWNLOAD_SOURCE_TENCENT == item.downloadSource) {
            map[KEY_CPACK_APP_ID] = (item.tencentAppId)
        } else {
            map[KEY_CPACK_APP_ID] = (item.ID.toString())
        }
        map[KEY_CPACK_APP_NAME] = (item.appName)
        map[KEY_CPACK_PACKAGE_NAME] = (item.pkgName)
        map[KEY_CPACK_MODULE_TYPE] = ("")
        map[KEY_CPACK_BANNER_STYLE] = ("")
        map[KEY_CPACK_MORE_JUMP_TYPE] = ("")
        map[KEY_CPACK_APK_SOURCE] = getAppSourceStrByValue(item.downloadSource)
        map[KEY_CPACK_SUBSCRIBE] = (item.getAppStatus() is APPStatus.Subscribe)
        map[KEY_IS_AD] = (VALUE_IS_AD == item.isAd)
        map[KEY_AD_SOURCE] = (item.adSource ?: "")
        map[KEY_AD_SLOTID] = (item.adSlotId ?: "")
        map[KEY_AD_BID_TYPE] = getBidTypeStrByValue(item.bidType ?: -1)
        map[KEY_AD_PRICE] = (item.price ?: 0)
        map[KEY_CPACK_STRATEGY_TYPE] = (item.strategyType ?: "")
        map[KEY_CPACK_STRATEGY_ID] = (item.strategyId ?: 0)
        map[KEY_SEARCH_KEYWORDS] = (item.searchKeyword ?: "")
        map[KEY_SEARCH_KW_TYPE] = (item.searchKwType ?: "")
        map[KEY_SEARCH_SESSION_ID] = (item.searchSessionId ?: "")
    } else if (item is GameDetailData) {
        // gameDetails!! throws NullPointerException when the details are missing, so callers must
        // pass loaded data. click_details is always true for this type.
        map[KEY_CPACK_BODY] = getAppTypeStrByValue(item.gameDetails!!.appType)
        map[KEY_CPACK_JUMP_TYPE] = ("")
        if (VALUE_DOWNLOAD_SOURCE_TENCENT == item.gameDetails.downloadSrc) {
            map[KEY_CPACK_APP_ID] = (item.gameDetails.tencentAppID)
        } else {
            map[KEY_CPACK_APP_ID] = (item.gameDetails.ID ?: "")
        }
        map[KEY_CPACK_APP_NAME] = (item.gameDetails.appName)
        map[KEY_CPACK_PACKAGE_NAME] = (item.gameDetails.pkgName)
        map[KEY_CPACK_MODULE_TYPE] = ("")
        map[KEY_CPACK_BANNER_STYLE] = ("")
        map[KEY_CPACK_MORE_JUMP_TYPE] = ("")
        map[KEY_CPACK_APK_SOURCE] = getAppSourceStrByValue(item.gameDetails.downloadSrc)
        map[KEY_CPACK_SUBSCRIBE] = (item.getAppStatus() is APPStatus.Subscribe)
        // The banner id key reuses the app ID here.
        map[KEY_CPACK_BANNER_ID] = (item.gameDetails.ID ?: "")
        map[KEY_IS_AD] = (VALUE_IS_AD == item.gameDetails.isAd)
        map[KEY_AD_SOURCE] = (item.gameDetails.adSource ?: "")
        map[KEY_AD_SLOTID] = (item.gameDetails.adSlotId ?: "")
        map[KEY_CPACK_STRATEGY_TYPE] = (item.gameDetails.strategyType ?: "")
        map[KEY_CPACK_STRATEGY_ID] = (item.gameDetails.strategyId ?: 0)
        map[KEY_SEARCH_KEYWORDS] = (item.gameDetails.searchKeyword ?: "")
        map[KEY_SEARCH_KW_TYPE] = (item.gameDetails.searchKwType ?: "")
        map[KEY_SEARCH_SESSION_ID] = (item.gameDetails.searchSessionId ?: "")
        map[KEY_REQUEST_ID] = (item.gameDetails.xTraceId ?: "")
        map[KEY_CLICK_DETAILS] = (true)
    } else if (item is GameDetails) {
        map[KEY_CPACK_BODY] = getAppTypeStrByValue(item.appType)
        map[KEY_CPACK_JUMP_TYPE] = ("")
        if (VALUE_DOWNLOAD_SOURCE_TENCENT == item.downloadSrc) {
            map[KEY_CPACK_APP_ID] = (item.tencentAppID)
        } else {
            map[KEY_CPACK_APP_ID] = (item.ID ?: "")
        }
        map[KEY_CPACK_APP_NAME] = (item.appName)
        map[KEY_CPACK_PACKAGE_NAME] = (item.pkgName)
        map[KEY_CPACK_MODULE_TYPE] = ("")
        map[KEY_CPACK_BANNER_STYLE] = ("")
        map[KEY_CPACK_MORE_JUMP_TYPE] = ("")
        map[KEY_CPACK_APK_SOURCE] = getAppSourceStrByValue(item.downloadSrc)
        map[KEY_CPACK_SUBSCRIBE] = (false)
        map[KEY_IS_AD] = (VALUE_IS_AD == item.isAd)
        map[KEY_AD_SOURCE] = (item.adSource ?: "")
        map[KEY_AD_SLOTID] = (item.adSlotId ?: "")
        map[KEY_CPACK_STRATEGY_TYPE] = (item.strategyType ?: "")
        map[KEY_CPACK_STRATEGY_ID] = (item.strategyId ?: 0)
        map[KEY_SEARCH_KEYWORDS] = (item.searchKeyword ?: "")
        map[KEY_SEARCH_KW_TYPE] = (item.searchKwType ?: "")
        map[KEY_SEARCH_SESSION_ID] = (item.searchSessionId ?: "")
        map[KEY_REQUEST_ID] = (item.xTraceId ?: "")
    } else if (item is CampaignDetailData) {
        // campaignDetail!! throws NullPointerException when the campaign detail is missing.
        map[KEY_CPACK_BODY] = getAppTypeStrByValue(item.campaignDetail!!.appType)
        map[KEY_CPACK_JUMP_TYPE] = ("")
        if (VALUE_DOWNLOAD_SOURCE_TENCENT == item.campaignDetail.downloadSource) {
            map[KEY_CPACK_APP_ID] = (item.campaignDetail.tencentAppId)
        } else {
            map[KEY_CPACK_APP_ID] = (item.campaignDetail.appID.toString())
        }
        map[KEY_CPACK_APP_NAME] = (item.campaignDetail!!.appName)
        map[KEY_CPACK_PACKAGE_NAME] = (item.campaignDetail.pkgName)
        map[KEY_CPACK_MODULE_TYPE] = ("")
        map[KEY_CPACK_BANNER_STYLE] = ("")
        map[KEY_CPACK_MORE_JUMP_TYPE] = ("")
        map[KEY_CPACK_APK_SOURCE] = getAppSourceStrByValue(item.campaignDetail.downloadSource)
        map[KEY_CPACK_SUBSCRIBE] = (item.appStatus is APPStatus.Subscribe)
        map[KEY_IS_AD] = (VALUE_IS_AD == item.campaignDetail.isAd)
        map[KEY_AD_SOURCE] = (item.campaignDetail.adSource ?: "")
        map[KEY_AD_SLOTID] = (item.campaignDetail.adSlotId ?: "")
        map[KEY_CPACK_STRATEGY_TYPE] = (item.campaignDetail.strategyType ?: "")
        map[KEY_CPACK_STRATEGY_ID] = (item.campaignDetail.strategyId ?: 0)
    } else if (item is LotteryData) {
        map[KEY_CPACK_BODY] = getAppTypeStrByValue(item.appType)
        map[KEY_CPACK_JUMP_TYPE] = ("")
        map[KEY_CPACK_APP_ID] = (item.appId.toString())
        map[KEY_CPACK_APP_NAME] = (item.appName)
        map[KEY_CPACK_PACKAGE_NAME] = (item.pkgName)
        map[KEY_CPACK_MODULE_TYPE] = ("")
        map[KEY_CPACK_BANNER_STYLE] = ("")
        map[KEY_CPACK_MORE_JUMP_TYPE] = ("")
        map[KEY_CPACK_APK_SOURCE] = getAppSourceStrByValue(item.downloadSource)
        map[KEY_CPACK_SUBSCRIBE] = (item.isSubscribe)
    } else if (item is Home) {
        // Home items report the collection jump type. Their modelType goes under
        // cpack_module_type, where a value of 0 or less is filtered out.
        if (!checkParamAvailable(map[KEY_SCENARIO_MODULE_ID])) {
            map[KEY_SCENARIO_MODULE_ID] = (item.id)
        }
        map[KEY_SCENARIO_LIST_ID] = (item.resourceId)
        map[KEY_CPACK_JUMP_TYPE] = VALUE_JUMP_TYPE_COLLECTION
        map[KEY_CPACK_MODULE_TYPE] = (item.modelType)
        map[KEY_CPACK_BANNER_STYLE] = (item.bannerRule)
    } else if (item is NotificationAnalyticsData) {
        map[KEY_CPACK_APP_ID] = (item.cpack_app_id)
        map[KEY_CPACK_APK_SOURCE] = (item.cpack_subscribe)
        map[KEY_CPACK_PACKAGE_NAME] = (item.cpack_package_name)
        map[KEY_CPACK_BODY] = (item.cpack_body)
    } else if (item is ScreenAd) {
        map[KEY_CPACK_BODY] = getAppTypeStrByValue(item.appInfo.appType)
        map[KEY_CPACK_JUMP_TYPE] = getAdJumpTypeStrByJumpValue(item.jumpType)
        map[KEY_CPACK_BANNER_ID] = item.id.toString()
        map[KEY_CPACK_APP_ID] = (item.appInfo.id)
        map[KEY_CPACK_APP_NAME] = (item.appInfo.appName)
        map[KEY_CPACK_PACKAGE_NAME] = (item.appInfo.pkgName)
        map[KEY_CPACK_MODULE_TYPE] = ("")
        map[KEY_CPACK_BANNER_STYLE] = ("")
        map[KEY_CPACK_MORE_JUMP_TYPE] = ("")
        map[KEY_CPACK_APK_SOURCE] = getAppSourceStrByValue(item.appInfo.downloadSource)
        map[KEY_CPACK_SUBSCRIBE] = (false)
        map[KEY_IS_AD] = (VALUE_IS_AD == item.appInfo.isAd)
        map[KEY_AD_SOURCE] = (item.appInfo.adSource ?: "")
        map[KEY_AD_SLOTID] = (item.appInfo.adSlotId ?: "")
        map[KEY_CPACK_STRATEGY_TYPE] = (item.appInfo.strategyType ?: "")
        map[KEY_CPACK_STRATEGY_ID] = (item.appInfo.strategyId ?: 0)
    } else if (item is Coupon) {
        // Welfare items carry no app name. In onExposureOrClickEvent the app-only keys are
        // therefore removed, and only the welfare keys and scenario keys are sent.
        map[KEY_WELFARE_TYPE] = KEY_WELFARE_TYPE_COUPON
        map[KEY_COUPON_ID] = (item.id)
        map[KEY_USE_TYPE] = item.useType
        map[KEY_RULE_TYPE] = item.ruleType
        map[KEY_AMOUNT] = item.amount
        map[KEY_DISCOUNT] = item.discount
    } else if (item is Gifts) {
        map[KEY_WELFARE_TYPE] = KEY_WELFARE_TYPE_GIFT
        map[KEY_GIFT_ID] = (item.ID)
        map[KEY_CDKEY] = (item.getCDKey() ?: "")
        map[KEY_GIFT_TYPE] = item.giftType
        map[KEY_PKG_NAME] = item.pkgName
    } else if (item is TencentGifts) {
        map[KEY_WELFARE_TYPE] = KEY_WELFARE_TYPE_GIFT
        map[KEY_GIFT_ID] = (item.gift_id)
        //拼接领取码字符串
        var cdkeys = ""
        // SpanUtils appends each code followed by a comma, so ["A","B"] becomes "A,B," with a
        // trailing comma. An empty list leaves an empty string, which is filtered out.
        if (item.cdkeys.isNotEmpty()) {
            val util = SpanUtils()
            with(util) {
                for (key in item.cdkeys) {
                    append(key + ",")
                }
            }
            cdkeys = util.create().toString()
        }
        map[KEY_CDKEY] = (cdkeys)
        map[KEY_GIFT_TYPE] = KEY_GIFT_TYPE_TENCENT

        map[KEY_PKG_NAME] = (item.pkgName)
    } else if (item is MineGiftList) {
        map[KEY_WELFARE_TYPE] = KEY_WELFARE_TYPE_GIFT
        map[KEY_GIFT_ID] = (item.id)
        // cdKey!! throws NullPointerException when the gift has no code.
        map[KEY_CDKEY] = (item.cdKey!!)
        map[KEY_GIFT_TYPE] = item.giftType
        map[KEY_PKG_NAME] = (item.pkgName)
    } else if (item is DetailPromotion) {
        map[KEY_WELFARE_TYPE] = (KEY_WELFARE_TYPE_PROMOTION)
        map[KEY_COUPON_ID] = (item.ID)
    } else if (item is Setup) {
        map[KEY_SWITCH_NAME] = (item.switch_name)
        map[KEY_ACTION_STATUS] = (item.action_status)
    } else if (item is AdInfo) {
        map[KEY_CPACK_BANNER_ID] = item.id.toString()
        map[KEY_CPACK_JUMP_TYPE] = getAdJumpTypeStrByJumpValue(item.jumpType)
        // App id and package are set only for app-detail ads. Other ad jump types report just the
        // banner id and jump type.
        if (item.jumpType == GameListConstants.AD_TYPE_APP) {
            //跳转应用详情
            map[KEY_CPACK_APP_ID] = item.jumpTypeID
            map[KEY_CPACK_PACKAGE_NAME] = item.jumpPkgName
        }
    } else if (item is SearchCodeData) {
        map[KEY_SEARCH_KEYWORDS] = item.searchValue
        map[KEY_SEARCH_KW_TYPE] = (item.searchKwType)
        map[KEY_SEARCH_SESSION_ID] = (item.searchSessionId ?: "")
        map[KEY_CPACK_STRATEGY_TYPE] = (item.strategyType ?: "")
        map[KEY_CPACK_STRATEGY_ID] = (item.strategyId ?: 0)

    } else if (item is MessageCenterPoint) {
        // Message keys are written only for non-null fields, so a point with no message, object or
        // coupon adds nothing beyond the scenario keys.
        if (item.msg != null) {
            map[KEY_MESSAGE_HAVE] = (item.msg)
            map[KEY_MESSAGE_MODEL] = (item.msg_block ?: "")
        }
        if (item.obj != null) {
            map[KEY_MESSAGE_OBJECT] = item.obj
            map[KEY_MESSAGE_TYPE] = (item.msg_type ?: "")
            if (item.pkgName != null) {
                map[KEY_CPACK_PACKAGE_NAME] = (item.pkgName)
            }
        }
        if (item.coupon != null) {
            map[KEY_MESSAGE_COUPON_TYPE] = item.coupon
        }
    } else if (item is SubscribeOnlineGame) {
        map[KEY_CPACK_BODY] = getAppTypeStrByValue(item.appType)
        map[KEY_CPACK_APP_ID] = item.appId.toString()
        map[KEY_CPACK_APP_NAME] = (item.appName)
        map[KEY_CPACK_PACKAGE_NAME] = (item.pkgName)
        map[KEY_CPACK_SUBSCRIBE] = (true)
    } else if (item is AppInfo) {
        map[KEY_CPACK_BODY] = getAppTypeStrByValue(item.appType)
        if (VALUE_DOWNLOAD_SOURCE_TENCENT == item.downloadSource) {
            map[KEY_CPACK_APP_ID] = (item.tencentAppId)
        } else {
            map[KEY_CPACK_APP_ID] = (item.id)
        }
        map[KEY_CPACK_APP_NAME] = (item.appName)
        map[KEY_CPACK_PACKAGE_NAME] = (item.pkgname)
        map[KEY_CPACK_APK_SOURCE] = getAppSourceStrByValue(item.downloadSource)
        map[KEY_CPACK_SUBSCRIBE] = (item.appStatus is APPStatus.Subscribe)
        map[KEY_IS_AD] = (VALUE_IS_AD == item.isAd)
        map[KEY_AD_SOURCE] = (item.adSource ?: "")
        map[KEY_AD_SLOTID] = (item.adSlotId ?: "")
        map[KEY_AD_BID_TYPE] = getBidTypeStrByValue(item.bidType ?: -1)
        map[KEY_AD_PRICE] = (item.price ?: 0)
        map[KEY_CPACK_STRATEGY_TYPE] = (item.strategyType ?: "")
        map[KEY_CPACK_STRATEGY_ID] = (item.strategyId ?: 0)
    } else if (item is SubscribePatrolJobDownloadTask) {
        map[KEY_CPACK_APP_NAME] = (item.appName)
        map[KEY_CPACK_PACKAGE_NAME] = (item.pkgName)
        map[KEY_CPACK_BODY] = getAppTypeStrByValue(item.appType)
        map[KEY_CPACK_APP_ID] = (item.ID)
        map[KEY_CPACK_SUBSCRIBE] = (true)
    }
    // Values may still be empty strings, zeros or -1 markers; filterEffectiveMap removes them
    // before anything is sent.
    return map
}

/**
 * Mutates the input by removing ad-only keys, then returns a new map without empty strings and
 * without Ints of 0 or less. pos_index and gift_type are dropped only when negative. Other types,
 * such as Booleans, Longs and Doubles, are always kept. Example: {ad:false, pos_index:0,
 * cpack_app_id:"", cpack_strategy_id:0, cpack_subscribe:false} becomes {ad:false, pos_index:0,
 * cpack_subscribe:false}.
 */
fun filterEffectiveMap(map: MutableMap<String, Any>): Map<String, Any> {
    if (map[KEY_IS_AD] == false) {
        map.remove(KEY_AD_SOURCE)
        map.remove(KEY_AD_SLOTID)
        map.remove(KEY_AD_BID_TYPE)
        map.remove(KEY_AD_PRICE)
    } else {
        if (VALUE_AD_SOURCE_BAIDU_DSP != map[KEY_AD_SOURCE]) {
            map.remove(KEY_AD_BID_TYPE)
        }
    }
    val newMap = mutableMapOf<String, Any>()
    map.forEach {
        var needRemove = false
        if (it.value is String) {
            needRemove = ("" == it.value)
        } else if (it.value is Int) {
            needRemove =
                (if (it.key == KEY_POS_INDEX || it.key == KEY_GIFT_TYPE) (it.value as Int) < 0 else (it.value as Int) <= 0)
        } else {
            needRemove = null == it.value
        }

        if (!needRemove) {
            newMap[it.key] = it.value
        }
    }

    return newMap
}

/**
 * True only for a non-empty String or a positive Int. A Long or any other type counts as
 * unavailable, so an item's module id replaces it.
 */
fun checkParamAvailable(item: Any?): Boolean {
    var isAvailable = false
    if (null != item) {
        if (item is String) {
            isAvailable = ("" != item)
        } else if (item is Int) {
            isAvailable = (item > 0)
        }
    }
    return isAvailable
}

/**
 * Reads the label only from CommonProgressButton; other views have no text to match. Labels are
 * checked in a fixed order and the first match wins, and a label containing "%", as in "45%",
 * counts as downloading.
 */
fun getClickTypeByText(view: View): String {
    var clickText = ""
    if (view is CommonProgressButton) {
        clickText = view.text.toString()
    }
    var clickType = ""
    if (clickText.startsWith(view.context.getString(R.string.app_install))) {
        //安装
        if (clickText != view.context.getString(R.string.app_installing)) {
            //非安装中状态
            clickType = VALUE_CLICK_TYPE_INSTALL
        }
    } else if (clickText.contains(view.context.getString(R.string.update))) {
        //更新
        clickType = VALUE_CLICK_TYPE_UPDATE
    } else if (clickText.contains(view.context.getString(R.string.app_open))) {
        //打开
        clickType = VALUE_CLICK_TYPE_OPEN
    } else if (clickText.contains(view.context.getString(R.string.subscribe_false))) {
        //预约
        clickType = VALUE_CLICK_TYPE_SUBSCRIBE
    } else if (clickText.contains(view.context.getString(R.string.subscribe_true))) {
        //已预约
        clickType = VALUE_CLICK_TYPE_SUBSCRIBED
    } else if (clickText.contains(view.context.getString(R.string.download_status_waiting))) {
        //等待中
        clickType = VALUE_CLICK_TYPE_WAITING
    } else if (clickText.contains(view.context.getString(R.string.notify_resume))) {
        //继续
        clickType = VALUE_CLICK_TYPE_CONTINUE
    } else if (clickText.contains(view.context.getString(R.string.app_installing))) {
        //安装中
        clickType = VALUE_CLICK_TYPE_INSTALLING
    } else if (clickText.contains(view.context.getString(R.string.retry))) {
        //重试
        clickType = VALUE_CLICK_TYPE_RETRY
    } else if (clickText.startsWith(view.context.getString(R.string.notif_pause))) {
        //暂停
        clickType = VALUE_CLICK_TYPE_DOWNLOADING
    } else if (clickText.contains("%")) {
        //下载中
        clickType = VALUE_CLICK_TYPE_DOWNLOADING
    }
    return clickType
}

/**
 * The JvmName keeps the JVM signature of this extension from clashing with the top-level function
 * of the same name, since both would otherwise compile to a static getClickTypeByText(View).
 */
@JvmName("getClickTypeByTextExt")
fun View.getClickTypeByText(): String = getClickTypeByText(this)

/**
 * Downloaded and no-status states report open when the package is installed and install otherwise;
 * a None status with a null package name reports install. States not listed, such as a subscribe
 * status, return an empty string.
 */
fun getClickTypeByStatus(appStatus: APPStatus): String {
    var clickType = ""
    if (appStatus is APPStatus.Updated) {
        //已下载状态
        clickType = if (isAppInstalled(appStatus.pkgName)) {
            //已安装
            VALUE_CLICK_TYPE_OPEN
        } else {
            //未安装
            VALUE_CLICK_TYPE_INSTALL
        }
    } else if (appStatus is APPStatus.NeedUpdate) {
        //更新
        clickType = VALUE_CLICK_TYPE_UPDATE
    } else if (appStatus is APPStatus.None) {
        //无状态，包名存在且应用已安装时为打开
        clickType =
            if (null != appStatus.pkgName && isAppInstalled(appStatus.pkgName!!)) VALUE_CLICK_TYPE_OPEN else VALUE_CLICK_TYPE_INSTALL
    } else if (appStatus is APPStatus.Waiting || appStatus is APPStatus.Connecting) {
        //等待中
        clickType = VALUE_CLICK_TYPE_WAITING
    } else if (appStatus is APPStatus.Paused) {
        //暂停中
        clickType = VALUE_CLICK_TYPE_CONTINUE
    } else if (appStatus is APPStatus.Downloading) {
        //下载中
        clickType = VALUE_CLICK_TYPE_DOWNLOADING
    }
    return clickType
}

/**
 * Runs its work inside launchSilent. Each accepted call reports launch type and, when known, the
 * whole seconds since the last recorded start and end, then stores this start time. It goes
 * through VerticalAnalytics.onEvent, so init must have run and the permission gate applies.
 */
fun addLaunchAnalytics(context: Context, launchType: String) {
    launchSilent {
    // 500ms 内的重复上报直接丢弃
    if (abs(System.currentTimeMillis() - mLastTimeStamp) > 500) {
        mLastTimeStamp = System.currentTimeMillis()
        val curTimeStamp = System.currentTimeMillis()
        val lastStartPeriod =
            curTimeStamp - SPUtils.getInstance().getLong(ConstantUtil.LAST_START_TIME)
        val lastEndPeriod =
            curTimeStamp - SPUtils.getInstance().getLong(ConstantUtil.LAST_END_TIME)
        var bLastStartPeriod: Boolean
        val bLastEndPeriod: Boolean
        // A period is sent only when a stored time exists (greater than 0) and lies in the past. A
        // missing or future timestamp leaves the key out rather than sending a zero or a negative
        // value.
        if ((SPUtils.getInstance().getLong(ConstantUtil.LAST_START_TIME) > 0) && (lastStartPeriod > 0)) {
            bLastStartPeriod = true
        } else {
            bLastStartPeriod = false
        }
        if ((SPUtils.getInstance().getLong(ConstantUtil.LAST_END_TIME) > 0) && (lastEndPeriod > 0)) {
            bLastEndPeriod = true
        } else {
            bLastEndPeriod = false
        }
        val params = mutableMapOf<String, Any>()
        with(params) {
            put(KEY_LAUNCH_TYPE, launchType)
            if (bLastStartPeriod) {
                // Rounded up to whole seconds as a Double; for example 61,001 ms becomes 62.0.
                put(KEY_LAST_START_PERIOD, Math.ceil(lastStartPeriod.toDouble() / 1000))
            }
            if (bLastEndPeriod) {
                put(KEY_LAST_END_PERIOD, Math.ceil(lastEndPeriod.toDouble() / 1000))
            }
        }
        // LAST_START_TIME is written only after the event is handed off, so the next launch
        // measures from this one. This function reads LAST_END_TIME but never writes it.
        VerticalAnalytics.onEvent(EVENT_ID_APP_LAUNCH, params)
        //记录本次启动时间
        SPUtils.getInstance().put(ConstantUtil.LAST_START_TIME, curTimeStamp)
    } else
    {
        // Calls within 500 ms of the previous accepted launch report are logged and dropped, and
        // the stored start time is left unchanged.
        Log.d("VerticalAnalytics", "analytics too frequently!!!!! abandon!!!")
    }

    }

}
