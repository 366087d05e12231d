/*
 * Shows a user's expired gifts in a pull-to-refresh list, in one of two modes picked by the
 * isTencentGift constructor flag. The first onResume calls initData, which asks MineGiftViewModel
 * for the expired category. Results come back through the expiredData or expiredTencentData
 * LiveData observed in initView. Those observers rewrite the adapter's shared mGift list and
 * switch the loading view between content, empty and network-error states. In the default mode,
 * load-more appends further pages and each row that becomes visible reports exposure analytics for
 * the gifts inside it. MyExpiredGiftAdapter draws one row per gift group and nests a MyItemAdapter
 * list of that group's single gifts.
 */
package com.mivarex.market.mine.gift

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Gifts
import com.mivarex.market.core.data.MineGift
import com.mivarex.market.core.data.MineTencentGift
import com.mivarex.market.core.data.TencentGifts
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.FragmentUsableGiftBinding
import com.mivarex.market.databinding.LayoutExpiredGiftItemViewBinding
import com.mivarex.market.databinding.LayoutExpiredTencentGiftItemViewBinding
import com.mivarex.market.databinding.LayoutMineExpiredGiftItemBinding
import com.mivarex.market.databinding.LayoutMineExpiredTencentGiftItemBinding
import com.blankj.utilcode.util.ToastUtils

/**
 * The flag fixes the data source: true loads through getTencentGifts with load-more turned off,
 * and false loads pages through onDownloadData with paging and exposure reporting.
 */
