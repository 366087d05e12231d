package com.mivarex.market.detail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mivarex.market.AgentApp
import com.mivarex.common.data.Result
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.liulishuo.okdownload.OkDownloadProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storeserver.StoreServer

/**
 * The detail, welfare and web screens' tests run from the app's start: AgentApp as the manifest
 * names it, the stand-in store server on loopback, the screens started by intent as the program does.
 */
@Config(application = AgentApp::class)
abstract class DetailScreenTest {

    companion object {
        lateinit var server: StoreServer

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

    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun aDevice() {
        // a device has an Android id; Robolectric's has none until the host sets one
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef") // core reads it here
        // the library provider a merged manifest declares (the app's manifest does not merge it yet)
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "${app.packageName}.com.liulishuo.okdownload")
    }

    /** Where ARouter's navigation to [postcard]'s activity would go: the route's class, with its extras. */
    protected fun routed(postcard: Postcard): Intent {
        LogisticsCenter.completion(postcard)
        return Intent(app, postcard.destination).putExtras(postcard.extras)
    }

    /** The user signs in (the sign-in stand-in answers as the user acts); answers the session token. */
    protected fun signIn(): String = runBlocking {
        (CoreCenter.agentAccountRepository.login(app, UserProfile(0, "auth-code")) as Result.Success).data.accessToken!!
    }

    /** Runs the main looper until [done] holds; the network runs on OkHttp's own threads. */
    protected fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("not reached in 10 s: $what")
            Thread.sleep(20)
        }
    }

    /** The texts of the visible text views on the screen. */
    protected fun texts(activity: Activity): List<String> = ArrayList<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
