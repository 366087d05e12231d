/*
 * Builds Android intents that open the market's screens and starts them from the given Context,
 * using extras keyed by CommonIntentConstant or by literal strings. Many helpers hand their intent
 * to startIntent, whose skipMain flag decides whether the target opens alone or on top of a
 * restarted main-activity task. The others call startActivity directly and offer no such choice.
 * startDeepLink is the only branching, coroutine-based path: it checks install state first, may
 * open the main screen, waits briefly, then launches the resolved link, and falls back to the
 * market's own detail link when the target package is missing.
 */
package com.mivarex.market

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AdTransferData
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.detail.ui.WelfareActivity
import com.mivarex.market.game.ParentChildClassifyActivity
import com.mivarex.market.home.ClassifyPageActivity
import com.mivarex.market.home.CollectionActivity
import com.mivarex.market.home.FloorPageActivity
import com.mivarex.market.home.TencentGiftActivity
import com.mivarex.market.home.ThematicListActivity
import com.mivarex.market.mine.ConsumptionRecordActivity
import com.mivarex.market.mine.GameManageActivity
import com.mivarex.market.mine.GameUpdateRecordActivity
import com.mivarex.market.mine.WinningRecordActivity
import com.mivarex.market.mine.coupon.MyCouponActivity
import com.mivarex.market.mine.coupon.UseCouponToGameActivity
import com.mivarex.market.mine.gift.AppMineGiftActivity
import com.mivarex.market.mine.message.MessageCenterActivity
import com.mivarex.market.search.SearchGameActivity
import com.mivarex.market.welfare.campaign.CampaignBulletinActivity
import com.mivarex.market.welfare.campaign.LotteryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

/**
 * Has no instance state; every entry point sits on the companion object, so callers use
 * CommonStartActivity.startX(...) without creating an instance.
 */
class CommonStartActivity  {
    companion object{
        /**
         * Shared by every Log.i call below, so one log filter shows every navigation request these
         * helpers log.
         */
        val TAG = "BannerCommentIntent"

        /**
         * Starts directly instead of through startIntent, so it has no skipMain choice. Every
         * argument becomes an extra, including empty defaults, so the receiver always finds each
         * key present.
         */
        fun startGameDetail(
            context: Context?,
            pkg: String,
            rc: String,
            type: Int,
            tab: String = "",
            from: String = "market",
            subFrom: String = "home",
            isAutoInstall: Boolean = false,
            lastInterfaceName: String? = "",
            sence : Int = 0,
            sourceSence : Int =0,
            idList: String?= "",
            modelId:Int = 0,
            params: AnalyticsExposureClickEntity?= null,
            adTransferData : AdTransferData? = null,
            appTitle :String="",
            moduleType : Int = 0,
            requestId :String ?= null,
            strategyType:String ?=null,
            strategyId:Int?= 0,
        ){
            Log.i(TAG, "startGameDetail_pkg = ${pkg}")
            // Implicit intent: Android resolves the target from this action string rather than
            // from a class, so some activity must declare the action for the launch to succeed.
            val intent = Intent("com.mivarex.market.action.DETAILS")
            intent.putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, pkg)
            intent.putExtra(CommonIntentConstant.TYPE, type)
            intent.putExtra(CommonIntentConstant.RC, rc)
            intent.putExtra(CommonIntentConstant.LAST_INTERFACE_NAME, lastInterfaceName)
            intent.putExtra(CommonIntentConstant.FROM, from)
            intent.putExtra(CommonIntentConstant.SUBFROM, subFrom)
            intent.putExtra(CommonIntentConstant.TAB, tab)
            intent.putExtra(CommonIntentConstant.AUTOINSTALL, isAutoInstall)
            intent.putExtra(CommonIntentConstant.MODELID, modelId)
            intent.putExtra(CommonIntentConstant.TECENT_ZONE_ID_LIST, idList)
            intent.putExtra(CommonIntentConstant.TECENT_ZONE_SENCE, sence)
            intent.putExtra(CommonIntentConstant.TENCENT_ZONE_SOURCE_SENCE, sourceSence)
            intent.putExtra(CommonIntentConstant.CLICK_PARAMS, params)
            intent.putExtra(CommonIntentConstant.AD_TRANSFER_DATA, adTransferData)
            intent.putExtra(CommonIntentConstant.APP_TITLE,appTitle)
            intent.putExtra(CommonIntentConstant.MODULE_TYPE,moduleType)
            intent.putExtra(CommonIntentConstant.REQUEST_ID,requestId)
            intent.putExtra(CommonIntentConstant.STRATEGY_TYPE,strategyType)
            intent.putExtra(CommonIntentConstant.STRATEGY_ID,strategyId)
            // With a null context nothing is started; the intent is just dropped.
            context?.startActivity(intent)
        }

