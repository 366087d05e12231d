/*
 * Shows the detail screen for one app or game inside DetailActivity. onCreate copies the launch
 * options out of the arguments. onActivityCreated then takes the GameDetailData that the activity
 * has already loaded, binds it to the layout and builds a pager with a detail page and, when
 * allowed, a comments page. A collapsing app bar drives the title bar colors, icons and status bar
 * style, and pauses the header video once collapsed. The video player is built on the first play
 * tap and its root view moves between an inline slot and a full-screen container. EventBus
 * messages drive the download animation, subscription refresh and a forced self-update whose
 * result finishes the activity.
 */
package com.mivarex.market.detail.ui

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.common.data.Result
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.CommonIntentConstant.Companion.AD_TRANSFER_DATA
import com.mivarex.market.core.CommonIntentConstant.Companion.APP_TITLE
import com.mivarex.market.core.CommonIntentConstant.Companion.AUTOINSTALL
import com.mivarex.market.core.CommonIntentConstant.Companion.COMMENT_ID
import com.mivarex.market.core.CommonIntentConstant.Companion.EXTRA_GAME_DETAIL_BG_IMAGE
import com.mivarex.market.core.CommonIntentConstant.Companion.EXTRA_GAME_DETAIL_FOCUS_COLOR
import com.mivarex.market.core.CommonIntentConstant.Companion.EXTRA_GAME_DETAIL_IMMERSION_ON
import com.mivarex.market.core.CommonIntentConstant.Companion.EXTRA_GAME_DETAIL_PRE_BG_COLOR
import com.mivarex.market.core.CommonIntentConstant.Companion.FROM
import com.mivarex.market.core.CommonIntentConstant.Companion.FROMOUTDEEPLINK
import com.mivarex.market.core.CommonIntentConstant.Companion.ISBOX
import com.mivarex.market.core.CommonIntentConstant.Companion.IS_FROM_SCREEN_AD
import com.mivarex.market.core.CommonIntentConstant.Companion.LAST_INTERFACE_NAME
import com.mivarex.market.core.CommonIntentConstant.Companion.MODELID
import com.mivarex.market.core.CommonIntentConstant.Companion.PROMOTION_PKG_NAME
import com.mivarex.market.core.CommonIntentConstant.Companion.RC
import com.mivarex.market.core.CommonIntentConstant.Companion.STRATEGY_ID
import com.mivarex.market.core.CommonIntentConstant.Companion.STRATEGY_TYPE
import com.mivarex.market.core.CommonIntentConstant.Companion.SUBFROM
import com.mivarex.market.core.CommonIntentConstant.Companion.SUB_TAB_POSITION
import com.mivarex.market.core.CommonIntentConstant.Companion.TECENT_ZONE_ID_LIST
import com.mivarex.market.core.CommonIntentConstant.Companion.TECENT_ZONE_SENCE
import com.mivarex.market.core.CommonIntentConstant.Companion.TENCENT_ZONE_SOURCE_SENCE
import com.mivarex.market.core.CommonIntentConstant.Companion.TYPE
import com.mivarex.market.core.data.AdTransferData
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.GameDetailData
import com.mivarex.market.core.data.GameDetails
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.event.AnimationStatusEvent
import com.mivarex.market.core.event.CommentEvent
import com.mivarex.market.core.event.SelfUpdateEvent
import com.mivarex.market.core.glide.loadContentImage
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.DrawableUtils
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.changeAlpha
import com.mivarex.market.core.util.isFastClick
import com.mivarex.market.core.view.banner.BannerView
import com.mivarex.market.core.view.video.PlayerHelper
import com.mivarex.market.core.view.video.VideoPlayer
import com.mivarex.market.core.view.video.VideoPlayerController
import com.mivarex.market.detail.ClickAdapter
import com.mivarex.market.detail.R
import com.mivarex.market.detail.databinding.ActivityGameDetailBinding
import com.mivarex.market.detail.model.GameDetailViewModel
import com.mivarex.market.detail.util.DetailFragmentScrollUtil
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * The host must be a DetailActivity, because onActivityCreated, enterFullScreen and exitFullScreen
 * cast activity to it without a check. Create instances through newInstance so that every key read
 * in onCreate is present.
 */
class DetailCommonFragment : androidx.fragment.app.Fragment() {


    /**
     * Assigned in onCreateView. onBackPressed and setAppBarExpanded check isInitialized because
     * the activity can call them before any view exists.
     */
    private lateinit var binding: ActivityGameDetailBinding


    /**
     * Stays null until the first play tap builds it in initAndStartVideoPlayer. releaseVideoPlayer
     * sets it back to null.
     */
    var videoPlayer: VideoPlayer? = null
    /**
     * Found inside playerView by initPlayerView. It also toggles full screen through its shrink
     * button.
     */
    var videoPlayerController: VideoPlayerController? = null
    var playerView: PlayerView? = null
    /**
     * Back button inside the controller. It is hidden inline and shown with an exit handler only
     * while in full screen.
     */
    var backView: View? = null
    var flowTipView: View? = null
    /**
     * Wrapper holding the live APPStatus. toWriteComment reads it, and onAccountChangeEvent may
     * write a new Subscribe status into it.
     */
    var statusPkgData: GameDetailData? = null
    /**
     * Written by MyPagerAdapter.getItem. The app bar listener forwards exposure to it only once it
     * is non-null, and handleExposure casts it to GameDetailFragment.
     */
    private var gameDetailFragment: androidx.fragment.app.Fragment? = null
    /**
     * Inflated once per view by initPlayerView. It is the single view that enterFullScreen and
     * exitFullScreen move between containers.
     */
    var playerRootView: View? = null
    /**
     * Inline slot inside the video header. It is looked up on the first play tap, so it is null
     * before that.
     */
    var playerContainer: ViewGroup? = null
    /**
     * Read only by onActivityResult, which moves its pager to the position returned from the
     * comment screen.
     */
    var backdropBV: BannerView<Any>? = null
    private lateinit var model: GameDetailViewModel
    var pkgData: GameDetails? = null
    var pkgName: String? = null
    private var token: String? = null
    /**
     * Read with getInt, so a missing key gives 0 while missing arguments give null.
     */
    var modelId: Int? = 0
    /**
     * onCreate replaces this default with the FROM argument, or with an empty string when that
     * argument is absent.
     */
    var routeSource = "unknown"
    /**
     * A value of 0 selects the video header layout: videoView is shown, appStatusBar is hidden,
     * and in immersion mode llDetail gets a fixed height. Any other value shows appStatusBar
     * instead of the video.
     */
    var appType = 0
    var mLastRc = ""
    var isBox = true

