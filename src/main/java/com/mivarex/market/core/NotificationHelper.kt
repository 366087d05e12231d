/*
 * Builds and posts the app store's status-bar notifications for a package's download and install
 * lifecycle, and records analytics when an install-success notification is shown. Callers reach
 * the one shared instance through getInstance and call the on* method that matches each APPStatus
 * change. Each method derives an MD5 hex tag from the package name, builds a NotificationCompat
 * notification and hands it to a posting helper. Start, running and installing updates go through
 * notify, which throttles switches between packages and posts into one shared slot. Complete,
 * pause and install-success go through notifyResult into slots keyed by tag. The throttle fields
 * and the reused progress builder are plain mutable fields shared by every caller.
 */
package com.mivarex.market.core

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.NotificationAnalyticsData
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.PMUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getAppIconByPkgName
import com.mivarex.market.core.util.isSubscribeInstall
import com.mivarex.market.core.util.EVENT_ID_CLICK
import com.mivarex.market.core.util.EVENT_ID_EXPOSURE
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.NetworkUtils

class NotificationHelper {

    companion object {
        const val TAG = "NotificationHelper"
        const val RESUME_ACTION = "resume_download"
        const val PAUSE_ACTION = "pause_download"

        /**
         * Minimum gap, in milliseconds, before notify lets a notification for a different tag take
         * over the shared slot.
         */
        const val NOTIFICATION_MIN_INTERVAL = 3000L

        const val ROUTE_SOURCE_DEFAULT = "notification_center"

        /**
         * Fixed id and shared key for install-success notifications, so installs that are not
         * subscribe installs replace each other in one slot.
         */
        const val INSTALL_SUCCESS_NOTIFICATION_ID = 20
        const val INSTALL_SUCCESS_NOTIFICATION_KEY = "install_success"

        @Volatile
        private var instance: NotificationHelper? = null

        /**
         * The volatile read skips locking once the instance exists; the second null check inside
         * synchronized stops two threads that both saw null from each creating an instance.
         */
        fun getInstance(): NotificationHelper {
            return instance ?: synchronized(this) {
                instance ?: NotificationHelper().also { instance = it }
            }
        }
    }

    /**
     * Time of the last notify call that switched lastNotifyTag; posts with the same tag do not
     * refresh it.
     */
    var lastNotifyTimestramp = 0L
    /**
     * Tag of the package that last took over the shared slot, compared in notify to detect a
     * switch to another package.
     */
    var lastNotifyTag: String = ""
    /**
     * Reused by onDownloadRunning for every package, so later updates only patch title, text,
     * progress and intent; ticker, small icon and the ongoing flag are set once, when it is
     * created.
     */
    var builder: NotificationCompat.Builder? = null

    fun onDownloadStart(context: Context, status: APPStatus, appName: String) {
        Log.i(TAG, "onDownloadStart-$status")
        // Any status other than Connecting falls back to the literal pkg_name, so all such calls
        // hash to the same tag.
        val pkgName = if (status is APPStatus.Connecting?) {
            (status as APPStatus.Connecting?)!!.pkgName
        } else {
            "pkg_name"
        }
        // The MD5 hex of the package name is the throttle key in notify; its hashCode is the
        // PendingIntent request code, so each package gets its own intent.
        val tag = EncryptUtils.encryptMD5ToString(pkgName)
        val id = tag.hashCode()
        // The progress bar is indeterminate because no byte counts are known yet; auto-cancel
        // removes the notification when it is tapped.
        val notify = NotificationCompat.Builder(context, "1")
            .setTicker(context.getString(R.string.notif_download_ticker, pkgName))
            .setContentTitle(context.getString(R.string.notif_download_title, appName))
            .setContentText(context.getString(R.string.notif_download_ready))
            .setProgress(100, 0, true)
            .setSmallIcon(R.drawable.notification_small_icon)
            .setContentIntent(buildOpenDownloadManagerIntent(context, id))
            .setAutoCancel(true)
            .build()
        notify(context, tag, notify)
    }

