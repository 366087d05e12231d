package com.mivarex.market.receiver

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.mivarex.market.AgentApp
import com.mivarex.market.AppMainActivity
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.CoreStart
import com.mivarex.market.core.PushService
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.statement.StatementActivity
import com.mivarex.push.library.client.PushMessageReceiver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * S6: broadcasts from outside the app reach its receivers through the manifest: the push registration the app
 * asks for at start and push messages through the push service's broadcasts to PushReceiver (a notice shown
 * as a notification whose tap opens its page, a download sent on to PushService); the device's setup-complete broadcast to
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
    fun device() = store.deviceReady(app)

    @Test
    fun pushDownloadMessage_reachesPushService() {
        SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT, true)
        val game = JSONObject().put("PkgName", "com.example.farmlife").put("AppName", "Farm Life").put("VersionCode", 2)
        val message = JSONObject().put("actionType", "downloadApp").put("layoutType", "").put("deeplink", "")
            .put("contentData", JSONObject()).put("extraData", game)
            .put("launchAppPkgName", "").put("launchAppDeeplink", "").put("pushType", 1)
        receivePush("msg-1", message)

        val start = StartHost.await {
            generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == PushService::class.java.name }
        }
        assertTrue(start.getBooleanExtra("isAPPDownload", false))
        assertTrue(start.getBooleanExtra("isManualPush", false))
        assertEquals("com.example.farmlife", JSONObject(start.getStringExtra("content")!!).getString("PkgName"))
    }

    @Test
    fun pushRegistersAtStart_noticeMessageNotifies_tapOpensItsPage() {
        // CoreApp registered with the push service as the app started; the answer reached PushReceiver
        StartHost.await("the registration id") { SPUtils.getInstance().getString("regID").takeIf { it.isNotEmpty() } }

        SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT, true)
        val notice = JSONObject().put("contentTitle", "Weekend sale").put("abstract", "Puzzle games at half price")
        val message = JSONObject().put("actionType", "adNotice").put("layoutType", "ad_0").put("deeplink", "appmain://main?tab=rank")
            .put("contentData", notice).put("extraData", JSONObject())
            .put("launchAppPkgName", "").put("launchAppDeeplink", "")
        receivePush("msg-2", message)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = StartHost.await("the notice") {
            shadowOf(manager).allNotifications.singleOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Weekend sale" }
        }
        assertEquals("Puzzle games at half price", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        posted.contentIntent.send() // the user taps it: the message's link opens above a restarted main screen
        val opened = StartHost.await { generateSequence { shadowOf(app).nextStartedActivity }.toList().takeIf { it.isNotEmpty() } }
        assertEquals(setOf(AppMainActivity::class.java.name, null), opened.map { it.component?.className }.toSet())
        assertEquals("appmain://main?tab=rank", opened.single { it.component == null }.dataString)
    }

    @Test
    fun noticeWhoseImagesFailToLoad_stillNotifiesWithoutThem() {
        SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT, true)
        val missing = store.server.baseUrl() + "missing/" // the stand-in answers 404
        val notice = JSONObject().put("contentTitle", "Spring cup").put("abstract", "Races open today")
            .put("appIcon", missing + "small.png").put("largeAppIcon", missing + "large.png").put("bigBanner", missing + "banner.png")
        val message = JSONObject().put("actionType", "adNotice").put("layoutType", "ad_1").put("deeplink", "")
            .put("contentData", notice).put("extraData", JSONObject())
            .put("launchAppPkgName", "").put("launchAppDeeplink", "")
        receivePush("msg-4", message)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = StartHost.await("the notice") {
            shadowOf(manager).allNotifications.singleOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Spring cup" }
        }
        assertEquals(R.drawable.notification_small_icon, posted.smallIcon.resId) // the app's own icon in the failed one's place
        assertTrue(Notification.EXTRA_PICTURE !in posted.extras.keySet()) // posted without the picture style
    }

    @Test
    fun launchAppTapForAnAppWithoutALauncherScreenOpensNothing() {
        CoreStart.install(app, "com.example.skyrace", 1)
        // the tap on a pushed "open this app" message with no link of its own
        app.sendBroadcast(Intent(app, NotificationClickReceiver::class.java).putExtra("type", 1).putExtra("msgid", "msg-3")
            .putExtra("actionType", "launchApp").putExtra("launchAppPkgName", "com.example.skyrace").putExtra("launchAppDeeplink", ""))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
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

    /** What the push service sends the app's package. */
    private fun receivePush(msgId: String, message: JSONObject) {
        app.sendBroadcast(Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.packageName)
            .putExtra(PushMessageReceiver.EXTRA_MSG_ID, msgId)
            .putExtra(PushMessageReceiver.EXTRA_PASS_THROUGH, message.toString()))
    }
}
