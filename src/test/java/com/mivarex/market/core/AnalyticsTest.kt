/*
 * Sends analytics through the app's paths and reads the events the analytics SDK agent has
 * recorded. It counts only events added after a snapshot of the list's size, so events from the
 * app's start do not interfere. One test grants the provider permission and broadcasts to the
 * receiver. The other calls onEvent without the permission and expects no new event.
 */
package com.mivarex.market.core

import android.content.Intent
import com.mivarex.analyticssdk.BsEventAgent
import com.mivarex.market.core.analytics.AnalyticsReceiver
import com.mivarex.market.core.util.VerticalAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * C7: analytics events reach the analytics SDK, through the receiver CoreCenter registers; without
 * the provider permission nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest : AppStartTest() {

    private val agent = BsEventAgent.getInstance(app)

    @Test
    fun signCheckWarningReachesTheAnalyticsSdk() {
        shadowOf(app).grantPermissions("com.mivarex.permission.ACCESS_PROVIDER")
        VerticalAnalytics.init(app)
        val before = agent.events.size

        app.sendBroadcast(Intent(AnalyticsReceiver.ACTION_SIGN_CHECK_WARNING_EXPOSURE).putExtra("pkgName", "com.example.skyrace"))
        // Idling the main looper delivers the broadcast to the receiver before the events are
        // read.
        ShadowLooper.idleMainLooper()

        val events = agent.events.drop(before)
        assertEquals(listOf(1830028L), events.map { it.eventId })
        assertTrue(events[0].value.contains("com.example.skyrace"))
    }

    @Test
    fun withoutThePermissionNoEventIsSent() {
        val before = agent.events.size
        VerticalAnalytics.onEvent(1830000L, mapOf<String, Any?>("cpack_package_name" to "com.example.skyrace"))
        assertEquals(before, agent.events.size)
    }
}
