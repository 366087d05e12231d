/*
 * Hosts the app tab's list screen by attaching one GameListFragment for the app banner collection
 * into fl_content each time the view is created. initData reuses a list that is already held or
 * was restored by the child fragment manager, and adds a new one only when neither exists. While
 * the view exists, the fragment is subscribed to EventBus, and a tab double-click event with index
 * 2 scrolls that list back to the top.
 */
package com.mivarex.market.apps

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.mivarex.market.R
import com.mivarex.market.core.GameListConstants
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.event.TabDoubleClickEvent
import com.mivarex.market.databinding.FragmentAppAppsBinding
import com.mivarex.market.list.GameListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppAppsFragment : Fragment() {
    companion object{
        private const val TAG = "AppAppsFragment"
    }
    private var gameListFragment: GameListFragment? = null
    private var ft: FragmentTransaction? = null
    private lateinit var binding: FragmentAppAppsBinding
    private var mParams : AnalyticsExposureClickEntity? = null
    /**
     * Registration here is paired with unregister in onDestroyView; EventBus rejects a second
     * register of the same subscriber, so both calls must stay in matching view lifecycle
     * callbacks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_app_apps, container, false)
        EventBus.getDefault().register(this)
        initData()
        mParams = AnalyticsExposureClickEntity("tab_app", "", GameListConstants.COLLECTION_ID_APP_BANNER, 0, 0, "horizontal")
        return binding.root
    }

    private fun initData() {
        // An existing list is only re-shown when both the list fragment and its transaction are
        // held, and a list restored by the fragment manager is kept; otherwise a new list is added
        // to fl_content.
        var fragment = if (null == gameListFragment || null == ft) null else ft!!.show(gameListFragment!!)
        if (gameListFragment == null) {
            // After a configuration change, the child fragment manager restores the previous list
            // into fl_content; picking it up here keeps a second list from being added on top of
            // it.
            gameListFragment = childFragmentManager.findFragmentById(R.id.fl_content) as? GameListFragment
        }
        if (fragment == null && gameListFragment == null) {
            gameListFragment = GameListFragment.getInstance(GameListConstants.COLLECTION_ID_APP_BANNER, "tab_app")
            ft = childFragmentManager.beginTransaction()
            ft!!.add(R.id.fl_content, gameListFragment!!).commit()
        }
    }

    /**
     * TAB 双击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabDoubleClickEvent(event: TabDoubleClickEvent){
        //应用Tab tabIndex = 2
        if(null != gameListFragment && 2 == event.index){
            // binding and recycler are read with ?., so the scroll is skipped rather than thrown
            // when either one is null.
            gameListFragment?.binding?.recycler?.smoothScrollToPosition(0)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(TAG, "onDestroyView")
        // Unregistering here rather than in onDestroy mirrors the register in onCreateView, so a
        // recreated view can register again without a duplicate.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
    }
}
