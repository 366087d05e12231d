/*
 * Connects a WebView page's JavaScript to native app features. The page calls the @InjectMethod
 * functions with a JSON argument and gets an answer in one of two ways: a returned JSONObject, or
 * a stored INativeJSCallback that is answered later. onHandlerCreate has to run first. It
 * registers the download-status listener and EventBus, reads launch options from the bundle, and
 * builds mParams for analytics. Pending callbacks live in callbackMap under callbackLock, and each
 * one is removed when it is answered. Download status changes are pushed to the page by loading a
 * javascript: URL. onHandlerDestroy ends the pushes and drops any pending callbacks.
 */
package com.mivarex.market.detail.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView

import androidx.core.content.ContextCompat

import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.common.data.Result
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.common.util.RuntimeCmdManager
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.LotteryData
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.CalendarReminderUtils
import com.mivarex.market.core.util.DeviceUtils
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.PMUtil
import com.mivarex.market.core.util.SubscribeHelper
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getClickTypeByStatus
import com.mivarex.market.detail.CommentIntentUtil
import com.mivarex.market.detail.R
import com.mivarex.market.detail.data.WebInstallData
import com.mivarex.market.detail.ui.WritingCommentActivity
import com.mivarex.market.detail.ui.gallery.BSGalleryActivity
import com.mivarex.marsweb.IJSCallHandler
import com.mivarex.marsweb.INativeJSCallback
import com.mivarex.marsweb.InjectMethod
import com.mivarex.push.library.client.PushProviderHelper
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * One instance serves one WebView. Its context is used to start activities and show dialogs.
 */
class WebJSHandler(private val webView: WebView) : IJSCallHandler {

    private val TAG = WebJSHandler::class.java.simpleName
    /**
     * These three codes are sent back in the "code" field of the subscribe callback result.
     */
    private val CODE_PRE_REGISTER_OK = 100
    private val CODE_PRE_REGISTER_ERROR_INVALID_PARAMS = 101
    private val CODE_PRE_REGISTER_ERROR_NETWORK = 102

    /**
     * The status listener checks this flag so that no script is loaded after destroy. The flag
     * also makes onHandlerDestroy run its teardown only once.
     */
    private var handlerDestroyed = false

    /**
     * This lock guards both callbackMap and statusRequestSeq. Coroutines and EventBus handlers
     * reach the map from outside the JS call.
     */
    private val callbackLock = Any()
    /**
     * Keys are "login", "subscribe" or "getAppStatus:<n>". A fixed key holds only the latest
     * callback, so a second login or subscribe replaces the first one before it is answered.
     */
    private val callbackMap = mutableMapOf<String, INativeJSCallback>()
    /**
     * This counter is incremented under callbackLock, so concurrent getAppStatus calls get
     * distinct keys such as "getAppStatus:0" and "getAppStatus:1".
     */
    private var statusRequestSeq = 0
    /**
     * The handler listens to the core manager so that status changes can be pushed to the page.
     */
    private val mCoreDownloadManager = Injection.provideCoreDownloadManager(CoreCenter.context)
    /**
     * The agent manager is only told about a successful subscribe, so other listeners see the
     * Subscribe status.
     */
    private val mAgentDownloadManager =
        com.mivarex.bsamagent.butler.injection.Injection.provideAgentDownloadManager(CoreCenter.context)
    /**
     * This is assigned in calculateParam. If downloadApp or onExposure runs before
     * onHandlerCreate, reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mParams: AnalyticsExposureClickEntity
    private var routeSource: String = "unknown"
    private var subFrom: String = "unknown"
    private var showInstallBtn = true
    private var showH5ToolBar = true
    private var isTwoActivityTemplate = false
    private var fromScreenAd = false
    /**
     * The value stays -1 only until onHandlerCreate runs. After that it is the bundle value, or 0
     * when the key or the bundle is missing.
     */
    private var actId = -1
    private var url = ""

