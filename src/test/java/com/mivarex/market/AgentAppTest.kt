package com.mivarex.market

import android.app.NotificationManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.alibaba.android.arouter.launcher.ARouter
import com.mivarex.market.core.CoreApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * S1: the app's start as Robolectric runs it (AgentApp as the Application), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class AgentAppTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    @Test
    fun onCreate_setsUpTheMainProcess() {
        val app = RuntimeEnvironment.getApplication() as AgentApp
        assertSame(app, AgentApp.instance)

        // the notification channels under their numeric ids, with the importance each job needs
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("1").importance)
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("3").importance)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("5").importance)
        assertEquals(NotificationManager.IMPORTANCE_MIN, manager.getNotificationChannel("6").importance)

        // AppJoint forwarded onCreate to CoreApp, whose push registration made the client AgentApp reads
        assertNotNull(CoreApp.mPushClient)
        assertSame(CoreApp.mPushClient, AgentApp.mPushClient)

        // ARouter reaches its own interceptor service through the route tables registered at start
        assertNotNull(ARouter.getInstance().build("/arouter/service/interceptor").navigation())
    }
}
