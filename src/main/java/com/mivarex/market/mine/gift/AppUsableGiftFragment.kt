/*
 * Shows the user's usable gifts in a list, loaded from MineGiftViewModel either through
 * onDownloadData or, when isTencentGift is set, through getTencentGifts. initData shows the
 * loading state and starts a request. The view model posts results to usableData or
 * usableTencentData, and their observers replace or append adapter.mGift and switch the loading
 * view between content, empty and network-error states. The first load runs on the first onResume,
 * and later loads come from the loading view's retry or an account-change event. Each row reported
 * as shown sends exposure analytics for every gift it holds.
 */
package com.mivarex.market.mine.gift

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivarex.market.R
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.MineGift
import com.mivarex.market.core.data.MineTencentGift
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.FragmentUsableGiftBinding
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * isTencentGift picks the data source for the fragment's whole life: the Tencent source loads one
 * usability-filtered page with load-more turned off, and the other source pages through results.
 */
class AppUsableGiftFragment(var isTencentGift: Boolean = false) : Fragment() {

    private val TAG = "AppUsableGiftFragment"
    private lateinit var binding: FragmentUsableGiftBinding
    private lateinit var mModel: MineGiftViewModel
    /**
     * Built lazily on first use in initView, which runs inside onCreateView, so context is the
     * attached host rather than null.
     */
    private val adapter: MyUsableGiftAdapter by lazy {
        MyUsableGiftAdapter(
            context,
            ArrayList()
        )
    }

    /**
     * Makes onResume load only once, so returning to the screen keeps the current list instead of
     * reloading it.
     */
    private var isFirst = true
    /**
     * Passed to every onDownloadData call; when the view model calls cancel, the host activity is
     * closed.
     */
    var cancelListener: CoreCenter.Companion.CancelListener = object : CoreCenter.Companion.CancelListener {
        override fun cancel() {
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.i(TAG, "onCreateView")
        // Registered here and unregistered in onDestroyView, so registration follows the view's
        // lifetime. EventBus throws if the same subscriber registers twice while a recreated view
        // runs onCreateView again.
        EventBus.getDefault().register(this)
        binding = FragmentUsableGiftBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // When the callback reports a row as shown (isShow true), analytics are sent for the item
        // at that position.
        binding.recycler.setAdapter(adapter) { isShow, position ->
            if (isShow) {
                addPoint(adapter.mGift[position])
            }
        }

        // The loading view's retry action reruns the first-page load.
        binding.loading.init(emptyImage = R.drawable.img_empty, emptyText = getString(R.string.empty_gift)) {
            initData()
        }
        // Scoped to the fragment rather than its view, so the model and its LiveData survive view
        // recreation.
        mModel = ViewModelProvider(this)[MineGiftViewModel::class.java]
        if (!isTencentGift) {
            binding.refresh.setOnLoadMoreListener {
                // false asks for the next page to be appended, unlike the true refresh request in
                // initData.
                mModel.onDownloadData(
                    requireActivity(),
                    MineGiftViewModel.CATEGORY_USABLE,
                    MineGiftViewModel.LOAD_LIMIT,
                    false,
                    cancelListener
                )
            }
        } else {
            binding.refresh.setEnableLoadMore(false)
        }
        // Bound to viewLifecycleOwner, so results arriving after onDestroyView are not delivered
        // to a dead binding.
        mModel.usableData.observe(viewLifecycleOwner, {
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loading))
            if (it.isSuccess) {
                if (it.isRefresh) {
                    if (it.isEmpty) {
                        adapter.mGift.clear()
                        adapter.notifyDataSetChanged()
                        binding.loading.showEmpty()
                    } else {
                        binding.loading.showContent()
                        adapter.mGift.clear()
                        adapter.mGift.addAll(it.listData)
                        adapter.notifyDataSetChanged()
                    }
                    // An empty first page marks the list as having no more data instead of ending
                    // the refresh normally.
                    if (it.listData.isNotEmpty())
                        binding.refresh.finishRefresh(true)
                    else
                        binding.refresh.finishLoadMoreWithNoMoreData()

                } else {
                    // Load-more results are appended, and an empty page ends paging.
                    adapter.mGift.addAll(it.listData)
                    adapter.notifyDataSetChanged()
                    if (it.listData.isNotEmpty())
                        binding.refresh.finishLoadMore(true)
                    else
                        binding.refresh.finishLoadMoreWithNoMoreData()
                }
            } else {
                if (it.isRefresh)
                    binding.refresh.finishRefresh(false)
                else
                    binding.refresh.finishLoadMore(false)
                if (it.isNetError) {
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                }

                // A failed request keeps any already shown gifts visible and shows the error page
                // only when the list is empty.
                if (adapter.mGift.isEmpty()) {
                    binding.loading.showNetError()
                } else {
                    binding.loading.showContent()
                }
            }
        })

