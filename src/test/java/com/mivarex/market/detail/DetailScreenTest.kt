package com.mivarex.market.detail

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.market.StartHost
import com.mivarex.market.AgentApp
import com.mivarex.market.StoreServerRule
import com.mivarex.common.data.Result
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.UserProfile
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.ClassRule
import org.robolectric.RuntimeEnvironment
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
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()

        val server: StoreServer get() = store.server
    }

    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun aDevice() {
        store.deviceReady(app)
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
        StartHost.await(what) { done().takeIf { it } }
    }

    /** The download of [pkg] the screen handed to the agent's service, once it has. */
    protected fun startedDownload(pkg: String): Task = StartHost.startedTask(app, pkg)

    /** [text] reads at [ratio]:1 (4.5 for body text) on the colour drawn behind its middle. */
    protected fun assertReadable(text: TextView, ratio: Double = 4.5) {
        val behind = colourBehind(text)
        check(ColorUtils.calculateContrast(text.currentTextColor, behind) >= ratio) {
            "\"${text.text}\" is #${Integer.toHexString(text.currentTextColor)} on #${Integer.toHexString(behind)}"
        }
    }

    /** The colour drawn behind [view]'s middle: the first opaque background among its parents, a colour or a picture. */
    private fun colourBehind(view: View): Int {
        val at = StartHost.box(view)
        var parent = view.parent as View
        while (true) {
            val box = StartHost.box(parent)
            val colour = when (val bg = parent.background) {
                is BitmapDrawable -> bg.bitmap.getPixel((at.centerX() - box.left) * bg.bitmap.width / box.width(),
                    (at.centerY() - box.top) * bg.bitmap.height / box.height())
                is ColorDrawable -> bg.color
                is MaterialShapeDrawable -> bg.fillColor!!.defaultColor
                null -> Color.TRANSPARENT
                else -> error("${bg.javaClass.simpleName} behind \"${(view as? TextView)?.text}\"")
            }
            if (Color.alpha(colour) == 255) return colour
            parent = parent.parent as View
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