class AppExpiredGiftFragment(var isTencentGift: Boolean = false) : Fragment() {
    private val TAG = "AppExpiredGiftFragment"
    private lateinit var binding: FragmentUsableGiftBinding
    private lateinit var mModel: MineGiftViewModel
    /**
     * Built lazily on first use in initView, so it takes the fragment's context at that moment.
     * mGift starts empty and is filled only by the two observers below.
     */
    private val adapter: MyExpiredGiftAdapter by lazy { MyExpiredGiftAdapter(context, arrayListOf()) }
    /**
     * Cleared after the first onResume, so coming back to this fragment later does not start
     * another load on its own.
     */
    private var isFirst = true
    /**
     * Handed to onDownloadData. When invoked it finishes the host activity, which needs the
     * fragment to still be attached because requireActivity throws otherwise.
     */
    var cancelListener: CoreCenter.Companion.CancelListener = object : CoreCenter.Companion.CancelListener {
        override fun cancel() {
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.i(TAG, "onCreateView")
        binding = FragmentUsableGiftBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // The visibility callback fires per row. It casts to MineGift only in the default mode,
        // where the rows come from expiredData, and so it depends on that LiveData's listData
        // holding MineGift entries.
        binding.recycler.setAdapter(adapter) { isVisible, position ->
            if (isVisible && !isTencentGift) {
                addPoint(adapter.mGift[position] as MineGift)
            }
        }
        // The trailing block reruns initData, so whatever the loading view wires it to restarts a
        // full first-page load with the loading state shown.
        binding.loading.init(
            emptyImage = R.drawable.img_empty,
            emptyText = getString(if (isTencentGift) R.string.empty_gift_tencent_zone else R.string.empty_gift)
        ) {
            initData()
        }
        // Scoped to this fragment, so a tab in each mode gets its own model and its own LiveData.
        mModel = ViewModelProvider(this)[MineGiftViewModel::class.java]
        if (!isTencentGift) {
            binding.refresh.setOnLoadMoreListener {
                // Same call as initData except the fourth argument is false, and the observer
                // appends a page instead of replacing the list when state.isRefresh is false.
                mModel.onDownloadData(
                    requireActivity(),
                    MineGiftViewModel.CATEGORY_EXPIRED,
                    MineGiftViewModel.LOAD_LIMIT,
                    false,
                    cancelListener
                )
            }
        } else {
            binding.refresh.setEnableLoadMore(false)
        }

        // On a successful refresh the list is replaced, or the empty view is shown. For example, a
        // first page of 0 items shows the empty view and marks the footer as having no more data.
        // A later page of 0 items leaves the list alone and also marks no more data.
        mModel.expiredData.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                if (state.isRefresh) {
                    if (state.isEmpty) {
                        binding.loading.showEmpty()
                    } else {
                        binding.loading.showContent()
                        // Clearing before addAll makes a refresh replace the rows rather than
                        // duplicate the ones already shown.
                        adapter.mGift.clear()
                        adapter.mGift.addAll(state.listData)
                        adapter.notifyDataSetChanged()
                    }
                    if (state.listData.isNotEmpty()) {
                        binding.refresh.finishRefresh(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    adapter.mGift.addAll(state.listData)
                    adapter.notifyDataSetChanged()
                    if (state.listData.isNotEmpty()) {
                        binding.refresh.finishLoadMore(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
            } else {
                // Failure ends whichever animation is running, refresh or load-more, with a false
                // result so the spinner stops.
                if (state.isRefresh) {
                    binding.refresh.finishRefresh(false)
                } else {
                    binding.refresh.finishLoadMore(false)
                }
                // The toast appears only for network errors. The full error page replaces the list
                // only when nothing is shown yet. If earlier rows exist, they stay visible.
                if (state.isNetError) {
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                }
                if (adapter.mGift.isEmpty()) {
                    binding.loading.showNetError()
                } else {
                    binding.loading.showContent()
                }
            }
        }

        // Only refresh results are handled on success, because this mode has load-more turned off.
        // A non-refresh success changes nothing.
        mModel.expiredTencentData.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                if (state.isRefresh) {
                    if (state.isEmpty) {
                        binding.loading.showEmpty()
                    } else {
                        binding.loading.showContent()
                        adapter.mGift.clear()
                        // only the expired tencent gifts are shown here
                        val filtered = state.listData.filter { it.isExpired }
                        if (filtered.isEmpty()) {
                            binding.loading.showEmpty()
                        } else {
                            adapter.mGift.addAll(filtered)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                if (state.isRefresh) {
                    binding.refresh.finishRefresh(false)
                } else {
                    binding.refresh.finishLoadMore(false)
                }
                if (state.isNetError) {
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                }
                if (adapter.mGift.isEmpty()) {
                    binding.loading.showNetError()
                } else {
                    binding.loading.showContent()
                }
            }
        }
    }

    /**
     * Sends one exposure event per contained gift, passing the gift's index i within the group. An
     * empty gifts list makes 0..lastIndex the empty range 0..-1, so nothing is sent.
     */
    private fun addPoint(item: MineGift) {
        val entity = AnalyticsExposureClickEntity("tab_mine", "gift_mine_list")
        for (i in 0..item.gifts!!.lastIndex) {
            val roi = item.gifts!![i]
            VerticalAnalytics.onExposureOrClickEvent(1830009L, entity, roi, i, welfareStatus = 2)
        }
    }

    private fun initData() {
        // The loading state is shown before the request so the observer can later swap it for
        // content, empty or error.
        binding.loading.showLoading()
        if (isTencentGift) {
            mModel.getTencentGifts(
                requireActivity(),
                MineGiftViewModel.CATEGORY_EXPIRED,
                true
            )
        } else {
            mModel.onDownloadData(
                requireActivity(),
                MineGiftViewModel.CATEGORY_EXPIRED,
                MineGiftViewModel.LOAD_LIMIT,
                true,
                cancelListener
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume -->isFirst = " + isFirst)
        // Flipping the flag after the first load keeps later resumes from reloading.
        if (isFirst) {
            initData()
            isFirst = !isFirst
        }
    }

    /**
     * mGift is a mutable list that can hold both MineGift and MineTencentGift entries. The
     * fragment edits it directly and then calls notifyDataSetChanged, so the adapter never copies
     * it.
     */
    class MyExpiredGiftAdapter constructor(var context: Context?, val mGift: ArrayList<Any>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val TYPE_GIFT = 1
        private val TYPE_TENCENT_GIFT = 2

        class GiftViewHolder(val binding: LayoutMineExpiredGiftItemBinding) : RecyclerView.ViewHolder(
            binding.root
        ) {
            fun bind(data: MineGift, count: Int) {
                binding.expiredGift = data
                binding.count = count
                binding.executePendingBindings()
            }
        }

        class TencentGiftViewHolder(val binding: LayoutMineExpiredTencentGiftItemBinding) :
            RecyclerView.ViewHolder(
                binding.root
            ) {
            fun bind(data: MineTencentGift, count: Int) {
                binding.expiredTencentGift = data
                binding.count = count
                binding.executePendingBindings()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == TYPE_GIFT) {
                val binding = DataBindingUtil.inflate<LayoutMineExpiredGiftItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.layout_mine_expired_gift_item,
                    parent,
                    false
                )
                GiftViewHolder(binding)
            } else if (viewType == TYPE_TENCENT_GIFT) {
                val binding = DataBindingUtil.inflate<LayoutMineExpiredTencentGiftItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.layout_mine_expired_tencent_gift_item,
                    parent,
                    false
                )
                TencentGiftViewHolder(binding)
            } else {
                val binding = DataBindingUtil.inflate<LayoutMineExpiredGiftItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.layout_mine_expired_gift_item,
                    parent,
                    false
                )
                GiftViewHolder(binding)
            }

        override fun getItemViewType(position: Int): Int {
            // MineGift maps to TYPE_GIFT and MineTencentGift maps to TYPE_TENCENT_GIFT. Any other
            // type also falls back to TYPE_GIFT, which matches the fallback branch in
            // onCreateViewHolder.
            return if (mGift[position] is MineGift) TYPE_GIFT else if (mGift[position] is MineTencentGift) TYPE_TENCENT_GIFT else TYPE_GIFT
        }

        override fun getItemCount(): Int {
            return mGift.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GiftViewHolder) {
                val mineGift = mGift[position] as MineGift
                // The count shown is the size of the group's full gifts list.
                holder.bind(mineGift, mineGift.gifts!!.size)
                // The nested list is set up only when a context exists. Each bind creates a new
                // MyItemAdapter for that row's gifts.
                context?.run {
                    holder.binding.rvGiftItem.init(
                        LinearLayoutManager(this),
                        MyItemAdapter(this, mineGift.gifts!!),
                        false
                    )
                }
            } else if (holder is TencentGiftViewHolder) {
                val mineGift = mGift[position] as MineTencentGift
                // The count here comes from gifts, but the nested list shows only expiredGifts,
                // sorted by expiration_time with the earliest first. For example, a group of 5
                // gifts with 2 expired shows a count of 5 and two nested rows.
                holder.bind(mineGift, mineGift.gifts.size)
                context?.run {
                    holder.binding.rvGiftItem.init(
                        LinearLayoutManager(this),
                        MyItemAdapter(this, mineGift.expiredGifts.sortedBy { roi ->
                            roi.expiration_time
                        }),
                        false
                    )
                }
            }
        }

        override fun getItemId(position: Int): Long {
            // Each id equals the row's current position, so an id moves with its slot rather than
            // staying with the item.
            return position.toLong()
        }

        /**
         * Lists the single gifts of one group. Entries are Gifts or TencentGifts, and each kind
         * gets its own layout.
         */
        class MyItemAdapter constructor(val context: Context, private val mMineGift: List<Any>) :
            RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            private val TYPE_GIFT = 1
            private val TYPE_TENCENT_GIFT = 2

            class GiftItemViewHolder(val binding: LayoutExpiredGiftItemViewBinding) :
                RecyclerView.ViewHolder(binding.root) {
                fun bind(data: Gifts, click: OnClickAdapter) {
                    binding.expiredItem = data
                    binding.onClick = click
                    binding.tvGiftInstruction.setContent(data.Instruction)
                    binding.tvGiftContent.setContent(data.Content)
                    binding.executePendingBindings()
                }
            }

            class TencentGiftItemViewHolder(val binding: LayoutExpiredTencentGiftItemViewBinding) :
                RecyclerView.ViewHolder(binding.root) {
                fun bind(data: TencentGifts, click: OnClickAdapter) {
                    binding.expiredTencentItem = data
                    binding.onClick = click
                    binding.executePendingBindings()
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                if (viewType == TYPE_GIFT) {
                    val binding = DataBindingUtil.inflate<LayoutExpiredGiftItemViewBinding>(
                        LayoutInflater.from(context),
                        R.layout.layout_expired_gift_item_view,
                        parent,
                        false
                    )
                    GiftItemViewHolder(binding)
                } else if (viewType == TYPE_TENCENT_GIFT) {
                    val binding = DataBindingUtil.inflate<LayoutExpiredTencentGiftItemViewBinding>(
                        LayoutInflater.from(context),
                        R.layout.layout_expired_tencent_gift_item_view,
                        parent,
                        false
                    )
                    TencentGiftItemViewHolder(binding)
                } else {
                    val binding = DataBindingUtil.inflate<LayoutExpiredGiftItemViewBinding>(
                        LayoutInflater.from(context),
                        R.layout.layout_expired_gift_item_view,
                        parent,
                        false
                    )
                    GiftItemViewHolder(binding)
                }

            override fun getItemViewType(position: Int): Int {
                // Gifts and any unknown type map to TYPE_GIFT, and TencentGifts maps to
                // TYPE_TENCENT_GIFT.
                return if (mMineGift[position] is Gifts) TYPE_GIFT else if (mMineGift[position] is TencentGifts) TYPE_TENCENT_GIFT else TYPE_GIFT
            }

            override fun getItemCount(): Int {
                return mMineGift.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is GiftItemViewHolder) {
                    // Each bind hands the layout a fresh OnClickAdapter, so no click handler
                    // object is shared across rows.
                    holder.bind(mMineGift[position] as Gifts, OnClickAdapter())
                } else if (holder is TencentGiftItemViewHolder) {
                    holder.bind(mMineGift[position] as TencentGifts, OnClickAdapter())
                }
            }
        }
    }
}
