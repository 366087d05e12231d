/*
 * Shows one campaign bulletin: the campaign's header and content, an optional deep-link row, and a
 * sortable, paged comment list built into one mixed `items` list behind a MultiTypeAdapter. Intent
 * extras fill the fields, then `onRefreshData` asks `CampaignViewModel` for the detail and first
 * comment page, and the single observer in `initObserver` renders refresh and load-more results.
 * An AppBarLayout offset listener switches between expanded and collapsed toolbar looks and can
 * fire a one-time download or subscribe action per intent. Writing a comment passes a ban check, a
 * storage permission check and `WritingCommentActivity`, and the returned comment is inserted into
 * `items`. `onCreate` must read the intent before building views, and build views before loading
 * data.
 */
package com.mivarex.market.welfare.campaign

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.mivarex.common.data.Result
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.R
import com.mivarex.market.adapter.OnClickAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.mivarex.market.core.arouter.ARouterConstant
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banned
import com.mivarex.market.core.data.BulletinDeepLink
import com.mivarex.market.core.data.CampaignDetail
import com.mivarex.market.core.data.CampaignDetailData
import com.mivarex.market.core.data.CommentList
import com.mivarex.market.core.data.CommentSearch
import com.mivarex.market.core.data.CommentSearchFilter
import com.mivarex.market.core.data.ContentCell
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.data.source.repository.AgentAccountRepository
import com.mivarex.market.core.data.source.repository.AgentGameRepository
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.glide.loadContentImage
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.PermissionWaringUtils
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.core.view.textview.ViewModelWithFlag
import com.mivarex.market.data.BulletinCommentEmpty
import com.mivarex.market.data.BulletinCommentFilter
import com.mivarex.market.data.BulletinHeader
import com.mivarex.market.databinding.ActivityCampaignBulletinBinding
import com.mivarex.market.detail.ui.WritingCommentActivity
import com.mivarex.market.promotion.BulletinCommentFilterDelegate
import com.mivarex.market.promotion.BulletinDeepLinkDelegate
import com.mivarex.market.promotion.BulletinHeaderDelegate
import com.mivarex.market.promotion.BulletinOnlyTextDelegate
import com.mivarex.market.promotion.BulletinTextAndImageDelegate
import com.mivarex.market.promotion.BulletinTextAndReplyAndImgDelegate
import com.mivarex.market.promotion.BulletinTextAndReplyDelegate
import com.mivarex.market.promotion.EmptyCommentDelegate
import com.mivarex.market.promotion.ImageContentCellViewDelegate
import com.mivarex.market.promotion.TextContentCellViewDelegate
import com.mivarex.market.view.MyLinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import ezy.ui.layout.LoadingLayout

import java.io.Serializable

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

@Route(path = ARouterConstant.PATH_CAMPAIGN_BULLETIN_ACTIVITY)
@RuntimePermissions
class CampaignBulletinActivity : BaseActivity(), View.OnClickListener {

