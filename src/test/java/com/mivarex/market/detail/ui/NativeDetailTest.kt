package com.mivarex.market.detail.ui

import android.content.Intent
import android.view.View
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.detail.DetailScreenTest
import com.mivarex.market.detail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D2, D4: the native detail page of an app without an H5 intro, its intro tab and its install button. */
@RunWith(RobolectricTestRunner::class)
class NativeDetailTest : DetailScreenTest() {

    @Test
    fun showsTheServersAppAndItsInstallButtonStartsTheDownload() {
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.dragontales")).setup().get()
        waitFor("the native page with the description") {
            detail.supportFragmentManager.fragments.any { it is DetailCommonFragment } &&
                "Raise a dragon and explore the old kingdom." in texts(detail)
        }
        // the header (GameDetailFragment's intro tab) with the server's name, score and latest changelog
        val shown = texts(detail)
        assertTrue(shown.toString(), listOf("Dragon Tales", "8.2", "Balance changes").all { it in shown })

        detail.findViewById<View>(R.id.install_btn).performClick()
        var task: Task? = null
        waitFor("the download handed to the agent") {
            task = generateSequence { shadowOf(app).nextStartedService }.mapNotNull { it.getParcelableExtra<Task>("task") }
                .firstOrNull { it.pkgName == "com.example.dragontales" }
            task != null
        }
        // the store's latest apk of the app
        assertEquals(server.baseUrl() + "apk/com.example.dragontales-6.apk", task!!.downURL)
    }
}
