/*
 * Reports an app's download and install state to the MIUI home launcher by broadcasting
 * progress-update intents that carry a package name, a status value, a title and a content URI for
 * an icon. Each public callback first checks the launcher environment and, for the download-phase
 * callbacks in market-use mode, whether the task may show on home, then hands the rest to
 * launchSilent. Inside that block the icon is fetched as a file through Glide, exposed through
 * this app's FileProvider and read-granted to com.miui.home, and the broadcast is then sent with a
 * required receiver permission. The fallback icon file icon_default_download in the cache
 * directory is shared by the pending and install-complete paths, and callers reach the class
 * through one lazily created instance.
 */
package com.mivarex.bsamagent.butler

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.annotation.WorkerThread
import androidx.core.content.FileProvider

import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.utils.BitmapUtil
import com.mivarex.bsamagent.butler.utils.ButlerUtils
import com.mivarex.common.CommonCarrier
import com.mivarex.common.util.launchSilent
import com.bumptech.glide.Glide

import java.io.File
import java.util.concurrent.ExecutionException

/**
 * Holds no state of its own beyond the singleton; every callback builds a fresh Intent, so calls
 * for different tasks don't share data.
 */
class MIUIHomeUpdateHelper {

    companion object {
        const val TAG = "HomeUpdateHelper"
        const val ACTION_APPLICATION_PROGRESS_UPDATE =
                "miui.intent.action.APPLICATION_PROGRESS_UPDATE"
        const val ACTION_APPLICATION_PROGRESS_QUERY =
                "miui.intent.action.APPLICATION_PROGRESS_QUERY"
        /**
         * The status, key, title and icon extras are each sent as one-element arrays, and position
         * 0 of every array describes the same package.
         */
        const val EXTRA_UPDATE_PROGRESS_STATUS = "android.intent.extra.update_progress_status"
        const val EXTRA_UPDATE_PROGRESS_KEY = "android.intent.extra.update_progress_key"
        const val EXTRA_UPDATE_APPLICATION_PROGRESS_TITLE =
                "android.intent.extra.update_application_progress_title"
        const val EXTRA_UPDATE_APPLICATION_PROGRESS_ICON_URI =
                "android.intent.extra.update_application_progress_icon_uri"
        /**
         * Sent on its own as a boolean by onClearAllApp, with no package key or icon.
         */
        const val EXTRA_APP_STORE_REBOOT = "android.intent.extra.app_store_reboot"
        /**
         * Passed as the receiver permission to sendBroadcast, so only receivers that hold this
         * permission are delivered these intents.
         */
        const val USE_INTERNAL_GENERAL_API = "miui.permission.USE_INTERNAL_GENERAL_API"
        const val ACTION_ON_CLICK = "com.miui.home.action.on_click"
        const val ACTION_ON_DELETE = "com.miui.home.action.on_delete"

        @Volatile
        private var instance: MIUIHomeUpdateHelper? = null

        fun getInstance(): MIUIHomeUpdateHelper {
            // Double-checked locking: the first read skips the lock once an instance exists, and
            // the second read inside the lock ensures that two racing threads still create only
            // one instance.
            return instance ?: synchronized(this) {
                instance
                        ?: MIUIHomeUpdateHelper().also { instance = it }
            }
        }
    }

