package com.mivarex.market.detail.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mivarex.common.data.Result
import com.mivarex.market.StartHost
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.CommentSearchFilter
import com.mivarex.market.core.data.Comments
import com.mivarex.market.detail.DetailScreenTest
import com.mivarex.market.detail.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** D5: a game's comments tab: the store's first page, the next page on load more, the other sorts; like and unlike. */
@RunWith(RobolectricTestRunner::class)
class CommentsFragmentTest : DetailScreenTest() {

    /** Puzzle Land's comments tab, as the user swipes to it: its fragment's view. */
    private fun commentsTab(): View {
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.puzzleland")).setup().get()
        waitFor("the tabs") { detail.findViewById<ViewPager>(R.id.view_pager_detail)?.adapter?.count == 2 }
        // the user taps the "Comments" tab, its title readable on the tab strip's white
        val strip = detail.findViewById<ViewGroup>(R.id.tab_layout)
        StartHost.assertShown(strip, "Comments")
        val tab = (strip.getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup
        assertReadable(tab.getChildAt(0) as TextView)
        tab.performClick()
        var comments: CommentsFragment? = null
        waitFor("the comments tab") {
            comments = detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<CommentsFragment>().firstOrNull()
            comments?.view != null
        }
        return comments!!.requireView()
    }

    @Test
    fun commentsArrivePageByPageAndInAnotherOrder() {
        val view = commentsTab()
        val list = view.findViewById<RecyclerView>(R.id.recycler)
        // the header row and the store's first page of 20
        waitFor("the first page") { list.adapter?.itemCount == 21 }
        view.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        waitFor("the last 5 after load more") { list.adapter?.itemCount == 26 }

        // best scored first by default; "best" puts the most liked first (Like 6: reviews 6, 13 and 20)
        waitFor("the header row") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rb_best).performClick()
        waitFor("the most liked first") {
            list.adapter?.itemCount == 21 && list.findViewHolderForAdapterPosition(1)?.itemView
                ?.findViewById<TextView>(R.id.tv_comment_content)?.text.toString() in listOf("Puzzle review 6", "Puzzle review 13", "Puzzle review 20")
        }
        // "earliest" puts the oldest first
        waitFor("the header row") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rb_earliest).performClick()
        waitFor("the oldest first") {
            list.adapter?.itemCount == 21 && list.findViewHolderForAdapterPosition(1)?.itemView
                ?.findViewById<TextView>(R.id.tv_comment_content)?.text.toString() == "Puzzle review 1"
        }
    }

    @Test
    fun likingACommentCountsOnceAndUnlikingTakesItBack() {
        val token = signIn()
        val list = commentsTab().findViewById<RecyclerView>(R.id.recycler)
        waitFor("the first comment row") { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        val count = row.findViewById<TextView>(R.id.tv_like_account)
        val before = count.text.toString().toInt()
        // the comment as the store now has it for this user
        val text = row.findViewById<TextView>(R.id.tv_comment_content).text.toString()
        fun stored() = runBlocking {
            (CoreCenter.agentGameRepository.getCommentList(token, CommentSearchFilter("com.example.puzzleland", 1, null, 3, 1), 0, 30)
                as Result.Success<Comments>).data.comment!!.first { it.content == text }
        }
        fun icon() = shadowOf(row.findViewById<ImageView>(R.id.iv_like).drawable).createdFromResId

        row.findViewById<View>(R.id.iv_like).performClick()
        waitFor("the like shown") { count.text.toString() == "${before + 1}" && icon() == R.drawable.ic_like_portrait }
        assertEquals(listOf(true, before + 1), stored().let { listOf(it.isLikeStatus(), it.getLikeNum()) })

        // a second tap (after the page's one-second click guard) takes the like back
        val liked = System.currentTimeMillis()
        waitFor("the click guard") { System.currentTimeMillis() - liked > 1100 }
        row.findViewById<View>(R.id.iv_like).performClick()
        waitFor("the like taken back") { count.text.toString() == "$before" && icon() == R.drawable.ic_no_like_portrait }
        assertEquals(listOf(false, before), stored().let { listOf(it.isLikeStatus(), it.getLikeNum()) })
    }
}
