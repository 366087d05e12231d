/*
 * Hosts an H5 activity page in a WebView and exposes this fragment to the page's JavaScript as the
 * bridge object "bsamagent", through which the page reads app, device and account data and starts
 * downloads, subscriptions, logins and navigation. The lifecycle sets things up in order: onCreate
 * reads the arguments, onCreateView inflates the binding, and onActivityCreated calls initData,
 * which attaches the download listener, configures the WebView and loads the page. Results go back
 * to the page by loading "javascript:" URLs that call page functions such as onBtnStatusUpdate or
 * preRegisterCallback. givenHost and pageHost are compared on every gated bridge call. EventBus
 * account and action events are forwarded to the page in the same way.
 */
package com.mivarex.market.detail.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.mivarex.bsamagent.butler.AgentDownloadManager
import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.common.data.Result
import com.mivarex.common.util.RuntimeCmdManager
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.LotteryData
import com.mivarex.market.welfare.campaign.LotteryActivity
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.event.ActionReportedEvent
import com.mivarex.market.core.util.CalendarReminderUtils
import com.mivarex.market.core.util.DeviceUtils
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.PMUtil
import com.mivarex.market.core.util.ReflectHelper
import com.mivarex.market.core.util.SubscribeHelper
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getVersionCode
import com.mivarex.market.core.util.getVersionName
import com.mivarex.market.detail.CommentIntentUtil
import com.mivarex.market.detail.R
import com.mivarex.market.detail.databinding.FragmentMarketWebviewBinding
import com.mivarex.market.detail.ui.gallery.BSGalleryActivity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineDispatcher

class MarketWebViewFragment : Fragment() {
    /**
     * Set from the arguments in onCreate. fromScreenAd is copied into mParams, and the other two
     * are returned to the page by needShowInstallBtn and needShowH5ToolBar.
     */
    var fromScreenAd: Boolean = false
    var showInstallBtn: Boolean = true
    var showH5ToolBar: Boolean = true
    /**
     * The error layout that onReceivedError shows when a main-frame load fails. It is looked up in
     * initData.
     */
    private var loadingErrorLinear: RelativeLayout? = null
    private var toolBarLayout: ConstraintLayout? = null
    private var loadingErrorFrame: FrameLayout? = null
    /**
     * The analytics context for onExposure and preRegister. It is built at the end of initData, so
     * those bridge calls need initData to have run first.
     */
    lateinit var mParams: AnalyticsExposureClickEntity
    lateinit var binding: FragmentMarketWebviewBinding
    lateinit var mDownloadManager: AgentDownloadManager
    /**
     * The page address read from the arguments. initWebView loads a fixed default address when it
     * is blank.
     */
    var url: String = ""
    /**
     * Read from the arguments. For the two-level template, initData replaces it with the page
     * URL's "id" query parameter.
     */
    private var actId: Int = -1
    /**
     * The loading threshold in milliseconds that onPageStarted compares against the time elapsed
     * since loadTime.
     */
    private val timeout: Long = 1000
    /**
     * Holds the elapsed milliseconds first. In the fast path of onPageStarted it is overwritten
     * with the milliseconds still left before the timeout.
     */
    private var distanceTime: Long = 0
    /**
     * Stamped in initData right after the first loadUrl. onPageStarted measures against it.
     */
    private var loadTime: Long = 0
    /**
     * Set when a navigation request carries a user gesture and cleared in onPageFinished. Non-http
     * links are opened as deep links only while it is true.
     */
    private var isClick = false
    private var title: String = ""
    var routeSource = "unknown"
    var subFrom = "unknown"
    /**
     * When false, initData shows the native toolbar and tells the page not to draw its own.
     */
    private var hasTitleBar: Boolean = true
    /**
     * Passed into the data binding in onCreateView together with preBgColor.
     */
    private var isImmersionOn = false
    private var preBgColor = 0
    /**
     * The back callback that is currently registered. sysBackBtnListener removes it before adding
     * a new one, so repeated resumes don't stack callbacks.
     */
    private var mBackPressedCallback: OnBackPressedCallback? = null

    /**
     * Host of the page the app gave this view, and host of the page shown now. The bridge hands
     * the account token and device id, clears data and opens windows only while they match.
     */
    private var givenHost: String? = null
    /**
     * Written on the main thread by onPageStarted and read from bridge threads in isGivenPage, so
     * writes must be visible across threads.
     */
    @Volatile
    private var pageHost: String? = null

