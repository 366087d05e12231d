/*
 * Keeps the ARouter route paths that the navigation helpers use, grouped by module prefix. Each
 * path must match the one registered on its target screen, or navigation finds no route.
 */
package com.mivarex.market.core.arouter

object ARouterConstant {

    //Module app
    const val PATH_APPMAIN_ACTIVITY = "/app/AppMainActivity"
    const val PATH_FLOORPAGE_ACTIVITY = "/app/FloorPageActivity"
    const val PATH_COLLECTION_ACTIVITY = "/app/CollectionActivity"
    const val PATH_INSTALLED_BANNER = "/app/InstalledBannerActivity"
    const val PATH_APP_GAMELISTFRAGMENT = "/app/gamelistfragment"
    const val PATH_CAMPAIGN_BULLETIN_ACTIVITY = "/app/CampaignBulletinActivity"

    //Module campaign
    const val PATH_LOTTERY_ACTIVITY = "/campaign/LotteryActivity"

    //Module coupon
    const val PATH_USE_COUPON_TO_GAME_ACTIVITY = "/coupon/UseCouponToGameActivity"

}