    fun onDownloadRunning(context: Context, status: APPStatus, appName: String) {
        Log.d(TAG, "onDownloadRunning-$status")
        val progress: Int
        var pkgName: String? = "pkg_name"
        var curSize: Long = -1
        var totalSize: Long = -1
        var speed = "0 kb/s"
        val isDownloading = status is APPStatus.Downloading?
        if (isDownloading) {
            val downloading = status as APPStatus.Downloading
            pkgName = downloading.pkgName
            totalSize = downloading.total
            curSize = downloading.sofar
            speed = downloading.speed
        }
        // Unknown or zero sizes show 0% rather than dividing by zero.
        if (totalSize <= 0 || curSize <= 0) {
            progress = 0
        } else {
            // The multiply happens in Long before the division, e.g. sofar 50 of total 200 gives
            // 5000 / 200 = 25.
            progress = (curSize * 100 / totalSize).toInt()
        }
        val tag = EncryptUtils.encryptMD5ToString(pkgName)
        val id = tag.hashCode()
        if (builder == null) {
            builder = NotificationCompat.Builder(context, "1")
                .setTicker(context.getString(R.string.notif_download_ticker, pkgName))
                .setContentTitle(context.getString(R.string.notif_download_title, appName))
                .setContentText(
                    context.getString(
                        R.string.notif_download_downloading,
                        "$progress%",
                        speed
                    )
                )
                .setSmallIcon(R.drawable.notification_small_icon)
                .setOngoing(true)
                .setProgress(100, progress, false)
                .setContentIntent(buildOpenDownloadManagerIntent(context, id))
        } else {
            builder?.setContentTitle(context.getString(R.string.notif_download_title, appName))
                ?.setContentText(
                    context.getString(
                        R.string.notif_download_downloading,
                        "$progress%",
                        speed
                    )
                )
                ?.setProgress(100, progress, false)
                ?.setContentIntent(buildOpenDownloadManagerIntent(context, id))
        }
        // Posting goes through the throttle, so an update for a different package within 3 s of
        // the last switch is dropped.
        builder?.let { notify(context, tag, it.build()) }
    }

    fun onInstalling(context: Context, status: APPStatus, appName: String) {
        Log.i(TAG, "onInstalling-$status")
        // Same pkg_name fallback as the other handlers when status is not Installing.
        val pkgName = if (status is APPStatus.Installing?) (status as APPStatus.Installing?)!!.pkgName else "pkg_name"
        val tag = EncryptUtils.encryptMD5ToString(pkgName)
        val id = tag.hashCode()
        // Ongoing, so it cannot be swiped away while installing; it shares the progress slot and
        // replaces the download notification there.
        val notify =
            NotificationCompat.Builder(context, "1")
                .setTicker(context.getString(R.string.notif_installing_title, appName))
                .setContentTitle(context.getString(R.string.notif_installing_title, appName))
                .setSmallIcon(R.drawable.notification_small_icon)
                .setOngoing(true)
                .setContentIntent(buildOpenDownloadManagerIntent(context, id))
                .setAutoCancel(true)
                .build()
        notify(context, tag, notify)
    }

    fun onInstallSuccess(
        context: Context,
        status: APPStatus,
        apptype : Int = 0,
        appName: String,
        from: String?,
        appIcon: String,
        appDesc: String,
        cpack_app_id: String,
        isAD: Int
    ) {
        Log.i(TAG, "onInstallSuccess-$status")
        val pkgName = if (status is APPStatus.Updated?) (status as APPStatus.Updated?)!!.pkgName else "pkg_name"
        // Returns early when PMUtil.isInstallFromUpdate reports true, so neither a notification
        // nor an exposure point is recorded.
        if (PMUtil.isInstallFromUpdate(context, pkgName)) {
            Log.i(TAG, "not show install success notification for update: $pkgName")
            return
        }
        EncryptUtils.encryptMD5ToString(pkgName).hashCode()
        // Posted on channel 5, separate from channel 1, which the download notifications use.
        val builderNotification = NotificationCompat.Builder(
            context,
            "5"
        ).setTicker(getTicker(from, context, appName))
            .setSmallIcon(R.drawable.notification_small_icon)
            .setAutoCancel(true)

        // The block name goes into both the click broadcast and the exposure point, so click and
        // exposure analytics use the same block.
        val blocks = if (isAD == 1) {
            "notification_adapp_open"
        } else {
            "notification_game_installed"
        }

        // Tapping sends a broadcast to NotificationClickReceiver carrying package, source,
        // cpack_app_id and block, instead of opening an activity directly.
        val intent = Intent(context, NotificationClickReceiver::class.java)
        intent.putExtra("packageName", pkgName)
        intent.putExtra("from", from)
        intent.putExtra("cpack_app_id", cpack_app_id)
        intent.putExtra("block",blocks)
        // The request code is the package name's hash, so packages keep distinct PendingIntents;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one for the same package.
        val pendingIntent = PendingIntent.getBroadcast(context, pkgName.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        builderNotification.setContentIntent(pendingIntent)

        // 采用自定义通知栏样式
        val customView = RemoteViews(context.packageName, R.layout.layout_notification_install_success)
        val contentTitle = getContentTitle(from, context, appName)
        customView.setTextViewText(R.id.tv_content_title, contentTitle)
        // apptype 0 gets the play-now label and any other value gets the open-now label.
        val playNowText = if (apptype == 0) context.getString(R.string.play_now) else  context.getString(R.string.open_now)
        customView.setTextViewText(R.id.btn_play_now, playNowText)
        // The description is shown only when it is non-empty and the title is under 15 characters;
        // otherwise the text view is hidden.
        if (appDesc.isNotEmpty() && contentTitle.length < 15) {
            customView.setTextViewText(R.id.tv_content_text, appDesc)
        } else {
            customView.setViewVisibility(R.id.tv_content_text, View.GONE)
        }
        var drawable = getAppIconByPkgName(context, pkgName)
        var bitmap: Bitmap? = null
        // A BitmapDrawable's own bitmap is used as is; any other drawable type, or a null
        // drawable, leaves bitmap null.
        when (drawable) {
            is BitmapDrawable -> bitmap = drawable.bitmap;
            is AdaptiveIconDrawable -> {
                // Adaptive icons have no backing bitmap, so they are drawn onto a new ARGB_8888
                // bitmap at their intrinsic size.
                bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height);
                drawable.draw(canvas)
            }
        }
        // Without an icon no notification is posted, but the exposure point below is still
        // recorded.
        if (bitmap != null) {
            customView.setImageViewBitmap(R.id.iv_game_icon, bitmap)
            builderNotification.setCustomContentView(customView)

            val notifyId : String
            // Subscribe installs are keyed per package so several can coexist; all others share
            // one key with id 20, so a newer one replaces the older.
            if (isSubscribeInstall(from)){
                notifyId = EncryptUtils.encryptMD5ToString(pkgName)
            } else {
                notifyId = INSTALL_SUCCESS_NOTIFICATION_KEY//内部唯一 Key
            }
            notifyResult(context, notifyId, INSTALL_SUCCESS_NOTIFICATION_ID, builderNotification.build())
        }

        //暴露点数据
        if (isSubscribeInstall(from)){
            // Both branches record the same exposure event; only the subscribe flag differs.
            addPoint(cpack_app_id, pkgName, true, blocks)
        } else {
            addPoint(cpack_app_id, pkgName, false, blocks)
        }
    }

