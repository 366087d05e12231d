/*
 * Builds and posts one push notification whose small icon, large icon and big-picture banner may
 * each come from an image URL loaded as a bitmap with Glide. A caller gets the shared instance and
 * calls setIconAndNotification with a prepared Notification.Builder. That call hands off to
 * setLargeIconAndBuildNotification, which hands off to setBigBannerAndBuildNotification or
 * straight to showNotification. When a URL is given, each step continues from inside the Glide
 * callback. The one builder is carried down the chain and changed at each step, so it holds every
 * setting by the time showNotification builds it.
 */
package com.mivarex.market.receiver

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.util.Log
import com.mivarex.common.util.launchSilent
import com.mivarex.market.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 设置通知
 */
class PushReceiverHelper {

    /**
     * Tag shared by every log line in this class, so the whole push flow can be filtered together.
     */
    private val TAG = "PushReceiver"

    companion object {
        /**
         * Volatile lets a thread that reads a non-null instance outside the lock see a fully built
         * object.
         */
        @Volatile
        private var instance: PushReceiverHelper? = null

        fun getInstance(): PushReceiverHelper {
            // Double-checked locking: the unlocked read skips the lock once the instance exists,
            // and the second read inside synchronized stops two threads that both saw null from
            // each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: PushReceiverHelper().also { instance = it }
            }
        }
    }

    /**
     * 设置小图标，设置通知
     * @param largeIcon 通知——大图标
     * @param smallIcon 通知——小图标
     * @param bigBanner 通知——大横幅
     * @param builder 通知构建器
     */
    fun setIconAndNotification(
        context: Context,
        bigBanner: String?,
        smallIcon: String?,
        largeIcon: String?,
        notificationManager: NotificationManager,
        builder: Notification.Builder,
        pushMsgId: String?,
        pendingIntent: PendingIntent?
    ) {
        Log.i(TAG, "setIconAndNotification")
        // Steps run in a fixed order: small icon, then large icon, then banner, then post. Each
        // remote image is awaited before the next step starts, so the notification is posted once,
        // after every image it needs has loaded or failed; a failed image is left out.
        if (!smallIcon.isNullOrBlank()) {
            // The full small-icon URL is written to the log.
            Log.i(TAG, "!smallIcon.isNullOrBlank = " + smallIcon)
            launchSilent {
                Glide.with(context).asBitmap()
                    .load(smallIcon)
                    .into(object : SimpleTarget<Bitmap>() {
                        // A failed load goes on as if no small icon were given: the local one is used.
                        override fun onResourceReady(
                            appIconRes: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            builder.setSmallIcon(Icon.createWithBitmap(appIconRes))
                            setLargeIconAndBuildNotification(
                                bigBanner,
                                largeIcon,
                                context,
                                builder,
                                pendingIntent,
                                notificationManager,
                                pushMsgId
                            )

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // Calling again with smallIcon null sends the flow to the else branch,
                            // so the bundled drawable is set and the chain goes on from there.
                            setIconAndNotification(context, bigBanner, null, largeIcon, notificationManager, builder, pushMsgId, pendingIntent)
                        }
                    })
            }
        } else {
            Log.i(TAG, "smallIcon.isNullOrBlank")
            //使用本地资源
            builder.setSmallIcon(R.drawable.notification_small_icon)
            setLargeIconAndBuildNotification(
                bigBanner,
                largeIcon,
                context,
                builder,
                pendingIntent,
                notificationManager,
                pushMsgId
            )
        }
    }

    /**
     * Second step of the chain, reached only after a small icon has been set on the builder.
     */
    private fun setLargeIconAndBuildNotification(
        bigBanner: String?,
        largeIcon: String?,
        context: Context,
        builder: Notification.Builder,
        pendingIntent: PendingIntent?,
        notificationManager: NotificationManager,
        pushMsgId: String?
    ) {
        Log.i(TAG, "setLargeIconAndBuildNotification")
        if (!largeIcon.isNullOrBlank()) {
            Log.i(TAG, "!largeIcon.isNullOrBlank")
            launchSilent {
                Glide.with(context).asBitmap()
                    .load(largeIcon).into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            appIconRes: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            builder.setLargeIcon(appIconRes)
                            // This checks only for null, so a blank banner string still reaches
                            // setBigBannerAndBuildNotification, whose blank check then posts
                            // without a banner.
                            if (bigBanner != null) {
                                setBigBannerAndBuildNotification(
                                    bigBanner,
                                    context,
                                    builder,
                                    pendingIntent,
                                    notificationManager,
                                    pushMsgId
                                )
                            } else {
                                showNotification(
                                    notificationManager,
                                    builder,
                                    pushMsgId,
                                    pendingIntent
                                )
                            }
                        }

                        // A failed load goes on as if no large icon were given.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // With largeIcon null the recursive call takes the else branch, so the
                            // banner step still runs. Only one extra level of recursion happens.
                            setLargeIconAndBuildNotification(bigBanner, null, context, builder, pendingIntent, notificationManager, pushMsgId)
                        }
                    })
            }
        } else {
            Log.i(TAG, "largeIcon.isNullOrBlank")
            if (bigBanner != null) {
                setBigBannerAndBuildNotification(
                    bigBanner,
                    context,
                    builder,
                    pendingIntent,
                    notificationManager,
                    pushMsgId
                )
            } else {
                showNotification(notificationManager, builder, pushMsgId, pendingIntent)
            }
        }
    }

    /**
     * Last optional step: sets a big-picture style when the banner loads. The notification is
     * posted whether the banner loads or fails.
     */
    private fun setBigBannerAndBuildNotification(
        bigBanner: String?,
        context: Context,
        builder: Notification.Builder,
        pendingIntent: PendingIntent?,
        notificationManager: NotificationManager,
        pushMsgId: String?
    ) {
        Log.i(TAG, "setBigBannerAndBuildNotification")
        // Null and blank both skip loading and post without a banner style, so a blank string
        // passed on by the large-icon step ends here.
        if (!bigBanner.isNullOrBlank()) {
            Log.i(TAG, "!bigBanner.isNullOrBlank = " + bigBanner)
            launchSilent {
                Glide.with(context).asBitmap()
                    .load(bigBanner)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            appIconRes: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // BigPictureStyle replaces any style already set on the builder.
                            builder.setStyle(
                                Notification.BigPictureStyle().bigPicture(appIconRes)
                            )
                            showNotification(
                                notificationManager,
                                builder,
                                pushMsgId,
                                pendingIntent
                            )
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            showNotification(notificationManager, builder, pushMsgId, pendingIntent)
                        }
                    })
            }
        } else {
            Log.i(TAG, "bigBanner.isNullOrBlank")
            showNotification(notificationManager, builder, pushMsgId, pendingIntent)
        }
    }

    /**
     * Single place where the notification is built and posted, so every path through the chain
     * ends here exactly once.
     */
    private fun showNotification(
        notificationManager: NotificationManager,
        builder: Notification.Builder,
        msgId: String?,
        pendingIntent: PendingIntent?
    ) {
        Log.i(TAG, "showNotification: msgId：${msgId}")
        // Without a content intent, tapping does nothing, and auto-cancel is set only together
        // with it, so a notification with no intent is not dismissed by a tap.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
            builder.setAutoCancel(true)
        }
        // The id comes from the message id's hash, for example "abc" gives 96354. A later push
        // with the same id replaces the shown notification instead of adding one. Every null id
        // maps to 0, so those pushes replace each other, and different ids with equal hashes do
        // too.
        notificationManager.notify(msgId?.hashCode() ?: 0, builder.build())
    }
}
