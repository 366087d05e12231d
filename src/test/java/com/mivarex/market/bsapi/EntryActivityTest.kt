package com.mivarex.market.bsapi

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.liulishuo.okdownload.OkDownloadProvider
import com.mivarex.bsaccount.oauthsdk.openapi.BSAuthActivity
import com.mivarex.common.data.Result
import com.mivarex.market.AgentApp
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.event.AccountChangedEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storeserver.StoreServer

/**
 * S6: the account SDK's answer reaches EntryActivity, which signs in against the server and posts the
 * login event (or the cancel event when the user declines).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class EntryActivityTest {

    companion object {
        private lateinit var server: StoreServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StoreServer.start(0)
            System.setProperty("market.api.base", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("market.api.base")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val events = ArrayList<AccountChangedEvent>()

    @Subscribe
    fun onAccountChanged(event: AccountChangedEvent) {
        events.add(event)
    }

    /** The app asks the SDK to sign in; the user presses [button]; the SDK's answer opens EntryActivity. */
    private fun signInAndPress(button: String): Activity {
        SPUtils.getInstance().put("sp_auto_login_no", true)
        CoreCenter.login(app, "entry-test")
        val confirm = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(BSAuthActivity::class.java, confirm).setup().get()
            .window.decorView.findViewWithTag<View>(button).performClick()
        val answer = shadowOf(app).nextStartedActivity
        assertEquals(EntryActivity::class.java.name, answer.component!!.className)
        return Robolectric.buildActivity(EntryActivity::class.java, answer).setup().get()
    }

    private fun waitFor(activity: Activity) {
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun device() {
        // a device has an Android id (the requests carry it)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Android creates the manifest's providers before the app runs; Robolectric only on first use
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "${app.packageName}.com.liulishuo.okdownload")
    }

    @Test
    fun signInResult_logsInAndPostsTheEvent_cancelPostsCancelled() {
        EventBus.getDefault().register(this)
        try {
            val signedIn = signInAndPress(BSAuthActivity.TAG_SIGN_IN)
            waitFor(signedIn)
            assertEquals(listOf(AccountChangedEvent(1)), events)
            // the server's profile is now the signed-in user
            val profile = runBlocking { CoreCenter.agentAccountRepository.loadProfile() }
            assertTrue(profile is Result.Success)
            assertTrue((profile as Result.Success).data is UserProfile)

            val cancelled = signInAndPress(BSAuthActivity.TAG_CANCEL)
            waitFor(cancelled)
            assertTrue(cancelled.isFinishing)
            assertEquals(listOf(AccountChangedEvent(1), AccountChangedEvent(2)), events)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }
}
