package com.mivarex.market.welfare.campaign

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.arouter.ARouterConstant
import com.mivarex.market.detail.DetailScreenTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** D11: the lottery page reached through its route, and a campaign's bulletin. */
@RunWith(RobolectricTestRunner::class)
class CampaignScreensTest : DetailScreenTest() {

    private fun View.webViews(): List<WebView> = when (this) {
        is WebView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
        else -> emptyList()
    }

    @Test
    fun lotteryRouteLoadsTheServersPage() {
        val url = server.baseUrl() + "h5/lottery.html"
        val lottery = Robolectric.buildActivity(LotteryActivity::class.java,
            routed(ARouter.getInstance().build(ARouterConstant.PATH_LOTTERY_ACTIVITY).withString(CommonIntentConstant.URL, url)))
            .setup().get()
        // the page's web fragment gets the route's url and has its web view
        waitFor("the lottery page") {
            lottery.supportFragmentManager.fragments.any { it.arguments?.getString(CommonIntentConstant.URL) == url && it.view?.webViews()?.isNotEmpty() == true }
        }
    }

    @Test
    fun bulletinShowsTheCampaignsArticle() {
        val bulletin = Robolectric.buildActivity(CampaignBulletinActivity::class.java,
            Intent(app, CampaignBulletinActivity::class.java).putExtra(CommonIntentConstant.ACTID, 1)).setup().get()
        // the campaign's title and its app, as the server sent them
        waitFor("the campaign") { listOf("Guild event", "Dragon Tales", "Ember Works").all { it in texts(bulletin) } }
    }
}
