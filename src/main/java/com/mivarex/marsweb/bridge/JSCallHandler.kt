/*
 * Bridges JavaScript calls into the native view: processCall parses a JSON request and checks that
 * its data is a JSON object. Requests without a callback id are handled at once on the calling
 * thread, and their result is returned directly. Other requests are posted to a main-looper
 * Handler and answered later through a SafeJSCallback.
 */
package com.mivarex.marsweb.bridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.JavascriptInterface

import com.mivarex.marsweb.INativeJSCallback
import com.mivarex.marsweb.IWebView
import com.mivarex.marsweb.data.JSRequest
import com.mivarex.marsweb.exception.Errors
import com.mivarex.marsweb.util.DataParser
import com.mivarex.marsweb.util.GsonUtils

import java.lang.ref.WeakReference

import org.json.JSONObject

class JSCallHandler(private val mContext: Context, private val view: IWebView) {

    companion object {
        const val TAG = "MarsWeb_JSCH"
    }

    private inner class HandlerCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == 1) {
                val request = msg.obj as JSRequest
                // The callback holds the view only weakly, so a pending reply does not keep a
                // destroyed view alive.
                val callback = SafeJSCallback(WeakReference(view), request.callbackId!!)
                dispatchRequest(request.callbackId!!, request, callback)
            }
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing here.
            return false
        }
    }

    private val mH: Handler =
        Handler(Looper.getMainLooper(), HandlerCallback())

    @JavascriptInterface
    fun processCall(json: String?): String {
        if (json.isNullOrBlank()) {
            return GsonUtils.toJson(Errors.requestParamInvalid(""))
        }
        val request  = try {
            DataParser.parseJSRequest(json)
        } catch (e: Exception) {
            return GsonUtils.toJson(Errors.requestParamInvalid(""))
        }
        // Parsing here only validates data; dispatchRequest parses it again on the main thread for
        // requests with a callback id.
        val data = try {
            JSONObject(request.data.toString())
        } catch (e: Exception) {
            return GsonUtils.toJson(Errors.requestParamInvalid(""))
        }
        if (request.callbackId.isNullOrEmpty()) {
            return GsonUtils.toJson(view.handle("", request.method, data, null))
        } else {
            mH.obtainMessage(1, request).sendToTarget()
            // The caller gets an immediate placeholder carrying the callback id, and the real
            // result arrives later through SafeJSCallback.
            return GsonUtils.toJson(Errors.waitingResult(request.callbackId))
        }
    }


    private fun dispatchRequest(messId: String, request: JSRequest, callback: INativeJSCallback) {
        view.handle(messId, request.method, JSONObject(request.data.toString()), callback)
    }

}
