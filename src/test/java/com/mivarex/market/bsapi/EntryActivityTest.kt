/*
 * Runs the sign-in round trip. CoreCenter.login starts the account SDK's confirm screen, and the
 * test builds that screen from the recorded intent and clicks a button by its tag. The answering
 * intent is then used to build EntryActivity. The test instance subscribes to EventBus and
 * collects every AccountChangedEvent in order, so the sign-in run and the cancel run are checked
 * as one growing list. Unregistering in finally keeps a failed run from leaving this instance
 * subscribed.
 */
package com.mivarex.market.bsapi

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.mivarex.bsaccount.oauthsdk.openapi.BSAuthActivity
import com.mivarex.common.data.Result
import com.mivarex.market.AgentApp
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.event.AccountChangedEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * S6: the account SDK's answer reaches EntryActivity, which signs in against the server and posts the
 * login event (or the cancel event when the user declines).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class EntryActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Compared as a whole list, so any extra, missing or reordered event fails.
     */
    private val events = ArrayList<AccountChangedEvent>()

    @Subscribe
    fun onAccountChanged(event: AccountChangedEvent) {
        events.add(event)
    }

    /** The app asks the SDK to sign in; the user presses [button]; the SDK's answer opens EntryActivity. */
    private fun signInAndPress(button: String): Activity {
        SPUtils.getInstance().put("sp_auto_login_no", true)
        CoreCenter.login(app, "entry-test")
        // Consuming the confirm intent here leaves the queue empty for the check a few lines
        // below.
        val confirm = shadowOf(app).nextStartedActivity
        val auth = Robolectric.buildActivity(BSAuthActivity::class.java, confirm).setup().get()
        assertNull(shadowOf(app).peekNextStartedActivity()) // nothing answers the app until the user does
        // The buttons are found by the tag constants BSAuthActivity exposes, not by view id.
        auth.window.decorView.findViewWithTag<View>(button).performClick()
        val answer = shadowOf(app).nextStartedActivity
        assertEquals(EntryActivity::class.java.name, answer.component!!.className)
        return Robolectric.buildActivity(EntryActivity::class.java, answer).setup().get()
    }

    @Before
    fun device() = store.deviceReady(app)

    @Test
    fun signInResult_logsInAndPostsTheEvent_cancelPostsCancelled() {
        EventBus.getDefault().register(this)
        try {
            val signedIn = signInAndPress(BSAuthActivity.TAG_SIGN_IN)
            // await needs a non-null result, so false becomes null and the main looper keeps
            // running until EntryActivity finishes.
            StartHost.await { signedIn.isFinishing.takeIf { it } }
            assertEquals(listOf(AccountChangedEvent(1)), events)
            // the server's profile is now the signed-in user
            val profile = runBlocking { CoreCenter.agentAccountRepository.loadProfile() }
            assertTrue(profile is Result.Success)
            assertTrue((profile as Result.Success).data is UserProfile)

            val cancelled = signInAndPress(BSAuthActivity.TAG_CANCEL)
            StartHost.await { cancelled.isFinishing.takeIf { it } }
            assertTrue(cancelled.isFinishing)
            // The cancel run appends AccountChangedEvent(2) after the 1 from the sign-in run,
            // because the list keeps both.
            assertEquals(listOf(AccountChangedEvent(1), AccountChangedEvent(2)), events)
        } finally {
            EventBus.getDefault().unregister(this)
        }
    }
}
