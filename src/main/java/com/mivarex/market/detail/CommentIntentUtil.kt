/*
 * Gathers the market's navigation entry points in a companion object, so callers use them without
 * an instance. The game detail and deep-link paths build an Intent themselves and start it on the
 * given context. The lottery, app main, bulletin, floor page and collection jumps pass their
 * arguments straight to the NavigationWith helpers. Most paths first log their key arguments under
 * one shared tag. Defaults such as from "market" and subFrom "home" are applied here when callers
 * leave them out.
 */
package com.mivarex.market.detail

import android.content.Context
import android.content.Intent
import android.util.Log

import com.mivarex.common.util.isAppInstalled
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.arouter.NavigationWithAppMain
import com.mivarex.market.core.arouter.NavigationWithBulletin
import com.mivarex.market.core.arouter.NavigationWithCollection
import com.mivarex.market.core.arouter.NavigationWithFloorPage
import com.mivarex.market.core.arouter.NavigationWithLottery
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.detail.ui.DetailActivity
import com.blankj.utilcode.util.ToastUtils

class CommentIntentUtil {
    companion object {
        private const val TAG = "CommentIntentUtil"
        /**
         * 跳转到游戏详情页
         **/
        fun startGameDetail(
            context: Context?,
            pkg: String,
            isBox: Boolean = true,
            tab: String = "",
            from: String = "market",
            subFrom: String = "home",
            isAutoInstall: Boolean = false,
            rc: String = "",
            lastInterfaceName: String? = "",
            commentId : Int? = 0,
            params : AnalyticsExposureClickEntity? = null
        ) {
            Log.i(TAG, "startGameDetail_pkg = "+pkg)
            // Each argument is written as an extra under a CommonIntentConstant key, so
            // DetailActivity must read it back with the same key and type. A null commentId is
            // stored as 0, and params may be stored as a null extra.
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, pkg)
            intent.putExtra(CommonIntentConstant.FROM, from)
            intent.putExtra(CommonIntentConstant.SUBFROM, subFrom)
            intent.putExtra(CommonIntentConstant.TAB, tab);
            intent.putExtra(CommonIntentConstant.AUTOINSTALL,isAutoInstall)
            intent.putExtra(CommonIntentConstant.ISBOX,isBox)
            intent.putExtra(CommonIntentConstant.RC, rc)
            intent.putExtra(CommonIntentConstant.LAST_INTERFACE_NAME,lastInterfaceName)
            intent.putExtra(CommonIntentConstant.COMMENT_ID,commentId ?:0)
            intent.putExtra(CommonIntentConstant.CLICK_PARAMS, params)
            context?.startActivity(intent)
        }
        /**
         * 跳转抽奖
         **/
        fun startLottery(drawUrl: String, feedId: Int, from: String = "market", subFrom: String = "home") {
            Log.i(TAG, "startLottery_drawUrl = "+drawUrl+" -- feedId = "+feedId)
            NavigationWithLottery(drawUrl, feedId, from, subFrom)
        }
        /**
         * 通过DeepLink跳转应用，应用未安装时提示
         **/
        fun startDeepLink(context: Context?, deepLink: String, deepLinkPkgName: String, fromAD: Boolean = false) {
            Log.i(TAG, "startDeepLink:::deepLink = "+deepLink+" -- deepLinkPkgName = "+deepLinkPkgName)
            // Two checks run here: whether the target package is installed, and an Intent resolved
            // from the deep link by the two-argument overload. If that Intent is null, nothing
            // happens, not even the toast.
            val installed = isAppInstalled(deepLinkPkgName)
            val intent = isAppInstalled(context, deepLink)
            intent?.let {
                if (installed) {
                    // When the deep link opens this same app while it is in the foreground, the
                    // extras tell it to skip the screen ad. They also tell it to skip the main
                    // screen unless the jump came from an ad.
                    if (context?.packageName == deepLinkPkgName && CoreCenter.isAppForeground()) {
                        intent.putExtra("skipScreenAd", true)
                        if (!fromAD) {
                            intent.putExtra("skipMain", true)
                        }
                    }
                    // NEW_TASK lets the start succeed when context is not an Activity, such as an
                    // application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context?.startActivity(intent)
                } else {
                    // Reached only when a deep-link Intent was resolved but the package check
                    // failed.
                    ToastUtils.showShort(context?.getString(R.string.app_not_installed))
                }
            }
        }

        /**
         * 跳转应用首页面
         **/
        fun startAppMain(welfareTab: String = "") {
            NavigationWithAppMain(welfareTab)
        }
        /**
         * 跳转公告详情
         **/
        fun startAnnouncementDetail(context: Context?, feedId: Int, from: String = "market", subFrom: String = "home") {
            NavigationWithBulletin(feedId)
        }
        /**
         * 跳转FloorPage
         **/
        fun startFloorPage(floorPageType: Int, title: String, rankId: Int, rankType: Int = 0, from: String = "market", subFrom: String = "home", tableName : String ="") {
            Log.i(TAG, "startFloorPage:::floorPageType = "+floorPageType)
            NavigationWithFloorPage(floorPageType, title, rankId, rankType, from, subFrom, tableName)
        }
        /**
         * 跳转专题合集
         **/
        fun startCollection(title: String, feedId: Int, tableName : String="") {
            Log.i(TAG, "startCollection:::feedId = "+feedId+" -- title = "+title)
            NavigationWithCollection(title, feedId, tableName)
        }
    }
}
