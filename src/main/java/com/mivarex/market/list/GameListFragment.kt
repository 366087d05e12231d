/*
 * Shows a paged feed of game rows in a RecyclerView and keeps those rows in step with download
 * status, account changes, gift claims and inline video playback. onCreate reads the arguments and
 * gets the two view models. onCreateView registers delegates per row class on a MultiTypeAdapter
 * backed by the shared items list, and onViewCreated attaches the observers. The first onResume
 * then starts the first load. Each result from liveGameList is flattened from Home modules into
 * Home, Banners, SingleTitle and Categories rows, appended to items and notified. Load-more either
 * asks the view model for the next page or, when the list ends in recommendation rows, fetches
 * promotions directly.
 */
package com.mivarex.market.list

import com.alibaba.android.arouter.facade.annotation.Route
import com.mivarex.market.core.GameListConstants
import com.mivarex.market.core.arouter.ARouterConstant
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.ClipboardManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.AppInfo
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.Categories
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.RecommendRequest
import com.mivarex.market.core.data.ServerErrorException
import com.mivarex.market.core.data.SingleTitle
import com.mivarex.market.core.data.TencentGifts
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.event.GameListResultEvent
import com.mivarex.market.core.event.RedPointEvent
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.core.view.video.BaseVideoViewHolder
import com.mivarex.market.core.view.video.IVideoActivity
import com.mivarex.market.databinding.FragmentGameListBinding
import com.mivarex.market.detail.IFragmentData
import com.mivarex.market.home.viewmodel.TencentGiftsViewModel
import com.mivarex.market.list.delegate.GameItemAutoBannerDelegate
import com.mivarex.market.list.delegate.GameItemBigPicIconAboveBannerDelegate
import com.mivarex.market.list.delegate.GameItemBigPicPureBannerDelegate
import com.mivarex.market.list.delegate.GameItemBigPicTitleAboveBannerDelegate
import com.mivarex.market.list.delegate.GameItemMiddlePicDelegate
import com.mivarex.market.list.delegate.GameItemSubClassifyDelegate
import com.mivarex.market.list.delegate.GameItemSubWaterfallClassifyDelegate
import com.mivarex.market.list.delegate.GameItemVideoDelegate
import com.mivarex.market.list.delegate.ListDoubleTitleCenterDelegate
import com.mivarex.market.list.delegate.ListDoubleTitlePortraitDelegate
import com.mivarex.market.list.delegate.ListHorizontalSlideBigPicDelegate
import com.mivarex.market.list.delegate.ListHorizontalSlideMediumPicDelegate
import com.mivarex.market.list.delegate.ListLateralSlidingDelegate
import com.mivarex.market.list.delegate.ListNoMoreCanScrollDelegate
import com.mivarex.market.list.delegate.ListNoTitleHorizontalDelegate
import com.mivarex.market.list.delegate.ListNoTitleVerticalDelegate
import com.mivarex.market.list.delegate.ListParentChildClassifyDelegate
import com.mivarex.market.list.delegate.ListTencentSlideBigPicDelegate
import com.mivarex.market.list.delegate.SingleTitleDelegate
import com.mivarex.market.list.delegate.SingleTitleHorizontalDelegate
import com.mivarex.market.list.delegate.SingleTitleVerticalDelegate
import com.mivarex.market.list.delegate.SingleTitleVerticalDelegate2
import com.mivarex.market.list.delegate.TencentAutoBannerDelegate
import com.mivarex.market.list.delegate.TencentBigCardDelegate
import com.mivarex.market.list.delegate.TencentHorizontalCanScrollDelegate
import com.mivarex.market.list.delegate.TencentHorizontalCanScrollDelegateOld
import com.mivarex.market.list.delegate.TencentZoneDelegate
import com.mivarex.market.list.model.GameListViewModel
import com.mivarex.market.list.view.GameListSpaceItemDecoration
import com.mivarex.market.util.AlertDialogUtils
import com.mivarex.market.util.RecyclerViewUtils
import com.mivarex.market.view.MyLinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The ARouter route lets this fragment be built by path. If it is built with no arguments at all,
 * onCreate falls back to feedId -1.
 */
@Route(path = ARouterConstant.PATH_APP_GAMELISTFRAGMENT)
class GameListFragment : Fragment(), IFragmentData {
    /**
     * Backing list of the adapter, and adapter positions are indexes into it. It mixes Home,
     * Banners, SingleTitle, Categories and Promotion rows plus the games appended by
     * onLoadMoreData. The observer appends to it or clears it, and refreshStatus and the exposure
     * analytics read it. Every change must be followed by a matching adapter notify call.
     */
    val items = ArrayList<Any>()
    /**
     * Holds each package name at most once, added by the download status listener and emptied in
     * onDestroyView. The copy-on-write list lets code iterate it while the listener is adding.
     */
    val triggerDownloadList = CopyOnWriteArrayList<String>()

    /**
     * Set in onCreate. Both view models are lateinit, so nothing may touch them before onCreate
     * has run.
     */
    private lateinit var model: GameListViewModel
    private lateinit var mTencentGiftModel: TencentGiftsViewModel

    /**
     * Created in onCreateView and unbound in onDestroyView. The observers, the scroll listener and
     * the load-more callbacks all write through it.
     */
    lateinit var binding: FragmentGameListBinding
    lateinit var adapter: MultiTypeAdapter
    /**
     * The update list from the previous RedPointEvent. Only its size is compared, to decide
     * whether row statuses need refreshing.
     */
    var mLastUpdateApps: List<UpgradeApp>? = null

