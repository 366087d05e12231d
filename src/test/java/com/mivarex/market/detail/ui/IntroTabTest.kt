package com.mivarex.market.detail.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mivarex.market.StartHost
import com.mivarex.market.core.AppStart
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.detail.DetailScreenTest
import com.mivarex.market.core.view.ZoomViewPager
import com.mivarex.market.detail.R
import com.mivarex.market.detail.ui.gallery.BSGalleryActivity
import com.mivarex.market.mine.coupon.UseCouponToGameActivity
import com.mivarex.market.welfare.campaign.CampaignBulletinActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** D4: the native page's intro tab: the screenshots, the gift, the coupon, the welfare block and the recommendations of the store's app. */
@RunWith(RobolectricTestRunner::class)
class IntroTabTest : DetailScreenTest() {

    private lateinit var detail: DetailActivity

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** Dragon Tales' detail page (one gift, two coupons at the store), once its intro tab shows the store's welfare. */
    private fun introTab(): GameDetailFragment {
        detail = Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.dragontales")).setup().get()
        waitFor("the intro tab with the gift") { "Starter pack" in texts(detail) }
        return detail.supportFragmentManager.all().filterIsInstance<GameDetailFragment>().single()
    }

    @Test
    fun aScreenshotOpensTheGalleryAtThatPicture() {
        val shots = introTab().binding.recycler
        // the user scrolls the row to the third picture and taps it
        shots.scrollToPosition(2)
        waitFor("the third screenshot") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            (0 until shots.childCount).any { shots.getChildAdapterPosition(shots.getChildAt(it)) == 2 }
        }
        (0 until shots.childCount).map { shots.getChildAt(it) }.first { shots.getChildAdapterPosition(it) == 2 }
            .findViewById<View>(R.id.iv_page).performClick()

        val opened = shadowOf(detail).nextStartedActivity
        assertEquals((1..3).map { server.baseUrl() + "shot/com.example.dragontales-$it.png" }, opened.getStringArrayListExtra("images"))
        val pager = Robolectric.buildActivity(BSGalleryActivity::class.java, opened).setup().get().findViewById<ZoomViewPager>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun giftAndCouponAreReceivedAtTheStoreThenCopiedAndUsed() {
        signIn()
        val tab = introTab()
        // offline, the user is told the network is down
        val network = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = network.activeNetworkInfo
        shadowOf(network).setActiveNetworkInfo(null)
        tab.binding.receiveGift.performClick()
        assertEquals(app.getString(R.string.market_network_error_tips), AppStart.awaitToast())
        shadowOf(network).setActiveNetworkInfo(online)

        tab.binding.receiveGift.performClick()
        waitFor("the gift's key") { "DRG-AAAA" in texts(detail) }
        tab.binding.receiveGift.performClick()
        assertEquals("DRG-AAAA", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString())

        tab.binding.getCoupon.performClick()
        waitFor("the coupon to use") { tab.binding.getCoupon.text == app.getString(R.string.coupon_text_3) }
        StartHost.routeFrom(app)
        tab.binding.getCoupon.performClick()
        val use = shadowOf(app).nextStartedActivity
        assertEquals(UseCouponToGameActivity::class.java.name, use.component!!.className)
        assertEquals(1, use.getIntExtra("couponId", 0))

        // the store kept both: the page opened again shows the key and the coupon to use
        val again = introTab()
        assertTrue("DRG-AAAA" in texts(detail))
        assertEquals(app.getString(R.string.coupon_text_3), again.binding.getCoupon.text)
    }

    @Test
    fun welfareBlockOpensTheWelfareList() {
        val tab = introTab()
        assertEquals(View.VISIBLE, tab.binding.moreLayout.visibility)
        // the count of the gifts, coupons and promotions the page lists
        val count = tab.mGift!!.gifts!!.size + (tab.mCouponList?.size ?: 0) + (tab.mDetailPromotionList?.size ?: 0)
        assertEquals("More ($count)", tab.binding.tvMore.text.toString())
        tab.binding.tvMore.performClick()
        val welfare = shadowOf(detail).nextStartedActivity
        assertEquals(WelfareActivity::class.java.name, welfare.component!!.className)
        assertEquals("com.example.dragontales", welfare.getStringExtra("pkgname"))
    }

    @Test
    fun aPromotionInTheWelfareBlockOpensItsCampaign() {
        // Photo Studio has one promotion at the store: its row in the welfare block, with its picture
        detail = Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.photostudio")).setup().get()
        waitFor("the promotion") { "Collage week" in texts(detail) }
        val tab = detail.supportFragmentManager.all().filterIsInstance<GameDetailFragment>().single()
        StartHost.assertShown(tab.binding.welfareLayout, "Collage week")
        StartHost.assertShown(tab.binding.promotionPic)
        // its titles and end time apart from one another and from the picture, each readable on the row
        val row = tab.binding.promotionPic.parent as View
        fun textViews(view: View): List<TextView> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) } else listOfNotNull(view as? TextView)
        val texts = textViews(row).filter { it.text.isNotBlank() }
        assertEquals(3, texts.size)
        val boxes = texts.map { StartHost.box(it) } + StartHost.box(tab.binding.promotionPic)
        for (i in boxes.indices) for (j in i + 1 until boxes.size) assertFalse("${boxes[i]} on ${boxes[j]}", Rect.intersects(boxes[i], boxes[j]))
        texts.forEach { assertReadable(it) }
        StartHost.routeFrom(app)
        row.performClick()
        // a promotion of jump type 1 opens the campaign it names
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(CampaignBulletinActivity::class.java.name, opened.component!!.className)
        assertEquals(1, opened.getIntExtra(CommonIntentConstant.ACTID, 0))
    }

    @Test
    fun privacyRowOpensTheAppsAgreement() {
        val tab = introTab()
        // Dragon Tales lists no permissions: no permission row without a page behind it
        assertFalse(tab.binding.relativePermission.isShown)
        StartHost.assertShown(tab.binding.relativePrivacy, app.getString(R.string.about_policy))
        tab.binding.relativePrivacy.performClick()
        val agreement = shadowOf(detail).nextStartedActivity
        assertEquals(PrivacySettingsActivity::class.java.name, agreement.component!!.className)
        assertEquals(server.baseUrl() + "h5/privacy.html?pkg=com.example.dragontales", agreement.getStringExtra("url"))
    }

    @Test
    fun anAppWithoutGiftsOrCouponsShowsNoWelfareBlock() {
        // Quick Notes has no gift, coupon or promotion at the store
        detail = Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.quicknotes")).setup().get()
        waitFor("the intro tab") { detail.supportFragmentManager.all().filterIsInstance<GameDetailFragment>().singleOrNull()?.view != null }
        val tab = detail.supportFragmentManager.all().filterIsInstance<GameDetailFragment>().single()
        assertEquals(View.GONE, tab.binding.welfareLayout.visibility)
        // nothing of the gift's or the coupon's shows: no "Sold 0%", no claim button
        assertFalse(texts(detail).any { it.startsWith("Sold") })
        assertFalse(tab.binding.receiveGift.isShown || tab.binding.getCoupon.isShown)
    }

    @Test
    fun recommendationsShowTheStoresAppsOfTheSameKind() {
        // the store's floor of other games for Dragon Tales: Sky Race, Puzzle Land, ... side by side
        val list = introTab().childFragmentManager.findFragmentById(R.id.fl_content)!!
        waitFor("the recommended apps") { "Puzzle Land" in texts(detail) }
        assertTrue(list.requireView().height > 0)
    }
}
