package com.mivarex.bsaccount.oauthsdk.openapi

import android.view.View
import com.mivarex.bsaccount.oauthsdk.model.BSApiConfig
import com.mivarex.bsaccount.oauthsdk.model.BaseReqCmd
import com.mivarex.bsaccount.oauthsdk.model.BaseRespCmd
import com.mivarex.bsaccount.oauthsdk.model.cmd.AuthCmd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BSAccountApiTest {

    private val app = RuntimeEnvironment.getApplication()
    private val answers = mutableListOf<BaseRespCmd>()
    private val handler = object : IBSAPICmdHandler {
        override fun onReq(req: BaseReqCmd) {}
        override fun onResp(resp: BaseRespCmd) {
            answers += resp
        }
    }

    /** Sends a sign-in request, lets the user press the given button, returns what reaches EntryActivity. */
    private fun signInAndPress(api: IBSAPI, buttonTag: String): android.content.Intent {
        assertTrue(api.sendReqCmd(AuthCmd.Req().apply { scope = "api_base"; state = "s1" }))
        val confirm = shadowOf(app).nextStartedActivity
        assertEquals(BSAuthActivity::class.java.name, confirm.component!!.className)
        val activity = Robolectric.buildActivity(BSAuthActivity::class.java, confirm).setup().get()
        // Until the user answers, nothing goes to the app.
        assertNull(shadowOf(app).peekNextStartedActivity())
        activity.window.decorView.findViewWithTag<View>(buttonTag).performClick()
        val result = shadowOf(app).nextStartedActivity
        assertEquals("${app.packageName}.bsapi.EntryActivity", result.component!!.className)
        return result
    }

    @Test
    fun signInAnswersTheEntryActivityOnlyWhenTheUserChooses() {
        val api = BSAccountApiFactory.createApi(
            BSApiConfig.Builder().setCheckSig(true).setAppId("app").setContext(app).build())
        assertFalse(api.sendReqCmd(AuthCmd.Req())) // not registered yet: nothing opens
        assertNull(shadowOf(app).peekNextStartedActivity())
        api.regApp("app")

        assertTrue(api.handleIntent(signInAndPress(api, BSAuthActivity.TAG_SIGN_IN), handler))
        assertTrue(api.handleIntent(signInAndPress(api, BSAuthActivity.TAG_CANCEL), handler))

        val signedIn = answers[0] as AuthCmd.Resp
        assertEquals(0, signedIn.errCode)
        assertEquals("s1", signedIn.state)
        assertFalse(signedIn.token.isNullOrEmpty())
        val cancelled = answers[1] as AuthCmd.Resp
        assertEquals(-1, cancelled.errCode)
        assertNull(cancelled.token)
    }
}
