/*
 * Turns detail-page clicks into navigation, download or subscription actions. Gallery, bulletin
 * and banner clicks map a jump type to one CommentIntentUtil start call. downloadGame is throttled
 * by a per-instance timestamp. It then either hands off to changeSubscribe, or builds a Task,
 * marks it as an upgrade or a fresh start, passes it to the core download manager and logs the
 * click. changeSubscribe starts or cancels a subscription through the same manager, and the
 * timestamp is the only state the instance holds.
 */
package com.mivarex.market.detail

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.common.util.isSupportFunction
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.BulletinDeepLink
import com.mivarex.market.core.data.DetailPromotion
import com.mivarex.market.core.data.GameDetailData
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getClickTypeByText
import com.mivarex.market.detail.ui.gallery.BSGalleryActivity
import com.blankj.utilcode.util.ActivityUtils

import java.util.ArrayList

class ClickAdapter {
    private val TAG = "ClickAdapter"

    /**
     * Time in ms of the last accepted downloadGame click. It changes only when a click passes the
     * 1000 ms check, and no other method reads it.
     */
    private var mLastOperateTime: Long = 0

    /**
     * Sends the full URL list under "images" and the tapped URL under "selectedItem"; url is not
     * checked against the list.
     */
    fun goGallery(view: View, url: String, urlList: ArrayList<String>) {
        val intent = Intent(view.context, BSGalleryActivity::class.java)
        intent.putStringArrayListExtra("images", urlList)
        intent.putExtra("selectedItem", url)
        view.context.startActivity(intent)
    }



    /**
     * Routes a bulletin button by its jump type. A null data does nothing, unknown types reach the
     * empty else, and no analytics event is logged here.
     */
    fun bulletinBtnTo(view: View, data: BulletinDeepLink?, params: AnalyticsExposureClickEntity?) {
        data?.apply {
            Log.i(TAG, "jumpType = $jumpType")
            when (jumpType) {
                CommonIntentConstant.TYPE_APP -> {
                    // rc and interface name fall back to empty strings, so the detail start always
                    // gets non-null values.
                    CommentIntentUtil.startGameDetail(view.context, jumpPkgName, rc = data?.rc ?: "", lastInterfaceName = data?.interfaceName ?: "", params = params)
                }
                CommonIntentConstant.TYPE_H5 -> {
                    // Precondition: deepLink is non-null for H5 bulletins. The !! throws
                    // otherwise, and this branch has no catch.
                    val url = deepLink!!
                    CommentIntentUtil.startLottery(url, resourceId)
                }
                CommonIntentConstant.TYPE_DEEP_LINK -> {
                    // Any exception from starting the deep link, including a null link or package
                    // hitting !!, is caught and ignored, so the tap then does nothing.
                    try {
                        CommentIntentUtil.startDeepLink(view.context, deepLink!!, deepLinkPkgName!!)
                    } catch (e: Exception) {
                    }

                }
                CommonIntentConstant.TYPE_BULLETIN -> {
                    CommentIntentUtil.startAnnouncementDetail(
                        view.context,
                        resourceId
                    )
                }
                else -> {

                }
            }
        }
    }

