package com.mivarex.market

import android.content.Intent
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import com.drakeet.multitype.MultiTypeAdapter
import com.kyle.radiogrouplib.NestedRadioGroup
import com.kyle.radiogrouplib.NestedRadioLayout
import com.mivarex.market.apps.AppAppsFragment
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.view.banner.TextBannerView
import com.mivarex.market.game.AppGameFragment
import com.mivarex.market.home.AppHomeFragment
import com.mivarex.market.ranking.AppRankFragment
import com.mivarex.market.search.SearchGameActivity
import com.mivarex.market.viewmodels.AppMainViewModel
import com.mivarex.market.welfare.campaign.LotteryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog

/**
 * S5: the main screen as the first run leaves it: the home tab first, the bottom tabs switching screens, the
 * link's tab chosen, and the server's hot words in the header opening the search with the word shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class AppMainActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun afterFirstRun() {
        store.afterFirstRun(app)
    }

    private fun AppMainActivity.shown(): Fragment = supportFragmentManager.fragments.single { it.id == R.id.fl_content && it.isVisible }

    /** Taps a bottom tab; then it alone is checked in the tab group. */
    private fun AppMainActivity.tap(tab: Int) {
        findViewById<View>(tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = findViewById<NestedRadioGroup>(R.id.rg_menu)
        val checked = (0 until tabs.childCount).map { tabs.getChildAt(it) as NestedRadioLayout }.filter { it.isChecked }
        assertEquals(listOf(tab), checked.map { it.id })
    }

    @Test
    fun tabsSwitchScreens_hotWordOpensSearch() {
        val main = Robolectric.buildActivity(AppMainActivity::class.java, Intent(app, AppMainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.shown() is AppHomeFragment)
        main.tap(R.id.rb_game)
        assertTrue(main.shown() is AppGameFragment)
        main.tap(R.id.rb_apps)
        assertTrue(main.shown() is AppAppsFragment)
        main.tap(R.id.rb_apps) // a second tap keeps it checked and shown
        assertTrue(main.shown() is AppAppsFragment)
        main.tap(R.id.rb_home)
        assertTrue(main.shown() is AppHomeFragment)

        // the header's hot words come from the server; a tap searches the one shown
        val words = main.findViewById<TextBannerView>(R.id.tv_banner)
        StartHost.await { words.takeIf { it.visibility == View.VISIBLE } }
        words.performClick()
        val search = shadowOf(main).nextStartedActivity
        assertEquals(SearchGameActivity::class.java.name, search.component!!.className)
        assertEquals("dragon", search.getStringExtra(CommonIntentConstant.HOTDATA))
    }

    /** A new main screen; once the store's ads have arrived the user opens the game tab, whose ad then shows. */
    private fun gameTabAd(): Pair<AppMainActivity, Dialog> {
        val main = Robolectric.buildActivity(AppMainActivity::class.java, Intent(app, AppMainActivity::class.java)).setup().get()
        StartHost.await("the tabs' ads") { ViewModelProviders.of(main).get(AppMainViewModel::class.java).liveAdInfo.value }
        main.tap(R.id.rb_game)
        val ad = StartHost.await("the game tab's ad") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        return main to ad
    }

    @Test
    fun gameTabsAd_closes_opensItsDetailPage_orItsH5Page() {
        // the store's ad on the game tab: its close button closes it, opening nothing
        val (first, closing) = gameTabAd()
        val close = closing.findViewById<View>(R.id.iv_cancel)
        StartHost.assertShown(close)
        close.performClick()
        assertFalse(closing.isShowing)
        assertNull(shadowOf(first).nextStartedActivity)

        // a tap on it opens the game's detail page
        val (second, toDetail) = gameTabAd()
        StartHost.assertShown(toDetail.findViewById(R.id.iv_ad))
        toDetail.findViewById<View>(R.id.iv_ad).performClick()
        assertFalse(toDetail.isShowing)
        val detail = shadowOf(second).nextStartedActivity
        assertEquals("com.mivarex.market.action.DETAILS", detail.action)
        assertEquals("com.example.skyrace", detail.getStringExtra(CommonIntentConstant.PROMOTION_PKG_NAME))

        // the store's ad of the test jumps to an H5 page: a tap opens it
        val page = store.server.baseUrl() + "h5/sky-cup.html"
        store.server.seed().getAsJsonArray("announces")[1].asJsonObject.apply {
            addProperty("JumpType", 9)
            addProperty("JumpUrl", page)
        }
        val (third, toPage) = gameTabAd()
        StartHost.assertShown(toPage.findViewById(R.id.iv_ad))
        toPage.findViewById<View>(R.id.iv_ad).performClick()
        val web = shadowOf(third).nextStartedActivity
        assertEquals(LotteryActivity::class.java.name, web.component!!.className)
        assertEquals(page, web.getStringExtra(CommonIntentConstant.URL))
    }

    @Test
    fun homeFeedsPicksFloorShowsItsBannersWithABackground() {
        val main = Robolectric.buildActivity(AppMainActivity::class.java, Intent(app, AppMainActivity::class.java)).setup().get()
        // the home feed's type-4 floor ("Picks"): of its two banners, only the one with a background image is kept
        val list = StartHost.await("the home feed's picks floor") {
            main.shown().requireView().findViewById<RecyclerView>(R.id.recycler)
                ?.takeIf { (it.adapter as? MultiTypeAdapter)?.items?.any { item -> item is Home && item.modelType == 4 } == true }
        }
        list.scrollToPosition((list.adapter as MultiTypeAdapter).items.indexOfFirst { it is Home && it.modelType == 4 })
        shadowOf(Looper.getMainLooper()).idle()
        StartHost.assertShown(main.findViewById<TextView>(R.id.iv_game_waterfall_one_title), "Puzzle nights")
        assertTrue(main.findViewById<TextView>(R.id.iv_game_waterfall_two_title).text.isNullOrEmpty())
        // its background: the image the server serves, loaded (a failed load would show the placeholder)
        val image = main.findViewById<ImageView>(R.id.iv_game_waterfall_one)
        StartHost.assertShown(image)
        StartHost.await("the banner's background") { (image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.takeIf { it.isComplete } }

        image.performClick()
        val detail = shadowOf(app).nextStartedActivity
        assertEquals("com.example.puzzleland", detail.getStringExtra(CommonIntentConstant.PROMOTION_PKG_NAME))
    }

    @Test
    fun theLinksTabIsChosen() {
        val intent = Intent(app, AppMainActivity::class.java).putExtra(CommonIntentConstant.TAB, "rank")
        val main = Robolectric.buildActivity(AppMainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.shown() is AppRankFragment)
    }
}
