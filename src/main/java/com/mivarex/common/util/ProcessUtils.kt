package com.mivarex.common.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProcessUtils {
    /** True in the process named like the package (the app's main process). */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        return name == null || name == context.packageName
    }
}
