package com.mivarex.push.library.client

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushClientTest {

    private class Recorder : PushMessageReceiver() {
        val heard = mutableListOf<String>()

        override fun onReceivePassThroughMessage(context: Context?, message: ThirdPushMsg?) {
            heard += "message ${message?.mMsgID} ${message?.mPassThroughData}"
        }

        override fun onReceiveAppRegistSuccess(context: Context?, regId: String?) {
            heard += "registered $regId"
        }

        override fun onReceiveAppRegistFailed(context: Context?, ret: Int, message: String?) {
            heard += "failed $ret"
        }
    }

    @Test
    fun registrationResultAndMessagesReachTheAppsReceiver() {
        val app = RuntimeEnvironment.getApplication()
        val receiver = Recorder()
        val filter = IntentFilter().apply {
            addAction(PushMessageReceiver.ACTION_REGISTRATION)
            addAction(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
        }
        app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)

        PushClient().register(app, "push-app", app.packageName)
        PushClient().register(app, "push-app", app.packageName)
        PushClient().register(app, "", app.packageName)
        app.sendBroadcast(Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.packageName)
            .putExtra(PushMessageReceiver.EXTRA_MSG_ID, "m1")
            .putExtra(PushMessageReceiver.EXTRA_PASS_THROUGH, "{\"title\":\"t\"}"))
        shadowOf(Looper.getMainLooper()).idle()

        // The same app id and package keep their registration id.
        val regId = receiver.heard[0].removePrefix("registered ")
        assertEquals(
            listOf("registered $regId", "registered $regId", "failed ${PushClient.ERROR_NO_APP_ID}",
                "message m1 {\"title\":\"t\"}"),
            receiver.heard)
        assertNotNull(PushProviderHelper.queryUDID(app))
    }
}