    /**
     * Show app pending info in home icon description
     */
    fun onAppDownloadPending(context: Context, t: Task) {
        // In market-use mode, a task that isShowNotifyAndHome rejects is dropped; outside that
        // mode every task goes on to the launcher check.
        if (CommonCarrier.isMarketUse()) {
            if (!ButlerUtils.isShowNotifyAndHome(t)) return
        }
        // Returns before anything is launched or any file is written, so nothing is broadcast when
        // the launcher check fails.
        if (!ButlerUtils.checkValidMIUILauncherEnv(context)) {
            Log.w(TAG, "NOT the right launcher, bypass onAppDownloadPending")
            return
        }
        launchSilent {
            // The first attempt uses the task's own icon; any exception leads to a second attempt
            // with the bundled default icon, and only a failure there too is logged and dropped.
            try {
                onAppDownloadPendingDetail(context, t, false)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    onAppDownloadPendingDetail(context, t, true)
                } catch (e: Exception) {
                    Log.i(TAG, "onAppDownloadPending error: $e")
                }
            }
        }
    }

    /**
     * Throws instead of catching so that onAppDownloadPending can decide on the default-icon
     * retry; the declared exceptions come from Glide's blocking get().
     */
    @WorkerThread
    @Throws(InterruptedException::class, ExecutionException::class)
    private fun onAppDownloadPendingDetail(context: Context, t: Task, isDefault: Boolean = false) {
        val intent = Intent(ACTION_APPLICATION_PROGRESS_UPDATE)
        val icon: File
        if (isDefault) {
            // Renders the bundled drawable into a fixed cache file, the same path that the
            // fallback in onAppInstatllComplete targets.
            icon = BitmapUtil.drawableToFile(
                    context,
                    R.drawable.ic_icon_default_download,
                    File(context.cacheDir, "icon_default_download")
            )
        } else {
            // submit().get() blocks the calling thread until Glide has the image as a file, which
            // is why this method carries @WorkerThread.
            icon = Glide.with(context).asFile()
                    .load(t.appIcon)
                    .submit()
                    .get()
        }
        // The authority must match a provider this app declares; getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths, which here
        // reaches the caller's catch and triggers the default-icon retry.
        val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".butler.installapkprovider",
                icon
        )
        // Gives the launcher read access to this one URI; without the grant it could not open the
        // content URI it receives.
        context.grantUriPermission(
                "com.miui.home",
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        // A fixed negative status sent with the pending title, whereas onAppDownloadProgressing
        // sends the caller's value, so progress 42 becomes intArrayOf(42).
        intent.putExtra(EXTRA_UPDATE_PROGRESS_STATUS, intArrayOf(-1))
        // The package name is the only identifier the broadcast carries for matching this update
        // to an app.
        intent.putExtra(EXTRA_UPDATE_PROGRESS_KEY, arrayOf(t.pkgName))
        intent.putExtra(
                EXTRA_UPDATE_APPLICATION_PROGRESS_TITLE,
                arrayOf(context.getString(R.string.progress_pending))
        )
        intent.putExtra(
                EXTRA_UPDATE_APPLICATION_PROGRESS_ICON_URI,
                arrayOf(uri.toString())
        )
        // Lets the broadcast reach packages in the stopped state, which broadcasts otherwise skip.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        context.sendBroadcast(
                intent,
                USE_INTERNAL_GENERAL_API
        )
    }

    /**
     * Runs on every progress report and loads the icon again each time; any failure drops only
     * that one update, and there is no default-icon fallback.
     */
    fun onAppDownloadProgressing(context: Context, t: Task, progress: Int) {
        if (CommonCarrier.isMarketUse()) {
            if (!ButlerUtils.isShowNotifyAndHome(t)) return
        }
        if (!ButlerUtils.checkValidMIUILauncherEnv(context)) {
            Log.w(TAG, "NOT the right launcher, bypass onAppDownloadProgressing")
            return
        }
        launchSilent {
            try {
                val intent =
                        Intent(ACTION_APPLICATION_PROGRESS_UPDATE)
                val icon = Glide.with(context).asFile()
                        .load(t.appIcon)
                        .submit()
                        .get()
                val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".butler.installapkprovider",
                        icon
                )
                context.grantUriPermission(
                        "com.miui.home",
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                // progress is passed through unchecked, so the launcher receives whatever range
                // the caller uses.
                intent.putExtra(EXTRA_UPDATE_PROGRESS_STATUS, intArrayOf(progress))
                intent.putExtra(EXTRA_UPDATE_PROGRESS_KEY, arrayOf(t.pkgName))
                intent.putExtra(
                        EXTRA_UPDATE_APPLICATION_PROGRESS_TITLE,
                        arrayOf(context.getString(R.string.progress_downloading))
                )
                intent.putExtra(
                        EXTRA_UPDATE_APPLICATION_PROGRESS_ICON_URI,
                        arrayOf(uri.toString())
                )
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                context.sendBroadcast(
                        intent,
                        USE_INTERNAL_GENERAL_API
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the same pipeline as onAppDownloadProgressing, with a fixed status of -3 and the paused
     * title.
     */
    fun onAppDownloadPaused(context: Context, t: Task) {
        if (CommonCarrier.isMarketUse()) {
            if (!ButlerUtils.isShowNotifyAndHome(t)) return
        }
        if (!ButlerUtils.checkValidMIUILauncherEnv(context)) {
            Log.w(TAG, "NOT the right launcher, bypass onAppDownloadPaused")
            return
        }
        launchSilent {
            try {
                val intent =
                        Intent(ACTION_APPLICATION_PROGRESS_UPDATE)
                val icon = Glide.with(context).asFile()
                        .load(t.appIcon)
                        .submit()
                        .get()
                val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".butler.installapkprovider",
                        icon
                )
                context.grantUriPermission(
                        "com.miui.home",
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                intent.putExtra(EXTRA_UPDATE_PROGRESS_STATUS, intArrayOf(-3))
                intent.putExtra(EXTRA_UPDATE_PROGRESS_KEY, arrayOf(t.pkgName))
                intent.putExtra(
                        EXTRA_UPDATE_APPLICATION_PROGRESS_TITLE,
                        arrayOf(context.getString(R.string.progress_paused))
                )
                intent.putExtra(
                        EXTRA_UPDATE_APPLICATION_PROGRESS_ICON_URI,
                        arrayOf(uri.toString())
                )
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                context.sendBroadcast(
                        intent,
                        USE_INTERNAL_GENERAL_API
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the same pipeline with a fixed status of -4 and the installing title.
     */
    fun onAppDownloadFinishing(context: Context, t: Task) {
        if (CommonCarrier.isMarketUse()) {
            if (!ButlerUtils.isShowNotifyAndHome(t)) return
        }
        if (!ButlerUtils.checkValidMIUILauncherEnv(context)) {
            Log.w(TAG, "NOT the right launcher, bypass onAppDownloadFinishing")
            return
        }
        launchSilent {
            try {
                val intent =
                        Intent(ACTION_APPLICATION_PROGRESS_UPDATE)
                val icon = Glide.with(context).asFile()
                        .load(t.appIcon)
                        .submit()
                        .get()
                val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".butler.installapkprovider",
                        icon
                )
                context.grantUriPermission(
                        "com.miui.home",
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                intent.putExtra(EXTRA_UPDATE_PROGRESS_STATUS, intArrayOf(-4))
                intent.putExtra(EXTRA_UPDATE_PROGRESS_KEY, arrayOf(t.pkgName))
                intent.putExtra(
                        EXTRA_UPDATE_APPLICATION_PROGRESS_TITLE,
                        arrayOf(context.getString(R.string.progress_installing))
                )
                intent.putExtra(
                        EXTRA_UPDATE_APPLICATION_PROGRESS_ICON_URI,
                        arrayOf(uri.toString())
                )
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                context.sendBroadcast(
                        intent,
                        USE_INTERNAL_GENERAL_API
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Unlike the download-phase callbacks, this one has no market-use isShowNotifyAndHome gate, so
     * completion is reported for every task that passes the launcher check.
     */
    fun onAppInstatllComplete(context: Context, t: Task) {
        if (!ButlerUtils.checkValidMIUILauncherEnv(context)) {
            Log.w(TAG, "NOT the right launcher, bypass onAppInstatllComplete")
            return
        }
        launchSilent {
            try {
                val intent =
                        Intent(ACTION_APPLICATION_PROGRESS_UPDATE)
                // If the app's own icon cannot be loaded, the bundled default icon is used so the
                // completed state still reaches the launcher.
                val icon = try {
                    Glide.with(context).asFile()
                            .load(t.appIcon)
                            .submit()
                            .get()
                } catch (e: Exception) {
                    Log.i(TAG, "onAppInstatllComplete icon error: $e")
                    // Any icon error, not only a missing icon, falls back to the bundled drawable
                    // written to the shared cache file, so the completion broadcast still goes
                    // out.
                    BitmapUtil.drawableToFile(
                            context,
                            R.drawable.ic_icon_default_download,
                            File(context.cacheDir, "icon_default_download")
                    )
                }
                val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".butler.installapkprovider",
                        icon
                )
                context.grantUriPermission(
                        "com.miui.home",
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                // Status -5 is sent with the app's own name as the title instead of a progress
                // label.
                intent.putExtra(EXTRA_UPDATE_PROGRESS_STATUS, intArrayOf(-5))
                intent.putExtra(EXTRA_UPDATE_PROGRESS_KEY, arrayOf(t.pkgName))
                intent.putExtra(
                        EXTRA_UPDATE_APPLICATION_PROGRESS_TITLE,
                        arrayOf(t.appName)
                )
                intent.putExtra(
                        EXTRA_UPDATE_APPLICATION_PROGRESS_ICON_URI,
                        arrayOf(uri.toString())
                )
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                context.sendBroadcast(
                        intent,
                        USE_INTERNAL_GENERAL_API
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Has no market-use gate and no default-icon fallback, so if the task's icon can't be loaded
     * the failure broadcast is not sent.
     */
    fun onAppDownloadFail(context: Context, t: Task) {
        if (!ButlerUtils.checkValidMIUILauncherEnv(context)) {
            Log.w(TAG, "NOT the right launcher, bypass onAppDownloadFail")
            return
        }
        launchSilent {
            try {
                val intent =
                        Intent(ACTION_APPLICATION_PROGRESS_UPDATE)
                val icon = Glide.with(context).asFile()
                        .load(t.appIcon)
                        .submit()
                        .get()
                val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".butler.installapkprovider",
                        icon
                )
                context.grantUriPermission(
                        "com.miui.home",
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                // Status -100 is sent with the paused title string.
                intent.putExtra(EXTRA_UPDATE_PROGRESS_STATUS, intArrayOf(-100))
                intent.putExtra(EXTRA_UPDATE_PROGRESS_KEY, arrayOf(t.pkgName))
                intent.putExtra(
                        EXTRA_UPDATE_APPLICATION_PROGRESS_TITLE,
                        arrayOf(context.getString(R.string.progress_paused))
                )
                intent.putExtra(
                        EXTRA_UPDATE_APPLICATION_PROGRESS_ICON_URI,
                        arrayOf(uri.toString())
                )
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                context.sendBroadcast(
                        intent,
                        USE_INTERNAL_GENERAL_API
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends no package key, icon or title, only the reboot flag, so no file lookup or URI grant is
     * involved.
     */
    fun onClearAllApp(context: Context) {
        if (!ButlerUtils.checkValidMIUILauncherEnv(context)) {
            Log.w(TAG, "NOT the right launcher, bypass onClrearAllApp")
            return
        }
        // Unlike the other callbacks, this block has no try/catch around sendBroadcast.
        launchSilent {
            val intent =
                    Intent(ACTION_APPLICATION_PROGRESS_UPDATE)
            intent.putExtra(EXTRA_APP_STORE_REBOOT, true)
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            context.sendBroadcast(
                    intent,
                    USE_INTERNAL_GENERAL_API
            )
        }
    }


}
