/*
 * Sets up a subclass's MarsWeb when the view is created and destroys it with the view. Subclasses
 * supply the view, optional clients and the URL loading, which starts only after the bridge and
 * its handlers are attached.
 */
package com.mivarex.marsweb.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.mivarex.marsweb.bridge.JSCallHandler
import com.mivarex.marsweb.bridge.MarsBridge
import java.util.ArrayList

/**
 * A page with the Mars bridge: the page calls window.marsbridge.processCall({CallbackId, Method, Data});
 * MarsBridge's built-in methods and the injectHandlers classes answer it.
 */
abstract class AbsMarsWebFragment(
    private val injectHandlers: ArrayList<String>?,
    private val handlerParams: Bundle?,
    private val httpHeaders: HashMap<String, String>?
) : WebBaseFragment() {

    companion object {
        const val JS_INTERFACE_NAME = "marsbridge"
    }

    /**
     * Called in onViewCreated and again in onDestroyView, so it has to return the same view both
     * times for that view to be destroyed.
     */
    abstract fun provideMarsWebView(): MarsWeb

    abstract fun provideWebViewClient(): WebViewClient?

    abstract fun provideWebChromeClient(): WebChromeClient?

    abstract fun onLoadUrl(httpHeaders: HashMap<String, String>)

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = provideMarsWebView()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        provideWebViewClient()?.let { webView.webViewClient = it }
        provideWebChromeClient()?.let { webView.webChromeClient = it }
        webView.addJavascriptInterface(JSCallHandler(requireContext(), webView), JS_INTERFACE_NAME)
        // MarsBridge's class name always comes first, followed by the caller's handler names in
        // their order.
        val handlers = arrayListOf(MarsBridge::class.java.name)
        injectHandlers?.let { handlers.addAll(it) }
        webView.injectHandlers(handlers, handlerParams)
        // Null headers become an empty map, so onLoadUrl always gets a map.
        onLoadUrl(httpHeaders ?: HashMap())
    }

    override fun onDestroyView() {
        // The web view is destroyed before the fragment's view goes.
        provideMarsWebView().onDestroy()
        super.onDestroyView()
    }
}
