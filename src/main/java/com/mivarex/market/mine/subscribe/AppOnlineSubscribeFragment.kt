/*
 * Shows the user's online subscriptions as a paged list loaded through MineSubscribeViewModel,
 * with exposure analytics. A refresh from offset zero starts on the first resume, on the loading
 * view's retry action and on an account-change event with flag 1. Load-more asks for the next
 * page, using the adapter's current item count as the offset. One observer on onLineData handles
 * every result: a refresh replaces the list or shows the empty view, load-more appends, and a
 * failure closes the refresh footer and shows the error view only when the list is empty.
 */
package com.mivarex.market.mine.subscribe

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.MySubscribe
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.FragmentOnlineSubscribeBinding
import com.mivarex.market.databinding.LayoutSubscribeItemOnLineBinding
import com.mivarex.market.viewmodels.SubscribeItemViewModel
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppOnlineSubscribeFragment : Fragment() {
    private lateinit var binding: FragmentOnlineSubscribeBinding
    private val TAG = "AppOnlineSubscribeFragment"
    /**
     * Created on first use in initView; its list is both what is displayed and the source of the
     * load-more offset.
     */
    private val adapter: OnLineSubscribeAdapter by lazy { OnLineSubscribeAdapter(context, ArrayList()) }
    /**
     * Cleared after the first onResume, so later resumes keep the current list instead of
     * reloading it.
     */
    private var isFirst = true
    private lateinit var mModel: MineSubscribeViewModel
    //analytics
    private var mAnalyticsTime: Long = 0L
    /**
     * Read by the observer, by addPoint and by every item binding, so it must be assigned before
     * any data arrives.
     */
    private lateinit var mParams: AnalyticsExposureClickEntity
    /**
     * Passed into every onDownloadData call; when the view model invokes it, the host activity is
     * finished.
     */
    var cancelListener : CoreCenter.Companion.CancelListener = object : CoreCenter.Companion.CancelListener {
        override fun cancel() {
            requireActivity().finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnlineSubscribeBinding.inflate(inflater, container, false)
        // Paired with the unregister in onDestroyView, so account events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this@AppOnlineSubscribeFragment)
        initView()
        initObserver()

        // Assigned after the observer is attached; this is safe because loading first starts in
        // onResume.
        mParams = AnalyticsExposureClickEntity("subscribe", "subscribe_online", 0, 0, 0,
                binding.recycler.getLayoutOrientation())
        mAnalyticsTime = System.currentTimeMillis()
        return binding.root
    }

    private fun initView() {
        binding.recycler.init(LinearLayoutManager(context), adapter)
        // When scrolling stops, the Int passed with the stop is used as the list position for the
        // exposure event.
        binding.recycler.setAdapter(adapter) { isStop: Boolean, newState: Int ->
            if (isStop) {
                addPoint(newState)
            }
        }
        // The retry action of the loading view starts a full refresh through initData.
        binding.loading.init(
                R.layout.layout_loading, R.layout.layout_loading_empty_custom, R.layout.layout_loading_error_custom,
                R.drawable.ic_no_subscribe, getString(R.string.center_item_18)
        ) {
            initData()
        }
        mModel = ViewModelProviders.of(this).get(MineSubscribeViewModel::class.java)
        binding.refresh.setOnLoadMoreListener {
            // For example, with 20 items shown, the next page is requested from offset 20 with
            // refresh set to false.
            mModel.onDownloadData(requireContext(), mModel.CATEGORY_ONLINE, mModel.LOAD_LIMIT, false, adapter.mSubscribe.size, cancelListener)
        }
    }

    private fun initObserver() {
        mModel.onLineData.observe(viewLifecycleOwner) { event ->
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loading))
            if (event.isSuccess) {
                if (event.isRefresh) {
                    if (event.isEmpty) {
                        binding.loading.showEmpty()
                    } else {
                        binding.loading.showContent()
                        adapter.mSubscribe.clear()
                        adapter.mSubscribe.addAll(event.listData)
                        adapter.notifyDataSetChanged()
                    }
                    // With no further pages, the footer is switched to its no-more-data state.
                    if (event.hasMore) {
                        binding.refresh.finishRefresh(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    adapter.mSubscribe.addAll(event.listData)
                    adapter.notifyDataSetChanged()

                    if (event.hasMore) {
                        binding.refresh.finishLoadMore(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
                //analytics 广告
                for (i in 0..event.listData.size - 1) {
                    if (event.listData[i].isAd == 1) {
                        VerticalAnalytics.onExposureOrClickEvent(1830008L, mParams, event.listData[i])
                    }
                }

            } else {
                if (event.isRefresh) {
                    binding.refresh.finishRefresh(false)
                } else {
                    binding.refresh.finishLoadMore(false)
                }
                if (event.isNetError) {
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                }
                // Items that are already shown stay visible after a failed load; the error view
                // appears only when there is nothing to show.
                if (adapter.mSubscribe.isEmpty()) {
                    binding.loading.showNetError()
                } else {
                    binding.loading.showContent()
                }

            }
        }
    }

    private fun initData() {
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        // A refresh always starts from offset 0, so the observer's refresh branch replaces the
        // whole list.
        mModel.onDownloadData(requireContext(), mModel.CATEGORY_ONLINE, mModel.LOAD_LIMIT, true, 0, cancelListener)
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume--> isFirst = $isFirst")
        if (isFirst) {
            initData()
            isFirst = !isFirst
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this@AppOnlineSubscribeFragment)
    }

    private fun addPoint(pos: Int) {
        // Positions past the end of the list are ignored. For example, pos 5 with 3 items sends
        // nothing.
        if (adapter.mSubscribe.isNotEmpty() && adapter.mSubscribe.size > pos) {
            val item = adapter.mSubscribe[pos]
            VerticalAnalytics.onExposureOrClickEvent(
                1830000L, mParams, item, pos, "", 0, 0, "",
                mAnalyticsTime
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(event: AccountChangedEvent) {
        // Only flag 1 triggers a reload; every other flag is ignored.
        if (event.flag == 1) {
            initData()
        }
    }

    /**
     * Declared inner so that item bindings can read the fragment's mParams.
     */
    inner class OnLineSubscribeAdapter(
        var context: Context?, val mSubscribe: ArrayList<MySubscribe>
    ) : RecyclerView.Adapter<OnLineSubscribeAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<LayoutSubscribeItemOnLineBinding>(
                LayoutInflater.from(context),
                R.layout.layout_subscribe_item_on_line,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A new OnClickAdapter is created on each bind, and the position is passed along for
            // click analytics.
            holder.bind(mSubscribe[position], OnClickAdapter(), position)
        }

        override fun getItemCount(): Int {
            return mSubscribe.size
        }

        inner class ViewHolder(val binding: LayoutSubscribeItemOnLineBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(data: MySubscribe, click: OnClickAdapter,position: Int) {
                binding.onLineData = SubscribeItemViewModel(data)
                binding.onClick = click
                binding.clickParams = mParams
                binding.posIndex = position
                binding.executePendingBindings()
            }
        }

        /**
         * The item ID is simply the adapter position.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }
}
