/*
 * Turns taps in the market's list and banner UI into actions. downloadGame reduces several item
 * types to one set of app fields, then either queues a download Task or switches to
 * changeSubscribe; onToDetail and bannerJump build navigation to detail, lottery, floor,
 * collection or deep-link screens; the other methods handle more-links, gift codes and category
 * pages. Most paths end by reporting the click through VerticalAnalytics with the caller's params
 * and posIndex. The only mutable state is the one-second download debounce timestamp. The activity
 * and up to three image views given to the constructor feed the fly-in animation that is posted
 * over EventBus after a download starts.
 */
package com.mivarex.market.adapter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.ClipboardManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.airbnb.lottie.LottieAnimationView
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.isSupportFunction
import com.mivarex.market.AgentApp
import com.mivarex.market.CommonStartActivity
import com.mivarex.market.R
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.data.AdTransferData
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.AppInfo
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.CampaignDetailData
import com.mivarex.market.core.data.Categories
import com.mivarex.market.core.data.ChildCategoryList
import com.mivarex.market.core.data.Game
import com.mivarex.market.core.data.Gifts
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.MySubscribe
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.SingleTitle
import com.mivarex.market.core.data.TencentGifts
import com.mivarex.market.core.data.WinningRecord
import com.mivarex.market.core.event.Animation
import com.mivarex.market.core.event.AnimationControlEvent
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getClickTypeByText
import com.mivarex.market.core.util.EVENT_ID_CLICK
import com.mivarex.market.core.util.EVENT_ID_GIFT_COUPON_CLICK
import com.mivarex.market.home.ParentChildClassifyPageActivity
import com.mivarex.market.util.AlertDialogUtils
import com.mivarex.market.util.SystemAppInstallHelper
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

/**
 * Callers invoke these methods from their own click handlers. downloadGame posts its fly-in
 * animation only when both activity and urlImg are non-null; urlImg2 and urlImg3 are optional
 * alternates that are picked by posIndex 1 and 2.
 */
