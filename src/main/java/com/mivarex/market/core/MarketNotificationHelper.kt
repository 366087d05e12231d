/*
 * Builds and posts the market's update-related notifications and cancels them by tag. Each notice
 * MD5-hashes a fixed string, plus a package name for per-app notices, to get its tag. The tag's
 * hashCode becomes the PendingIntent request code, and notifyResult posts the notification under
 * that tag with id 1. A tap opens a two-activity back stack: the main activity restarted as task
 * root, with an action-specific screen on top carrying the extras. One shared instance comes from
 * getInstance.
 */
package com.mivarex.market.core

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import com.mivarex.common.CommonCarrier
import com.mivarex.market.core.data.LocalMessageInfo
import com.mivarex.market.core.data.UpgradeApp
import com.blankj.utilcode.util.EncryptUtils

class MarketNotificationHelper {
    /**
     * Posts one summary notice for appSize pending updates; because its tag is fixed, calling
     * again replaces the earlier notice instead of adding a second one.
     */
    fun onAppsUpdateNotice(context: Context, appSize: Int) {
        val tag = EncryptUtils.encryptMD5ToString("update_notice")
        // Deriving the request code from the tag keeps this PendingIntent apart from those of
        // other notices, so FLAG_UPDATE_CURRENT only refreshes the extras of this same notice.
        val reqCode = tag.hashCode()
        val notificationBuilder = NotificationCompat.Builder(context, "3")
            .setAutoCancel(true)
            .setContentTitle(context.getString(R.string.app_name))
            .setSmallIcon(R.drawable.notification_small_icon)
            .setContentText(context.getString(R.string.notif_apps_update_num, appSize))
            .setContentIntent(buildOpenUpdateNoticeIntent(context, reqCode))
        val notification = notificationBuilder.build()
        notifyResult(context, tag, notification)
    }