        mModel.usableTencentData.observe(viewLifecycleOwner, {
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loading))
            if (it.isSuccess) {
                // Only refresh results change the list, because load-more is disabled for this
                // source.
                if (it.isRefresh) {
                    if (it.isEmpty) {
                        adapter.mGift.clear()
                        adapter.notifyDataSetChanged()
                        binding.loading.showEmpty()
                    } else {
                        binding.loading.showContent()
                        adapter.mGift.clear()
                        // Only gifts that can still be used are listed
                        val usableList = it.listData.filter { listData ->
                            listData.isUsable
                        }
                        // Example: three gifts returned with none usable gives an empty state even
                        // though the response itself was not empty.
                        if (usableList.isEmpty()) {
                            binding.loading.showEmpty()
                        } else {
                            adapter.mGift.addAll(usableList)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                if (it.isRefresh)
                    binding.refresh.finishRefresh(false)
                else
                    binding.refresh.finishLoadMore(false)
                if (it.isNetError) {
                    ToastUtils.showShort(getString(R.string.market_network_error_tips))
                }

                if (adapter.mGift.isEmpty()) {
                    binding.loading.showNetError()
                } else {
                    binding.loading.showContent()
                }
            }
        })
    }

    /**
     * Sends one exposure event per gift inside the row, passing the gift's index within that row.
     * Rows of any other type send nothing.
     */
    private fun addPoint(item: Any) {
        val analyticsExposureClickEntity =
            AnalyticsExposureClickEntity("tab_mine", "gift_mine_list")
        if (item is MineGift) {
            item.gifts!!.indices.forEach { i ->
                VerticalAnalytics.onExposureOrClickEvent(
                    1830009L, analyticsExposureClickEntity,
                    item.gifts!![i], i, welfareStatus = 1
                )
            }
        } else if (item is MineTencentGift) {
            item.gifts.indices.forEach { i ->
                VerticalAnalytics.onExposureOrClickEvent(
                    1830009L, analyticsExposureClickEntity,
                    item.gifts[i], i, welfareStatus = 1
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume--> isFirst = $isFirst")
        if (isFirst) {
            initData()
            // Flips isFirst to false after the first load.
            isFirst = !isFirst
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called by onResume, the retry action and the account event. Each call restarts from the
     * first page and replaces the list.
     */
    private fun initData() {
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        if (isTencentGift) {
            mModel.getTencentGifts(requireActivity(), MineGiftViewModel.CATEGORY_USABLE, true)
        } else {
            mModel.onDownloadData(
                requireActivity(),
                MineGiftViewModel.CATEGORY_USABLE,
                loadLimit = MineGiftViewModel.LOAD_LIMIT,
                true,
                cancelListener
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(event: AccountChangedEvent) {
        // Flag 1 reloads the list and flag 2 closes the host activity. Any other flag is ignored.
        when (event.flag) {
            1 -> {
                initData()
            }
            2 -> {
                // The safe call skips finishing when the fragment is no longer attached to an
                // activity.
                activity?.finish()
            }
        }
    }
}