    fun onDownloadComplete(context: Context, status: APPStatus, appName: String,from:String?) {
        Log.i(TAG, "onDownloadComplete-$status")
        val pkgName =
            if (status is APPStatus.Updated?) (status as APPStatus.Updated?)!!.pkgName else "pkg_name"
        val tag = EncryptUtils.encryptMD5ToString(pkgName)
        val id = tag.hashCode()
        val build =
            NotificationCompat.Builder(context, "1")
                .setTicker(
                    context.getString(
                        R.string.notif_download_complete_ticker,
                        appName
                    )
                )
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.notif_download_title, appName))
                .setSmallIcon(R.drawable.notification_small_icon)
                .setContentText(context.getString(R.string.notif_download_complete))
                .setContentIntent(buildOpenDownloadManagerIntent(context, id))
                .build()
        // Posted by notifyResult under the package's own tag, so it is not throttled and sits
        // beside the shared progress slot instead of replacing it.
        notifyResult(context, tag, build)
    }

    private fun getTicker(from: String?, context: Context, appName: String): String {
        // Only the auto_update source gets the update wording; every other value, null included,
        // gets the download-done wording.
        return if (from == "auto_update") {
            context.getString(R.string.notif_download_update_ticker_backstage, appName)
        } else context.getString(R.string.notif_download_done_ticker_backstage, appName)
    }
    /**
     * 获取APP标题文案
     */
    private fun getContentTitle(from: String?, context: Context, appName: String): String {
        // subscribe_push and subscribe_patrol share the subscribe title; any other source, null
        // included, gets the generic install-success title.
        return when (from) {
            "auto_update" -> context.getString(R.string.notif_download_title_from_update, appName)
            "subscribe_push" -> context.getString(R.string.notif_download_title_from_subscribe, appName)
            "subscribe_patrol" -> context.getString(R.string.notif_download_title_from_subscribe, appName)
            else -> context.getString(R.string.notify_install_success_title, appName)
        }
    }

    /**
     * Chooses the body text by the same auto_update rule as getTicker.
     */
    private fun getContentText(from: String?, context: Context): String {
        return if (from == "auto_update") {
            context.getString(R.string.notif_download_update_backstage)
        } else context.getString(R.string.notif_download_done_backstage)
    }

    fun onDownloadPause(context: Context, pkgName: String, appName: String, errorMsg: String) {
        Log.i(TAG, "onDownloadPause-$pkgName errorMsg = $errorMsg")
        // need_wifi always shows waiting for WLAN; other errors show the same message on mobile
        // data and waiting for a network connection otherwise.
        val msg = if ("need_wifi" == errorMsg) {
            context.getString(R.string.waiting_wlan)
        } else {
            if (NetworkUtils.isMobileData()) {
                context.getString(R.string.waiting_wlan)
            } else {
                context.getString(R.string.waiting_network_connection)
            }
        }
        val tag = EncryptUtils.encryptMD5ToString(pkgName)
        val id = tag.hashCode()
        val build =
            NotificationCompat.Builder(context, "1")
                .setTicker(
                    context.getString(
                        R.string.notif_download_pause_ticker,
                        appName
                    )
                )
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.notif_download_pause_ticker, appName))
                .setSmallIcon(R.drawable.notification_small_icon)
                .setContentText(msg)
                .setContentIntent(buildOpenDownloadManagerIntent(context, id))
                .build()
        // Keyed by the package tag, so each paused download keeps its own notification outside the
        // throttle.
        notifyResult(context, tag, build)
    }

    /**
     * Throttles switches between packages: a notification whose tag differs from lastNotifyTag is
     * dropped if it comes within NOTIFICATION_MIN_INTERVAL of the last switch; otherwise it
     * becomes the new last tag. Same-tag updates always pass, e.g. A switches in at t=0, B at
     * t=2000 is skipped, B at t=3500 is posted.
     */
    private fun notify(context: Context, str: String, notification: Notification) {
        val timestamp = System.currentTimeMillis()
        if (!TextUtils.equals(str, lastNotifyTag)) {
            if (timestamp - lastNotifyTimestramp <= NOTIFICATION_MIN_INTERVAL) {
                Log.d(TAG, "Skip notify $str")
                return
            } else {
                lastNotifyTag = str
                lastNotifyTimestramp = timestamp
            }
        }
        // str is not used as the notification tag: every post that passes uses tag null and id 1,
        // so each one replaces the previous one in the shared slot.
        val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE)
        (systemService as NotificationManager).notify(null, 1, notification)
    }

    /**
     * Posts without throttling under the key (str, 1); NotificationManager keys on tag and id
     * together, so each tag gets its own slot.
     */
    private fun notifyResult(context: Context, str: String, notification: Notification) {
        Log.d(TAG, "notifyResult $str")
        val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE)
        (systemService as NotificationManager).notify(str, 1, notification)
    }

    /**
     * Same as above but with a caller-chosen id, which install-success uses to post with id 20.
     */
    private fun notifyResult(context: Context, str: String, id: Int, notification: Notification) {
        Log.d(TAG, "notifyResult $str")
        val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE)
        (systemService as NotificationManager).notify(str, id, notification)
    }

    /**
     * Removes a notification posted by the three-argument notifyResult with the same tag; one
     * posted with id 20 is not matched.
     */
    fun cancelResult(context: Context, str: String) {
        Log.i(TAG, "cancelResult: $str")
        val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE)
        (systemService as NotificationManager).cancel(str, 1)
    }

    /**
     * Clears the shared (null, 1) slot that notify posts into.
     */
    fun cancelResult(context: Context) {
        val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE)
        (systemService as NotificationManager).cancel(null, 1)
    }

    /**
     * Builds a two-intent stack: the main activity in a fresh task, then the download manager
     * action on top, so pressing back from the download manager lands on the main screen.
     */
    private fun buildOpenDownloadManagerIntent(context: Context, reqCode: Int): PendingIntent {
        val intents = arrayOf(
            Intent.makeRestartActivityTask(
                ComponentName(
                    context,
                    "com.mivarex.market.AppMainActivity"
                )
            ),
            Intent("com.mivarex.market.action.downloadmanager").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
        // During a forced market update only the download manager intent is launched, without the
        // main activity beneath it.
        return if (Injection.provideCoreDownloadManager(context).isMarketForceUpdate()) {
            PendingIntent.getActivity(
                context,
                reqCode,
                intents[1],
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivities(
                context,
                reqCode,
                intents,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Opens the given package's launcher activity; getLaunchIntentForPackage returns null when the
     * package has no launchable activity.
     */
    private fun buildLunchIntent(context: Context, reqCode: Int, packageName: String): PendingIntent {
        val launcherIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        return PendingIntent.getActivity(
            context,
            reqCode,
            launcherIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Records a click event for a pushed message, identified by msgId, under the notification_msg
     * block.
     */
    private fun addPoint(msgId: String) {
        val block = AnalyticsExposureClickEntity(
            "notification",
            "notification_msg",
            pushMsgId = msgId
        )
        VerticalAnalytics.onExposureOrClickEvent(EVENT_ID_CLICK, block, null)
    }

    /**
     * Records an exposure event for the install-success notification, with the package,
     * cpack_app_id, subscribe flag and block chosen in onInstallSuccess.
     */
    private fun addPoint(cpack_app_id : String, pkgName: String, subscribe : Boolean,block : String) {
        val exposureClickEntity = AnalyticsExposureClickEntity("notification", block)
        val notificationAnalyticsData = NotificationAnalyticsData(
            false,
            cpack_app_id,
            subscribe,
            pkgName
        )
        VerticalAnalytics.onExposureOrClickEvent(EVENT_ID_EXPOSURE, exposureClickEntity, notificationAnalyticsData)
    }
}
