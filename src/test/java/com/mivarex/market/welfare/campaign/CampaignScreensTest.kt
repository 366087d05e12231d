package com.mivarex.market.welfare.campaign

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.mivarex.market.R
import com.mivarex.market.StartHost
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.arouter.ARouterConstant
import com.mivarex.market.core.data.BulletinDeepLink
import com.mivarex.market.core.data.CommentSearchFilter
import com.mivarex.market.data.BulletinCommentFilter
import com.mivarex.market.detail.DetailScreenTest
import com.mivarex.market.detail.ui.DetailActivity
import com.mivarex.market.detail.ui.WritingCommentActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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

    /** The bulletin of the seed's campaign, once its header is on screen. */
    private fun bulletin(): CampaignBulletinActivity {
        val bulletin = Robolectric.buildActivity(CampaignBulletinActivity::class.java,
            Intent(app, CampaignBulletinActivity::class.java).putExtra(CommonIntentConstant.ACTID, 1)).setup().get()
        waitFor("the campaign") { "Guild event" in texts(bulletin) }
        return bulletin
    }

    @Test
    fun bulletinShowsTheCampaignsArticleAndComments() {
        val bulletin = bulletin()
        // the campaign's title, its app and author, and its article text, as the server sent them
        val shown = texts(bulletin)
        assertTrue(shown.toString(), listOf("Guild event", "Dragon Tales", "Ember Works", "Join a guild this week and win gems.").all { it in shown })
        // below the article: the campaign's comments, the earliest first
        val list = bulletin.findViewById<RecyclerView>(R.id.rv_bulletin_detail)
        val older = "Joined the guild event!"
        val newer = "Our guild won the gems."
        fun oldestFirst(): Boolean? {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            val shown = texts(bulletin)
            return if (older in shown && newer in shown) shown.indexOf(older) < shown.indexOf(newer) else null
        }
        waitFor("the comment rows, oldest first") { oldestFirst() == true }
        // the filter row's "newest" and back to "earliest"
        fun tapFilter(id: Int) {
            list.scrollToPosition(bulletin.adapter.items.indexOfFirst { it is BulletinCommentFilter })
            var button: View? = null
            waitFor("the filter row") { bulletin.findViewById<View>(id)?.also { button = it } != null }
            button!!.performClick()
        }
        tapFilter(R.id.rb_up_to_date)
        waitFor("newest first") { oldestFirst() == false }
        tapFilter(R.id.rb_earliest)
        waitFor("oldest first again") { oldestFirst() == true }
    }

    @Test
    fun commentsAskedForAfterAFailedLoadKeepThePage() {
        server.answerNext("v2/act/1", "500", null)
        val bulletin = Robolectric.buildActivity(CampaignBulletinActivity::class.java,
            Intent(app, CampaignBulletinActivity::class.java).putExtra(CommonIntentConstant.ACTID, 1)).setup().get()
        waitFor("the failed load") { bulletin.model.mCampaignDetailData.value?.isSuccess == false }
        // the user pulls the list up for more comments
        assertTrue(bulletin.findViewById<SmartRefreshLayout>(R.id.refresh).autoLoadMore())
        // more comments, or another order, arriving while there is no campaign are still answered
        bulletin.model.onLoadMoreComment(CommentSearchFilter(null, 2, 1, 0, 1), 0)
        waitFor("the more-comments answer") { bulletin.model.mCampaignDetailData.value?.isRefresh == false }
        bulletin.model.mCampaignDetailData.value = null
        bulletin.model.onFilterComment(CommentSearchFilter(null, 2, 1, 4, 1), 0, 20)
        waitFor("the filter answer") { bulletin.model.mCampaignDetailData.value?.isRefresh == false }
    }

    @Test
    fun bulletinInstallButtonStartsTheDownload() {
        val bulletin = bulletin()
        // the banner's install button, as the page opens expanded
        bulletin.findViewById<View>(R.id.item_install_button_in_img).performClick()
        assertEquals(server.baseUrl() + "apk/com.example.dragontales-6.apk", startedDownload("com.example.dragontales").downURL)
    }

    @Test
    fun bulletinsJumpButtonOpensTheAppItNames() {
        val bulletin = bulletin()
        // below the article, the campaign's jump button with its title
        val list = bulletin.findViewById<RecyclerView>(R.id.rv_bulletin_detail)
        list.scrollToPosition(bulletin.adapter.items.indexOfFirst { it is BulletinDeepLink })
        val button = StartHost.await("the jump button") { bulletin.findViewById<View>(R.id.btn_deep_link) }
        StartHost.assertShown(button, "Open Dragon Tales")
        button.performClick()
        val opened = shadowOf(bulletin).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, opened.component!!.className)
        assertEquals("com.example.dragontales", opened.getStringExtra(CommonIntentConstant.PROMOTION_PKG_NAME))
    }

    /** The writing screen, if the page has started it for its result since the last look. */
    private fun writingScreen(bulletin: CampaignBulletinActivity): Intent? =
        generateSequence { shadowOf(bulletin).nextStartedActivityForResult?.intent }
            .firstOrNull { it.component?.className == WritingCommentActivity::class.java.name }

    @Test
    fun writingACommentNeedsTheStoragePermission() {
        signIn()
        val bulletin = bulletin()
        // denied for good: the page's own "permission needed" sheet, no writing screen
        bulletin.findViewById<View>(R.id.iv_comment).performClick()
        waitFor("the storage permission asked") { shadowOf(bulletin).lastRequestedPermission != null }
        val asked = shadowOf(bulletin).lastRequestedPermission
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in asked.requestedPermissions)
        bulletin.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitFor("the refusal sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(bulletin.getString(R.string.request_permission_4),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
        assertNull(writingScreen(bulletin))

        // granted: the writing screen opens for this campaign
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        bulletin.findViewById<View>(R.id.iv_comment).performClick()
        var writing: Intent? = null
        waitFor("the writing screen") { writingScreen(bulletin)?.also { writing = it } != null }
        assertEquals(1, writing!!.getSerializableExtra("actId"))
    }
}
