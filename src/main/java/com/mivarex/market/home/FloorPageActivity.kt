/*
 * Shows one ranked game list, chosen by the rank id in the launch intent, in a RecyclerView with
 * pull-to-refresh and load-more. The intent's layout type picks one of three adapters: big image,
 * inline video or plain rows. All three share the activity's floorDatas list, so the activity
 * changes that list and then notifies whichever adapter is set. Refresh and load-more both load
 * the account profile for a token, then ask AgentGameRepository for a slice of promotions,
 * carrying the page context and filter count from each response into the next request. Row buttons
 * call back through SetOnClickListener to open details, start installs, reserve games or play
 * videos, while a download status listener pushes status payloads into single rows and analytics
 * are sent on exposure and on each click.
 */
package com.mivarex.market.home

import com.alibaba.android.arouter.facade.annotation.Route
import com.mivarex.market.core.GameListConstants
import com.mivarex.market.core.arouter.ARouterConstant
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.R
import com.mivarex.market.ViewBindingAdapter
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AdTransferData
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.RankPoolInfo
import com.mivarex.market.core.data.RecommendRequest
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.data.source.repository.AgentAccountRepository
import com.mivarex.market.core.data.source.repository.AgentGameRepository
import com.mivarex.market.core.event.GameReservationEvent
import com.mivarex.market.core.glide.GlideApp
import com.mivarex.market.core.glide.loadNormalAppIcon
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.CalendarReminderUtils
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.SubscribeHelper
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getClickTypeByText
import com.mivarex.market.core.util.getVersionCode
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.core.view.CommonProgressButton
import com.mivarex.market.core.view.video.BaseVideoViewHolder
import com.mivarex.market.core.view.video.VideoPlayerManager
import com.mivarex.market.databinding.ActivityFloorBinding
import com.mivarex.market.detail.CommonBtnBindAdapter
import com.mivarex.market.util.SpacesItemDecoration
import com.mivarex.market.view.MyLinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * Registered as an ARouter destination. Each launch, including one delivered through onNewIntent,
 * rereads the extras and rebuilds the whole view and adapter from scratch.
 */
@Route(path = ARouterConstant.PATH_FLOORPAGE_ACTIVITY)
class FloorPageActivity : BaseActivity() {
    /**
     * Replaced on every initFloorPageActivityView call, so views must only be touched after that
     * call has run.
     */
    private lateinit var binding: ActivityFloorBinding
    /**
     * Set in initView from floorPageType. addPoint casts it back to the concrete adapter with the
     * same type mapping, so both places must change together.
     */
    private var adapter: RecyclerView.Adapter<*>? = null
    lateinit var mAgentGameRepository: AgentGameRepository
    /**
     * The single list behind every adapter: each adapter keeps this same ArrayList reference, so
     * it has to be mutated in place, never reassigned, or the adapter would keep the old list.
     */
    private var floorDatas = ArrayList<Promotion>()
    /**
     * Page size for each request: 15 normally, set to 80 on each refresh for the necessary and
     * similar rank types, which then get no load-more at all.
     */
    private var LOADING_LIMIT = 15
    /**
     * Offset bookkeeping for paging: 0 after a refresh, raised by LOADING_LIMIT after each
     * successful load-more, and the next page starts at loadSize + LOADING_LIMIT.
     */
    private var loadSize = 0
    /**
     * Layout mode from the intent: 2 uses big images, 4 uses inline video, 5 hides the title bar
     * and shows the header image with plain rows, and any other value uses plain rows under a
     * title bar.
     */
    private var floorPageType = -1
    /**
     * Main-thread dispatcher used for the data coroutines here and handed to each adapter for its
     * status queries.
     */
    private val uiContext: CoroutineDispatcher = Dispatchers.Main

    //标题
    private var title = ""
    /**
     * Selects which list the repository returns; 1 when the extra is missing.
     */
    private var rankId = 1
    /**
     * Decides page size, whether load-more is offered and whether a refresh prepends to or
     * replaces the list.
     */
    private var rankType = 0
    /**
     * Last access token read from the profile; if a later profile load fails, the previous value
     * stays in use.
     */
    private var token: String? = null
    /**
     * Reassigned from Injection on each view init, together with mAgentGameRepository.
     */
    lateinit var accountRepository: AgentAccountRepository
    /**
     * Source label forwarded to the detail screen and the video player; "unKnow" when the extra is
     * absent.
     */
    private var from = ""

    /**
     * Built once in onCreate, after the views exist, and reused for ad exposure, detail launches
     * and installs.
     */
    private lateinit var mExposureParams: AnalyticsExposureClickEntity
    /**
     * Table name from the intent, used when building both the exposure and the click analytics
     * entities.
     */
    private var tableName: String = ""
    /**
     * Creation time in milliseconds, sent with every visibility exposure event.
     */
    private var mAnalyticsTime: Long = 0
    private var videoPlayManager: VideoPlayerManager? = null
    /**
     * Adapter position of the row whose video was last started; INVALID_POSITION until a play
     * click.
     */
    private var mPlayingPosition = INVALID_POSITION
    /**
     * Weak reference to the video row showing duration and volume, so that row can be hidden again
     * without keeping the holder alive.
     */
    private var mPlayerHolderRfs: WeakReference<FloorVideoAdapter.VideoHolder> = WeakReference(null)
    /**
     * Shared request object: each response's page context is written into it, and load-more also
     * sets its filterCount before calling the repository.
     */
    private val recommendRequest: RecommendRequest = RecommendRequest("", ArrayList())
    /**
     * Filter count from the latest successful response; it is copied into recommendRequest only
     * for load-more calls.
     */
    private var mFilterCount = 0
    /**
     * Model id from the intent, passed to the detail screen on row clicks.
     */
    private var modelId = 0