        /**
         * feedId travels under ACTID and tab under TABLE_NAME, not TAB, so the receiving screen
         * must read those keys.
         */
        fun startAnnouncementDetail(context: Context?, feedId: Int, from: String = "market",
                                    subFrom: String = "home",tab :String = "",
                                    fromScreenAd: Boolean = false,
                                    modelId: Int =0 , isAutoInstall: Boolean? = false,
                                    params: AnalyticsExposureClickEntity? = null,
                                    skipMain: Boolean = true) {
            Log.i(TAG, "startAnnouncementDetail_feedId = ${feedId}")
            val intent = Intent(context, CampaignBulletinActivity::class.java)
            intent.putExtra(CommonIntentConstant.SUBFROM, subFrom)
            intent.putExtra(CommonIntentConstant.FROM, from)
            intent.putExtra(CommonIntentConstant.ACTID, feedId)
            intent.putExtra(CommonIntentConstant.TABLE_NAME, tab)
            intent.putExtra(CommonIntentConstant.MODELID, modelId)
            intent.putExtra(CommonIntentConstant.IS_FROM_SCREEN_AD, fromScreenAd)
            // isAutoInstall is nullable, so Kotlin cannot bind it to the primitive Boolean
            // overload; a null argument is stored as a null extra rather than as false.
            intent.putExtra(CommonIntentConstant.AUTOINSTALL, isAutoInstall)
            intent.putExtra(CommonIntentConstant.CLICK_PARAMS, params)
            // startIntent takes a non-null Context, so a null context skips the launch entirely.
            context?.let { startIntent(it, intent, skipMain) }
        }

        /**
         * drawUrl is sent under URL and feedId under ACTID, the same key the announcement screen
         * uses for its feed id.
         */
        fun startLottery(context: Context?, drawUrl: String, feedId: Int,from:String ="market",subFrom:String ="home",hasTitleBar: Boolean = true, title :String = "",
                         fromScreenAd: Boolean = false, isTwoActivityTemplate: Boolean =false, skipMain: Boolean = true) {
            Log.i(TAG, "startLottery_drawUrl = ${drawUrl} -- feedId = ${feedId}")
            val intent = Intent(context, LotteryActivity::class.java)
            intent.putExtra(CommonIntentConstant.URL, drawUrl)
            intent.putExtra(CommonIntentConstant.ACTID, feedId)
            intent.putExtra(CommonIntentConstant.SUBFROM, subFrom)
            intent.putExtra(CommonIntentConstant.FROM,from)
            intent.putExtra(CommonIntentConstant.HAS_TITLEBAR, hasTitleBar)
            intent.putExtra(CommonIntentConstant.TITLE, title)
            intent.putExtra(CommonIntentConstant.IS_TWO_ACTIVITY_TEMPLATE, isTwoActivityTemplate)
            intent.putExtra(CommonIntentConstant.IS_FROM_SCREEN_AD, fromScreenAd)
            context?.let { startIntent(it, intent, skipMain) }
        }

        /**
         * Both rankId and rankType are required, and title is sent as given, without defaults.
         */
        fun startFloorPage(context: Context?, floorPageType: Int, title: String,rankId: Int,rankType:Int, from: String = "market", subFrom: String = "home",tableName :String = "",modelId: Int = 0, skipMain: Boolean = true) {
            Log.i(TAG, "startFloorPage:::floorPageType = $floorPageType")
            val intent = Intent(context, FloorPageActivity::class.java)
            intent.putExtra(CommonIntentConstant.FLOORPAGETYPE, floorPageType)
            intent.putExtra(CommonIntentConstant.TITLE, title)
            intent.putExtra(CommonIntentConstant.RANKID, rankId)
            intent.putExtra(CommonIntentConstant.SUBFROM,subFrom)
            intent.putExtra(CommonIntentConstant.RANKTYPE, rankType)
            intent.putExtra(CommonIntentConstant.MODELID, modelId)
            intent.putExtra(CommonIntentConstant.FROM,from)
            intent.putExtra(CommonIntentConstant.TABLE_NAME, tableName)
            context?.let { startIntent(it, intent, skipMain) }
        }

