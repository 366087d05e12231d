/*
 * Holds the shared codes for the store's list pages: floor page types, module layout types, rank
 * types, collection ids, banner rules, jump types, app status, ad types and tab keys. It also
 * defines three IntDef annotations, ModelType, JumpType and BannerRule, which let lint flag any
 * int outside the listed set on an annotated parameter or field. The same number can appear in
 * several groups, so a value only has meaning together with the group it is read as. The
 * annotations have source retention and exist only for compile-time checks.
 */
package com.mivarex.market.core

import androidx.annotation.IntDef

object GameListConstants {

    //PageController 博闻社 推荐
    const val FLOOR_PAGE_TYPE_LAND_DEFAULT = 1
    const val FLOOR_PAGE_TYPE_LAND_BANNER = 2

    //基础类型 列表
    const val MODEL_TYPE_BANNER_BIG_PIC = 1
    const val MODEL_TYPE_BIG_PIC = 2
    const val MODEL_TYPE_MEDIUM_PIC = 3
    const val MODEL_TYPE_SMALL_PIC = 4
    const val MODEL_TYPE_GAME_VIDEO = 6
    const val MODEL_TYPE_LIST_SUBJECT = 7
    const val MODEL_TYPE_MODULE_COLLECTION = 8

    const val MODEL_TYPE_LIST_HORIZONTAL_SINGLE_TITLE = 9//横版带标题
    const val MODEL_TYPE_LIST_HORIZONTAL_NO_TITLE = 10//横版无标题号
    const val MODEL_TYPE_LIST_VERTICAL_SINGLE_TITLE = 11  // 竖版单行标题
    const val MODEL_TYPE_LIST_VERTICAL_NO_TITLE = 12  // 竖版单行无标题
    const val MODEL_TYPE_LIST_VERTICAL_DOUBLE_TITLE = 13//竖版双行标题
    const val MODEL_TYPE_LIST_CLASSIFY = 14//分类二级-应用双轨 / 游戏双轨
    const val MODEL_TYPE_LIST_PARENT_CHILD_CLASSIFY_ANTARCTIC_APP = 16 //上级分类列表应用
    const val MODEL_TYPE_LIST_PARENT_CHILD_CLASSIFY_ANTARCTIC_GAME = 17//上级分类列表游戏
    const val MODEL_TYPE_LIST_PARENT_CHILD_CLASSIFY_MARKET_GAME = 18//添加游戏分类
    const val MODEL_TYPE_LIST_TENCENT_ZONE = 19//腾讯专区模块
    const val MODEL_TYPE_LIST_TENCENT_ZONE_NO_BG = 20//腾讯专区无背景
    const val MODEL_TYPE_LIST_TENCENT_ZONE_BIG_CARD = 21//腾讯专区大卡片
    /**
     * This is 24, listed out of order between 21 and 22; keep values unique when adding new types.
     */
    const val MODEL_TYPE_LIST_TENCENT_ZONE_BIG_CARD_COPY = 24//腾讯专区大卡片2
    const val MODEL_TYPE_LIST_TENCENT_ZONE_BANNER = 22//腾讯专区banner列表
    const val MODEL_TYPE_LIST_TENCENT_ZONE_COPY = 23//腾讯专区2
    const val MODEL_TYPE_LIST_LATERAL_SLIDING = 25//横向滑动列表
    const val MODEL_TYPE_LIST_HORIZONTAL_SLIDE_BIG_PIC = 26//横向滑动大图
    const val MODEL_TYPE_LIST_HORIZONTAL_SLIDE_MEDIUM_PIC =27//横向滑动中图
    const val MODEL_TYPE_LIST_TENCENT_SLIDE = 28
    /**
     * 29 is also not in the ModelType set.
     */
    const val MODEL_TYPE_LIST_HORIZONTAL_TENCENT_GIFT = 29
    const val RANK_TYPE_POP = 0//人气排行
    const val RANK_TYPE_NEW_PRODUCT = 1//上新排行
    const val RANK_TYPE_HOT_SALE = 2//热销排行
    const val RANK_TYPE_CLASSIFICATION = 3//分类排行
    const val RANK_TYPE_RECOMMENDATION = 4//推荐排行
    /**
     * This has the same value (2) as RANK_TYPE_HOT_SALE, so code comparing against an int cannot
     * tell the two apart. In a Kotlin when, the first of the two branches wins.
     */
    const val RANK_TYPE_GAME_DOWNLOAD = 2//游戏下载
    /**
     * These rank codes are arbitrary ids, not part of the small 0–14 sequence above them.
     */
    const val RANK_TYPE_APP_POPULAR = 1116//APP流行
    const val RANK_TYPE_APP_NEW = 1118//APP新增
    const val RANK_TYPE_APP_SOAR = 1379//APP飙升
    const val RANK_TYPE_GAME_SOAR = 802//游戏飙升
    const val RANK_TYPE_GAME_SUBSCRIBE = 773//游戏预约
    const val RANK_TYPE_NECESSARY = 13//必备
    const val RANK_TYPE_SIMILAR = 14//同类

