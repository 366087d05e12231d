package com.mivarex.market

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.mivarex.market.core.arouter.ARouterConstant
import com.mivarex.market.core.arouter.NavigationFragment
import com.mivarex.market.detail.IExposure
import com.mivarex.market.home.CollectionActivity
import com.mivarex.market.home.FloorPageActivity
import com.mivarex.market.list.GameListFragment
import com.mivarex.market.mine.coupon.UseCouponToGameActivity
import com.mivarex.market.welfare.campaign.CampaignBulletinActivity
import com.mivarex.market.welfare.campaign.LotteryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ARouter: after the app's start, each path the code navigates to reaches its class (tables from arouter-compiler). */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class RoutesTest {

    @Test
    fun eachPathReachesItsClass() {
        val routes = mapOf(
            "/app/IExposureImpl" to IExposureImpl::class.java,
            ARouterConstant.PATH_APP_GAMELISTFRAGMENT to GameListFragment::class.java,
            ARouterConstant.PATH_INSTALLED_BANNER to InstalledBannerActivity::class.java,
            ARouterConstant.PATH_APPMAIN_ACTIVITY to AppMainActivity::class.java,
            ARouterConstant.PATH_FLOORPAGE_ACTIVITY to FloorPageActivity::class.java,
            ARouterConstant.PATH_COLLECTION_ACTIVITY to CollectionActivity::class.java,
            ARouterConstant.PATH_CAMPAIGN_BULLETIN_ACTIVITY to CampaignBulletinActivity::class.java,
            ARouterConstant.PATH_LOTTERY_ACTIVITY to LotteryActivity::class.java,
            ARouterConstant.PATH_USE_COUPON_TO_GAME_ACTIVITY to UseCouponToGameActivity::class.java,
        )
        for ((path, type) in routes) {
            val postcard = ARouter.getInstance().build(path)
            LogisticsCenter.completion(postcard)
            assertEquals(path, type, postcard.destination)
        }
        // what the detail screens take from the routes: a list fragment and the exposure handler
        assertTrue(NavigationFragment(ARouterConstant.PATH_APP_GAMELISTFRAGMENT) is GameListFragment)
        assertTrue(ARouter.getInstance().build("/app/IExposureImpl").navigation() is IExposure)
    }
}
