package com.mivarex.marsweb

import org.json.JSONObject

/**
 * Handed to a callback method of a handler; the result is sent back to the page that asked.
 */
interface INativeJSCallback {
    fun onResult(result: JSONObject)
}