    const val COLLECTION_ID_PREDICT = 31//预测应用
    const val COLLECTION_ID_APP_RANK = 32//应用排行
    const val COLLECTION_ID_GAME_RANK = 33//游戏排行
    const val COLLECTION_ID_APP_UPDATE = 34//应用更新
    const val COLLECTION_ID_HOME_BANNER = 39//首页banner
    const val COLLECTION_ID_GAME_BANNER = 50//游戏banner
    const val COLLECTION_ID_APP_BANNER = 52//应用banner

    //banner ICON背景
    @BannerRule const val BANNER_RULE_PURE = 1
    @BannerRule const val BANNER_RULE_ICON_ABOVE = 2
    @BannerRule const val BANNER_RULE_ICON_BELOW = 3
    @BannerRule const val BANNER_RULE_TITLE_ABOVE = 4
    @BannerRule const val BANNER_RULE_TITLE_BELOW = 5


    //视频，博闻社，列表，游戏包，banner，黑鲨美学
    @JumpType const val JUMP_TYPE_ARTICLE = 1// 文章
    @JumpType const val JUMP_TYPE_LOTTERY = 2// 抽奖
    @JumpType const val JUMP_TYPE_APP_DETAIL = 3// 详情
    @JumpType const val JUMP_TYPE_LIST = 4// 列表
    @JumpType const val JUMP_TYPE_DEEP_LINK = 5
    @JumpType const val JUMP_TYPE_COLLECTION = 6
    @JumpType const val JUMP_TYPE_DAILY_LOTTERY_ACTION = 7//每日抽奖行为
    @JumpType const val JUMP_TYPE_POINTS_MALL = 8//积分商城
    @JumpType const val JUMP_TYPE_ACTION_INTENT = 9//唯一行为
    @JumpType const val JUMP_TYPE_H5 = 10//游戏详情中的网页
    @JumpType const val JUMP_TYPE_TENCENT_ZONE = 11//腾讯专区
    @JumpType const val JUMP_TYPE_TENCENT_BIG_CARD_BANNER = 12//腾讯大卡片banner
    @JumpType const val JUMP_TYPE_TENCENT_AUTO_BANNER = 13//腾讯banner

    //app游戏包banner
    const val APPINFO_STATUS_ONLINE = 1
    const val APPINFO_STATUS_SUBSCRIBE = 3

    //banner类型
    val AD_TYPE_APP = 1//应用
    val AD_TYPE_LOTTORY = 2//抽奖
    val AD_TYPE_BULLETIN = 3//公告
    val AD_TYPE_GAME_LIST = 4//游戏列表
    val AD_TYPE_DEEPLINK = 5//推动链接
    val AD_TYPE_THEMATIC = 6//专题
    val AD_TYPE_H5_WEB_AD = 9//H5原生网页广告

