/*
 * Holds one shared Gson instance used by both the reified parse helper and toJson.
 */
package com.mivarex.marsweb.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonUtils {
    val gson: Gson

    init {
        // Characters such as < > & are written literally rather than as unicode escapes.
        gson = GsonBuilder()
            .disableHtmlEscaping()
            .create()
    }

    inline fun <reified T> fromJson(json: String): T {
        return gson.fromJson(json, T::class.java)
    }

    fun <T> toJson(data: T): String{
        return gson.toJson(data)
    }
}
