package com.mivarex.market.detail.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.mivarex.market.StartHost
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.detail.DetailScreenTest
import com.mivarex.market.detail.R
import com.mivarex.marsweb.bridge.JSCallHandler
import com.google.gson.JsonParser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D1, D3, D8, D9, D10: the detail host, its H5 page with the privacy rows, and the pages' JS bridges. */
@RunWith(RobolectricTestRunner::class)
class DetailActivityTest : DetailScreenTest() {

    private fun <T : FragmentActivity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    private fun View.webViews(): List<WebView> = when (this) {
        is WebView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
        else -> emptyList()
    }

    /** The web view of the H5 page's web tab, once it is given the store's intro page of [pkg]. */
    private fun introPage(activity: FragmentActivity, pkg: String): WebView {
        var page: WebView? = null
        waitFor("the intro page of $pkg") {
            val web = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is MarketWebViewFragment || it is MarsWebViewFragment }
            val url = web?.arguments?.getString(CommonIntentConstant.URL)
            if (url?.startsWith(server.baseUrl() + "h5/intro.html?pkg=$pkg") == true) page = web.view?.webViews()?.firstOrNull()
            page != null
        }
        return page!!
    }

    @Test
    fun reachedByActionAndSchemeShowsTheServersAppOrTheEmptyState() {
        // the DETAILS action resolves to the detail screen, which shows the store's H5 page of the app
        val action = Intent("com.mivarex.market.action.DETAILS")
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.skyrace")
        assertEquals(DetailActivity::class.java.name, app.packageManager.resolveActivity(action, 0)!!.activityInfo.name)
        val byAction = open(DetailActivity::class.java, action)
        introPage(byAction, "com.example.skyrace")
        assertTrue(byAction.supportFragmentManager.fragments.any { it is DetailWithH5Fragment })
        assertTrue("Sky Race" in texts(byAction))

        // the deep link, with the package in "p"
        val byScheme = open(DetailActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("detail.market://com.mivarex.market?p=com.example.farmlife&subFrom=messageCenter")))
        introPage(byScheme, "com.example.farmlife")
        assertTrue("Farm Life" in texts(byScheme))

        // a package the store does not have: no page, the empty state
        val unknown = open(DetailActivity::class.java,
            Intent(app, DetailActivity::class.java).putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.none"))
        waitFor("the empty state") { unknown.findViewById<View>(R.id.fl_container).visibility != View.VISIBLE }
        assertTrue(unknown.supportFragmentManager.fragments.none { it is DetailWithH5Fragment || it is DetailCommonFragment })
    }

    @Test
    fun aLinkWithAWordForTypeAndAnImmersionWithoutFocusColoursStillShowTheApp() {
        // the store gives Dragon Tales a background picture but no focus colours: a plain page
        val dragon = server.seedApp("com.example.dragontales")
        dragon.add("immersion", JsonParser().parse("""{"GameDetailBgImg": "shot/star-fleet-moon.png", "GameDetailFocusColors": null}"""))
        try {
            val detail = open(DetailActivity::class.java,
                Intent(Intent.ACTION_VIEW, Uri.parse("detail.market://com.mivarex.market?p=com.example.dragontales&appType=game")))
            waitFor("the native page") { detail.supportFragmentManager.fragments.any { it is DetailCommonFragment } }
            assertTrue("Dragon Tales" in texts(detail))
        } finally {
            dragon.remove("immersion")
        }
    }

    @Test
    fun anH5PageWithItsIntroTabShowsTheStoresIntroFirst() {
        // the store gives Farm Life's H5 page an intro tab
        val detail = open(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.farmlife"))
        introPage(detail, "com.example.farmlife")
        val tabs = detail.findViewById<ViewPager>(R.id.view_pager_detail).adapter!!
        assertEquals(listOf(app.getString(R.string.game_title_1), "Farm Life"), (0..1).map { tabs.getPageTitle(it).toString() })
        waitFor("the intro tab with the store's description") { "Grow crops and trade at the market." in texts(detail) }
        // the H5 tab's privacy rows show only on that tab
        assertFalse(detail.findViewById<View>(R.id.privacy_container).isShown)
    }

    @Test
    fun anAppWithTagFirstOpensOnItsH5TabNamedByItsImportantTitle() {
        // the store puts Farm Life's H5 page before its intro tab and names it
        val farm = server.seedApp("com.example.farmlife")
        farm.addProperty("tagFirst", 1)
        farm.addProperty("importantTitle", "Harvest news")
        try {
            val detail = open(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
                .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.farmlife"))
            introPage(detail, "com.example.farmlife")
            val pager = detail.findViewById<ViewPager>(R.id.view_pager_detail)
            assertEquals(listOf("Harvest news", app.getString(R.string.game_title_1)), (0..1).map { pager.adapter!!.getPageTitle(it).toString() })
            assertEquals(0, pager.currentItem)
            assertTrue("Harvest news" in texts(detail))
        } finally {
            farm.remove("tagFirst")
            farm.remove("importantTitle")
        }
    }

    @Test
    fun privacyRowsOpenTheAppsPermissionsAndItsAgreement() {
        val detail = open(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.skyrace"))
        introPage(detail, "com.example.skyrace")

        StartHost.assertShown(detail.findViewById(R.id.ll_application_permission), app.getString(R.string.detail_app_permissions))
        detail.findViewById<View>(R.id.ll_application_permission).performClick()
        val permissions = open(DetailPermissionsActivity::class.java, shadowOf(detail).nextStartedActivity)
        waitFor("the permission groups") { texts(permissions).size > 4 }
        val shown = texts(permissions)
        // grouped as the configuration says, privacy before media before settings
        val privacy = shown.indexOf(permissions.getString(R.string.privacy_relative))
        val media = shown.indexOf(permissions.getString(R.string.media_relative))
        val setting = shown.indexOf(permissions.getString(R.string.setting_relative))
        assertTrue(shown.toString(), privacy in 0 until media && media < setting)
        assertTrue(permissions.getString(R.string.permission_camera) in shown)
        assertTrue(permissions.getString(R.string.charge_relative) !in shown)

        StartHost.assertShown(detail.findViewById(R.id.ll_privacy_protocol), app.getString(R.string.about_policy))
        detail.findViewById<View>(R.id.ll_privacy_protocol).performClick()
        val agreement = open(PrivacySettingsActivity::class.java, shadowOf(detail).nextStartedActivity)
        waitFor("the agreement page") {
            agreement.window.decorView.webViews().any {
                shadowOf(it).lastLoadedUrl == server.baseUrl() + "h5/privacy.html?pkg=com.example.skyrace"
            }
        }
    }

    @Test
    fun marketPageBridgeAnswersThePageAndSubscribesForIt() {
        val session = signIn()
        val detail = open(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.skyrace"))
        val web = introPage(detail, "com.example.skyrace")
        val page = shadowOf(web).getJavascriptInterface("bsamagent") as MarketWebViewFragment

        assertEquals(app.packageName, page.getPackageName())
        val token = page.getAccountToken()!!
        assertEquals(session, token)
        page.preRegister("com.example.starfleet", "Star Fleet", 1, 4, 0, false, token)
        waitFor("the page hears the subscription") {
            shadowOf(web).lastLoadedUrl == "javascript:preRegisterCallback('com.example.starfleet', '100');"
        }
    }

    @Test
    fun marketPageBridgeGivesTheAccountOnlyToTheStoresPage() {
        val session = signIn()
        val detail = open(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.skyrace"))
        val web = introPage(detail, "com.example.skyrace")
        val page = shadowOf(web).getJavascriptInterface("bsamagent") as MarketWebViewFragment

        // the user follows a link to another site, then comes back to the store's page
        shadowOf(web).webViewClient.onPageStarted(web, "http://elsewhere.example/news.html", null)
        assertEquals("", page.getAccountToken())
        shadowOf(web).webViewClient.onPageStarted(web, server.baseUrl() + "h5/intro.html?pkg=com.example.skyrace", null)
        assertEquals(session, page.getAccountToken())
    }

    @Test
    fun marsPageBridgeAnswersSyncCallsAtOnceAndCallbacksThroughJSBridge() {
        val session = signIn()
        val detail = open(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.farmlife"))
        val web = introPage(detail, "com.example.farmlife")
        val bridge = shadowOf(web).getJavascriptInterface("marsbridge") as JSCallHandler

        val token = JSONObject(JSONObject(bridge.processCall("""{"Method":"getAccountToken","Data":{}}""")).getString("Data"))
        assertEquals(session, token.getString("accessToken"))

        bridge.processCall("""{"CallbackId":"3","Method":"getAppStatus","Data":{"packageName":"com.example.skyrace"}}""")
        waitFor("the answer through JSBridge") { shadowOf(web).lastLoadedUrl?.contains("\"ResponseId\":\"3\"") == true }
        val answer = JSONObject(shadowOf(web).lastLoadedUrl!!.removePrefix("javascript: JSBridge.register(").removeSuffix(");"))
        assertEquals("com.example.skyrace", JSONObject(answer.getString("Data")).getString("packageName"))
    }
}
