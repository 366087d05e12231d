/*
 * Posts a one-time local notification after the device's setup wizard finishes. onReceive reacts
 * only to the provision-complete action. It records an analytics exposure, then builds a
 * big-picture notification whose tap is sent as a type 0 broadcast to NotificationClickReceiver.
 * The channel is created right before notify, so posting does not depend on any earlier setup.
 */
package com.mivarex.market.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.util.VerticalAnalytics

class BootWizardReceiver : BroadcastReceiver() {
    /**
     * Only intents whose action equals this string trigger the notification; any other broadcast
     * is only logged.
     */
    private val PROVISION_COMPLETE_BROADCAST = "android.provision.action.PROVISION_COMPLETE"
    private val NOTIFICATION_IMG =
        "https://cdn-market.example/gamespace/1617245510100-new_device_notif.jpg"

    override fun onReceive(context: Context?, intent: Intent?) {
        // 开机向导完成后会收到这个广播，在这里弹出本地通知
        Log.i("BootWizardReceiver", "receive ${intent?.action}")
        if (intent?.action == PROVISION_COMPLETE_BROADCAST) {
            // A null context skips both the analytics event and the notification, so the exposure
            // is only counted when there is a context to post with.
            context?.let {
                addPoint()
                showNotificationBuilder(it)
            }
        }
    }

    companion object {
        /**
         * Both the builder and the channel use this id; they must match, or the notification goes
         * to a channel that was never created and is not shown.
         */
        const val CHANNEL_ID = "channel_id"
        const val CHANNEL_NAME = "Notification"
    }

    private fun showNotificationBuilder(c: Context) {
        // Type 0 tells NotificationClickReceiver to treat the tap as the first-boot notification
        // and open StatementActivity.
        val intent = Intent(c, NotificationClickReceiver::class.java)
        intent.putExtra("type", 0)
        // Request code 0 with FLAG_UPDATE_CURRENT means a repeat post reuses the same
        // PendingIntent and overwrites its extras.
        val pendingIntent = PendingIntent.getBroadcast(c, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = Notification.Builder(c, CHANNEL_ID)
            .setContentTitle(c.getString(R.string.boot_wiard_notification_title))
            .setContentText(c.getString(R.string.boot_wiard_notification_text))
            .setWhen(System.currentTimeMillis())
            .setShowWhen(true)
            .setSmallIcon(R.drawable.notification_small_icon)
            .setLargeIcon(BitmapFactory.decodeResource(c.resources, R.drawable.ic_sharkgamelogo))
            .setStyle(
                Notification.BigPictureStyle().bigPicture(
                    BitmapFactory.decodeResource(
                        c.resources,
                        R.drawable.boot_wizard
                    )
                )
            )
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val mNotification = if (c == null) null else createNotificationChannel(c)
        // The fixed id 0 makes a repeat post replace the shown notification instead of adding a
        // second one.
        mNotification?.notify(0, builder.build())
    }

    /**
     * Creating a channel whose id already exists does not duplicate it, so calling this before
     * every notify is harmless. Returns the manager so the caller can post with it.
     */
    private fun createNotificationChannel(c: Context): NotificationManager {
        //设置渠道
        val channel = NotificationChannel(
            CHANNEL_ID, CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setShowBadge(false)
        val notificationManager = c.getSystemService(
            NotificationManager::class.java
        )
        notificationManager.createNotificationChannel(channel)
        return notificationManager
    }

    /**
     * Logs the exposure of the first-boot notification; NotificationClickReceiver sends the same
     * entity under a different event code when it is tapped.
     */
    private fun addPoint() {
        val entity = AnalyticsExposureClickEntity(
            "notification",
            "notification_first_boot"
        )
        VerticalAnalytics.onExposureOrClickEvent(1830000L, entity, null)
    }
}
