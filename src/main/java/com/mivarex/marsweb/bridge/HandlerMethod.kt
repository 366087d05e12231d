/*
 * Invokes one reflected handler method on its owning object with the request JSON, and turns its
 * return into a JSResponse for the given callbackId. The callback and result flags, set by the
 * caller, choose the argument list and whether the return is sent back.
 */
package com.mivarex.marsweb.bridge

import com.mivarex.marsweb.IJSCallHandler
import com.mivarex.marsweb.INativeJSCallback
import com.mivarex.marsweb.data.JSResponse
import com.mivarex.marsweb.exception.Errors
import com.mivarex.marsweb.exception.ResultIllegalException

import java.lang.reflect.Method

import org.json.JSONObject

class HandlerMethod(private val method: Method, private val instance: Any) {

    private var destroyed = false
    var result: Boolean = false
    var callback: Boolean = false
    fun execute(callbackId: String, json: JSONObject, jsCallback: INativeJSCallback?): JSResponse {
        val `object`: Any?
        if (callback && jsCallback != null) {
            `object` = method.invoke(instance, json, jsCallback)
        } else {
            `object` = method.invoke(instance, json)
        }
        // Only a method that is not a callback and has result set must return a JSONObject, whose
        // text becomes the payload; every other case answers with an empty payload.
        return if (!callback && result) {
            if (`object` !is JSONObject) {
                throw ResultIllegalException("the return type of interface must be JSONObject !")
            }
            Errors.handlerOK(callbackId, `object`.toString())

        } else {
            Errors.handlerOK(callbackId, "")
        }
    }

    fun onDestroy(){
        // The destroyed flag limits the handler's teardown to one run.
        if (!destroyed) {
            if (instance is IJSCallHandler) {
                instance.onHandlerDestroy()
            }
            destroyed = true
        }
    }

}
