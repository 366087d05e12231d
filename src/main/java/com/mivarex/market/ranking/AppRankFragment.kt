/*
 * Hosts a two-page ranking screen, with a view pager of two RankListFragment pages (built with 33
 * and 32) linked to a tab strip titled from the game and application strings. onCreateView
 * inflates the layout, registers on EventBus, styles the tabs, wires the adapter to the pager,
 * then selects tabPosition. The adapter keeps each page it builds in appFragment or gameFragment.
 * The double-click event handler later reads those fields to scroll the visible list back to its
 * top.
 */
package com.mivarex.market.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mivarex.market.R
import com.mivarex.market.core.event.TabDoubleClickEvent
import com.mivarex.market.core.view.tablayout.listener.OnTabSelectListener
import com.mivarex.market.databinding.FragmentAppRankBinding
import com.mivarex.market.list.RankListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * tabPosition is read in each onCreateView; changing it afterwards moves no tab until the view is
 * created again.
 */
class AppRankFragment(var tabPosition: Int = 0) : Fragment() {
    private val TAG = "AppRankFragment"
    private lateinit var binding: FragmentAppRankBinding
    private var adapter: MyPagerAdapter? = null
    /**
     * Holds the page titles; initObserver appends two strings on every onCreateView, so the list
     * grows by two each time the view is rebuilt.
     */
    private val bannerItems = ArrayList<String>()
    private var appFragment: Fragment? = null
    private var gameFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.fragment_app_rank,
            container, false
        )
        // Unregistered in onDestroyView.
        EventBus.getDefault().register(this)
        initView()
        initData()
        // Runs after initView, so the tab strip is already bound to the pager when a tab is
        // chosen.
        setCurrentTab(tabPosition)
        return binding.root
    }

    fun setCurrentTab(position: Int){
        // Only position 0 or 1 moves the tab.
        val result = if (position < 0 || position > 1) 0 else 1
        if (result != 0){
            // The tab is switched without animation, and only while the fragment is attached.
            if (isAdded){
                binding.tabLayout.setCurrentTab(position, false)
            }
        }
    }

    /**
     * Falls back to 0 when not attached, so the double-click handler then picks the first page.
     */
    fun getCurrTabPosition():Int{
        return if (isAdded){
            binding.tabLayout.getCurrentTab()
        } else{
            0
        }
    }

    private fun initView() {
        binding.tabLayout.setTextSelectColor(resources.getColor(R.color.black_31373B))
        binding.tabLayout.setTextUnselectColor(resources.getColor(R.color.gray_808589))
        binding.tabLayout.setIndicatorColor(resources.getColor(R.color.blue_0C92F3))
        binding.tabLayout.setUnderlineHeight(0.35f)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                bannerItems.size
            }
            override fun onTabReselect(position: Int) {
            }
        })
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initObserver() {
        bannerItems.add(getString(R.string.game))
        bannerItems.add(getString(R.string.application))
        // A limit of 2 keeps both pages alive, so neither list is destroyed while the other is
        // shown.
        binding.viewPagerRank.setOffscreenPageLimit(2)
        adapter = MyPagerAdapter(childFragmentManager, bannerItems)
        binding.viewPagerRank.setAdapter(adapter)
        val viewPager = binding.viewPagerRank
        binding.tabLayout.setViewPager(viewPager)
    }

    private fun initData() {
    }


    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed; the other
     * stays started.
     */
    private inner class MyPagerAdapter(fm: FragmentManager, val bannerItems: ArrayList<String>)
        : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * FragmentPagerAdapter calls this only for a page not yet held by the child fragment
         * manager, and each call stores the new page for the event handler.
         */
        override fun getItem(position: Int): Fragment {
            return when(position){
                0 -> {
                    appFragment = RankListFragment(33)
                    appFragment as Fragment
                }
                1 -> {
                    gameFragment = RankListFragment(32)
                    gameFragment as Fragment
                }
                else -> {
                    appFragment as Fragment
                }
            }
        }

        override fun getCount(): Int {
            // Caps the page count at 2; for example, after a second onCreateView bannerItems holds
            // 4 titles but only 2 pages exist, and an empty list gives 0 pages.
            return if (bannerItems.size > 2) 2 else bannerItems.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // position stays below getCount, so only the first two titles are ever shown.
            return bannerItems[position]
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabDoubleClickEvent(event: TabDoubleClickEvent) {
        // The main screen posts index 3 for its rank tab (0-2 are home, game and apps). The page
        // shown now scrolls back to the top over 200 ms: 0 the page made by getItem(0), 1 the
        // page from getItem(1).
        if (event.index != 3) return
        // The current tab index chooses which stored page to scroll; any other index does nothing.
        when(getCurrTabPosition()){
            0 -> { //应用
                if ((appFragment as RankListFragment).binding != null){
                    (appFragment as RankListFragment).binding.nestedScrollView.smoothScrollTo(0,0,200)
                }
            }
            1 -> { //游戏
                if ((gameFragment as RankListFragment).binding != null){
                    (gameFragment as RankListFragment).binding.nestedScrollView.smoothScrollTo(0,0,200)
                }
            }
            else -> {

            }
        }
    }
}
