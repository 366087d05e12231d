/*
 * Hosts a web page in a fragment built on AbsMarsWebFragment, with a native loading overlay, an
 * error layout, an optional native toolbar and analytics parameters. newInstance packs every
 * option into the arguments bundle, onCreate reads them back into fields, onCreateView inflates
 * the data-bound layout, and onActivityCreated runs initData to configure the web view and
 * toolbar. The base class gets the web view and clients through the provide overrides, and
 * onLoadUrl chooses the address to load. The shared webViewClient sends http(s) loads to the web
 * view and passes other schemes to jumpDeepLink only after a user gesture. onResume notifies the
 * page through JavaScript and re-registers the system back handler each time.
 */
package com.mivarex.market.detail.ui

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
import android.view.animation.AnimationUtils
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.mivarex.common.util.isAppInstalled
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.ReflectHelper
import com.mivarex.market.detail.R
import com.mivarex.market.detail.databinding.FragmentMarsWebviewBinding
import com.mivarex.marsweb.ui.AbsMarsWebFragment
import com.mivarex.marsweb.ui.MarsWeb
import com.blankj.utilcode.util.ToastUtils

/**
 * Constructor arguments go straight to AbsMarsWebFragment; the options that shape the page travel
 * in the arguments bundle instead.
 */
public class MarsWebViewFragment(
        injectHandlers: ArrayList<String>? = null,
        handlerParams: Bundle? = null,
        httpHeaders: HashMap<String, String>? = null) : AbsMarsWebFragment(injectHandlers, handlerParams, httpHeaders) {

    companion object {
        const val TAG = "MarketWebViewFragment"

        public fun newInstance(
                url: String,
                subFrom: String = "unknown",
                routeSource: String = "unknown",
                actId: Int = -1,
                hasTitleBar: Boolean = true,
                title: String = "",
                fromScreenAd: Boolean = false,
                showToolBar: Boolean = false,
                showH5ToolBar: Boolean = true,
                isTwoActivityTemplate: Boolean = false,
                showInstallBtn: Boolean = true,
                isImmersionOn: Boolean? = false,
                bgColor: Int = 0,
                injectHandlers: ArrayList<String>? = null,
                handlerParams: Bundle? = null,
                httpHeaders: String? = null
        ): Fragment {
            // Only the handler list and handler params reach the constructor; the headers
            // constructor argument keeps its null default here.
            val fragment = MarsWebViewFragment(injectHandlers, handlerParams)
            val bundle = Bundle()
            bundle.putString(CommonIntentConstant.URL, url)
            bundle.putString(CommonIntentConstant.FROM, routeSource)
            bundle.putString(CommonIntentConstant.SUBFROM, subFrom)
            bundle.putInt(CommonIntentConstant.ACTID, actId)
            bundle.putString(CommonIntentConstant.TITLE, title)
            bundle.putBoolean(CommonIntentConstant.HAS_TITLEBAR, hasTitleBar)
            bundle.putBoolean(CommonIntentConstant.IS_FROM_SCREEN_AD, fromScreenAd)
            bundle.putBoolean("showToolBar", showToolBar)
            bundle.putBoolean("showH5ToolBar", showH5ToolBar)
            bundle.putBoolean("showInstallBtn", showInstallBtn)
            // A null isImmersionOn is stored as false, so onCreate always finds a plain boolean.
            bundle.putBoolean(CommonIntentConstant.EXTRA_GAME_DETAIL_IMMERSION_ON, isImmersionOn ?: false)
            bundle.putInt(CommonIntentConstant.EXTRA_GAME_DETAIL_PRE_BG_COLOR, bgColor)
            bundle.putBoolean(CommonIntentConstant.IS_TWO_ACTIVITY_TEMPLATE, isTwoActivityTemplate)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: FragmentMarsWebviewBinding

    var url = ""
    private var routeSource: String = "unknown"
    private var subFrom: String = "unknown"
    private var actId: Int = -1
    private var hasTitleBar: Boolean = true
    private var title: String = ""
    /**
     * loadTime marks when initData started and opens the one-second window in which the loading
     * overlay stays visible.
     */
    private var loadTime: Long = 0
    /**
     * Holds the elapsed time since loadTime first, and is then reused for the time left until
     * timeout when the overlay timer is started.
     */
    private var distanceTime: Long = 0
    private val timeout: Long = 1000 // 判断页面加载完成的超时时间
    var fromScreenAd = false // 是否来自开屏广告
    private lateinit var mParams: AnalyticsExposureClickEntity
    var showInstallBtn = true

    var showH5ToolBar = true

    var isTwoActivityTemplate = false
    private var loadingErrorLinear: RelativeLayout? = null // 加载错误的布局
    private var toolBarLayout: ConstraintLayout? = null
    private var isImmersionOn: Boolean = false
    private var preBgColor: Int = 0
    /**
     * Set when a request carries a user gesture and cleared in onPageFinished; only while it is
     * true can a non-http link leave the web view.
     */
    private var isClick = false
    /**
     * Kept so that the next sysBackBtnListener call can remove the callback registered earlier.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = arguments?.getString("url") ?: ""
        routeSource = arguments?.getString(CommonIntentConstant.FROM) ?: "unknown"
        subFrom = arguments?.getString(CommonIntentConstant.SUBFROM) ?: "unknown"
        // The !! makes a fragment created without arguments fail here; the other reads fall back
        // to defaults when arguments is null.
        actId = arguments!!.getInt(CommonIntentConstant.ACTID, 0)
        hasTitleBar = arguments?.getBoolean(CommonIntentConstant.HAS_TITLEBAR, true) ?: true
        title = arguments?.getString(CommonIntentConstant.TITLE) ?: ""
        fromScreenAd = arguments?.getBoolean(CommonIntentConstant.IS_FROM_SCREEN_AD, false) ?: false
        showH5ToolBar = arguments?.getBoolean("showH5ToolBar", true) ?: true
        showInstallBtn = arguments?.getBoolean("showInstallBtn", true) ?: true
        isTwoActivityTemplate = arguments?.getBoolean(CommonIntentConstant.IS_TWO_ACTIVITY_TEMPLATE, false)
            ?: false
        isImmersionOn = arguments?.getBoolean(CommonIntentConstant.EXTRA_GAME_DETAIL_IMMERSION_ON) ?: false
        preBgColor = arguments?.getInt(CommonIntentConstant.EXTRA_GAME_DETAIL_PRE_BG_COLOR) ?: 0
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Runs before the binding inflates the layout that holds the web view.
        ReflectHelper.hookWebView()
        binding = FragmentMarsWebviewBinding.inflate(inflater, container, false)
        binding.isImmersionOn = isImmersionOn
        binding.preBgColor = preBgColor
        // Applies isImmersionOn and preBgColor to the inflated views at once instead of waiting
        // for the next binding pass.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initData needs the host activity (theme, animation context) and the inflated view, so it
        // runs at this point in the lifecycle.
        initData()
    }

    fun initData() {
        // Without a title bar the activity theme is switched, and the fragment shows its own
        // toolbar further down.
        if (!hasTitleBar) {
            activity?.setTheme(R.style.AppTheme)
        }
        Log.i("MarketWebViewFragment", "onCreate: $${url}")
        ReflectHelper.hookWebView()
        loadingErrorLinear = binding.root.findViewById<RelativeLayout>(R.id.loading_error_linear)
        setDefaultWebSettings()
        initWebView(url)
        // webview未显示的时候加载动画
        if (isAdded) view!!.findViewById<ImageView>(R.id.load_image)
            .startAnimation(AnimationUtils.loadAnimation(activity, R.anim.progressbar_loading)) // 开启加载loading动画
        // The overlay timing in onPageStarted is measured from this moment.
        loadTime = System.currentTimeMillis()
        if (!hasTitleBar) {
            toolBarLayout =
                binding.root.findViewById<ConstraintLayout>(R.id.toolbar)
            // The toolbar back arrow walks back through the web history first and closes the
            // activity only when no history is left, the same as the system back handler.
            toolBarLayout?.findViewById<ImageView>(R.id.image_back)?.setOnClickListener {
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack()
                } else {
                    activity?.finish()
                }
            }
            toolBarLayout?.visibility = View.VISIBLE
            toolBarLayout?.findViewById<TextView>(R.id.tv_title)?.text = title
            // hasTitleBar is false inside this branch, so the H5 toolbar is always off whenever
            // the native toolbar is shown.
            showH5ToolBar = hasTitleBar
        }

        var fromDetail = ""

        // For the two-activity template, actId comes from the url's id query value: "...?id=42"
        // gives 42, while a missing or non-numeric id gives 0.
        if (isTwoActivityTemplate) {
            var id: Uri = Uri.parse(url)
            actId = id.getQueryParameter("id")?.toIntOrNull() ?: 0
            fromDetail = "important"
        }
        // mParams is lateinit, so any read of it before initData runs throws.
        mParams = AnalyticsExposureClickEntity("bonus_activities_page", fromDetail, 0, 0, actId)
        mParams.fromScreenAd = fromScreenAd
    }

    override fun onResume() {
        super.onResume()
        // Runs the page's resume hook before the back handler is registered again.
        onResumeForJS()
        sysBackBtnListener()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        Log.i("MarketWebViewFragment", "onDestroy")
        super.onDestroy()
        // clearCache(true) also removes cached files on disk, not only the in-memory cache.
        binding.webview.clearCache(true)
    }

    private fun setDefaultWebSettings() {
        val settings: WebSettings = binding.webview.settings
        // Overview mode is off only when subFrom is "privacy_protocal"; every other source gets it
        // on.
        settings.loadWithOverviewMode = "privacy_protocal" != subFrom
        removeJavascriptInterfaces(binding.webview)
        // Blocks file access in general and from file URLs in particular.
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
    }

    private fun initWebView(url: String) {
        // Every download is handed to an ACTION_VIEW intent in a new task, so the web view never
        // downloads the file itself.
        binding.webview.setDownloadListener {
            url, userAgent, contentDisposition, mimetype, contentLength ->
            Log.i(
                TAG, "DownloadListener.url=" + url +
                        ",userAgent=" + userAgent +
                        ",contentDisposition=" + contentDisposition +
                        ",mimetype=" + mimetype +
                        ",contentLength=" + contentLength
            )
            val intent =
                Intent()
            intent.action = Intent.ACTION_VIEW
            val uri = Uri.parse(url)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.startActivity(intent)
        }
    }


    private val webViewClient: WebViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Log.i(
                TAG,
                "shouldOverrideUrlLoading:request.isRedirect=" + request?.isRedirect +
                        ",request.hasGesture=" + request?.hasGesture() +
                        ",request.url=" + request?.url
            )
            request?.url
            if (request != null) {
                if (request.hasGesture()) {
                    // isClick is not cleared here, so after one gesture any later non-http
                    // redirect before onPageFinished can also open a deep link.
                    isClick = true
                }
            }
            // startsWith("http") matches both http and https.
            return if (request?.url.toString().startsWith("http")) {
                if (view == null) super.shouldOverrideUrlLoading(view, request) else false
            } else {
                if (isClick) {
                    jumpDeepLink(request?.url.toString())
                }
                return true
            }
        }


        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Example: initData at 0 ms and onPageStarted at 300 ms give 300, so a 700 ms timer
            // hides the overlay. At 1500 ms the overlay is hidden at once. Later pages always land
            // here well past the timeout.
            distanceTime = System.currentTimeMillis() - loadTime
            if (distanceTime > timeout) {
                binding.contentLl.visibility = View.GONE
            } else {
                // 用定时器来关闭该loading
                distanceTime = timeout - distanceTime
                // The tick interval equals the whole duration, so only onFinish matters.
                object : CountDownTimer(distanceTime, distanceTime) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        binding.contentLl.visibility = View.GONE
                    }
                }.start()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Ends the gesture window, then calls the page's onExposure with true and the host
            // package name.
            isClick = false
            binding.webview.loadUrl("javascript:onExposure(${true}, '${activity?.packageName}');")
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            Log.i(
                TAG, "onReceivedError:WebResourceError.code=" + error?.errorCode +
                        ",WebResourceError.description=" + error?.description +
                        ",WebResourceRequest.isRedirect=" + request?.isRedirect +
                        ",WebResourceRequest.hasGesture=" + request?.hasGesture()
            )
            // Only main-frame failures other than ERROR_UNKNOWN show the error layout; failed
            // subresources leave the page as it is. The !! throws on a null request.
            if (request!!.isForMainFrame && error?.errorCode != WebViewClient.ERROR_UNKNOWN) {
                loadingErrorLinear?.visibility = View.VISIBLE
                loadingErrorLinear?.let {
                    it.findViewById<LinearLayout>(R.id.ll_back)?.setOnClickListener {
                        activity?.finish()
                    }
                }
                // The loading overlay is hidden so that the error layout is not covered, and the
                // web view fades in behind it.
                binding.contentLl.visibility = View.GONE
                // 开启加载error回退动画
                if (isAdded) binding.webview.startAnimation(
                        AnimationUtils.loadAnimation(
                                activity,
                                R.anim.progressbar_loading_fade_in
                        )
                )
            }
        }

    }

    /**
     * jumpDeepLink
     * @param url
     */
    private fun jumpDeepLink(url: String) {
        // Three outcomes: a null result shows a toast, an intent with a package starts at once
        // with skip flags, and an intent without a package asks the user first through a dialog.
        val deepLink = isAppInstalled(context, url)
        if (deepLink != null) {
            if (deepLink.`package` != null) {//应用安装了 直接跳转
                deepLink.putExtra("skipMain", true)
                deepLink.putExtra("skipScreenAd", true)
                // requireContext throws if the fragment is detached; the dialog branch uses the
                // nullable context instead.
                requireContext().startActivity(deepLink)
            } else {
                context?.let { context ->
                    val showDialog = DialogUtils.showOpenOtherAppPrompt(
                            context
                    )
                    val clickListener = View.OnClickListener {
                        // The new-task flag is set only on the dialog path, just before launch.
                        deepLink.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        this@MarsWebViewFragment.context?.startActivity(deepLink)
                        showDialog.dismiss()
                    }
                    DialogUtils.setOnClickListener(showDialog, clickListener, true)
                    showDialog.show()
                }
            }
        } else {
            ToastUtils.showLong(R.string.app_uninstall_message)
        }
    }


    /**
     * 施加Android系统返回按钮事件
     */
    fun sysBackBtnListener() {
        // Removing the earlier callback keeps repeated onResume calls from stacking handlers.
        // Using viewLifecycleOwner also drops the callback when the view is destroyed.
        backCallback?.remove()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack()
                } else {
                    activity?.finish()
                }
            }
        }
        // If the fragment is not added, the callback is created but never registered, and
        // backCallback keeps the old value.
        if (isAdded) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
            backCallback = callback
        }
    }

    /**
     * 删除风险接口,添加漏洞修复机器检测
     */
    fun removeJavascriptInterfaces(webView: WebView) {
        try {
            // Only API levels 11 to 16 lose these three interfaces; on other levels the method
            // does nothing.
            if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 17) {
                webView.removeJavascriptInterface("searchBoxJavaBridge_")
                webView.removeJavascriptInterface("accessibility")
                webView.removeJavascriptInterface("accessibilityTraversal")
            }
        } catch (tr: Throwable) {
            // Any failure is only printed, so setDefaultWebSettings carries on with the rest of
            // the settings.
            tr.printStackTrace()
        }
    }

    fun onResumeForJS() {
        // Runs pageResume in the page that is currently loaded; it is called on every onResume,
        // including the first one.
        binding.webview.loadUrl("javascript:pageResume();")
    }


    /**
     * The base class reaches the bound web view through this method, so binding must be inflated
     * before it is called.
     */
    override fun provideMarsWebView(): MarsWeb {
        return binding.webview
    }

    /**
     * Returns the single shared client that holds the routing, overlay and error handling above.
     */
    override fun provideWebViewClient(): WebViewClient? {
        return webViewClient
    }

    override fun onLoadUrl(httpHeaders: HashMap<String, String>) {
        // An empty or whitespace-only url falls back to the fixed address; the httpHeaders
        // argument is not used when loading.
        var urlToLoad = if (url.isBlank()) {
            "http://www.vendor.example/"
        } else {
            url
        }
        binding.webview.loadUrl(urlToLoad)
    }

    override fun provideWebChromeClient(): WebChromeClient? {
        // Returning null means this fragment supplies no chrome client of its own.
        return null
    }
}
