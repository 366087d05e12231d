/*
 * Turns sign-check warning broadcasts into analytics events. onReceive maps the intent action to
 * an event id and an optional object label. addPushAnalytics then puts these in a parameter map
 * with the package name from the "pkgName" extra and passes it to VerticalAnalytics.onEvent.
 */
package com.mivarex.market.core.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.EVENT_ID_CLICK_SIGN_CHECK_WARNING
import com.mivarex.market.core.util.EVENT_ID_EXPOSURE_SIGN_CHECK_WARNING

import java.util.LinkedHashMap

class AnalyticsReceiver : BroadcastReceiver() {

    companion object {
        val ACTION_SIGN_CHECK_WARNING_EXPOSURE = "action_sign_check_warning_exposure"
        val ACTION_SIGN_CHECK_WARNING_CANCEL = "action_sign_check_warning_cancel"
        val ACTION_SIGN_CHECK_WARNING_CONTINUE = "action_sign_check_warning_continue"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            // If the action matches none of the three constants, eventId stays 0 and object_ stays
            // empty, and an event is still sent.
            var eventId: Long = 0L
            var object_ = ""
            if (ACTION_SIGN_CHECK_WARNING_EXPOSURE == intent.action) {
                eventId = EVENT_ID_EXPOSURE_SIGN_CHECK_WARNING
            } else if (ACTION_SIGN_CHECK_WARNING_CANCEL == intent.action) {
                object_ = "cancel"
                eventId = EVENT_ID_CLICK_SIGN_CHECK_WARNING
            } else if (ACTION_SIGN_CHECK_WARNING_CONTINUE == intent.action) {
                object_ = "update"
                eventId = EVENT_ID_CLICK_SIGN_CHECK_WARNING
            }
            val pkgName = intent.getStringExtra("pkgName")
            // The !! means an intent without a pkgName extra throws here, before anything is sent.
            addPushAnalytics(eventId, object_, pkgName!!)
        }
    }

    private fun addPushAnalytics(eventId: Long, object_: String, pkgName: String) {
        // LinkedHashMap keeps insertion order, so the package name comes before object.
        val map = LinkedHashMap<String, Any>()
        map["cpack_package_name"] = pkgName
        // Exposure events carry no object key, while cancel and continue clicks add "cancel" or
        // "update".
        if (object_.isNotEmpty()) {
            map["object"] = object_
        }
        VerticalAnalytics.onEvent(eventId, map)
    }
}