    /**
     * The initializer is always replaced in onCreate: by the argument, by -1 when the key is
     * absent, or by -1 when there are no arguments.
     */
    private var feedId = 1
    private var scenarioType = ""
    private var scenarioBlock = ""
    /**
     * Offset into the direct recommendation paging used by onLoadMoreData. It is reset to 0 by
     * initData and grows by LOADING_LIMIT after each successful fetch.
     */
    private var loadMoreStartSize = 0
    /**
     * Offset sent to the view model for the next ordinary page. A fresh refresh sets it to 15 and
     * each fresh page adds 15, so it reads 30 after one load-more. Cached results leave it
     * unchanged.
     */
    private var loadSize = 0
    private var mFromUpdate = false
    private var mIsHome = false
    private var isImmersionOn = false
    private var focusColor = 0
    private var isDetail = false
    /**
     * Guards onResume so only the first resume triggers initData. Later reloads come from account
     * events, gift results or the retry button.
     */
    private var isDataInitialized = false
    /**
     * Held weakly so a recycled or destroyed view holder is not kept alive. checkHolderItemVisible
     * treats a cleared reference as not visible.
     */
    private var mPlayerHolderRfs = WeakReference<GameItemVideoDelegate.VideoViewHolder>(null)
    private var mPlayingPosition = -1
    /**
     * When false, initData skips the loading overlay, and empty or error results do not replace
     * the list with the empty or net-error view. It is set to false before silent reloads.
     */
    private var mShowLoadingUI = true
    private var mPkgName = ""
    /**
     * Filter count returned by the server and sent back with every later request. It is taken from
     * fresh, non-detail page results and from each recommendation fetch.
     */
    private var mFilterCount = 0
    /**
     * Creation time, passed to the delegates and to every exposure event, so all events from this
     * fragment share one timestamp.
     */
    private var mAnalyticsTime = 0L
    private var mFromModuleId = -1
    /**
     * Bound to the main looper so onLoadMoreData can post its adapter and refresh-layout updates
     * from inside its coroutine.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    /**
     * Registered with the download manager in onCreate and removed in onDestroy. It therefore
     * stays active while the view is destroyed and recreated.
     */
    private val mOnStatusChangedListener = object : OnStatusChangedListener {
        override fun onAppTaskStatusChanged(status: TaskStatus) {}

        // Records the package once and updates the matching Banners and Promotion rows in place.
        // No adapter notify happens here, so the visible rows change only when they are next
        // bound.
        override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
            if(!triggerDownloadList.contains(pkg)){
                triggerDownloadList.add(pkg)
            }
            refreshStatus(pkg, status)
        }
    }
    /**
     * Cache flag of the last result. It is set to true on a load error.
     */
    private var mHomeLocalCache = false
    /**
     * rankId, showCount and recommendRequest are filled from a modelType 11 or 12 module and drive
     * the direct recommendation paging in onLoadMoreData.
     */
    private var rankId = 1
    private var showCount = 0
    private val recommendRequest = RecommendRequest("", ArrayList<Int>())

    /**
     * Arguments must be read here, before onCreateView, because initViews builds every delegate
     * from feedId, scenarioType, isImmersionOn and focusColor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")

        mAnalyticsTime = System.currentTimeMillis()

        // Delivers AccountChangedEvent and RedPointEvent to this fragment. It is unregistered in
        // onDestroy, not in onDestroyView.
        EventBus.getDefault().register(this)

        // Uses the application context, so this registration does not depend on the fragment's
        // view.
        Injection.provideCoreDownloadManager(AgentApp.instance.applicationContext).addOnStatusChangedListener(mOnStatusChangedListener)

        // The keys match those written by getInstance. getInstance writes neither pkgName nor
        // isDetail, so through it those keep "" and false.
        arguments?.apply {
            feedId = getInt("feedId", -1)
            scenarioType = getString("scenarioType")?:""
            scenarioBlock = getString("scenarioBlock")?:""
            mFromUpdate = getBoolean("fromUpdateInSetting", false)
            mIsHome = getBoolean("isHome")
            mPkgName = getString("pkgName")?:""
            isImmersionOn = getBoolean("isImmersionOn" , false)
            focusColor = getInt("focusColor" , 0)
            isDetail = getBoolean("isDetail" , false)
            mFromModuleId = getInt("fromModuleId",-1)
        } ?: let {
            feedId = -1
        }

        // Both view models are scoped to this fragment, so they survive view recreation but not
        // the fragment itself.
        model = ViewModelProviders.of(this).get(GameListViewModel::class.java)
        mTencentGiftModel = ViewModelProvider(this).get(TencentGiftsViewModel::class.java)
    }

    /**
     * Public switch read by initData and by the observer's empty and error branches. It stays as
     * set until it is called again.
     */
    fun showLoadingUI(show: Boolean){
        mShowLoadingUI = show
    }

    /**
     * initViews runs before the binding variables are set. executePendingBindings then applies
     * isImmersionOn and isDetail immediately, rather than on the next frame.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameListBinding.inflate(inflater, container, false)
        initViews()
        binding.isImmersionOn = isImmersionOn
        binding.isDetail = isDetail
        binding.executePendingBindings()
        return binding.root
    }

    /**
     * Observers are tied to viewLifecycleOwner and attached here, before the first onResume calls
     * initData, so the first result always has a listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataObservers()
    }

    /**
     * Reloads without the loading overlay, so rows already on screen stay until the new result
     * replaces them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(event: AccountChangedEvent) {
        showLoadingUI(false)
        initData()
    }

    /**
     * The first event, or any event while the stored list is null, only records the list. After
     * that a size change triggers refreshEventStatus: 3 updates followed by 2 refreshes, 3
     * followed by 3 does not. A null list in the event also counts as a change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedPointEvent(event: RedPointEvent) {
        if (mLastUpdateApps == null) {
            mLastUpdateApps = event.mUpdateApps
        } else {
            mLastUpdateApps?.size?.let {
                if (it != event.mUpdateApps?.size) {
                    refreshEventStatus()
                }
            }
            mLastUpdateApps = event.mUpdateApps
        }
    }

    /**
     * Launches one silent coroutine per top-level Banners or Promotion row to refresh its status.
     * Home rows and the adapter are not touched.
     */
    fun refreshEventStatus() {
        items.forEach {
            if (it is Banners) {
                launchSilent { it.refreshStatus() }
            } else if (it is Promotion) {
                launchSilent { it.refreshStatus() }
            }
        }
    }

    /**
     * Builds the adapter, registers the delegates and configures the recycler. It reads the
     * argument fields, so it must run after onCreate.
     */
    private fun initViews() {

        // The adapter wraps items itself rather than a copy, so a change to items shows once it is
        // notified.
        adapter = MultiTypeAdapter(items)
        // on video play callback
        val onVideoPlay = object : GameItemVideoDelegate.VideoPlayListener {
            // Starts playback first and then remembers the holder. The scroll listener later
            // checks that holder to release playback once it scrolls mostly out of view.
            override fun onPlay(holder: GameItemVideoDelegate.VideoViewHolder, position: Int, url: String, pkgName: String) {
                playVideo(holder, url, pkgName)
                mPlayerHolderRfs = WeakReference(holder)
                mPlayingPosition = position
            }
        }
        //receive tencent gift callback
        val receiveClick = object : TencentHorizontalCanScrollDelegate.ReceiveClickListener {
            // Forwards a gift tap from TencentHorizontalCanScrollDelegate to receiveTencentGift.
            override fun receiveClick(appInfo: AppInfo, token: String) { receiveTencentGift(appInfo, token)  }
        }

        // Delegates are given the activity. If the fragment has no activity at this point, no row
        // class is registered.
        activity?.apply {
            // This single entity is shared by every delegate below, with moduleId 0 and the
            // recycler's layout orientation as the direction.
            val entity = AnalyticsExposureClickEntity(scenarioType, scenarioBlock, feedId, moduleId = 0, posDirection = binding.recycler.getLayoutOrientation(), fromModuleId = mFromModuleId)

            // Each Banners row is bound by the delegate GameItemDelegateSelector picks. Every
            // result of that choice must be among the delegates listed here.
            adapter.register(Banners::class.java)
                .to(
                    SingleTitleVerticalDelegate(this , entity, isImmersionOn, focusColor).setTabName(scenarioType),
                    ListNoTitleVerticalDelegate(this ,entity, isImmersionOn, focusColor).setTabName(scenarioType),
                    GameItemVideoDelegate(this, onVideoPlay,entity, isImmersionOn, focusColor).setTabName(scenarioType),
                    GameItemMiddlePicDelegate(this ,entity).setTabName(scenarioType),
                    GameItemBigPicPureBannerDelegate(this ,entity).setTabName(scenarioType),
                    GameItemBigPicTitleAboveBannerDelegate(this ,entity).setTabName(scenarioType),
                    GameItemBigPicIconAboveBannerDelegate(this,entity, isImmersionOn, focusColor).setTabName(scenarioType),
                    TencentBigCardDelegate(this , entity, isImmersionOn, focusColor).setTabName(scenarioType)
                ).withKotlinClassLinker(GameItemDelegateSelector)

            // Chooses the delegate class for a Home row by modelType, and every class it returns
            // must be registered in the list below. For example, modelType 4 in the home banner
            // feed maps to GameItemSubWaterfallClassifyDelegate. modelType 9 or 10 with isMore
            // false maps to ListNoMoreCanScrollDelegate. An unlisted type such as 5 falls back to
            // ListDoubleTitleCenterDelegate.
            val homeDefault = { _: Int, item: Home ->
                when (item.modelType) {
                    1 -> GameItemAutoBannerDelegate::class
                    4 -> if (feedId == GameListConstants.COLLECTION_ID_HOME_BANNER) GameItemSubWaterfallClassifyDelegate::class else GameItemSubClassifyDelegate::class
                    9 -> if (item.isMore) SingleTitleHorizontalDelegate::class else ListNoMoreCanScrollDelegate::class
                    10 -> if (item.isMore) SingleTitleHorizontalDelegate::class else ListNoMoreCanScrollDelegate::class
                    13 -> ListDoubleTitlePortraitDelegate::class
                    14 -> ListDoubleTitleCenterDelegate::class
                    19 -> TencentZoneDelegate::class
                    20 -> TencentHorizontalCanScrollDelegateOld::class
                    22 -> TencentAutoBannerDelegate::class
                    23 -> TencentZoneDelegate::class
                    25 -> ListLateralSlidingDelegate::class
                    26 -> ListHorizontalSlideBigPicDelegate::class
                    27 -> ListHorizontalSlideMediumPicDelegate::class
                    28 -> ListTencentSlideBigPicDelegate::class
                    29 -> TencentHorizontalCanScrollDelegate::class
                    else -> ListDoubleTitleCenterDelegate::class
                }
            }

            // One-to-many registration: Home rows can be bound by any of these delegates, and
            // homeDefault picks one by class for each row.
            adapter.register(Home::class.java)
                .to(
                    ListDoubleTitlePortraitDelegate(this ,entity, isImmersionOn, focusColor).setTabName(scenarioType),
                    ListNoTitleHorizontalDelegate(this ,entity, isImmersionOn, focusColor).setTabName(scenarioType),
                    SingleTitleHorizontalDelegate(this ,feedId, entity, mAnalyticsTime, isImmersionOn, focusColor).setTabName(scenarioType),
                    ListNoMoreCanScrollDelegate(this ,feedId, entity, mAnalyticsTime, isImmersionOn, focusColor).setTabName(scenarioType),
                    ListDoubleTitleCenterDelegate(this ,entity, isImmersionOn, focusColor).setTabName(scenarioType),
                    GameItemAutoBannerDelegate(this ,entity, mAnalyticsTime).setTabName(scenarioType),
                    GameItemSubWaterfallClassifyDelegate(this ,entity).setTabName(scenarioType),
                    GameItemSubClassifyDelegate(this ,entity, isImmersionOn, focusColor).setTabName(scenarioType),
                    TencentZoneDelegate(this ,feedId,entity, mAnalyticsTime, isImmersionOn, focusColor).setTabName(scenarioType),
                    TencentHorizontalCanScrollDelegateOld(this ,feedId,entity, mAnalyticsTime, isImmersionOn, focusColor).setTabName(scenarioType),
                    TencentHorizontalCanScrollDelegate(this ,feedId,entity, mAnalyticsTime, isImmersionOn, focusColor , receiveClick).setTabName(scenarioType),
                    TencentAutoBannerDelegate(this ,entity, mAnalyticsTime).setTabName(scenarioType),
                    ListHorizontalSlideBigPicDelegate(this ,entity, isImmersionOn, focusColor, mAnalyticsTime),
                    ListTencentSlideBigPicDelegate(this ,entity, isImmersionOn, focusColor, mAnalyticsTime),
                    ListHorizontalSlideMediumPicDelegate(this ,entity, isImmersionOn, focusColor, mAnalyticsTime),
                    ListLateralSlidingDelegate(this,feedId,entity, mAnalyticsTime, isImmersionOn, focusColor)
                ).withKotlinClassLinker(homeDefault)

            // Categories, SingleTitle and Promotion rows each have exactly one delegate, so no
            // linker is needed.
            adapter.register(Categories::class.java, ListParentChildClassifyDelegate(this, scenarioType ,feedId))
            adapter.register(SingleTitle::class.java, SingleTitleDelegate(entity, scenarioType, isImmersionOn, focusColor))
            adapter.register(Promotion::class.java, SingleTitleVerticalDelegate2(this, entity, isImmersionOn, focusColor).setTabName(scenarioType))
        }
        // The layout manager must be set before the adapter is attached below.
        val myLinearLayoutManager = MyLinearLayoutManager(context);
        binding.recycler.layoutManager = myLinearLayoutManager
        // Existing decorations are cleared first, so exactly one GameListSpaceItemDecoration is
        // attached, with the spacing chosen by mFromUpdate.
        RecyclerViewUtils.clearItemDecorations(binding.recycler)
        binding.recycler.addItemDecoration(GameListSpaceItemDecoration(mFromUpdate))
        (binding.recycler.itemAnimator  as SimpleItemAnimator).supportsChangeAnimations = false

        //buried point
        binding.recycler.setAdapter(adapter){ isCache, position ->
            if(isCache) homeAnalytics(position)
        }

        // Detail pages never page further. The load-more listener is still set below but cannot
        // fire.
        if (isDetail){
            binding.refreshLayout.setEnableLoadMore(false)
        }
        // Load-more is wired here. Refresh is not, so full reloads come only from initData.
        binding.refreshLayout.setOnLoadMoreListener { onLoadMoreData() }

        // The retry button reruns the first-page load with offset 0.
        binding.loading.init(
            emptyImage = R.drawable.img_empty,
            emptyText = getString(R.string.data_empty_try_later),
            retryListener = { initData() }
        )

        // On every scroll step, playback is released when the host plays video and the playing
        // holder is less than half visible. A background download sync is also started for each
        // step.
        binding.recycler.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // 正在播放的View不可见时，releasePlayer
                if (activity is IVideoActivity && checkHolderItemVisible().not()) {
                    Log.i(TAG, "release video for scroll")
                    releaseVideo()
                } else {
                    Log.i(TAG, "stop video failed")
                }
                // Runs on the IO dispatcher, so a coroutine is launched for each scroll callback,
                // not once per gesture.
                launchSilent(Dispatchers.IO) {
                    rv.syncScrollDownloads(this@GameListFragment)
                }
            }
        })

        // Rows opened from the settings update screen use the app background colour behind both
        // the loading view and the list.
        if(mFromUpdate){
            binding.loading.setBackgroundResource(R.color.bg_app)
            binding.recycler.setBackgroundResource(R.color.bg_app)
        }

        initAnim()
    }

    /**
     * Only the first gift of the app is used. A limited gift with more than one code opens a
     * dialog offering to copy them, and a limited gift with exactly one code is copied directly. A
     * gift that is not limited is requested through the view model, and the result arrives in the
     * receiveGift observer.
     */
    private fun receiveTencentGift(appInfo: AppInfo, token: String) {
        if (appInfo.gifts[0].limited) {
            if (appInfo.gifts[0].cdkeys.size > 1) {
                AlertDialogUtils.showReceiveResultDialog(
                    context = requireActivity(),
                    tencentGifts = null,
                    isCopy = true,
                    mData = appInfo.gifts[0].cdkeys
                )
            } else {
                copyToClipboard(appInfo.gifts[0].cdkeys[0])
            }
        } else {
            mTencentGiftModel.receiveTencentGift(
                appInfo.gifts[0].gift_id,
                token
            )  //领取礼包接口
        }
    }

    /**
     * A null code only logs. Otherwise the text goes to the system clipboard and a short toast
     * confirms it.
     */
    private fun copyToClipboard(code: String?) {
        Log.i(TAG, "copyToClipboard")
        code?.let {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setText(code)
            ToastUtils.showShort(R.string.copied)
        } ?: Log.i(TAG, "code is null")
    }

    /**
     * Rows animate in random order, and each start is offset by 0.02 of the animation's duration
     * times its place in that order.
     */
    private fun initAnim() {
        val controller = LayoutAnimationController(AnimationUtils.loadAnimation(context, R.anim.recyclerview_anim))
        controller.order = LayoutAnimationController.ORDER_RANDOM
        controller.delay = 0.02f
        binding.recycler.layoutAnimation = controller
    }

    /**
     * Callback from the recycler's exposure hook. A position at or past the end is ignored: with 3
     * rows, position 3 returns without reporting.
     */
    private fun homeAnalytics(position: Int){
        if (items.isEmpty() || items.size <= position){
            return
        }
        addPoint(items[position] , position)
    }

    /**
     * Reports exposure for one row. For Home rows, modelType sets how many of the first banners
     * are sent: type 10 with 6 banners sends indices 0 to 3. Most types send the index within the
     * module. Types 13, 14 and the fallback pass the row's position instead.
     */
    private fun addPoint(t: Any, position: Int) {
        if (t is Home) {
            when (t.modelType) {
                // Auto-banner rows send no exposure from here.
                1 -> {
                }
                // Types 4, 9 and 20 send up to the first five banners as horizontal items with
                // their in-module index.
                4 -> {
                    for (i in t.banners.indices) {
                        if (i == 5) {
                            break
                        }
                        pushPoint(t.banners[i], i, true, true)
                    }
                }
                9 -> {
                    for (i in t.banners.indices) {
                        if (i == 5) {
                            break
                        }
                        pushPoint(t.banners[i], i, true, true)
                    }
                }
                10 -> {
                    for (i in t.banners.indices) {
                        if (i == 4) {
                            break
                        }
                        pushPoint(t.banners[i], i,true, true)
                    }
                }
                // Every banner is sent, with no cap. pushPoint is called without showPosition, so
                // the row position is not sent.
                13 -> {
                    for (i in t.banners.indices) {
                        pushPoint(t.banners[i], position)
                    }
                }
                14 -> {
                    for (i in t.banners.indices) {
                        if (i == 4) {
                            break
                        }
                        pushPoint(t.banners[i], position)
                    }
                }
                // Types 19 and 23 share one branch and send up to the first four banners.
                19, 23 -> {
                    for (i in t.banners.indices) {
                        if (i == 4) {
                            break
                        }
                        pushPoint(t.banners[i], i,true, true)
                    }
                }
                20 -> {
                    for (i in t.banners.indices) {
                        if (i == 5) {
                            break
                        }
                        pushPoint(t.banners[i], i,true, true)
                    }
                }
                // Types 22, 26 and 28 send only the first banner, with an empty direction.
                22 -> {
                    for (i in t.banners.indices) {
                        if (i == 1) {
                            break
                        }
                        pushPoint(t.banners[i], i,true,false,false)
                    }
                }
                25 -> {
                    for (i in t.banners.indices) {
                        if (i == 3) {
                            break
                        }
                        pushPoint(t.banners[i], i,true, true)
                    }
                }
                26 -> {
                    for (i in t.banners.indices) {
                        if (i == 1) {
                            break
                        }
                        pushPoint(t.banners[i], i,true,false,false)
                    }
                }
                27 -> {
                    for (i in t.banners.indices) {
                        if (i == 2) {
                            break
                        }
                        pushPoint(t.banners[i], i,true, true)
                    }
                }
                28 -> {
                    for (i in t.banners.indices) {
                        if (i == 1) {
                            break
                        }
                        pushPoint(t.banners[i], i,true,false,false)
                    }
                }
                // Besides up to five banners, the Home row itself is reported once, with an entity
                // that carries no feed or module id.
                29 -> {
                    for (i in t.banners.indices) {
                        if (i == 5) {
                            break
                        }
                        pushPoint(t.banners[i], i,true,true)
                    }
                    VerticalAnalytics.onExposureOrClickEvent(
                        eventId = 1830000L,
                        params = AnalyticsExposureClickEntity(scenarioType, scenarioBlock,fromModuleId = mFromModuleId) ,
                        item = t,
                        analyticsTimeStamp = mAnalyticsTime)
                }
                else -> {
                    // Fallback for any other modelType, including 14's pattern: up to four
                    // banners, sent without a position.
                    for (i in t.banners.indices) {
                        if (i == 4) {
                            break
                        }
                        pushPoint(t.banners[i], position)
                    }
                }
            }
        }
        // Flattened Banners and Promotion rows are reported individually with their row position.
        if (t is Banners) {
            pushPoint(t, position)
        }
        if (t is Promotion) {
            pushPoint(t, position)
        }
        if (t is SingleTitle){

        }

        if (t is Categories){

        }
    }

    /**
     * Builds an entity only for Banners and Promotion. For any other item the params are null. The
     * direction is "" when showDirection is false, otherwise "horizontal" or "vertical". The
     * position argument is sent only when showPosition is true.
     */
    private fun pushPoint(t: Any, position: Int, showPosition: Boolean = false, horizontal: Boolean = false, showDirection:Boolean = true) {
        var entity : AnalyticsExposureClickEntity? = null
        val s:String  = if (showDirection) if(horizontal) "horizontal" else "vertical" else ""
        when(t){
            is Banners -> {
               entity = AnalyticsExposureClickEntity(scenarioType, scenarioBlock, feedId, moduleId = t.superModuleId,posDirection = s,fromModuleId = mFromModuleId)
            }
            is Promotion -> {
                entity = AnalyticsExposureClickEntity(scenarioType, scenarioBlock, feedId,posDirection = s,fromModuleId = mFromModuleId)
            }
        }

        if (showPosition) {
            VerticalAnalytics.onExposureOrClickEvent(
                eventId = 1830000L,
                params = entity,
                item = t,
                posIndex = position,
                analyticsTimeStamp = mAnalyticsTime
            )
        } else {
            VerticalAnalytics.onExposureOrClickEvent(
                eventId = 1830000L,
                params = entity,
                item = t,
                analyticsTimeStamp = mAnalyticsTime
            )
        }
    }

    /**
     * Attaches the two observers. It must run after the view exists because both use
     * viewLifecycleOwner.
     */
    private fun initDataObservers() {
        // Handles each page or refresh result. On success, modules are flattened into rows,
        // appended to items, and the adapter is notified. On failure, existing rows are kept and
        // an error is shown.
        model.liveGameList.observe(viewLifecycleOwner, Observer {
            it.run {
                if (isSuccess) {
                    // Cached results skip the offset and filter-count bookkeeping below and the ad
                    // exposure loop, so only fresh server data moves paging forward.
                    mHomeLocalCache = homeLocalCache
                    // if data have changed, update
                    listData.let { data ->
                        if(!homeLocalCache){
                            // Example: a fresh refresh sets loadSize to 15, and the next fresh
                            // page raises it to 30.
                            if (isRefresh) {
                                loadSize = 0
                                loadSize += LOADING_LIMIT
                            } else {
                                loadSize += LOADING_LIMIT
                            }
                            // Detail pages keep their filter count at its current value.
                            if(!isDetail){
                                mFilterCount = filterCount
                                Log.d(TAG, "mFilterCount: $mFilterCount")
                            }
                        }
                        // A refresh empties items before appending. For a page, an empty result
                        // marks the list as having no more data.
                        if (isRefresh) {
                            items.clear()
                        } else {
                            if (data.size <= 0)
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            else
                                binding.refreshLayout.finishLoadMore(true)
                        }
                        var homeNotifyCount = 0 //刷新的个数

                        // Each module is checked by several independent ifs, so one module can add
                        // a title row, flattened banners and itself. For example, modelType 9 adds
                        // a SingleTitle and then the Home row. modelType 20 with bannerSortType 2
                        // adds a title and its banners, but not the Home row.
                        if (data.size > 0) {
                            data.indices.forEach { i ->

                                if (data[i].modelType == 2) {
                                    // Each flattened banner carries its module's modelType,
                                    // bannerRule and floorPageType as superType, superRule and
                                    // superFloorPageType, because the module object itself is not
                                    // added as a row.
                                    data[i].banners.indices.forEach { index ->
                                        data[i].banners[index].superType = data[i].modelType
                                        data[i].banners[index].superRule = data[i].bannerRule
                                        data[i].banners[index].superFloorPageType = data[i].floorPageType
                                        items.add(data[i].banners[index])
                                        homeNotifyCount++
                                    }
                                }

                                // Same flattening as type 2, except that bannerRule is not copied.
                                if (data[i].modelType == 6) {
                                    data[i].banners.indices.forEach { index ->
                                        data[i].banners[index].superType = data[i].modelType
                                        data[i].banners[index].superFloorPageType = data[i].floorPageType
                                        items.add(data[i].banners[index])
                                        homeNotifyCount++
                                    }
                                }

                                // A title row is added only when the module has banners, and it
                                // takes rankType from the first banner. The banners then follow as
                                // separate rows.
                                if (data[i].modelType == 7){
                                    if (data[i].banners.isNotEmpty()){
                                        items.add(SingleTitle(data[i].name, data[i].moreTitle, data[i].isMore, data[i].resourceId, data[i].floorPageType, modelType = data[i].modelType,rankType = data[i].banners[0].rankType))
                                        homeNotifyCount ++
                                    }

                                    data[i].banners.indices.forEach { index ->
                                        data[i].banners[index].superType = data[i].modelType
                                        data[i].banners[index].superFloorPageType = data[i].floorPageType
                                        items.add(data[i].banners[index])
                                        homeNotifyCount++
                                    }
                                }

                                // These types get only their title here. The Home row itself is
                                // appended later by the when block.
                                if (data[i].modelType == 9 || data[i].modelType == 25
                                    || data[i].modelType == 26
                                    || data[i].modelType == 27
                                    || data[i].modelType == 28)
                                {
                                    if (data[i].banners.isNotEmpty()){
                                        items.add(SingleTitle(data[i].name, data[i].moreTitle, data[i].isMore, data[i].resourceId, data[i].floorPageType, modelType = data[i].modelType,rankType = data[i].banners[0].rankType))
                                        homeNotifyCount ++
                                    }
                                }

                                // Besides the title and flattened banners, this records showCount,
                                // rankId and any pageContext. onLoadMoreData uses them once the
                                // list ends in a superType 11 banner.
                                if(data[i].modelType == 11){
                                    if (data[i].banners.isNotEmpty()){
                                        items.add(SingleTitle(data[i].name, data[i].moreTitle, data[i].isMore, data[i].resourceId, data[i].floorPageType, modelType = data[i].modelType,rankType = data[i].banners[0].rankType))
                                        homeNotifyCount ++
                                    }
                                    showCount = data[i].showCount
                                    rankId = data[i].resourceId
                                    data[i].pageContext?.let {
                                        recommendRequest.PageContext = it
                                    }
                                    data[i].banners.indices.forEach { index ->
                                        data[i].banners[index].superType = data[i].modelType
                                        data[i].banners[index].superFloorPageType = data[i].floorPageType
                                        items.add(data[i].banners[index])
                                        homeNotifyCount++
                                    }
                                }

                                // A title is added only when the module has a name and this page
                                // has more than one module. Each category row gets the module id
                                // as superModuleId.
                                if(data[i].modelType == 16 || data[i].modelType == 17 || data[i].modelType == 18){
                                    if (data[i].name.isNotEmpty() && data.size > 1){
                                        items.add(SingleTitle(data[i].name, data[i].moreTitle, data[i].isMore, data[i].resourceId, data[i].floorPageType, modelType = data[i].modelType,rankType = if (data[i].banners.isNotEmpty()) data[i].banners[0].rankType else 0))
                                        homeNotifyCount ++
                                    }
                                    data[i].categories.indices.forEach { index ->
                                        data[i].categories[index].superModuleId = data[i].id
                                        items.add(data[i].categories[index])
                                        homeNotifyCount++
                                    }
                                }

                                // Same paging bookkeeping and flattening as type 11, but without a
                                // title row.
                                if(data[i].modelType == 12){
                                    showCount = data[i].showCount
                                    rankId = data[i].resourceId
                                    data[i].pageContext?.let {
                                        recommendRequest.PageContext = it
                                    }
                                    data[i].banners.indices.forEach { index ->
                                        data[i].banners[index].superType = data[i].modelType
                                        data[i].banners[index].superFloorPageType = data[i].floorPageType
                                        items.add(data[i].banners[index])
                                        homeNotifyCount++
                                    }
                                }

                                // Title for sort type 1 only. The Home row for this case is added
                                // by the when block below.
                                if(data[i].modelType == 20){
                                    if (data[i].banners.isNotEmpty() && data[i].bannerSortType  == 1){
                                        items.add(SingleTitle(data[i].name, data[i].moreTitle, data[i].isMore, data[i].resourceId, data[i].floorPageType, modelType = data[i].modelType,rankType = data[i].banners[0].rankType))
                                        homeNotifyCount ++
                                    }
                                }

                                if(data[i].modelType == 29){
                                    if (data[i].banners.isNotEmpty()){
                                        items.add(SingleTitle(data[i].name, data[i].moreTitle, data[i].isMore, data[i].resourceId, data[i].floorPageType, modelType = data[i].modelType,rankType = data[i].banners[0].rankType))
                                        homeNotifyCount ++
                                    }
                                }

                                // Sort type 2 shows a title plus flattened banners, and no Home
                                // row, because the when block only adds type 20 for sort type 1.
                                if(data[i].modelType == 20 && data[i].bannerSortType  == 2){
                                    if (data[i].banners.isNotEmpty()){
                                        items.add(SingleTitle(data[i].name, data[i].moreTitle, data[i].isMore, data[i].resourceId, data[i].floorPageType, modelType = data[i].modelType,rankType = data[i].banners[0].rankType))
                                        homeNotifyCount ++
                                    }
                                    data[i].banners.indices.forEach { index ->
                                        data[i].banners[index].superType = data[i].modelType
                                        data[i].banners[index].superFloorPageType = data[i].floorPageType
                                        items.add(data[i].banners[index])
                                        homeNotifyCount++
                                    }
                                }

                                // The title is skipped when bannerRule is 1, but the banners are
                                // flattened either way.
                                if(data[i].modelType == 21 || data[i].modelType == 24){
                                    if (data[i].bannerRule != 1 && data[i].banners.isNotEmpty()){
                                        items.add(SingleTitle(data[i].name, data[i].moreTitle, data[i].isMore, data[i].resourceId, data[i].floorPageType, modelType = data[i].modelType,rankType = data[i].banners[0].rankType))
                                        homeNotifyCount ++
                                    }
                                    data[i].banners.indices.forEach { index ->
                                        data[i].banners[index].superType = data[i].modelType
                                        data[i].banners[index].superFloorPageType = data[i].floorPageType
                                        items.add(data[i].banners[index])
                                        homeNotifyCount++
                                    }
                                }

                                if (data[i].modelType == 22)  {
                                    if (data[i].banners.isNotEmpty()){
                                        items.add(SingleTitle(data[i].name, data[i].moreTitle, data[i].isMore, data[i].resourceId, data[i].floorPageType, modelType = data[i].modelType,rankType = data[i].banners[0].rankType))
                                        homeNotifyCount ++
                                    }
                                }

                                // This title always has isMore false. The module's own Home row
                                // follows from the when block.
                                if (data[i].modelType == 1 && data[i].bannerRule == 4)  {
                                    items.add(SingleTitle(data[i].name, data[i].moreTitle, false, data[i].resourceId, data[i].floorPageType, modelType = data[i].modelType,rankType = data[i].banners[0].rankType))
                                    homeNotifyCount ++
                                }

                                // Types shown as a single Home row. Each must have a mapping in
                                // homeDefault, or the fallback delegate binds it.
                                when (data[i].modelType) {
                                    13,
                                    14,
                                    10,
                                    1,
                                    9,
                                    19,
                                    23,
                                    28,
                                    26,
                                    27,
                                    29,
                                    22,
                                    25 -> {
                                    items.add(data[i])
                                    homeNotifyCount++
                                }
                                    20 -> {
                                        if (data[i].bannerSortType == 1){
                                            items.add(data[i])
                                            homeNotifyCount++
                                        }
                                    }
                                }

                                // Outside the home banner feed the module is added unchanged.
                                // Inside it, the module's own banners list is replaced in place,
                                // so later code in this pass sees only the kept banners.
                                if (data[i].modelType == 4) {
                                    if (feedId == GameListConstants.COLLECTION_ID_HOME_BANNER){  // 只保留有背景图的节点，过滤后不为空才加入列表
                                        val backbanner = arrayListOf<Banners>()
                                        data[i].banners.forEach {
                                            if (!TextUtils.isEmpty(it.backgroundUrl)) backbanner.add(it)
                                        }
                                        if(backbanner.size > 0) {
                                            data[i].banners.clear()
                                            data[i].banners.addAll(backbanner)
                                            items.add(data[i])
                                            homeNotifyCount ++
                                        }
                                    }else{
                                        items.add(data[i])
                                        homeNotifyCount++
                                    }
                                }

                                // Fresh data only. Every banner of every module whose app is
                                // marked isAd 1 sends event 1830008L, including banners of modules
                                // that were not added as rows.
                                if(!homeLocalCache){
                                    data[i].banners.indices.forEach { index ->
                                        val banners = data[i].banners[index]
                                        if (banners.appInfo.isAd == 1) {
                                            val entity = AnalyticsExposureClickEntity(scenarioType, scenarioBlock, feedId, moduleId = banners.superModuleId,
                                                    listId = banners.superResourceId)
                                            VerticalAnalytics.onExposureOrClickEvent(
                                                eventId = 1830008L,
                                                params = entity,
                                                item = banners
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        Log.i(TAG, "gameList[$feedId] -> data changed: ${data.size}")
                        // notifyDataSetChanged still runs on an empty result, so a refresh that
                        // cleared items is reflected on screen. The empty view appears only when
                        // the loading UI is allowed.
                        if (items.isEmpty()) {
                            Log.i(TAG, "gameList[$feedId] -> data list is empty")
                            adapter.notifyDataSetChanged()
                            if (mShowLoadingUI){
                                binding.loading.showEmpty()
                            }
                            // Listeners learn whether this load produced any rows. false is also
                            // posted on a load error.
                            EventBus.getDefault().post(GameListResultEvent(false))
                        } else {
                            binding.loading.showContent()
                            // Only the rows appended in this pass are notified. The range starts
                            // at items.size - homeNotifyCount, so every items.add above must also
                            // increment homeNotifyCount. For example, with 10 rows already present
                            // and 6 appended, rows 10 to 15 are notified. After a refresh the list
                            // was cleared, so the whole data set is notified instead.
                            if (isRefresh) adapter.notifyDataSetChanged() else adapter.notifyItemRangeInserted(items.size - homeNotifyCount, homeNotifyCount)//部分刷新
                            binding.recycler.triggerHandleCurrentVisibleItems()
                            Log.i(TAG, "gameList[$feedId] -> notify content changed")
                            EventBus.getDefault().post(GameListResultEvent(true))
                        }
                        // Stops the loading animation in every success path, whether or not it was
                        // started.
                        AnimationUtil.stopLoadingAnimation(binding.loading.findViewById(R.id.load_image))
                    }
                } else {
                    // A failed load keeps the rows it already has. The net-error view replaces the
                    // list only when nothing is loaded yet and the loading UI is allowed.
                    Log.i(TAG, "gameList[$feedId] -> data load error")
                    // Setting this marks the failure as cached, although nothing in the shown code
                    // reads it again.
                    mHomeLocalCache = true
                    binding.refreshLayout.finishLoadMore(false)
                    if (items.isEmpty() && mShowLoadingUI) {
                        binding.loading.showNetError(serverError=serverError)
                    }
                    AnimationUtil.stopLoadingAnimation(binding.loading.findViewById(R.id.load_image))
                    // The toast text depends on whether the failure came from the server or from
                    // the network.
                    if (serverError){
                        ToastUtils.showShort(R.string.server_internal_error)
                    }else{
                        ToastUtils.showShort(R.string.market_network_error_tips)
                    }
                    exception.printStackTrace()
                    EventBus.getDefault().post(GameListResultEvent(false))
                }
            }
        })
        // Gift claim results. Success shows the result dialog with simpleData as TencentGifts,
        // reloads silently and stores a flag. An expired token is checked before the exception
        // type and leads to login. A ServerErrorException shows a failure dialog and reloads, a
        // TokenCheckFailedException opens login with state tencentGift, and anything else shows a
        // network toast.
        mTencentGiftModel.receiveGift.observe(viewLifecycleOwner, Observer {
            it.run {
                if (this.isSuccess) {
                    //领取成功---》弹窗 ---》刷新
                    AlertDialogUtils.showReceiveResultDialog(
                        context = requireActivity(),
                        tencentGifts = simpleData as TencentGifts,
                        isSuccess = true
                    )
                    showLoadingUI(false)
                    initData()
                    SPUtils.getInstance().put("sp_is_new_gift", true)
                } else if (isTokenExpired) {
                    Log.i(TAG, "initSearchData: token = null")
                    CoreCenter.login(requireActivity(),"subscribe")
                } else if (exception is ServerErrorException) {
                    // show dialog
                    AlertDialogUtils.showReceiveResultDialog(
                        context = requireActivity(),
                        tencentGifts = null,
                        isSuccess = false,
                        failContent = exception.message ?: ""
                    )
                    showLoadingUI(false)
                    initData()
                } else if (exception is TokenCheckFailedException) {
                    CoreCenter.login(requireContext(),state = "tencentGift")
                } else {
                    ToastUtils.showShort(R.string.market_network_error_tips)
                }
            }
        })
    }

    /**
     * Loads the first page with isRefresh true and offset 0. It resets loadMoreStartSize so
     * recommendation paging restarts at showCount. The overlay and its animation appear only when
     * the loading UI is allowed.
     */
    private fun initData() {
        if(mShowLoadingUI){
            binding.loading.showLoading()
            AnimationUtil.startLoadingAnimation(binding.loading.findViewById(R.id.load_image))
        }
        loadMoreStartSize = 0
        model.onDownloadData(
            true, 0, LOADING_LIMIT,
            feedId, mIsHome , isDetail = isDetail,mPkgName , mFilterCount
        )
    }

    /**
     * Playback is delegated to the host's play manager. Hosts that do not implement IVideoActivity
     * only log, and the holder is cast to BaseVideoViewHolder.
     */
    fun playVideo(holder: GameItemVideoDelegate.VideoViewHolder, url: String, pkgName: String) {
        Log.i(TAG, "playVideo:::url = $url")
        if(activity is IVideoActivity) {
            (activity as IVideoActivity).playManager.playVideoInViewHolder(holder as BaseVideoViewHolder, url, "/home", pkgName)
        } else {
            Log.i(TAG, "play video failed, activity not implement required interface")
        }
    }

    /**
     * Two paging paths. If the last row is a banner from a module 11 or 12 list, or a Promotion,
     * recommendations are fetched directly. Otherwise the view model is asked for the next page at
     * loadSize.
     */
    private fun onLoadMoreData() {
        Log.i(TAG, "onLoadMoreData = $loadSize")
        // Reads the last row, so items must be non-empty when load-more fires.
        val item = items[items.size -1]
        // 列表末尾是推荐游戏时，分页加载推荐游戏
        if ((item is Banners && (item.superType == 11 || item.superType == 12)) || item is Promotion){
            launchSilent {
                val profile = CoreCenter.agentAccountRepository.loadProfile()
                // The token is null when loading the profile does not succeed, and the request is
                // still sent.
                val token = if (profile is Result.Success) profile.data.accessToken else null
                // Example: with showCount 10, the first fetch starts at 10 and the next at 25.
                val start = showCount + loadMoreStartSize
                recommendRequest.filterCount = mFilterCount
                val result = CoreCenter.agentGameRepository.getCategoryPromotions(
                    rankId, true, false, start, LOADING_LIMIT, recommendRequest, token
                )
                // On failure nothing changes: items, offsets and the filter count stay as they
                // were.
                if (result !is Result.Success) {
                    return@launchSilent
                }
                mFilterCount = result.data.filterCount
                Log.d(TAG, "onLoadMoreData mFilterCount: $mFilterCount")
                val games = result.data.games
                loadMoreStartSize += LOADING_LIMIT
                // Each game gets a status before it is shown: subscribe items are built from their
                // own flag, and the rest are queried from the download manager.
                for (i in games.indices) {
                    if (games[i].Status == GameListConstants.APPINFO_STATUS_SUBSCRIBE) {
                        games[i].appStatus = APPStatus.Subscribe(games[i].pkgName, games[i].isSubscribe)
                    } else {
                        games[i].appStatus = AgentApp.coreDownloadManager.queryAppStatus(games[i].pkgName)
                    }
                }
                // Games are appended from inside the coroutine. The notify is posted to the main
                // thread below, and the whole data set is notified.
                items.addAll(games)
                result.data.pageContext?.let {
                    recommendRequest.PageContext = it
                }
                // All view updates for this path run on the main looper through mHandler.
                mHandler.post {
                    adapter.notifyDataSetChanged()
                    binding.refreshLayout.finishRefresh(true)
                    binding.recycler.triggerHandleCurrentVisibleItems()
                    binding.loading.showContent()
                    if (games.size <= 0)
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    else
                        binding.refreshLayout.finishLoadMore(true)
                    AnimationUtil.stopLoadingAnimation(binding.loading.findViewById(R.id.load_image))
                }
                // Ad exposure uses an entity without module or list ids, unlike the ad loop in the
                // observer.
                val entity = AnalyticsExposureClickEntity(scenarioType, scenarioBlock, feedId)
                for (i in games.indices) {
                    if (games[i].isAd == 1) {
                        VerticalAnalytics.onExposureOrClickEvent(
                            eventId = 1830008L,
                            params = entity,
                            item = games[i]
                        )
                    }
                }
            }
            // Returns so the ordinary page request below does not also run.
            return
        }

        // Clears any earlier no-more-data state, so a page that follows an empty one can still
        // load.
        binding.refreshLayout.setNoMoreData(false)
        // isRefresh is false, so the observer appends. For example, after the first page the
        // request starts at 15.
        model.onDownloadData(false, loadSize, LOADING_LIMIT, feedId, isDetail = isDetail, pkgName = mPkgName, filterCount = mFilterCount)
    }

    /**
     * Video playback never continues while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        releaseVideo()
    }

    /**
     * Asks the host's play manager to release the player and remove its view. Non-video hosts only
     * log.
     */
    private fun releaseVideo() {
        if(activity is IVideoActivity){
            (activity as IVideoActivity).playManager.releaseAndRemovePlayerView()
        }else{
            Log.i(TAG, "release video failed, activity not implement required interface")
        }
    }

    /**
     * True only while the holder is still referenced and at least half its height is on screen.
     * For a 400 pixel item, 199 visible pixels give false and 200 give true. The halving uses
     * integer division.
     */
    private fun checkHolderItemVisible(): Boolean {
        mPlayerHolderRfs.get()?.apply {
            val view = itemView
            val rect = Rect()
            return view.getGlobalVisibleRect(rect) && rect.height() >= view.height / 2
        }
        return false
    }

    /**
     * The first load waits until the fragment is resumed. Later resumes do not reload.
     */
    override fun onResume() {
        super.onResume()
        if (!isDataInitialized) {
            initData()
            isDataInitialized = true
        }
    }

    /**
     * Rows stay in items across view recreation. Only the download trigger list is emptied and the
     * binding unbound.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(TAG, "onDestroyView")

        triggerDownloadList.clear()

        binding.unbind()
    }

    /**
     * Undoes both registrations made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
        // Registered in onCreate.
        EventBus.getDefault().unregister(this)

        // Removal needs a context at this point, and the listener instance is the same one that
        // was added.
        context?.let {
            Injection.provideCoreDownloadManager(it)
                .removeStatusChangedListener(mOnStatusChangedListener)
        }
    }

    /**
     * Public entry for hosts to make the recycler handle the items currently visible, outside of a
     * load.
     */
    fun handleCurrentVisibleItems(){
        binding.recycler.triggerHandleCurrentVisibleItems()
    }

    /**
     * Updates matching top-level Banners and Promotion rows in place. A Subscribe status also
     * copies its isSubscribe flag. Banners inside Home rows are not visited, and the adapter is
     * not notified.
     */
    fun refreshStatus(pkg: String, status: APPStatus) {
        for( __it in items) {
            when(__it) {
                is Banners -> if (__it.appInfo.pkgname == pkg) {
                    if (status is APPStatus.Subscribe){
                        __it.appInfo.isSubscribe = status.isSubscribe
                        __it.appInfo.appStatus = status
                    } else{
                        __it.appInfo.appStatus = status
                    }
                }
                is Promotion -> if (__it.pkgName == pkg) {
                    if (status is APPStatus.Subscribe){
                        __it.isSubscribe = status.isSubscribe
                        __it.appStatus = status
                    } else{
                        __it.appStatus = status
                    }
                }
            }
        }
    }

    /**
     * True once any row, of any kind, is in items.
     */
    override fun isDataNotEmpty(): Boolean {
        return !items.isEmpty()
    }

    companion object {
        private const val TAG = "GameListFragment"
        /**
         * Default for fromModuleId, matching the -1 fallback in onCreate.
         */
        private const val INVALID_POSITION = -1
        /**
         * Page size for every request. It is also the step added to loadSize and
         * loadMoreStartSize.
         */
        private const val LOADING_LIMIT = 15

        /**
         * Builds the fragment with the argument keys onCreate reads. pkgName and isDetail are not
         * set here, so they keep their defaults.
         */
        fun getInstance(
                feedId: Int,
                scenarioType: String = "",
                fromUpdate: Boolean = false,
                isHome: Boolean = false,
                scenarioBlock: String = "",
                isImmersion: Boolean = false,
                focusColor: Int = 0,
                fromModuleId: Int = INVALID_POSITION
        ): GameListFragment {
            return GameListFragment().apply {
                arguments = Bundle().apply {
                    putInt("feedId", feedId)
                    putString("scenarioType", scenarioType)
                    putString("scenarioBlock", scenarioBlock)
                    putBoolean("fromUpdateInSetting", fromUpdate)
                    putBoolean("isHome", isHome)
                    putBoolean("isImmersionOn" , isImmersion)
                    putInt("focusColor" , focusColor)
                    putInt("fromModuleId" , fromModuleId)
                }
            }
        }

    }
}
