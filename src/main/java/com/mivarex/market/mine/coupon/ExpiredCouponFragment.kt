/*
 * Shows the expired-coupon list as a paged list with a loading layout for the loading, empty,
 * error and network-error states. The fragment gets MyCouponViewModel, wires the retry and
 * load-more actions to request the expired category, then observes dataExpiredCoupon and applies
 * each result to the adapter and refresh control, depending on whether it was a first page or an
 * appended one. initView runs in onCreateView and must come before initObserver in onViewCreated,
 * because the observer reads mModel and binding. The first request is sent only on the first
 * onResume, and visible items are reported as exposure events.
 */
package com.mivarex.market.mine.coupon

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivarex.market.R
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.core.data.NetworkException
import com.mivarex.market.core.data.source.repository.AgentAccountRepository
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.ExpiredCouponAppFragmentBinding
import com.blankj.utilcode.util.ToastUtils
import ezy.ui.layout.LoadingLayout

class ExpiredCouponFragment : Fragment() {
    lateinit var accountRepository: AgentAccountRepository
    private lateinit var binding: ExpiredCouponAppFragmentBinding
    private var mLoadingView: LoadingLayout? = null
    private var mModel: MyCouponViewModel? = null
    private var TAG = "UsedCouponFragment"
    /**
     * Stays true until the first onResume starts the initial load, so returning to this screen
     * keeps the current list instead of reloading it.
     */
    private var isFirst = true
    /**
     * Starts with an empty list that the observer edits in place, so every update must go through
     * this same instance.
     */
    private val expiredCouponAdapter by lazy {
        ExpiredCouponAdapter(context, arrayListOf())
    }
    /**
     * Passed to both onRefreshData calls; when invoked, it finishes the hosting activity.
     */
    var cancelListener: CoreCenter.Companion.CancelListener = object : CoreCenter.Companion.CancelListener {
        override fun cancel() {
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.expired_coupon_app_fragment, container, false
        )
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }

    private fun initView() {
        // Scoped to this fragment, so the view model and its live data outlive a recreated view.
        mModel = ViewModelProvider(this).get(MyCouponViewModel::class.java)

        binding.apply {
            mLoadingView = couponLoading
            mLoadingView?.apply {
                // Retry reruns initData, which shows the loading state again and requests the
                // first page.
                init(
                    emptyImage = R.drawable.img_empty,
                    emptyText = context.getString(R.string.coupon_text_23),
                    retryListener = {
                        initData()
                    }
                )
            }

            refresh.setOnLoadMoreListener {
                // The false flag marks an appended page; the limit argument is skipped, so the
                // view model's default applies.
                mModel?.onRefreshData(requireActivity(), MyCouponViewModel.CATEGORY_EXPIRED, false, cancelListener = cancelListener)
            }

            expiredCouponRecyclerView.layoutManager = LinearLayoutManager(context)
            // Reports an exposure event for each item that becomes visible
            expiredCouponRecyclerView.setAdapter(expiredCouponAdapter) { rvSlided, pos ->
                if (rvSlided && expiredCouponAdapter.data.isNotEmpty() && expiredCouponAdapter.data.size > pos) {
                    val data = expiredCouponAdapter.data[pos]
                    addPoint(data, pos)
                }
            }
        }
    }

    private fun addPoint(data: Coupon, position: Int) {
        var exposureClick = AnalyticsExposureClickEntity(
            "tab_mine", "coupon_mine_list"
        )
        VerticalAnalytics.onExposureOrClickEvent(
            1830009L,
            exposureClick,
            data,
            position,
            welfareStatus = 2
        )
    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        mModel?.dataExpiredCoupon?.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                if (it.isRefresh) {
                    // On a first page, an empty result shows the empty view and leaves the
                    // adapter's data untouched; otherwise the data is replaced.
                    if (it.isEmpty) {
                        mLoadingView?.showEmpty()
                    } else {
                        mLoadingView?.showContent()
                        expiredCouponAdapter.data.clear()
                        expiredCouponAdapter.data.addAll(it.listData)
                        expiredCouponAdapter.notifyDataSetChanged()
                    }
                    // Any rows finish the refresh normally; no rows mark the list as having
                    // nothing more to load.
                    if (it.listData.isNotEmpty()) {
                        binding.refresh.finishRefresh(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // A later page is appended; an empty page means the end, and further load-more
                    // is disabled.
                    expiredCouponAdapter.data.addAll(it.listData)
                    expiredCouponAdapter.notifyDataSetChanged()
                    if (it.listData.isNotEmpty()) {
                        binding.refresh.finishLoadMore(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
            } else {
                if (it.isRefresh) {
                    binding.refresh.finishRefresh(false)
                } else {
                    binding.refresh.finishLoadMore(false)
                }
                if (it.isTokenExpired) {
                    ToastUtils.showShort(R.string.token_is_invalid)
                }
                // A network error shows the net-error page even when rows are already loaded.
                // Other errors change the page only on a first page: error if nothing is loaded,
                // otherwise the content stays.
                if (it.exception is NetworkException) {
                    ToastUtils.showShort(R.string.market_network_error_tips)
                    mLoadingView?.showNetError()
                } else if (it.isRefresh) {
                    if (expiredCouponAdapter.data.isEmpty()) mLoadingView?.showError() else mLoadingView?.showContent()
                }
            }
            // Runs on every result, success or failure, and stops the animation that initData
            // started.
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, mLoadingView))
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume--> isFirst = $isFirst")
        if (isFirst) {
            initData()
            isFirst = !isFirst
        }
    }

    /**
     * Shows the loading state, starts its animation, and asks for the first page with true and
     * LOADING_LIMIT; the observer later stops the animation.
     */
    private fun initData() {
        mLoadingView?.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, mLoadingView))
        mModel?.onRefreshData(requireActivity(), MyCouponViewModel.CATEGORY_EXPIRED, true, MyCouponViewModel.LOADING_LIMIT, cancelListener)
    }
}
