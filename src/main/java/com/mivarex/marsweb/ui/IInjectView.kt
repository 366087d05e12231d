/*
 * Contract for a view that loads handler classes by name and routes named script calls to them,
 * returning a JSResponse.
 */
package com.mivarex.marsweb.ui

import android.os.Bundle
import com.mivarex.marsweb.INativeJSCallback
import com.mivarex.marsweb.data.JSResponse
import java.util.ArrayList
import org.json.JSONObject

interface IInjectView {
    fun injectHandlers(list: ArrayList<String>, params: Bundle?)
    fun handle(callbackId: String, handler: String, data: JSONObject, callback: INativeJSCallback?): JSResponse
}
