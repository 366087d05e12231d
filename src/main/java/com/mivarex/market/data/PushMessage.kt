/*
 * Models a push message with JSON content, extra data and deeplink targets.
 */
package com.mivarex.market.data

import com.google.gson.JsonObject

data class PushMessage(
    val actionType: String, //action类型
    val layoutType: String, //布局类型
    val deeplink: String,   //消息的跳转深度链接
    val contentData: JsonObject, //内容数据
    val extraData: JsonObject,  //扩展信息备用
    val launchAppPkgName: String,   //跳转的app的包名
    val launchAppDeeplink: String,  //跳转的app的DeepLink
    val pushType: Int = 0   //推送类型  1：手动推送
) {
    /**
     * Only pushType 1 counts, so the default 0 yields false.
     */
    fun isManualPush(): Boolean {
        return pushType == 1
    }
}
