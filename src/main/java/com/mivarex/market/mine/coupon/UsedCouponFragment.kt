/*
 * Shows the user's used coupons in a list that loads more pages on demand, fed by the used-coupon
 * LiveData of MyCouponViewModel. initView runs in onCreateView and creates the view model and
 * loading layout, and initObserver (onViewCreated) and initData (first onResume) both depend on
 * them. initData starts a full first-page load with the loading view and animation, while
 * load-more gestures request further pages. Each result reaching the observer replaces or appends
 * adapter data, ends the refresh or load-more state, picks the empty, error or network-error view
 * and stops the animation.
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
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.databinding.UsedCouponAppFragmentBinding
import com.blankj.utilcode.util.ToastUtils
import ezy.ui.layout.LoadingLayout
import java.util.ArrayList

class UsedCouponFragment : Fragment() {
    private val TAG = "UsedCouponFragment"
    /**
     * Lets onResume load only once per fragment instance, so returning to this screen does not
     * reload the list.
     */
    private var isFirst = true
    private lateinit var binding: UsedCouponAppFragmentBinding
    private var mModel: MyCouponViewModel? = null
    private var mLoadingView: LoadingLayout? = null
    lateinit var accountRepository: AgentAccountRepository
    /**
     * Built on first access with the context at that time; the observer edits its data list in
     * place.
     */
    private val mUsedCouponAdapter: UsedCouponAdapter by lazy {
        UsedCouponAdapter(
            context,
            ArrayList()
        )
    }
    /**
     * Passed into every onRefreshData call; when it is cancelled, the host activity is finished.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.used_coupon_app_fragment,
                container,
                false
            )
        initView()
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
    }


    private fun initView() {
        mModel = ViewModelProvider(this).get(MyCouponViewModel::class.java)
        mLoadingView = binding.couponLoading
        mLoadingView?.let {
            // The trailing lambda given to init re-runs initData, a full first-page load with the
            // loading view.
            it.init(
                emptyImage = R.drawable.img_empty,
                emptyText = it.context.getString(R.string.coupon_text_22)
            ) {
                initData()
            }
        }
        binding.refresh.setOnLoadMoreListener {
            // Passes false as the refresh flag and no page limit, so the observer appends this
            // result instead of replacing the list.
            mModel?.onRefreshData(requireActivity(), MyCouponViewModel.CATEGORY_USED, false, cancelListener = cancelListener)
        }
        binding.usedCouponRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.usedCouponRecyclerView.setAdapter(mUsedCouponAdapter) { isClick: Boolean, position: Int ->
            if (isClick) {
                // Drops callbacks whose position no longer fits the data, e.g. position 5 when
                // only 5 items remain.
                if (mUsedCouponAdapter.data.isEmpty() || mUsedCouponAdapter.data.size <= position) {
                    return@setAdapter
                }
                val coupon = mUsedCouponAdapter.data[position]
                addPoint(coupon, position)
            }
        }

    }

    private fun addPoint(data: Coupon, position: Int) {
        // Reports the click with a fixed event id, tab and block labels and status 3; posIndex is
        // the adapter index.
        VerticalAnalytics.onExposureOrClickEvent(
            eventId = 1830009,
            params = AnalyticsExposureClickEntity(
                type = "tab_mine",
                block = "coupon_mine_list"
            ),
            item = data,
            posIndex = position,
            welfareStatus = 3
        )
    }

    private fun initObserver() {
        mModel?.dataUsedCoupon?.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                if (it.isRefresh) {
                    // An empty first page shows the empty view but leaves any earlier adapter
                    // items in place.
                    if (it.isEmpty) {
                        mLoadingView?.showEmpty()
                    } else {
                        mLoadingView?.showContent()
                        mUsedCouponAdapter.data.clear()
                        mUsedCouponAdapter.data.addAll(it.listData)
                        mUsedCouponAdapter.notifyDataSetChanged()
                    }
                    // A non-empty first page ends the refresh; an empty one marks no more data,
                    // which stops further load-more.
                    if (it.listData.isNotEmpty()) {
                        binding.refresh.finishRefresh(true)
                    } else {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    // Load-more results are appended, and an empty page marks the end of the list.
                    mUsedCouponAdapter.data.addAll(it.listData)
                    mUsedCouponAdapter.notifyDataSetChanged()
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
                // Checked apart from the exception type, so a token toast and a network toast can
                // both appear.
                if (it.isTokenExpired) {
                    ToastUtils.showShort(R.string.token_is_invalid)
                }
                // A network error shows the net-error view even on load-more. Other errors show
                // the error view only on refresh, so a failed load-more keeps the current list.
                if (it.exception is NetworkException) {
                    ToastUtils.showShort(R.string.market_network_error_tips)
                    mLoadingView?.let { loadView ->
                        loadView.showNetError()
                    }
                } else if (it.isRefresh) {
                    mLoadingView?.showError()
                }
            }
            // Runs for every result, success or failure, balancing the start in initData.
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, mLoadingView))
        })
    }
    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume--> isFirst = ${isFirst}")
        if(isFirst){
            initData()
            isFirst = !isFirst
        }
    }

    private fun initData() {
        mLoadingView?.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, mLoadingView))
        // true marks a refresh, and LOADING_LIMIT sets the page size.
        mModel?.onRefreshData(requireActivity(), MyCouponViewModel.CATEGORY_USED, true, MyCouponViewModel.LOADING_LIMIT, cancelListener)
    }
}
