/*
 * Holds the app's shared codes and keys in one object. These include numeric scene and message
 * type ids, app type and coupon category codes, page-origin codes, notification channel ids,
 * paired production and test app ids and redirect URLs, and string keys for mixed promotion and
 * job sources. Callers compare against these values, so each number within a group must stay
 * distinct.
 */
package com.mivarex.market.core

object CoreConstant {

    //抽奖的场景id
    const val ACTIVITY_MESSAGE_LOTTERY = 21

    //福利 8 优惠券到账提醒 9:优惠券到期提醒 10:礼包到货提醒
    const val WELFARE_NOTICE_COUPON_DISTRIBUTION = 8
    /**
     * Welfare notices take 8, 9 and 10 in sequence, beside the other scene ids here such as 15 to
     * 17 and 21.
     */
    const val WELFARE_NOTICE_COUPON_EXPIRATION = 9
    const val WELFARE_NOTICE_GIFT_PACKAGE_DISTRIBUTION = 10

    //15 系统推送公告订阅/取消订阅  16 系统推送公告安装  17 系统推送商店新版本
    const val SYSTEM_ANNOUNCEMENT_SUBSCRIBE = 15
    const val SYSTEM_ANNOUNCEMENT_UPDATE = 16
    const val SYSTEM_ANNOUNCEMENT_MARKET_UPDATE = 17

    //消息中心 11 格式 nickname评论了您分享【游戏名】11分钟前 12格式 nickname赞了您分享【游戏名】11分钟前
    const val MESSAGE_TYPE_APP_COMMENT = 11
    const val MESSAGE_TYPE_APP_LIKES = 12

    //默认APP 1 三方应用 2 系统应用
    const val APP_TYPE_THIRD = 1
    const val APP_TYPE_SYSTEM = 2


    //appid
    const val BS_APPID = "YOUR_BS_APP_ID"
    /**
     * Each production id has a _TEST twin below; code choosing between servers must switch both
     * ids together.
     */
    const val PUSH_APPID = "YOUR_PUSH_APP_ID"

    //测试服务器appid
    const val BS_APPID_TEST = "YOUR_BS_APP_ID_TEST"
    const val PUSH_APPID_TEST = "YOUR_PUSH_APP_ID_TEST"

    const val FROM_MARKET = "market"
    const val FROM_BAIDU_DSP = "baidu_dsp"

    /**
     * Four coupon categories, 1 to 4, one per coupon state.
     */
    const val COUPON_CATEGORY_USEABLE = 1
    const val COUPON_CATEGORY_EXPIRED = 2
    const val COUPON_CATEGORY_USED = 3
    const val COUPON_CATEGORY_EXPIRED_UNUSED = 4

    const val SCENE_MIX_NORMAL_PROMOTION = "normal"
    const val SCENE_MIX_CATEGORY_PROMOTION = "category"
    const val SCENE_MIX_SEARCH_INIT_PROMOTION = "search"

    const val SP_PARAM_MIX_SOURCE_ID = "MixSourceId"
    const val SP_PARAM_MIX_COUNT = "MixCount"
    const val SP_MIX_FILED_SEARCH_SUGGEST = "sp_mix_filed_search_suggest"
    const val SP_MIX_FILED_SEARCH_RESULT = "sp_mix_filed_search_result"

    //混排间隔：10天（毫秒）
    const val MIX_INTERVEL = 10 * 86400 * 1000


    //自动更新的温度限制值
    const val AUTO_UPDATE_LIMIE_TEMPERATURE = 37


    //页面来源
    const val COME_FROM_COMMON = 0
    /**
     * Page-origin codes run 0 to 4, with 0 as the common case.
     */
    const val COME_FROM_HOME = 1
    const val COME_FROM_DETAIL = 2
    const val COME_FROM_RANK = 3
    const val COME_FROM_DETAIL_2 = 4


    const val RECOMMEND_SHARING_DETAIL = 31
    const val RECOMMEND_SHARING_PARENTCHILDCLASSIFY = 32
    const val RECOMMEND_SHARING_FLOORPAGE = 33

    const val TOP_APP_MAIN = 34

    const val KEY_FROM_AUTO_UPDATE_JOB = "from_auto_update_job"
    const val KEY_FROM_APPS_UPDATE_NOTICE_JOB = "from_apps_update_notice_job"
    const val KEY_FROM_APPS_SELF_UPDATE_JOB = "from_apps_self_update_job"

    //通知渠道id
    //下载
    const val NOTIF_CHANNEL_ID_DOWNLOAD = 1
    //安装
    const val NOTIF_CHANNEL_ID_INSTALL = 2
    //更新
    const val NOTIF_CHANNEL_ID_UPDATE = 3
    //消息
    const val NOTIF_CHANNEL_ID_MESSAGE = 5
    //服务
    const val NOTIF_CHANNEL_ID_SERVICE = 6


    /**
     * Lower and upper bounds, 2 and 30, for how many times an animation frame repeats.
     */
    const val DOWNLOAD_MANAGER_ANIMATION_MIN_FRAME_REPEAT = 2
    const val DOWNLOAD_MANAGER_ANIMATION_MAX_FRAME_REPEAT = 30

    /**
     * A plain val rather than const, unlike its neighbours, so it cannot appear where a
     * compile-time constant is required.
     */
    val DESKTOP_PIC_SETTINGS_FIELD = "com.mivarex.market.superscript_count"

    /**
     * Production redirect target, paired with the test one below.
     */
    const val REDIRECT_URL = "http://10.0.0.28/"
    const val REDIRECT_URL_TEST = "https://test-appstore.example/login/callback"

}
