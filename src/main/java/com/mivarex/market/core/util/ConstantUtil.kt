/*
 * Holds string keys used to pass flags and types between screens and to store launch,
 * configuration and privacy-version entries.
 */
package com.mivarex.market.core.util

/**
 * These vals are not const, so Java code reaches them through the Companion getters.
 */
class ConstantUtil{
    companion object{
        /**
         * 跳转到声明页面的key
         */
        val IS_NEED_STATEMENT = "isNeedStatement"

        /**
         * 跳转到引导页面的key
         */
        val IS_NEED_GUIDE = "isNeedGuide"

        /**
         * 显示闪屏广告
         */
        val SHOW_SCREEN_AD = "showScreenAd"
        val IS_FIRST_START = "isFirstStart"
        val SHOW_FRAGMENT_TYPE = "showFragmentType"
        val STATEMENT_TYPE = "TypeStatement"
        val LAUNCHER_TYPE = "TypeLauncher"
        val OLD_MODEL_DIALOG = "oldModel"
        val DEV_MODE = "dev_mode"
        val DEV_MODE_PUSH = "pushJson"
        val LAST_START_TIME = "last_start_time"
        val LAST_END_TIME = "last_end_time"
        val IS_FIRST_INIT_CONFIG = "is_first_init_config"
        //private policy ver
        val PRIVACY_UPDATE_VERSION = "privacy_update_version"
        //initLastColdLaunchTime
        val LAST_COLD_LAUNCH_TIME = "last_cold_launch_time"
    }
}
