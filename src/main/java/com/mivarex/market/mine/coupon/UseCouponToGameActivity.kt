/*
 * Shows the games a single coupon can be used on, split into installed and not-installed sections,
 * with paging when the user pulls up. onCreate registers with EventBus, inflates the bound layout,
 * wires the toolbar, adapter and ViewModel observer in initView, and only then starts the first
 * fetch in initData. MyCouponViewModel reports each result through the canUseCouponGame LiveData.
 * A refresh rebuilds the shared items list, while a load-more appends to it. An account change
 * with flag 1 fetches the list again, and onDestroy undoes the EventBus registration and calls the
 * model's onDestroy.
 */
package com.mivarex.market.mine.coupon

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.arouter.ARouterConstant
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.core.data.Game
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.core.view.recycler.MonitorRecyclerView
import com.mivarex.market.databinding.ActivityUseCouponToGameBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import ezy.ui.layout.LoadingLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = ARouterConstant.PATH_USE_COUPON_TO_GAME_ACTIVITY)
class UseCouponToGameActivity : BaseActivity(), LifecycleOwner {


    private var allCanUseCouponGameRecyclerView: MonitorRecyclerView? = null

    private var refreshLayout: SmartRefreshLayout? = null



    private val TAG = UseCouponToGameActivity::class.java.simpleName

