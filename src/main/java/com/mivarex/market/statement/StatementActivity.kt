/*
 * Routes an incoming intent, mostly a deep link identified by its scheme, host and query
 * parameters, to a target screen and then starts that screen. onCreate first calls getType, which
 * fills the routing fields (type plus per-screen values) from the intent. startToActivity later
 * reads those fields to build and start the matching activity. Before routing, the activity may
 * show AuthorityFragment, or fetch and preload a splash ad while mHandler races a 2-second timeout
 * against the image load. goMain may first insert NecessaryInstallActivity, whose result resumes
 * routing in onActivityResult, and adTo rewrites the routing fields when a splash ad picks the
 * target.
 */
package com.mivarex.market.statement

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import com.mivarex.common.util.launchSilent
import com.mivarex.market.CommonStartActivity
import com.mivarex.market.NecessaryInstallActivity
import com.mivarex.market.PrivacyActivity
import com.mivarex.market.R
import com.mivarex.market.core.AppManagerService
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.GameListConstants
import com.mivarex.market.core.MarketEnv
import com.mivarex.market.core.data.AdTransferData
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.ScreenAd
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.databinding.ActivityStatementBinding
import com.mivarex.market.downloadmanager.DownloadManagerActivity
import com.mivarex.market.mine.AboutActivity
import com.mivarex.market.mine.AppSettingActivity
import com.mivarex.market.mine.MineContactActivity
import com.mivarex.market.mine.subscribe.AppMineSubscribeActivity
import com.mivarex.performancemaster.common.utils.BsDeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class StatementActivity : BaseActivity() {
    /**
     * Decides whether the target starts on its own or over a restarted main task. It comes from
     * the skipMain extra in onCreate and is overridden by a skipmain query parameter at the end of
     * getType.
     */
    private var mSkipMain: Boolean = false
    lateinit var binding: ActivityStatementBinding
    /**
     * Routing key written by getType or adTo and compared by startToActivity against the TYPE_
     * constants. A value that matches none of its branches falls to the final startMain call.
     */
    private var type = 0
    /**
     * Traffic source. getType finishes it by preferring the link's "from" parameter and then
     * copies it to MarketEnv.thirdTrafficAppPos.
     */
    var routeSource = ""
    var subFrom = "unknown"
    var positionId = ""
    var autoinstall = false
    var open = "0"

    var isBox = true
    var tabLocation = ""
    var subTabPosition = 0

    //活动详情
    private var actId: Int? = -1
    /**
     * Target id for the lottery and bulletin routes that adTo fills from the splash ad's
     * jumpTypeId. No getType branch assigns it, so deep-link routes keep 0.
     */
    var cid = 0
    /**
     * Passed to startLottery. adTo resets it to true on every call, and only the H5 web ad case
     * clears it.
     */
    private var hasTitleBar = true
    private var isTwoActivityTemplate = false
    /**
     * Read from the launch-ad query parameter by the detail branches of getType. onCreate uses it
     * to decide whether a splash ad is fetched before routing, and the detail intent forwards it.
     */
    private var launchAdShow = false

    //榜单
    var rankId = 0
    var rankType = 0
    var floorPageType = 0
    var title: String = ""

    //游戏详情
    var appType = 0
    var pkgName = ""
    private var clickParams: AnalyticsExposureClickEntity? = null
    /**
     * Set only by the ".direct" schemes. When true, goMain never inserts the necessary-install
     * screen.
     */
    private var mIsDirectIntoFromDeepLink = false
    var dspStrategyType: String = ""
    var dspStrategyId: Int = -1

    //隐私政策协议
    var url = ""

    //深度链接
    var deepLinkUrl: String = ""
    var deepLinkPkg: String = ""
    /**
     * Copied from the skipScreenAd extra. It blocks the ad fetch in onCreate and blocks showing a
     * loaded ad in mHandler.
     */
    private var mSkipScreenAd = false
    /**
     * Holds the splash ad that comes either from the intent extra or from the view model observer.
     * showADFragment reads this field, not a parameter.
     */
    private var screenAd: ScreenAd? = null
    /**
     * Built on first access, so the view model only exists on the path that fetches a splash ad.
     */
    private val model: StatementViewModel by lazy {
        StatementViewModel()
    }

    //搜索好热词
    var searchWord = ""

    private var resourceId = 0

    //表名称
    var tableName = ""

    //消息中心 Tab
    var tab = "remind"

    /**
     * Integer from the jumpTo parameter of gameupdaterecord links. It defaults to 0 when missing
     * or non-numeric.
     */
    private var jumpTo = 0
    private var fromAutoUpdate = false

    //广告信息
    var ad = false
    var adSource = ""
    var adSlotId = ""
    var adBidType = -1
    var adPrice = -1
    var dspDownloadSource: Int = 0
    var dspDownloadURL: String = ""
    var dspDownloadTracker: String = ""

    //优惠券
    var couponId = 0


    /**
     * Milliseconds the splash ad image has to load before goMain runs without the ad.
     */
    val TIMEOUT_GET_SCREEN_AD = 2000L
    /**
     * Posted delayed when an ad load starts. Its delivery means the image did not arrive in time.
     */
    val MSG_GET_SCREEN_ADD_TIMEOUT = 1
    /**
     * Posted by the image load's success callback after it has removed the pending timeout.
     */
    val MSG_GET_SCREEN_ADD_SUCCESS = 2
    private val TAG = "StatementActivity"
    /**
     * Set only in adTo and forwarded to several target screens, so those launches carry the
     * splash-ad origin flag.
     */
    private var fromScreenAd = false

    companion object {
        /**
         * REQUEST_CODE tags the NecessaryInstallActivity launch in goMain. Routing resumes in
         * onActivityResult only when that screen returns RESULT_CODE; any other result leaves this
         * activity open without routing.
         */
        const val REQUEST_CODE = 10
        const val RESULT_CODE = 11
    }

    /**
     * Bound to the main looper, so both ad messages are handled on the UI thread in the order they
     * are posted. loadScreenAd removes the timeout before posting success, so only one of the two
     * outcomes runs per load.
     */
    val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            when (msg?.what) {
                MSG_GET_SCREEN_ADD_TIMEOUT -> {
                    Log.d(TAG, "onReceive MSG_GET_SCREEN_ADD_TIMEOUT")
                    // The image never arrived, so routing continues through goMain without showing
                    // the ad.
                    goMain()
                }
                MSG_GET_SCREEN_ADD_SUCCESS -> {
                    val isAppForeground = CoreCenter.isAppForeground()
                    Log.d(TAG, "onReceive MSG_GET_SCREEN_ADD_SUCCESS, appForeground = $isAppForeground")
                    // The ad is shown only while the app is in the foreground. If the image
                    // finishes loading in the background, the activity finishes without routing
                    // anywhere.
                    if (isAppForeground) {
                        if (!mSkipScreenAd) {
                            showADFragment()
                            Log.d(TAG, "onReceive MSG_GET_SCREEN_ADD_SUCCESS, showADFragment")
                        }
                    } else {
                        finish()
                        Log.d(TAG, "onReceive MSG_GET_SCREEN_ADD_SUCCESS, finish")
                    }
                }
            }
        }
    }

    /**
     * Runs in this order: set the background, set the layout, start the service, read the skip
     * flags and ad extra, then getType. After that one of four paths follows: the statement step,
     * an ad fetch, immediate routing, or preloading an ad that was passed in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("fromLauncher", false)) {
            // Launcher starts get the splash drawable as the window background before the layout
            // is inflated, so the splash image is visible from the first frame.
            window?.decorView?.setBackgroundResource(R.drawable.launcher_pager)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_statement)
        // Starts AppManagerService as a foreground service each time this activity is created,
        // whatever the route.
        startForegroundService(Intent(this, AppManagerService::class.java))
        mSkipScreenAd = intent.getBooleanExtra("skipScreenAd", false)
        mSkipMain = intent.getBooleanExtra("skipMain", false)
        screenAd = intent.getParcelableExtra<ScreenAd>("screenAd")
        // Must run before the branch below, because launchAdShow and type are only known after
        // getType.
        getType()
        if (screenAd == null) {
            // SPUtils returns false for a key that was never stored, so a first launch also takes
            // this path. It shows AuthorityFragment after 500 ms instead of routing.
            if (!SPUtils.getInstance().getBoolean(ConstantUtil.IS_NEED_STATEMENT)) {
                launchSilent(Dispatchers.Main) {
                    window?.decorView?.setBackgroundResource(R.drawable.launcher_pager)
                    delay(500)
                    showAuthorityFragment()
                }
            } else {
                if (launchAdShow && !mSkipScreenAd) {
                    launchSilent(Dispatchers.Main) {
                        Log.d(TAG, "launchAdShow initObserver")
                        initObserver()
                        model.getScreenAd()
                    }
                } else {
                    // Nothing to show first, so the activity routes at once and closes itself.
                    startToActivity(type)
                    finish()
                }
            }
        } else {
            Log.d(TAG, "oncreate, send MSG_GET_SCREEN_ADD_TIMEOUT")
            // An ad passed in the intent skips the fetch. The timeout is armed first, then the
            // image load starts, and that load may cancel the timeout.
            mHandler.sendEmptyMessageDelayed(MSG_GET_SCREEN_ADD_TIMEOUT, TIMEOUT_GET_SCREEN_AD)
            loadScreenAd(screenAd)
        }

    }

    /**
     * Must be registered before model.getScreenAd() so the fetch result reaches this observer. An
     * ad that is present with isShow true arms the timeout and preloads its image. A null or
     * hidden ad routes straight to the target and finishes.
     */
    fun initObserver() {
        model.screenAdData.observe(this) {
            this.screenAd = it
            if (it != null && it.isShow) {
                Log.d(TAG, "initObserver send MSG_GET_SCREEN_ADD_TIMEOUT")
                mHandler.sendEmptyMessageDelayed(MSG_GET_SCREEN_ADD_TIMEOUT, TIMEOUT_GET_SCREEN_AD)
                loadScreenAd(screenAd)
            } else {
                startToActivity(type)
                finish()
            }
        }
    }

    private fun getType() {//获取信息的参数
        when (intent.scheme) {
            "mimarket" -> {
                type = TYPE_DETAIL
                pkgName = intent.data?.getQueryParameter("id") ?: ""
                routeSource =
                    intent.data?.getQueryParameter("from") ?: ""
                positionId =
                    intent.data?.getQueryParameter(CommonIntentConstant.POSITIONID)
                        ?: ""
                subFrom =
                    intent.data?.getQueryParameter("subFrom") ?: "unknown"
                // toBoolean is true only for "true" in any letter case, so a value such as "1"
                // reads as false.
                autoinstall = (intent.data?.getQueryParameter("startDownload") ?: "false").toBoolean()
                launchAdShow = (intent.data?.getQueryParameter(CommonIntentConstant.LAUNCHADSHOW) ?: "false").toBoolean()
                isBox = (intent.data?.getQueryParameter(CommonIntentConstant.ISBOX) ?: "true").toBoolean()
                appType = intent.data?.getQueryParameter(CommonIntentConstant.TYPE)?.toIntOrNull() ?: 0
                tabLocation = intent.data?.getQueryParameter("tab") ?: ""
            }
            "market" -> {
                // A market intent without data uses the fallback host string, which reaches the
                // detail branch with an empty package name.
                when (intent.data?.host ?: "com.mivarex.market") {
                    "search" -> {
                        type = TYPE_SEARCHGAME
                        searchWord =
                            intent.data?.getQueryParameter("q") ?: ""
                    }
                    else -> {
                        type = TYPE_DETAIL
                        pkgName = intent.data?.getQueryParameter("id") ?: ""
                        routeSource =
                            intent.data?.getQueryParameter("from") ?: ""
                        positionId =
                            intent.data?.getQueryParameter(CommonIntentConstant.POSITIONID)
                                ?: ""
                        subFrom =
                            intent.data?.getQueryParameter("subFrom") ?: "unknown"
                        autoinstall = (intent.data?.getQueryParameter("autoinstall") ?: "false").toBoolean()
                        launchAdShow = (intent.data?.getQueryParameter(CommonIntentConstant.LAUNCHADSHOW) ?: "false").toBoolean()
                        isBox = (intent.data?.getQueryParameter(CommonIntentConstant.ISBOX) ?: "true").toBoolean()
                        appType = intent.data?.getQueryParameter(CommonIntentConstant.TYPE)?.toIntOrNull() ?: 0
                        tabLocation = intent.data?.getQueryParameter("tab") ?: ""
                    }
                }
            }
            "floorpage" -> {
                type = TYPE_FLOORPAGE
                title =
                    intent.data?.getQueryParameter("title") ?: ""
                routeSource =
                    intent.data?.getQueryParameter(CommonIntentConstant.FROM) ?: ""
                rankId =
                    intent.data?.getQueryParameter("rankId")?.toIntOrNull() ?: 0
                rankType =
                    intent.data?.getQueryParameter("rankType")?.toIntOrNull() ?: 0
                floorPageType =
                    intent.data?.getQueryParameter("floorPageType")?.toIntOrNull() ?: 0
            }
            "minecoupon" -> {
                type = TYPE_MINE_COUPON
            }
            "welfare" -> {
                type = TYPE_WELFARE
                pkgName = intent.data?.getQueryParameter("p") ?: ""
                open = intent.data?.getQueryParameter("open") ?: "0"
            }
            "messagecenter" -> {
                type = TYPE_MESSAGE_CENTER
                tab = intent.data?.getQueryParameter("tab") ?: "remind"
            }
            "consumptionrecord" -> {
                type = TYPE_CONSUMPTION_RECORD
            }
            "searchgame" -> {
                type = TYPE_SEARCHGAME
                searchWord = intent.data?.getQueryParameter(CommonIntentConstant.HOTDATA) ?: ""
            }
            "winningrecord" -> {
                type = TYPE_WINNING_RECORD
            }
            "gamemanage" -> {
                type = TYPE_GAMEMANAGE
                title =
                    intent.data?.getQueryParameter("title") ?: ""
            }
            "minegift" -> {
                type = TYPE_MINE_GIFT
            }
            "thematiclist" -> {
                type = TYPE_THEMATICLIST
                title =
                    intent.data?.getQueryParameter("title") ?: ""
                routeSource =
                    intent.data?.getQueryParameter(CommonIntentConstant.FROM) ?: ""
                rankId =
                    intent.data?.getQueryParameter("rankId")?.toIntOrNull() ?: 0
            }
            "usecoupon" -> {
                type = TYPE_USE_COUPON
                couponId = intent.data?.getQueryParameter("couponid")?.toIntOrNull() ?: 0
                subFrom =
                    intent.data?.getQueryParameter(CommonIntentConstant.SUBFROM) ?: "unknown"
            }
            "contact" -> {
                type = TYPE_CONTACT
            }
            "appminesubscribe" -> {
                type = TYPE_APPMINESUBSCRIBE
            }
            "setting" -> {
                type = TYPE_SETTING
            }
            "lottery" -> {
                routeSource =
                    intent.data?.getQueryParameter(CommonIntentConstant.FROM) ?: ""
                subFrom =
                    intent.data?.getQueryParameter(CommonIntentConstant.SUBFROM) ?: "unknown"
                url =
                    intent.data?.getQueryParameter("url") ?: ""
                type = TYPE_LOTTERY_DP
            }
            "campaignbulletin" -> {
                //活动公告详情页
                actId =
                    intent.data?.getQueryParameter(CommonIntentConstant.ACTID)?.toIntOrNull() ?: 0
                routeSource =
                    intent.data?.getQueryParameter(CommonIntentConstant.FROM) ?: ""
                subFrom =
                    intent.data?.getQueryParameter(CommonIntentConstant.SUBFROM) ?: "unknown"
                autoinstall =
                    intent.data?.getQueryParameter(CommonIntentConstant.AUTOINSTALL)
                        ?.toBoolean() ?: false
                clickParams =
                    intent.getParcelableExtra<AnalyticsExposureClickEntity?>(CommonIntentConstant.CLICK_PARAMS)
                type = TYPE_CAMPAIGNBULLETIN
            }
            "about_market", "marketabout" -> {
                type = TYPE_ABOUT
            }
            "privacy" -> {
                //隐私政策
                type = TYPE_PRIVACY
            }
            "privacyprotocol" -> {
                // Unlike the other url reads, a missing url here becomes the literal "unknown"
                // rather than an empty string.
                url = intent.data?.getQueryParameter("url") ?: "unknown"
                title =
                    intent.data?.getQueryParameter("title") ?: ""
                //隐私政策协议
                type = TYPE_PRIVACYPROTOCOL
            }
            "classifypage" -> {
                title =
                    intent.data?.getQueryParameter("title") ?: ""
                resourceId =
                    intent.data?.getQueryParameter("resourceId")?.toIntOrNull() ?: 0
                type = TYPE_CLASSIFYPAGE
            }
            "https", "http" -> {
                // Only the one listed host yields a package id. Any other http(s) link, or that
                // host without an id, goes to schemeDataMain and opens the main screen.
                when (intent.data?.host ?: "") {
                    "app.xiaomi.com" -> {
                        pkgName = intent.data?.getQueryParameter("id") ?: ""
                    }
                    else -> {
                    }
                }
                if (!TextUtils.isEmpty(pkgName)) {
                    type = TYPE_DETAIL
                } else {
                    schemeDataMain()
                }
            }
            "parentchildclassify" -> {
                title = intent.data?.getQueryParameter("title") ?: ""
                resourceId = intent.data?.getQueryParameter(CommonIntentConstant.COLLECTION_ID)?.toIntOrNull() ?: 0
                type = TYPE_PARENTCHILDCLASSIFY
            }
            "necessary.market", "necessary_market" -> {
                type = TYPE_NECESSARY_INSTALL
            }
            "downloadmanager" -> {
                title = intent.data?.getQueryParameter("title") ?: ""
                type = TYPE_DOWNLOADMANAGER
            }
            "detail.market", "detail_market" -> {
                schemeDataDetail()
            }
            "appmain" -> {
                schemeDataMain()
            }
            "detail.market.direct", "detail_market_direct" -> {
                mIsDirectIntoFromDeepLink = true
                schemeDataDetail()
            }
            "appmain.direct", "appmain_direct" -> {
                mIsDirectIntoFromDeepLink = true
                schemeDataMain()
            }
            "gameupdaterecord" -> {
                jumpTo =
                    intent.data?.getQueryParameter("jumpTo")?.toIntOrNull() ?: 0
                fromAutoUpdate = intent.getBooleanExtra("from_auto_update_job", false)
                type = TYPE_GAMEUPDATERECORD
            }
            else -> {
                // Unrecognised schemes leave type at its current value. Only the promotions action
                // gives them a route source.
                routeSource = if (intent.action == "com.mivarex.market.action.PROMOTIONS") "/game_space" else ""
            }
        }

        // A link's from/positionId win; without them the branch's value (e.g. /game_space) stays.
        routeSource =
            intent.data?.getQueryParameter("from") ?: routeSource
        positionId =
            intent.data?.getQueryParameter(CommonIntentConstant.POSITIONID)
                ?: positionId
        Log.i(TAG,"getType-->type = $type----from:$routeSource---positionId:$positionId")

        // Publishes the final source and position ids to the shared MarketEnv object, so code
        // outside this activity can read them after it finishes.
        MarketEnv.thirdTrafficAppPos = routeSource
        MarketEnv.thirdTrafficAppPosId = positionId
        if ("msgtransfer".equals(routeSource)) {
            // The push message id is the URI's hashCode turned into text, or "0" when there is no
            // data. Equal URIs therefore give equal ids.
            MarketEnv.thirdPushMsgId = (intent.data?.hashCode() ?: 0).toString()
        }

        //跳转不直接进入首页的主页的参数
        intent.data?.getQueryParameter("skipmain")?.let {
            // Only a skipmain parameter that is present overrides the skipMain extra. When it is
            // absent, the extra's value stays.
            mSkipMain = it.toBoolean()
        }
    }

    /**
     * Fills the main-screen route using CommonIntentConstant keys and resets missing values to
     * their defaults. getType still re-applies any "from" and position parameter after this
     * returns. subTabPosition becomes 0 when absent or non-numeric.
     */
    private fun schemeDataMain() {
        type = TYPE_MAIN
        routeSource =
            intent.data?.getQueryParameter(CommonIntentConstant.FROM) ?: ""
        positionId =
            intent.data?.getQueryParameter(CommonIntentConstant.POSITIONID)
                ?: ""
        subFrom =
            intent.data?.getQueryParameter(CommonIntentConstant.SUBFROM) ?: "unknown"
        tabLocation = intent.data?.getQueryParameter(CommonIntentConstant.TAB)
            ?: ""
        subTabPosition = intent.data?.getQueryParameter(CommonIntentConstant.SUB_TAB_POSITION)?.toIntOrNull() ?: 0
    }

    /**
     * Fills the detail route for the detail.market schemes. These carry the package in "p" rather
     * than "id" and also carry ad and DSP fields. Missing ad bid type, ad price and strategy id
     * default to -1, and a missing DSP download source defaults to 0.
     */
    private fun schemeDataDetail() {
        type = TYPE_DETAIL
        pkgName = intent.data?.getQueryParameter("p") ?: ""
        routeSource =
            intent.data?.getQueryParameter("from") ?: ""
        positionId =
            intent.data?.getQueryParameter(CommonIntentConstant.POSITIONID)
                ?: ""
        subFrom =
            intent.data?.getQueryParameter("subFrom") ?: "unknown"
        autoinstall = (intent.data?.getQueryParameter("autoinstall") ?: "false").toBoolean()
        launchAdShow = (intent.data?.getQueryParameter(CommonIntentConstant.LAUNCHADSHOW) ?: "false").toBoolean()
        isBox = (intent.data?.getQueryParameter(CommonIntentConstant.ISBOX) ?: "true").toBoolean()
        appType = intent.data?.getQueryParameter(CommonIntentConstant.TYPE)?.toIntOrNull() ?: 0
        // tab may be a tab name (e.g. "detail"); a name opens the first tab.
        subTabPosition = intent.data?.getQueryParameter(CommonIntentConstant.TAB)?.toIntOrNull() ?: 0
        ad = (intent.data?.getQueryParameter("ad") ?: "false").toBoolean()
        adSource = intent.data?.getQueryParameter("ad_source") ?: ""
        adSlotId = intent.data?.getQueryParameter("ad_slotid") ?: ""
        adBidType = intent.data?.getQueryParameter("ad_bid_type")?.toIntOrNull() ?: -1
        adPrice = intent.data?.getQueryParameter("ad_price")?.toIntOrNull() ?: -1
        dspDownloadSource = intent.data?.getQueryParameter(CommonIntentConstant.DSP_DOWNLOAD_SOURCE)?.toIntOrNull() ?: 0
        dspDownloadURL = intent.data?.getQueryParameter(CommonIntentConstant.DSP_DOWNLOAD_URL) ?: ""
        dspDownloadTracker = intent.data?.getQueryParameter(CommonIntentConstant.DSP_DOWNLOADED_TRACKER) ?: ""
        dspStrategyType = intent.data?.getQueryParameter(CommonIntentConstant.DSP_STRATEGY_TYPE) ?: ""
        dspStrategyId = intent.data?.getQueryParameter(CommonIntentConstant.DSP_STRATEGY_ID)?.toIntOrNull() ?: -1
        clickParams =
            intent.getParcelableExtra<AnalyticsExposureClickEntity?>(CommonIntentConstant.CLICK_PARAMS)
    }

    /**
     * Dispatches on type to a CommonStartActivity helper or to an intent built here. It never
     * calls finish(), so each caller finishes right after it. The search, main, game update
     * record, download manager, deep link, message center and fallback branches do not pass
     * mSkipMain; the others do.
     */
    private fun startToActivity(type: Int) {
        Log.i(TAG,"type = $type")
        //公告详情
        if (type == TYPE_CAMPAIGN_BULLETIN) {
            CommonStartActivity.startAnnouncementDetail(
                this,
                cid,
                routeSource,
                subFrom,
                fromScreenAd = fromScreenAd,
                isAutoInstall = autoinstall,
                params = clickParams,
                skipMain = mSkipMain
            )
        } else if (type == TYPE_LOTTERY) {
            CommonStartActivity.startLottery(this, url, cid, routeSource, subFrom, hasTitleBar, title, fromScreenAd, isTwoActivityTemplate,mSkipMain)
            //游戏详情
        } else if (type == TYPE_DETAIL) {
            // The detail screen is started through an implicit action, so it resolves to whichever
            // activity declares that action.
            val intent = Intent("com.mivarex.market.action.DETAILS")
            intent.putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, pkgName)
            intent.putExtra(CommonIntentConstant.FROM, routeSource)
            intent.putExtra(CommonIntentConstant.POSITIONID, positionId)
            intent.putExtra(CommonIntentConstant.SUBFROM, subFrom)
            intent.putExtra(CommonIntentConstant.AUTOINSTALL, autoinstall)
            intent.putExtra(CommonIntentConstant.LAUNCHADSHOW, launchAdShow)
            intent.putExtra(CommonIntentConstant.ISBOX, isBox)
            intent.putExtra(CommonIntentConstant.TYPE, appType)
            intent.putExtra(CommonIntentConstant.SUB_TAB_POSITION, subTabPosition)
            intent.putExtra(CommonIntentConstant.IS_FROM_SCREEN_AD, fromScreenAd)
            intent.putExtra(CommonIntentConstant.DSP_STRATEGY_TYPE, dspStrategyType)
            intent.putExtra(CommonIntentConstant.DSP_STRATEGY_ID, dspStrategyId)
            intent.putExtra(CommonIntentConstant.AD_SOURCE, adSource)
            intent.putExtra(CommonIntentConstant.CLICK_PARAMS, clickParams as Parcelable?)
            // AdTransferData is attached only when the link is an ad and adSource equals the one
            // DSP source string checked here. Other ad sources forward just AD_SOURCE.
            if (ad && "baidu_dsp" == adSource) {
                val startAdTransferData = AdTransferData(
                    1,
                    adSource,
                    adSlotId,
                    adBidType,
                    adPrice,
                    dspDownloadTracker,
                    dspDownloadSource,
                    dspDownloadURL
                )
                intent.putExtra(CommonIntentConstant.AD_TRANSFER_DATA, startAdTransferData as Parcelable)
            }
            // makeRestartActivityTask clears the task and starts the main activity, with the
            // detail screen on top. Back from detail then returns to the main screen.
            val intents = arrayOf(
                    Intent.makeRestartActivityTask(
                            ComponentName(this, "com.mivarex.market.AppMainActivity")
                    ),
                    intent
            )
            // While the download manager reports a forced market update, only the detail screen is
            // started and the task is not rebuilt.
            if (Injection.provideCoreDownloadManager(this).isMarketForceUpdate()) {
                startActivity(intent)
                return
            }

            if(mSkipMain){
                startActivity(intent)
            } else {
                startActivities(intents)
            }

        } else if (type == TYPE_FLOOR_PAGE) {
            CommonStartActivity.startFloorPage(this, floorPageType, title, rankId, rankType, routeSource,subFrom, tableName, skipMain = mSkipMain)
            //专题列表点击的
        } else if (type == TYPE_THEMATIC_LIST) {
            CommonStartActivity.startThematic(this, rankId, routeSource, subFrom,tableName, skipMain = mSkipMain)
            //必装游戏详情
        } else if (type == TYPE_NECESSARY_INSTALL) {
            CommonStartActivity.startIntent(this, Intent(this, NecessaryInstallActivity::class.java), mSkipMain)
            //首页
        } else if (type == TYPE_MAIN) {
            CommonStartActivity.startMain(this, tabLocation, routeSource, subFrom, positionId, subTabPosition)
            //设置页
        } else if (type == TYPE_SETTING) {
            CommonStartActivity.startIntent(this, Intent(this, AppSettingActivity::class.java), mSkipMain)
            //关于游戏中心
        } else if (type == TYPE_ABOUT) {
            CommonStartActivity.startIntent(this, Intent(this, AboutActivity::class.java),mSkipMain)
            //联系游戏中心
        } else if (type == TYPE_CONTACT) {
            CommonStartActivity.startIntent(this, Intent(this, MineContactActivity::class.java),mSkipMain)
            //隐私协议
        } else if (type == TYPE_PRIVACYPROTOCOL) {
            CommonStartActivity.startPrivacyProtocol(this,title,url,mSkipMain)
            //隐私政策
        } else if (type == TYPE_PRIVACY) {
            CommonStartActivity.startIntent(this, Intent(this, PrivacyActivity::class.java),mSkipMain)
            //搜索 热词
        } else if (type == TYPE_SEARCHGAME) {
            CommonStartActivity.startSearchGame(this, searchWord, true)

            //公告
        } else if (type == TYPE_CAMPAIGNBULLETIN) {
            CommonStartActivity.startAnnouncementDetail(
                    this,
                    actId!!,
                    routeSource,
                    subFrom,
                    isAutoInstall = autoinstall,
                    params = clickParams,
                    skipMain = mSkipMain
                )
            //抽奖页
        } else if (type == TYPE_LOTTERY_DP) {
            var id = 0
            try {
                // getQueryParameter throws on an opaque URI and toInt throws on a non-numeric id;
                // both cases end with id 0. Example: a url ending in ?id=42 gives 42, ?id=4a gives
                // 0, and no id gives 0.
                id = Uri.parse(url).getQueryParameter("id")?.toInt() ?: 0
            } catch (e: Exception) {
                id = 0
            }
            CommonStartActivity.startLottery(this, url, id, routeSource, subFrom, hasTitleBar, title, skipMain = mSkipMain)

            //首页推荐的游戏，楼层跳转
        } else if (type == TYPE_FLOORPAGE) {
            // Deep-linked floor pages pass the fixed sub-source "DeepLink" instead of subFrom, and
            // they pass no table name.
            CommonStartActivity.startFloorPage(this, floorPageType, title, rankId, rankType, routeSource, "DeepLink", skipMain = mSkipMain)

            //游戏管理
        } else if (type == TYPE_GAMEMANAGE) {
            CommonStartActivity.startGameManage(this, title,mSkipMain)

            //专题
        } else if (type == TYPE_THEMATICLIST) {
            CommonStartActivity.startThematic(this, rankId, routeSource, title = title, skipMain = mSkipMain)

            //我的-预约制
        } else if (type == TYPE_APPMINESUBSCRIBE) {
            CommonStartActivity.startIntent(this, Intent(this, AppMineSubscribeActivity::class.java),mSkipMain)
            //分类页
        } else if (type == TYPE_CLASSIFYPAGE) {
            CommonStartActivity.startClassifyPage(this, resourceId, title,mSkipMain)

            //游戏更新记录
        } else if (type == TYPE_GAMEUPDATERECORD) {
            CommonStartActivity.startGameUpdateRecord(this, jumpTo, fromAutoUpdate)

            //下载管理
        } else if (type == TYPE_DOWNLOADMANAGER) {
            // The download manager is always started on its own. mSkipMain is not consulted and
            // the task is not rebuilt.
            val intent = Intent(this, DownloadManagerActivity::class.java)
            intent.putExtra(CommonIntentConstant.TITLE, title)
            startActivity(intent)

            //父子分类
        } else if (type == TYPE_PARENTCHILDCLASSIFY) {
            CommonStartActivity.startParentChildClassifyActivities(this, title, resourceId,mSkipMain)

            //深度链接
        } else if (type == TYPE_DEEPLINK) {
            CommonStartActivity.startDeepLink(this, deepLinkUrl, deepLinkPkg, fromScreenAd, clickParams)

            //游戏值福利页
        } else if (type == TYPE_WELFARE) {
            CommonStartActivity.startWelfare(this, pkgName, open,mSkipMain)

            //我的-抽奖
        } else if (type == TYPE_WINNING_RECORD) {
            CommonStartActivity.startWinningRecord(this,mSkipMain)

            //我的-消费记录
        } else if (type == TYPE_CONSUMPTION_RECORD) {
            CommonStartActivity.startConsumptionRecord(this,mSkipMain)

            //我的-我的礼包
        } else if (type == TYPE_MINE_GIFT) {
            CommonStartActivity.startMyGift(this, skipMain = mSkipMain)

            //我的-我的优惠券
        } else if (type == TYPE_MINE_COUPON) {
            CommonStartActivity.startMyCoupon(this,mSkipMain)

            //使用优惠券
        } else if (type == TYPE_USE_COUPON) {
            CommonStartActivity.startUseCoupon(this, couponId, subFrom,mSkipMain)

            //消息中心
        } else if (type == TYPE_MESSAGE_CENTER) {
            CommonStartActivity.startMessageCenter(this, tab)
        } else {
            // Fallback for any type no branch above matched. It opens the main screen, carrying
            // only the source values.
            CommonStartActivity.startMain(this, from = routeSource, subFrom = subFrom)
        }
    }

    /**
     * Routes to the target unless the necessary-install screen is due. That screen is due when the
     * run_necessary_install preference is unset, the launch is not a ".direct" deep link, and
     * neither BsDeviceUtils.is845() nor is855() returns true.
     */
    fun goMain() {
        if (!SPUtils.getInstance()
                .getBoolean("run_necessary_install") && !mIsDirectIntoFromDeepLink && !BsDeviceUtils.is845() && !BsDeviceUtils.is855()) {
            val intent = Intent(this, NecessaryInstallActivity::class.java)
            intent.putExtra("directInto", true)
            // This activity stays open waiting for the result. Routing continues in
            // onActivityResult.
            startActivityForResult(intent, REQUEST_CODE)
        } else {
            startToActivity(type)
            finish()
        }

    }

    /**
     * Every finish, including each one after routing, replaces the default exit transition with a
     * fade.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onDestroy() {
        // Dropping queued messages stops a pending timeout or success message from calling goMain,
        // showADFragment or finish after destruction.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Called from a delayed coroutine, so the state may already be saved. commitAllowingStateLoss
     * lets the replace go through in that case, but the fragment is then not restored.
     */
    private fun showAuthorityFragment() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content, AuthorityFragment())
        transaction.commitAllowingStateLoss()
    }

    private fun showADFragment() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Shows the ad held in the screenAd field, which the intent extra or the observer set
        // before the success message was posted.
        transaction.replace(R.id.fl_content, ScreenAdFragment.getInstance(screenAd))
        transaction.commitAllowingStateLoss()
    }


    /**
     * Turns a splash ad's jumpType into routing fields, sets fromScreenAd for every case, and then
     * calls goMain. The lottery, bulletin, game list, thematic and H5 cases start the main screen
     * first, so the target opens above it. The app and deep-link cases do not. A null ad or an
     * unknown jumpType sets type to 0 before goMain.
     */
    fun adTo(screenAd: ScreenAd?) {
        Log.i(TAG, "jumpType = ${screenAd?.jumpType}")
        fromScreenAd = true
        hasTitleBar = true
        screenAd?.run {
            when(jumpType) {
                GameListConstants.AD_TYPE_APP -> {
                    type = TYPE_DETAIL
                    pkgName = jumpPkgName
                    // appInfo must be non-null for the app, game list and deep-link jump types,
                    // because the !! throws otherwise.
                    appType = appInfo!!.appType
                    autoinstall = autoInstall
                }

                GameListConstants.AD_TYPE_LOTTORY -> {
                    type = TYPE_LOTTERY
                    url = deepLink
                    cid = jumpTypeId
                    isTwoActivityTemplate = false
                    CommonStartActivity.startMain(this@StatementActivity)
                }

                GameListConstants.AD_TYPE_BULLETIN -> {
                    type = TYPE_CAMPAIGN_BULLETIN
                    cid = jumpTypeId
                    autoinstall = autoInstall
                    clickParams = intent?.getParcelableExtra<AnalyticsExposureClickEntity?>(CommonIntentConstant.CLICK_PARAMS)
                    CommonStartActivity.startMain(this@StatementActivity)
                }

                GameListConstants.AD_TYPE_GAME_LIST -> {
                    type = TYPE_FLOOR_PAGE
                    rankId = jumpTypeId
                    this@StatementActivity.title = title
                    appType = appInfo!!.appType
                    // Marks the floor-page launch with the splash_screen table name, which
                    // startToActivity forwards to startFloorPage.
                    tableName = "splash_screen" //表名
                    CommonStartActivity.startMain(this@StatementActivity)
                }

                GameListConstants.AD_TYPE_DEEPLINK -> {
                    type = TYPE_DEEPLINK
                    appType = appInfo!!.appType
                    deepLinkUrl = deepLink
                    deepLinkPkg = deepLinkPkgName
                    // The deep-link route builds its own click entity tagged splash_screen instead
                    // of reading one from the intent.
                    clickParams = AnalyticsExposureClickEntity("splash_screen")
                }

                GameListConstants.AD_TYPE_THEMATIC -> {
                    type = TYPE_THEMATIC_LIST
                    rankId = jumpTypeId
                    tableName = "splash_screen"
                    CommonStartActivity.startMain(this@StatementActivity)
                }

                // H5 web ads reuse the lottery route with the ad's jumpUrl, no title bar and the
                // two-activity template flag set. The ad's jumpTypeId is stored in rankId here.
                GameListConstants.AD_TYPE_H5_WEB_AD -> {
                    type = TYPE_LOTTERY
                    url = jumpUrl
                    rankId = jumpTypeId
                    this@StatementActivity.title = title
                    hasTitleBar = false
                    isTwoActivityTemplate = true
                    CommonStartActivity.startMain(this@StatementActivity)
                }

                else -> {
                    type = 0
                }
            }
            goMain()
        } ?: run {
            type = 0
            goMain()
        }
    }


    /**
     * Resumes the route that goMain postponed. A cancel or any other result code leaves this
     * activity open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            startToActivity(type)
            finish()
        }
    }

    /**
     * Preloads the vertical splash image into memory as a bitmap; the bitmap itself is not kept.
     * When the URL is null or empty, nothing loads and the armed timeout alone drives routing.
     */
    private fun loadScreenAd(screenAd: ScreenAd?) {
        val imgUrlVertical = screenAd?.imgUrlVertical
        if (!imgUrlVertical.isNullOrEmpty()) {
            Glide.with(this).asBitmap().load(imgUrlVertical).into(object :
                SimpleTarget<Bitmap?>() {
                override fun onResourceReady(
                    appIconRes: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    Log.d(TAG, "screenAd onResourceReady")
                    // The image arrived in time. The timeout is removed first so goMain does not
                    // also run, then success is posted so the ad can be shown.
                    mHandler.removeMessages(MSG_GET_SCREEN_ADD_TIMEOUT)
                    mHandler.sendEmptyMessage(MSG_GET_SCREEN_ADD_SUCCESS)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    super.onLoadCleared(placeholder)
                }

                // A failed load posts nothing, so the armed timeout later calls goMain.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }
            })
        }
    }
}
