/*
 * Handles a notification click broadcast by reading the package name, source, app id and block
 * from the intent extras. It records a click analytics event when an app id is present, then opens
 * the named package if the system can resolve a launch intent for it.
 */
package com.mivarex.market.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.NotificationAnalyticsData
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.isSubscribeInstall
import com.mivarex.market.core.util.EVENT_ID_CLICK

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing extra leaves an empty package name and block, so later calls get empty strings
        // instead of null.
        val packageName = intent?.getStringExtra("packageName") ?: ""
        val intentFrom = intent?.getStringExtra("from")
        val cpckAppId = intent?.getStringExtra("cpack_app_id")
        val block = intent?.getStringExtra("block") ?: ""

        // The source only sets the subscribe flag passed to addPoint. With no app id, no event is
        // sent.
        if (isSubscribeInstall(intentFrom)) {
            cpckAppId?.also {
                addPoint(it, packageName, true, block)
            }
        } else {
            cpckAppId?.also {
                addPoint(it, packageName, false, block)
            }
        }

        val jumpIntent = context?.packageManager?.getLaunchIntentForPackage(packageName)
        // No activity starts when the package has no launch intent or the context is null.
        if (jumpIntent != null && context != null) {
            context.startActivity(jumpIntent)
        }
    }


    private fun addPoint(
        cpackAppId: String,
        cpackPackageName: String,
        subscribe: Boolean,
        block: String
    ) {
        val event = AnalyticsExposureClickEntity("notification", block)

        // The first flag of the payload is always false here.
        val notification_led_aid = NotificationAnalyticsData(
            false,
            cpackAppId,
            subscribe,
            cpackPackageName
        )
        VerticalAnalytics.onExposureOrClickEvent(
            EVENT_ID_CLICK,
            event,
            notification_led_aid
        )

    }

}