    /**
     * The intent is read first because the theme and the layout both depend on floorPageType; the
     * exposure entity is built last because it reads the recycler's orientation from the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent(intent)
        adaptTheme()
        initFloorPageActivityView()
        mExposureParams = AnalyticsExposureClickEntity(tableName, "", 0, 0, rankId, binding.recycler.getLayoutOrientation())
        mAnalyticsTime = System.currentTimeMillis()
    }

    /**
     * Handles a new launch by rereading the extras and rebuilding the content view; the exposure
     * entity and analytics time from onCreate are kept as they were.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initIntent(intent)
        adaptTheme()
        initFloorPageActivityView()

    }

    private fun initIntent(intent: Intent?) {
        // A missing extra gives the default passed to getIntExtra (-1 here), while a null intent
        // gives 0 through the elvis branch; rankId follows the same pattern with 1 and 0.
        floorPageType = intent?.getIntExtra(CommonIntentConstant.FLOORPAGETYPE, -1) ?: 0
        title = intent?.getStringExtra(CommonIntentConstant.TITLE) ?: ""
        rankId = intent?.getIntExtra(CommonIntentConstant.RANKID, 1) ?: 0
        rankType = intent?.getIntExtra(CommonIntentConstant.RANKTYPE, 0) ?: 0
        from = intent?.getStringExtra(CommonIntentConstant.FROM) ?: "unKnow"
        tableName = intent?.getStringExtra(CommonIntentConstant.TABLE_NAME) ?: ""
        modelId = intent?.getIntExtra(CommonIntentConstant.MODELID, 0) ?: 0
    }

    /**
     * Must run before setContentView in initFloorPageActivityView so that the immersive theme
     * applies to the inflated layout of type 5.
     */
    private fun adaptTheme() {

        if (floorPageType == 5) {
            this.setTheme(R.style.ActivityImmersionTheme)
        }
    }

    private fun initFloorPageActivityView() {
        // Inflates with whatever theme adaptTheme has just set and replaces any earlier content
        // view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_floor)
        mAgentGameRepository = Injection.provideAgentGameRepository(this)
        accountRepository = Injection.provideAgentAccountRepository(this)
        val downloadManager = Injection.provideCoreDownloadManager(this)
        // The matching removal happens in onDestroy.
        downloadManager.addOnStatusChangedListener(mOnStatusChangedListener)

        initView()
        initData()
    }