        /**
         * Sends only rankId as the list's identity, plus the shared from/subFrom/table/title
         * extras.
         */
        fun startThematic(context: Context?, rankId: Int, from: String = "market", subFrom: String = "home",tableName: String ="",title:String = "", skipMain: Boolean = true){
            Log.i(TAG, "startFloorPage:::rankId = $rankId")
            val intent = Intent(context, ThematicListActivity::class.java)
            intent.putExtra(CommonIntentConstant.RANKID, rankId)
            intent.putExtra(CommonIntentConstant.SUBFROM,subFrom)
            intent.putExtra(CommonIntentConstant.FROM, from)
            intent.putExtra(CommonIntentConstant.TABLE_NAME, tableName)
            intent.putExtra(CommonIntentConstant.TITLE, title)
            context?.let { startIntent(it, intent, skipMain) }
        }

        /**
         * Only the deep-link path branches on install state and ad origin instead of always
         * starting one fixed activity.
         */
        fun startDeepLink(context: Context?, deepLink: String, deepLinkPkgName: String, fromAD: Boolean = false, params: AnalyticsExposureClickEntity?= null) {
            Log.i(TAG, "startDeepLink:::deepLink = ${deepLink} -- deepLinkPkgName = ${deepLinkPkgName}")
            // Install state is read once, before the coroutine block, and the captured result
            // drives every branch below.
            val isInstalled = isAppInstalled(deepLinkPkgName)
            // The branching runs inside a block handed to launchSilent with Dispatchers.Main.
            launchSilent (Dispatchers.Main) {
                if (isInstalled) {
                    // An empty deepLinkPkgName skips this step even for ad launches, and a link
                    // into this same package opens no main screen here.
                    if (fromAD&& deepLinkPkgName.isNotEmpty()) {
                        //开屏广告跳转到其他应用的深链时,先打开主页
                        if (context?.packageName != deepLinkPkgName) {
                            startMain(context)
                        }
                    }

                    // The 10 ms delay in this inner block places the link launch after any
                    // startMain call issued just above.
                    launchSilent() {
                        delay(10)
                        // This overload of isAppInstalled yields a nullable Intent for the trimmed
                        // link; when it is null, apply is skipped and nothing is started.
                        val linkIntent = isAppInstalled(context, deepLink.trim())
                        linkIntent?.apply {
                            // Example: a non-ad link into this app while it is in the foreground
                            // gets both skipScreenAd and skipMain set to true, while an ad link in
                            // the same state gets only skipScreenAd.
                            if (context?.packageName == deepLinkPkgName && CoreCenter.isAppForeground()) {
                                putExtra("skipScreenAd", true)
                                if (!fromAD) {
                                    putExtra("skipMain", true)
                                }
                            }
                            // Click params are attached only when the link targets this app's own
                            // package, so other apps never receive them.
                            if (context?.packageName == deepLinkPkgName) {
                                putExtra(CommonIntentConstant.CLICK_PARAMS, params)
                            }
                            // NEW_TASK is required by Android when starting an activity from a
                            // Context that is not an Activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context?.startActivity(this)
                        }
                    }
                } else {
                    // For an ad whose target app is missing, the user only lands on the main
                    // screen; no detail page is opened.
                    if (fromAD) {
                        startMain(context)
                    }else {
                        Log.i(TAG, "app uninstall join app detail page -- packageName = ${deepLinkPkgName}")
                        val deepLinkAppDetail =
                            "detail.market://com.mivarex.market?p=" + deepLinkPkgName + "&autoinstall=false&subFrom=deeplink"
                        // The recursive call passes fromAD=false and keeps params, so the detail
                        // page receives the click params when "com.mivarex.market" equals this
                        // app's packageName.
                        startDeepLink(context, deepLinkAppDetail, "com.mivarex.market", false, params)
                    }
                }
            }
        }

