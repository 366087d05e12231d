/*
 * Sends an asynchronous handler result back to the page. On the main thread it looks up the web
 * view through a weak reference and, if the view still exists, passes the result wrapped under the
 * response id to JSBridge.register.
 */
package com.mivarex.marsweb.bridge

import android.util.Log

import com.mivarex.marsweb.INativeJSCallback
import com.mivarex.marsweb.IWebView
import com.mivarex.marsweb.exception.Errors
import com.mivarex.marsweb.util.GsonUtils
import com.mivarex.marsweb.util.ThreadChannel

import java.lang.ref.WeakReference

import org.json.JSONObject

class SafeJSCallback(private val view: WeakReference<IWebView>, private val responseId: String) :
    INativeJSCallback {

    private val TAG = "MarsWeb_JSCH"

    override fun onResult(result: JSONObject) {
        ThreadChannel.runOnMain {
            val webView = view.get()?.getWebView()
            if (null == webView) {
                Log.e(TAG, "on result but webview destroyed")
                return@runOnMain
            }
            // Escaping % as %25 keeps percent signs in the JSON intact when the javascript: URL is
            // decoded.
            webView.loadUrl(
                "javascript: JSBridge.register(${GsonUtils.toJson(
                    Errors.handlerOK(
                        responseId,
                        result.toString()
                    )
                )});".replace("%", "%25")
            )
        }
    }
}