    /**
     * Wires the header, the recycler, its adapter, the refresh controls and the video player. It
     * must run after the binding exists and before initData starts loading.
     */
    fun initView() {
        Log.i("FloorPageActivity", "floorPageType = ${floorPageType}--- title = ${title} --- rankId = ${rankId}")
        if (floorPageType == 5) {
            binding.llTitle.visibility = View.GONE
            binding.flHeader.visibility = View.VISIBLE
            binding.ivBack.setOnClickListener { finish() }

        } else {
            findViewById<TextView>(R.id.tv_title).text = title
            binding.btnUp.setOnClickListener {
                finish()
            }
        }
        // None of the three adapters overrides the view type, so every row is type 0 and up to 10
        // spare rows are kept for reuse.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        recycledViewPool.setMaxRecycledViews(0, 10)
        binding.recycler.setRecycledViewPool(recycledViewPool)
        (binding.recycler.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recycler.layoutManager = MyLinearLayoutManager(this)
        // One callback object shared by whichever adapter is created below; the adapters call it
        // from their button and row listeners.
        val setOnClickListener = object : SetOnClickListener {
            override fun onItemClickListener(promotion: Promotion, position: Int) {
                // Copies the ad fields of the clicked promotion so that the detail screen receives
                // them.
                var transferData = AdTransferData(promotion.isAd,
                        promotion.adSource, promotion.adSlotId, promotion.bidType, promotion.price, promotion.downloadedTracker, promotion.downloadSrc, promotion.downloadUrl)
                startGameDetail(promotion.pkgName, promotion.rc, promotion.interfaceName, modelId, mExposureParams, transferData, promotion.brief
                        ?: "", promotion.strategyType, promotion.strategyId)
                addClickPoint(promotion, position, "item")
            }

            // Hides duration and volume on the previously playing row, starts playback in the
            // tapped holder, then records that holder and its position for the scroll check and
            // for releaseVideo.
            override fun onPlayClickListener(holder: FloorVideoAdapter.VideoHolder, position: Int, url: String) {
                mPlayerHolderRfs.get()?.hideDisplayInfo()
                playVideo(holder, url)
                mPlayerHolderRfs = WeakReference(holder)
                holder.showDisplayInfo()
                mPlayingPosition = position
            }

            override fun onInstallClickListener(promotion: Promotion, position: Int, view: View) {
                // Rows without a download URL ignore the install tap, and no click analytics is
                // sent for them.
                val downloadUrl = promotion.downloadUrl
                if (downloadUrl != null) {
                    // True only for an ad row whose adSource is "baidu_dsp"; gameInstall then
                    // reports that label instead of "floor_page".
                    val isAddBaidu = promotion.isAd == 1 && (promotion.adSource == "baidu_dsp")
                    gameInstall(promotion.pkgName, promotion.appName, promotion.appIcon, promotion.appType, downloadUrl, promotion.apkHash, promotion.versionCode.toString(), promotion.size, promotion.brief
                            ?: "", promotion, mExposureParams, isAddBaidu)
                    addClickPoint(promotion, position, getClickTypeByText(view))
                }
            }

            // Starts the reservation and logs the click, with the click type taken from the
            // button's text.
            override fun onSubscribeClickListener(promotion: Promotion, position: Int, view: View) {
                gameSubscribe(promotion.pkgName, position)
                addClickPoint(promotion, position, getClickTypeByText(view))

            }

        }
        // Adapter and item spacing depend on the layout type; the second spacing argument is 48
        // for rows and big images and 12 for video.
        when (floorPageType) {
            2 -> {
                adapter = FloorBigImgAdapter(this, floorDatas, uiContext)
                (adapter as FloorBigImgAdapter).setOnClickListener(setOnClickListener)
                binding.recycler.addItemDecoration(SpacesItemDecoration(0, 48, 0, 0))
            }
            4 -> {
                adapter = FloorVideoAdapter((this), floorDatas, uiContext, floorPageType)
                (adapter as FloorVideoAdapter).setOnClickListener(setOnClickListener)
                binding.recycler.addItemDecoration(SpacesItemDecoration(0, 12, 0, 0))
            }
            else -> {
                adapter = FloorItemAdapter(this, floorDatas, uiContext, floorPageType)
                (adapter as FloorItemAdapter).setOnClickListener(setOnClickListener)
                binding.recycler.addItemDecoration(SpacesItemDecoration(0, 48, 0, 0))
            }
        }
        // setHasStableIds can only be changed while the adapter has no registered observers, which
        // holds here because the adapter has not yet been attached.
        if (adapter != null && !adapter!!.hasObservers()) {
            adapter!!.setHasStableIds(true)
        }
        // The trailing callback receives a visibility flag and the index of the bottom visible
        // row; only visible reports trigger an exposure event.
        binding.recycler.setAdapter(adapter) { isVisible, bottomIndex ->
            if (isVisible) {
                addPoint(bottomIndex)
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            onRefreshData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMoreData()
        }
        // Retrying from the error view shows the loading state again and restarts the animation
        // before refreshing, matching initData.
        binding.loadingView.init(retryListener = {
            binding.loadingView.showLoading()
            AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loadingView))
            onRefreshData()
        })


        // Drops the player once the playing row is scrolled out or is no longer visible.
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val view: View? = recyclerView.layoutManager?.findViewByPosition(mPlayingPosition)

                // While mPlayingPosition is -1, findViewByPosition finds no view, so the release
                // call runs on every scroll event.
                if (view == null || view.visibility != View.VISIBLE) {
                    videoPlayManager?.releaseAndRemovePlayerView()
                }
            }

        })

        // The player is attached to the activity's playerContainer; the controller then hides its
        // full-screen button and shows the voice button.
        videoPlayManager = VideoPlayerManager(this, binding.playerContainer)
        videoPlayManager?.mVideoPlayerController?.run {
            //隐藏全屏按钮
            hideFullScreenBtn()
            //展示Voice按钮
            showVoiceBtn()

        }
    }

    /**
     * First load: shows the loading view with its animation, and onRefreshData later replaces it
     * with content, the empty view or the network error.
     */
    fun initData() {

        binding.loadingView.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loadingView))
        onRefreshData()
    }

    /**
     * Loads the first page and resets paging. Its success and error paths update the refresh
     * header, the loading view and the animation separately.
     */
    private fun onRefreshData() {
        // Resets the offset so that the next load-more asks for items starting at LOADING_LIMIT.
        loadSize = 0
        launchSilent(uiContext) {
            // Clears any no-more-data state left by an earlier load-more, so the footer can load
            // again.
            binding.refreshLayout.setNoMoreData(false)
            val profile = accountRepository.loadProfile()
            if (profile is Result.Success) {
                token = profile.data.accessToken
            }
            // For the necessary and similar rank types, one 80-item page is the whole list and
            // load-more is closed straight away.
            if (rankType == GameListConstants.RANK_TYPE_NECESSARY || rankType == GameListConstants.RANK_TYPE_SIMILAR) {
                LOADING_LIMIT = 80
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                LOADING_LIMIT = 15
            }
            // Requests the first slice at offset 0 with the current page size and the current page
            // context.
            val result = mAgentGameRepository.getCategoryPromotions(rankId, true, false, 0, LOADING_LIMIT, recommendRequest, token)
            if (result is Result.Success) {
                mFilterCount = result.data.filterCount
                Log.d("FloorPageActivity", "onRefreshData filterCount: " + mFilterCount)
                val promotions = result.data.games
                // Recommendation lists place each fresh page in front of the rows already shown;
                // every other type replaces the list.
                if (rankType == GameListConstants.RANK_TYPE_RECOMMENDATION) {
                    floorDatas.addAll(0, promotions)
                } else {
                    floorDatas.clear()
                    floorDatas.addAll(promotions)
                }
                // 更新用户上下文
                val userContext = result.data.pageContext
                // A null page context leaves the previous one in recommendRequest.
                if (userContext != null) {
                    recommendRequest.PageContext = userContext
                }
                binding.refreshLayout.finishRefresh(true)
                // An empty list after a successful load shows the empty view instead of notifying
                // the adapter.
                if (floorDatas.isEmpty()) {
                    binding.loadingView.showEmpty()

                } else {
                    adapter?.notifyDataSetChanged()
                    binding.recycler.triggerHandleCurrentVisibleItems()
                    binding.loadingView.showContent()
                }
                AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loadingView))
                //显示顶部图片
                val rankPoolInfo: RankPoolInfo? = result.data.rankPoolInfo
                if (rankPoolInfo != null) {
                    // The header load is skipped once the activity is finishing, so Glide is not
                    // started for a closing screen.
                    if (!isFinishing) {
                        GlideApp.with(this@FloorPageActivity).load(rankPoolInfo.verticalImgUrl).placeholder(R.drawable.ic_middle_img_corner_default).error(R.drawable.ic_big_img_corner_default).into(binding.ivHeaderImg)
                    }
                }
                //上报曝光埋点
                for (i in promotions.indices) {
                    // Exposure is sent here only for ad rows of this response; ordinary rows are
                    // reported through the visibility callback in initView.
                    if (promotions[i].isAd == 1) {
                        VerticalAnalytics.onExposureOrClickEvent(1830008L, mExposureParams, promotions[i])

                    }
                }
            } else if (result is Result.Error) {
                // On failure the rows already loaded stay on screen; only an empty list switches
                // to the network error view.
                if (floorDatas.isEmpty()) {
                    binding.loadingView?.let { it.showNetError() }
                } else {
                    adapter?.notifyDataSetChanged()
                    binding.recycler.triggerHandleCurrentVisibleItems()
                    binding.loadingView.showContent()

                }
                AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loadingView))
                result.exception.printStackTrace()
                ToastUtils.showShort(R.string.market_network_error_tips)
                binding.refreshLayout.finishRefresh()
            }

        }
    }

    /**
     * Appends the next slice. Unlike a refresh, it sends the stored filter count and never clears
     * the list.
     */
    private fun onLoadMoreData() {
        launchSilent(uiContext) {
            val result = accountRepository.loadProfile()
            if (result is Result.Success) {
                token = result.data.accessToken
            }

            // With a limit of 15: after a refresh loadSize is 0, so the first load-more starts at
            // 15, loadSize becomes 15, and the next starts at 30.
            val startIndex = loadSize + LOADING_LIMIT
            recommendRequest.filterCount = mFilterCount
            val pageResult = mAgentGameRepository.getCategoryPromotions(rankId, true, false, startIndex, LOADING_LIMIT, recommendRequest, token)
            if (pageResult is Result.Success) {
                mFilterCount = pageResult.data.filterCount
                Log.d("FloorPageActivity", "onLoadMoreData filterCount: " + mFilterCount)

                val promotion = pageResult.data.games
                floorDatas.addAll(promotion)
                // 更新用户上下文
                val userContext = pageResult.data.pageContext
                if (userContext != null) {
                    recommendRequest.PageContext = userContext
                }
                // The offset advances by the full page size even when the server returns fewer
                // items.
                loadSize += LOADING_LIMIT
                val size = promotion.size
                Log.i("FloorPageActivity", "load more, promotion size= ${promotion.size}")
                adapter?.notifyDataSetChanged()
                binding.recycler.triggerHandleCurrentVisibleItems()
                binding.loadingView.showContent()
                AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loadingView))
                // An empty page closes load-more with the no-more-data footer; any items keep it
                // open.
                if (size <= 0) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore(true)
                }
            } else if (pageResult is Result.Error) {
                // A failed page leaves floorDatas and loadSize untouched, so the next load-more
                // asks for the same offset.
                pageResult.exception.printStackTrace()
                ToastUtils.showShort(R.string.market_network_error_tips)
                binding.refreshLayout.finishLoadMore(false)
            }
        }
    }

    /**
     * Plays the URL inside the given holder, passing the from label and an empty string as the
     * other argument.
     */
    fun playVideo(holder: FloorVideoAdapter.VideoHolder, url: String) {
        Log.i("FloorPageActivity", "playVideo:::url = ${url}")
        videoPlayManager?.playVideoInViewHolder(holder, url, from, "")
    }

    /**
     * The video manager gets the back press first; the activity only handles it when the manager
     * returns false or no manager exists.
     */
    override fun onBackPressed() {
        videoPlayManager?.run {
            if (!onBackPressed()) {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }


    /**
     * Scans the whole list without stopping, so it returns the last index whose package matches,
     * or -1 when none matches or the list is empty.
     */
    fun getPosition(pkg: String): Int {
        val size = floorDatas.size
        var index = -1
        if (size > 0) {
            for (i in 0 until size) {
                if (pkg == floorDatas[i].pkgName) {
                    index = i
                }
            }
        }
        return index
    }

    /**
     * Registered with the download manager in initFloorPageActivityView; it turns package status
     * changes into row updates.
     */
    private val mOnStatusChangedListener = object : OnStatusChangedListener {
        override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
            Log.v("FloorPageActivity", "pkg:${pkg} status:${status}")
            val position = getPosition(pkg)
            if (position != -1) {
                // Sends the status as a payload, so the adapter's payload overload updates only
                // the button rather than rebinding the row.
                adapter?.notifyItemChanged(position, status)
            }

        }

        // Task status changes are only logged.
        override fun onAppTaskStatusChanged(status: TaskStatus) {
            Log.v("FloorPageActivity", "onAppTaskStatusChanged: ${status}")

        }

    }

    /**
     * Queries the current download status of the package and hands it, with the app details and
     * fixed labels, to DialogUtils.changeTaskStatus.
     */
    private fun gameInstall(pkg: String, appName: String?, appIcon: String?, appType: Int, downloadUrl: String, apkHash: String?, versionCode: String,
                            apkSize: String?, appDesc: String, item: Any?, params: AnalyticsExposureClickEntity?, isAddBaidu: Boolean = false) {
        Log.i("FloorPageActivity", "gameInstall:::pkg = ${pkg}-- appName = ${appName}-- downloadUrl = ${downloadUrl}")
        launchSilent(Dispatchers.Main) {
            val downloadManager = Injection.provideCoreDownloadManager(this@FloorPageActivity)
            val status = downloadManager.queryAppStatus(pkg)
            // The source label is "baidu_dsp" for the ad case reported by onInstallClickListener
            // and "floor_page" otherwise.
            DialogUtils.changeTaskStatus(this@FloorPageActivity, status, pkg, appName, appIcon, appType, downloadUrl, "market",
                    if (isAddBaidu) "baidu_dsp" else "floor_page", apkHash, versionCode, apkSize, "/home/game_list",
                    appDesc, item, params)

        }
    }


    /**
     * Opens the details screen through an implicit intent action, carrying the package, analytics
     * entity, ad data and strategy fields as extras.
     */
    fun startGameDetail(pkg: String, rc: String, lastInterfaceName: String?, modelId: Int = 0, params: AnalyticsExposureClickEntity?, adTransferData: AdTransferData? = null,
                        appTitle: String = "", strategyType: String? = null, strategyId: Int? = 0) {
        Log.i("FloorPageActivity", "startGameDetail_pkg = ${pkg}")
        // with returns the configured Intent through the trailing this, which startActivity then
        // receives.
        startActivity(with(Intent("com.mivarex.market.action.DETAILS")) {
            putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, pkg)
            putExtra(CommonIntentConstant.FROM, from)
            putExtra(CommonIntentConstant.RC, rc)
            putExtra(CommonIntentConstant.MODELID, modelId)
            putExtra(CommonIntentConstant.LAST_INTERFACE_NAME, lastInterfaceName)
            putExtra(CommonIntentConstant.CLICK_PARAMS, params)
            putExtra(CommonIntentConstant.AD_TRANSFER_DATA, adTransferData)
            putExtra(CommonIntentConstant.APP_TITLE, appTitle)
            putExtra(CommonIntentConstant.STRATEGY_TYPE, strategyType)
            putExtra(CommonIntentConstant.STRATEGY_ID, strategyId)
            this
        })
    }
    /**
     * Reserves a game for the signed-in user. A missing token or a rejected login sends the user
     * to login; success marks the row and may show the first-subscribe dialog.
     */
    private fun gameSubscribe(pkg: String, position: Int) {
        Log.i("FloorPageActivity", "gameSubscribe:::pkg = ${pkg}-- position = ${position}")

        // Offline taps only show a toast and make no request.
        if (NetworkUtils.isConnected()) {
            launchSilent(Dispatchers.Main) {
                val result = accountRepository.loadProfile()
                if (result is Result.Success) {
                    token = result.data.accessToken
                }
                // No token, neither freshly loaded nor left from an earlier load, means the user
                // must log in before reserving.
                if (token == null) {
                    CoreCenter.login(this@FloorPageActivity, "subscribe")
                } else {
                    val result = mAgentGameRepository.getAppointment(pkg, token!!)
                    if (result is Result.Success) {
                        // The reservation event is posted on EventBus before the local row is
                        // updated.
                        EventBus.getDefault().post(GameReservationEvent(true, pkg))
                        // Updates the shared list directly; notifyItemChanged without a payload
                        // makes the adapter run a full bind, which shows the subscribed state.
                        floorDatas[position].isSubscribe = true
                        adapter?.notifyItemChanged(position)
                        // The first-subscribe dialog appears only when both "sp_auto_install_on"
                        // (default true) and "sp_subscribe_auto_install_on" (default false) are
                        // false.
                        if (!SPUtils.getInstance().getBoolean("sp_auto_install_on", true) && !SPUtils.getInstance().getBoolean("sp_subscribe_auto_install_on", false)) {
                            SubscribeHelper.showFirstSubscribeDialog(this@FloorPageActivity)
                        }
                    } else if (result is Result.Error) {
                        result.exception.printStackTrace()
                        // An error whose message equals "108", or a TokenCheckFailedException,
                        // leads to the login screen; other errors are only printed.
                        if (result.exception.message.equals("108")) {
                            CoreCenter.login(this@FloorPageActivity, "subscribe")
                            result.exception.printStackTrace()
                        } else if (result.exception is TokenCheckFailedException) {
                            CoreCenter.login(this@FloorPageActivity, "subscribe")
                            result.exception.printStackTrace()
                        }
                    }
                }
            }

        } else {
            Toast.makeText(this, getString(R.string.market_network_error_tips), Toast.LENGTH_SHORT).show()
        }
        // Runs on both the connected and the offline branch, independent of the reservation
        // result.
        CalendarReminderUtils.showCalendarDialog(this)

    }


    /**
     * Plain-row adapter used for every layout type except 2 and 4. It reads the activity's shared
     * list and reports taps through the listener, which must be set before any row is bound or
     * clicked.
     */
    class FloorItemAdapter(var context: Context, val floorDatas: ArrayList<Promotion>, val uiContext: CoroutineDispatcher, val floorPageType: Int) : RecyclerView.Adapter<FloorItemAdapter.ItemHolder>() {
        private lateinit var listener: SetOnClickListener

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.layout_item_floor, parent, false)
            return ItemHolder(itemView)
        }

        override fun getItemCount(): Int {
            return floorDatas.size
        }

        /**
         * Fills text and icon, then the button state: subscribe rows for apps not installed are
         * drawn from the item itself, and all others ask the download manager.
         */
        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            holder.ivIcon.loadNormalAppIcon(floorDatas[position].appIcon)
            holder.tvTitle.text = floorDatas[position].appName
            holder.tvDesc.text = floorDatas[position].brief

            // getVersionCode returning null is taken to mean the package is not installed, so a
            // reservation button is shown instead of a download state.
            if (floorDatas[position].Status == GameListConstants.APPINFO_STATUS_SUBSCRIBE && getVersionCode(context, floorDatas[position].pkgName) == null) {
                CommonBtnBindAdapter.updateBtnStatus(holder.button, APPStatus.Subscribe(floorDatas[position].pkgName, floorDatas[position].isSubscribe))
            } else {
                // The status query runs in a coroutine and updates the button of this holder once
                // it returns.
                launchSilent(uiContext) {
                    val downloadManager = Injection.provideCoreDownloadManager(context)
                    val status = downloadManager.queryAppStatus(floorDatas[position].pkgName)
                    CommonBtnBindAdapter.updateBtnStatus(holder.button, status)
                }
            }
            ViewBindingAdapter.setPromotionInfo(context, floorPageType, floorDatas[position], holder.tvCategory, holder.tvSize)


            // A reservation row reports only while not yet subscribed; any other row goes to
            // install with the bound position.
            holder.button.setOnClickListener {
                if (floorDatas[position].Status == GameListConstants.APPINFO_STATUS_SUBSCRIBE) {
                    if (!floorDatas[position].isSubscribe) {
                        listener.onSubscribeClickListener(floorDatas[position], holder.button.tag as Int, holder.button)
                    }
                } else {
                    listener.onInstallClickListener(floorDatas[position], position, holder.button)
                }
            }
            // The row click reads its item through the position stored in the button tag at the
            // end of binding.
            holder.itemView.setOnClickListener {
                listener.onItemClickListener(floorDatas[holder.button.tag as Int], position)
            }
            // Set after the listeners, so every click handler that reads the tag sees this bind's
            // position.
            holder.button.tag = position
        }


        /**
         * Ids are the positions, which keeps ids stable only while rows are not inserted in front,
         * as a recommendation refresh does.
         */
        override fun getItemId(position: Int): Long = position.toLong()
        /**
         * A payload only refreshes the button, using the newest status when several have queued;
         * without payloads the full bind runs.
         */
        override fun onBindViewHolder(holder: ItemHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                CommonBtnBindAdapter.updateBtnStatus(holder.button, payloads[payloads.size - 1] as APPStatus)

            }
        }

        /**
         * Looks up the row views once per holder; the title comes from the core module's
         * resources.
         */
        inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
            val ivIcon = view.findViewById<AppCompatImageView>(R.id.iv_icon)
            val tvTitle = view.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title)
            val tvSize = view.findViewById<TextView>(R.id.tv_size)
            val button = view.findViewById<CommonProgressButton>(R.id.button)
            val tvDesc = view.findViewById<TextView>(R.id.tv_desc)
            val tvCategory = view.findViewById<TextView>(R.id.tv_category)

        }


        /**
         * Must be called before rows are bound or tapped, because listener is lateinit.
         */
        fun setOnClickListener(setOnClickListener: SetOnClickListener) {
            listener = setOnClickListener

        }
    }


    /**
     * Big-image adapter used for layout type 2. Click handling matches FloorItemAdapter, and each
     * row shows the thumbnail of its first video.
     */
    class FloorBigImgAdapter(var context: Context, val floorDatas: ArrayList<Promotion>, val uiContext: CoroutineDispatcher) : RecyclerView.Adapter<FloorBigImgAdapter.BigImgHolder>() {
        private lateinit var listener: SetOnClickListener

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BigImgHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.layout_home_bigimg_aboveicon_land, parent, false)
            return BigImgHolder(itemView)
        }

        override fun getItemCount(): Int {
            return floorDatas.size
        }

        override fun onBindViewHolder(holder: BigImgHolder, position: Int) {
            // Expects each promotion to carry at least one video, since the first video's
            // thumbnail is used as the big image.
            GlideApp.with(context).load(floorDatas[position].videos!![0].thumbnail).placeholder(R.drawable.ic_big_img_corner_default).error(R.drawable.ic_big_img_corner_default).into(holder.ivBig)
            holder.ivIcon.loadNormalAppIcon(floorDatas[position].appIcon)
            holder.tvGame.text = floorDatas[position].appName
            holder.tvTitle.text = floorDatas[position].brief


            if (floorDatas[position].Status == GameListConstants.APPINFO_STATUS_SUBSCRIBE && getVersionCode(context, floorDatas[position].pkgName) == null) {
                CommonBtnBindAdapter.updateBtnStatus(holder.button, APPStatus.Subscribe(floorDatas[position].pkgName, floorDatas[position].isSubscribe))
            } else {
                launchSilent(uiContext) {
                    val downloadManager = Injection.provideCoreDownloadManager(context)
                    val status = downloadManager.queryAppStatus(floorDatas[position].pkgName)
                    CommonBtnBindAdapter.updateBtnStatus(holder.button, status)
                }
            }
            holder.button.setOnClickListener {
                if (floorDatas[position].Status == GameListConstants.APPINFO_STATUS_SUBSCRIBE) {
                    if (!floorDatas[position].isSubscribe) {
                        listener.onSubscribeClickListener(floorDatas[position], holder.button.tag as Int, holder.button)
                    }
                } else {
                    listener.onInstallClickListener(floorDatas[position], position, holder.button)
                }
            }
            holder.itemView.setOnClickListener {
                listener.onItemClickListener(floorDatas[holder.button.tag as Int], position)
            }
            holder.button.tag = position
        }
        override fun getItemId(position: Int): Long = position.toLong()
        /**
         * Unlike FloorItemAdapter this uses the first queued payload; with no payloads the base
         * implementation falls back to the full bind.
         */
        override fun onBindViewHolder(holder: BigImgHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                CommonBtnBindAdapter.updateBtnStatus(holder.button, payloads[0] as APPStatus)

            }
        }


        inner class BigImgHolder(view: View) : RecyclerView.ViewHolder(view) {
            val ivBig = view.findViewById<ImageView>(R.id.iv_big)
            val ivIcon = view.findViewById<AppCompatImageView>(R.id.iv_icon)
            val tvGame = view.findViewById<TextView>(R.id.tv_game)
            val tvTitle = view.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title)
            val button = view.findViewById<CommonProgressButton>(R.id.button)
        }

        fun setOnClickListener(setOnClickListener: SetOnClickListener) {
            listener = setOnClickListener

        }


    }

    /**
     * Callbacks from adapter rows to the activity; positions come either from the bind position or
     * from the button tag.
     */
    interface SetOnClickListener {
        fun onItemClickListener(promotion: Promotion, position: Int)
        fun onInstallClickListener(promotion: Promotion, position: Int, view: View)
        fun onSubscribeClickListener(promotion: Promotion, position: Int, view: View)
        fun onPlayClickListener(holder: FloorVideoAdapter.VideoHolder, position: Int, url: String)

    }

    /**
     * Video adapter used for layout type 4. It shows a cover image from the first video and sends
     * play taps with the holder, so the activity can place the player inside that row.
     */
    class FloorVideoAdapter(var context: Context, val floorDatas: ArrayList<Promotion>, val uiContext: CoroutineDispatcher, val floorPageType: Int) : RecyclerView.Adapter<FloorVideoAdapter.VideoHolder>() {
        private lateinit var listener: SetOnClickListener

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.layout_floor_item_video, parent, false)
            return VideoHolder(itemView)
        }

        override fun getItemCount(): Int {
            return floorDatas.size
        }

        override fun onBindViewHolder(holder: VideoHolder, position: Int) {
            GlideApp.with(context).load(floorDatas[position].videos!![0].thumbnail).placeholder(R.drawable.ic_big_img_corner_default).error(R.drawable.ic_big_img_corner_default).into(holder.ivCover)
            holder.ivIcon.loadNormalAppIcon(floorDatas[position].appIcon)
            holder.tvTitle.text = floorDatas[position].appName
            holder.tvDesc.text = floorDatas[position].brief


            if (floorDatas[position].Status == GameListConstants.APPINFO_STATUS_SUBSCRIBE && getVersionCode(context, floorDatas[position].pkgName) == null) {
                CommonBtnBindAdapter.updateBtnStatus(holder.button, APPStatus.Subscribe(floorDatas[position].pkgName, floorDatas[position].isSubscribe))
            } else {
                launchSilent(uiContext) {
                    val downloadManager = Injection.provideCoreDownloadManager(context)
                    val status = downloadManager.queryAppStatus(floorDatas[position].pkgName)
                    CommonBtnBindAdapter.updateBtnStatus(holder.button, status)
                }
            }
            // Fills the reservation count and online time views instead of category and size.
            ViewBindingAdapter.setPromotionInfo(context, floorPageType, floorDatas[position], holder.tvReservations, holder.tvOnlineTime)

            holder.button.setOnClickListener {
                if (floorDatas[position].Status == GameListConstants.APPINFO_STATUS_SUBSCRIBE) {
                    if (!floorDatas[position].isSubscribe) {
                        listener.onSubscribeClickListener(floorDatas[position], holder.button.tag as Int, holder.button)
                    }
                } else {
                    listener.onInstallClickListener(floorDatas[position], position, holder.button)
                }
            }
            holder.itemView.setOnClickListener {
                listener.onItemClickListener(floorDatas[holder.button.tag as Int], position)
            }
            holder.ivPlay.setOnClickListener {
                // A video without a URL sends an empty string to onPlayClickListener.
                listener.onPlayClickListener(holder, position, floorDatas[position].videos!![0].url.orEmpty())
            }

            holder.button.tag = position
        }
        override fun getItemId(position: Int): Long = position.toLong()
        override fun onBindViewHolder(holder: VideoHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads)
            } else {
                CommonBtnBindAdapter.updateBtnStatus(holder.button, payloads[0] as APPStatus)

            }
        }


        /**
         * Row holder that also serves as the player target through BaseVideoViewHolder.
         */
        inner class VideoHolder(view: View) : RecyclerView.ViewHolder(view), BaseVideoViewHolder {
            val ivIcon: AppCompatImageView = view.findViewById(R.id.iv_icon)
            val tvDesc: TextView = view.findViewById<TextView>(R.id.tv_game_desc)
            val tvTitle: TextView = view.findViewById<TextView>(R.id.tv_game_title)
            val button = view.findViewById<CommonProgressButton>(R.id.button)
            val ivCover: ImageView = view.findViewById<ImageView>(R.id.iv_cover)

            val ivPlay: ImageView = view.findViewById<ImageView>(R.id.iv_play)
            val ivVolume: ImageView = view.findViewById<ImageView>(R.id.iv_volume)
            val tvDuration: TextView = view.findViewById<TextView>(R.id.tv_duration)
            val playerContainer: RelativeLayout = view.findViewById<RelativeLayout>(R.id.player_container)
            val tvReservations: TextView = view.findViewById<TextView>(R.id.tv_reservations)
            val tvOnlineTime: TextView = view.findViewById<TextView>(R.id.tv_online_time)

            /**
             * Gives the player manager this row's player_container as the place to attach the
             * video view.
             */
            override fun getPlayContainer(): ViewGroup {
                return playerContainer
            }

            /**
             * Duration and volume are shown only on the row that is playing; hideDisplayInfo
             * reverses this when another row starts or the video is released.
             */
            fun showDisplayInfo() {
                tvDuration.visibility = View.VISIBLE
                ivVolume.visibility = View.VISIBLE
            }

            fun hideDisplayInfo() {
                tvDuration.visibility = View.GONE
                ivVolume.visibility = View.GONE
            }

        }


        /**
         * Must be called before rows are bound or tapped, because listener is lateinit.
         */
        fun setOnClickListener(setOnClickListener: SetOnClickListener) {
            listener = setOnClickListener

        }
    }

    /**
     * Sends an exposure event for the bottom visible row, taking the list from the adapter cast
     * that matches floorPageType.
     */
    private fun addPoint(bottomIndex: Int) {
        val datas: ArrayList<Promotion> = when (floorPageType) {
            2 -> {
                (this.adapter as FloorBigImgAdapter).floorDatas
            }
            4 -> {
                (this.adapter as FloorVideoAdapter).floorDatas
            }
            else -> {
                (this.adapter as FloorItemAdapter).floorDatas
            }
        }
        // Guards against a bottom index beyond the list, for example after a refresh has shrunk
        // it.
        if (datas.isNotEmpty() && datas.size > bottomIndex) {
            var promotion = datas[bottomIndex]
            VerticalAnalytics.onExposureOrClickEvent(1830000L, mExposureParams, promotion, bottomIndex, "", 0, 0, "", mAnalyticsTime, false, false)

        }
    }

    /**
     * Builds a fresh analytics entity for each click instead of reusing mExposureParams, then
     * reports the position and click type.
     */
    private fun addClickPoint(data: Promotion, position: Int, clickType: String) {
        val clickEntity = AnalyticsExposureClickEntity(tableName, "", 0, 0, rankId, binding.recycler.getLayoutOrientation())
        VerticalAnalytics.onExposureOrClickEvent(1830006L, clickEntity, data, position, clickType)

    }

    /**
     * Stops the video whenever the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        releaseVideo()

    }

    /**
     * Hides the playing row's duration and volume, then lets the manager decide whether to release
     * the player.
     */
    private fun releaseVideo() {
        mPlayerHolderRfs.get()?.hideDisplayInfo()
        videoPlayManager?.run {
            checkAndReleaseVideo()
        }
    }
    /**
     * Unregisters the status listener so the download manager stops calling into this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        val downloadManager = Injection.provideCoreDownloadManager(this)
        downloadManager.removeStatusChangedListener(mOnStatusChangedListener)
    }

    companion object {
        /**
         * Marks that no video row has been played.
         */
        private const val INVALID_POSITION = -1;
        private const val TAG = "FloorPageActivity"
    }



}