    /**
     * Analytics parameters for exposure, click and download calls; `getIntent` replaces this
     * object on every intent, falling back to a built entity when the intent carries none.
     */
    internal lateinit var mParams: AnalyticsExposureClickEntity
    private val TAG = "CampaignBulletinActivity"
    private val uiContext = Dispatchers.Main
    /**
     * Filled from the intent with default 0, so the initial -1 is never used; `onRefreshData`
     * unwraps it with `!!`, so `getIntent` must run first.
     */
    private var actId: Int? = -1
    lateinit var mAgentGameRepository: AgentGameRepository
    lateinit var accountRepository: AgentAccountRepository
    private var modelId: Int? = 0
    /**
     * Access token loaded asynchronously by `onRefreshData`; while it is null, `toWriteComment`
     * sends the user to login instead of checking the ban.
     */
    private var token: String? = null
    @Suppress("PrivatePropertyName")
    private val items = ArrayList<Any>()
    private var subFrom = "unknown"
    internal var routeSource = "unknown"
    lateinit var adapter: MultiTypeAdapter
    /**
     * Comment page size; a comment count that is a non-zero multiple of it is read as "more may
     * exist", anything else as the last page.
     */
    private val LOAD_LIMIT = 20
    /**
     * While true, each comment tap asks the server about the ban; once the server reports a ban it
     * turns false and later taps only show the banned toast.
     */
    private var isBanned: Boolean = true
    @Suppress("PrivatePropertyName")
    private val BULLETIN_REQUEST_CODE = 100
    /**
     * Current comment sort, sent with refresh, load-more and filter requests; `onFilterComment`
     * compares it with the filter row's value to detect a change.
     */
    private var sortType = 4
    private var filterInfo: BulletinCommentFilter? = null
    private var emptyInfo: BulletinCommentEmpty? = null
    /**
     * Index after which a newly written comment is inserted; reset by `renderUI` and recomputed by
     * `getPosition`.
     */
    private var position: Int = 0
    private var tableName: String = ""
    /**
     * Comment read from the "comment_list" preference; `renderUI` prepends it to the campaign's
     * comments and removes the preference.
     */
    private var commentList: CommentList? = null
    private var verticalOffset: Int = 0
    /**
     * Creation time of the page, passed to the exposure events as their timestamp.
     */
    private var mAnalyticsTime: Long = 0L
    private lateinit var binding: ActivityCampaignBulletinBinding
    internal lateinit var model: CampaignViewModel
    private var mCampaignDetail: CampaignDetail? = null
    internal var mCampaignDetailData: CampaignDetailData? = null
    /**
     * Requested by the intent; the offset listener and the account-change handler use it to
     * trigger a download or subscribe action without a tap.
     */
    internal var isAutoInstall = false
    /**
     * Set when the offset listener has started its auto action for the current intent; `getIntent`
     * clears it so a new intent can act again.
     */
    private var autoInstallStarted = false

    /**
     * Steps run in dependency order: `mParams` is lateinit and only exists after `getIntent`, and
     * `initData` needs the binding, model and repositories created by `initView`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnalyticsTime = System.currentTimeMillis()
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_campaign_bulletin)
        getIntent(intent)
        val isFormScreenAd =
            intent.getBooleanExtra(CommonIntentConstant.IS_FROM_SCREEN_AD, false)
        mParams.fromScreenAd = isFormScreenAd
        initView()
        initData()
        initObserver()
    }

    /**
     * Reuses this instance: extras are reread and data reloaded, while the views, adapter and
     * observer from `onCreate` stay in place.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getIntent(intent)
        initData()
    }

    /**
     * Missing extras become 0 for ids, "unknown" for sources, "" for the table name and false for
     * auto install. Without click parameters, actId 57 yields an entity with type
     * "article_activities_page" and listId 57.
     */
    private fun getIntent(intent: Intent?) {
        actId = intent?.getIntExtra(CommonIntentConstant.ACTID, 0)
        routeSource = intent?.getStringExtra(CommonIntentConstant.FROM) ?: "unknown"
        subFrom = intent?.getStringExtra(CommonIntentConstant.SUBFROM) ?: "unknown"
        tableName = intent?.getStringExtra(CommonIntentConstant.TABLE_NAME) ?: ""
        modelId = intent?.getIntExtra(CommonIntentConstant.MODELID, 0)
        isAutoInstall = intent?.getBooleanExtra(CommonIntentConstant.AUTOINSTALL, false) == true
        autoInstallStarted = false
        val mEntity: AnalyticsExposureClickEntity? =
            intent?.getParcelableExtra(CommonIntentConstant.CLICK_PARAMS)
        mParams = mEntity ?: AnalyticsExposureClickEntity(type = "article_activities_page", listId = (actId
            ?: 0))
    }

