package com.mivarex.common.util

import android.util.Log

object RuntimeCmdManager {
    private const val TAG = "RuntimeCmdManager"

    /** Wipes the package's data with `pm clear` (the process of that package is killed by it). */
    @JvmStatic
    fun clearAppUserData(pkg: String): Boolean {
        return try {
            Runtime.getRuntime().exec(arrayOf("pm", "clear", pkg)).waitFor() == 0
        } catch (e: Exception) {
            Log.w(TAG, "pm clear $pkg failed", e)
            false
        }
    }
}
