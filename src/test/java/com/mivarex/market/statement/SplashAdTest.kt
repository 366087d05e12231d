package com.mivarex.market.statement

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.mivarex.market.AgentApp
import com.mivarex.market.AppMainActivity
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.data.ScreenAd
import com.mivarex.market.welfare.campaign.CampaignBulletinActivity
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
import java.time.Duration

/**
 * S3: on a later start the launcher fetches the server's splash ad and hands it to StatementActivity, which
 * shows it once its picture has loaded; skip goes to the main screen, a tap to the ad's target over it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class SplashAdTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun laterStart() {
        store.afterFirstRun(app)
    }

    /** The launcher's hand-over to the splash screen, and the splash screen once its ad shows. */
    private fun splash(): StatementActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the launcher's half-second pause
        val handOver = StartHost.await { shadowOf(launcher).nextStartedActivity }
        assertEquals(StatementActivity::class.java.name, handOver.component!!.className)
        assertTrue(handOver.getBooleanExtra("fromLauncher", false))
        assertEquals("Dragon Tales 3.1", handOver.getParcelableExtra<ScreenAd>("screenAd")!!.title)
        val splash = Robolectric.buildActivity(StatementActivity::class.java, handOver).setup().get()
        StartHost.await { splash.findViewById<TextView>(R.id.tv_ad_anim_title) }
        return splash
    }

    /** The screens started so far, most recent first. */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun skip_goesToTheMainScreen() {
        val splash = splash()
        assertEquals("Play now", splash.findViewById<TextView>(R.id.tv_ad_anim_title).text)
        splash.findViewById<View>(R.id.tv_time).performClick()
        assertEquals(AppMainActivity::class.java.name, started().first().component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun tap_startsTheAdsDeepLink() {
        // the store's splash ad of the test jumps by a deep link into the store's own detail page
        val ad = store.server.seed().getAsJsonObject("screenAd")
        val given = ad.deepCopy()
        val link = "detail.market://com.mivarex.market?p=com.example.puzzleland"
        ad.addProperty("JumpType", 5)
        ad.addProperty("DeepLink", link)
        ad.addProperty("DeepLinkPkgName", app.packageName)
        try {
            val button = splash().findViewById<View>(R.id.tv_ad_animation)
            StartHost.assertShown(button)
            button.performClick()
            val opened = StartHost.await("the ad's deep link") { shadowOf(app).nextStartedActivity }
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(link, opened.dataString)
            assertEquals(app.packageName, opened.`package`)
        } finally {
            store.server.seed().add("screenAd", given)
        }
    }

    @Test
    fun tap_opensTheAdsBulletinOverTheMainScreen() {
        val splash = splash()
        // the tap target shows its button, and the ad's words sit whole on it
        val button = splash.findViewById<View>(R.id.tv_ad_animation)
        val word = splash.findViewById<TextView>(R.id.tv_ad_anim_title)
        StartHost.assertShown(button)
        StartHost.assertShown(word, "Play now")
        assertTrue(word.paint.measureText("Play now") <= word.width - word.totalPaddingLeft - word.totalPaddingRight)
        assertTrue(StartHost.box(button).contains(StartHost.box(word)))
        button.performClick()
        val opened = started()
        assertEquals(AppMainActivity::class.java.name, opened.last().component!!.className)
        val bulletin = opened.first()
        assertEquals(CampaignBulletinActivity::class.java.name, bulletin.component!!.className)
        assertEquals(3, bulletin.getIntExtra(CommonIntentConstant.ACTID, 0))
        assertTrue(bulletin.getBooleanExtra(CommonIntentConstant.IS_FROM_SCREEN_AD, false))
    }
}