    /**
     * 是否是两级页面形式的活动入口
     */
    var isTwoActivityTemplate = false
    /**
     * Main dispatcher handed to launchSilent, so that coroutine bodies started from bridge threads
     * can touch the binding and the WebView.
     */
    private val uiContext: CoroutineDispatcher = Dispatchers.Main
    /**
     * Registered with mDownloadManager in initData and removed in onDestroy. It pushes every
     * download status change to the page.
     */
    private val onStatusChangedListener = object :
        OnStatusChangedListener {
        override fun onAppTaskStatusChanged(status: TaskStatus) {

        }

        // Turns an APPStatus into the page's button code, enabled flag and percent. For example,
        // Downloading with sofar 30 and total 120 gives code 4, enabled, and progress 25.
        override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
            var btnStatus: Int = -1
            var isEnable = false
            var progress: Long = 0
            when (status) {
                is APPStatus.None -> {
                    isEnable = true
                    // No task is recorded, so the code depends on whether the package is on the
                    // device: 2 if installed, otherwise 0.
                    btnStatus = if (isAppInstalled(pkg)) 2 else 0
                }
                is APPStatus.Updated -> {
                    isEnable = true
                    // An inner status of 0 maps to 2. Any other value maps back to 0.
                    btnStatus = if (status.status == 0) 2 else 0
                }
                is APPStatus.NeedUpdate -> {
                    isEnable = true
                    btnStatus = 1
                }
                is APPStatus.Connecting -> {
                    isEnable = false
                    btnStatus = 3
                }
                is APPStatus.WaitingWiFi -> {
                    isEnable = true
                    btnStatus = 8
                }
                is APPStatus.Waiting -> {
                    isEnable = true
                    btnStatus = 5
                    // The total > 0 guard avoids dividing by zero. An unknown size leaves progress
                    // at 0.
                    if (status.total > 0) {
                        progress = (status.sofar * 100) / status.total
                    }
                }
                is APPStatus.Downloading -> {
                    isEnable = true
                    btnStatus = 4
                    if (status.total > 0) {
                        progress = (status.sofar * 100) / status.total
                    }
                }
                is APPStatus.Installing -> {
                    isEnable = false
                    btnStatus = 6
                    progress = 100
                }
                is APPStatus.Paused -> {
                    isEnable = true
                    btnStatus = 7
                    if (status.total > 0) {
                        progress = (status.sofar * 100) / status.total
                    }
                }
                else -> {}
            }
            // All four values go to the page as quoted strings, so the flag arrives as the text
            // 'true' or 'false', not as a boolean.
            val jsStr =
                "javascript:onBtnStatusUpdate('$pkg', '$btnStatus', " + "'$isEnable', " + "'$progress');"
            binding.webview.loadUrl(jsStr)
        }

    }

    /**
     * Registration is checked first because EventBus throws if the same subscriber registers
     * twice. Every missing argument falls back to the default written next to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        url = arguments?.getString("url") ?: ""
        routeSource =
            arguments?.getString(CommonIntentConstant.FROM) ?: "unknown"
        subFrom =
            arguments?.getString(CommonIntentConstant.SUBFROM) ?: "unknown"
        // getInt returns the given 0 when the key is absent, not the field's -1.
        actId = arguments?.getInt(CommonIntentConstant.ACTID, 0)!!
        hasTitleBar =
            arguments?.getBoolean(CommonIntentConstant.HAS_TITLEBAR, true) ?: true
        title = arguments?.getString(CommonIntentConstant.TITLE) ?: ""
        fromScreenAd =
            arguments?.getBoolean(CommonIntentConstant.IS_FROM_SCREEN_AD, false) ?: false
        showH5ToolBar = arguments?.getBoolean("showH5ToolBar", true) ?: true
        showInstallBtn = arguments?.getBoolean("showInstallBtn", true) ?: true
        isTwoActivityTemplate = arguments?.getBoolean(CommonIntentConstant.IS_TWO_ACTIVITY_TEMPLATE, false) ?: false
        isImmersionOn =
            arguments?.getBoolean(CommonIntentConstant.EXTRA_GAME_DETAIL_IMMERSION_ON) ?: false
        preBgColor =
            arguments?.getInt(CommonIntentConstant.EXTRA_GAME_DETAIL_PRE_BG_COLOR) ?: 0
    }

    /**
     * Inflates the binding and pushes the immersion flag and background color into it.
     * executePendingBindings applies them before the root view is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ReflectHelper.hookWebView()
        binding =
            FragmentMarketWebviewBinding.inflate(inflater, container, false)
                .also {
                    it.isImmersionOn = isImmersionOn
                    it.preBgColor = preBgColor
                    it.executePendingBindings()
                }
        return binding.root
    }

    /**
     * initData runs here because it needs both the inflated binding and an attached activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    /**
     * Order matters here. The settings are applied before initWebView starts the first load, and
     * loadTime is stamped after that load has been requested.
     */
    fun initData() {
        if (!hasTitleBar) {
            // Without a title bar, the host activity is switched to R.style.AppTheme.
            activity?.setTheme(R.style.AppTheme)
        }
        Log.i(TAG, "onCreate: $$url")
        ReflectHelper.hookWebView()
        // mDownloadManager is a lateinit that onDestroy reads to remove the listener.
        mDownloadManager = Injection.provideAgentDownloadManager(requireContext())
        mDownloadManager.addOnStatusChangedListener(onStatusChangedListener)
        loadingErrorLinear = binding.root.findViewById(R.id.loading_error_linear)
        setDefaultWebSettings()
        initWebView(url)
        // requireView and requireActivity throw when the fragment is not added, so the loading
        // animation is started only under this check.
        if (isAdded) {
            val loadImage: ImageView = requireView().findViewById(R.id.load_image)
            val animation: Animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.progressbar_loading)
            loadImage.startAnimation(animation)
        }
        loadTime = System.currentTimeMillis()
        // With no title bar, the native toolbar's back button steps back through WebView history
        // and finishes the activity once no history is left.
        if (!hasTitleBar) {
            toolBarLayout = binding.root.findViewById(R.id.toolbar)
            val btnClose = toolBarLayout?.findViewById<ImageView>(R.id.image_back)
            btnClose?.setOnClickListener {
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack()
                } else {
                    activity?.finish()
                }
            }
            toolBarLayout?.visibility = View.VISIBLE
            toolBarLayout?.findViewById<TextView>(R.id.tv_title)?.text = title
            // hasTitleBar is false inside this branch, so needShowH5ToolBar will report false to
            // the page.
            showH5ToolBar = hasTitleBar
        }

        var scenarios = ""
        // A two-level template tags analytics as "important" and takes actId from the URL. For
        // example, "...?id=42" gives 42, and a missing or non-numeric id gives 0.
        if (isTwoActivityTemplate) {
            scenarios = "important"
            val uri = Uri.parse(this@MarketWebViewFragment.url)
            actId = uri.getQueryParameter("id")?.toIntOrNull() ?: 0
        }
        mParams = AnalyticsExposureClickEntity(
            "bonus_activities_page",
            scenarios,
            0,
            0,
            actId
        )
        mParams.fromScreenAd = fromScreenAd
    }

    /**
     * On every resume, the page's pageResume function is called and the back callback is
     * registered again.
     */
    override fun onResume() {
        super.onResume()
        onResumeForJS()
        sysBackBtnListener()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Undoes the listener and EventBus registrations from initData and onCreate, then clears the
     * WebView cache, including its disk files.
     */
    override fun onDestroy() {
        Log.i(TAG, "onDestroy")
        super.onDestroy()
        mDownloadManager.removeStatusChangedListener(onStatusChangedListener)
        EventBus.getDefault().unregister(this)
        binding.webview.clearCache(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setDefaultWebSettings() {
        val settings = binding.webview.settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Overview mode is turned off only when subFrom is exactly "privacy_protocal".
        settings.loadWithOverviewMode = "privacy_protocal" != subFrom
        settings.useWideViewPort = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.setDisplayZoomControls(false)
        settings.setBuiltInZoomControls(false)
        settings.textZoom = 100
        settings.setAppCacheMaxSize((10 * 1024 * 1024).toLong()) // 设置缓冲大小为10M
        settings.setAppCacheEnabled(true)
        // The app cache path comes from the activity's private "appcache" directory, so it is set
        // only while the fragment is added.
        if (isAdded) {
            val appCachePath: String =
                requireActivity().getDir("appcache", Context.MODE_PRIVATE).path
            settings.setAppCachePath(appCachePath)
        }
        settings.setSavePassword(false)
        val userAgent: String = settings.getUserAgentString()
        val appName: String = CoreCenter.context.getPackageName()
        val versionCode = getVersionCode(CoreCenter.context, CoreCenter.context.getPackageName())
        // Appends this app's package name and version code to the stock user agent, giving a user
        // agent that ends in "App/<package> VersionCode/<code>".
        val userAgentSuffix: String = "App/$appName VersionCode/$versionCode"
        settings.setUserAgentString("$userAgent $userAgentSuffix")
        removeJavascriptInterfaces(binding.webview)
        settings.loadsImagesAutomatically = true
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
    }

    /**
     * Installs the page client and the download listener, registers the bridge, records the
     * expected host, and starts the load.
     */
    private fun initWebView(url: String) {
        binding.webview.setWebViewClient(object : WebViewClient() {
            // Non-http URLs are always consumed here. They open as deep links only after a user
            // gesture. "http" also matches "https", and these load in the WebView when the view is
            // non-null.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Log.i(
                    TAG,
                    "shouldOverrideUrlLoading" +
                            ":request.isRedirect=" + request?.isRedirect +
                            ",request.hasGesture=" + request?.hasGesture() + ",request.url=" + request?.url
                )
                request?.url
                if (request != null && request.hasGesture()) {
                    isClick = true
                }
                // A null request becomes the text "null" here, which fails the prefix check, so
                // the request is consumed.
                if (!request?.url.toString().startsWith("http")) {
                    if (isClick) {
                        jumpDeepLink(request?.url.toString())
                    }
                    return true
                }
                return if (view != null) {
                    false
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            // Each started page updates pageHost. A navigation or redirect to another host
            // therefore disables the gated bridge calls until a page on the given host starts
            // again.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // A null URL parses to a null host, so isGivenPage returns false.
                pageHost = Uri.parse(url ?: "").host
                distanceTime = System.currentTimeMillis() - loadTime
                // If the page starts after the 1000 ms threshold, contentLl is hidden at once. If
                // it starts earlier, the rest of the time is waited out first. For example, a
                // start 300 ms after loadTime waits 700 ms.
                if (distanceTime > timeout) {
                    binding.contentLl.visibility = View.GONE
                    isAdded
                } else {
                    distanceTime = timeout - distanceTime
                    // 等待剩余时间后淡出 WebView 并显示内容
                    object : CountDownTimer(distanceTime, distanceTime) {
                        override fun onTick(millisUntilFinished: Long) {

                        }

                        override fun onFinish() {
                            distanceTime = System.currentTimeMillis() - loadTime
                            // The timer can outlive the fragment, so the fade-out animation and
                            // the showing of contentLl run only while it is still added.
                            if (isAdded) {
                                val animation: Animation =
                                    AnimationUtils.loadAnimation(activity, R.anim.progressbar_loading_fade_out)
                                binding.webview.startAnimation(animation)
                                animation.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation) {
                                    }

                                    override fun onAnimationEnd(animation: Animation) {
                                        binding.contentLl.visibility = View.VISIBLE
                                    }

                                    override fun onAnimationRepeat(animation: Animation) {}
                                })
                            }
                            cancel()
                        }
                    }.start()
                }
            }

            // Clearing isClick here means that a later gesture-less redirect to a non-http URL
            // won't launch an app. The page then gets an exposure call with the host app's package
            // name.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                isClick = false
                val report = "javascript:onExposure(true, '${activity?.packageName}');"
                binding.webview.loadUrl(report)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Log.i(
                    TAG,
                    "onReceivedError" +
                            ":WebResourceError.code=" + error?.errorCode +
                            ",WebResourceError.description=" + error?.description +
                            ",WebResourceRequest.isRedirect=" + request?.isRedirect +
                            ",WebResourceRequest.hasGesture=" + request?.hasGesture()
                )
                // Only main-frame errors show the error layout, so a failed image or script load
                // doesn't. For example, a host lookup failure (-2) on the main frame shows it.
                if (request!!.isForMainFrame && (error == null || error.errorCode != -1)) { // -1;
                    // ERROR_UNKNOWN
                    loadingErrorLinear?.visibility = View.VISIBLE
                    (loadingErrorLinear?.findViewById(R.id.ll_back) as LinearLayout?)?.setOnClickListener {
                        activity?.finish()
                    }
                    binding.contentLl.visibility = View.GONE
                    if (isAdded) {
                        val animation: Animation = AnimationUtils.loadAnimation(
                            requireActivity(),
                            R.anim.progressbar_loading_fade_in
                        )
                        binding.webview.startAnimation(animation)
                    }
                }
            }
        })

        // Downloads the page starts are handed to the system as a VIEW intent in a new task.
        // Nothing happens while the fragment has no context.
        binding.webview.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            Log.i(
                TAG,
                "DownloadListener.url=$url" + ",userAgent=" + userAgent + ",contentDisposition=" + contentDisposition + ",mimetype=" + mimetype + ",contentLength=" + contentLength
            )
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(url)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(intent)
        }
        // Registers this fragment as the bridge. Every @JavascriptInterface method of it becomes
        // callable as bsamagent.<name> from page script.
        binding.webview.addJavascriptInterface(this, "bsamagent")
        val givenUrl = url.ifBlank { "http://www.vendor.example/" }
        // pageHost is seeded with the given host before loading, so bridge calls made before the
        // first onPageStarted already count as the given page.
        givenHost = Uri.parse(givenUrl).host
        pageHost = givenHost
        binding.webview.loadUrl(givenUrl)
    }

    /**
     * Both hosts must be non-null and equal. For example, a given host "a.example" and a page host
     * "b.example" give false, and a null given host always gives false.
     */
    private fun isGivenPage(): Boolean {
        return givenHost != null && givenHost == pageHost
    }

    /**
     * isAppInstalled resolves the link to an intent, or to null. An intent with a package launches
     * directly with the skip extras, one without a package asks in a dialog first, and null shows
     * a toast.
     */
    private fun jumpDeepLink(url: String) {
        val intent: Intent? = isAppInstalled(context, url)
        if (intent != null) {
            if (intent.`package` != null) {
                intent.putExtra("skipMain", true)
                intent.putExtra("skipScreenAd", true)
                requireContext().startActivity(intent)
            } else {
                context?.let {
                    val dialog = DialogUtils.showOpenOtherAppPrompt(it)
                    DialogUtils.setOnClickListener(dialog, View.OnClickListener {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context?.startActivity(intent)
                        dialog.dismiss()
                    }, true)
                    dialog.show()
                }
            }
        } else {
            ToastUtils.showLong(R.string.app_uninstall_message)
        }
    }

    /**
     * 设置系统返回键，使其可以返回WebView的上一页
     */
    fun sysBackBtnListener() {
        mBackPressedCallback?.remove()
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack()
                } else {
                    activity?.finish()
                }
            }
        }
        // The callback is tied to viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed. It is stored only when it was actually added.
        if (isAdded) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
            mBackPressedCallback = backPressedCallback
        }
    }

    /**
     * Description: 在 Android 3.0 到 4.2 以下的版本中移除系统默认注入的 JavascriptInterface。
     */
    fun removeJavascriptInterfaces(webView: WebView) {
        // Catching Throwable keeps setDefaultWebSettings running if a removal call throws.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < 17) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_")
                webView.removeJavascriptInterface("accessibility")
                webView.removeJavascriptInterface("accessibilityTraversal")
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * Called on every onResume, so the page can refresh its state when the user returns.
     */
    fun onResumeForJS() {
        binding.webview.loadUrl("javascript:pageResume();")
    }

    /**
     * runBlocking holds the main thread until the profile request on Default returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(event: AccountChangedEvent) {
        Log.i(TAG, "onAccountChangeEvent: ${event.flag}")
        var accountToken = ""
        runBlocking {
            accountToken = withContext(Dispatchers.Default) {
                val token = getProfileResult()
                // The page receives an empty token when the request fails, when accessToken is
                // null, or when the current page is not the given page.
                return@withContext if (token is Result.Success && isGivenPage()) (token.data.accessToken ?: "") else ""
            }
        }
        val report = "javascript:onAccountChanged('$accountToken');"
        binding.webview.loadUrl(report)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActionReportedEvent(event: ActionReportedEvent) {
        Log.i(TAG, "onActionReportedEvent")
        // Forwards each ActionReportedEvent to the page function onActionReportCallback.
        binding.webview.loadUrl("javascript:onActionReportCallback();")
    }

    @JavascriptInterface
    fun UploadEvent(str: String, eventId: Long) {
        Log.i(TAG, "str = $str")
    }

    @JavascriptInterface
    fun getJSBridgeVer(): Int {
        // Lets the page check which bridge version it is talking to.
        Log.i(TAG, "getJSBridgeVer: $VERSION_JSBRIDGE")
        return VERSION_JSBRIDGE
    }

    @JavascriptInterface
    fun toastFromJs(str: String) {
        Log.d(TAG, "toastFromJs: $str")
        ToastUtils.showShort(str)
    }

    @JavascriptInterface
    fun getAgentAppVerName(): String {
        // Looks up the fixed package "com.mivarex.market" rather than the running app's package. A
        // null result is returned as "".
        var versionName = getVersionName(CoreCenter.context, "com.mivarex.market")
        if (versionName == null) {
            versionName = ""
        }
        Log.i(TAG, "getAgentAppVerName: $versionName")
        return versionName
    }

    @JavascriptInterface
    fun getAgentAppVerCode(): Int {
        // The version code of the same fixed package, with null mapped to 0.
        var versionCode = getVersionCode(CoreCenter.context, "com.mivarex.market")
        if (versionCode == null) {
            versionCode = 0
        }
        Log.i(TAG, "getAgentAppVerCode: $versionCode")
        return versionCode
    }

    @JavascriptInterface
    fun isGameInstalled(packageName: String): Boolean {
        val installed: Boolean = isAppInstalled(packageName)
        Log.i(TAG, "$packageName isGameInstalled: $installed")
        return installed
    }

    @JavascriptInterface
    fun getGameCurrentStatus(packageName: String) {
        launchSilent(uiContext) {
            var btnStatus: Int = -1
            var isEnable = false
            var progress: Long = 0
            val result: Result<*>? =
                activity?.let {
                    val downloadManager =
                        com.mivarex.market.core.injection.Injection.provideCoreDownloadManager(
                            it
                        )
                    downloadManager.queryGameStatus(packageName)
                }
            if (result is Result.Success<*>) {
                isEnable = true
                when (val data = result.data as APPStatus) {
                    is APPStatus.None -> {
                        btnStatus = 0
                    }
                    is APPStatus.Updated -> {
                        btnStatus = if (data.status == 0) 2 else 0
                        progress = 100
                    }
                    is APPStatus.NeedUpdate -> {
                        btnStatus = 1
                    }
                    is APPStatus.Connecting -> {
                        isEnable = false
                        btnStatus = 3
                    }
                    is APPStatus.WaitingWiFi -> {
                        isEnable = false
                        btnStatus = 8
                    }
                    is APPStatus.Waiting -> {
                        btnStatus = 5
                        if (data.total > 0) {
                            progress = (data.sofar * 100) / data.total
                        }
                    }
                    is APPStatus.Downloading -> {
                        btnStatus = 4
                        if (data.total > 0) {
                            progress = (data.sofar * 100) / data.total
                        }
                    }
                    is APPStatus.Installing -> {
                        isEnable = false
                        btnStatus = 6
                        progress = 100
                    }
                    is APPStatus.Paused -> {
                        btnStatus = 7
                        if (data.total > 0) {
                            progress = (data.sofar * 100) / data.total
                        }
                    }
                    else -> {
                        isEnable = false
                    }
                }
                Log.e(
                    TAG,
                    "query_status = ${result.data}"
                )
            } else {
                Log.e(TAG, "query failed")
            }
            // Both callbacks are skipped once the fragment is detached, because requireActivity
            // would throw.
            if (isAdded) {
                var report = "javascript:onReportPkgName('${requireActivity().packageName}');"
                binding.webview.loadUrl(report)
                report = "javascript:onBtnStatusUpdate('$packageName', " +
                        "'$btnStatus', " +
                        "'$isEnable', " +
                        "'$progress');"
                binding.webview.loadUrl(report)
            }
        }
    }

    @JavascriptInterface
    fun getAccountToken(): String? {
        // Returns "" without a request when the current page is not the given page. Otherwise it
        // blocks the calling bridge thread until the profile request finishes, and returns null if
        // the token has no accessToken.
        var accountToken: String? = ""
        if (!isGivenPage()) return accountToken
        runBlocking {
            accountToken = withContext(Dispatchers.Default) {
                val token = getProfileResult()
                return@withContext if (token is Result.Success) token.data.accessToken else ""
            }
        }
        Log.d(TAG, "getAccountToken: $accountToken")
        return accountToken
    }

    @JavascriptInterface
    fun login() {
        // Starts the login flow with "h5" as its source.
        CoreCenter.login(requireContext(), "h5")
    }

    @JavascriptInterface
    fun onExposure(
        pkgName: String,
        appName: String,
        appType: Int,
        appId: Int,
        downloadSource: Int,
        isSubscribe: Boolean
    ) {
        // Reports the app the page shows as an exposure event, with mParams as context.
        VerticalAnalytics.onExposureOrClickEvent(
            1830000L,
            mParams, LotteryData(
                pkgName,
                appName,
                appType,
                appId,
                downloadSource,
                isSubscribe
            )
        )
    }

    @JavascriptInterface
    fun onBtnClick(data: String) {
        // The raw data string goes to btnClick on the main thread, along with this fragment.
        launchSilent(uiContext) {
            btnClick(this, data, this@MarketWebViewFragment)
        }
    }

    @JavascriptInterface
    fun clickOnBtn(
        packageName: String,
        appName: String,
        appIcon: String,
        appType: Int,
        downloadUrl: String,
        from: String,
        subFrom: String,
        apkHash: String?,
        versionCode: String?,
        appId: Int,
        downloadSource: Int
    ) {
        // A null apkHash or versionCode is passed on as "".
        launchSilent(uiContext) {
            clickOnBtnFromJs(
                packageName, appName, appType, appId, downloadSource, appIcon, downloadUrl,
                from, subFrom, apkHash ?: "", versionCode ?: "", this@MarketWebViewFragment
            )
        }
    }

    /**
     * 预约
     * 点击后先上报点击预约统计，然后请求预约接口进行预约
     */
    @JavascriptInterface
    fun preRegister(
        pkgName: String,
        appName: String,
        appType: Int,
        appId: Int,
        downloadSource: Int,
        isSubscribe: Boolean,
        token: String
    ) {
        // Empty input returns code 103 to the page at once, without a request. The callback is
        // posted because this method runs on a bridge thread.
        if (token.isBlank() || pkgName.isBlank()) {
            val report = "javascript:preRegisterCallback('" + pkgName + "', '" + 103/*参数异常*/ + "');"
            binding.webview.post { binding.webview.loadUrl(report) }
            Log.w(TAG, "invalid params")
            return
        }

        // Reports the subscribe click and requests the appointment. The result maps to a code:
        // success gives 100, an error whose message is "108" opens login and gives 104, other
        // errors give 104, and any other result gives 100.
        launchSilent(uiContext) {
            VerticalAnalytics.onExposureOrClickEvent(
                1830006L,
                mParams, LotteryData(
                    pkgName,
                    appName,
                    appType,
                    appId,
                    downloadSource,
                    true
                ), clickType = "subscribe"
            )
            var code: Int
            val result = com.mivarex.market.core.injection.Injection.provideAgentGameRepository(requireContext())
                .getAppointment(pkgName, token)
            code = when (result) {
                is Result.Success<*> -> {
                    Log.i(TAG, "preRegister subscribe is success")
                    // Broadcasts a Subscribe status for the package through the download manager.
                    mDownloadManager.onAppDownloadStatusChanged(
                        pkgName,
                        APPStatus.Subscribe(pkgName, true)
                    )
                    // The first-subscribe dialog appears only when both auto-install preferences
                    // are off. With fresh preferences "sp_auto_install_on" reads true, so no
                    // dialog is shown.
                    if (!SPUtils.getInstance().getBoolean("sp_auto_install_on", true) &&
                        !SPUtils.getInstance().getBoolean("sp_subscribe_auto_install_on", false)
                    ) {
                        SubscribeHelper.showFirstSubscribeDialog(activity)
                    }
                    100/*预约成功*/
                }
                is Result.Error -> {
                    if (result.exception.message == "108") {
                        CoreCenter.login(requireContext(), "subscribe")
                        104/*预约失败*/
                    } else {
                        result.exception.printStackTrace()
                        104/*预约失败*/
                    }
                }
                else -> 100
            }
            val report = "javascript:preRegisterCallback('$pkgName', '$code');"
            binding.webview.loadUrl(report)
            // A calendar reminder dialog follows only after a code of 100.
            if (code == 100) activity?.let {
                CalendarReminderUtils.showCalendarDialog(it)
            }
        }
    }

    @JavascriptInterface
    fun gameSubscribe(data: String, token: String) {
        launchSilent(uiContext) {
            // Runs gameSubscribeFromJs on the main thread with the page's data and token.
            gameSubscribeFromJs(data, token)
        }
    }

    @JavascriptInterface
    fun getGamePlayTime(packageName: String) {
        val time: Long
        // A package that is not installed reports 0. Otherwise it reports today's usage for that
        // package from PMUtil. The result is posted to the WebView as getGamePlayTimeCallback.
        time = if (PMUtil.checkApkExist(CoreCenter.context, packageName)) {
            PMUtil.loadUsageToday(CoreCenter.context, packageName)
        } else {
            0
        }
        val report = "javascript:getGamePlayTimeCallback('$time');"
        Log.d(TAG, "getGamePlayTime:packageName=$packageName,playTime=$time")
        binding.webview.post { binding.webview.loadUrl(report) }
    }

    @JavascriptInterface
    fun navToCampaignList() {
        Log.i(TAG, "navToCampaignList")
        // Opens the app's main screen on the "welfare" tab.
        CommentIntentUtil.startAppMain("welfare")
    }

    @JavascriptInterface
    fun loadUrlInNewWindow(url: String, screenOrientation: String) {
        Log.i(TAG, "loadUrlInNewWindow@$screenOrientation")
        // Works only from the given page while an activity exists. The new LotteryActivity gets
        // the URL under "url" and the orientation text under "so".
        if (activity != null && isGivenPage()) {
            val intent =
                Intent(activity, LotteryActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("so", screenOrientation)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }

    @JavascriptInterface
    fun reportActionFromJs(token: String, actionType: String, params: String?) {
        Log.i(TAG, "reportActionFromJs")
        launchSilent(uiContext) {
            // params is parsed as a JSON object into a map. Null params send an empty map.
            com.mivarex.market.core.injection.Injection.provideAgentGameRepository(requireContext())
                .reportAction(token, actionType, params?.let { p ->
                    @Suppress("UNCHECKED_CAST")
                    Gson().fromJson(p, Map::class.java) as Map<String, String>
                } ?: emptyMap())
        }
    }

    @JavascriptInterface
    fun backpress() {
        Log.i(TAG, "backpress")
        // Lets the page close its host activity directly.
        activity?.finish()
    }

    @JavascriptInterface
    fun needShowH5ToolBar(): Boolean {
        Log.i(TAG, "needShowH5ToolBar: $showH5ToolBar")
        return showH5ToolBar
    }

    @JavascriptInterface
    fun needShowInstallBtn(): Boolean {
        Log.i(TAG, "showInstallBtn: $showInstallBtn")
        return showInstallBtn
    }

    @JavascriptInterface
    fun getImei(): String? {
        // The device id goes only to the given page. Any other page gets "".
        if (!isGivenPage()) return ""
        return DeviceUtils.getIMEI()
    }

    @JavascriptInterface
    fun navToComment(pkgName: String, status: Int) {
        // status is only logged. The comment screen opens with type 1 and the package name.
        Log.i(TAG, "navToComment: status $status")
        if (activity != null) {
            val intent =
                Intent(activity, WritingCommentActivity::class.java)
            intent.putExtra("CommentType", 1)
            intent.putExtra("PkgName", pkgName)
            startActivity(intent)
        }
    }

    @JavascriptInterface
    fun getPackageName(): String {
        Log.i(TAG, "getPackageName: " + CoreCenter.context.packageName)
        return CoreCenter.context.packageName
    }

    @JavascriptInterface
    fun getBrand(): String {
        Log.i(TAG, "getBrand: " + Build.BRAND)
        return Build.BRAND
    }

    @JavascriptInterface
    fun getDeviceModel(): String {
        Log.i(TAG, "getDeviceModel: " + Build.MODEL)
        return Build.MODEL
    }

    @JavascriptInterface
    fun onCancelServiceSuccess() {
        Log.i(TAG, "onCancelServiceSuccess")
        // Clears the running app's user data, but only when the call comes from the given page.
        if (!isGivenPage()) return
        RuntimeCmdManager.clearAppUserData(CoreCenter.context.packageName)
    }

    @JavascriptInterface
    fun showPictureInGallery(imagesInfo: String) {
        // Expects JSON such as {"urlList":["u0","u1"],"currentIndex":1}, which opens the gallery
        // on "u1". Malformed JSON is logged and the call does nothing.
        var galleryInfo: GalleryInfo? = null
        try {
            galleryInfo = Gson().fromJson(imagesInfo, GalleryInfo::class.java)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            Log.e(TAG, "showPictureInGallery: " + e.message)
        }
        if (galleryInfo != null) {
            Log.i(
                TAG,
                "showPictureInGallery: " + galleryInfo.urlList + " current url " + galleryInfo.currentIndex
            )
            if (activity != null) {
                val intent = Intent(activity, BSGalleryActivity::class.java)
                intent.putStringArrayListExtra("images", galleryInfo.urlList)
                intent.putExtra("selectedItem", galleryInfo.urlList[galleryInfo.currentIndex])
                startActivity(intent)
            }
        }
    }

    /**
     * Gson fills this from the page's gallery JSON. currentIndex is a position in urlList.
     */
    data class GalleryInfo(val urlList: ArrayList<String>, val currentIndex: Int)

    companion object {
        /**
         * Returned to the page by getJSBridgeVer.
         */
        const val VERSION_JSBRIDGE = 1

        /**
         * Packs every option into the fragment's arguments, and onCreate reads them back.
         * isImmersionOn may be null and is stored as false.
         */
        fun newInstance(
            url: String,
            subFrom: String = "unknown",
            routeSource: String = "unknown",
            actId: Int = -1,
            hasTitleBar: Boolean = true,
            title: String = "",
            fromScreenAd: Boolean = false,
            showToolBar: Boolean = false, //默认不显示
            showH5ToolBar: Boolean = true,
            isTwoActivityTemplate: Boolean = false,
            showInstallBtn: Boolean = true,
            isImmersionOn: Boolean? = false,
            bgColor: Int = 0
        ): Fragment {
            return MarketWebViewFragment().also {
                it.arguments = Bundle().apply {
                    putString(CommonIntentConstant.URL, url)
                    putString(CommonIntentConstant.FROM, routeSource)
                    putString(CommonIntentConstant.SUBFROM, subFrom)
                    putInt(CommonIntentConstant.ACTID, actId)
                    putString(CommonIntentConstant.TITLE, title)
                    putBoolean(CommonIntentConstant.HAS_TITLEBAR, hasTitleBar)
                    putBoolean(CommonIntentConstant.IS_FROM_SCREEN_AD, fromScreenAd)
                    putBoolean("showToolBar", showToolBar)
                    putBoolean("showH5ToolBar", showH5ToolBar)
                    putBoolean("showInstallBtn", showInstallBtn)
                    putBoolean(CommonIntentConstant.EXTRA_GAME_DETAIL_IMMERSION_ON, isImmersionOn ?: false)
                    putInt(CommonIntentConstant.EXTRA_GAME_DETAIL_PRE_BG_COLOR, bgColor)
                    putBoolean(CommonIntentConstant.IS_TWO_ACTIVITY_TEMPLATE, isTwoActivityTemplate)
                }
            }
        }

        const val TAG = "MarketWebViewFragment"
    }
}
