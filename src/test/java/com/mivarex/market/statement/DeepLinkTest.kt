package com.mivarex.market.statement

import android.content.Intent
import android.net.Uri
import com.mivarex.market.AgentApp
import com.mivarex.market.StoreServerRule
import com.mivarex.market.core.CommonIntentConstant
import org.junit.Assert.assertEquals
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
 * S4: StatementActivity routes each scheme to its screen, with the link's values as that screen's extras
 * (after the first run: terms accepted, must-have apps done).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class DeepLinkTest {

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

    /** Opens [intent] as Android would deliver it; answers the screen shown last (on top). */
    private fun open(intent: Intent): Intent {
        Robolectric.buildActivity(StatementActivity::class.java, intent).setup()
        // most recent first
        return generateSequence { shadowOf(app).nextStartedActivity }.toList().first()
    }

    private fun link(uri: String) = open(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    @Test
    fun eachSchemeOpensItsScreen() {
        // a detail link whose tab is a tab's name: the first tab, the link's source kept
        link("detail.market://details?p=com.example.skyrace&from=push_msg&tab=detail").let {
            assertEquals("com.mivarex.market.action.DETAILS", it.action)
            assertEquals("com.example.skyrace", it.getStringExtra(CommonIntentConstant.PROMOTION_PKG_NAME))
            assertEquals("push_msg", it.getStringExtra(CommonIntentConstant.FROM))
            assertEquals(0, it.getIntExtra(CommonIntentConstant.SUB_TAB_POSITION, -1))
        }
        link("appmain://main?tab=rank&subTab=1&from=widget").let {
            assertEquals("com.mivarex.market.AppMainActivity", it.component!!.className)
            assertEquals("rank", it.getStringExtra(CommonIntentConstant.TAB))
            assertEquals(1, it.getIntExtra(CommonIntentConstant.SUB_TAB_POSITION, -1))
        }
        link("floorpage://page?title=Hot&rankId=1001&rankType=2&floorPageType=5").let {
            assertEquals("com.mivarex.market.home.FloorPageActivity", it.component!!.className)
            assertEquals(1001, it.getIntExtra(CommonIntentConstant.RANKID, 0))
            assertEquals(5, it.getIntExtra(CommonIntentConstant.FLOORPAGETYPE, 0))
        }
        link("searchgame://search?hotData=dragon").let {
            assertEquals("com.mivarex.market.search.SearchGameActivity", it.component!!.className)
            assertEquals("dragon", it.getStringExtra(CommonIntentConstant.HOTDATA))
        }
        link("messagecenter://center?tab=coupon").let {
            assertEquals("com.mivarex.market.mine.message.MessageCenterActivity", it.component!!.className)
            assertEquals("coupon", it.getStringExtra("tab"))
        }
        link("usecoupon://coupon?couponid=5&subFrom=push").let {
            assertEquals("com.mivarex.market.mine.coupon.UseCouponToGameActivity", it.component!!.className)
            assertEquals(5, it.getIntExtra("couponId", 0))
        }
        link("lottery://draw?url=${Uri.encode("${store.server.baseUrl()}h5/lottery.html?id=9")}").let {
            assertEquals("com.mivarex.market.welfare.campaign.LotteryActivity", it.component!!.className)
            assertEquals(9, it.getIntExtra(CommonIntentConstant.ACTID, 0))
        }
        // the game-space action: the main screen, told where the user came from
        open(Intent("com.mivarex.market.action.PROMOTIONS")).let {
            assertEquals("com.mivarex.market.AppMainActivity", it.component!!.className)
            assertEquals("/game_space", it.getStringExtra(CommonIntentConstant.FROM))
        }
    }

    @Test
    fun aWordWhereTheLinkWantsANumberOpensTheScreenWithTheDefault() {
        link("floorpage://page?title=Hot&rankId=top&rankType=2&floorPageType=5").let {
            assertEquals("com.mivarex.market.home.FloorPageActivity", it.component!!.className)
            assertEquals(0, it.getIntExtra(CommonIntentConstant.RANKID, -1))
        }
        link("usecoupon://coupon?couponid=none&subFrom=push").let {
            assertEquals("com.mivarex.market.mine.coupon.UseCouponToGameActivity", it.component!!.className)
            assertEquals(0, it.getIntExtra("couponId", -1))
        }
    }
}