    /**
     *下载游戏
     * @param gameDetailData app数据
     * @param subFrom 来源subFrom参数
     * @param params 详情统计参数(直接来自于详情页)
     * @param posIndex 下标
     */
    fun downloadGame(view: View, gameDetailData: GameDetailData, subFrom: String, params: AnalyticsExposureClickEntity?,posIndex: Int = -1, lastInterfaceName: String = "", fromOutDeeplink: Boolean = false) {
        // Drops clicks less than 1000 ms after the last accepted one. For example, clicks at 5000
        // and 5600 ms: 600 < 1000, so the second is ignored and the stored time stays 5000. A
        // click at 6100 ms gives 1100 and is accepted.
        val now = System.currentTimeMillis()
        if (now - mLastOperateTime < 1000) {
            Log.i(TAG, "detail, operate too frequently, ignore")
            return
        }
        mLastOperateTime = now

        // The timestamp is already updated at this point. If gameDetails is null, everything below
        // is skipped, yet the next click must still wait 1000 ms.
        val appStatus = gameDetailData.getAppStatus()
        val gameDetail = gameDetailData.gameDetails
        gameDetail?.run {
            val appPackageName = pkgName
            val appName = appName
            val appIcon = appIcon
            val appType = appType
            val summary = brief

            val appDownloadUrl = downloadUrl?:""
            val appMD5 = apkHash
            val appVersionCode = versionCode.toString()
            val appSize = size
            val isApkType = isSubscribe

            val status = Status
            Log.i(TAG, "status = $status")
            // Besides Status 3, this branch also covers releaseType 1 when the game is not marked
            // subscribed and appStatus is an APPStatus.Subscribe whose isSubscribe is false. For
            // example, Status 2, releaseType 1 and isSubscribe false with such an appStatus go to
            // changeSubscribe.
            if (status == 3 || (releaseType == 1 && !isSubscribe && appStatus is APPStatus.Subscribe && !appStatus.isSubscribe)) {
                //未发布 如果是预约游戏则去预约
                Log.i(TAG, "change subscribe status[$appName]")
                changeSubscribe(view.context, gameDetailData, subFrom, params,posIndex)
            } else {
                //一般下载
                var key: String? = subFrom
                // Only items with isAd 1 and adSource "baidu_dsp" replace the caller's subFrom
                // with "baidu_dsp". All others keep subFrom as passed.
                if (isAd != null && isAd == 1 && gameDetail.adSource == "baidu_dsp") {
                    key = "baidu_dsp"
                }
                // A null downloadUrl and a null brief become empty strings, and versionCode is
                // turned into a string. The task returned by inspectAttribute, not this one, is
                // the one started.
                val downloadTaskBean = Task(
                    pkgName = appPackageName,
                    appName = appName,
                    appIcon = appIcon,
                    downURL = appDownloadUrl,
                    taskId = -1L,
                    requireWiFi = 0,
                    from = "",
                    subFrom = key,
                    apkHash = appMD5,
                    versionCode = appVersionCode,
                    apkSize = appSize,
                    applicationType = appType,
                    appDesc = summary?:"")

                //处理下载状态
                val task = downloadTaskBean.inspectAttribute()

                //内测或者更新
                val state = Injection.provideCoreDownloadManager(view.context).needUpgrade(appPackageName?:"")

                // Either the wrapper's NeedUpdate status or the manager's needUpgrade check on the
                // package name selects startupType 4; otherwise it is 1. A null package name is
                // checked as "".
                if (appStatus is APPStatus.NeedUpdate || state) {
                    task.startupType = 4
                } else {
                    task.startupType = 1
                }

                //执行下载
                Injection.provideCoreDownloadManager(CoreCenter.context)
                    .autoHandleDownload(task,
                        gameDetailData,params,posIndex, lastInterfaceName, fromOutDeeplink)

                //埋点（立即下载）
                VerticalAnalytics.onExposureOrClickEvent(
                    1830006L, params,
                    gameDetailData,posIndex,
                    getClickTypeByText(view),
                    lastInterfaceName = lastInterfaceName,
                    fromOutDeeplink = fromOutDeeplink)

            }
        }
    }

