/*
 * Starts activities from URLs or package names; every launch adds NEW_TASK and logs, rather than
 * throws, when no activity matches.
 */
package com.mivarex.marsweb.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log

object Launcher {
    private const val TAG = "MarsWeb_Launcher"

    /**
     * Opens a deeplink, in packageName's app when one is given.
     */
    fun startDeeplink(context: Context, packageName: String, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // With an empty package name any app that handles the URL may open it.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName)
        }
        start(context, intent)
    }

    fun startUrl(context: Context, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun startAppByPackageName(context: Context, packageName: String) {
        if (TextUtils.isEmpty(packageName)) {
            Log.w(TAG, "empty package name cannot launch app")
            return
        }
        // Null when the package is not installed or has no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (intent == null) {
            Log.w(TAG, "no launch intent for $packageName")
            return
        }
        start(context, intent)
    }

    private fun start(context: Context, intent: Intent) {
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "no activity for $intent", e)
        }
    }
}
