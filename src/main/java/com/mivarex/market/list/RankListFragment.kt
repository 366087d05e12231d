/*
 * Shows a ranked app list for one collection, split into feed tabs drawn from a horizontal tab
 * strip. On first resume the tab menu is fetched through AppRankViewModel; its observer fills
 * bannerItems, picks the feed and asks RankListViewModel for the first page of 30 promotions. The
 * promotion observer merges each page into promotionData, tags rows with the active tab's module
 * data, updates the loading view and reports ad exposures. Load-more, tab clicks, account changes
 * and download status callbacks all act on the same shared lists and recommendRequest, so they all
 * go through these fields rather than per-call copies.
 */
package com.mivarex.market.list

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.RecommendRequest
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.event.RedPointEvent
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.databinding.FragmentRankListBinding
import com.mivarex.market.list.delegate.RankItemDelegate
import com.mivarex.market.list.delegate.RankItemTabDelegate
import com.mivarex.market.list.model.RankListViewModel
import com.mivarex.market.list.view.RankItemDecoration
import com.mivarex.market.list.view.RankItemTabDecoration
import com.mivarex.market.promotion.RankItemDelegateTop3
import com.mivarex.market.ranking.AppRankViewModel
import com.mivarex.market.util.SpacesItemDecoration
import com.mivarex.market.view.MyLinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.ceil

/**
 * The no-argument constructor lets the fragment manager recreate the fragment; the collection id
 * then comes only from the restored arguments.
 */
class RankListFragment() : Fragment() {

    // Kept in the arguments, which the fragment manager restores when it rebuilds the fragment.
    constructor(collectionId: Int) : this() {
        arguments = Bundle().apply { putInt(KEY_COLLECTION_ID, collectionId) }
    }

    /**
     * Needs arguments to be set, so the fragment must be built with the collectionId constructor
     * or given arguments; requireArguments throws otherwise, and a missing key reads as 0.
     */
    private val collectionId: Int
        get() = requireArguments().getInt(KEY_COLLECTION_ID)

    internal lateinit var model: RankListViewModel
    private lateinit var mTabModel: AppRankViewModel
    lateinit var binding: FragmentRankListBinding
    internal lateinit var listAdapter: MultiTypeAdapter
    private lateinit var listAdapterTab: MultiTypeAdapter
    /**
     * Lives on the fragment rather than the view, so the first load happens once per fragment
     * instance even if the view is rebuilt.
     */
    private var isDataInitialized = false
    /**
     * Backing list of the tab adapter; it is cleared and refilled in place so the adapter keeps
     * the same list object.
     */
    internal val bannerItems = arrayListOf<Banners>()
    /**
     * Feed of the current request; starts at 1 and is overwritten by the first menu result or a
     * tab click.
     */
    var feedId: Int = 1
    var feedName = ""
    var currentActiveTabPos = 0
    /**
     * Backing list of the row adapter; refreshes replace its contents and load-more appends to it.
     */
    internal val promotionData = arrayListOf<Promotion>()
    internal var itemTabDelegate: ItemViewBinder<Banners, RankItemTabDelegate.RankItemViewHolder>? =
        null
    private var mName = ""
    /**
     * Set to true after every menu emission, so the next successful menu result keeps
     * currentActiveTabPos instead of jumping back to tab 0.
     */
    private var mNoNetRetry = false
    /**
     * Start time passed with exposure events; reset whenever a new feed is requested.
     */
    private var mAnalyticsTime: Long = 0
    /**
     * Shared across all page requests; its PageContext is replaced by each successful response and
     * emptied on tab change.
     */
    internal val recommendRequest = RecommendRequest("", arrayListOf())

    /**
     * Set by an account change so the reloaded menu restores the selected tab.
     */
    private var mFromEventBus = false
    /**
     * Last list from a red point event; only a change in its size triggers a status refresh.
     */
    var mLastUpdateApps: List<UpgradeApp>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is undone in onDestroy, matching the fragment lifetime rather than the
        // view's.
        EventBus.getDefault().register(this)
        Log.i(TAG, "onCreate")
        model = ViewModelProviders.of(this).get(RankListViewModel::class.java)
        mTabModel = ViewModelProviders.of(this).get(AppRankViewModel::class.java)

