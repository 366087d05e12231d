/*
 * Handles taps on notifications, choosing a path by the integer "type" extra. Type 0 logs a
 * first-boot click and opens StatementActivity in a fresh task. Type 1 logs a message click, then
 * either opens another installed app or follows a deeplink; on the deeplink path it also marks the
 * matching stored message as read. Type 1001 cancels a download through MTGPAManager. The two
 * addPoint overloads and readMessage are called only from onReceive.
 */
package com.mivarex.market.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AppMainActivity
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.mtgpa.MTGPAManager
import com.mivarex.market.statement.StatementActivity

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(c: Context, intent: Intent?) {
        Log.i("PushReceiver", " NotificationClickReceiver onReceive  ")
        // A null intent makes type null, so no branch runs; an intent without the extra yields 0
        // and takes the statement path.
        val type = intent?.getIntExtra("type", 0)
        if (type == 0) {
           addPoint()
            val intent = Intent(c, StatementActivity::class.java)
            // NEW_TASK is needed because a receiver Context is not an activity; adding CLEAR_TASK
            // removes existing activities from the task before StatementActivity starts.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            c.startActivity(intent)
        } else  if (type == 1) {
            val msgId = intent?.getStringExtra("msgid")
            val actionType = intent?.getStringExtra("actionType")
            if (msgId != null) {
                addPoint(msgId)
            }
            if (actionType == "launchApp") {
                // The package name extra is required on this path, since !! throws if it is
                // missing.
                val launchAppPkgName = intent?.getStringExtra("launchAppPkgName")!!
                val launchAppDeeplink = intent.getStringExtra("launchAppDeeplink")
                // Nothing is launched when the target package is not installed.
                if (isAppInstalled(launchAppPkgName)) {
                    if ( launchAppDeeplink.isNullOrEmpty()) {
                        val pi = c.packageManager?.getLaunchIntentForPackage(launchAppPkgName)
                        pi?.let { c.startActivity(it) }
                    } else {
                      val intent= isAppInstalled(c, launchAppDeeplink)
                        intent?.apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            c.startActivity(this)
                        }

                    }
                }
            } else {
                val data = intent?.getStringExtra("deeplink")
                if (data != null) {
                    val jumpIntent = isAppInstalled(c, data)
                    // With no target Intent, the code falls back to the main screen and returns
                    // before marking the message as read.
                    if (jumpIntent == null) {
                        val intent = Intent(c, AppMainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        c.startActivity(intent)
                        return
                    }

                    jumpIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The target is started alone, with the skip extras, only when it belongs to
                    // this package and CoreCenter reports the app in the foreground.
                    if (c.packageName == jumpIntent.`package` && CoreCenter.isAppForeground()) {
                        jumpIntent.putExtra("skipScreenAd", true)
                        jumpIntent.putExtra("skipMain", true)
                        c.startActivity(jumpIntent)
                    } else {
                        // Otherwise the main activity is restarted as the task root and the target
                        // is stacked on top, so backing out of the target lands on the main
                        // screen.
                        val mainIntent = Intent.makeRestartActivityTask(
                            ComponentName(c, "com.mivarex.market.AppMainActivity")
                        )
                        c.startActivities(arrayOf(mainIntent, jumpIntent))
                    }
                    // These are the parameter intent's extras; the local intent above is scoped to
                    // the fallback block.
                    val title = intent?.getStringExtra("messageTitle")?: ""
                    val content = intent?.getStringExtra("messageContent")?: ""
                    readMessage(c, title, content)
                }
            }

        }else if (type==1001){
            // Type 1001 only cancels the download; any other type value does nothing.
            Log.d("AppUtil", "onReceive: cancel download" )
            MTGPAManager.cancelDownload()
        }

    }


    /**
     * Runs inside launchSilent and finds the stored message by title and content. It sets readType
     * to 1 and writes the row back through insert; when no message matches, nothing is written.
     */
    private fun readMessage(c: Context, title: String, content: String) {
        launchSilent {
            Log.d("AppUtil", "readMessage.messageTitle=$title,messageContent=$content")
            val app = AppDatabase.getInstance(c)
            val localMessageInfo =
                app.localMessageInfoDao().selectMessageForTitle(title, content)
            if (localMessageInfo != null) {
                localMessageInfo.readType = 1
                app.localMessageInfoDao().insert(localMessageInfo)
            }
        }
    }

    /**
     * Logs a push-message click tagged with its msgid, and runs only when that extra is present.
     */
    private fun addPoint(msgId: String) {
        val entity = AnalyticsExposureClickEntity(
            "notification",
            "notification_msg", pushMsgId = msgId
        )
        VerticalAnalytics.onExposureOrClickEvent(1830006L, entity, null)
    }

    /**
     * First-boot variant, used by the type 0 path, with no message id.
     */
    private fun addPoint() {
        val entity = AnalyticsExposureClickEntity(
            "notification",
            "notification_first_boot"
        )
        VerticalAnalytics.onExposureOrClickEvent(1830006L, entity, null)
    }

}
