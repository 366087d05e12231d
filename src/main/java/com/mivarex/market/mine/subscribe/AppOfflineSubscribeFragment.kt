/*
 * Shows the user's offline subscriptions as a paged list and lets them cancel one. On the first
 * resume, initData asks MineSubscribeViewModel for the first page at offset 0. Load-more asks for
 * the next page, using the current list size as the offset. Every result arrives through the
 * offLineData observer, which replaces or extends the adapter's list and settles the refresh
 * layout. A tap on a row's remove control calls cancelSubscribe with that row's position, and the
 * subscribeChangeState observer then removes that row. Ad items and visible rows each report
 * exposure analytics through VerticalAnalytics.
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
import com.mivarex.market.SubscribeChangeState
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.MySubscribe
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.FragmentOfflineSubscribeBinding
import com.mivarex.market.databinding.LayoutSubscribeItemOffLineBinding
import com.blankj.utilcode.util.ToastUtils

class AppOfflineSubscribeFragment : Fragment() {
    private val TAG = "AppOfflineSubscribeFragment"

    private lateinit var binding: FragmentOfflineSubscribeBinding
    private lateinit var mModel: MineSubscribeViewModel
    /**
     * Created lazily with an empty list; the observers change its mSubscribe list directly and
     * then notify, so that list is state shared by the fragment and the adapter.
     */
    private val adapter: OnLineSubscribeAdapter by lazy { OnLineSubscribeAdapter(context, ArrayList()) }
    /**
     * Makes sure only the first onResume starts a load, not every return to this fragment.
     */
    private var isFirst = true
    private lateinit var mParams: AnalyticsExposureClickEntity
    /**
     * Set when the view is created and passed to every visible-row exposure event in addPoint.
     */
    private var mAnalyticsTime:Long = 0L

    /**
     * Passed to every onDownloadData call; when invoked, it finishes the hosting activity.
     */
    var cancelListener: CoreCenter.Companion.CancelListener = object : CoreCenter.Companion.CancelListener {
        override fun cancel() {
            requireActivity().finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOfflineSubscribeBinding.inflate(inflater, container, false)
        // initView must run before initObserver because it assigns mModel, which initObserver
        // reads.
        initView()
        initObserver()

        // Only callbacks that fire later read mParams, so assigning it after setup is in time.
        mParams = AnalyticsExposureClickEntity("subscribe", "subscribe_offline", 0, posDirection = binding.recycler.getLayoutOrientation())
        mAnalyticsTime = System.currentTimeMillis()
        return binding.root
    }

    private fun initView() {
        binding.recycler.init(LinearLayoutManager(context), adapter)
        // Only positions reported as visible produce an exposure event.
        binding.recycler.setAdapter(adapter) { hasVisible, position ->
            if (hasVisible)
                addPoint(position)
        }
        binding.loading.init(
            emptyLayout = R.layout.layout_loading_empty_custom,
            errorLayout = R.layout.layout_loading_error_custom,//设置自定义空显示和错误显示
            emptyImage = R.drawable.ic_no_subscribe,
            emptyText = getString(R.string.center_item_19)
        ) {
            // The retry action reloads from the first page.
            initData()
        }
        mModel = ViewModelProviders.of(this).get(MineSubscribeViewModel::class.java)
        binding.refresh.setOnLoadMoreListener {
            // The loaded count is the offset, so with 20 rows shown the next request starts at 20
            // and asks for LOAD_LIMIT items.
            mModel.onDownloadData(requireContext(), mModel.CATEGORY_OFFLINE, mModel.LOAD_LIMIT, false, adapter.mSubscribe.size, cancelListener)
        }
        adapter.setOnClickListener(object : OnLineSubscribeAdapter.SetOnClickListener {
            override fun removeSubscribe(pkg: String, position: Int) {
                mModel.cancelSubscribe(requireContext(), position, pkg)
            }
        })
    }

    private fun initObserver() {
        mModel.offLineData.observe(viewLifecycleOwner) {
            // Stops, on every result, the animation that initData started.
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loading))
            if (it.isSuccess) {
                if (it.isRefresh) {
                    // An empty refresh shows the empty layout and leaves the adapter list as it
                    // was.
                    if (it.isEmpty) {
                        binding.loading.showEmpty()
                    } else {
                        binding.loading.showContent()
                        adapter.mSubscribe.clear()
                        adapter.mSubscribe.addAll(it.listData)
                        adapter.notifyDataSetChanged()
                    }

                    // If no further page exists, the footer is marked as having no more data
                    // instead of the refresh being finished.
                    if (it.hasMore) binding.refresh.finishRefresh(true)
                    else binding.refresh.finishLoadMoreWithNoMoreData()
                } else {
                    adapter.mSubscribe.addAll(it.listData)
                    adapter.notifyDataSetChanged()
                    if (it.hasMore) binding.refresh.finishLoadMore(true)
                    else binding.refresh.finishLoadMoreWithNoMoreData()
                }

                // Each entry in this batch whose isAd equals 1 fires one exposure event; a null
                // isAd counts as not an ad.
                for(i in  0..it.listData.size-1) {
                    val isAd = it.listData[i].isAd
                    if(isAd!=null && isAd == 1) {
                        VerticalAnalytics.onExposureOrClickEvent(1830008L, mParams, it.listData[i])
                    }
                }
            } else {
                // A failure finishes the refresh or the load-more, whichever matches the request,
                // with a false flag.
                if (it.isRefresh) binding.refresh.finishRefresh(false)
                else binding.refresh.finishLoadMore(false)
                if (it.isNetError)
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                // The network-error layout appears only when nothing is loaded; otherwise existing
                // rows stay visible.
                if (adapter.mSubscribe.isEmpty()) {
                    binding.loading.showNetError()
                } else binding.loading.showContent()
            }
        }


        mModel.subscribeChangeState.observe(viewLifecycleOwner, { changeState: SubscribeChangeState ->

            if (changeState.isSuccess) {
                // The position is checked against the current count before removeAt; for example,
                // position 3 with 3 rows is ignored and no toast is shown.
                if (adapter.itemCount > 0 && changeState.pos < adapter.itemCount) {
                    adapter.mSubscribe.removeAt(changeState.pos)
                    ToastUtils.showShort(getString(R.string.remove_success))
                    // Removing the last row switches to the empty layout; otherwise the whole list
                    // is redrawn.
                    if (adapter.mSubscribe.isEmpty()) binding.loading.showEmpty() else adapter.notifyDataSetChanged()
                }
            } else {
                if (changeState.isNetError)
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                // The removal-failed toast is shown after the network toast, when there is one.
                ToastUtils.showShort(getString(R.string.remove_fail))
            }
        })
    }

    private fun initData() {
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        // The refresh flag is true and the offset is 0, so the result replaces the whole list.
        mModel.onDownloadData(requireContext(), mModel.CATEGORY_OFFLINE, mModel.LOAD_LIMIT, true, 0, cancelListener)
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume--> isFirst = $isFirst")
        if (isFirst) {
            initData()
            // Becomes false after the first load, so later resumes do nothing.
            isFirst = !isFirst
        }
    }

    /**
     * Binds MySubscribe rows from the list it shares with the fragment and sends remove taps to
     * the listener that the fragment sets.
     */
    class OnLineSubscribeAdapter (
        var context: Context?,
        val mSubscribe: ArrayList<MySubscribe>
    ) : RecyclerView.Adapter<OnLineSubscribeAdapter.ViewHolder>() {
        private lateinit var listener: SetOnClickListener

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<LayoutSubscribeItemOffLineBinding>(
                LayoutInflater.from(context),
                R.layout.layout_subscribe_item_off_line,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return mSubscribe.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Positions past the end of the list are left unbound.
            if (mSubscribe.isNotEmpty() && mSubscribe.size > position) {
                val data = mSubscribe[position]
                holder.bind(data)
                holder.binding.ivRemove.setOnClickListener {
                    // The position is the one captured at bind time; the change observer checks it
                    // against the list size before removing.
                    listener.removeSubscribe(mSubscribe[position].pkgName, position)
                }
            }
        }

        fun setOnClickListener(onClickListener: SetOnClickListener) {
            listener = onClickListener
        }

        /**
         * Item ids are the positions themselves.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        class ViewHolder(val binding: LayoutSubscribeItemOffLineBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(data: MySubscribe) {
                // Sets the binding variable and flushes it at once, so the row shows this item
                // straight away.
                binding.offLineData = data
                binding.executePendingBindings()
            }
        }

        interface SetOnClickListener {
            fun removeSubscribe(pkg: String, position: Int)
        }
    }

    /**
     * Sends a visible-row exposure with its position and mAnalyticsTime; positions outside the
     * current list are skipped.
     */
    private fun addPoint(position: Int) {
        // 防止出现数组越界
        if (adapter.mSubscribe.isNotEmpty() && adapter.mSubscribe.size > position) {
            VerticalAnalytics.onExposureOrClickEvent(1830000L, mParams, adapter.mSubscribe.get(position), position, analyticsTimeStamp = mAnalyticsTime)
        }
    }
}
