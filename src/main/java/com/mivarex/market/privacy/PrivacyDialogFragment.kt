/*
 * Shows a privacy page in a WebView inside a bottom-anchored dialog that cannot be dismissed by
 * the user, and routes the page's button presses back to the host through DialogCallBack. After
 * the view is created, initView starts the loading animation and stamps loadTime. initWeb then
 * configures the WebView, registers this fragment as the JavaScript bridge and loads url.
 * onPageStarted compares the elapsed time with timeout, so the loading view stays up for at least
 * 1500 ms. The host must call setPrivacyDialogCallBack before the view is created, or the show()
 * notification is lost.
 */
package com.mivarex.market.privacy

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.mivarex.market.R
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.core.util.getVersionCode
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.GsonBuilder

import java.io.IOException
import java.lang.reflect.Field

/**
 * The page reads type back through privacyData(); url is loaded once, when the view is created.
 * Both are kept in the arguments, so the system can recreate the dialog through the no-argument
 * constructor.
 */
class PrivacyDialogFragment() :
    DialogFragment() {

    constructor(url: String, type: Int) : this() {
        arguments = Bundle().apply { putString("url", url); putInt("type", type) }
    }

    /**
     * requireArguments() throws if the fragment has no arguments, so both getters need the
     * secondary constructor or a restored state; a missing "url" key yields an empty string.
     */
    val url: String get() = requireArguments().getString("url") ?: ""
    val type: Int get() = requireArguments().getInt("type")

    companion object {
        private val TAG = "PrivacyDialogFragment"
    }

    /**
     * Only set through setPrivacyDialogCallBack. Every use is null-checked, so without a callback
     * the button actions still dismiss the dialog.
     */
    private var callBack: DialogCallBack? = null
    private var loadImage: ImageView? = null
    var contentLl: LinearLayout? = null
    var webView: WebView? = null
    private var progressAnim: Animation? = null
    private var fadeInAnim: Animation? = null
    /**
     * Minimum time in milliseconds that the loading view stays visible, counted from loadTime.
     */
    private val timeout = 1500
    private var loadTime = 0L
    /**
     * Holds the elapsed time first, then is overwritten with the remaining wait that the timer
     * uses.
     */
    private var distanceTime: Long = 0
    private var timer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must contain privacy_webview, load_image and ll_loading, which initView looks
        // up by id.
        val view: View = inflater.inflate(R.layout.layout_base_web, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks dismissal by back press; only an HTTP error on the main frame turns it back on.
        isCancelable = false
        // initView must run first: initWeb uses webView, and loadTime must be set before the page
        // starts loading.
        initView(view)
        initWeb(view)
    }

    private fun initView(view: View) {
        webView = view.findViewById(R.id.privacy_webview)
        loadImage = view.findViewById(R.id.load_image)
        contentLl = view.findViewById(R.id.ll_loading)
        progressAnim = AnimationUtils.loadAnimation(activity, R.anim.progressbar_loading)
        fadeInAnim = AnimationUtils.loadAnimation(activity, R.anim.progressbar_loading_fade_in)
        progressAnim?.let {
            loadImage?.startAnimation(progressAnim)
        }
        loadTime = System.currentTimeMillis()
    }


    @SuppressLint("JavascriptInterface")
    private fun initWeb(view: View) {
        val webSettings = webView?.settings
        if (webSettings != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.displayZoomControls = false
            webSettings.builtInZoomControls = false
            webSettings.textZoom = 100 // WebView字体无视手机的设置
            webSettings.setAppCacheMaxSize(1024 * 1024 * 10.toLong())
            //设置用Application的cache执行缓存
            webSettings.setAppCacheEnabled(true)
            //设置缓存的路径
            activity?.applicationContext?.let {
                webSettings.setAppCachePath(it.getDir("appcache", 0).path)
            }
            webSettings.setSavePassword(false)
            webSettings.loadsImagesAutomatically = true //设置自动加载图片

            //Hybrid混合开发 增加自定义标致 App/xxx VersionCode/xxx
            val ua = webSettings.userAgentString
            val app: String = CoreCenter.context.packageName.toString()
            val versionCode =
                getVersionCode(CoreCenter.context, CoreCenter.context.packageName)
            // 自定义标记
            val customUA = "$ua App/$app VersionCode/$versionCode"
            webSettings.setUserAgentString(customUA)
        }
        webView?.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        })
        webView?.setWebViewClient(object : WebViewClient() {

            // The URL is matched by substring anywhere in it, so ".../lib/swiper.min.js?v=3" is
            // served from the bundled asset. A URL containing "swiper.min.js" returns before the
            // css check is reached. If opening the asset throws IOException, the remaining checks
            // run and the request finally goes to the network through super.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                request?.let { request ->
                    request.url?.let {
                        Log.i(TAG, "shouldInterceptRequest " + it)
                        if (it.toString().contains("swiper.min.js")) {
                            try {
                                Log.i(TAG, "shouldInterceptRequest load local swiper.min.js")
                                return WebResourceResponse(
                                    "application/x-javascript",
                                    "utf-8",
                                    context?.assets?.open("swiper.min.js")
                                )
                            } catch (e: IOException) {

                                e.printStackTrace()
                                Log.i(TAG, "shouldInterceptRequest load local js file 1 error")
                            }
                        }
                        if (it.toString().contains("swiper.min.css")) {
                            try {
                                Log.i(TAG, "shouldInterceptRequest load local swiper.min.css")
                                return WebResourceResponse(
                                    "text/css",
                                    "utf-8",
                                    context?.assets?.open("swiper.min.css")
                                )
                            } catch (e: IOException) {
                                e.printStackTrace()
                                Log.i(TAG, "shouldInterceptRequest load local css file 1 error")
                            }
                        }

                        if (it.toString().contains("vue.min.js")) {
                            try {
                                Log.i(TAG, "shouldInterceptRequest load local vue.min.js")
                                return WebResourceResponse(
                                    "application/x-javascript",
                                    "utf-8",
                                    context?.assets?.open("vue.min.js")
                                )
                            } catch (e: IOException) {
                                e.printStackTrace()
                                Log.i(TAG, "shouldInterceptRequest load local js file 2 error")
                            }
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Example: if the page starts 400 ms after loadTime, 1100 ms remain, and a timer with
            // a 1100 ms duration reveals the WebView in onFinish. At 2000 ms the loader is hidden
            // at once. Later navigations measure against the same loadTime, so they usually take
            // the immediate path.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Relocks the dialog on every new page, including after an earlier HTTP error had
                // made it cancelable.
                isCancelable = false
                distanceTime =
                    System.currentTimeMillis() - loadTime
                if (distanceTime > timeout) {
                    contentLl?.visibility = GONE
                    webView?.visibility = VISIBLE
                } else {
                    // Keep the loading view up until the minimum display time has passed
                    distanceTime = timeout - distanceTime
                    timer = object :
                        CountDownTimer(distanceTime, distanceTime) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            contentLl?.visibility = GONE
                            webView?.visibility = VISIBLE
                        }
                    }
                    timer?.start()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            // Only main-frame failures matter here. Cancelling the timer stops it from firing
            // after the views are already switched, and the WebView is shown so its error page is
            // visible. The dialog stays non-cancelable, unlike after an HTTP error.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                if (request!!.isForMainFrame) {
                    timer?.cancel()
                    contentLl?.visibility = GONE
                    webView?.visibility = VISIBLE
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // An HTTP error on the main page also makes the dialog cancelable, so the user can
                // leave with back.
                if (request!!.isForMainFrame) {
                    timer?.cancel()
                    contentLl?.visibility = GONE
                    webView?.visibility = VISIBLE
                    isCancelable = true
                }
            }
        })
        // The page reaches btnAction, privacyData and loadError as window.userPrivacyCheck. The
        // bridge is registered before loadUrl so that it exists on the first page.
        webView?.addJavascriptInterface(this, "userPrivacyCheck")
        // Fires when loading begins, not when the page becomes visible.
        callBack?.show()
        Log.i(TAG, "url: " + url)
        webView?.loadUrl(url)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        /**
         * 在方法中设置Dialog的宽高
         */
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes
            // Full screen width with a fixed height of 342.54 dp, pinned to the bottom edge.
            attributes.width = ScreenUtils.getScreenWidth()
            attributes.height =
                SizeUtils.dp2px(342.54f) //底部使用自定义的高度
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
            window.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
        }
        dialog?.setCanceledOnTouchOutside(false)
        // The window attributes are set before super.onStart, which is where the dialog is shown.
        super.onStart()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal. After button types 1 and 2 the host therefore gets next() or
        // exit() first, then dismissCallBack().
        callBack?.dismissCallBack()
    }

    fun setPrivacyDialogCallBack(callBack: DialogCallBack) {
        this.callBack = callBack
    }

    /**
     * Sets DialogFragment's private mDismissed to false and mShownByMe to true by reflection,
     * which mirrors what show() does. It then adds the fragment with commitAllowingStateLoss, so
     * it can be shown after the host state is saved. If either field is missing, the exception is
     * only printed and the commit still happens.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            val field: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            field.isAccessible = true
            //置为true，才能对其进行赋值
            field.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val field: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            field.isAccessible = true
            field.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    /**
     * show() is called at load start and dismissCallBack() on any dismissal. next, exit and
     * openPrivacy come only from btnAction types 1, 2 and 4.
     */
    interface DialogCallBack {
        fun show()
        fun dismissCallBack()
        fun exit()
        fun openPrivacy()
        fun next()
    }

    /**
     * JavaScript calls this on a WebView thread, not the main thread, so the action is posted to
     * the main thread. Mapping: 1 calls next and closes, 2 calls exit and closes, 4 opens the
     * privacy page and keeps the dialog, any other type just closes. A null parse result leaves
     * the dialog open.
     */
    @JavascriptInterface
    fun btnAction(data: String) {
        Log.i(TAG, "btnAction: $data")
        // Expects a JSON object with a type field, e.g. {"type":2}, which calls exit() and then
        // dismisses.
        val bean = GsonUtils.fromJson(data, BtnActionBean::class.java)
        // With no attached activity the action is dropped and the dialog stays open.
        if (bean != null) activity?.runOnUiThread {
            when (bean.type) {
                1 -> {
                    callBack?.next()
                    dismiss()
                }
                2 -> {
                    callBack?.exit()
                    dismiss()
                }
                4 -> {
                    callBack?.openPrivacy()
                }
                else -> {
                    dismiss()
                }
            }
        }
    }

    @JavascriptInterface
    fun privacyData(): String {
        // Returns for example {"type":1,"version":0}, where version is 0 when nothing is stored
        // under PRIVACY_UPDATE_VERSION. HashMap does not fix the key order.
        val map = HashMap<String, Any>()
        map["type"] = type
        map["version"] =
            SPUtils.getInstance().getInt(ConstantUtil.PRIVACY_UPDATE_VERSION, 0)
        Log.i(TAG, "privacyData: $map")
        return GsonBuilder() //禁止转义html标签
            .disableHtmlEscaping().create().toJson(map)
    }

    @JavascriptInterface
    fun loadError(data: String) {
        // Called by the page to report its own failure. The dialog is closed on the main thread,
        // and data is only logged.
        activity?.runOnUiThread { dismiss() }
        Log.i(TAG, "loadError: " + data)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroyView")
        fadeInAnim = null
        progressAnim = null
        // Cancelling keeps a pending onFinish from touching views after destruction;
        // clearCache(true) also removes the WebView's disk cache files.
        timer?.cancel()
        webView?.clearCache(true)
    }

}