        // Status callbacks may arrive before any view exists; the listener only touches
        // promotionData, which needs no view.
        Injection.provideCoreDownloadManager(AgentApp.instance.applicationContext)
            .addOnStatusChangedListener(mOnStatusChangedListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRankListBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataObservers()
    }

    private fun initViews() {
        // Adapters wrap the live lists, so later clear and add calls are what they display after a
        // notify.
        listAdapter = MultiTypeAdapter(promotionData)
        listAdapterTab = MultiTypeAdapter(bannerItems)
        activity?.run {
            // Runs on each tab click: it stamps a new analytics time, switches feed and name,
            // shows the loading view and requests the first page of the new tab as a refresh.
            itemTabDelegate = RankItemTabDelegate(this) { oldTabPos, newTabPos ->
                mAnalyticsTime = System.currentTimeMillis()
                feedId = oldTabPos
                feedName = bannerItems[newTabPos].name
                currentActiveTabPos = newTabPos
                binding!!.loading.showLoading()
                AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding!!.loading))
                binding!!.refreshLayout.setNoMoreData(false)
                // Clearing the page context makes the new tab's request start without the previous
                // tab's paging state.
                recommendRequest.PageContext = ArrayList()
                model.getPromotions(
                    oldTabPos,
                    true, false, 0, LOADING_LIMIT,recommendRequest, true
                )

            }.setTabName("tx")
            listAdapterTab.register(Banners::class.java, itemTabDelegate!!)
        }

        // Entity with vertical orientation handed to both row delegates for their own events.
        val entity = AnalyticsExposureClickEntity(
            "tab_rank",
            "",
            collectionId,
            0,
            0,
            "vertical"
        )
        activity?.run {
            // One Promotion type maps to two delegates, chosen per position by the linker below.
            listAdapter.register(Promotion::class.java)
                .to(
                    RankItemDelegateTop3(this@RankListFragment,entity),
                    RankItemDelegate(this@RankListFragment,entity)
                )
                .withKotlinClassLinker { position: Int, _: Promotion ->
                    // The first row shows the top-3 layout
                    if (position == 0) RankItemDelegateTop3::class else RankItemDelegate::class
                }
        }
        binding.recycler.layoutManager = MyLinearLayoutManager(context)
        // Spacing is added before the rank decoration, and decorations run in the order they are
        // added.
        binding.recycler.addItemDecoration(SpacesItemDecoration(0, 48, 0, 0))
        binding.recycler.addItemDecoration(RankItemDecoration())

        // Change animations are turned off so rows re-bound after a refresh are redrawn
        // in place instead of cross-fading.
        val simpleItemAnimator = binding.recycler!!.itemAnimator
        (simpleItemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The callback fires as rows become visible; only visible rows are passed to addPoint for
        // exposure reporting.
        binding.recycler!!.setAdapter(listAdapter) { visible, position ->
            if (visible) {
                addPoint(position)
            }
        }

        val tabLayoutManager = MyLinearLayoutManager(context)
        tabLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.tabRecycler.layoutManager = tabLayoutManager
        binding.tabRecycler.addItemDecoration(RankItemTabDecoration())
        binding.tabRecycler.adapter = listAdapterTab

        // Load-more appends pages; there is no pull-to-refresh listener set here.
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMoreData()
        }
        // The retry action refetches the tab menu, not the current page, which in turn reloads the
        // first page.
        binding.loading.init(
            R.layout.layout_loading_custom,
            0,
            R.layout.layout_loading_error_custom,
            R.drawable.img_empty,
            getString(R.string.data_empty_try_later),
            retryListener = { mTabModel.onDownloadData(false, false, 0, 10,collectionId) }
        )
        initAnim()
    }

    /**
     * Rows animate in random order with a 0.02 delay factor when the layout animation runs.
     */
    private fun initAnim() {
        val animation =  AnimationUtils.loadAnimation(context, R.anim.recyclerview_anim);
        val lac = LayoutAnimationController(animation);
        lac.order = LayoutAnimationController.ORDER_RANDOM;
        lac.delay = 0.02f;
        binding.recycler.layoutAnimation = lac;
    }
    private fun initDataObservers() {
        // The menu result drives everything else: on success with tabs it picks the feed and loads
        // page one; an empty success leaves the screen as it is.
        mTabModel.menuData.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                if (it.listData.isNotEmpty()) {
                    bannerItems.clear()
                    bannerItems.addAll(it.listData)
                    // Defaults to the first tab, then may be overridden below when a retry or
                    // account change asked to keep the current tab.
                    feedId = bannerItems[0].feedId
                    feedName = bannerItems[0].name
                    if (mFromEventBus || mNoNetRetry) {
                        mFromEventBus = false
                        mNoNetRetry = false
                        // Guards against a shorter menu; for example, with 3 tabs and
                        // currentActiveTabPos 4 the first tab stays selected.
                        if (currentActiveTabPos < bannerItems.size) {
                            feedId = bannerItems[currentActiveTabPos].feedId
                            feedName = bannerItems[currentActiveTabPos].name
                        }
                    }
                    listAdapterTab.notifyDataSetChanged()
                    model.getPromotions(
                        feedId, forceUpdate = true,
                        clearCache = false,
                        start = 0,
                        limit = LOADING_LIMIT,
                        recommendRequest = recommendRequest,
                        isRefresh = true
                    )
                    mAnalyticsTime = System.currentTimeMillis()
                }
            } else {
                // A failure shows the error view only when there is no menu data or the network
                // failed; the toast is added only for the network case.
                if (it.listData.isEmpty() || it.isNetError) {
                    binding.loading.showNetError(it.serverError)
                    if (it.isNetError) {
                        ToastUtils.showShort(getString(R.string.market_network_error_tips))
                    }
                }
            }
            mNoNetRetry = true
        })

        // Handles both refresh and load-more responses; isRefresh tells which.
        model.livePromotionList.observe(viewLifecycleOwner, Observer {
            launchSilent(Dispatchers.Main) {
                if (it.isSuccess) {
                    val rankList = it.listData
                    // The response's page context is copied into the shared request so the next
                    // load-more continues from it.
                    it.recommendRequest.PageContext?.let {  context ->
                        recommendRequest.PageContext = context
                    }
                    if (it.isRefresh) {
                        binding.refreshLayout.finishRefresh(true)
                        promotionData.clear()
                    } else {
                        // An empty load-more page marks the end; a non-empty one leaves more
                        // loading enabled.
                        if (rankList.isNullOrEmpty()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                        }
                    }

                    // Each row and its top-1 and top-2 entries get the active tab's module id and
                    // type, when that tab index still exists.
                    rankList.forEach { rankItem ->
                        if(currentActiveTabPos<bannerItems.size){
                              rankItem.superModuleId = bannerItems[currentActiveTabPos]!!.superModuleId
                              rankItem.superModuleType = bannerItems[currentActiveTabPos]!!.superType
                              rankItem.rankTop1?.superModuleId = bannerItems[currentActiveTabPos]!!.superModuleId
                              rankItem.rankTop1?.superModuleType = bannerItems[currentActiveTabPos]!!.superType
                              rankItem.rankTop2?.superModuleId = bannerItems[currentActiveTabPos]!!.superModuleId
                              rankItem.rankTop2?.superModuleType = bannerItems[currentActiveTabPos]!!.superType
                        }
                    }
                    // Size before appending, used to notify only the inserted range.
                    val oldSize = promotionData.size
                    if (it.isRefresh){
                        promotionData.addAll(rankList)
                    }else{
                        // Load-more skips any entry whose package is already listed, including one
                        // added earlier in the same page, so a package appears at most once after
                        // load-more.
                        rankList.let { list ->
                            list.forEachIndexed { index, programme ->
                                val item = promotionData.find { item ->
                                    item.pkgName == list[index].pkgName
                                }
                                if (item==null){
                                    promotionData.add(programme)
                                }else{
                                    Log.d(TAG, "RankListFragment, find exist object:${programme.appName}")
                                }
                            }
                        }
                    }

                    Log.i(TAG,"rankList[${feedId}] -> data changed: ${rankList.size}")
                    // Empty after merging shows the empty view, whether the page was empty or a
                    // refresh returned nothing.
                    if (promotionData.isNullOrEmpty()) {
                        Log.i(TAG,"rankList[${feedId}] -> data list is empty")
                        binding.loading.showEmpty()
                    } else {
                        binding.loading.showContent()

                        // A refresh notifies the whole list; a load-more notifies the rows it
                        // appended. For example, 30 rows plus a page of 30 new ones inserts rows
                        // 30 to 59.
                        if (it.isRefresh) listAdapter.notifyDataSetChanged()
                        else listAdapter.notifyItemRangeInserted(oldSize, promotionData.size - oldSize)
                        Log.i(TAG,"rankList[${feedId}] -> notify content changed")
                    }

                    AnimationUtil.stopLoadingAnimation(binding.loading.findViewById(R.id.load_image))
                    // Re-checks visible rows so rows already on screen after the update are
                    // reported to addPoint.
                    binding.recycler.triggerHandleCurrentVisibleItems()
                    val entity = AnalyticsExposureClickEntity(
                        "tab_rank",
                        "",
                        collectionId,
                        0,
                        feedId
                    )

                    // Ad exposures are sent once per response, not per scroll: top-1 and top-2 ads
                    // from the page's first entry, then each listed ad row.
                    rankList.indices.forEach {  index ->
                        val item = promotionData.find { item ->
                            item.pkgName == rankList[index].pkgName
                        }
                        // Index 0 here is the first entry of this page, not of the whole list, so
                        // a load-more page's first entry also reports its top entries.
                        if (index == 0) {
                            if (null != rankList[index].rankTop1 && rankList[index].rankTop1!!.isAd != null && rankList[index].rankTop1!!.isAd==1){
                                VerticalAnalytics.onExposureOrClickEvent(
                                    1830008L,
                                    entity,
                                    rankList[index].rankTop1!!
                                )
                            }
                            if (null != rankList[index].rankTop2 && rankList[index].rankTop2!!.isAd != null && rankList[index].rankTop2!!.isAd==1){
                                VerticalAnalytics.onExposureOrClickEvent(
                                    1830008L,
                                    entity,
                                    rankList[index].rankTop2!!
                                )
                            }
                        }
                        // Only an entry this page added to the list is reported; one skipped as a
                        // duplicate finds the row already listed.
                        if (rankList[index].isAd != null && rankList[index].isAd == 1 && item === rankList[index]) {
                            VerticalAnalytics.onExposureOrClickEvent(
                                1830008L,
                                entity,
                                rankList[index]
                            )
                        }
                    }

                } else {
                    Log.i(TAG,"rankList[${feedId}] -> data load error")
                    //依赖刷新控件，刷新完成时，判断更多
                    binding.refreshLayout.finishLoadMore(false)

                    // With rows already shown, a server error keeps them visible and only toasts;
                    // an empty list or network error switches to the error view.
                    if (promotionData.isNullOrEmpty() || it.isNetError) {
                        binding.loading.showNetError(it.serverError)
                    }
                    AnimationUtil.stopLoadingAnimation(binding.loading.findViewById(R.id.load_image))
                    // The toast picks server error text only when serverError is set; any other
                    // failure gets the network message.
                    if (it.serverError) {
                        ToastUtils.showShort(R.string.server_internal_error)
                    } else {
                        ToastUtils.showShort(R.string.market_network_error_tips)
                    }
                    it.exception.printStackTrace()
                }
                (itemTabDelegate as? RankItemTabDelegate)?.loadingSuccess = true
            }
        })
    }

    /**
     * Reports one visible row; positions outside promotionData are ignored.
     */
    private fun addPoint(position: Int) {
        if (promotionData.isNotEmpty() && promotionData.size > position) {
            val entity = AnalyticsExposureClickEntity(
                "tab_rank",
                "",
                collectionId,
                0,
                feedId,
                binding.recycler.getLayoutOrientation()
            )
            val item = promotionData[position]
            // Row 0 also reports its top-1 and top-2 entries at posIndex 0 and 1, so each row
            // itself is shifted by two: row 0 reports posIndex 2, row 5 reports 7.
            if (0 == position) {
                if (null != item.rankTop1) {
                    var programme: Promotion = item.rankTop1!!
                    VerticalAnalytics.onExposureOrClickEvent(
                        1830000L,
                        entity,
                        programme,
                        posIndex = 0,
                        analyticsTimeStamp = mAnalyticsTime
                    )
                }
                if (null != item.rankTop2) {
                    var programme: Promotion = item.rankTop2!!
                    VerticalAnalytics.onExposureOrClickEvent(
                        1830000L,
                        entity,
                        programme,
                        posIndex = 1,
                        analyticsTimeStamp = mAnalyticsTime
                    )
                }
            }

            VerticalAnalytics.onExposureOrClickEvent(
                1830000L,
                entity,
                promotionData[position],
                posIndex = position + 2,
                analyticsTimeStamp = mAnalyticsTime
            )
        }
    }

    /**
     * Shows loading and fetches the tab menu for this collection; the menu observer then loads
     * page one.
     */
    private fun initData() {
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        mTabModel.onDownloadData(
            false, false, 0, 10,collectionId)
    }

    /**
     * Computes the next start offset from the current row count, rounding up to whole pages of 30.
     */
    private fun onLoadMoreData() {
        Log.i(TAG, "onLoadMoreData")
        launchSilent(Dispatchers.Main) {
            binding.refreshLayout.setNoMoreData(false)
            // For example, 45 rows gives ceil(1.5) = 2 pages, so the request starts at 60; 30 rows
            // starts at 30 and 0 rows at 0.
            val curLastIndex =
                ceil(promotionData.size.toDouble() / LOADING_LIMIT.toDouble()).toInt()
            var pageNum: Int = curLastIndex * LOADING_LIMIT
            model.getPromotions(feedId, true, false, pageNum, LOADING_LIMIT,recommendRequest,false)
        }
    }

    companion object {
        private const val TAG = "RankListFragment"
        /**
         * Page size for every promotion request, and the unit used by onLoadMoreData's offset.
         */
        private const val LOADING_LIMIT = 30
        private const val KEY_COLLECTION_ID = "collection_id"
    }

    /**
     * Delivered on the main thread, so it can touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(event: AccountChangedEvent) {
        Log.i(TAG, "status = ${event.flag}")
        // Must be set before initData so the menu result keeps the selected tab.
        mFromEventBus = true
        initData()
    }


    /**
     * The first event only records the list; later events compare sizes, so a new list of the same
     * length causes no refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedPointEvent( event: RedPointEvent) {
        if(mLastUpdateApps == null){
            mLastUpdateApps = event.mUpdateApps
        }else{
            // For example, a stored list of 3 apps and an event with 2 triggers a refresh; a null
            // list counts as a different size from any non-null one.
            if(mLastUpdateApps?.size!=event.mUpdateApps?.size){
                refreshEventStatus()
            }
            mLastUpdateApps = event.mUpdateApps
        }
    }

    /**
     * Requeries status for rows marked updated with status 0 or needing an update; other statuses
     * are left as they are.
     */
    fun refreshEventStatus(){
        for (promotion in promotionData) {
            // One coroutine is started per row, so the queries are not ordered relative to each
            // other.
            launchSilent {
                val status = promotion.appStatus
                when (status) {
                    is APPStatus.Updated -> if (status.status == 0) {
                        promotion.appStatus =
                            AgentApp.coreDownloadManager.queryAppStatus(promotion.pkgName)
                    }
                    is APPStatus.NeedUpdate -> promotion.appStatus =
                        AgentApp.coreDownloadManager.queryAppStatus(promotion.pkgName)
                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume")
        // The first resume loads data; later resumes keep the current list.
        if (!isDataInitialized) {
            initData()
            isDataInitialized = true
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(TAG, "onDestroyView")
        // Unbinds the view binding when the view goes away while the fragment may live on.
        binding!!.unbind()
    }

    /**
     * This unregisters from EventBus and removes the status listener, both added in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
        EventBus.getDefault().unregister(this)
        // Skipped if no context is attached, in which case the listener added in onCreate stays
        // registered.
        context?.let {
            Injection.provideCoreDownloadManager(it)
                .removeStatusChangedListener(mOnStatusChangedListener)
        }
    }

    /**
     * Created with the fragment, so it exists before onCreate registers it.
     */
    private val mOnStatusChangedListener = object : OnStatusChangedListener {
        override fun onAppTaskStatusChanged(status: TaskStatus) {
            Log.d(TAG, "onAppTaskStatusChanged: $status")
        }

        override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
            Log.v(TAG, "onAppDownloadStatusChanged_pkg:$pkg status:$status")
            // Updates the status on every listed row with that package; no adapter notification is
            // issued here.
            promotionData.filter { it.pkgName == pkg }.forEach { it.appStatus = status }
        }
    }
}