    //独立分类
    const val FLOOR_PAGE_TYPE_CLASSIFY = 6
    const val FLOOR_PAGE_TYPE_NEW_GAME = 7

    //专题
    const val FLOOR_PAGE_TYPE_SUBJECT = 5

    //视频列表
    const val FLOOR_PAGE_TYPE_VIDEO_LIST = 4

    /**
     * These are string keys, so no IntDef covers them, and a match against them must use the exact
     * lowercase text.
     */
    const val TAB_DESCRIPTION_GIFT = "gift"//礼包
    const val TAB_DESCRIPTION_COUPON = "coupon"//优惠券
    const val TAB_DESCRIPTION_ACTIVITY = "activity"//活动

    /**
     * flag is not set, so lint treats these as mutually exclusive values, not bits to combine.
     */
    @IntDef(
        MODEL_TYPE_BANNER_BIG_PIC,
        MODEL_TYPE_BIG_PIC,
        MODEL_TYPE_MEDIUM_PIC,
        MODEL_TYPE_SMALL_PIC,
        MODEL_TYPE_GAME_VIDEO,
        MODEL_TYPE_LIST_SUBJECT,
        MODEL_TYPE_LIST_HORIZONTAL_SINGLE_TITLE,
        MODEL_TYPE_LIST_HORIZONTAL_NO_TITLE,
        MODEL_TYPE_LIST_VERTICAL_SINGLE_TITLE,
        MODEL_TYPE_LIST_VERTICAL_NO_TITLE,
        MODEL_TYPE_LIST_VERTICAL_DOUBLE_TITLE,
        MODEL_TYPE_LIST_PARENT_CHILD_CLASSIFY_ANTARCTIC_APP,
        MODEL_TYPE_LIST_PARENT_CHILD_CLASSIFY_ANTARCTIC_GAME,
        MODEL_TYPE_LIST_PARENT_CHILD_CLASSIFY_MARKET_GAME,
        MODEL_TYPE_LIST_CLASSIFY,
        MODEL_TYPE_LIST_TENCENT_ZONE,
        MODEL_TYPE_LIST_TENCENT_ZONE_NO_BG,
        MODEL_TYPE_LIST_TENCENT_ZONE_BIG_CARD,
        MODEL_TYPE_LIST_TENCENT_ZONE_BIG_CARD_COPY,
        MODEL_TYPE_LIST_TENCENT_ZONE_BANNER,
        MODEL_TYPE_LIST_TENCENT_ZONE_COPY,
        MODEL_TYPE_LIST_LATERAL_SLIDING,
        MODEL_TYPE_LIST_HORIZONTAL_SLIDE_BIG_PIC,
        MODEL_TYPE_LIST_HORIZONTAL_SLIDE_MEDIUM_PIC,
        MODEL_TYPE_LIST_TENCENT_SLIDE,
    )
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
    annotation class ModelType

    @IntDef(
        JUMP_TYPE_ARTICLE,
        JUMP_TYPE_LOTTERY,
        JUMP_TYPE_APP_DETAIL,
        JUMP_TYPE_LIST,
        JUMP_TYPE_DEEP_LINK,
        JUMP_TYPE_COLLECTION,
        JUMP_TYPE_DAILY_LOTTERY_ACTION,
        JUMP_TYPE_POINTS_MALL,
        JUMP_TYPE_ACTION_INTENT,
        JUMP_TYPE_H5,
        JUMP_TYPE_TENCENT_ZONE,
        JUMP_TYPE_TENCENT_BIG_CARD_BANNER,
        JUMP_TYPE_TENCENT_AUTO_BANNER)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
    annotation class JumpType

    @IntDef(
        BANNER_RULE_PURE,
        BANNER_RULE_ICON_ABOVE,
        BANNER_RULE_ICON_BELOW,
        BANNER_RULE_TITLE_ABOVE,
        BANNER_RULE_TITLE_BELOW)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
    annotation class BannerRule

}
