/*
 * Posts the notification inside launchSilent, first logging its tag under the "DownloaderService"
 * log tag.
 */
package com.mivarex.bsamagent.core

import android.app.Notification
import android.app.NotificationManager
import android.util.Log
import com.mivarex.common.util.launchSilent

fun NotificationManager.notifyInSilent(tag:String?,id: Int, notification: Notification){
    launchSilent {
        Log.d("DownloaderService","Notify $tag")
        notify(tag,id,notification)
    }
}
