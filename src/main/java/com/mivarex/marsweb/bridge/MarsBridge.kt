/*
 * Exposes native app, device, cache and launch actions to page JavaScript, each as an InjectMethod
 * that takes the request JSON. Methods marked result = false send nothing back; the others build a
 * JSONObject reply. The WebView supplies the Context used for launching, package lookups and
 * finishing the page.
 */
package com.mivarex.marsweb.bridge

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView

import com.mivarex.marsweb.IJSCallHandler
import com.mivarex.marsweb.InjectMethod
import com.mivarex.marsweb.R
import com.mivarex.marsweb.util.DeviceUtils
import com.mivarex.marsweb.util.Launcher
import com.mivarex.marsweb.util.SPRunner
import com.mivarex.marsweb.util.ThreadChannel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils

import org.json.JSONObject

class MarsBridge(private val webView: WebView) : IJSCallHandler {

    private val TAG = "MarsBridge"

    override fun onHandlerCreate(bundle: Bundle?) {
        Log.i(TAG, "on handler create")
    }

    @InjectMethod
    fun getJSBridgeVersion(json: JSONObject): JSONObject {
        return JSONObject().apply {
            put("jsBridgeVersion", 1)
        }
    }

    @InjectMethod(result = false)
    fun toastShort(json: JSONObject) {
        // A missing or empty toast key is only logged. The toast is posted to the main thread
        // because a JavascriptInterface call can arrive on another thread.
        val toast = json.optString("toast", "")
        if (!TextUtils.isEmpty(toast)) {
            ThreadChannel.runOnMain {
                ToastUtils.showShort(toast)
            }
        } else {
            Log.w(TAG, "cannot show short toast with empty text")
        }
    }

    @InjectMethod(result = false)
    fun toastLong(json: JSONObject) {
        // Same as toastShort, but with the long duration.
        val toast = json.optString("toast", "")
        if (!TextUtils.isEmpty(toast)) {
            ThreadChannel.runOnMain {
                ToastUtils.showLong(toast)
            }
        } else {
            Log.w(TAG, "cannot show long toast with empty text")
        }
    }

    @InjectMethod
    fun getAccessAppVersionInfo(json: JSONObject): JSONObject {
        // Describes the host app, not the page: the package name comes from the WebView's context
        // and the rest from AppUtils.
        val versionCode = AppUtils.getAppVersionCode()
        val versionName = AppUtils.getAppVersionName()
        val appName = AppUtils.getAppName()
        return JSONObject().apply {
            put("packageName", webView.context.packageName)
            put("versionCode", versionCode)
            put("versionName", versionName)
            put("appName", appName)
        }
    }

    @InjectMethod
    fun isAppInstalled(json: JSONObject): JSONObject {
        val packageName = json.optString("packageName")
        // An empty packageName gives not installed without a lookup; the answer is sent as 1 or 0
        // rather than a boolean.
        val installed = TextUtils.isEmpty(packageName).not() && AppUtils.isAppInstalled(packageName)
        return JSONObject().apply {
            put("installed", if (installed) 1 else 0)
        }
    }


    @InjectMethod(result = false)
    fun finishWebPage(json: JSONObject) {
        (webView.context as Activity).finish()
    }

    @InjectMethod
    fun getDevice(json: JSONObject): JSONObject {
        // The IMEI is read through DeviceUtils; brand and model come straight from
        // android.os.Build.
        val imei = DeviceUtils.getIMEI(webView.context)
        val brand = Build.BRAND
        val model = Build.MODEL
        return JSONObject().apply {
            put("imei", imei)
            put("brand", brand)
            put("model", model)
        }
    }

    @InjectMethod(result = false)
    fun startDeeplink(json: JSONObject) {
        val packageName: String = json.optString("packageName", "")
        val url: String = json.optString("deeplink", "")
        // Only the deeplink is required; packageName may be empty and is passed on as it is.
        if (!TextUtils.isEmpty(url)) {
            Launcher.startDeeplink(webView.context, packageName, url)
        } else {
            ToastUtils.showShort(R.string.marsweb_params_error_please_retry)
            Log.i(TAG, "url empty cannot launch browser")
        }
    }

    @InjectMethod(result = false)
    fun saveCache(json: JSONObject) {
        val key = json.optString("key", "")
        val value = json.optString("value", "")
        // The value defaults to an empty string, so a request without a value stores an empty
        // string under the key.
        if (!TextUtils.isEmpty(key)) {
            SPRunner.with().put(key, value)
        } else {
            ToastUtils.showShort(R.string.marsweb_params_error_please_retry)
            Log.i(TAG, "empty key cannot save cache")
        }
    }

    @InjectMethod
    fun extractCache(json: JSONObject): JSONObject {
        val key = json.optString("key", "")
        if (!TextUtils.isEmpty(key)) {
            // A missing entry reads as an empty string, so the page cannot tell it apart from a
            // stored empty value.
            val value = SPRunner.with().getString(key) ?: ""
            return JSONObject().apply {
                put("key", key)
                put("value", value)
            }
        } else {
            ToastUtils.showShort(R.string.marsweb_params_error_please_retry)
            Log.i(TAG, "empty key cannot extract cache")
            // The empty-key case still answers with the same shape, so the page gets key and value
            // fields either way.
            return JSONObject().apply {
                put("key", key)
                put("value", "")
            }
        }
    }

    @InjectMethod(result = false)
    fun launchBrowser(json: JSONObject) {
        val url: String = json.optString("url", "")
        if (!TextUtils.isEmpty(url)) {
            Launcher.startUrl(webView.context, url)
        } else {
            ToastUtils.showShort(R.string.marsweb_params_error_please_retry)
            Log.i(TAG, "url empty cannot launch browser")
        }
    }

    @InjectMethod(result = false)
    fun launchApp(json: JSONObject) {
        val appName: String = json.optString("appName", "")
        val packageName: String = json.optString("packageName", "")
        // packageName is passed on even when empty; Launcher decides what happens then.
        Launcher.startAppByPackageName(webView.context, packageName)
    }

    @InjectMethod
    fun getAppVersionInfo(json: JSONObject): JSONObject {
        val packageName: String = json.optString("packageName", "")
        // Looks up another installed app. An empty packageName shows a toast and answers with
        // versionCode -1 and an empty versionName.
        if (!TextUtils.isEmpty(packageName)) {
            val versionCode = AppUtils.getAppVersionCode(packageName)
            val versionName = AppUtils.getAppVersionName(packageName)
            return JSONObject().apply {
                put("packageName", packageName)
                put("versionCode", versionCode)
                put("versionName", versionName)
            }
        } else {
            ToastUtils.showShort(R.string.marsweb_params_error_please_retry)
            return JSONObject().apply {
                put("packageName", packageName)
                put("versionCode", -1)
                put("versionName", "")
            }
        }
    }


    override fun onHandlerDestroy() {
        Log.i(TAG, "onDestroy")
    }
}