    /**
     * renderUI compares this with the two message-center values to open the comments tab with the
     * bar collapsed.
     */
    var subFrom = "game_details"
    /**
     * Cached once the server reports a ban, so later comment taps show the toast without a network
     * call.
     */
    private var isBanned = false
    /**
     * renderUI clears this only after it schedules the auto-download for an app whose Status is
     * not 3. For Status 3 it stays set, so onAccountChangeEvent can press install after a login.
     */
    var autoinstall = false
    /**
     * Last state received from AnimationStatusEvent. onResume uses it to choose between resuming
     * the Lottie views and resetting them to a static icon.
     */
    private var isAnimatorPlaying = false
    /**
     * Collapse fraction of the app bar: 0 when fully expanded, and 1 once the offset reaches
     * llDetail.top.
     */
    var percent = 0f
    var verticalOffset = 0
    var lastInterfaceName = ""
    /**
     * Taken in onCreate and passed as the start timestamp of the first exposure event.
     */
    private var mAnalyticsTime = 0L
    private val uiContext: CoroutineDispatcher = Dispatchers.Main
    /**
     * The two request codes tell the comment editor result apart from the forced-update result in
     * onActivityResult.
     */
    private val COMMENT_REQUEST_CODE = 100
    private val FORCE_UPDATE_REQUEST_CODE = 1000
    private var fromScreenAd = false
    private var mParams: AnalyticsExposureClickEntity? = null
    /**
     * While true, the app bar offset listener returns at once, so layout changes while the video
     * fills the screen do not restyle the title bar.
     */
    var isFullScreen = false
    /**
     * Set in onPause only if the video was playing at that moment, and consumed by the next
     * onResume.
     */
    private var resumePlay = false
    private var mFromOutDeepLink = false
    private var mTencentZoneIdList = ""
    private var mTencentZoneSence: Int = 0
    private var mTencentZoneSourceSence: Int = 0
    private var mAdTransferData: AdTransferData? = null
    /**
     * Immersion mode swaps the white panels for transparent ones over gameDetailBgImage and
     * preBgColor, and it changes the title icon scheme.
     */
    private var isImmersionOn: Boolean = false
    private var gameDetailBgImage = ""
    private var focusColor = 0
    private var preBgColor = 0
    private var appTitle = ""
    private var subTabPosition = 0
    private var strategyType = ""
    private var strategyId: Int = 0
    private var commentId: Int = 0
    /**
     * Copies every launch option into fields before onActivityCreated reads them. It registers
     * with EventBus here, and onDestroyView unregisters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        mAnalyticsTime = System.currentTimeMillis()
        EventBus.getDefault().register(this)
        // Left null when absent. renderUI and toWriteComment later assert it is non-null.
        pkgName = arguments?.getString(PROMOTION_PKG_NAME)
        subFrom = arguments?.getString(SUBFROM) ?: subFrom
        isBox = arguments?.getBoolean(ISBOX) ?: true
        autoinstall = arguments?.getBoolean(AUTOINSTALL) ?: false
        modelId = arguments?.getInt(MODELID)
        routeSource = arguments?.getString(FROM) ?: ""
        appType = arguments?.getInt(TYPE) ?: 0
        mLastRc = arguments?.getString(RC) ?: ""
        lastInterfaceName = arguments?.getString(LAST_INTERFACE_NAME) ?: ""
        mFromOutDeepLink = arguments?.getBoolean(FROMOUTDEEPLINK) ?: false
        fromScreenAd = arguments?.getBoolean(IS_FROM_SCREEN_AD) ?: false
        mTencentZoneIdList = arguments?.getString(TECENT_ZONE_ID_LIST) ?: ""
        mTencentZoneSence = arguments?.getInt(TECENT_ZONE_SENCE) ?: 0
        mTencentZoneSourceSence = arguments?.getInt(TENCENT_ZONE_SOURCE_SENCE) ?: 0
        mAdTransferData = arguments?.getParcelable(AD_TRANSFER_DATA)
        isImmersionOn = arguments?.getBoolean(EXTRA_GAME_DETAIL_IMMERSION_ON) ?: false
        gameDetailBgImage = arguments?.getString(EXTRA_GAME_DETAIL_BG_IMAGE) ?: ""
        focusColor = arguments?.getInt(EXTRA_GAME_DETAIL_FOCUS_COLOR) ?: 0
        preBgColor = arguments?.getInt(EXTRA_GAME_DETAIL_PRE_BG_COLOR) ?: 0
        mParams = arguments?.getParcelable("params")
        // For a splash-ad launch the analytics params end up with type splash_screen. A new entity
        // is created when none was passed; otherwise the passed one is relabelled.
        if (fromScreenAd) {
            if (mParams == null) mParams = AnalyticsExposureClickEntity("splash_screen")
            else mParams?.type = "splash_screen"
        }
        appTitle = arguments?.getString(APP_TITLE) ?: ""
        // The explicit default keeps the first tab when the key is missing. A value that is out of
        // range is rejected later in onActivityCreated.
        subTabPosition = arguments?.getInt(SUB_TAB_POSITION, 0) ?: 0
        commentId = arguments?.getInt(COMMENT_ID) ?: 0
        strategyType = arguments?.getString(STRATEGY_TYPE, "") ?: ""
        strategyId = arguments?.getInt(STRATEGY_ID, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.activity_game_detail, container, false
        )
        return binding.root
    }

    /**
     * initView runs first, so the view model, listeners and player view exist before renderUI uses
     * them. All data-dependent steps are skipped when the activity holds no GameDetailData yet,
     * which leaves the layout unbound.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        val data = (activity as DetailActivity).gameDetailData
        if (data != null) {
            // A download already in progress suppresses the auto-download path in renderUI.
            val isDowning = data.getAppStatus() is APPStatus.Downloading
            statusPkgData = data
            pkgData = data.gameDetails
            // Asserts that gameDetails is present in the activity's data.
            renderUI(pkgData!!, isDowning, data.getAppStatus())
            binding.data = data
            binding.isBox = isBox
            binding.onClick = ClickAdapter()
            binding.clickParams = mParams
            binding.lastInterfaceName = lastInterfaceName
            binding.fromOutDeepLink = mFromOutDeepLink
            binding.isImmersionOn = isImmersionOn
            binding.gameDetailBgImage = gameDetailBgImage
            binding.focusColor = focusColor
            binding.appTitle = appTitle.trim()

            // Applies the bound values at once, so the views are filled before the click handlers
            // and analytics below run.
            binding.executePendingBindings()
            // Both download buttons share one handler. It receives the pager,
            // childFragmentManager, the data and the analytics context.
            binding.installBtn.setOnClickListener {
                DetailFragmentScrollUtil.downloadButtonClick(
                    it, binding.viewPagerDetail, appType, childFragmentManager, data,
                    mParams, lastInterfaceName, mFromOutDeepLink
                )
            }
            binding.button.setOnClickListener {
                DetailFragmentScrollUtil.downloadButtonClick(
                    it, binding.viewPagerDetail, appType, childFragmentManager, data,
                    mParams, lastInterfaceName, mFromOutDeepLink
                )
            }
            // 埋点
            VerticalAnalytics.onExposureOrClickEvent(
                eventId = 1830000L,
                params = mParams,
                item = data,
                lastInterfaceName = lastInterfaceName,
                analyticsTimeStamp = mAnalyticsTime,
                fromOutDeeplink = mFromOutDeepLink
            )
            //广告打点
            if (data.gameDetails!!.isAd == 1) {
                // A second exposure event is sent only for entries marked as ads (isAd == 1).
                VerticalAnalytics.onExposureOrClickEvent(
                    1830008L,
                    mParams,
                    data
                )
            }
        }
        // Only positions 1 to tabCount minus 1 are applied. For example, 1 selects comments only
        // when two tabs exist, while 0 or a too-large value keeps the first tab.
        if (subTabPosition > 0 && subTabPosition < binding.tabLayout.tabCount) {
            binding.tabLayout.currentTab = subTabPosition
        }
    }

    /**
     * Sets up everything that does not depend on the loaded data: the view model, click handlers,
     * immersion styling, the app bar listener, the Lottie loop frames and the reusable player
     * view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        model = ViewModelProviders.of(this).get(GameDetailViewModel::class.java)
        binding.rightLayout.setClickEvent((activity as DetailActivity).OnClickEvent())
        // scaleButton only installs a touch listener. The shrink effect therefore shows on later
        // presses, not on the click that installed it.
        binding.llComment.setOnClickListener {
            if (isFastClick()) {
                scaleButton(binding.llComment)
                toWriteComment()
            }
        }
        binding.btnUp.setOnClickListener {
            activity?.finish()
        }
        // A long press on the icon serializes pkgData with Gson and shows the JSON in a dialog.
        binding.ivIcon.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                val json = Gson().toJson(pkgData)
                activity?.let { DialogUtils.showDevDialog(it, json) }
                return true
            }
        })
        // In immersion mode both buttons get the immersion background. For the video layout,
        // llDetail is also top-aligned and fixed at 113dp.
        if (isImmersionOn) {
            binding.installBtn.setMyDrable(R.drawable.shape_common_btn_bg_special_immersion)
            binding.button.setMyDrable(R.drawable.shape_common_btn_bg_special_immersion)
            if (appType == 0) {
                binding.llDetail.gravity = Gravity.TOP
                val layoutParams = binding.llDetail.layoutParams
                layoutParams.height = SizeUtils.dp2px(113f)
                binding.llDetail.layoutParams = layoutParams
            }
        }
        // verticalOffset is 0 when the bar is fully expanded and becomes more negative as it
        // collapses.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (isFullScreen) return@OnOffsetChangedListener
            if (gameDetailFragment != null) {
                handleExposure()
            }
            //获取工具栏的最大可滚动的值
            val maxScroll = binding.llDetail.top
            //计算偏移比例
            percent = abs(verticalOffset * 1f) / maxScroll
            this.verticalOffset = verticalOffset
            if (!isImmersionOn) binding.collapsingToolbar.setBackgroundColor(changeAlpha(Color.WHITE, percent))
            // Collapsed branch. The title icon appears, and without immersion the bar turns solid
            // white with dark icons, the dark Lottie view and a dark status bar. Immersion keeps
            // the light status bar.
            if (abs(verticalOffset) >= maxScroll) {
                binding.ivTitleIcon.visibility = View.VISIBLE
                if (!isImmersionOn) {
                    binding.rightLayout.rightTitleLayout.findViewById<ImageView>(R.id.iv_search)
                        .setImageResource(R.drawable.search_icon)
                    binding.collapsingToolbar.setBackgroundColor(Color.WHITE)
                    binding.btnUp.setImageResource(R.drawable.app_ic_back)
                    binding.rightLayout.rightTitleLayout.findViewById<LottieAnimationView>(R.id.black_animation_view).visibility =
                        View.VISIBLE
                    binding.rightLayout.rightTitleLayout.findViewById<LottieAnimationView>(R.id.animation_view).visibility =
                        View.GONE
                    (activity as? DetailActivity)?.setStatusBar(false)
                } else {
                    (activity as? DetailActivity)?.setStatusBar(true)
                }
                // Fades the header content out. For example, percent 1 gives alpha 0.
                binding.scrollContentLl.alpha = 1 - percent
                // Pauses without setting resumePlay, so scrolling back down does not restart the
                // video.
                videoPlayer?.run {
                    if (this.isPlaying) this.mediaPause()
                }
            } else {
                // Expanded branch. Immersion mode and the video layout (appType 0) use the light
                // icon set over the image. Other app types keep dark icons on white.
                if (isImmersionOn) {
                    binding.rightLayout.rightTitleLayout.findViewById<ImageView>(R.id.iv_search)
                        .setImageResource(R.drawable.detail_search_icon)
                    binding.rightLayout.rightTitleLayout.findViewById<LottieAnimationView>(R.id.black_animation_view).visibility =
                        View.GONE
                    binding.rightLayout.rightTitleLayout.findViewById<LottieAnimationView>(R.id.animation_view).visibility =
                        View.VISIBLE
                    binding.btnUp.setImageResource(R.drawable.iv_back_white)
                    (activity as? DetailActivity)?.setStatusBar(true)
                } else {
                    if (appType == 0) {
                        binding.rightLayout.rightTitleLayout.findViewById<ImageView>(R.id.iv_search)
                            .setImageResource(R.drawable.detail_search_icon)
                        binding.rightLayout.rightTitleLayout.findViewById<LottieAnimationView>(R.id.black_animation_view).visibility =
                            View.GONE
                        binding.rightLayout.rightTitleLayout.findViewById<LottieAnimationView>(R.id.animation_view).visibility =
                            View.VISIBLE
                        binding.btnUp.setImageResource(R.drawable.iv_back_white)
                        (activity as? DetailActivity)?.setStatusBar(true)
                    } else {
                        binding.rightLayout.rightTitleLayout.findViewById<ImageView>(R.id.iv_search)
                            .setImageResource(R.drawable.search_icon)
                        binding.rightLayout.rightTitleLayout.findViewById<LottieAnimationView>(R.id.black_animation_view).visibility =
                            View.VISIBLE
                        binding.rightLayout.rightTitleLayout.findViewById<LottieAnimationView>(R.id.animation_view).visibility =
                            View.GONE
                        binding.btnUp.setImageResource(R.drawable.app_ic_back)
                        (activity as? DetailActivity)?.setStatusBar(false)
                    }
                }
                // Restores the expanded state: the title icon is hidden and the header content is
                // fully opaque again.
                binding.ivTitleIcon.visibility = View.INVISIBLE
                binding.scrollContentLl.alpha = 1f
            }
        })
        val animationView = binding.rightLayout.animationView
        // On every repeat the loop range is narrowed to frames 2–30. Only the first pass, started
        // by onAnimationStatusEvent, begins at frame 0.
        animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
                binding.rightLayout.animationView.setMinAndMaxFrame(2, 30)  //设置动画循环播放的最大帧和最小帧，只要设置循环模式为重复，帧动画就会一直循环
            }
        })
        val blackAnimationView = binding.rightLayout.blackAnimationView
        blackAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
                binding.rightLayout.blackAnimationView.setMinAndMaxFrame(2, 30)  //设置动画循环播放的最大帧和最小帧，只要设置循环模式为重复，帧动画就会一直循环
            }
        })
        // PlayerHelper receives the context before initPlayerView inflates the player layout.
        PlayerHelper.getInstance().initContext(requireContext())
        initPlayerView()
    }

    /**
     * The listener returns false, so the touch still reaches the view's click listener after the
     * scale animation starts.
     */
    private fun scaleButton(view: View) {
        view.setOnTouchListener { _, event ->
            when {
                event?.action == MotionEvent.ACTION_DOWN -> {
                    view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start()
                }
                event?.action == MotionEvent.ACTION_UP -> {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                }
            }
            false
        }
    }