class OnClickAdapter(
    private var activity: Activity? = null,
    private var urlImg: View? = null,
    private var urlImg2: View? = null,
    private var urlImg3: View? = null
) {

    val TAG = "OnClickAdapter"

    /**
     * Time in milliseconds of the last download tap that was accepted. Every downloadGame call on
     * this instance shares it, and it changes only when a tap passes the one-second check.
     */
    private var mLastOperateTime: Long = 0

    fun downloadGame(view: View, item: Any, subFrom: String, params: AnalyticsExposureClickEntity?,posIndex:Int=-1) {
        val curTime = System.currentTimeMillis()
        // Debounce example: a tap at 5000 ms is accepted and stored, a tap at 5600 ms is dropped
        // because 600 is less than 1000, and a tap at 6100 ms is accepted. Dropped taps do not
        // move the timestamp, so repeated fast taps cannot keep pushing the window forward.
        if (curTime - mLastOperateTime < 1000) {
            Log.i(TAG, "operate too frequently, ignore")
            return
        }

        mLastOperateTime = curTime
        // Every branch of the when below assigns these locals, so the code after it can read them
        // as definitely assigned whatever type item has.
        val status: Int
        val appStatus: APPStatus?
        val appName: String?
        val appIcon: String?
        val appType: Int
        val title: String?
        val apkHash: String?
        val versionCode: String?
        val size: String?
        val downloadURL: String?
        val pkgname: String?
        val subscribe: Boolean
        val superType:Int?
        val dspAd: Int
        val releaseType: Int
        when (item) {
            is Banners -> {
                // Banners keep their app data in appInfo. This branch alone also reads superType,
                // from the banner itself rather than from appInfo.
                status = item.appInfo.status
                appStatus = item.appInfo.appStatus
                pkgname = item.appInfo.pkgname
                appName = item.appInfo.appName
                appIcon = item.appInfo.appIcon
                appType = item.appInfo.appType
                title = item.appInfo.title
                downloadURL = item.appInfo.downloadURL
                apkHash = item.appInfo.apkHash
                versionCode = item.appInfo.versionCode.toString()
                size = item.appInfo.size
                subscribe = item.appInfo.isSubscribe
                superType= item.superType
                releaseType = item.appInfo.releaseType
                // dspAd is 1 only when the item is an ad and its adSource equals this fixed
                // string. Later it swaps subFrom for that string as the Task source.
                dspAd = if (item.appInfo.isAd == 1 && item.appInfo.adSource == "baidu_dsp") {
                    1
                } else {
                    0
                }
            }
            is Promotion -> {
                status = item.Status
                appStatus = item.appStatus
                pkgname = item.pkgName
                appName = item.appName
                appIcon = item.appIcon
                appType = item.appType
                title = item.brief
                // Promotion's downloadUrl may be null, and it falls back to an empty string here.
                downloadURL = item.downloadUrl ?: ""
                apkHash = item.apkHash
                versionCode = item.versionCode.toString()
                size = item.size
                subscribe = item.isSubscribe
                releaseType = item.releaseType
                dspAd = if (item.isAd == 1 && item.adSource == "baidu_dsp") {
                    1
                } else {
                    0
                }

            }
            is CampaignDetailData -> {
                val campaignDetail = item.campaignDetail
                // A campaign with no detail gets the same defaults as an unknown item. Status -1
                // and releaseType 0 make the check below true, so a Task with an empty package
                // name is still built and handed to the download manager.
                if (campaignDetail == null) {
                    status = -1
                    appStatus = null
                    pkgname = ""
                    appName = ""
                    appIcon = ""
                    appType = 0
                    title = ""
                    downloadURL = ""
                    apkHash = ""
                    versionCode = ""
                    size = ""
                    subscribe = false
                    releaseType = 0
                    dspAd = 0
                } else {
                    status = campaignDetail.Status
                    // The app status comes from the outer CampaignDetailData, while every other
                    // field comes from campaignDetail.
                    appStatus = item.appStatus
                    pkgname = campaignDetail.pkgName
                    appName = campaignDetail.appName
                    appIcon = campaignDetail.AppIcon
                    appType = campaignDetail.appType
                    title = campaignDetail.ActTitle
                    downloadURL = campaignDetail.DownloadURL
                    apkHash = campaignDetail.apkHash
                    versionCode = campaignDetail.versionCode.toString()
                    size = campaignDetail.Size
                    subscribe = campaignDetail.isSubscribe
                    releaseType = campaignDetail.releaseType
                    dspAd = if (campaignDetail.isAd == 1 && campaignDetail.adSource == "baidu_dsp") {
                        1
                    } else {
                        0
                    }
                }
            }
            is MySubscribe -> {
                status = item.Status
                appStatus = item.getAppStatus()
                pkgname = item.pkgName
                appName = item.appName
                appIcon = item.AppIcon
                appType = item.appType
                title = item.Title
                downloadURL = item.DownloadURL
                apkHash = item.ApkHash
                // MySubscribe already holds versionCode as a string, so unlike the other branches
                // it is not converted.
                versionCode = item.versionCode
                size = item.Size
                subscribe = item.isSubscribe()
                releaseType = item.releaseType
                dspAd = if (item.isAd == 1 && item.adSource == "baidu_dsp") {
                    1
                } else {
                    0
                }
            }
            is Game -> {
                status = item.Status
                appStatus = item.getAppStatus()
                pkgname = item.pkgName
                appName = item.appName
                appIcon = item.AppIcon
                appType = item.appType
                title = item.Title
                downloadURL = item.DownloadURL
                apkHash = item.apkHash
                versionCode = item.versionCode.toString()
                size = item.Size
                subscribe = item.isSubscribe()
                releaseType = item.releaseType
                dspAd = if (item.isAd == 1 && item.adSource == "baidu_dsp") {
                    1
                } else {
                    0
                }
            }
            is AppInfo-> {
                status = item.status
                appStatus = item.appStatus
                pkgname = item.pkgname
                appName = item.appName
                appIcon = item.appIcon
                appType = item.appType
                title = item.title
                downloadURL = item.downloadURL
                apkHash = item.apkHash
                versionCode = item.versionCode.toString()
                size = item.size
                subscribe = item.isSubscribe
                releaseType = item.releaseType
                dspAd = if (item.isAd == 1 && item.adSource == "baidu_dsp") {
                    1
                } else {
                    0
                }
            }
            else -> {
                status = -1
                appStatus = null
                pkgname = ""
                appName = ""
                appIcon = ""
                appType = 0
                title = ""
                downloadURL = ""
                apkHash = ""
                versionCode = ""
                size = ""
                subscribe = false
                releaseType = 0
                dspAd = 0
            }
        }
        Log.i(TAG, "status = $status")
        // Status 3 always goes to the subscription path. Otherwise the download path is taken
        // unless all of these hold together: it is a releaseType 1 item, it is not subscribed, and
        // its status is an unsubscribed APPStatus.Subscribe. Example: status 0, releaseType 1,
        // subscribe false and Subscribe(isSubscribe=false) fail every clause, so changeSubscribe
        // runs with isSubscribe false and starts a subscription.
        if (status != 3 && (releaseType != 1 || subscribe || appStatus !is APPStatus.Subscribe || (appStatus as APPStatus.Subscribe).isSubscribe)) {
            val serFrom = if (dspAd==1) "baidu_dsp" else subFrom
            // The positional -1, 0 and empty string fill the Task constructor slots between
            // downloadURL and the source. The description falls back to empty when title is null.
            val task = Task(
                pkgname,
                appName,
                appIcon,
                downloadURL,
                -1,
                0,
                "",
                serFrom,
                apkHash,
                versionCode,
                size,
                appDesc = title ?: "",
                applicationType = appType
            )
                .inspectAttribute()

            // The download manager is asked separately whether the package needs an upgrade, so an
            // item whose own status is not NeedUpdate can still be started as an update.
            val needUpgrade = Injection.provideCoreDownloadManager(view.context).needUpgrade(pkgname ?: "")
            // startupType becomes 4 when either the item status or the manager reports an update
            // is needed; in every other case it is 1.
            if (appStatus is APPStatus.NeedUpdate || needUpgrade) {
                task.startupType = 4
            } else {
                task.startupType = 1
            }

            // The original item, params and posIndex travel with the task, so the download manager
            // receives the same analytics context as the click event below.
            AgentApp.coreDownloadManager.autoHandleDownload(task, item, params,posIndex)
            // The animation runs only for items whose status is APPStatus.None. The is-check also
            // smart-casts appStatus, which lets the next lines read its pkgName directly.
            if (activity != null && urlImg != null && appStatus is APPStatus.None) {
                val rootView = activity?.window?.decorView?.findViewById<CoordinatorLayout>(R.id.rootView)
                // animationView and startPosView look up the same id, once as a plain View and
                // once as a LottieAnimationView. The event posts are skipped when the typed lookup
                // or rootView is null.
                val animationView = activity?.window?.decorView?.findViewById<View>(R.id.animation_view)
                val startPosView = activity?.window?.decorView?.findViewById<LottieAnimationView>(R.id.animation_view)
                val pkg = appStatus.pkgName ?: ""
                if (!isAppInstalled(pkg)) {
                    // Fly view choice: posIndex 1 uses urlImg2 and posIndex 2 uses urlImg3 when
                    // that view exists. Any other index, or a missing alternate, keeps urlImg.
                    var flyView = if (posIndex==1 && urlImg2!=null)  urlImg2 else urlImg
                    flyView = if (posIndex==2 && urlImg3!=null)  urlImg3 else flyView
                    // The two branches differ only in the first Animation argument: false when a
                    // network hint is needed for this task, true otherwise.
                    if (DialogUtils.needShowNetworkHint(task)) {
                        if (startPosView != null && rootView != null) {
                            // postSticky keeps the latest AnimationControlEvent in EventBus, so a
                            // subscriber that registers after this call still receives it.
                            EventBus.getDefault().postSticky(
                                AnimationControlEvent(
                                    Animation(
                                        false, flyView, animationView, view.context, rootView, startPosView
                                    )
                                )
                            )
                        }
                    } else {
                        if (startPosView != null && rootView != null) {
                            EventBus.getDefault().postSticky(
                                AnimationControlEvent(
                                    Animation(
                                        true, flyView, animationView, view.context, rootView, startPosView
                                    )
                                )
                            )
                        }
                    }
                }
            }
            // The click is reported only on the download path. The subscription path reports
            // through changeSubscribe instead.
            VerticalAnalytics.onExposureOrClickEvent(
                EVENT_ID_CLICK,
                params,
                item,
                posIndex,
                getClickTypeByText(view)
            )
        } else {
            Log.i(TAG, "change subscribe status[$appName]")
            // subFrom is passed as changeSubscribe's tag, so an existing subscription is cancelled
            // only when the caller's subFrom is exactly "subscribe".
            changeSubscribe(view, pkgname ?: "", subscribe, subFrom, item, params,posIndex)
        }
    }

    /**
     * Collects the package, titles, search context, ad data and strategy fields from Promotion,
     * Game or MySubscribe, then opens the details screen through an implicit intent. Any other
     * item type leaves pkg empty and does nothing.
     */
    fun onToDetail(item: Any, params: AnalyticsExposureClickEntity?,posIndex:Int=-1) {
        val appType: Int
        val pkg: String
        val title: String?
        val adTransferData: AdTransferData?
        val rc: String?
        var interfaceName = ""
        val searchSessionId: String
        val searchKeyWords: String
        val searchKwType: String
        val strategyType: String?
        val strategyId: Int?
        val requestId: String?
        when (item) {
            is Promotion -> {
                // Promotion always sends type 0, and it is the only branch that supplies a request
                // id, taken from xTraceId.
                pkg = item.pkgName
                appType = 0
                searchKeyWords = ""
                searchSessionId = ""
                interfaceName = item.interfaceName ?: ""
                searchKwType = ""
                title = item.brief ?: ""
                rc = item.rc
                adTransferData = AdTransferData(
                    item.isAd,
                    item.adSource,
                    item.adSlotId,
                    item.bidType,
                    item.price,
                    item.downloadedTracker,
                    item.downloadSrc,
                    item.downloadUrl
                )
                requestId=item.xTraceId
                strategyType=item.strategyType
                strategyId=item.strategyId
            }
            is Game -> {
                // Game is the only type that carries search keyword, keyword type and session id.
                // Null values become empty strings so the extras are never null.
                pkg = item.pkgName
                appType = item.appType
                title= item.Title
                rc = item.rc
                interfaceName = item.interfaceName ?: ""
                searchKeyWords = item.searchKeyword ?: ""
                searchKwType = item.searchKwType ?: ""
                searchSessionId = item.searchSessionId ?: ""
                adTransferData = AdTransferData(
                    item.isAd,
                    item.adSource,
                    item.adSlotId,
                    item.bidType,
                    item.price,
                    item.downloadedTracker,
                    item.downloadSource,
                    item.DownloadURL
                )
                requestId=null
                strategyType=item.strategyType
                strategyId=item.strategyId
            }
            is MySubscribe -> {
                // Subscriptions send no ad transfer data, no rc and strategy id 0.
                pkg = item.pkgName
                appType = 0
                searchKeyWords = ""
                searchKwType = ""
                searchSessionId = ""
                title= item.Title
                rc = ""
                adTransferData = null
                requestId=null
                strategyType=null
                strategyId=0
            }
            else -> {
                searchKeyWords = ""
                searchKwType = ""
                searchSessionId = ""
                pkg = ""
                appType = 0
                title=""
                rc = ""
                adTransferData = null
                requestId=null
                strategyType=null
                strategyId=0
            }
        }
        Log.i(TAG, "pkg = $pkg")
        // An empty package name returns here, before both the navigation and the click report, so
        // unknown item types are silently ignored.
        if (TextUtils.isEmpty(pkg)) {
            return
        }

        // The details screen is reached by action string, not by explicit class, and is started
        // through ActivityUtils after every extra is set.
        val intent = Intent("com.mivarex.market.action.DETAILS")
        intent.putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, pkg)
        intent.putExtra(CommonIntentConstant.FROM, "market")
        intent.putExtra(CommonIntentConstant.TYPE, appType)
        intent.putExtra(CommonIntentConstant.RC, rc)
        intent.putExtra(CommonIntentConstant.MODELID, 0)
        intent.putExtra(CommonIntentConstant.LAST_INTERFACE_NAME, interfaceName)
        intent.putExtra(CommonIntentConstant.CLICK_PARAMS, params)
        intent.putExtra(CommonIntentConstant.AD_TRANSFER_DATA, adTransferData)
        intent.putExtra(CommonIntentConstant.SEARCH_KEYWORDS, searchKeyWords)
        intent.putExtra(CommonIntentConstant.SEARCH_KW_TYPE, searchKwType)
        intent.putExtra(CommonIntentConstant.SEARCH_SESSION_ID, searchSessionId)
        intent.putExtra(CommonIntentConstant.APP_TITLE,title)
        intent.putExtra(CommonIntentConstant.REQUEST_ID,requestId)
        intent.putExtra(CommonIntentConstant.STRATEGY_TYPE,strategyType)
        intent.putExtra(CommonIntentConstant.STRATEGY_ID,strategyId)
        ActivityUtils.startActivity(intent)
        // The click is reported only after startActivity has been called, with the fixed click
        // type "item".
        VerticalAnalytics.onExposureOrClickEvent(
            EVENT_ID_CLICK,
            params,
            item,
            posIndex,
            "item"
        )
    }

    /**
     * Only model types 19 and 23 respond, by opening a collection from the Home's name and
     * thematicId. A click report is recorded only in that case.
     */
    fun modelBgJump(tabName: String, view: View, home: Home, params: AnalyticsExposureClickEntity?) {
        when (home.modelType) {
            19, 23 -> {
                CommonStartActivity.startCollection(view.context, home.name, home.thematicId, tabName)
                VerticalAnalytics.onExposureOrClickEvent(
                    EVENT_ID_CLICK,
                    params, home,-1,
                    "item"
                )
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Routes a banner tap by jumpType. The fields read below are shared among the branches, and
     * the brief is the banner's name or its description depending on useName.
     */
    fun bannerJump(
        tabName: String,
        view: View,
        banner: Banners,
        useName: Boolean,
        params: AnalyticsExposureClickEntity?,posIndex:Int=-1
    ) {
        val pkgname = banner.appInfo.pkgname
        val rc = banner.appInfo.rc
        val interfaceName = banner.appInfo.interfaceName
        val jumpType = banner.jumpType
        val adId = banner.feedId
        val rankType = banner.rankType
        val adName = banner.drawUrl
        val floorPageType = banner.floorPageType
        val deepLink = banner.deepLink
        val themeId = banner.superModuleId
        val brief = if (useName) {
            banner.name
        } else {
            banner.description
        }
        val packageName = banner.deepLinkPkgName
        val superType= banner.superType
        // Ad transfer data is built once, before the when, and is used only by the game-detail
        // jumps, jumpType 3 and 11 to 13.
        val adTransferData = AdTransferData(
            banner.appInfo.isAd,
            banner.appInfo.adSource,
            banner.appInfo.adSlotId,
            banner.appInfo.bidType,
            banner.appInfo.price,
            banner.appInfo.downloadedTracker,
            banner.appInfo.downloadSource,
            banner.appInfo.downloadURL
        )
        val requestId=banner.xTraceId
        val strategyType=banner.appInfo.strategyType
        val strategyId=banner.appInfo.strategyId


        Log.i(TAG, "jumpType = $jumpType")
        // jumpType mapping: 1 announcement, 2, 7 and 8 lottery, 3 game detail, 4 floor page, 5
        // deep link, 6 collection, 9 raw intent from deepLink, 10 lottery without a title bar, 11
        // to 13 game detail with extra ids. Any other value shows a server error toast.
        when (jumpType) {
            1 -> {
                CommonStartActivity.startAnnouncementDetail(view.context, adId, tab = tabName, modelId = themeId)
            }
            2 -> {
                CommonStartActivity.startLottery(view.context, deepLink, adId)
            }
            3 -> {
                CommonStartActivity.startGameDetail(
                    view.context,
                    pkgname,
                    rc,
                    banner.appInfo.appType,
                    lastInterfaceName = interfaceName,
                    modelId = themeId,
                    params = params,
                    adTransferData = adTransferData,
                    appTitle = banner.appInfo.title?:"",
                    requestId = requestId,
                    strategyType = strategyType,
                    strategyId = strategyId
                )
            }
            4 -> {
                CommonStartActivity.startFloorPage(
                    view.context,
                    floorPageType,
                    brief,
                    adId,
                    rankType,
                    tableName = tabName,
                    modelId = themeId
                )
            }
            5 -> {
                // The install prompt appears only for the "com.mivarex.bsamagent" package when
                // it is missing. The deep link is opened only after the install reports success.
                if ("com.mivarex.bsamagent" == packageName && !isAppInstalled(packageName)) {
                    AlertDialogUtils.showDialogInSetting(
                        view.context, true, view.context.getString(R.string.uninstall_app_free_install),
                        view.context.getString(R.string.app_install), 1
                    ) {
                        SystemAppInstallHelper.installCleanMaster(
                            view.context,
                            packageName,
                            SystemAppInstallHelper.getInstallObserver { success, _ ->
                                if (success) {
                                    CommonStartActivity.startDeepLink(view.context, deepLink, packageName, params = params)
                                }
                            }
                        )
                    }
                } else {
                    // This branch also runs for every other package name, whether or not that
                    // package is installed.
                    CommonStartActivity.startDeepLink(view.context, deepLink, packageName, params = params)
                }

            }
            6 -> {
                CommonStartActivity.startCollection(view.context, brief, adId, tabName, themeId)
            }
            7 -> {
                CommonStartActivity.startLottery(view.context, deepLink, adId)
            }
            8 -> {
                CommonStartActivity.startLottery(view.context, deepLink, adId)
            }
            9 -> {
                // Unlike jumpType 5, any missing package here triggers the install prompt. The
                // intent is started only if the install observer reports success.
                if (!isAppInstalled(packageName)) {
                    AlertDialogUtils.showDialogInSetting(
                        view.context,
                        true,
                        view.context.getString(R.string.uninstall_app_free_install),
                        view.context.getString(R.string.app_install), 1
                    ) {
                        SystemAppInstallHelper.installCleanMaster(
                            view.context,
                            packageName,
                            SystemAppInstallHelper.getInstallObserver { success, _ ->
                                if (success) {
                                    // deepLink is used as the intent action string.
                                    // isSupportFunction is checked first, so a missing handler
                                    // only logs instead of starting.
                                    val intent = Intent(deepLink)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    if (isSupportFunction(view.context, intent)) {
                                        ActivityUtils.startActivity(intent)
                                    } else {
                                        Log.d(TAG, "no available activity")
                                    }
                                }
                            }
                        )
                    }
                } else {
                    // This is the same launch as in the observer above, run right away because the
                    // package is already installed.
                    val intent = Intent(deepLink)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    if (isSupportFunction(view.context, intent)) {
                        ActivityUtils.startActivity(intent)
                    } else {
                        Log.d(TAG, "no available activity")
                    }
                }
            }
            10 -> {
                CommonStartActivity.startLottery(view.context, deepLink, adId, hasTitleBar = false, title = brief)
            }
            11, 12, 13 -> {
                // The two calls differ only in sourceSence: 0 when the banner's superType is 19,
                // and 305 otherwise.
                if (banner.superType==19){
                    CommonStartActivity.startGameDetail(
                        view.context, pkgname, rc, banner.appInfo.appType,
                        subFrom = "tencent_zone", sence = banner.appInfo.tgzSence, sourceSence = 0,
                        idList = banner.appInfo.tgzID, params = params,
                        adTransferData = adTransferData, appTitle = banner.appInfo.title?:"", moduleType = superType,
                        requestId = requestId, strategyType = strategyType, strategyId = strategyId
                    )

                }else{
                    CommonStartActivity.startGameDetail(
                        view.context, pkgname, rc, banner.appInfo.appType,
                        subFrom = "tencent_zone", sence = banner.appInfo.tgzSence, sourceSence = 305,
                        idList = banner.appInfo.tgzID, params = params,
                        adTransferData = adTransferData, appTitle = banner.appInfo.title?:"", moduleType = superType,
                        requestId = requestId, strategyType = strategyType, strategyId = strategyId
                    )
                }
            }

            else -> ToastUtils.showShort(R.string.server_internal_error)
        }

        // The click is reported after every jumpType, including unknown values that only showed
        // the error toast.
        VerticalAnalytics.onExposureOrClickEvent(
            EVENT_ID_CLICK,
            params,
            banner,
            posIndex,
            "item"
        )
    }

    /**
     * Only three outcomes exist: not subscribed starts a subscription; subscribed with tag
     * "subscribe" cancels it; subscribed with any other tag does nothing and records no click.
     */
    fun changeSubscribe(
        view: View,
        pkg: String,
        isSubscribe: Boolean,
        tag: String,
      item: Any,
        params: AnalyticsExposureClickEntity?,posIndex:Int=-1
    ) {
        if (isSubscribe) {
            if (tag == "subscribe") {
                AgentApp.coreDownloadManager.cancelSubscribe(view.context, pkg)
                VerticalAnalytics.onExposureOrClickEvent(
                    EVENT_ID_CLICK,
                    params, item,posIndex,"subscribed"
                )
            }
        } else {
            AgentApp.coreDownloadManager.startSubscribe(view.context, pkg)
            VerticalAnalytics.onExposureOrClickEvent(
                EVENT_ID_CLICK,
                params, item,posIndex,"subscribe"
            )
        }
    }

    /**
     * Handles the "more" link of a Home module: type 7 opens a thematic page, 14 opens a classify
     * page, and every other type opens a floor page. No click is reported here.
     */
    fun onHomeMoreClick(view: View, home: Home, tabName: String) {
        when (home.modelType) {
            7 -> {
                CommonStartActivity.startThematic(view.context, home.resourceId, tableName = tabName)
            }
            14// 分类
            -> {
                CommonStartActivity.startClassifyPage(view.context, home.resourceId, home.name)
            }
            else -> {
                // The floor-page branch casts the first element of home.banners to Banners.
                // Callers must pass a Home whose banners list is non-empty and starts with a
                // Banners.
                CommonStartActivity.startFloorPage(
                    view.context, home.floorPageType, home.name, home.resourceId,
                    (home.banners[0] as Banners).rankType, tableName = tabName, modelId = home.id
                )
            }
        }
    }

    /**
     * This overload reads the rank type from the SingleTitle itself, so it has no need of a
     * banners list. It also adds the gift and parent-child routes.
     */
    fun onHomeMoreClick(
        view: View,
        item: SingleTitle,
        tabName: String,
        params: AnalyticsExposureClickEntity? = null
    ) {
        Log.i(TAG, " -- ${item.name} --- ${item.resourceId} -- ${item.floorPageType}")
        when (item.modelType) {
            7 -> {
                CommonStartActivity.startThematic(view.context, item.resourceId, tableName = tabName)
            }
            14 // 分类
            -> {
                CommonStartActivity.startClassifyPage(view.context, item.resourceId, item.name)
            }
            29 // 腾讯礼包
            -> {
                // Model type 29 is the only branch that reports a click, and it does so before
                // starting the gift screen.
                VerticalAnalytics.onExposureOrClickEvent(
                    EVENT_ID_CLICK,
                    params, item, clickType = "item"
                )
                CommonStartActivity.startTencentGift(view.context, item.name,params)
            }
            // Types 16, 17 and 18 share one parent-child classify screen, keyed by name and
            // resourceId.
            16, 17, 18 -> CommonStartActivity.startParentChildClassifyActivities(
                view.context,
                item.name,
                item.resourceId
            )
            else -> {
                CommonStartActivity.startFloorPage(
                    view.context, item.floorPageType, item.name, item.resourceId,
                    item.rankType, tableName = tabName
                )
            }
        }
    }

    /**
     * Copies a gift code to the system clipboard and shows a toast. A null code only logs.
     */
    fun copyToClipboard(view: View, code: String?, item: Any?,posIndex: Int,block:String) {
        Log.i(TAG, "copyToClipboard")
        // The analytics entity is built here from a fixed "tab_mine" page and the caller's block,
        // not passed in.
        val para=AnalyticsExposureClickEntity("tab_mine",block)
        // The coupon click is reported before the type check, so it is recorded for every call,
        // even when item is neither gift type.
        VerticalAnalytics.onExposureOrClickEvent(EVENT_ID_GIFT_COUPON_CLICK,para,item,posIndex,clickAction = 4)
        if (item is Gifts) {
            code?.let {
                val clipboard = AgentApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = it
                ToastUtils.showShort(R.string.copied)
            } ?: Log.i(TAG, "code is null")
        } else if (item is TencentGifts) {
            // A TencentGifts with more than one key shows a dialog listing all of them. With zero
            // or one key, the supplied code is copied instead.
            if(item.cdkeys.size>1){
                AlertDialogUtils.showReceiveResultDialog(view.context, null, isCopy = true, mData = item.cdkeys)
            }else{
                code?.let {
                    val clipboard = AgentApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.text = it
                    ToastUtils.showShort(R.string.copied)
                } ?: Log.i(TAG, "code is null")
            }
        }
    }

    /**
     * Sets the open flag on the three expandable record types. Items of any other type are left
     * unchanged.
     */
    fun openMore(view: View, item: Any) {
        when (item) {
            is Gifts -> {
                item.setOpen(true)
            }
            is TencentGifts -> {
                item.setOpen(true)
            }
            is WinningRecord -> {
                item.setOpen(true)
            }
        }
    }

    /**
     * Builds its intent through the isAppInstalled overload that returns an Intent or null, then
     * pins the intent to a fixed package.
     */
    private fun openGameDetailPageInMiGameCenter(context: Context, pkgname: String?) {
        if (!TextUtils.isEmpty(pkgname)) {
            val intent = isAppInstalled(context, "migamecenter://details?pkgname=$pkgname")
            if (intent != null) {
                intent.setPackage("com.xiaomi.gamecenter")
                // resolveActivity decides between launching and the no-handler toast. The
                // try/catch still guards the launch if the activity disappears in between.
                if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                } else {
                    ToastUtils.showShort(R.string.no_handle_activity)
                }
            }
        }
    }

    /**
     * Opens the parent-child classify screen on the category as a whole. The title comes from
     * categoryName, and the children travel as a parcelable list.
     */
    fun onToParentChildClassifyList(
        view: View,
        categories: Categories,
        tableName: String,
        collectionId: Int = 0,
        moduleId: Int = 0
    ) {
        val intent = Intent(view.context, ParentChildClassifyPageActivity::class.java)
        intent.putExtra("title", categories.categoryName)
        intent.putExtra(CommonIntentConstant.TABLE_NAME, tableName)
        // putParcelableArrayListExtra requires an ArrayList, so the children are copied into a new
        // java.util.ArrayList before being attached.
        val list = ArrayList<ChildCategoryList>()
        list.addAll(categories.childCategoryList)
        intent.putParcelableArrayListExtra("category", list)
        intent.putExtra(CommonIntentConstant.COLLECTION_ID, collectionId)
        intent.putExtra(CommonIntentConstant.MODULE_ID, moduleId)
       view.context?.startActivity(intent)
    }

    /**
     * This is the same launch as onToParentChildClassifyList, plus a categoryId extra taken from
     * the tapped child.
     */
    fun onToParentChildClassifyListIndex(
        view: View,
        childCategoryList: ChildCategoryList,
        categories: Categories,
        tableName: String,
        collectionId: Int = 0,
        moduleId: Int = 0
    ) {
        val intent = Intent(view.context, ParentChildClassifyPageActivity::class.java)
        intent.putExtra("categoryId", childCategoryList.categoryId)
        intent.putExtra("title", categories.categoryName)
        intent.putExtra(CommonIntentConstant.TABLE_NAME, tableName)
        val list = ArrayList<ChildCategoryList>()
        list.addAll(categories.childCategoryList)
        intent.putParcelableArrayListExtra("category", list)
        intent.putExtra(CommonIntentConstant.COLLECTION_ID, collectionId)
        intent.putExtra(CommonIntentConstant.MODULE_ID, moduleId)
        view.context?.startActivity(intent)
    }
}
