/*
 * Hosts a game list as a child fragment inside the fl_content container, and scrolls that list to
 * the top when a tab double-click event arrives for index 1. onCreateView inflates the binding,
 * registers with the default EventBus and then sets up the child list. onDestroyView unregisters,
 * so event delivery is tied to the view's lifetime rather than the fragment's.
 */
package com.mivarex.market.game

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
import com.mivarex.market.databinding.FragmentAppGameBinding
import com.mivarex.market.list.GameListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppGameFragment : Fragment() {
    private lateinit var binding: FragmentAppGameBinding
    /**
     * Survives view recreation while this fragment instance lives; stays null until initData finds
     * or creates the child list.
     */
    private var gameListFragment: GameListFragment? = null
    /**
     * Set only when this fragment creates and commits the add itself; a child restored by the
     * fragment manager leaves it null.
     */
    private var ft: FragmentTransaction? = null
    private var mParams: AnalyticsExposureClickEntity? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentAppGameBinding.inflate(inflater, container, false)
        // Paired with the unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so each view must be destroyed before the next onCreateView registers
        // again.
        EventBus.getDefault().register(this)
        initData()
        // Analytics entity for the game tab, bound to the game banner collection and rebuilt on
        // every view creation.
        mParams = AnalyticsExposureClickEntity("tab_game", "", GameListConstants.COLLECTION_ID_GAME_BANNER, 0, 0, "horizontal")
        return binding.root
    }

    private fun initData() {
        // Reuses a child list restored by the fragment manager, or shows the existing child list
        // when both the list and a transaction are kept; otherwise a new list is created and added.
        val restored = childFragmentManager.findFragmentById(R.id.fl_content) as? GameListFragment
        if (restored != null) gameListFragment = restored
        val transaction = if (gameListFragment != null && ft != null) {
            ft!!.show(gameListFragment!!)
        } else null
        if (transaction == null && restored == null) {
            gameListFragment = GameListFragment.getInstance(GameListConstants.COLLECTION_ID_GAME_BANNER, "tab_game")
            ft = childFragmentManager?.beginTransaction()
            ft?.add(com.mivarex.market.R.id.fl_content, gameListFragment!!)?.commit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabDoubleClickEvent(event: TabDoubleClickEvent) {
        gameListFragment?.let {
            // Only index 1 belongs to this tab; a double-click on index 0 is ignored here. The
            // scroll reaches into the child's binding, so the child's view must already exist.
            if (event.index == 1) {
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

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
    }

    companion object {
        private const val TAG: String = "AppGameFragment"
    }
}
