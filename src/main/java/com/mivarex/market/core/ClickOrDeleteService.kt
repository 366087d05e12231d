/*
 * Short-lived service that takes launcher click and delete commands for download items and hands
 * them to the agent download manager. Each onStartCommand enters the foreground, reads the item
 * key, acts on the action and then stops itself.
 */
package com.mivarex.market.core

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.mivarex.bsamagent.butler.injection.Injection
import java.util.Arrays

class ClickOrDeleteService : Service() {

    companion object {
        const val TAG = "ClickOrDeleteService"
    }

    private var mBinder: IBinder = ClickOrDeleteServiceBinder()

    override fun onBind(intent: Intent): IBinder? {
        Log.i(TAG, "onBind")
        return mBinder
    }

    override fun onCreate() {
        Log.i(TAG, "onCreate")
        super.onCreate()
    }

    private fun startForeground() {
        val notification: Notification = NotificationCompat.Builder(this, "6")
                .setContentTitle(getString(R.string.market_downloader))
                .setContentText(getString(R.string.downloader_processing))
                .build()
        // Runs at the start of every command, before any other work.
        startForeground(1, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(TAG, "onStartCommand")
        startForeground()
        if (null != intent) {
            applicationContext?.apply {
                val action = intent.action
                // For the progress-query action, the key extra is a string array joined by
                // Arrays.toString, so [a, b] becomes "[a, b]"; for any other action it is read as
                // one string, and a missing extra gives null.
                val key = if ("miui.intent.action.APPLICATION_PROGRESS_QUERY" == action) {
                    val array = intent.getStringArrayExtra("android.intent.extra.update_progress_key")
                    if (null == array) null else Arrays.toString(array)
                } else intent.getStringExtra("android.intent.extra.update_progress_key")
                Log.d(TAG, action + " --> " + key)
                // Only the click and delete actions reach the download manager; every other
                // action, the progress query included, is only logged.
                if ("com.miui.home.action.on_click" == action) {
                    Injection.provideAgentDownloadManager(this).autoHandleDownload(key)
                } else if ("com.miui.home.action.on_delete" == action) {
                    Injection.provideAgentDownloadManager(this).removeDownloadTask(key)
                } else Log.w(TAG, "invalid cmd")
            }
        }
        // Stops after each command, including a null intent; START_NOT_STICKY keeps the system
        // from recreating the service after it is killed.
        stopSelf()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        Log.i(TAG, "onDestroy")
        super.onDestroy()
    }

    inner class ClickOrDeleteServiceBinder : Binder() {
        fun getService(): ClickOrDeleteService {
            return this@ClickOrDeleteService
        }
    }
}
