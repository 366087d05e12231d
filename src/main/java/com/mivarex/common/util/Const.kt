/*
 * Declares shared string keys and tags. Other code matches on these exact values, so changing a
 * value makes anything recorded under the old string no longer match.
 */
package com.mivarex.common.util

const val SP_HOME = "home"
const val REPORT_APP_LIST_TIME = "report_app_time"
const val SP_WLAN_ON = "sp_wlan_on"
const val SP_DATA_ON = "sp_data_on"
const val SP_AUTO_INSTALL_ON = "sp_auto_install_on"
const val SP_SUBSCRIBE_AUTO_INSTALL_ON = "sp_subscribe_auto_install_on"
const val SP_RECEIVE_AD_NOTIFICATION = "sp_receive_ad_notification"
const val SP_PUSH_STATUS = "sp_push_status"


const val SP_JOIN_IN_BETA = "sp_join_in_beta"

// 存储系统自更新 注册时间
const val SP_UPDATE_SELF_REGISTER_TIME = "sp_update_self_register_time"
// 存储系统通知书注册时间
const val SP_UPDATE_NOTICE_REGISTER_TIME = "sp_update_notice_register_time"

/**
 * The three calendar dialog values are distinct strings, so the agree, forever and single choices
 * can be told apart.
 */
const val CALENDAR_DIALOG_AGREE = "calendar_dialog_agree"
const val CALENDAR_DIALOG_FOREVER = "calendar_dialog_forever"
const val CALENDAR_DIALOG_SINGLE = "calendar_dialog_single"



// 必须安装tag
const val RUN_NECESSARY_INSTALL = "run_necessary_install"
