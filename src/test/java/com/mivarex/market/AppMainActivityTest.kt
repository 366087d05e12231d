package com.mivarex.market

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.kyle.radiogrouplib.NestedRadioGroup
import com.kyle.radiogrouplib.NestedRadioLayout
import com.mivarex.market.apps.AppAppsFragment
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.view.banner.TextBannerView
import com.mivarex.market.game.AppGameFragment
import com.mivarex.market.home.AppHomeFragment
import com.mivarex.market.ranking.AppRankFragment
import com.mivarex.market.search.SearchGameActivity
import org.junit.Assert.assertEquals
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

    @Test
    fun theLinksTabIsChosen() {
        val intent = Intent(app, AppMainActivity::class.java).putExtra(CommonIntentConstant.TAB, "rank")
        val main = Robolectric.buildActivity(AppMainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.shown() is AppRankFragment)
    }
}