    // 初始化控件
    private fun initView() {
        // The ViewModel is scoped to this activity, so it and its LiveData persist across
        // `onNewIntent`.
        model = ViewModelProviders.of(this).get(
            CampaignViewModel::class.java
        )
        mAgentGameRepository = CoreCenter.agentGameRepository
        accountRepository = Injection.provideAgentAccountRepository(this)
        // The loading layout's retry action reruns the whole page load.
        binding.loading.init {
            onRefreshData()
        }
        // Pulling up for more calls `onLoadMoreComment`; the observer later finishes the load-more
        // state.
        binding.refresh?.setOnLoadMoreListener {
            onLoadMoreComment()
        }
        binding.rvBulletinDetail?.let {
            it.layoutManager = MyLinearLayoutManager(this)
            it.setItemViewCacheSize(20)
            // The adapter holds the same `items` list instance, so every change to `items` needs a
            // notify call to appear.
            adapter = MultiTypeAdapter(items)
            adapter.register(BulletinHeader::class.java, BulletinHeaderDelegate(this))
            // Content cells whose type is exactly "image" use the image delegate; all other types,
            // including null, use the text delegate.
            adapter.register(ContentCell::class.java)
                .to(TextContentCellViewDelegate(), ImageContentCellViewDelegate())
                .withKotlinClassLinker { _, model ->
                    when {
                        "image" == model.type -> {
                            ImageContentCellViewDelegate::class
                        }
                        else -> {
                            TextContentCellViewDelegate::class
                        }
                    }
                }
            // While the header is not fully collapsed, the dark back icon, shadows and banner
            // image are shown and the banner row may auto-act; at full collapse the page turns
            // white and shows either the title text or the icon bar.
            findViewById<AppBarLayout>(R.id.appBarLayout)?.let { appBar ->
                // 监听AppBarLayout的偏移量  实现toolbar渐入加载图片的渐出隐藏动画
                appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    this@CampaignBulletinActivity.verticalOffset = verticalOffset
                    // Progress is 0 when expanded and 1 when fully collapsed; offset -150 with a
                    // scroll range of 300 gives 0.5. `progress.toInt()` is 0 for every value below
                    // 1, so partial collapse takes the first branch.
                    val progress = abs(verticalOffset * 1.0f) / findViewById<AppBarLayout>(
                        R.id.appBarLayout
                    ).totalScrollRange
                    // Moves the banner row down by its own height times the progress, so at 0.5 it
                    // sits half its height lower.
                    translationY(binding.itemCampaignBanner.itemRl, progress)
                    if (progress.toInt() == 0) { // 未完全折叠
                        binding.btnUp.setImageResource(R.drawable.iv_back_white)
                        binding.itemCampaignBanner.shadowLl.visibility = View.VISIBLE
                        binding.shadowView.visibility = View.VISIBLE

                        // Reloads the background image on each offset change in this state.
                        binding.itemCampaignBanner.ivImg.loadContentImage(
                            mCampaignDetail?.MidBg,
                            binding.coordinator, binding.itemCampaignBanner.shadowLl,
                            false
                        )
                        binding.toolbarTitleTV.visibility = View.GONE
                        binding.llBulletinIcon?.visibility = View.GONE
                        // A campaign with appID 0 has no app row; a detail that is still null
                        // shows the row.
                        if (mCampaignDetail != null && mCampaignDetail!!.appID == 0) {
                            binding.itemCampaignBanner.itemRl.visibility = View.GONE
                        } else {
                            binding.itemCampaignBanner.itemRl.visibility = View.VISIBLE
                            launchSilent(Dispatchers.Main) {
                                val data = mCampaignDetailData ?: return@launchSilent
                                // This coroutine is launched on every offset change while
                                // expanded; autoInstallStarted lets the action run once per
                                // intent, and only the account-change path clears isAutoInstall.
                                if(!isAutoInstall || autoInstallStarted) return@launchSilent
                                autoInstallStarted = true
                                delay(800)
                                // Status 1 with the package missing, or with an update needed,
                                // starts a download; a null package name is checked as "". Status
                                // 3 with no subscription instead clicks the banner's install
                                // button as if tapped.
                                if (data.campaignDetail?.Status == 1
                                    && (!isAppInstalled(data.campaignDetail?.pkgName
                                        ?: "")
                                            || data.appStatus is APPStatus.NeedUpdate)
                                ) {
                                    model.startDownload(
                                        data,
                                        routeSource,
                                        mParams
                                    )
                                } else if (data.campaignDetail?.Status == 3 && !(data.appStatus as APPStatus.Subscribe).isSubscribe) {
                                    binding.itemCampaignBanner.itemInstallButtonInImg.callOnClick()
                                }
                            }
                        }
                        // The back button fades with collapse: progress 0.25 gives alpha 0.75.
                        findViewById<ImageView>(R.id.btnUp).alpha = 1 - progress
                        binding.itemCampaignBanner.ivImg?.alpha = 1f
                    } else {// 完全折叠
                        binding.btnUp.setImageResource(R.drawable.app_ic_back)
                        binding.itemCampaignBanner.shadowLl.visibility = View.GONE
                        binding.shadowView.visibility = View.GONE
                        binding.collapsingToolbar.setBackgroundColor(Color.WHITE)
                        // For appID 0 the title text replaces the icon bar, and the bottom bar
                        // loses its background.
                        if (mCampaignDetail != null && mCampaignDetail!!.appID == 0) {
                            binding.llBulletinIcon?.visibility = View.GONE
                            binding.itemCampaignBanner.itemRl.visibility = View.GONE
                            binding.llBottomInfoBar.background = null
                            binding.toolbarTitleTV.visibility = View.VISIBLE
                        } else {
                            binding.itemCampaignBanner.itemRl.visibility = View.GONE
                            binding.llBulletinIcon?.visibility = View.VISIBLE
                            binding.toolbarTitleTV.visibility = View.GONE
                        }

                        binding.btnUp.alpha = 1f
                        // With progress at 1 this makes the banner image fully transparent.
                        binding.itemCampaignBanner.ivImg?.alpha = 1 - progress
                        binding.coordinator?.setBackgroundColor(Color.WHITE)
                    }
                    // Visibility of the shadow follows the branch above: white when collapsed,
                    // rounded-top background when expanded.
                    if (binding.itemCampaignBanner.shadowLl?.visibility != View.VISIBLE) {
                        binding.refresh?.setBackgroundColor(Color.WHITE)
                    } else {
                        binding.refresh?.setBackgroundResource(R.drawable.bg_corner_top)
                    }
                })
            }

