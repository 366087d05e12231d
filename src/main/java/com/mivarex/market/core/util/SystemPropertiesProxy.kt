package com.mivarex.market.core.util

import android.content.Context

/**
 * Reads an Android system property (android.os.SystemProperties, hidden API) by reflection; ""
 * when it is unset or cannot be read.
 */
object SystemPropertiesProxy {

    @JvmStatic
    fun get(context: Context?, key: String): String {
        return try {
            val loader = context?.classLoader ?: SystemPropertiesProxy::class.java.classLoader
            val clazz = loader!!.loadClass("android.os.SystemProperties")
            clazz.getMethod("get", String::class.java).invoke(null, key) as? String ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
