/*
 * Implements a bound service that exposes the IAppDownloadManager binder interface. Every call is
 * logged, and only downloadByUri has any further effect. pause, resume and cancel report true
 * without acting. downloadByUri turns a "market" URI that carries a non-empty packageName query
 * parameter into an intent that opens a store details page for that package in a browser activity.
 */
package com.mivarex.hook

import android.app.Service
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.xiaomi.market.IAppDownloadManager

class AppDownloadService : Service() {

    /**
     * Inner, so downloadByUri can reach the service's applicationContext.
     */
    private inner class MyBinder: IAppDownloadManager.Stub() {
        override fun download(args: Bundle?) {
            LogUtils.d("download: $args")
        }

        /**
         * Returns true for any arguments, including nulls.
         */
        override fun pause(packageName: String?, callerPackageName: String?): Boolean {
            LogUtils.d("pause: $packageName, $callerPackageName")
            return true
        }

        override fun resume(packageName: String?, callerPackageName: String?): Boolean {
            LogUtils.d("resume: $packageName, $callerPackageName")
            return true
        }

        override fun cancel(packageName: String?, callerPackageName: String?): Boolean {
            LogUtils.d("cancel: $packageName, $callerPackageName")
            return true
        }

        override fun downloadByUri(uri: Uri?) {
            LogUtils.d("downloadByUri: $uri")
            if (uri != null && "market" == uri.scheme) {
                val packageName = uri.getQueryParameter("packageName")
                LogUtils.d("${uri.getQueryParameter("senderPackageName")} " +
                        "request download $packageName")
                // isEmpty covers both a missing parameter (null) and an empty value, so
                // packageName is non-null inside this block.
                if (!TextUtils.isEmpty(packageName)) {
                    LogUtils.d("redirect to mi app store web page $packageName")
                    val intent = Intent()
                    intent.component = ComponentName("com.xp.browser", "com.xp.browser.BrowserActivity")
                    intent.setPackage("com.xp.browser")
                    intent.data = Uri.parse("http://app.xiaomi.com/details?id=$packageName&back=true&ref=mobileWeb")
                    // NEW_TASK is needed because the activity is started from the application
                    // context, which has no activity task; without it startActivity throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        applicationContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        LogUtils.w("Cannot start com.xp.browser.BrowserActivity")
                    }
                }
            }
        }

        override fun pauseByUri(uri: Uri?) {
            LogUtils.d("pauseByUri: $uri")
        }

        override fun resumeByUri(uri: Uri?) {
            LogUtils.d("resumeByUri: $uri")
        }

        override fun lifecycleChanged(packageName: String?, state: Int) {
            // empty
        }

    }

    override fun onCreate() {
        LogUtils.d("onCreate")
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        LogUtils.d("onBind")
        // Each onBind call creates a fresh binder, which holds no state of its own.
        return MyBinder()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        LogUtils.d("onUnbind")
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        LogUtils.d("onDestroy")
        super.onDestroy()
    }
}
