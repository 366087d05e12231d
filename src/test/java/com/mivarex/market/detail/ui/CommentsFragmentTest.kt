package com.mivarex.market.detail.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.detail.DetailScreenTest
import com.mivarex.market.detail.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** D5: a game's comments tab: the store's first page, the next page on load more, another sort. */
@RunWith(RobolectricTestRunner::class)
class CommentsFragmentTest : DetailScreenTest() {

    @Test
    fun commentsArrivePageByPageAndInAnotherOrder() {
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent(app, DetailActivity::class.java)
            .putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, "com.example.puzzleland")).setup().get()
        // the user swipes to the comments tab
        waitFor("the tabs") { detail.findViewById<ViewPager>(R.id.view_pager_detail)?.adapter?.count == 2 }
        detail.findViewById<ViewPager>(R.id.view_pager_detail).currentItem = 1
        var comments: CommentsFragment? = null
        waitFor("the comments tab") {
            comments = detail.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<CommentsFragment>().firstOrNull()
            comments?.view != null
        }
        val view = comments!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler)
        // the header row and the store's first page of 20
        waitFor("the first page") { list.adapter?.itemCount == 21 }
        view.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        waitFor("the last 5 after load more") { list.adapter?.itemCount == 26 }

        // newest first by default; "best" puts the most liked first (Like 6: reviews 6, 13 and 20)
        waitFor("the header row") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rb_best).performClick()
        waitFor("the most liked first") {
            list.adapter?.itemCount == 21 && list.findViewHolderForAdapterPosition(1)?.itemView
                ?.findViewById<TextView>(R.id.tv_comment_content)?.text.toString() in listOf("Puzzle review 6", "Puzzle review 13", "Puzzle review 20")
        }
    }
}
