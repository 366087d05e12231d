/*
 * Shows the account's unused coupons in a pageable list, with a loading, empty and error overlay.
 * onCreateView inflates the layout, registers with EventBus, then builds the view model, overlay,
 * load-more listener and adapter before it observes dataAvailableCoupon. The first onResume starts
 * a refresh, and load-more requests append further pages. Each LiveData update replaces or extends
 * the adapter's list and closes the matching refresh or load-more state. Account events reload the
 * list or close the activity, and onDestroyView undoes the EventBus registration.
 */
package com.mivarex.market.mine.coupon

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivarex.market.R
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.core.data.NetworkException
import com.mivarex.market.core.data.source.repository.AgentAccountRepository
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.AvailableCouponAppFragmentBinding
import com.blankj.utilcode.util.ToastUtils
import ezy.ui.layout.LoadingLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AvailableCouponFragment : Fragment() {

    private lateinit var binding: AvailableCouponAppFragmentBinding
    private var mLoadingView: LoadingLayout? = null
    private var mModel: MyCouponViewModel? = null
    private var TAG: String = "AvailableCouponFragment"
    /**
     * Created lazily on first use in initView, when the fragment is attached. Its list starts
     * empty and is then changed in place by the observer and notifyCouponList.
     */
    private val mAvailableCouponAdapter: AvailableCouponAdapter by lazy {
        AvailableCouponAdapter(context, ArrayList())
    }
    lateinit var accountRepository: AgentAccountRepository
    /**
     * Makes the initial load run once per fragment instance, so later resumes keep the current
     * list.
     */
    private var isFirst: Boolean = true
    /**
     * Passed into every onRefreshData call, and its cancel closes the hosting activity.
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
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.available_coupon_app_fragment,
            container,
            false
        )
        // Paired with the unregister in onDestroyView, so each view creation registers exactly
        // once.
        EventBus.getDefault().register(this)
        // initView must run first because it assigns mModel; otherwise the safe call in
        // initObserver would skip observing without any error.
        initView()
        initObserver()
        Log.i(TAG, "onCreateView")
        return binding.root
    }

    private fun initView() {
        mModel = ViewModelProvider(this).get(MyCouponViewModel::class.java)
        mLoadingView = binding.loading
        // The overlay's retry action reruns initData, which is a full refresh rather than a next
        // page.
        mLoadingView?.init(
            emptyImage = R.drawable.img_empty,
            emptyText = getString(R.string.coupon_text_empty)
        ) { initData() }
        binding.refresh.setOnLoadMoreListener {
            // Passing false marks this as a load-more, so the observer appends the result, and the
            // page size is left to its default.
            mModel?.onRefreshData(requireActivity(), MyCouponViewModel.CATEGORY_UNUSED, false, cancelListener = cancelListener)
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.setAdapter(
            mAvailableCouponAdapter,
            callback = { state, position ->
                if (state) {
                    if (mAvailableCouponAdapter.data!!.isNotEmpty()) {
                        // Skips positions past the current list; for example, position 5 with five
                        // items loaded is not reported.
                        if (mAvailableCouponAdapter.data!!.size > position) {
                            //增加埋点
                            addPoint(mAvailableCouponAdapter.data[position], position)
                        }
                    }
                }
            }
        )
    }

    private fun addPoint(data: Coupon, position: Int) {
        var entity:AnalyticsExposureClickEntity= AnalyticsExposureClickEntity("tab_mine","coupon_mine_list")
        // Reports the coupon and its list position under a fixed event id, with the mine tab and
        // coupon list as the page context.
        VerticalAnalytics.onExposureOrClickEvent(
            1830009L,
            entity,
            data, position,
            welfareStatus = 1
        )
    }

    private fun initObserver() {
        mModel?.dataAvailableCoupon?.observe(viewLifecycleOwner, Observer { uiModel ->
            if (uiModel.isSuccess) {
                // A refresh replaces the whole list, while a load-more appends to it.
                if (uiModel.isRefresh) {
                    if (uiModel.isEmpty) {
                        mLoadingView?.showEmpty()
                        mAvailableCouponAdapter.data.clear()
                        mAvailableCouponAdapter.notifyDataSetChanged()
                    } else {
                        mLoadingView?.showContent()
                        mAvailableCouponAdapter.data.clear()
                        mAvailableCouponAdapter.data.addAll(uiModel.listData)
                        mAvailableCouponAdapter.notifyDataSetChanged()
                    }
                    // An empty refresh ends in the no-more-data state instead of finishRefresh, so
                    // the footer stops asking for further pages.
                    if (uiModel.listData.isNotEmpty()) {
                        binding.refresh.finishRefresh(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    mAvailableCouponAdapter.data.addAll(uiModel.listData)
                    mAvailableCouponAdapter.notifyDataSetChanged()
                    if (uiModel.listData.isNotEmpty()) {
                        binding.refresh.finishLoadMore(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
            } else {
                // Closes whichever state the failed request had opened.
                if (uiModel.isRefresh) {
                    binding.refresh.finishRefresh(false)
                } else {
                    binding.refresh.finishLoadMore(false)
                }
                if (uiModel.isTokenExpired) {
                    ToastUtils.showShort(R.string.token_is_invalid)
                }
                // A network failure always shows the network overlay. Other failures change the
                // overlay only on refresh: error when nothing is listed, otherwise the earlier
                // content stays visible.
                if (uiModel.exception is NetworkException) {
                    ToastUtils.showShort(R.string.market_network_error_tips)
                    mLoadingView?.showNetError()
                } else if (uiModel.isRefresh) {
                    if (mAvailableCouponAdapter.data.isEmpty()) mLoadingView?.showError() else mLoadingView?.showContent()
                }
            }
            // Runs on every update, ending the animation that initData started.
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, mLoadingView))
        })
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
        EventBus.getDefault().unregister(this)
    }

    private fun initData() {
        mLoadingView?.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, mLoadingView))
        // The true flag makes the result replace the list, with LOADING_LIMIT as the page size.
        mModel?.onRefreshData(requireActivity(), MyCouponViewModel.CATEGORY_UNUSED, true,MyCouponViewModel.LOADING_LIMIT,cancelListener)
    }


    /**
     * Appends the coupon to the end of the current list without touching the overlay, and requires
     * simpleData to be non-null.
     */
    public fun notifyCouponList(coupon: CouponListDataUiState<Coupon>) {
        var data = mAvailableCouponAdapter.data
        data.add(coupon.simpleData!!)
        mAvailableCouponAdapter.notifyDataSetChanged()
    }

    /**
     * Delivered on the main thread so it can touch the views; flag 0x01 reloads, 0x02 closes the
     * activity, and other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onAccountChangeEvent(event: AccountChangedEvent) {
        when (event.flag) {
            0x01 -> {
                initData()
            }
            0x02 -> {
                activity?.finish()
            }
        }
    }

}
