/*
 * Shared keys and flags. CommonCarrier's use checks compare the stored library user against the
 * three USER_ values.
 */
package com.mivarex.common

object Constant {

    const val LIBRARY_USER = "library_user"

    //工具箱接入
    const val USER_TOOLBOX = "toolbox"

    //大厅接入
    const val USER_BSAMAGENT = "bsamagent"

    //插件商店接入
    const val USER_MARKET = "market"

    //游戏库优惠券

    //优惠券功能开放配置
    const val COUPON_SETTING = "coupon_setting"


    //游戏空间关联游戏，开启下载优化
    const val CONSTANT_GAME_DOCK_SUPPORT_PRE_DOWNLOAD: Int = 1
}
