/*
 * Asks the package manager whether something on the device can handle a request, by URI scheme, by
 * package name or by a given intent. The String property reuses the package-name check.
 */
package com.mivarex.common.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

import com.blankj.utilcode.util.Utils

fun isAppInstalled(context: Context?, scheme: String): Intent? {
    val uri: Uri = Uri.parse(scheme)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    val ownPackage = context?.packageName
    val packageManager = context?.packageManager
    // A null context or package manager gives an empty list, so the function returns null.
    val resolveInfoList = if (context == null || packageManager == null) {
        null
    } else {
        packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
    } ?: emptyList<ResolveInfo>()
    for (info in resolveInfoList) {
        // The intent is pinned to this app's own package only if one of its activities matches;
        // otherwise it stays implicit.
        if (info.activityInfo.packageName == ownPackage) {
            intent.setPackage(info.activityInfo.packageName)
        }
    }
    if (resolveInfoList.isEmpty()) {
        return null
    }
    return intent
}

fun isAppInstalled(packageName: String): Boolean {
    return try {
        Utils.getApp().packageManager.getApplicationInfo(packageName, 0) != null
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}


fun isSupportFunction(context: Context?, intent: Intent?): Boolean {
    if (intent == null) {
        return false
    }

    val activities = context?.packageManager?.queryIntentActivities(
        intent,
        PackageManager.GET_ACTIVITIES
    )
    return activities?.isNotEmpty() ?: false
}

/**
 * Without this name, the getter's JVM signature would clash with isAppInstalled(String).
 */
@get:JvmName("isAppInstalledExt")
val String.isAppInstalled: Boolean
    get() = isAppInstalled(this)
