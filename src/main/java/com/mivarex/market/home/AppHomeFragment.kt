/*
 * Hosts the home list as a child fragment in fl_content, and scrolls it to the top when a tab
 * double-click event arrives for index 0. Setup follows the game tab, but the lookup of a child
 * already attached to fl_content runs only when no list is held. A newly created list is told not
 * to show its loading UI when a cached home list is present. EventBus registration lasts from
 * onCreateView to onDestroyView.
 */
package com.mivarex.market.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.mivarex.market.R
import com.mivarex.market.core.GameListConstants
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.event.TabDoubleClickEvent
import com.mivarex.market.core.util.SpUtils
import com.mivarex.market.databinding.FragmentAppHomeBinding
import com.mivarex.market.list.GameListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppHomeFragment : Fragment() {
    private lateinit var binding: FragmentAppHomeBinding
    private var gameListFragment: GameListFragment? = null
    private var ft: FragmentTransaction? = null
    private var mParams: AnalyticsExposureClickEntity? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentAppHomeBinding.inflate(inflater, container, false)
        EventBus.getDefault().register(this)
        initData()
        mParams = AnalyticsExposureClickEntity("tab_home", "", GameListConstants.COLLECTION_ID_HOME_BANNER, 0, 0, "horizontal")
        return binding.root
    }

    private fun initData() {
        // A show transaction is built only when both the held list and a transaction from an
        // earlier creation survive; otherwise the value is null.
        val transaction = if (gameListFragment != null && ft != null) {
            ft!!.show(gameListFragment!!)
        } else null
        if (gameListFragment == null) {
            // Covers a child re-attached by the fragment manager after recreation, when this
            // instance's fields start out empty.
            gameListFragment = childFragmentManager.findFragmentById(R.id.fl_content) as? GameListFragment
        }
        // Creation runs only when neither earlier path yielded a list, so this method never adds a
        // second child to fl_content.
        if (transaction == null && gameListFragment == null) {
            gameListFragment = GameListFragment.getInstance(GameListConstants.COLLECTION_ID_HOME_BANNER, "tab_home", false, true)
            // Checked before the add is committed, so the child starts without its loading UI when
            // the cache exists.
            if(SpUtils.hasCachedHomeList("39", "home_cache")){
                gameListFragment?.showLoadingUI(false)
            }
            ft = childFragmentManager?.beginTransaction()
            ft?.add(com.mivarex.market.R.id.fl_content, gameListFragment!!)?.commit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabDoubleClickEvent(event: TabDoubleClickEvent) {
        gameListFragment?.let {
            // Index 0 is this tab's position; other indexes are ignored here.
            if (event.index == 0) {
                it.binding.recycler.smoothScrollToPosition(0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(TAG, "onDestroyView")
        // Registered in onCreateView; stops event delivery with the view.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val TAG: String = "AppHomeFragment"
    }
}