    /**
     *点击app预约
     * @param gameDetailData app数据
     * @param subFrom 来源subFrom参数
     * @param params 详情统计参数(直接来自于详情页)
     * @param posIndex 下标
     */
    fun changeSubscribe(
        context: Context,
        gameDetailData: GameDetailData, subFrom: String, params: AnalyticsExposureClickEntity?, posIndex: Int = -1
    ) {

        gameDetailData.gameDetails?.run {
            // Already subscribed: cancels only when subFrom is "subscribe"; otherwise nothing
            // happens and no event is logged. Not subscribed: always subscribes and logs. This
            // method has no throttle of its own when called directly.
            if (isSubscribe) {
                //取消预约
                if (subFrom == "subscribe") {
                    Injection.provideCoreDownloadManager(CoreCenter.context).cancelSubscribe(context, pkgName)
                    //埋点（取消预约）
                    VerticalAnalytics.onExposureOrClickEvent(
                        1830006L, params,
                        gameDetailData,posIndex,
                        "subscribed")
                }
            } else {
                //订阅
                Injection.provideCoreDownloadManager(CoreCenter.context).startSubscribe(context, pkgName)
                //埋点（预约）
                VerticalAnalytics.onExposureOrClickEvent(
                    1830006L, params,
                    gameDetailData,posIndex,
                    "subscribe")
            }
        }
    }

    /**
     *点击banner跳转
     * @param promotion banner数据
     * @param posIndex 下标
     * @param isWelfarePage 是否来自福利界面
     */
    fun bannerJump(view: View, promotion: DetailPromotion, posIndex: Int = -1, isWelfarePage: Boolean = false) {
        // feedId is the resource id for the announcement, lottery, floor page and collection
        // targets below.
        val appPackageName = promotion.pkgname
        val jumpType = promotion.jumpType
        val resourceId = promotion.feedId
        val floorPageType = promotion.floorPageType
        val gotoUrl = promotion.deepLink
        val deepLinkPkgName = promotion.deepLinkPkgName
        Log.i(TAG, "jumpType = $jumpType")
        // Types 2, 7, 8 and 10 all open the lottery with the deep link. Type 3 opens game detail
        // without rc or analytics params. Any other number opens nothing, but the click event at
        // the end is still logged.
        when (jumpType) {
            1 -> {
                CommentIntentUtil.startAnnouncementDetail(view.context, resourceId)
            }
            2 -> {
                val url = gotoUrl
                CommentIntentUtil.startLottery(url, resourceId)
            }
            3 -> {
                CommentIntentUtil.startGameDetail(view.context, appPackageName)
            }
            4 -> {
                // The floor page title comes from a string resource, not from the promotion.
                val floorPageTitle = view.context.getString(R.string.floor_page_title)
                CommentIntentUtil.startFloorPage(
                        floorPageType,
                        floorPageTitle,
                        resourceId
                    )
            }
            5 -> {
                try {
                    CommentIntentUtil.startDeepLink(view.context, gotoUrl, deepLinkPkgName)
                } catch (e: Exception) {
                }
            }
            6 -> {
                // The collection is opened with an empty first argument and the feed id.
                CommentIntentUtil.startCollection("", resourceId)
            }
            7->{
                val url = gotoUrl
                CommentIntentUtil.startLottery(url, resourceId)
            }
            8->{
                val url = gotoUrl
                CommentIntentUtil.startLottery(url, resourceId)
            }
            9 -> {
                // The deep link string is used as the Intent action. The activity starts only if
                // isSupportFunction accepts the intent; otherwise there is just a debug log.
                val intent = Intent(gotoUrl)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (isSupportFunction(view.context, intent)) {
                    ActivityUtils.startActivity(intent)
                } else {
                    Log.d(TAG, "no available activity")
                }
            }
            10->{
                val url = gotoUrl
                CommentIntentUtil.startLottery(url, resourceId)
            }
        }
        // Event 1830011 is logged for every banner click, whatever its jump type. The second page
        // name switches on isWelfarePage: true gives "app_details_welfare", false gives
        // "app_details_appinfo".
        val analyticsExposureClickEntity = AnalyticsExposureClickEntity(
            "app_details",if(isWelfarePage) "app_details_welfare" else "app_details_appinfo"
        )
        VerticalAnalytics.onExposureOrClickEvent(1830011L,analyticsExposureClickEntity,promotion,posIndex)
    }
}
