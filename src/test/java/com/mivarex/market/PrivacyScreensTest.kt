package com.mivarex.market

import android.content.Intent
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.detail.ui.MarketWebViewFragment
import com.mivarex.market.detail.ui.MarsWebViewFragment
import com.mivarex.market.mine.PermissionManagementActivity
import com.mivarex.market.privacy.PrivacyDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/**
 * L9: the privacy settings' entries and the page they open (market or Mars web view), and the
 * privacy-update dialog's page acting through its userPrivacyCheck bridge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class PrivacyScreensTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun tap(activity: PrivacyActivity, id: Int, title: Int): Intent {
        StartHost.assertShown(activity.findViewById(id), activity.getString(title))
        activity.findViewById<View>(id).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun entriesOpenTheirPages_protocolPageHostsMarketOrMarsWeb() {
        store.deviceReady(app)
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        val cancelItem = privacy.findViewById<View>(R.id.item_cancel_services)
        // the store enables the cancel-service entry and names its page
        StartHost.await("cancel entry") { cancelItem.takeIf { it.visibility == View.VISIBLE } }

        val policy = tap(privacy, R.id.item_policy, R.string.about_policy)
        assertEquals(PrivacyProtocolActivity::class.java.name, policy.component!!.className)
        assertEquals(privacy.getString(R.string.about_policy), policy.getStringExtra("title"))
        assertTrue(policy.getStringExtra("url")!!.contains("eula_app_store"))
        val browser = tap(privacy, R.id.item_privacy_child, R.string.privacy_child)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.contains("privacy_child"))
        assertEquals(PermissionManagementActivity::class.java.name, tap(privacy, R.id.item_permission_manager, R.string.setting_item_33).component!!.className)
        val cancel = tap(privacy, R.id.item_cancel_services, R.string.setting_item_cancel_services)
        assertEquals(store.server.baseUrl() + "h5/cancel.html", cancel.getStringExtra("url"))
        val back = privacy.findViewById<View>(R.id.image_back)
        StartHost.assertShown(back)
        back.performClick()
        assertTrue(privacy.isFinishing)

        // the cancel page: no native title, the market web view with sub-from "unknown"
        val cancelPage = Robolectric.buildActivity(PrivacyProtocolActivity::class.java, cancel).setup().get()
        assertEquals(View.GONE, cancelPage.findViewById<View>(R.id.title_layout).visibility)
        val market = cancelPage.supportFragmentManager.findFragmentById(R.id.fl_content)!!
        assertTrue(market is MarketWebViewFragment)
        assertEquals("unknown", market.requireArguments().getString(CommonIntentConstant.SUBFROM))

        // a page routed to Mars, opened from the policy entry: the Mars web view, sub-from "privacy_protocal"
        policy.putExtra("url", store.server.baseUrl() + "h5/privacy.html?viewroute=mars")
        val marsPage = Robolectric.buildActivity(PrivacyProtocolActivity::class.java, policy).setup().get()
        val mars = marsPage.supportFragmentManager.findFragmentById(R.id.fl_content)!!
        assertTrue(mars is MarsWebViewFragment)
        assertEquals("privacy_protocal", mars.requireArguments().getString(CommonIntentConstant.SUBFROM))
    }

    /** The main screen with a privacy version older than the store's: the dialog's page bridge. */
    private fun mainWithPrivacyDialog(): Pair<AppMainActivity, PrivacyDialogFragment> {
        store.afterFirstRun(app)
        SPUtils.getInstance().put(ConstantUtil.PRIVACY_UPDATE_VERSION, 1)
        val main = Robolectric.buildActivity(AppMainActivity::class.java).setup().get()
        val dialog = StartHost.await("privacy dialog") {
            main.supportFragmentManager.findFragmentByTag("privacyDialog") as PrivacyDialogFragment?
        }
        shadowOf(Looper.getMainLooper()).idle()
        val bridge = shadowOf(dialog.webView).getJavascriptInterface("userPrivacyCheck") as PrivacyDialogFragment
        assertEquals(store.server.baseUrl() + "h5/privacy.html", shadowOf(dialog.webView).lastLoadedUrl)
        return main to bridge
    }

    @Test
    fun dialogBridge_openPolicyStays_loadErrorCloses_nextAccepts_exitFinishes() {
        var (main, bridge) = mainWithPrivacyDialog()
        assertEquals("{\"type\":7,\"version\":1}", bridge.privacyData())
        // open policy: the store's policy page is shown, the dialog stays
        bridge.btnAction("{\"type\":4}")
        val view = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(store.server.baseUrl() + "h5/policy.html", view.dataString)
        assertTrue(bridge.isAdded)
        // the page failed to load: the dialog closes, nothing is accepted
        bridge.loadError("timeout")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("privacyDialog"))
        assertEquals(1, SPUtils.getInstance().getInt(ConstantUtil.PRIVACY_UPDATE_VERSION))
        assertFalse(main.isFinishing)

        // next: the store's version is accepted
        mainWithPrivacyDialog().let { main = it.first; bridge = it.second }
        bridge.btnAction("{\"type\":1}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, SPUtils.getInstance().getInt(ConstantUtil.PRIVACY_UPDATE_VERSION))
        assertNull(main.supportFragmentManager.findFragmentByTag("privacyDialog"))
        assertFalse(main.isFinishing)

        // exit: the app closes
        mainWithPrivacyDialog().let { main = it.first; bridge = it.second }
        bridge.btnAction("{\"type\":2}")
        assertTrue(main.isFinishing)
    }

    @Test
    fun dialogBridge_actsOnTheMainThreadWhenThePageCallsFromItsOwn() {
        val (main, bridge) = mainWithPrivacyDialog()
        var nextOnMain: Boolean? = null
        bridge.setPrivacyDialogCallBack(object : PrivacyDialogFragment.DialogCallBack {
            override fun show() {}
            override fun dismissCallBack() {}
            override fun exit() {}
            override fun openPrivacy() {}
            override fun next() { nextOnMain = Looper.myLooper() == Looper.getMainLooper() }
        })
        // a web view calls its bridge on its own thread
        thread { bridge.btnAction("{\"type\":1}") }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, nextOnMain)
        assertNull(main.supportFragmentManager.findFragmentByTag("privacyDialog"))
    }

    @Test
    fun dialogIsRestoredWithItsPageWhenTheScreenIsRecreated() {
        store.afterFirstRun(app)
        SPUtils.getInstance().put(ConstantUtil.PRIVACY_UPDATE_VERSION, 1)
        val screen = Robolectric.buildActivity(AppMainActivity::class.java).setup()
        StartHost.await("privacy dialog") { screen.get().supportFragmentManager.findFragmentByTag("privacyDialog") }
        screen.recreate()
        val restored = screen.get().supportFragmentManager.findFragmentByTag("privacyDialog") as PrivacyDialogFragment
        assertEquals(store.server.baseUrl() + "h5/privacy.html", restored.url)
    }

    @Test
    fun dialogBridge_openPolicyWithNoBrowser_theDialogStays() {
        val (main, bridge) = mainWithPrivacyDialog()
        shadowOf(app).checkActivities(true) // no app on the device opens the policy's link
        bridge.btnAction("{\"type\":4}")
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(bridge.isAdded)
        assertFalse(main.isFinishing)
    }
}
