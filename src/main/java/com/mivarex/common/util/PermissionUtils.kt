/*
 * Checks and requests the draw-over-other-apps permission. The check chooses an app-ops query or
 * the Settings overlay API by SDK level. The request only opens the system settings screen, so
 * callers have to check again afterwards.
 */
package com.mivarex.common.util

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.provider.Settings

object PermissionUtils {
    /**
     * 检查悬浮窗权限
     */
    fun checkFloatWindowPermission(context: Context): Boolean {
        val version = Build.VERSION.SDK_INT
        return if (version >= 26) {
            // 8.0及以上
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val checkOp = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(),
                context.packageName
            )
            // Only MODE_ALLOWED passes; any other mode, including the default one, counts as
            // denied.
            AppOpsManager.MODE_ALLOWED == checkOp
        } else {
            // 6.0-8.0
            Settings.canDrawOverlays(context)
        }
    }

    /**
     * 请求打开悬浮窗
     */
    fun requestFloatWindowPermission(context: Context) {
        // Opens the generic overlay settings screen without a package URI and returns at once; no
        // result comes back.
        context.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
    }
}
