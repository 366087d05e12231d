/*
 * Converts between JSON text and the bridge's request and response types, and flattens a JSON
 * object into a header map.
 */
package com.mivarex.marsweb.util

import com.mivarex.marsweb.data.JSRequest
import com.mivarex.marsweb.data.JSResponse
import java.util.HashMap
import org.json.JSONObject

object DataParser {

    fun parseJSRequest(json: String): JSRequest {
        return GsonUtils.gson.fromJson(json, JSRequest::class.java)
    }

    fun <T> toJSResponse(data: JSResponse): String {
        return GsonUtils.toJson(data)
    }

    /**
     * Every top-level value, including nested objects and numbers, is stored as its toString form.
     * Invalid JSON throws JSONException rather than returning null.
     */
    fun parseHttpHeaders(str: String): HashMap<String, String>? {
        val headers = HashMap<String, String>()
        var jsonObj = JSONObject(str)
        var keysItor = jsonObj.keys()
        while (keysItor.hasNext()) {
            var key = keysItor.next()
            var value = jsonObj.get(key)
            headers.put(key, value.toString())
        }
        return headers
    }
}
