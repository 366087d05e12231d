/*
 * Shows a page whose address comes from the launching intent's "url" extra, inside a WebView under
 * a title bar with a back button. onCreate reads the intent before initData inflates the binding,
 * so url is set by the time loadUrl runs. The back key steps through the WebView history before
 * closing the activity, and the WebView is destroyed in onDestroy. Links starting with "http" load
 * in place, and other schemes are blocked. Downloads are not fetched; their URL is shown as an
 * inline image instead.
 */
package com.mivarex.market.detail.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.detail.R
import com.mivarex.market.detail.databinding.ActivityPrivacySettingsBinding

class PrivacySettingsActivity : BaseActivity() {

    private val TAG = "PrivacySettingsActivity"
    /**
     * Assigned only in initData, so onBackPressed and onDestroy depend on onCreate having run
     * first.
     */
    private lateinit var binding: ActivityPrivacySettingsBinding
    private var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData(intent)
        initData()
    }

    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webview.destroy()

    }

    private val webClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            // A null request turns into the string "null". It does not start with "http", so
            // returning true blocks it.
            val url = request?.url.toString()
            return url.startsWith("http").not()
        }

    }

    private fun getIntentData(intent: Intent?) {
        // A missing extra leaves url empty, and that empty string is still passed to loadUrl.
        url = intent?.getStringExtra("url") ?: ""
        Log.d(TAG, "url: $url")
    }

    private fun initData() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_settings)
        binding.titleLayout.findViewById<TextView>(R.id.tv_title).text = getString(R.string.detail_privacy)
        binding.webview.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(true)
            builtInZoomControls = false
            displayZoomControls = false
            loadsImagesAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            useWideViewPort = true
            domStorageEnabled = true
            savePassword = false
            @Suppress("DEPRECATION")
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
        binding.webview.webViewClient = webClient
        binding.titleLayout.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
        binding.webview.setDownloadListener { downloadUrl, _, _, _, _ ->
            // Escape the URL so it cannot break out of the src attribute
            val str = StringBuffer().append("<html><img src=\"").append(downloadUrl?.let { TextUtils.htmlEncode(it) })
                .append("\"/></html>").toString()
            // The built HTML replaces the current page. Its base URL and history URL are null, and
            // the image source is the encoded download URL.
            binding.webview.loadDataWithBaseURL(null, str, "text/html", "utf-8" , null)
        }
        binding.webview.loadUrl(url)
    }
}