        /**
         * feedId is sent under COLLECTION_ID; moduleId defaults to -1 when the caller gives none.
         * This helper starts directly, with no skipMain option.
         */
        fun startCollection(context: Context?, title: String, feedId: Int,tableName: String,moduleId: Int =-1) {
            Log.i(TAG, "startCollection:::feedId = ${feedId} -- title = ${title}")
            val intent = Intent(context, CollectionActivity::class.java)
            intent.putExtra(CommonIntentConstant.TITLE, title)
            intent.putExtra(CommonIntentConstant.COLLECTION_ID, feedId)
            intent.putExtra(CommonIntentConstant.TABLE_NAME, tableName)
            intent.putExtra(CommonIntentConstant.MODULE_ID,moduleId)
            context?.startActivity(intent)
        }

        /**
         * Uses the literal keys "title" and "resourceId" rather than constants, so the classify
         * screen must read exactly these strings.
         */
        fun startClassifyPage(context: Context?, resourceId: Int, title: String, skipMain: Boolean = true) {
            Log.i(TAG, "startClassifyPage:::resourceId = $resourceId, title=$title")
            val intent = Intent(context, ClassifyPageActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("resourceId",resourceId)
            context?.let { startIntent(it, intent, skipMain) }
        }

        /**
         * The title goes under the literal key "title", while params use the shared CLICK_PARAMS
         * constant.
         */
        fun startTencentGift(context: Context?, title: String,params:AnalyticsExposureClickEntity? = null) {
            Log.i(TAG, "startTencentGift::: title=$title")
            val intent = Intent(context, TencentGiftActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra(CommonIntentConstant.CLICK_PARAMS, params)
            context?.startActivity(intent)
        }

        /**
         * Every routing field gets a default, so a bare call opens the main screen with an empty
         * tab, positionId "0" and sub-tab 0.
         */
        fun startMain(context: Context?, tab: String ="", from: String = "market", subFrom:String ="home", positionId: String = "0", subTabPosition: Int = 0) {
            Log.i(TAG, "startMain:::tab = $tab")
            val intent = Intent(context, AppMainActivity::class.java)
            intent.putExtra(CommonIntentConstant.TAB, tab)
            intent.putExtra(CommonIntentConstant.SUBFROM, subFrom)
            intent.putExtra(CommonIntentConstant.FROM,from)
            intent.putExtra(CommonIntentConstant.POSITIONID, positionId)
            intent.putExtra(CommonIntentConstant.SUB_TAB_POSITION,subTabPosition)
            context?.startActivity(intent)
        }

        /**
         * resourceId travels under COLLECTION_ID, the same key startCollection uses for its
         * feedId.
         */
        fun startParentChildClassifyActivities(context: Context?, title: String, resourceId: Int, skipMain: Boolean = true) {
            Log.i(TAG, "startParentChildClassifyActivities:: title=$title resourceId=$resourceId")
            val intent = Intent(context, ParentChildClassifyActivity::class.java)
            intent.putExtra(CommonIntentConstant.TITLE, title)
            intent.putExtra(CommonIntentConstant.COLLECTION_ID, resourceId)
            context?.let { startIntent(it, intent, skipMain) }
        }

        /**
         * Sends only title and url and, unlike most helpers, logs nothing.
         */
        fun startPrivacyProtocol(context: Context?, title: String, url: String, skipMain: Boolean = true) {
            val intent = Intent(context, PrivacyProtocolActivity::class.java)
            intent.putExtra(CommonIntentConstant.TITLE,title)
            intent.putExtra(CommonIntentConstant.URL, url)
            context?.let { startIntent(it, intent, skipMain) }
        }

        /**
         * fromDeepLink is stored under AUTO_SEARCH, so a deep-link caller passes true while other
         * callers keep the default false.
         */
        fun startSearchGame(context: Context?, searchWord: String, fromDeepLink: Boolean = false) {
            val intent = Intent(context, SearchGameActivity::class.java)
            intent.putExtra(CommonIntentConstant.HOTDATA, searchWord)
            intent.putExtra(CommonIntentConstant.AUTO_SEARCH, fromDeepLink)
            context?.startActivity(intent)
        }

        /**
         * Carries only the title; whether the main screen is stacked underneath depends on
         * skipMain.
         */
        fun startGameManage(context: Context?, title: String, skipMain: Boolean = true) {
            val intent = Intent(context, GameManageActivity::class.java)
            intent.putExtra(CommonIntentConstant.TITLE, title)
            context?.let { startIntent(it, intent, skipMain) }
        }

        /**
         * fromAutoUpdate is nullable, so it is stored through the object overload under
         * "from_auto_update_job", next to the literal "jumpTo" key.
         */
        fun startGameUpdateRecord(context: Context?, jumpTo: Int, fromAutoUpdate :Boolean? = false) {
            val intent = Intent(context, GameUpdateRecordActivity::class.java)
            intent.putExtra("jumpTo",jumpTo)
            intent.putExtra("from_auto_update_job",fromAutoUpdate)
            context?.startActivity(intent)
        }

        /**
         * pkg and open go under the literal keys "pkgname" and "open".
         */
        fun startWelfare(context: Context?, pkg: String, open: String, skipMain: Boolean = true) {
            val intent = Intent(context, WelfareActivity::class.java)
            intent.putExtra("pkgname",pkg)
            intent.putExtra("open",open)
            context?.let { startIntent(it, intent, skipMain) }
        }

        /**
         * Carries no extras; the only thing a caller can change is skipMain.
         */
        fun startWinningRecord(context: Context?, skipMain: Boolean = true) {
            val intent = Intent(context, WinningRecordActivity::class.java)
            context?.let { startIntent(it, intent, skipMain) }
        }

        fun startConsumptionRecord(context: Context?, skipMain: Boolean = true) {
            val intent = Intent(context, ConsumptionRecordActivity::class.java)
            context?.let { startIntent(it, intent, skipMain) }
        }

        /**
         * isTencentGift is sent under the literal key "isTencentGift", with false by default.
         */
        fun startMyGift(context: Context?, isTencentGift: Boolean = false, skipMain: Boolean = true) {
            val intent = Intent(context, AppMineGiftActivity::class.java)
            intent.putExtra("isTencentGift",isTencentGift)
            context?.let { startIntent(it, intent, skipMain) }
        }

        fun startMyCoupon(context: Context?, skipMain: Boolean = true) {
            val intent = Intent(context, MyCouponActivity::class.java)
            context?.let { startIntent(it, intent, skipMain) }
        }

        /**
         * couponId and subFrom use literal keys here, not CommonIntentConstant.SUBFROM, so the
         * coupon screen reads "subFrom" directly.
         */
        fun startUseCoupon(context: Context?, couponId : Int, subFrom: String ="home", skipMain: Boolean = true) {
            val intent = Intent(context, UseCouponToGameActivity::class.java)
            intent.putExtra("couponId",couponId)
            intent.putExtra("subFrom",subFrom)
            context?.let { startIntent(it, intent, skipMain) }
        }

        /**
         * tab is required and is sent under the literal key "tab"; the launch always goes through
         * startActivity, without skipMain.
         */
        fun startMessageCenter(context: Context?, tab: String ) {
            val intent = Intent(context, MessageCenterActivity::class.java)
            intent.putExtra("tab", tab)
            context?.startActivity(intent)
        }

        /**
         * With skipMain true, only the target starts on the current stack. With false,
         * startActivities launches two intents in order: makeRestartActivityTask builds a
         * main-activity intent flagged to clear and restart its task, and the target goes on top
         * of it. Example: skipMain=false for the lottery screen leaves AppMainActivity as the task
         * root beneath it, so Back lands on main. The main class is named by a string, so it must
         * stay equal to AppMainActivity's fully qualified name.
         */
        fun startIntent(context: Context, intent: Intent, skipMain: Boolean = true) {
            if (skipMain) {
                context.startActivity(intent)
            } else {
                context.startActivities(arrayOf(
                    Intent.makeRestartActivityTask(ComponentName(context, "com.mivarex.market.AppMainActivity")),
                    intent
                ))
            }
        }
    }
}