    override fun onHandlerCreate(bundle: Bundle?) {
        Log.e(TAG, "on handler create")
        mCoreDownloadManager.addOnStatusChangedListener(onStatusChangedListener)
        EventBus.getDefault().register(this)
        // A null bundle leaves every option at its default below: an empty url, "unknown" sources,
        // toolbar and install button shown, and both flags false.
        url = bundle?.getString("url") ?: ""
        routeSource = bundle?.getString(CommonIntentConstant.FROM) ?: "unknown"
        subFrom = bundle?.getString(CommonIntentConstant.SUBFROM) ?: "unknown"
        actId = bundle?.getInt(CommonIntentConstant.ACTID, 0) ?: 0
        showH5ToolBar = bundle?.getBoolean("showH5ToolBar", true) ?: true
        showInstallBtn = bundle?.getBoolean("showInstallBtn", true) ?: true
        isTwoActivityTemplate =
            bundle?.getBoolean(CommonIntentConstant.IS_TWO_ACTIVITY_TEMPLATE, false) ?: false
        fromScreenAd = bundle?.getBoolean(CommonIntentConstant.IS_FROM_SCREEN_AD, false) ?: false
        // This must run after url, actId and the two flags are read, because calculateParam builds
        // mParams from them.
        calculateParam()
    }

    private fun calculateParam() {
        // Only the two-activity template gets the reason "important", and it takes actId from the
        // page URL rather than the bundle. For example, "...?id=42" gives actId 42. A missing id
        // gives 0, and a non-numeric id makes parseInt throw.
        val reason = if (isTwoActivityTemplate) {
            val actIdStr = Uri.parse(url).getQueryParameter("id")
            actId = if (actIdStr == null) 0 else Integer.parseInt(actIdStr)
            "important"
        } else ""
        mParams = AnalyticsExposureClickEntity(
            "bonus_activities_page",
            reason,
            0,
            0,
            actId
        )
        // fromScreenAd is copied after construction because it is set as a property, not passed to
        // the constructor.
        mParams.fromScreenAd = fromScreenAd
    }

    /**
     * Turns a download state into the triple (status code, button enabled, percent) that the page
     * understands. The codes run from 0 to 8 in the order of the branches. Any unlisted status,
     * and Updated with a non-zero inner status, map to 0. Percent uses integer division and only
     * when total > 0, so a zero total stays 0. For example, sofar 512 and total 2048 give
     * 512*100/2048 = 25.
     */
    private fun normalizeStatus(status: APPStatus): Triple<Int, Boolean, Long> {
        var retStatus: Int
        var enable = true
        var percent = 0L
        if (status is APPStatus.None) {
            retStatus = 0
        } else if (status is APPStatus.NeedUpdate) {
            retStatus = 1
        } else if (status is APPStatus.Updated) {
            if (status.status == 0) {
                retStatus = 2
            } else retStatus = 0
        } else if (status is APPStatus.Connecting) {
            // Connecting and Installing disable the button. Installing also reports 100 percent
            // whatever the byte counts are.
            retStatus = 3
            enable = false
        } else if (status is APPStatus.Downloading) {
            retStatus = 4
            if (status.total > 0) {
                percent = status.sofar * 100 / status.total
            }
        } else if (status is APPStatus.Waiting) {
            retStatus = 5
            if (status.total > 0) {
                percent = status.sofar * 100 / status.total
            }
        } else if (status is APPStatus.Installing) {
            retStatus = 6
            enable = false
            percent = 100
        } else if (status is APPStatus.Paused) {
            retStatus = 7
            if (status.total > 0) {
                percent = status.sofar * 100 / status.total
            }
        } else if (status is APPStatus.WaitingWiFi) {
            retStatus = 8
            if (status.total > 0) {
                percent = status.sofar * 100 / status.total
            }
        } else {
            retStatus = 0
        }
        return Triple(retStatus, enable, percent)
    }

