/*
 * Top-level compile-time string keys for stored settings and flags, plus two retry counts and a
 * group of package-name strings at the end. Being const, each value is inlined where it is used,
 * so changing a string changes which stored entry is read and leaves values saved under the old
 * string unread. Several values do not follow their constant names, so match on the value, not the
 * name, when looking up stored data.
 */
package com.mivarex.market.core.util

/**
 * Key for the flag recording whether an update from an older version completed.
 */
const val SP_OLD_VERSION_UPDATE_SUCCESS = "sp_old_version_update_success"

/**
 * 主页面
 */
const val SP_HOME = "home_cache"
/**
 * 是否开启数据网络下载
 */
const val SP_DATA_ON = "sp_data_on"
/**
 * 是否自动安装
 */
const val SP_AUTO_INSTALL_ON = "sp_auto_install_on"
/**
 * 是否是退出登录操作(如果为true跳过自动登录流程)
 */
const val SP_AUTO_LOGIN_ON = "sp_auto_login_no"
/**
 * 是否开启WiFi状态下载
 */
const val SP_WLAN_ON = "sp_wlan_on"
/**
 * 删除安装包总开关
 */
const val SP_DELETE_INSTALL_PACKAGE = "sp_delete_install_package"
/**
 * 桌面图标提示
 */
const val SP_DESKTOP_PIC_NOTICE = "sp_desktop_pic_notice"
/**
 * 推送保存notice id
 */
const val SP_UPDATE_MESSAGE = "sp_update_message"
/**
 * 推送通知
 */
const val SP_PUSH_STATUS = "sp_push_status"
/**
 * 游戏自启(以包名作后缀)
 */
const val SP_UPDATE_NOTICE = "sp_update_notice"
/**
 * 个人中心消息通知
 */
const val SP_PERSONAL_NOTICE = "sp_personal_notice"

/**
 * Unlike most keys here, this value has no sp_ prefix; the stored entry is found by this exact
 * string.
 */
const val SP_PUSH_ONLINE_RETRY_TIMES = "online_retry_times"
/**
 * 异常情况需要暂停下载
 */
const val DOWNLOAD_EXCEPTION_PAUSE = "download_exception_pause"

/**
 * The value equals the number in its name, so changing it makes the name misleading.
 */
const val ONLINE_RETRY_TIMES_THREE = 3
/**
 * Paired with the count of three above under the same naming.
 */
const val ONLINE_RETRY_TIMES_TEN = 10
/**
 * Key for the stored video playback setting.
 */
const val SP_PLAY_VIDEO = "sp_play_video"

/*是否是新人有礼*/
const val SP_IS_NEW_GIFT = "sp_is_new_gift"



/**
 * 是否接收广告文案消息
 */
const val SP_RECEIVE_AD_NOTIFICATION = "sp_receive_ad_notification"

/**
 * 评论和点赞消息
 */
const val SP_COMMENT_AND_LIKES_STATUS="sp_comment_and_likes_status"

/**
 * 评论消息ID
 */
const val SP_COMMENT_NOTICE_ID="commentNoticeId"

/**
 * 评论消息个数
 */
const val SP_COMMENT_NOTICE_NUM="commentNoticeNum"

/**
 * 是否开启白名单订阅自动安装
 */
const val SP_SUBSCRIBE_AUTO_INSTALL_ON = "sp_subscribe_auto_install_on"

/**
 * 加入Beta计划
 */
const val SP_JOIN_IN_BETA = "sp_join_in_beta"

/**
 *  支持预装包名key的list
 */
const val SP_SUPPORT_PRE_DOWNLOAD_GAME_LIST = "sp_support_pre_download_game_list"

/**
 * 预装包是否需要更新的应用列表
 */
const val SP_PRE_DOWNLOAD_GAME_UPDATE_LIST = "SP_PRE_DOWNLOAD_GAME_UPDATE_LIST"
/**
 * 全量预装动画显示开关
 */
const val SP_PRE_DOWNLOAD_TOTAL_STATE = "SP_PRE_DOWNLOAD_TOTAL_STATE_"

/**
 * 全量预装动画是否开启国内
 */
const val SP_PRE_DOWNLOAD_SERVER_SWITCH = "sp_pre_download_server_switch"

/**
 * 预装动画-PUBG国际服是否显示
 */
const val SP_PRE_DOWNLOAD_SWITCH_STATE_PUBG = "sp_pre_download_switch_state_pubg"

/**
 * 预装动画-PUBG体验服是否显示
 */
const val SP_PRE_DOWNLOAD_SWITCH_STATE_PUBG_EXPERIENCE = "sp_pre_download_switch_state_pubg_experience"

/**
 * 预装动画-龙族幻想是否显示
 */
const val SP_PRE_DOWNLOAD_SWITCH_STATE_LONG_ZU_HUAN_XIANG = "sp_pre_download_switch_state_long_zu_huan_xiang"

/**
 * 预装动画-QQ飞车是否显示
 */
const val SP_PRE_DOWNLOAD_SWITCH_STATE_QQ_FLY = "sp_pre_download_switch_state_qq_fly"

/**
 * 预装更新版本记录记录
 */
const val SP_PRE_DOWNLOAD_GAME_UPDATE_VERSION_CODE = "sp_pre_download_game_update_version_code"

/**
 * 预装动画-天涯明月刀M是否显示
 */
const val SP_PRE_DOWNLOAD_SWITCH_STATE_TIAN_YA_MING_YUE_DAO = "sp_pre_download_switch_state_tian_ya_ming_yue_dao"

/**
 * 预装动画-火影OL 是否显示
 */
const val SP_PRE_DOWNLOAD_SWITCH_STATE_HUO_YING_OL = "sp_pre_download_switch_state_huo_ying_ol"

/**
 * PUBG国际服
 */
const val com_tencent_tmgp_pubgmhd = "com.tencent.tmgp.pubgmhd"

/**
 * PUBG体验服
 */
const val com_tencent_KiHan = "com.tencent.KiHan"
/**
 * 龙族幻想
 */
const val com_tencent_lzhx = "com.tencent.lzhx"

/**
 * QQ飞车
 */
const val com_tencent_tmgp_speedmobileQQ = "com.tencent.tmgp.speedmobile"

/**
 * 火影OL
 */
const val com_tencent_tmgp_wuxia = "com.tencent.tmgp.wuxia"