    /**
     * getActivities launches the whole array as a back stack, so leaving the update screen returns
     * the user to the main activity.
     */
    private fun buildOpenUpdateNoticeIntent(context: Context, reqCode: Int): PendingIntent {
        return PendingIntent.getActivities(
            context, reqCode, makeOpenUpdateNoticeIntentStack(context),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun makeOpenUpdateNoticeIntentStack(
        context: Context
    ): Array<Intent> = arrayOf(
        Intent.makeRestartActivityTask(
            ComponentName(context, "com.mivarex.market.AppMainActivity")
        ),
        Intent("com.mivarex.market.action.GameManage").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    ).apply {
        // Extras go only on the top intent, the one the user lands on. The toolbox flag is added
        // only when the library user equals "toolbox"; TextUtils.equals also accepts a null user.
        this[1].putExtra("title", context.getString(R.string.app_upgrade))
        this[1].putExtra("from_apps_update_notice_job", true)
        if (TextUtils.equals(CommonCarrier.getLibraryUser(), "toolbox")){
            this[1].putExtra(CommonIntentConstant.ISBOX,true)
        }
    }

    /**
     * The tag is rebuilt the same way it was posted. The default empty reqCode matches the summary
     * notice, while "_com.example.app" hashes "update_notice_com.example.app", which is that
     * package's independent-notice tag.
     */
    fun cancelAppsUpdateNoticeNotification(context: Context, reqCode: String = "") {
        val tag = EncryptUtils.encryptMD5ToString("update_notice$reqCode")
        cancelResult(context, tag)
    }

    fun onIndependentUpdateNotice(
        context: Context,
        notificationDataList: List<UpgradeApp>
    ) {
        notificationDataList.sortedBy {
            it.priority
        }
        // At most three apps that ask for their own notice, lowest priority value first
        val list = notificationDataList.sortedBy {
            it.priority
        }.filter {
            // Elvis binds tighter than ==, so this reads (isIndependentNotice ?: 2) == 1: a null
            // flag counts as 2 and is left out, and only an explicit 1 passes.
            it.isIndependentNotice ?: 2 == 1
        }.take(3)

        list.forEach {
            // Per-package tags give each app its own notification and request code, so up to three
            // notices show side by side and each tap carries its own package_name.
            val tag = EncryptUtils.encryptMD5ToString("update_notice_${it.pkgName}")
            val reqCode = tag.hashCode()
            val notificationBuilder = NotificationCompat.Builder(context, "3")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.notification_small_icon)
                .setContentIntent(buildOpenUpdateNoticeIntent(context, reqCode, it.pkgName))
                .setContentText(it.changeLog)
                .setContentTitle(
                    context.getString(
                        R.string.notif_independent_app_update,
                        it.appName
                    )
                )
            val notification = notificationBuilder.build()
            notifyResult(context, tag, notification)
        }

    }

    private fun buildOpenUpdateNoticeIntent(
        context: Context,
        reqCode: Int,
        pkgName: String
    ): PendingIntent {
        return PendingIntent.getActivities(
            context, reqCode, makeOpenUpdateNoticeIntentStack(context, pkgName),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun makeOpenUpdateNoticeIntentStack(
        context: Context,
        pkgName: String
    ): Array<Intent> = arrayOf(
        Intent.makeRestartActivityTask(
            ComponentName(context, "com.mivarex.market.AppMainActivity")
        ),
        Intent("com.mivarex.market.action.downloadmanager").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    ).apply {
        this[1].putExtra("from_apps_update_notice_job", true)
        this[1].putExtra("is_independent_update", true)
        this[1].putExtra("package_name", pkgName)
        if (TextUtils.equals(CommonCarrier.getLibraryUser(), "toolbox")){
            this[1].putExtra(CommonIntentConstant.ISBOX,true)
        }
    }

    fun onAppsUpdateSuccessNotice(
        context: Context,
        messageInfo: LocalMessageInfo
    ) {
        val tag = EncryptUtils.encryptMD5ToString("update_success_notice")
        val reqCode = tag.hashCode()
        // The title is message_update_tip when messageInfo.title is exactly "1"; any other title
        // is passed into message_updates_tip.
        val notificationBuilder = NotificationCompat.Builder(context, "3")
            .setAutoCancel(true)
            .setContentTitle(
                if (messageInfo.title == "1") {
                    context.getString(R.string.message_update_tip)
                } else {
                    String.format(context.getString(R.string.message_updates_tip, messageInfo.title))
                }
            )
            .setSmallIcon(R.drawable.notification_small_icon)
            .setContentText(messageInfo.content)
            .setContentIntent(buildOpenUpdateSuccessNoticeIntent(context, reqCode))
        // Cancelling first removes any earlier success notice, so the new one is posted afresh
        // rather than updated in place.
        cancelResult(context, tag)
        val notification = notificationBuilder.build()
        notifyResult(context, tag, notification)

    }

    private fun buildOpenUpdateSuccessNoticeIntent(
        context: Context,
        reqCode: Int
    ): PendingIntent {
        return PendingIntent.getActivities(
            context, reqCode, makeOpenUpdateNoticeSuccessIntentStack(context),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun makeOpenUpdateNoticeSuccessIntentStack(
        context: Context
    ): Array<Intent> = arrayOf(
        Intent.makeRestartActivityTask(
            ComponentName(context, "com.mivarex.market.AppMainActivity")
        ),
        Intent("com.mivarex.market.action.GameUpdateRecord").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    ).apply {
        this[1].putExtra("jumpTo", 1)
        this[1].putExtra("from_auto_update_job", true)
        if (TextUtils.equals(CommonCarrier.getLibraryUser(), "toolbox")){
            this[1].putExtra(CommonIntentConstant.ISBOX,true)
        }
    }


    private fun notifyResult(context: Context, tag: String, notification: Notification) {
        Log.d(TAG, "notifyResult $tag")
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications are keyed by tag plus id. With the id fixed at 1, the tag alone decides
        // whether a post replaces an existing notice, and cancelResult must use the same pair.
        notificationManager.notify(tag, 1, notification)
    }

    fun cancelResult(context: Context, tag: String) {
        Log.i(TAG, "cancelResult: $tag")
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(tag, 1)
    }

    companion object {
        const val TAG: String = "MarketNotificationHelper"

        @Volatile
        private var instance: MarketNotificationHelper? = null

        fun getInstance() = instance ?: synchronized(this) {
            instance ?: MarketNotificationHelper().also { instance = it }
        }
    }

}
