/*
 * Collects the string keys that screens use to put values into launch extras and read them back,
 * plus a few Int type codes and ad position strings. Every member sits in the companion object, so
 * callers read them as CommonIntentConstant.NAME without creating an instance. A value only
 * arrives if the sender and the receiver use the same key.
 */
package com.mivarex.market.core

class CommonIntentConstant {
    companion object {

        /**
         * Only this key and the two below are const val. They are inlined at compile time and can
         * appear in annotations, while the plain val keys are read through companion getters,
         * which Java callers reach as Companion.getX().
         */
        const val WELFARE_NOTICE_AND_LIKES = "welfareNoticeAndLikes"

        const val MESSAGE_CENTER_LIKES = "message_center_likes" // 我的点赞
        const val MESSAGE_CENTER_COMMENT = "message_center_comment" // 评论跳转
        val PROMOTION_PKG_NAME = "promotion_pkg_name" // 从搜索跳转 置顶广告
        val AUTOINSTALL = "autoinstall"
        val ISGIFT = "isGift"
        val TYPE = "appType"
        val RC = "Rc"
        val LAST_INTERFACE_NAME = "LastInterfaceName" // 上一个界面名称
        val TAB = "tab"
        val ACTID = "actId"


        val URL = "url"
        val FROM = "from"
        val SUBFROM = "subFrom"
        val COMMENT_ID = "comment_id"
        val POSITIONID = "positionId"
        val SUB_TAB_POSITION = "subTab"
        val LAUNCHADSHOW = "launchAdShow"
        val HOTDATA = "hotData"
        val AUTO_SEARCH = "autoSearch"
        val RANKTYPE = "rankType"
        val HAS_TITLEBAR = "has_titlebar"
        val FLOORPAGETYPE = "floorPageType"
        val TITLE = "title"
        val RANKID = "rankId"
        val DETAIL_COMMENT = "detail_comment"
        val DETAIL_GIFT = "detail_gift"
        val MODELID = "model_id"
        // launchType
        // 从外部通过app deeplink 跳转在第一个交互界面
        val FROMOUTDEEPLINK = "fromOutDeepLink"
        val COLLECTION_ID = "collection_id"
        val TABLE_NAME = "table_name"
        val MODULE_ID = "module_id"
        val MODULE_TYPE = "module_type"

        val SWITCH_WLAN_ON = "switch_wlan_on"
        val SWITCH_DATA_ON = "switch_data_on"
        val PUSH_STATUS = "push_status"

        val SWITCH_AUTO_INSTALL_ON = "switch_auto_install_on"
        val SWITCH_RECEIVE_AD_NOTIFICATION = "switch_receive_ad_notification"
        val ISBOX = "isBox"
        val IS_FROM_SCREEN_AD = "is_from_screen_ad"
        val IS_TWO_ACTIVITY_TEMPLATE = "is_two_activity_template"
        val EXTRA_GAME_DETAIL_IMMERSION_ON = "game_detail_immersion_on"
        val EXTRA_GAME_DETAIL_BG_IMAGE = "game_detail_bg_image"
        val EXTRA_GAME_DETAIL_FOCUS_COLOR = "game_detail_focus_color"
        val EXTRA_GAME_DETAIL_PRE_BG_COLOR = "game_detail_pre_bg_color"

        val APP_TITLE = "app_title"

        val REQUEST_ID = "request_id"

        /**
         * These are Int codes rather than keys, and the values 1 to 4 are distinct, so a receiver
         * can tell the kinds apart with one comparison.
         */
        val TYPE_APP = 1
        val TYPE_H5 = 2
        val TYPE_DEEP_LINK = 3
        val TYPE_BULLETIN = 4

        val TECENT_ZONE_ID_LIST = "id_list"
        val TECENT_ZONE_SENCE = "sence"
        val TENCENT_ZONE_SOURCE_SENCE = "source_sence"

        val CLICK_PARAMS = "clickParams"

        val AD_TRANSFER_DATA = "ad_transfer_data"

        val SEARCH_KEYWORDS = "search_keywords"

        val SEARCH_KW_TYPE = "search_kw_type"

        val SEARCH_SESSION_ID = "search_session_id"

        //dsp透传广告
        val DSP_DOWNLOAD_URL = "dsp_downloadURL"
        /**
         * The dsp_ prefix keeps these keys apart from the unprefixed ones below, so
         * DSP_STRATEGY_TYPE and STRATEGY_TYPE can both sit in one extras bundle without one
         * overwriting the other.
         */
        val DSP_DOWNLOADED_TRACKER = "dsp_downloadedTracker"
        val DSP_DOWNLOAD_SOURCE = "dsp_downloadSource"
        val DSP_STRATEGY_TYPE = "dsp_strategyType"
        val DSP_STRATEGY_ID = "dsp_strategyId"
        val AD_SOURCE = "ad_source"
        // 	广告策略相关参数
        val STRATEGY_TYPE = "strategy_type"
        val STRATEGY_ID = "strategy_id"

        // 其中 39:首页开屏广告、50:游戏首页开屏广告、52: 软件首页开屏广告
        val LIVE_AD_SHOWPOSITION_HOME = "39"
        /**
         * Position codes are held as strings, so they must be compared with string equality, not
         * against Int values.
         */
        val LIVE_AD_SHOWPOSITION_GAME = "50"
        val LIVE_AD_SHOWPOSITION_APP = "52"
    }
}