            // The delegate receives the `mParams` object present at this point in `onCreate`.
            adapter.register(BulletinDeepLink::class.java, BulletinDeepLinkDelegate(this, mParams))
            // Choosing a sort in the filter row calls back into `onFilterComment`.
            adapter.register(BulletinCommentFilter::class.java,
                BulletinCommentFilterDelegate(this) { onFilterComment() })
            adapter.register(BulletinCommentEmpty::class.java, EmptyCommentDelegate(this))
            // Images and replies together pick the combined delegate; only images pick
            // text-and-image; only replies pick text-and-reply; neither picks text only. The check
            // order matters, because the combined case would otherwise match a single-feature
            // branch first.
            adapter.register(ViewModelWithFlag::class.java).to(
                BulletinOnlyTextDelegate(this),
                BulletinTextAndReplyAndImgDelegate(this),
                BulletinTextAndReplyDelegate(this),
                BulletinTextAndImageDelegate(this)
            ).withKotlinClassLinker { _, model ->
                when {
                    model.commentData.imgUrls.isNotEmpty() &&
                            model.commentData.replys.isNotEmpty() -> {
                        BulletinTextAndReplyAndImgDelegate::class
                    }
                    model.commentData.imgUrls.isNotEmpty() -> {
                        BulletinTextAndImageDelegate::class
                    }
                    model.commentData.replys.isNotEmpty() -> {
                        BulletinTextAndReplyDelegate::class
                    }
                    else -> {
                        BulletinOnlyTextDelegate::class
                    }
                }
            }
            it.adapter = adapter
        }
    }

    private fun translationY(view: View, currentDistance: Float) {
        // Multiplies the view's measured height by the collapse fraction, so a height of 0 means
        // no movement.
        view.translationY = view.height * currentDistance
    }

    // 按下缩放、抬起还原的动画
    private fun scaleButton(view: View) {
        // Returning false leaves the event unconsumed, so the click listener still fires. The
        // listener is installed from `onClick`, so the animation applies from the touch after the
        // first tap.
        view.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.animate().scaleX(.9f)
                        .scaleY(.9f)
                        .setDuration(300)
                        .start()
                }

                MotionEvent.ACTION_UP -> {
                    view.animate().scaleX(1f)
                        .scaleY(1f)
                        .setDuration(300)
                        .start()
                }
            }
            false
        }
    }

    /**
     * Loads the cached comment, if any, before the page request so `renderUI` can prepend it.
     */
    private fun initData() {
        val tempCommentList = SPUtils.getInstance().getString("comment_list")
        if (tempCommentList != null) {
            commentList = Gson().fromJson(tempCommentList, CommentList::class.java)
        }
        onRefreshData()
    }

    /**
     * 登录回调处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(loginEvent: AccountChangedEvent) {
        // Only flag 1 is acted on: comments and rows are cleared and the page reloads.
        val status = loginEvent.flag
        Log.i(TAG, "status = $status")
        if (status == 1) {
            //用户登录
            mCampaignDetail?.comments?.clear()
            items.clear()
            onRefreshData()
            // For status-3 campaigns this waits 500 ms, asks the model for the subscription state
            // of the package, and, if unsubscribed and auto-install was requested, taps the
            // install button once and clears the flag.
            launchSilent {
                val detail = mCampaignDetail ?: return@launchSilent
                if(detail.Status != 3) return@launchSilent // 预约
                delay(500) // 等待状态的变化
                val isSubscribe = model.updateGameIsSubscribe(detail.pkgName)
                if(!isSubscribe && isAutoInstall) {
                    binding.itemCampaignBanner.itemInstallButtonInImg.callOnClick()
                    isAutoInstall = false
                }
            }
        }
    }

    // 页面数据加载
    fun onRefreshData() {
        // Shows the loading state; the observer stops the animation when a result arrives.
        binding.loading?.showLoading()
        AnimationUtil.startLoadingAnimation(
            getView(R.id.load_image, findViewById<LoadingLayout>(R.id.loading))
        )
        // The profile load runs independently of the page request, so `token` keeps its previous
        // value until this finishes; an unsuccessful result leaves it unchanged.
        launchSilent(uiContext) {
            when (val result = accountRepository.loadProfile()) {
                is Result.Success<UserProfile> -> {
                    token = result.data.accessToken
                }
                else -> {}
            }
        }
        // Always asks for the first page, with offset 0, `LOAD_LIMIT` rows and the current sort.
        model.onRefreshData(
            actId!!,
            modelId!!,
            CommentSearch(0, LOAD_LIMIT, sortType, 0)
        )
    }

    // 加载更多评论
    private fun onLoadMoreComment() {
        // Offline, the load-more indicator finishes as failed and nothing is requested.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(
                R.string.market_network_error_tips
            )
            binding.refresh?.finishLoadMore(false)
            return
        }
        // Uses the same filter arguments as `onFilterComment`, so later pages follow the current
        // sort.
        val options = CommentSearchFilter(null, 2, actId, sortType, 1)
        // The next page starts after the comments already held. For example, after two full pages
        // the start index is 40. Without a loaded campaign and its comments nothing is asked for.
        val startIndex = model.mCampaignDetailData.value?.listData?.getOrNull(0)
            ?.campaignDetail?.comments?.size ?: run {
            binding.refresh?.finishLoadMore(false)
            return
        }
        model.onLoadMoreComment(options, startIndex)
    }

    // 监听数据获取，展示数据并上报曝光
    fun initObserver() {
        // One observer serves refresh and load-more, told apart by `isRefresh`. A null or empty
        // result shows the network error page in both cases.
        model.mCampaignDetailData.observe(this) { v ->
            AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loading))
            if (v == null || v.listData.size == 0) {
                binding.loading?.showNetError()
                return@observe
            }
            // The first list entry is taken as the campaign for both the layout binding and the
            // item list.
            mCampaignDetailData = v.listData[0]
            mCampaignDetail = v.listData[0]?.campaignDetail
            // On refresh success the items are rebuilt, the layout variables are bound and
            // flushed, and paging state and exposure analytics follow.
            if (v.isRefresh) {
                if (v.isSuccess) {
                    renderUI(mCampaignDetail)
                    binding.data = mCampaignDetailData
                    binding.routeSource = routeSource
                    binding.onClick = OnClickAdapter()
                    // An entry from a screen ad reports with type "splash_screen".
                    if (mParams.fromScreenAd) {
                        mParams.type = "splash_screen"
                    }
                    binding.clickParams = mParams
                    binding.executePendingBindings()
                    binding.loading?.showContent()
                    // Requires a comment list to be present. 20 comments leave load-more open; 0
                    // or 7 mark the last page.
                    val itemSize = mCampaignDetail?.comments?.size!!
                    if (itemSize != 0 && itemSize % LOAD_LIMIT == 0) {
                        binding.refresh?.finishLoadMore(true)
                    } else {
                        binding.refresh?.finishLoadMoreWithNoMoreData()
                    }
                    // 数据上传
                    VerticalAnalytics.onExposureOrClickEvent(
                        eventId = 1830000L,
                        params = mParams,
                        item = mCampaignDetailData,
                        posIndex = -1,
                        analyticsTimeStamp = mAnalyticsTime
                    )
                    // A second analytics event is sent only for campaigns flagged as ads.
                    if (mCampaignDetail?.isAd == 1) {
                        VerticalAnalytics.onExposureOrClickEvent(
                            eventId = 1830008L,
                            params = mParams,
                            item = mCampaignDetailData
                        )
                    }
                } else {
                    binding.loading?.showNetError()
                }
            } else {
                // On load-more success all comment rows are removed and rebuilt from the
                // campaign's comment list, which keeps header, content, deep-link and filter rows
                // in place.
                if (v.isSuccess) {
                    findViewById<SmartRefreshLayout>(R.id.refresh)?.setNoMoreData(false)
                    // This reads the list after `mCampaignDetail` was replaced above, so it is the
                    // new total: 40 leaves load-more open, 45 ends paging.
                    val previousSize = mCampaignDetail?.comments?.size ?: 0
                    items.removeIf { it is ViewModelWithFlag }
                    if (mCampaignDetail != null && mCampaignDetail!!.comments != null) {
                        for (commentListItem in mCampaignDetail!!.comments!!) {
                            items.add(ViewModelWithFlag(commentListItem))
                        }
                    }
                    adapter.notifyDataSetChanged()
                    if (previousSize != 0 && previousSize % LOAD_LIMIT == 0) {
                        binding.refresh?.finishLoadMore(true)
                    } else {
                        binding.refresh?.finishLoadMoreWithNoMoreData()
                    }
                    binding.loading?.showContent()
                    // 数据上传
                    VerticalAnalytics.onExposureOrClickEvent(
                        eventId = 1830000L,
                        params = mParams,
                        item = mCampaignDetailData,
                        posIndex = -1,
                        analyticsTimeStamp = mAnalyticsTime
                    )
                } else {
                    // A failed page keeps the loaded rows and only ends the load-more indicator.
                    binding.refresh?.finishLoadMore(false)
                    ToastUtils.showShort(
                        R.string.market_network_error_tips
                    )
                }
            }
        }
    }

    // 筛选评论数据
    private fun onFilterComment() {
        Log.i(TAG, "onFilterComment ---> sortType == $sortType --- filterInfo.sortType = ${filterInfo?.sortType}")
        // Nothing happens until the filter row exists and its sort differs. The new sort is stored
        // before the network check.
        if (filterInfo != null && sortType != filterInfo!!.sortType) {
            sortType = filterInfo!!.sortType
            if (NetworkUtils.isConnected()) {
                // The filtered list restarts from offset 0 with one page of `LOAD_LIMIT`.
                model.onFilterComment(
                    CommentSearchFilter(null, 2, actId, sortType, 1),
                    0,
                    LOAD_LIMIT
                )
            } else {
                ToastUtils.showShort(
                    R.string.market_network_error_tips
                )
            }
        }
    }

    /**
     * Rebuilds `items` from scratch in order: header, content cells, a deep-link row when
     * `jumpType` is above 0, and, unless `commentStatus` is 1, the filter row plus either the
     * comments or the empty row. `campaignDetail` must be non-null.
     */
    private fun renderUI(campaignDetail: CampaignDetail?) {
        items.clear()
        position = 0
        // The bottom bar is hidden only when both its comment button and icon bar are already
        // gone.
        if (binding.ivComment?.visibility == View.GONE
            && binding.llBulletinIcon?.visibility == View.GONE
        ) {
            findViewById<RelativeLayout>(R.id.llBottomInfoBar).visibility =
                View.GONE
        }
        // Skips image loading once the activity is finishing.
        if (!isFinishing) {
            binding.itemCampaignBanner.ivImg.loadContentImage(
                campaignDetail?.MidBg, findViewById<CoordinatorLayout>(R.id.coordinator),
                binding.itemCampaignBanner.shadowLl, false
            )
        }
        items.add(
            BulletinHeader(
                campaignDetail?.ActTitle,
                campaignDetail?.Author,
                campaignDetail?.ActTime, campaignDetail?.MidBg
            )
        )
        campaignDetail!!.ActContent?.let { items.addAll(it) }
        // deepLink 跳转
        if (campaignDetail.jumpType > 0) {
            items.add(
                BulletinDeepLink(
                    campaignDetail.deepLinkPkgName,
                    campaignDetail.deepLink,
                    campaignDetail.deepLinkTitle,
                    campaignDetail.jumpType,
                    campaignDetail.jumpPkgName, campaignDetail.resourceId,
                    campaignDetail.rc,
                    campaignDetail.interfaceName
                )
            )
        }
        // 评论过滤
        if (campaignDetail.commentStatus != 1) {
            filterInfo = BulletinCommentFilter(campaignDetail.commentNum, sortType)
            items.add(filterInfo!!)
            emptyInfo =
                BulletinCommentEmpty(campaignDetail.commentNum, campaignDetail.commentStatus)
            // A comment count of 0 shows the empty row instead of comments.
            if (emptyInfo?.CommentStatus != 1 && emptyInfo?.commentCount != 0) {
                //添加新用户评论数据进列表
                if (commentList != null) {
                    // The cached comment goes to the front of the campaign's list and the
                    // preference is removed, so the next read of "comment_list" no longer finds
                    // it.
                    campaignDetail.comments!!.add(0, commentList!!)
                    SPUtils.getInstance().remove("comment_list")
                }
                for (commentListItem in campaignDetail.comments!!) {
                    items.add(ViewModelWithFlag(commentListItem))
                }
            } else {
                items.add(emptyInfo!!)
            }
        }
        adapter.notifyDataSetChanged()
        // `position` must be computed after the rows are rebuilt, since it mirrors their layout.
        getPosition()
    }

    // 点击事件
    override fun onClick(v: View?) {
        when (v?.id) {
            // The back button id comes from another module's R class.
            com.mivarex.bsamagent.butler.R.id.btnUp -> finish()
            R.id.iv_comment -> {
                // The scale animation is attached after the first tap starts the comment flow.
                toWriteComment()
                binding.ivComment?.let { scaleButton(it) }
            }
        }
    }

    // 写评论前判断账号是否被禁言
    private fun toWriteComment() {
        // Order of checks: earlier ban result, network, token, then a server ban check. An unknown
        // token sends the user to login with source "comment".
        if (isBanned) {
            if (NetworkUtils.isConnected()) {
                if (token != null) {
                    launchSilent(uiContext) {
                        when (val result = mAgentGameRepository.isBanned(token!!)) {
                            is Result.Success<Banned> -> {
                                // A banned account turns `isBanned` false, so later taps skip the
                                // server call.
                                if (result.data.isBanned) {//禁言，不能评论
                                    isBanned = false
                                    ToastUtils.showShort(
                                        R.string.is_banned
                                    )
                                } else {
                                    // The generated permission check opens the writing screen only
                                    // once storage permission is granted.
                                    this@CampaignBulletinActivity.dumpPermissionsHolderWithPermissionCheck()
                                }
                            }
                            is Result.Error -> {
                                ToastUtils.showShort(
                                    R.string.market_network_error_tips
                                )
                            }
                        }
                    }
                } else {
                    CoreCenter.login(this, "comment")
                }
            } else {
                ToastUtils.showShort(
                    R.string.market_network_error_tips
                )
            }
        } else {
            ToastUtils.showShort(
                R.string.is_banned
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The new comment is appended to the model's cached list and inserted into `items` at
        // `position + 1`; a missing "commentData" extra ends in a null assertion.
        if (resultCode == BULLETIN_REQUEST_CODE && data != null) {
            val commentListItem = data.getParcelableExtra<CommentList>("commentData")
            val campaignDetail = model.mCampaignDetailData.value?.listData!![0].campaignDetail
            // 更新缓存的数据
            campaignDetail?.comments?.add(commentListItem!!)
            items.add(position + 1, ViewModelWithFlag(commentListItem!!))
            // The filter's count goes up by one. The empty row is removed only when its count was
            // 0, and that count is raised so it is not removed again.
            filterInfo?.let { it.commentCount++ }
            emptyInfo?.let {
                if (it.commentCount == 0) {
                    items.removeIf { remover -> remover is BulletinCommentEmpty }
                    it.commentCount++
                }
            }
            adapter.notifyDataSetChanged()
            // Scrolls to the computed index so the inserted comment comes into view.
            binding.rvBulletinDetail?.smoothScrollToPosition(position)
        }
    }

    private fun getPosition() {
        // With 3 content cells and a non-empty deep link, position becomes 3, then 4, then 6. That
        // is the index after header (0), cells (1–3), deep-link row (4) and filter row (5), and
        // new comments go in at 7.
        position += model.mCampaignDetailData.value?.listData!![0].campaignDetail?.ActContent?.size ?: 0
        var deep = false
        model.mCampaignDetailData.value?.listData!!.let { deep = !it[0].campaignDetail?.deepLink.isNullOrEmpty() }
        position = if (deep) {
            ++position
        } else {
            position
        }
        position += 2//位置+文章部分模块 + deep模块 +filter模块 + empty模块
        Log.i(TAG, "position = $position")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in `onCreate`, so events stop reaching this page after
        // destroy.
        EventBus.getDefault().unregister(this)
    }

    //写评论
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun dumpPermissionsHolder() {
        Log.d(TAG, "dummpPermissionsHolder: ")
        val intent = Intent(this@CampaignBulletinActivity, WritingCommentActivity::class.java)
        intent.putExtra("actId", actId as Serializable?)
        startActivityForResult(intent, BULLETIN_REQUEST_CODE)
    }

    //SOS SDCard存储权限已被拒绝
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showRationaleForStorage(request: PermissionRequest) {
        // The rationale step continues the request at once, with no explanation shown.
        request.proceed()
    }

    //SOS 弹框「不再提醒」
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showNeverAskForStorage() {
        // After "never ask again", shows the permission warning dialog with the app's explanation
        // strings.
        PermissionWaringUtils.show(
            this,
            true,
            getString(R.string.request_permission_4),
            getString(R.string.request_permission_5)
        )
    }

    //SOS 拒绝SDCard存储权限
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showDeniedForStorage() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the PermissionsDispatcher-generated two-argument function, which calls the
        // matching annotated method for the result.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }
}
