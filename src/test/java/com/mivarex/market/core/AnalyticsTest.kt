package com.mivarex.market.core

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mivarex.analyticssdk.BsEventAgent
import com.mivarex.market.core.analytics.AnalyticsReceiver
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.home.CollectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * C7: analytics events reach the analytics SDK, through the receiver CoreCenter registers; without
 * the provider permission nothing is sent; a DSP ad's impression and click trackers are requested.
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

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun aDspAdsTrackersAreRequestedWhenItIsShownAndTapped() {
        shadowOf(app).grantPermissions("com.mivarex.permission.ACCESS_PROVIDER")
        VerticalAnalytics.init(app)
        // a feed whose row holds Farm Life, an ad of the DSP source at the store
        val feed = Robolectric.buildActivity(CollectionActivity::class.java, Intent(app, CollectionActivity::class.java)
            .putExtra(CommonIntentConstant.TITLE, "Feed").putExtra(CommonIntentConstant.COLLECTION_ID, 46)).setup().get()
        fun tracked(event: String) = AppStart.awaitMain("the $event tracker") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            store.server.records("track").firstOrNull { it["event"].asString == event && it["pkg"].asString == "com.example.farmlife" }
        }
        tracked("impression")

        // the user taps the app in the row
        var row = feed.window.decorView.withText("Farm Life")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        tracked("click")
    }
}