    /**
     * Only download status changes are forwarded to the page. Task status changes are ignored.
     */
    private val onStatusChangedListener = object : OnStatusChangedListener {
        override fun onAppTaskStatusChanged(status: TaskStatus) {}

        override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
            if (handlerDestroyed) {
                Log.w(TAG, "handler was destroyed, don't callback js")
                return
            }
            val nStatus = normalizeStatus(status)
            // Every argument is wrapped in quotes, so the page receives strings. For example, a
            // download at 25% gives updateGameStatus('pkg', '4', 'true', '25'). getAppStatus, by
            // contrast, returns real numbers and booleans.
            val js =
                "javascript:updateGameStatus('$pkg', '${nStatus.first}', '${nStatus.second}', '${nStatus.third}');"
            webView.loadUrl(js)
        }
    }

    @InjectMethod
    fun getDevice(json: JSONObject): JSONObject {
        val udid = PushProviderHelper.queryUDID(CoreCenter.context)
        val oaid = DeviceUtils.getOaid(CoreCenter.context)
        val result = JSONObject()
        result.put("imei", DeviceUtils.getIMEI())
        result.put("brand", Build.BRAND)
        result.put("model", Build.MODEL)
        result.put("udid", udid)
        result.put("oaid", oaid)
        return result
    }

    @InjectMethod(callback = true)
    fun login(json: JSONObject, callback: INativeJSCallback) {
        synchronized(callbackLock) {
            callbackMap["login"] = callback
        }
        CoreCenter.login(webView.context, "h5")
    }

    @InjectMethod(result = false)
    fun reportEvent(json: JSONObject) {
        val eventId = json.optLong("event_id", -1)
        val eventData = json.optString("event_data", "")
        if (eventId > 0 && !TextUtils.isEmpty(eventData)) {
            val map = JSONObject(eventData)
            VerticalAnalytics.onEvent(eventId, map)
        } else {
            Log.e(TAG, "report event failed [$eventId]:::[$eventData]")
        }
    }

    @InjectMethod
    fun getAccountToken(json: JSONObject): JSONObject {
        var accessToken = ""
        runBlocking {
            val resultInit = async {
                Injection.provideAgentAccountRepository(CoreCenter.context).loadProfile()
            }
            when (val result = resultInit.await()) {
                is Result.Success -> {
                    accessToken = result.data.accessToken ?: ""
                }
                else -> {}
            }
        }
        Log.d(TAG, "getAccountToken: $accessToken")
        val result = JSONObject()
        result.put("accessToken", accessToken)
        return result
    }

    @InjectMethod(result = false)
    fun downloadApp(json: JSONObject) {
        // The install data is parsed from the whole call argument. If it is unparsable, or
        // verify() rejects it, the user sees a toast and nothing else happens.
        launchSilent(Dispatchers.Main) {
            var webData: WebInstallData? = null
            try {
                val gson = GsonBuilder().registerTypeAdapter(
                    WebInstallData::class.java, InstallDataDeserializer()
                )
                    .create()
                webData = gson.fromJson(json.toString(), WebInstallData::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            if (webData == null || !webData.verify()) {
                ToastUtils.showShort(R.string.params_invalid_try_later)
                Log.i(TAG, "invalid params")
                return@launchSilent
            }
            val mgr = Injection.provideCoreDownloadManager(CoreCenter.context)
            // The status is read before acting, so both the dialog and the analytics click type
            // reflect the state the user tapped on.
            val status = mgr.queryAppStatus(webData.pkgName)
            var versionCode = webData.versionCode
            // A missing version code is sent as "0".
            if (versionCode == null) {
                versionCode = 0
            }
            val mLotteryInfo = LotteryData(
                webData.pkgName,
                webData.appName,
                webData.appType,
                0,
                0,
                false
            )
            DialogUtils.changeTaskStatus(
                webView.context,
                status,
                webData.pkgName,
                webData.appName,
                webData.appIcon,
                webData.appType,
                webData.downloadUrl,
                routeSource,
                subFrom,
                webData.apkHash,
                versionCode.toString(),
                webData.size,
                "",
                "",
                mLotteryInfo,
                mParams
            )

            // Event 1830006 is the click event; onExposure sends 1830000 for the same kind of
            // data. The click type is derived from the status read earlier.
            VerticalAnalytics.onExposureOrClickEvent(
                1830006L,
                mParams, mLotteryInfo, 0, getClickTypeByStatus(status)
            )
        }
    }

    /**
     * Removing the callback before answering means each stored subscribe callback gets at most one
     * result. A result that arrives with nothing pending is only logged.
     */
    private fun notifySubscribeResult(packageName: String, code: Int) {
        synchronized(callbackLock) {
            val callback = callbackMap.remove("subscribe")
            if (callback != null) {
                val result = JSONObject()
                result.put("packageName", packageName)
                result.put("code", code)
                callback.onResult(result)
            } else {
                Log.i(TAG, "unable to notify subscribe")
            }
        }
    }

    @InjectMethod(callback = true)
    fun subscribe(json: JSONObject, callback: INativeJSCallback) {
        val token = json.optString("Token", "")
        val game = json.optString("Game", "")
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(game)) {
            Log.i(TAG, "subscribe failed for invalid params")
            return
        }
        synchronized(callbackLock) {
            callbackMap["subscribe"] = callback
        }
        launchSilent(Dispatchers.Main) {
            var webData: WebInstallData? = null
            try {
                val gson = GsonBuilder().registerTypeAdapter(
                    WebInstallData::class.java, InstallDataDeserializer()
                )
                    .create()
                webData = gson.fromJson(game, WebInstallData::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            if (webData == null) {
                Log.w(TAG, "invalid params")
                notifySubscribeResult("", CODE_PRE_REGISTER_ERROR_INVALID_PARAMS)
                return@launchSilent
            }
            // token is already known to be non-empty here, but isBlank also rejects a
            // whitespace-only token such as "  ".
            if (token.isBlank() || webData.pkgName.isBlank()) {
                Log.w(TAG, "invalid params")
                notifySubscribeResult(webData.pkgName, CODE_PRE_REGISTER_ERROR_INVALID_PARAMS)
                return@launchSilent
            }
            val repository = Injection.provideAgentGameRepository(CoreCenter.context)
            val subscribeResult = repository.getAppointment(webData.pkgName, token)
            if (subscribeResult is Result.Success) {
                Log.i(TAG, "gameSubscribe subscribe is success")
                mAgentDownloadManager.onAppDownloadStatusChanged(
                    webData.pkgName,
                    APPStatus.Subscribe(webData.pkgName, true)
                )
                // The first-subscribe dialog appears only when both auto-install preferences are
                // off. With the defaults (true and false), it does not show.
                val autoInstallOn = SPUtils.getInstance().getBoolean("sp_auto_install_on", true)
                val subAutoInstallOn =
                    SPUtils.getInstance().getBoolean("sp_subscribe_auto_install_on", false)
                if (!autoInstallOn && !subAutoInstallOn) {
                    SubscribeHelper.showFirstSubscribeDialog(webView.context)
                }
                notifySubscribeResult(webData.pkgName, CODE_PRE_REGISTER_OK)
                CalendarReminderUtils.showCalendarDialog(
                    webView.context
                )
            } else if (subscribeResult is Result.Error) {
                // An error whose message is "108" starts a login instead of answering. The
                // subscribe callback stays pending, and a later subscribe replaces it.
                if (subscribeResult.exception.message.equals("108")) {
                    CoreCenter.login(CoreCenter.context, "subscribe")
                } else {
                    subscribeResult.exception.printStackTrace()
                    notifySubscribeResult(webData.pkgName, CODE_PRE_REGISTER_ERROR_NETWORK)
                }
            }
        }
    }

    @InjectMethod(callback = true, result = false)
    fun getAppStatus(json: JSONObject, callback: INativeJSCallback) {
        val packageName = json.optString("packageName", "")
        if (TextUtils.isEmpty(packageName)) {
            val result = JSONObject()
            result.put("packageName", packageName)
            result.put("status", -1)
            result.put("enable", false)
            result.put("percent", 0)
            callback.onResult(result)
            return
        }

        val key = synchronized(callbackLock) {
            val k = "getAppStatus:${statusRequestSeq++}"
            callbackMap[k] = callback
            k
        }
        launchSilent(Dispatchers.Main) {
            val mgr = Injection.provideCoreDownloadManager(CoreCenter.context)
            val rxStatus = mgr.queryGameStatus(packageName)
            synchronized(callbackLock) {
                // If onHandlerDestroy cleared the map meanwhile, remove returns null and the page
                // gets no answer.
                val callback = callbackMap.remove(key) ?: return@launchSilent
                if (rxStatus is Result.Success) {
                    val status = rxStatus.data
                    val nStatus = normalizeStatus(status)
                    val result = JSONObject()
                    result.put("packageName", packageName)
                    result.put("status", nStatus.first)
                    result.put("enable", nStatus.second)
                    result.put("percent", nStatus.third)

                    callback.onResult(result)
                    Log.e(TAG, "query_status = $status")
                } else {
                    // A failed query gets the same reply shape as an empty package: status -1,
                    // disabled, 0 percent.
                    val result = JSONObject()
                    result.put("packageName", packageName)
                    result.put("status", -1)
                    result.put("enable", false)
                    result.put("percent", 0)
                    callback.onResult(result)
                    Log.e(TAG, "query failed")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(event: AccountChangedEvent) {
        if (event.flag != 1) {
            Log.i(TAG, "user not login")
            return
        }

        launchSilent {
            var accessToken = ""
            val resultInit = async {
                Injection.provideAgentAccountRepository(CoreCenter.context).loadProfile()
            }
            when (val result = resultInit.await()) {
                is Result.Success -> {
                    accessToken = result.data.accessToken ?: ""
                }
                else -> {}
            }

            synchronized(callbackLock) {
                // The login callback is removed even when the token is empty, so a failed profile
                // load drops it without an answer.
                val callback = callbackMap.remove("login")
                if (accessToken.isNotEmpty() && callback != null) {
                    Log.i(TAG, "login success, to notify web page")
                    val result = JSONObject()
                    result.put("accessToken", accessToken)
                    callback.onResult(result)
                } else {
                    Log.i(TAG, "unable to notify web page: $accessToken---$callback")
                }
            }
        }
    }

    @InjectMethod
    fun getAppPlayTime(json: JSONObject): JSONObject {
        val packageName = json.optString("packageName", "")
        if (TextUtils.isEmpty(packageName)) {
            val result = JSONObject()
            result.put("packageName", "")
            result.put("playTime", 0)
            return result
        }
        if (ContextCompat.checkSelfPermission(
                CoreCenter.context,
                "android.permission.PACKAGE_USAGE_STATS"
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val result = JSONObject()
            result.put("packageName", packageName)
            result.put("playTime", -1)
            return result
        }
        val type = json.optInt("type", 0)
        val startTime = json.optLong("startTime", 0)
        val endTime = json.optLong("endTime", 0)
        val playTime: Long = if (PMUtil.checkApkExist(CoreCenter.context, packageName)) {
            if (type == 1) {
                PMUtil.loadUsageToWeek(CoreCenter.context, packageName, startTime, endTime)
            } else {
                PMUtil.loadUsageToday(CoreCenter.context, packageName)
            }
        } else 0L

        val result = JSONObject()
        result.put("packageName", packageName)
        result.put("playTime", playTime)
        return result
    }

    @InjectMethod(result = false)
    fun startDeeplink(json: JSONObject) {
        json.optString("packageName", "")
        // Only the deeplink field is used. An empty one shows a server-error toast.
        val deeplink = json.optString("deeplink", "")
        if (!TextUtils.isEmpty(deeplink)) {
            jumpDeepLink(deeplink)
        } else {
            ToastUtils.showShort(R.string.server_internal_error)
            Log.i(TAG, "url empty cannot start deeplink")
        }
    }

    /**
     * isAppInstalled turns the URL into an intent, or null when nothing can handle it. An intent
     * with a package set starts directly with the skip extras. Without a package, the user first
     * confirms in a prompt, and the click then starts the intent with FLAG_ACTIVITY_NEW_TASK and
     * closes the dialog.
     */
    private fun jumpDeepLink(url: String) {
        val intent = isAppInstalled(webView.context, url)
        if (intent != null) {
            if (intent.`package` != null) {
                intent.putExtra("skipMain", true)
                intent.putExtra("skipScreenAd", true)
                webView.context.startActivity(intent)
            } else {
                webView.context?.let { context ->
                    val dialog = DialogUtils.showOpenOtherAppPrompt(context)
                    val clickListener =
                        View.OnClickListener {
                            intent.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                            webView.context?.startActivity(intent)
                            dialog.dismiss()
                        }
                    DialogUtils.setOnClickListener(
                        dialog,
                        clickListener,
                        true
                    )
                    dialog.show()
                }
            }
        } else {
            // The null intent case shows a toast.
            ToastUtils.showLong(R.string.app_uninstall_message)
        }
    }

    @InjectMethod(result = false)
    fun cancelAppService(json: JSONObject) {
        Log.i(TAG, "onCancelServiceSuccess")
        RuntimeCmdManager.clearAppUserData(CoreCenter.context.packageName)
    }

    @InjectMethod(result = false)
    fun navToCampaignList(json: JSONObject) {
        Log.i(TAG, "navToCampaignList")
        // Opens the app's main screen with the "welfare" argument. The JSON argument is ignored.
        CommentIntentUtil.startAppMain("welfare")
    }

    @InjectMethod(result = false)
    fun navToComment(json: JSONObject) {
        val packageName = json.optString("packageName", "")
        Log.i(TAG, "navToComment: $packageName")
        if (!TextUtils.isEmpty(packageName)) {
            // CommentType 1 and PkgName are the extras passed to the comment screen.
            val intent = Intent(webView.context, WritingCommentActivity::class.java).apply {
                putExtra("CommentType", 1)
                putExtra("PkgName", packageName)
            }
            webView.context.startActivity(intent)
        } else {
            ToastUtils.showShort(R.string.server_internal_error)
            Log.i(TAG, "packageName empty cannot nav to comment")
        }
    }

    @InjectMethod
    fun needShowInstallBtn(json: JSONObject): JSONObject {
        val result = JSONObject()
        result.put("showInstallBtn", showInstallBtn)
        return result
    }

    @InjectMethod
    fun needShowH5ToolBar(json: JSONObject): JSONObject {
        val result = JSONObject()
        result.put("showH5ToolBar", showH5ToolBar)
        return result
    }

    @InjectMethod(result = false)
    fun onExposure(json: JSONObject) {
        launchSilent(Dispatchers.Main) {
            var webData: WebInstallData? = null
            try {
                val gson = GsonBuilder().registerTypeAdapter(
                    WebInstallData::class.java, InstallDataDeserializer()
                )
                    .create()
                webData = gson.fromJson(json.toString(), WebInstallData::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            webData?.let {
                var downLoadSource = -1
                try {
                    // A non-numeric downloadSource becomes -1. For example, "3" gives 3 and "abc"
                    // gives -1.
                    downLoadSource = Integer.parseInt(it.downloadSource)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val mLotteryInfo = LotteryData(
                    it.pkgName,
                    it.appName,
                    it.appType,
                    it.gameId,
                    downLoadSource,
                    it.isSubscribe
                )
                VerticalAnalytics.onExposureOrClickEvent(
                    1830000L,
                    mParams, mLotteryInfo
                )
            }
        }
    }

    @InjectMethod(result = false)
    fun showPictureInGallery(json: JSONObject) {
        var galleryInfo: GalleryInfo? = null
        try {
            val gson = Gson()
            // The JSON keys are UrlList and CurrentIndex, as mapped in GalleryInfo. A syntax error
            // is logged and nothing opens.
            galleryInfo = gson.fromJson(json.toString(), GalleryInfo::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            Log.e(TAG, "showPictureInGallery: ${e.message}")
        }
        if (galleryInfo != null) {
            Log.i(
                TAG,
                "showPictureInGallery: ${galleryInfo.urlList} current url ${galleryInfo.currentIndex}"
            )
            val intent = Intent(webView.context, BSGalleryActivity::class.java)
            intent.putStringArrayListExtra("images", galleryInfo.urlList)
            // CurrentIndex selects the starting image from UrlList, so an index outside the list
            // throws.
            intent.putExtra("selectedItem", galleryInfo.urlList[galleryInfo.currentIndex])
            webView.context.startActivity(intent)
        }
    }

    data class GalleryInfo(
        @SerializedName("UrlList") val urlList: ArrayList<String>,
        @SerializedName("CurrentIndex") val currentIndex: Int
    )

    /**
     * Teardown runs once. Clearing the map means any coroutine still running finds no callback to
     * answer, and the listener and EventBus registrations from onHandlerCreate are removed.
     */
    override fun onHandlerDestroy() {
        Log.e(TAG, "on handler destroy")
        if (!handlerDestroyed) {
            handlerDestroyed = true
            synchronized(callbackLock) {
                callbackMap.clear()
            }
            mCoreDownloadManager.removeStatusChangedListener(onStatusChangedListener)
            EventBus.getDefault().unregister(this)
        }
    }
}
