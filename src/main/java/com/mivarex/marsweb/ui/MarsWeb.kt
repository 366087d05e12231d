/*
 * WebView that hosts script-callable handlers. injectHandlers builds each handler class by
 * reflection and registers its methods in handlerMap. handle looks up a request's handler name
 * there and runs it. onDestroy tears all of them down, so handle must run between injection and
 * destruction.
 */
package com.mivarex.marsweb.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebView
import com.mivarex.marsweb.IJSCallHandler
import com.mivarex.marsweb.INativeJSCallback
import com.mivarex.marsweb.IWebView
import com.mivarex.marsweb.bridge.HandlerMethod
import com.mivarex.marsweb.data.JSResponse
import com.mivarex.marsweb.exception.Errors
import com.mivarex.marsweb.util.HandlerInjector
import java.util.ArrayList
import org.json.JSONObject

class MarsWeb : WebView, IWebView {
    private val TAG = MarsWeb::class.simpleName

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Keyed by handler name, matched in handle. Filled by HandlerInjector and emptied only by
     * onDestroy.
     */
    private val handlerMap = mutableMapOf<String, HandlerMethod>()

    override fun getWebView(): WebView? = this
    override fun injectHandlers(list: ArrayList<String>, params: Bundle?) {
        list.forEach {
            // Each entry must be a full class name with a constructor taking a WebView. A missing
            // class or constructor throws out of this loop, so later names are skipped.
            val handlerClass = Class.forName(it)
            val constructor = handlerClass.getDeclaredConstructor(WebView::class.java)
            val handlerInstance = constructor.newInstance(this)
            if (handlerInstance != null) {
                Log.i(TAG, "instantiate handler success: ${handlerClass.name}")
                HandlerInjector.putHandlerMap(handlerMap, handlerInstance, handlerClass)
            } else {
                Log.e(TAG, "instantiate handler error: ${handlerClass.name}, please check")
            }
            // Runs after registration, so the handler's methods are already reachable when it
            // receives params.
            if (handlerInstance is IJSCallHandler) {
                handlerInstance.onHandlerCreate(params)
            }
        }
    }

    override fun handle(
        callbackId: String,
        handler: String,
        data: JSONObject,
        callback: INativeJSCallback?
    ): JSResponse {
        // Linear scan. The first key equal to the name returns that method's response at once.
        handlerMap.forEach {
            if (TextUtils.equals(it.key, handler)) {
                val handlerMethod = it.value
                return handlerMethod.execute(callbackId, data, callback)
            }
        }
        // Reached for any unregistered name, and after onDestroy has emptied the map.
        return Errors.handlerNotSupport(callbackId)
    }

    fun onDestroy() {
        Log.e(TAG, "onDestroy")
        // Each handler method is notified before clearing, so none stays registered afterward.
        handlerMap.forEach {
            val handlerMethod = it.value
            handlerMethod.onDestroy()
        }
        handlerMap.clear()
    }
}
