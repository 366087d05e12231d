/*
 * Shows a paged list of subscription entries in a RecyclerView with load-more, fed by
 * MineSubscribeViewModel. onCreateView sets up the list, the loading view and the observer, and
 * onResume starts the first full load once. Later load-more requests pass the count of entries
 * whose isSubscribe() is true as the offset. Every result arrives through noOnlineData, where the
 * observer either replaces the adapter's list (refresh) or appends to it, then ends the refresh or
 * load-more state and sends exposure events for ad entries. Item exposure events come through the
 * recycler's setAdapter callback and reuse the same analytics parameters and creation time.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.MySubscribe
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.FragmentNoOnlineSubscribeBinding
import com.mivarex.market.databinding.LayoutSubscribeItemBinding
import com.mivarex.market.viewmodels.SubscribeItemViewModel
import com.blankj.utilcode.util.ToastUtils

class AppNoOnlineSubscribeFragment : Fragment() {
    private val TAG = "AppNoOnlineSubscribeFragment"

    /**
     * Set in onCreateView; every other member that touches the views needs it to have run first.
     */
    private lateinit var binding: FragmentNoOnlineSubscribeBinding
    /**
     * Created in initView, which runs before initObserver subscribes to it, so that order in
     * onCreateView must stay.
     */
    private lateinit var mModel: MineSubscribeViewModel
    /**
     * Built after the recycler is set up because it reads the recycler's layout orientation;
     * shared by item binding and all exposure events.
     */
    private lateinit var mParams: AnalyticsExposureClickEntity
    /**
     * Time the view was created, sent with each item exposure event.
     */
    private var mAnalyticsTime : Long = 0
    /**
     * Created lazily on first use in initView; its list starts empty and the observer changes it
     * directly.
     */
    private val adapter: NoOnlineSubscribeAdapter by lazy { NoOnlineSubscribeAdapter(context, ArrayList()) }

    /**
     * Makes onResume call initData only on the first resume, not on every return to the fragment.
     */
    private var isFirst = true

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentNoOnlineSubscribeBinding.inflate(inflater, container, false)
        initView()
        initObserver()

        mParams = AnalyticsExposureClickEntity("subscribe", "subscribe_no_online", 0, 0, 0, binding.recycler.getLayoutOrientation())
        mAnalyticsTime = System.currentTimeMillis()

        return binding.root
    }

    private fun initView() {
        binding.recycler.init(LinearLayoutManager(context), adapter)
        // The callback receives a success flag and a position; only successful ones are reported
        // through addPoint.
        binding.recycler.setAdapter(adapter) {isSuc, pos -> if (isSuc) addPoint(pos) }
        // Retry from the empty or error layout runs the full load again.
        binding.loading.init(emptyLayout = R.layout.layout_loading_empty_custom, errorLayout = R.layout.layout_loading_error_custom, emptyImage = R.drawable.ic_no_subscribe, emptyText = getString(R.string.center_item_10)) { initData() }
        mModel = ViewModelProviders.of(this).get(MineSubscribeViewModel::class.java)

        binding.refresh.setOnLoadMoreListener {
            // Load-more passes false for refresh and the subscribed count as offset; for example,
            // 10 entries of which 8 are subscribed give offset 8.
            mModel.onDownloadData(requireContext(), mModel.CATEGORY_SUBSCRIBE, mModel.LOAD_LIMIT, false, adapter.getSubscribeNum(), cancelListener)
        }
    }

    private fun initObserver() {
        mModel.noOnlineData.observe(viewLifecycleOwner, Observer {
            // Stops the animation started in initData, whatever the result.
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loading))
            if (it.isSuccess) {
                if (it.isRefresh) {
                    // An empty refresh shows the empty layout without clearing entries the adapter
                    // already holds.
                    if (it.isEmpty) {
                        binding.loading.showEmpty()
                    } else {
                        binding.loading.showContent()
                        adapter.mSubscribe.clear()
                        adapter.mSubscribe.addAll(it.listData)
                        adapter.notifyDataSetChanged()
                    }
                    // When hasMore is false, further load-more is turned off.
                    if (it.hasMore) {
                        binding.refresh.finishRefresh(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // Load-more appends the batch without checking for duplicates.
                    adapter.mSubscribe.addAll(it.listData)
                    adapter.notifyDataSetChanged()
                    if (it.hasMore) {
                        binding.refresh.finishLoadMore(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }

                // report exposure for ad entries
                for (i in 0..it.listData.size-1) {
                    val isAd = it.listData[i].isAd
                    if (isAd != null && isAd == 1) {
                        VerticalAnalytics.onExposureOrClickEvent(1830008, mParams, it.listData[i])
                    }
                }
            } else {
                // On failure, the indicator that matches the request type is finished as failed.
                if (it.isRefresh) {
                    binding.refresh.finishRefresh(false)
                } else {
                    binding.refresh.finishLoadMore(false)
                }
                if (it.isNetError) {
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                }

                // With nothing loaded the error layout stays; otherwise the content view is shown
                // again so loaded items stay visible.
                if (adapter.mSubscribe.isNullOrEmpty()) {
                    binding.loading.showNetError()
                } else {
                    binding.loading.showNetError()
                    binding.loading.showContent()
                }
            }
        })
    }

    private fun initData() {
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        // Always a refresh from offset 0, with the same cancel listener as load-more.
        mModel.onDownloadData(requireContext(), mModel.CATEGORY_SUBSCRIBE, mModel.LOAD_LIMIT, true, 0, cancelListener)
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume--> isFirst = $isFirst")
        if (isFirst) {
            initData()
            isFirst = !isFirst
        }
    }

    private fun addPoint(position: Int) {
        // Skips positions past the end of the current list, for example after a refresh returned
        // fewer entries.
        if (!adapter.mSubscribe.isNullOrEmpty() && adapter.mSubscribe.size > position) {
            val data = adapter.mSubscribe[position]
            VerticalAnalytics.onExposureOrClickEvent(1830000, mParams, data, position, "", 0, 0, "", mAnalyticsTime)
        }
    }

    /**
     * Inner class so its view holders can read the fragment's mParams.
     */
    inner class NoOnlineSubscribeAdapter(var context: Context?, val mSubscribe: ArrayList<MySubscribe>) : RecyclerView.Adapter<NoOnlineSubscribeAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding: LayoutSubscribeItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_subscribe_item, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = mSubscribe[position]
            // Each bind gets a new OnClickAdapter and its list position for click reporting.
            holder.bind(data, OnClickAdapter(), position)
        }

        override fun getItemCount(): Int {
            return mSubscribe.size
        }

        override fun getItemId(position: Int): Long {
            // Item ids equal positions, so an id follows the position, not the entry.
            return position.toLong()
        }

        inner class ViewHolder(val binding: LayoutSubscribeItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(data: MySubscribe, click: OnClickAdapter, position: Int) {
                binding.model = SubscribeItemViewModel(data)
                binding.onClick = click
                binding.clickParams = mParams
                binding.posIndex = position
                binding.executePendingBindings()
            }
        }

        /**
         * Counts entries whose isSubscribe() is true; the result is the load-more offset.
         */
        fun getSubscribeNum() : Int {
            val subscribeList =  ArrayList<MySubscribe>()
            for (sub in mSubscribe) {
                if (sub.isSubscribe()) subscribeList.add(sub)
            }
            return subscribeList.size
        }
    }

    /**
     * Its cancel() finishes the host activity; requireActivity throws if the fragment is not
     * attached.
     */
    var cancelListener: CoreCenter.Companion.CancelListener = object : CoreCenter.Companion.CancelListener {
        override fun cancel() {
            requireActivity().finish()
        }
    }
}
