/*
 * Wraps ARouter so callers can open screens by route path with typed extras instead of building
 * postcards themselves. Each helper builds a postcard from an ARouterConstant path or a Uri,
 * attaches extras under fixed keys, and calls navigation() with no context, which leaves ARouter
 * to use the context it was initialized with. The extra keys must match what the target screen
 * reads.
 */
package com.mivarex.market.core.arouter

import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.data.InstalledBanner

fun NormalNavigation(path: String) {
    ARouter.getInstance().build(path).navigation()
}

/**
 * The path must resolve to a fragment route; for an activity route or an unknown path, the cast
 * throws.
 */
fun NavigationFragment(path: String): Fragment = ARouter.getInstance().build(path).navigation() as Fragment

fun NavigationWithLottery(drawUrl: String, feedId: Int, from: String = "market", subFrom: String = "home") {
    // feedId goes under actId, the same key that the bulletin helper uses.
    ARouter.getInstance().build(ARouterConstant.PATH_LOTTERY_ACTIVITY).withString("url", drawUrl)
        .withInt("actId", feedId).withString("subFrom", subFrom)
        .withString("from", from).navigation()
}

fun NavigationWithBulletin(
    feedId: Int,
    from: String = "market",
    subFrom: String = "home",
    isBox: Boolean = false
) {
    ARouter.getInstance().build(ARouterConstant.PATH_CAMPAIGN_BULLETIN_ACTIVITY)
        .withInt("actId", feedId).withString("subFrom", subFrom)
        .withString("from", from)
        .withBoolean("isBox", isBox).navigation()
}

fun NavigationWithAppMain(
    welfareTab: String = ""
) {
    // With the default argument, the TAB extra is the empty string, not absent.
    ARouter.getInstance().build(ARouterConstant.PATH_APPMAIN_ACTIVITY)
        .withString(CommonIntentConstant.TAB, welfareTab).navigation()
}

fun NavigationWithDeepLink(uri: Uri) {
    // The route comes from the Uri rather than from ARouterConstant.
    ARouter.getInstance().build(uri).navigation()
}

fun NavigationWithUseCoupon(couponId: Int, title: String = "", subFrom: String = "home") {
    ARouter.getInstance().build(ARouterConstant.PATH_USE_COUPON_TO_GAME_ACTIVITY)
        .withInt("couponId", couponId).withString("title", title)
        .withString("subFrom", subFrom).navigation()
}

fun NavigationWithFloorPage(
    floorPageType: Int, title: String, rankId: Int,
    rankType: Int = 0, from: String = "market", subFrom: String = "home", tableName: String = ""
) {
    ARouter.getInstance().build(ARouterConstant.PATH_FLOORPAGE_ACTIVITY)
        .withInt(CommonIntentConstant.FLOORPAGETYPE, floorPageType)
        .withString(CommonIntentConstant.TITLE, title)
        .withInt(CommonIntentConstant.RANKID, rankId)
        .withString(CommonIntentConstant.SUBFROM, subFrom)
        .withInt(CommonIntentConstant.RANKTYPE, rankType)
        .withString(CommonIntentConstant.FROM, from)
        .withString(CommonIntentConstant.TABLE_NAME, tableName).navigation()
}

fun NavigationWithCollection(title: String, feedId: Int, tableName: String) {
    ARouter.getInstance().build(ARouterConstant.PATH_COLLECTION_ACTIVITY)
        .withString(CommonIntentConstant.TITLE, title)
        .withInt(CommonIntentConstant.COLLECTION_ID, feedId)
        .withString(CommonIntentConstant.TABLE_NAME, tableName)
        .navigation()
}

fun NavigationWithInstalledBanner(installedBanner: InstalledBanner) {
    // The banner travels inside a nested Bundle, so the target must first read
    // installedBannerBundle and then installedBanner from it.
    val bundle = Bundle()
    bundle.putParcelable("installedBanner", installedBanner)
    ARouter.getInstance().build(ARouterConstant.PATH_INSTALLED_BANNER)
        .withBundle("installedBannerBundle", bundle)
        .navigation()
}
