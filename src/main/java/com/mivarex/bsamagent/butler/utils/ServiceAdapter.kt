package com.mivarex.bsamagent.butler.utils

import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Starts a service that will call startForeground: startForegroundService from Android O on.
 */
object ServiceAdapter {
    fun startForegroundService(context: Context, intent: Intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}
