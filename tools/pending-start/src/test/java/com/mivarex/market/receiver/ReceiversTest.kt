package com.mivarex.market.receiver

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.PushService
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.statement.StatementActivity
import com.mivarex.push.library.client.PushMessageReceiver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * S6: broadcasts from outside the app reach its receivers through the manifest: a push message through the
 * push service's broadcast to PushReceiver and on to PushService; the device's setup-complete broadcast to
 * BootWizardReceiver's notification, whose tap opens the app's entry screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class ReceiversTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun device() = StartHost.device(app)

    @Test
    fun pushDownloadMessage_reachesPushService() {
        SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT, true)
        val game = JSONObject().put("PkgName", "com.example.farmlife").put("AppName", "Farm Life").put("VersionCode", 2)
        val message = JSONObject().put("actionType", "downloadApp").put("layoutType", "").put("deeplink", "")
            .put("contentData", JSONObject()).put("extraData", game)
            .put("launchAppPkgName", "").put("launchAppDeeplink", "").put("pushType", 1)
        // what the push service sends the app's package
        app.sendBroadcast(Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.packageName)
            .putExtra(PushMessageReceiver.EXTRA_MSG_ID, "msg-1")
            .putExtra(PushMessageReceiver.EXTRA_PASS_THROUGH, message.toString()))

        val start = StartHost.await {
            generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == PushService::class.java.name }
        }
        assertTrue(start.getBooleanExtra("isAPPDownload", false))
        assertTrue(start.getBooleanExtra("isManualPush", false))
        assertEquals("com.example.farmlife", JSONObject(start.getStringExtra("content")!!).getString("PkgName"))
    }

    @Test
    fun bootWizardNotification_tapOpensTheEntryScreen() {
        app.sendBroadcast(Intent("android.provision.action.PROVISION_COMPLETE"))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = StartHost.await { shadowOf(manager).allNotifications.singleOrNull() }
        assertEquals(app.getString(R.string.boot_wiard_notification_title), posted.extras.getString(Notification.EXTRA_TITLE))

        posted.contentIntent.send() // the user taps it
        val opened = StartHost.await { shadowOf(app).nextStartedActivity }
        assertEquals(StatementActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