    /**
     * Styles the header from GameDetails, builds the tab pager, sets the comment badge and
     * schedules the auto-install actions. It is called from onActivityCreated once the activity's
     * data is present.
     */
    @SuppressLint("SetTextI18n")
    private fun renderUI(data: GameDetails, isDowning: Boolean, appStatus: APPStatus) {
        Log.i(TAG, "renderUI")
        Log.i(TAG, "apptype = $appType")
        if (appType == 0) {
            binding.videoView.visibility = View.VISIBLE
            binding.appStatusBar.visibility = View.GONE
        } else {
            binding.videoView.visibility = View.GONE
            binding.appStatusBar.visibility = View.VISIBLE
        }
        // The coordinator shows preBgColor at once, and Glide replaces it with the loaded
        // background bitmap. The inner containers turn transparent so that background shows
        // through.
        if (isImmersionOn) {
            binding.coordinatorLayout.setBackgroundColor(preBgColor)
            Glide.with(this)
                .asBitmap()
                .load(gameDetailBgImage)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        appIconRes: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        Log.i("DetailActivity", "onResourceReady")
                        binding.coordinatorLayout.setBackgroundDrawable(BitmapDrawable(appIconRes))
                    }
                })
            binding.scrollContentLl.setBackgroundColor(requireActivity().getColor(R.color.transparent))
            binding.appBarLayout.setBackgroundColor(requireActivity().getColor(R.color.transparent))
            binding.collapsingToolbar.setBackgroundColor(requireActivity().getColor(R.color.transparent))
            // For the video layout, the vector title mask is turned into a bitmap, tinted with
            // preBgColor and shown over the header.
            if (appType == 0) {
                val drawable = context?.getDrawable(R.drawable.ic_detail_title_bg_svg)
                val innerBitmap = DrawableUtils.getBitmapFromVectorDrawable(drawable!!)
                binding.llDetailMask.background =
                    BitmapDrawable(DrawableUtils.tintBitmap(innerBitmap, preBgColor))
                binding.llDetailMask.visibility = View.VISIBLE
            }
        } else {
            binding.scrollContentLl.setBackgroundColor(
                requireActivity().getColor(
                    R.color.bg_color_gray_portrait
                )
            )
            if (appType == 0) {
                binding.llDetail.setBackgroundResource(R.drawable.bg_corner_top)
            } else {
                binding.llDetail.setBackgroundColor(requireActivity().getColor(R.color.white))
            }
            binding.appStatusBar.setBackgroundColor(requireActivity().getColor(R.color.white))
            binding.tabLayout.setBackgroundColor(requireActivity().getColor(R.color.white))
        }
        // Falls back to empty text when the fragment is not attached to a context.
        binding.reservations.text =
            context?.getString(R.string.reservations, data.Reservations) ?: ""
        // When videos is null the whole block is skipped, and the play button keeps the visibility
        // set in the layout.
        data.videos?.run {
            if (appType == 0) {
                // For the video layout, an empty list hides the header. Otherwise the first
                // thumbnail is loaded and the mask is shown.
                if (this.isEmpty()) binding.videoView.visibility =
                    View.GONE else {
                    binding.videoView.findViewById<AppCompatImageView>(R.id.iv_img).loadContentImage(
                        this[0].thumbnail,
                        binding.scrollContentLl,
                        binding.videoView.findViewById<RelativeLayout>(R.id.shadowLl),
                        isImmersionOn
                    )
                    binding.videoView.findViewById<View>(R.id.video_mask).visibility = View.VISIBLE
                }
            }
            // The play button appears only when the first video has a URL, which is the URL
            // initAndStartVideoPlayer later parses.
            if (this.isNotEmpty() && !this[0].url.isNullOrEmpty()) {
                binding.videoView.findViewById<ImageView>(R.id.btnPlayer).visibility = View.VISIBLE
                binding.videoView.findViewById<ImageView>(R.id.btnPlayer).setOnClickListener {
                    initAndStartVideoPlayer()
                }
            } else {
                binding.videoView.findViewById<ImageView>(R.id.btnPlayer).visibility = View.GONE
            }

        }

        // The list is cleared first so a second run does not add duplicate tabs. The order fixes
        // the positions: 0 is detail and 1 is comments, matching getItem.
        titles.clear()
        titles.add(getString(R.string.game_title_1))
        // The comments tab is added only in box mode when commentStatus is not 1.
        if (isBox && data.commentStatus != 1) { //如果是游戏盒子，允许评论
            titles.add(getString(R.string.game_title_4))
        }
        // A limit of 2 keeps both pages alive when the user switches tabs.
        binding.viewPagerDetail.offscreenPageLimit = 2
        binding.viewPagerDetail.adapter =
            MyPagerAdapter(
                requireActivity(),
                childFragmentManager,
                data,
                titles,
                isBox,
                appType,
                routeSource,
                pkgName!!
            )
        binding.tabLayout.setViewPager(binding.viewPagerDetail)
        // With only the detail page, the tab strip is hidden.
        if (titles.size == 1) binding.tabLayout.visibility = View.GONE
        showMsg(data.commentNum)
        // When Status is 3 and the user has not subscribed, the install button is pressed on the
        // main thread after 500 ms.
        if (autoinstall && data.Status == 3 && !data.isSubscribe)
            launchSilent(Dispatchers.Main) {
                delay(500L)
                binding.installBtn.callOnClick()
            }

        // For other statuses, when no download is running and the app is either not installed or
        // needs an update, the pager is switched through downloadState and autoInstallGame runs
        // after 800 ms. autoinstall is cleared at once, before that delay ends.
        if (isDowning.not() && data.Status != 3 && autoinstall && (isAppInstalled(
                pkgName.toString()
            ).not() || appStatus is APPStatus.NeedUpdate)
        ) {
            launchSilent(Dispatchers.Main) {
                delay(800L)
                DetailFragmentScrollUtil.downloadState(
                    binding.viewPagerDetail,
                    appStatus,
                    appType,
                    childFragmentManager
                )
                model.autoInstallGame(
                    data,
                    routeSource,
                    subFrom,
                    mFromOutDeepLink,
                    fromScreenAd,
                    mParams
                )
            }
            autoinstall = false
        }
        // Entries from the message center that carry a comment id open tab 1 with the app bar
        // collapsed.
        if ((subFrom == "message_center_comment" || subFrom == "message_center_likes") && commentId != 0) {
            binding.tabLayout.currentTab = 1
            binding.appBarLayout.setExpanded(false)
        }
    }

    /**
     * The same list instance is handed to MyPagerAdapter, so getCount and showMsg both read the
     * tabs that renderUI built.
     */
    private val titles = ArrayList<String>()
    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page and caps the others at
     * STARTED. As an inner class it also writes gameDetailFragment and reads this fragment's
     * fields.
     */
    private inner class MyPagerAdapter(
        val context: Context,
        fm: FragmentManager,
        val data: GameDetails,
        val titles: ArrayList<String>,
        val isBox: Boolean,
        val appType: Int,
        val routeSource: String,
        val pkgName: String
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            // getItem rebuilds gameDetailFragment on every call except the call for position
            // 1, so the field holds the detail page built most recently. If modelId is null
            // the field becomes null and position 0 fails the non-null assertion below.
            if (position != 1) gameDetailFragment = modelId?.let {
                GameDetailFragment.getInstance(
                    data,
                    isBox,
                    appType,
                    routeSource,
                    pkgName,
                    lastInterfaceName,
                    it, isImmersionOn, focusColor, preBgColor
                )
            }
            // Position 1 always gets a new CommentsFragment carrying commentId and subFrom, so it
            // can open the targeted comment.
            return if (position == 1) {
                (CommentsFragment.getInstance(
                    data, isImmersionOn, focusColor, preBgColor, commentId, subFrom
                ))
            } else gameDetailFragment!!
        }

        // The page count follows the shared titles list: 1 or 2 pages.
        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    /**
     * On the first tap this builds VideoPlayer from the views made in initPlayerView, wires the
     * controller and analytics, loads the first video's URL and mounts playerRootView in the
     * inline slot.
     */
    private fun initAndStartVideoPlayer() {
        //若正在播放，先暂停并移除播放器视图
        videoPlayer?.run {
            if (this.isPlaying) {
                this.mediaPause()
                playerRootView?.let {
                    if (it.parent != null) {
                        (it.parent as ViewGroup).removeView(it)
                    }
                }
            }
        }
        // On the first tap playerContainer is still null, so this clears nothing until the slot
        // has been looked up.
        playerContainer?.removeAllViews()

        if (videoPlayer == null) {
            // The application context is passed, not the activity.
            videoPlayer = VideoPlayer(requireActivity().applicationContext, playerView, flowTipView)
            videoPlayer?.setOnPlayerUICallBack(DetailCommonPlayerCallback())
            // The controller and the player share the player's control dispatcher.
            videoPlayerController?.setControlDispatcher(videoPlayer?.controlDispatcher)
            videoPlayer?.setAnalyticsInfo("/game_detail", pkgName)
            videoPlayerController?.setAnalyticsInfo("/game_detail", pkgName)
            videoPlayer?.setControllerView(videoPlayerController)
            videoPlayer?.initializePlayer(Uri.parse(pkgData?.videos!![0].url))
            playerContainer = binding.videoView.findViewById(R.id.playerContainer)
            playerContainer?.visibility = View.VISIBLE
            // A view can have only one parent, and addView throws if it already has one, so the
            // root view is detached first.
            removeFromParent(playerRootView)
            playerContainer?.addView(playerRootView)
        }
    }

    /**
     * The gates run in order: cached ban, comments disabled for the app, subscription or install
     * requirement, then network. Only then does the server-side ban check run before the editor
     * opens.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun toWriteComment() {
        if (isBanned) {
            ToastUtils.showShort(R.string.is_banned)
            return
        }
        if (pkgData != null && pkgData!!.commentStatus == 1) {    //应用不允许写评论
            ToastUtils.showShort(getString(R.string.app_unable_comment))
            return
        }
        // For subscribe-type apps the user must have subscribed. Otherwise the app must be
        // installed and not currently in the Installing state.
        val status = statusPkgData?.getAppStatus()
        if (status is APPStatus.Subscribe) {
            if (!status.isSubscribe) {
                ToastUtils.showShort(R.string.apk_no_subscribe)
                return
            }
        } else {
            val downloaded: Boolean = status is APPStatus.Installing
            if ((isAppInstalled(pkgName!!) && !downloaded).not()) {
                ToastUtils.showShort(R.string.apk_no_install)
                return
            }
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.market_network_error_tips)
            return
        }
        // The coroutine runs on the main dispatcher, so the toasts, login call and
        // startActivityForResult below run on the UI thread.
        launchSilent(uiContext) {
            when (val profileResult = CoreCenter.agentAccountRepository.loadProfile()) {
                is Result.Success -> {
                    val tk = profileResult.data.accessToken
                    // A null access token is sent as an empty string.
                    when (val bannedResult = CoreCenter.agentGameRepository.isBanned(tk ?: "")) {
                        is Result.Success -> {
                            if (bannedResult.data.isBanned) {
                                isBanned = true
                                ToastUtils.showShort(R.string.is_banned)
                            } else {
                                val intent = Intent(activity, WritingCommentActivity::class.java)
                                intent.putExtra("CommentType", 1)
                                intent.putExtra("PkgName", pkgName)
                                startActivityForResult(intent, COMMENT_REQUEST_CODE)
                            }
                        }
                        is Result.Error -> {
                            // A failed token check sends the user to login. Any other error shows
                            // the network toast.
                            if (bannedResult.exception is TokenCheckFailedException) {
                                CoreCenter.login(requireActivity(), "comment")
                            } else {
                                ToastUtils.showShort(R.string.market_network_error_tips)
                            }
                        }
                        else -> {
                        }
                    }
                    // The token is stored after the ban check, whatever its outcome.
                    token = tk
                }
                else -> {
                    // Any profile result other than Success leads to login.
                    CoreCenter.login(activity, "comment")
                }
            }
        }
    }

    /**
     * When playing, both Lottie views loop forever. An animation is loaded only if that view is
     * not already animating, so repeated events do not restart it, and the first pass is capped at
     * frame 30. When stopped, both views show static icons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnimationStatusEvent(event: AnimationStatusEvent) {
        Log.i(TAG, "event.AnimationStatusEvent = ${event.isPlaying}")
        isAnimatorPlaying = event.isPlaying
        if (event.isPlaying) {
            binding.rightLayout.animationView.repeatCount = LottieDrawable.INFINITE
            if (binding.rightLayout.animationView.isAnimating.not()) {
                binding.rightLayout.animationView.setAnimation("details_data.json")
                binding.rightLayout.animationView.playAnimation()
                binding.rightLayout.animationView.setMaxFrame(30) //设置帧动画播放的最大帧
            }
            binding.rightLayout.blackAnimationView.repeatCount = LottieDrawable.INFINITE
            if (binding.rightLayout.blackAnimationView.isAnimating.not()) {
                binding.rightLayout.blackAnimationView.setAnimation("data.json")
                binding.rightLayout.blackAnimationView.playAnimation()
                binding.rightLayout.blackAnimationView.setMaxFrame(30) //设置帧动画播放的最大帧
            }
        } else {
            binding.rightLayout.animationView.setImageResource(R.drawable.download_status_icon_detail)
            binding.rightLayout.animationView.cancelAnimation()
            binding.rightLayout.blackAnimationView.setImageResource(R.drawable.download_status_icon_svg)
            binding.rightLayout.blackAnimationView.cancelAnimation()
        }
    }

    /**
     * Acts only for flag 1 and apps with Status 3. After 500 ms it queries the subscription state.
     * If the user is not subscribed and autoinstall is still set, install is pressed. If the state
     * changed and the current status is Subscribe, that status is replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(token: AccountChangedEvent) {
        if (token.flag == 1) {
            launchSilent {
                pkgData?.let { data ->
                    if (data.Status == 3) {
                        delay(500L)
                        val isSubscribe =
                            model.updateGameIsSubscribe(data.pkgName)
                        if (!isSubscribe && autoinstall) {
                            binding.installBtn.callOnClick()
                        } else if (isSubscribe != data.isSubscribe && statusPkgData?.getAppStatus() is APPStatus.Subscribe) {
                            statusPkgData?.setAppStatus(
                                APPStatus.Subscribe(data.pkgName, isSubscribe))
                        }
                    }
                }
            }
        }
    }

    /**
     * RESULT_OK from the comment editor moves backdropBV's pager to the returned position plus
     * one, so position 2 becomes item 3. Any other result code that carries data counts as a new
     * comment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (COMMENT_REQUEST_CODE == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    val returnSelectionPosition =
                        it.extras?.get("return_selection_position") as Int
                    backdropBV?.viewPager?.run {
                        this.setCurrentItem(returnSelectionPosition + 1)
                    }
                }
            } else {
                if (data != null) {
                    pkgData?.let {
                        // Increments the local count, refreshes the tab badge and posts the
                        // returned comment on EventBus.
                        it.commentNum++
                        showMsg(it.commentNum)
                        EventBus.getDefault()
                            .post(CommentEvent(data.getParcelableExtra("commentData")))
                    }
                } else {
                    Log.i(TAG, "data is null")
                }
            }
        } else if (FORCE_UPDATE_REQUEST_CODE == requestCode) {
            // Any result from the forced-update screen finishes the activity after 200 ms.
            binding.root.postDelayed({
                activity?.finish()
            }, 200)
        }
    }

    /**
     * Playback restarts only if onPause paused a playing video. The Lottie views resume, or they
     * reset to frame 0 with a static icon.
     */
    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: ")
        videoPlayer?.run {
            if (resumePlay) {
                this.mediaPlay()
                resumePlay = false
            }
        }
        if (isAnimatorPlaying) binding.rightLayout.animationView.resumeAnimation()
        else {
            binding.rightLayout.animationView.pauseAnimation()
            binding.rightLayout.animationView.setImageResource(R.drawable.download_status_icon_detail)
            binding.rightLayout.animationView.setFrame(0)
        }
        if (isAnimatorPlaying) binding.rightLayout.blackAnimationView.resumeAnimation()
        else {
            binding.rightLayout.blackAnimationView.pauseAnimation()
            binding.rightLayout.blackAnimationView.setImageResource(R.drawable.download_status_icon_svg)
            binding.rightLayout.blackAnimationView.setFrame(0)
        }
    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, "onStop: ")
    }

    /**
     * Records whether the video was playing before pausing it, so onResume can restore only that
     * case.
     */
    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause: ")
        if (videoPlayer == null) {
            resumePlay = false
        } else {
            if (videoPlayer!!.isPlaying) {
                videoPlayer!!.mediaPause()
                resumePlay = true
            } else resumePlay = false
        }
        binding.rightLayout.animationView.pauseAnimation()
        binding.rightLayout.blackAnimationView.pauseAnimation()
    }

    /**
     * When the full-screen container is visible and a video is playing, back only leaves full
     * screen: controls are hidden and the normal size is restored. In every other case the
     * activity finishes.
     */
    fun onBackPressed() {
        if (!::binding.isInitialized) return
        if (binding.fullPlayerContainer.visibility == View.VISIBLE) {
            videoPlayer?.run {
                if (this.isPlaying) {
                    //在横屏返回
                    if (videoPlayerController?.isFullscreen == true) {
                        exitFullScreen()
                        videoPlayerController?.showControl(false)
                        videoPlayerController?.setFullscreenSize(false)
                    }
                    return
                }
            }
        }
        activity?.finish()
    }

    /**
     * Releases the player and unregisters from EventBus. After this, no events reach a fragment
     * without a view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(TAG, "onDestroy: ")
        releaseVideoPlayer()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The inflated root uses MATCH_PARENT so it fills either container. The views found here are
     * stored in fields for initAndStartVideoPlayer and the full-screen methods.
     */
    private fun initPlayerView() {
        playerRootView = View.inflate(activity, R.layout.layout_player, null)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
        )
        playerRootView?.layoutParams = params
        playerView = playerRootView?.findViewById<PlayerView>(R.id.player_view)
        flowTipView = playerRootView?.findViewById<View>(R.id.flow_tip_container)
        videoPlayerController =
            playerView?.findViewById<VideoPlayerController>(R.id.exo_controller)
        videoPlayerController?.showControl(true)
        videoPlayerController?.setFullscreenSize(false)


        // The shrink button toggles between the two modes: entering full screen shows the
        // controls, and leaving hides them.
        videoPlayerController?.setOnShrinkClickListener(View.OnClickListener {
            if (videoPlayerController?.isFullscreen == true) {
                exitFullScreen()
                videoPlayerController?.showControl(false)
                videoPlayerController?.setFullscreenSize(false)
            } else {
                enterFullScreen()
                videoPlayerController?.showControl(true)
                videoPlayerController?.setFullscreenSize(true)
            }
        })
        videoPlayerController?.initFullScreenIconRes(
            R.drawable.icon_enter_full_screen,
            R.drawable.icon_exit_full_screen
        )
        //全屏退出按钮
        val controllerRootView: ViewGroup =
            playerView?.findViewById<View>(R.id.exo_controller) as ViewGroup
        // The controller's back button is hidden inline. enterFullScreen shows it.
        backView = controllerRootView.findViewById<View>(R.id.exo_back)
        backView?.visibility = View.GONE
    }

    /**
     * The flag is set first so the app bar listener ignores the layout changes. playerRootView
     * moves to index 0 of the full-screen container, and landscape is forced.
     */
    private fun enterFullScreen() {
        this.setFullScreenFlag()
        backView?.run {
            this.visibility = View.VISIBLE
            // Exiting through this back button keeps the controls shown, unlike the shrink toggle,
            // which hides them.
            this.setOnClickListener(View.OnClickListener {
                exitFullScreen()
                videoPlayerController?.showControl(true)
                videoPlayerController?.setFullscreenSize(false)
            })
        }
        playerContainer?.removeView(playerRootView)
        binding.fullPlayerContainer.visibility = View.VISIBLE
        removeFromParent(playerRootView)
        binding.fullPlayerContainer.addView(playerRootView, 0)
        //强制横屏
        (activity as DetailActivity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Reverses enterFullScreen: the back button is hidden with an empty handler, the root view
     * returns to index 0 of the inline slot, and portrait is forced.
     */
    private fun exitFullScreen() {
        this.clearFullScreenFlag()
        backView?.run {
            this.visibility = View.GONE
            this.setOnClickListener(View.OnClickListener {
                //click None
            })
        }
        binding.fullPlayerContainer.removeView(playerRootView)
        removeFromParent(playerRootView)
        playerContainer?.addView(playerRootView, 0)
        binding.fullPlayerContainer.visibility = View.GONE
        (activity as DetailActivity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * SYSTEM_UI_FLAG_FULLSCREEN hides the status bar while the video fills the screen.
     */
    private fun setFullScreenFlag() {
        isFullScreen = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            val decorView =
                activity?.window?.decorView
            decorView?.run {
                this.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
    }

    /**
     * Clears the window fullscreen flag and resets the system UI flags to visible.
     */
    private fun clearFullScreenFlag() {
        isFullScreen = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val decorView =
                activity?.window?.decorView
            decorView?.run {
                this.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    /**
     * Pauses, releases, then drops the reference, so the next play tap builds a new player.
     */
    private fun releaseVideoPlayer() {
        Log.i(TAG, "releaseVideoPlayer")
        videoPlayer?.run {
            if (this.isPlaying) this.mediaPause()
            this.releasePlayer()
        }
        if (videoPlayer != null) videoPlayer = null
    }

    /**
     * A badge appears only for positive counts. With more than two tabs it goes on index 2;
     * otherwise it goes on index 1 when the comments tab exists. For example, two tabs and 5
     * comments put 5 on tab 1. Zero shows nothing and does not clear an earlier badge.
     */
    fun showMsg(commentNum: Int) {
        if (commentNum > 0) {
            val size = titles.size
            if (size > 2) {
                binding.tabLayout.showMsg(2, commentNum)
            } else if (titles.contains(getString(R.string.game_title_4))) {
                binding.tabLayout.showMsg(1, commentNum)
            }
        }
    }

    /**
     * 交由详情Fragment处理曝光
     */
    fun handleExposure() {
        (gameDetailFragment as GameDetailFragment).handleExposure()
    }

    /**
     * Removes the view from its current parent, if any, so it can be added elsewhere.
     */
    private fun removeFromParent(view: View?) {
        view?.run {
            if (this.parent != null) {
                (this.parent as ViewGroup).removeView(this)
            }
        }
    }

    companion object {
        /**
         * Log tag used by every Log call in this class.
         */
        const val TAG = "DetailCommonFragment："
        /**
         * Writes each value under the key that onCreate reads. Nullable options fall back to
         * defaults: null immersion becomes false, and a null commentId or strategyId becomes 0.
         * bgColor is stored as the pre-background color that onCreate reads into preBgColor.
         */
        fun newInstance(
            pkgName: String? = null,
            subFrom: String = "game_details",
            isBox: Boolean = false,
            routeSource: String = "unknown",
            appType: Int = 0,
            lastRc: String = "",
            lastInterfaceName: String = "",
            fromOutDeepLink: Boolean = false,
            fromScreenAd: Boolean = false,
            tencentZoneIdList: String = "",
            tencentZoneSence: Int = 0,
            tencentZoneSourceSence: Int = 0,
            adTransferData: AdTransferData? = null,
            autoInstall: Boolean = false,
            modelId: Int,
            isImmersionOn: Boolean? = false,
            gameDetailBgImage: String? = "",
            focusColor: Int,
            bgColor: Int,
            mParams: AnalyticsExposureClickEntity?,
            appTitle: String = "",
            subTabPosition: Int = 0,
            commentId: Int? = 0,
            strategyType: String? = "",
            strategyId: Int? = 0
        ): DetailCommonFragment {
            val fragment = DetailCommonFragment()
            val bundle = Bundle()
            bundle.putString(PROMOTION_PKG_NAME, pkgName)
            bundle.putString(SUBFROM, subFrom)
            bundle.putBoolean(ISBOX, isBox)
            bundle.putBoolean(AUTOINSTALL, autoInstall)
            bundle.putInt(MODELID, modelId)
            bundle.putString(FROM, routeSource)
            bundle.putInt(TYPE, appType)
            bundle.putString(RC, lastRc)
            bundle.putString(LAST_INTERFACE_NAME, lastInterfaceName)
            bundle.putBoolean(FROMOUTDEEPLINK, fromOutDeepLink)
            bundle.putBoolean(IS_FROM_SCREEN_AD, fromScreenAd)
            bundle.putString(TECENT_ZONE_ID_LIST, tencentZoneIdList)
            bundle.putInt(TECENT_ZONE_SENCE, tencentZoneSence)
            bundle.putInt(TENCENT_ZONE_SOURCE_SENCE, tencentZoneSourceSence)
            bundle.putParcelable(AD_TRANSFER_DATA, adTransferData)
            bundle.putBoolean(EXTRA_GAME_DETAIL_IMMERSION_ON, isImmersionOn ?: false)
            bundle.putString(EXTRA_GAME_DETAIL_BG_IMAGE, gameDetailBgImage)
            bundle.putInt(EXTRA_GAME_DETAIL_FOCUS_COLOR, focusColor)
            bundle.putInt(EXTRA_GAME_DETAIL_PRE_BG_COLOR, bgColor)
            bundle.putInt(SUB_TAB_POSITION, subTabPosition)
            bundle.putParcelable("params", mParams)
            bundle.putString(APP_TITLE, appTitle)
            bundle.putInt(COMMENT_ID, commentId ?: 0)
            bundle.putString(STRATEGY_TYPE, strategyType ?: "")
            bundle.putInt(STRATEGY_ID, strategyId ?: 0)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Does nothing before the view binding exists.
     */
    fun setAppBarExpanded(expand: Boolean) {
        if (::binding.isInitialized)
            binding.appBarLayout.setExpanded(expand)
    }

    /**
     * 接收自更新的强制升级消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfUpdateEvent(event: SelfUpdateEvent) {
        // Only a self-update event whose app map holds the hard-coded package entry marked as a
        // forced update starts checkUpdate.
        if (event.isSelfUpdate) {
            val apps = event.mUpdateApps
            if (apps != null) {
                val selfApp = apps["com.mivarex.market"]
                if (selfApp != null) {
                    val isForceUpdate = selfApp.isForceUpdate
                    if (isForceUpdate) {
                        Log.i(TAG, "isForceUpdate = $isForceUpdate")
                        checkUpdate(selfApp)
                    }
                }
            }
        }
    }

    /**
     * Starts the forced-update screen through an implicit action. The app is nested in its own
     * bundle, and onActivityResult finishes the activity when that screen returns.
     */
    private fun checkUpdate(upgradeApp: UpgradeApp) {
        val intent = Intent("com.mivarex.market.action.forceupdate")
        val bundle = Bundle()
        bundle.putParcelable("updateSelf", upgradeApp)
        intent.putExtra("updateSelfBundle", bundle)
        startActivityForResult(intent, FORCE_UPDATE_REQUEST_CODE)
    }
}
