package com.mivarex.bsamagent.butler.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.os.PowerManager
import java.io.File

/**
 * Directory of downloaded apks, the same one market's getApksParentFile names
 * (<external storage>/BsMarket/files/apks).
 */
fun getApksParentFile(context: Context): File {
    val file = File(
        Environment.getExternalStorageDirectory(),
        "BsMarket" + File.separator + "files" + File.separator + "apks"
    )
    if (!file.exists()) {
        file.mkdirs()
    }
    return file
}

/** Installed versionCode of [packageName], or null when it is not installed. */
fun getVersionCode(context: Context, packageName: String): Int? {
    return try {
        context.packageManager.getPackageInfo(packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

@JvmName("getVersionCodeExt")
fun Context.getVersionCode(packageName: String): Int? = getVersionCode(this, packageName)

/** Screen on. */
fun isInteractive(context: Context): Boolean {
    val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    return pm.isInteractive
}

/** Package of the top activity of this app's tasks (what getRunningTasks still shows), or null. */
fun getTopActivityPackage(context: Context): String? = topActivity(context)?.packageName

/** Class name of that top activity, or null. */
fun getTopActivityActivity(context: Context): String? = topActivity(context)?.className

private fun topActivity(context: Context) = try {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    @Suppress("DEPRECATION")
    am.getRunningTasks(1)?.firstOrNull()?.topActivity
} catch (e: Exception) {
    null
}