    private var mLoadingView: LoadingLayout? = null
    private var mModel: MyCouponViewModel? = null
    private lateinit var binding: ActivityUseCouponToGameBinding
    /**
     * Holds rows of mixed types that the adapter's class linker maps by runtime type: a Coupon
     * becomes the coupon card, a String a section title, an Int the divider line, and anything
     * else a game row.
     */
    private val items = ArrayList<Any>()
    /**
     * Added to items as the divider row; the linker only checks that it is an Int, so its value
     * does not pick the layout.
     */
    private val COUPON_GAME_TYPE_LINE = 1
    private var mParams: AnalyticsExposureClickEntity? = null




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with the unregister call in onDestroy so that onAccountChangeEvent stops
        // receiving events once the screen is gone.
        EventBus.getDefault().register(this)
        Log.i(TAG, "onCreate")
        binding = DataBindingUtil
            .setContentView<ActivityUseCouponToGameBinding>(
                this,
                R.layout.activity_use_coupon_to_game
            )
        binding.clickEvent = OnClickListener()
        // initView must run first, because initData uses mLoadingView and mModel, and the observer
        // has to be attached before the fetch reports back.
        initView()
        initData()
    }


    private fun initView() {
        mParams = AnalyticsExposureClickEntity("coupon_game_list")
        mModel =
            ViewModelProvider(this).get(MyCouponViewModel::class.java)
        binding.toolbar.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text =
            getString(R.string.to_use_coupon_1)
        binding.toolbar.findViewById<ImageView>(R.id.image_back).setOnClickListener { finish() }
        binding.toolbar.findViewById<View>(R.id.view_divider).visibility = View.GONE
        refreshLayout = binding.refreshLayout
        // A zero header height keeps the pull-down refresh header from showing, leaving only
        // pull-up load-more.
        refreshLayout?.setHeaderHeight(0f)
        // For example, with a coupon, a title, three games, a divider, a title and two games, the
        // offset is 5.
        refreshLayout?.setOnLoadMoreListener {
            // The offset is the number of games shown; the coupon, title and divider rows are not
            // counted.
            mModel?.onLoadMoreCanUseCouponGameList(
                this,
                couponId,
                items.count { it is Game }
            )
        }
        mLoadingView = binding.couponLoading
        // The loading layout's retry action runs the whole first fetch again.
        mLoadingView?.init { initData() }
        // adapter is lateinit and must be assigned here before the recycler view's init call below
        // uses it. subFrom and mParams are read at this point, so they must already be set.
        adapter = MultiTypeAdapter(items).apply {
            register(Any::class.java)
                .to(
                    CouPonGameContentAdapter(subFrom, this@UseCouponToGameActivity),
                    CouPonGameTitleAdapter(subFrom, this@UseCouponToGameActivity),
                    CouPonGameAppinfoAdapter(subFrom, this@UseCouponToGameActivity, mParams),
                    CouPonGameLineAdapter(subFrom, this@UseCouponToGameActivity)
                )
                .withKotlinClassLinker { index, item ->
                    when (item) {
                        is Coupon -> CouPonGameContentAdapter::class
                        is String -> CouPonGameTitleAdapter::class
                        is Int -> CouPonGameLineAdapter::class
                        else -> CouPonGameAppinfoAdapter::class
                    }
                }
        }
        allCanUseCouponGameRecyclerView = binding.allCanUseCouponGameRecyclerView
        allCanUseCouponGameRecyclerView?.init(LinearLayoutManager(this), adapter)
        // The callback gets the index of a row that changes visibility. An exposure event is sent
        // only when the row becomes visible, the index is still inside the list and the row is a
        // Game.
        binding.allCanUseCouponGameRecyclerView.setAdapter(adapter) { isInvisibleToVisible, index ->
            if (isInvisibleToVisible) {
                //从不可见到可见 曝光and点击
                if (adapter.items.isNotEmpty()) {
                    if (adapter.items.size > index) {
                        val item = adapter.items[index]
                        if (item is Game) {
                            VerticalAnalytics.onExposureOrClickEvent(
                                1830000L,
                                mParams,
                                item
                            )
                        }
                    }
                }
            }
        }
        mModel?.canUseCouponGame?.observe(this, Observer {
            if (it.isSuccess) {
                if (it.isRefresh) {
                    // An empty refresh only switches to the empty view and leaves any earlier rows
                    // in items.
                    if (it.isEmpty) {
                        mLoadingView?.showEmpty()
                    } else {
                        mLoadingView?.showContent()
                        items.clear()
                        // The coupon card comes first and is skipped when the result carries no
                        // Coupon.
                        it.moreData?.Coupon?.let {
                            items.add(it)
                        }
                        // A successful, non-empty refresh is expected to carry moreData; the !!
                        // throws otherwise.
                        if (it.moreData!!.InstallGames.isNotEmpty()) {
                            items.add(resources.getString(R.string.coupon_text_16))
                            items.addAll(it.moreData!!.InstallGames)
                        }
                        if (it.moreData!!.NotInstallGames.isNotEmpty()) {
                            if (it.moreData!!.InstallGames.isNotEmpty()) {
                                // The divider goes in only when both sections have games, so that
                                // it separates them.
                                items.add(COUPON_GAME_TYPE_LINE)
                            }
                            items.add(resources.getString(R.string.coupon_text_17))
                            items.addAll(it.moreData!!.NotInstallGames)
                        }
                        // Without more pages the footer is set to no-more-data, which stops
                        // further load-more calls.
                        if (it.hasMore) {
                            refreshLayout?.finishRefresh(true)
                        } else {
                            refreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // A load-more page adds only NotInstallGames and no title, so later pages
                    // extend the not-installed section at the end of the list.
                    items.addAll(it.moreData!!.NotInstallGames)
                    if (it.hasMore) {
                        refreshLayout?.finishLoadMore(true)
                    } else {
                        refreshLayout?.finishLoadMoreWithNoMoreData()
                    }
                    // The start index is the new size minus the appended count; for example, 8
                    // rows plus 4 new games gives size 12, so the range starts at 8 with a count
                    // of 4.
                    adapter.notifyItemRangeInserted(
                        items.size - it.moreData!!.NotInstallGames.size,
                        it.moreData!!.NotInstallGames.size
                    )
                }

            } else {
                // On failure the refresh or load-more indicator is closed as unsuccessful. The
                // loading layout then shows either the network-error state or the existing
                // content.
                if (it.isRefresh) {
                    refreshLayout?.finishRefresh(false)
                } else {
                    refreshLayout?.finishLoadMore(false)
                }
                if (it.isNetError) {
                    mLoadingView?.showNetError()
                } else {
                    mLoadingView?.showContent()
                }
            }
            // Runs after both success and failure, ending the animation that initData started.
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, mLoadingView))
        })
    }

    private fun initData() {
        Log.i(TAG, "initData")
        mLoadingView?.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, mLoadingView))
        // The cancel listener passed here finishes this activity when its cancel method is called.
        mModel?.onRefreshGame(this, couponId, cancelListener)
    }

    var cancelListener: CoreCenter.Companion.CancelListener = object : CoreCenter.Companion.CancelListener {
        override fun cancel() {
            this@UseCouponToGameActivity.finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Lets the ViewModel release its own work when the screen is destroyed.
        mModel?.onDestroy()
        Log.i(TAG, "onDestroy")
    }

    private lateinit var adapter: MultiTypeAdapter

    inner class OnClickListener {
        fun onClick(view: View?) {
            when (view?.id) {
                // Handles the back view bound through clickEvent; the toolbar's image_back has its
                // own finish listener set in initView.
                R.id.iv_back -> finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(messageEvent: AccountChangedEvent) {
        // Only flag 1 reloads the list; other account change flags are ignored here.
        if (messageEvent.flag == 1) {
            initData()
        }
    }

    /**
     * Exposed as a public Java field and sent with every fetch, so it must be set before onCreate
     * calls initData. It defaults to 0.
     */
    @JvmField
    var couponId = 0

    /**
     * Given to every row adapter when the adapter is built in initView. It defaults to an empty
     * string.
     */
    @JvmField
    var subFrom: String = ""

}
