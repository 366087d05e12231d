package com.mivarex.market.mine

import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import com.mivarex.market.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionManagementActivityTest {

    @Before
    fun initRouter() {
        // the app starts ARouter in its Application; BaseActivity injects through it
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun eachPermissionRowOpensThisAppsPermissionsInSettings() {
        val activity = Robolectric.buildActivity(PermissionManagementActivity::class.java).setup().get()
        val row = activity.findViewById<android.view.View>(R.id.item_camera)
        assertEquals(activity.getString(R.string.permission_management_camera_title),
            row.findViewById<TextView>(R.id.tv_title).text.toString())

        row.performClick()
        val next: Intent = shadowOf(activity).nextStartedActivity
        // no system permission editor here, so the app's details page is opened
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.action)
        assertEquals("package:" + activity.packageName, next.dataString)
    }

    @Test
    fun thePermissionPromptOpensTheAppsDetailsAndCloses() {
        val activity = Robolectric.buildActivity(RequestPermissionActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.btn_go_open).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }
}
