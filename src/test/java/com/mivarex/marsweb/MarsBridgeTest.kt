package com.mivarex.marsweb

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.mivarex.marsweb.bridge.JSCallHandler
import com.mivarex.marsweb.bridge.MarsBridge
import com.mivarex.marsweb.ui.MarsWeb
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import android.net.Uri

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MarsBridgeTest {

    private lateinit var web: MarsWeb
    private lateinit var bridge: JSCallHandler

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        MarsContext.initContext(app)
        web = MarsWeb(app)
        web.injectHandlers(arrayListOf(MarsBridge::class.java.name, EchoHandler::class.java.name), null)
        bridge = JSCallHandler(app, web)
    }

    @Test
    fun syncCallAnswersAtOnceAndAsyncCallAnswersThroughJSBridge() {
        val sync = JSONObject(bridge.processCall("""{"Method":"getJSBridgeVersion","Data":{}}"""))
        assertEquals(0, sync.getInt("Code"))
        assertEquals(1, JSONObject(sync.getString("Data")).getInt("jsBridgeVersion"))

        bridge.processCall("""{"Method":"saveCache","Data":{"key":"k","value":"v1"}}""")
        val cached = JSONObject(bridge.processCall("""{"Method":"extractCache","Data":{"key":"k"}}"""))
        assertEquals("v1", JSONObject(cached.getString("Data")).getString("value"))

        val waiting = JSONObject(bridge.processCall("""{"CallbackId":"7","Method":"echo","Data":{"value":"v1"}}"""))
        assertEquals("7", waiting.getString("ResponseId"))
        assertEquals(1, waiting.getInt("Code"))

        shadowOf(Looper.getMainLooper()).idle()
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith("javascript: JSBridge.register("))
        val answer = JSONObject(url.removePrefix("javascript: JSBridge.register(").removeSuffix(");"))
        assertEquals("7", answer.getString("ResponseId"))
        assertEquals("v1", JSONObject(answer.getString("Data")).getString("value"))
    }

    @Test
    fun callWithoutDataOrNotJsonIsRefused() {
        assertEquals(-2, JSONObject(bridge.processCall("""{"Method":"getJSBridgeVersion"}""")).getInt("Code"))
        assertEquals(-2, JSONObject(bridge.processCall("""{"Method":"getJSBridgeVersion","Data":""")).getInt("Code"))
    }

    @Test
    fun asyncResultWithAPercentSignReachesThePageUnchanged() {
        bridge.processCall("""{"CallbackId":"8","Method":"echo","Data":{"value":"50%25 off"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        // the web view percent-decodes a javascript: url before it runs it
        val url = Uri.decode(shadowOf(web).lastLoadedUrl)
        val answer = JSONObject(url.removePrefix("javascript: JSBridge.register(").removeSuffix(");"))
        assertEquals("50%25 off", JSONObject(answer.getString("Data")).getString("value"))
    }

    @Test
    fun unknownMethodBlankRequestAndDestroyedHandlersAreRefused() {
        assertEquals(-1, JSONObject(bridge.processCall("""{"Method":"nope","Data":{}}""")).getInt("Code"))
        assertEquals(-2, JSONObject(bridge.processCall("")).getInt("Code"))
        web.onDestroy()
        assertEquals(-1, JSONObject(bridge.processCall("""{"Method":"getJSBridgeVersion","Data":{}}""")).getInt("Code"))
    }
}

/** A page-side handler with a callback method, as the app's own handlers have. */
class EchoHandler(private val webView: android.webkit.WebView) {
    @InjectMethod(callback = true)
    fun echo(json: JSONObject, callback: INativeJSCallback) {
        callback.onResult(JSONObject().put("value", json.getString("value")))
    }
}
