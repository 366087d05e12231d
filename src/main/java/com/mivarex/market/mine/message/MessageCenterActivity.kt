package com.mivarex.market.mine.message

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.MessageNoReadNum
import com.mivarex.market.core.view.tablayout.SlidingTabLayout

/**
 * The message centre: tab 0 the reminders (RemindFragment, with the welfare notices behind its
 * header row), tab 1 the comments and likes (CommentAndLikesFragment). Extra "tab" ("remind" by
 * default) picks the first tab shown. The unread counts come from the server and are shown on the
 * tabs and in each tab's header; the fragments lower them as messages are read or deleted.
 */
class MessageCenterActivity : BaseActivity() {

    private lateinit var mModel: MessageCenterViewModel
    private lateinit var tabLayout: SlidingTabLayout
    private lateinit var remindFragment: RemindFragment
    private lateinit var commentAndLikesFragment: CommentAndLikesFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_center)
        mModel = ViewModelProviders.of(this).get(MessageCenterViewModel::class.java)
        findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text = getString(R.string.message_center_title)
        findViewById<ImageView>(R.id.image_back).setOnClickListener { finish() }

        remindFragment = RemindFragment.newInstance(AnalyticsExposureClickEntity(TAB_REMIND))
        commentAndLikesFragment = CommentAndLikesFragment.newInstance(
            AnalyticsExposureClickEntity(CommentAndLikesFragment.MESSAGE_CENTER), CommentAndLikesFragment.MESSAGE_CENTER)
        val fragments = arrayListOf<Fragment>(remindFragment, commentAndLikesFragment)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = PagerAdapter(supportFragmentManager, fragments)
        tabLayout = findViewById(R.id.tab_layout)
        tabLayout.setViewPager(viewPager, arrayOf(getString(R.string.message_tab_remind), getString(R.string.received_likes)))
        tabLayout.currentTab = if ((intent.getStringExtra("tab") ?: TAB_REMIND) == TAB_REMIND) 0 else 1

        mModel.messageNum.observe(this, Observer { showNoReadNum(it) })
        // the counts may come before the pager has made the tabs' views: a tab gets them once its view is made
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                mModel.messageNum.value?.let { showNoReadNum(it) }
            }
        }, false)
    }

    override fun onResume() {
        super.onResume()
        // asked again on coming back: a welfare notice read behind the reminders row lowers them
        mModel.getMessageNum(this)
    }

    private fun showNoReadNum(it: MessageNoReadNum) {
        val welfare = it.couponDistinct + it.couponWillExpiredMessageNum + it.giftDistinctMessageNum
        val local = it.localMessageNum
        val comment = it.appCommentMessageNum
        val likes = it.appLikeMessageNum
        setRemindMessageNum(local + welfare)
        setCommentAndLikesMessageNum(comment + likes)
        if (remindFragment.view != null) remindFragment.setNoReadNum(local, welfare)
        if (commentAndLikesFragment.view != null) commentAndLikesFragment.setNoReadNum(comment, likes)
    }

    fun setRemindMessageNum(num: Int) {
        tabLayout.showMsg(0, num)
    }

    fun setCommentAndLikesMessageNum(num: Int) {
        tabLayout.showMsg(1, num)
    }

    private class PagerAdapter(fm: FragmentManager, val fragments: ArrayList<Fragment>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
    }

    companion object {
        const val TAB_REMIND = "remind"
    }
}
