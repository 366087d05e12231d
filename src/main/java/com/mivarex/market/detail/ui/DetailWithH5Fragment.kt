/*
 * Shows one game's detail screen inside DetailActivity, using a tabbed pager whose pages are an H5
 * web page, an introduction page and, in box mode, a comment page. onCreate copies launch options
 * from the arguments bundle written by newInstance and takes the view model shared with the
 * activity. onActivityCreated then takes the already-loaded GameDetailData from the activity, and
 * renderUI builds the tab list, the pager adapter and the privacy rows before the binding gets its
 * values. The write-comment button runs local checks and then an account and ban lookup on a
 * coroutine before opening the comment editor, whose result raises the comment badge. EventBus
 * events drive the title-bar download animations and a subscription refresh after login.
 */
package com.mivarex.market.detail.ui

import android.animation.Animator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.common.data.Result
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.GameDetailData
import com.mivarex.market.core.data.GameDetails
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.event.AnimationStatusEvent
import com.mivarex.market.core.event.CommentEvent
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.isFastClick
import com.mivarex.market.core.view.tablayout.listener.OnTabSelectListener
import com.mivarex.market.detail.ClickAdapter
import com.mivarex.market.detail.R
import com.mivarex.market.detail.databinding.FragmentDetailWithH5Binding
import com.mivarex.market.detail.model.GameDetailViewModel
import com.mivarex.market.detail.util.DetailFragmentScrollUtil
import com.mivarex.market.detail.util.WebJSHandler
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetailWithH5Fragment : Fragment() {
    private var pkgName = ""
    private var isBox = false
    /**
     * Default used when the SUBFROM argument is missing; the values "message_center_comment" and
     * "message_center_likes" make renderUI open the comment tab.
     */
    private var subFrom = "game_details"
    var appType = 0
    /**
     * Only the Status-not-3 auto-download branch of renderUI clears this. The Status-3 branch
     * leaves it set, so onAccountChangeEvent can click install again after a login.
     */
    private var autoInstall = false
    var modelId = 0
    /**
     * onCreate overwrites this initializer, and a missing FROM argument gives an empty string
     * there rather than "unknown".
     */
    var routeSource = "unknown"
    private lateinit var binding: FragmentDetailWithH5Binding
    var lastInterfaceName = ""//点击进来的接口
    /**
     * Last isPlaying value from AnimationStatusEvent; onResume uses it to choose between resuming
     * the Lottie views and resetting them to static icons.
     */
    private var isAnimatorPlaying: Boolean = false
    /**
     * Taken in onCreate and sent with the first exposure event as analyticsTimeStamp.
     */
    private var mAnalyticsTime: Long = 0L
    /**
     * Comes from the "params" argument; when fromScreenAd is set, onCreate either creates it or
     * changes its type to "splash_screen".
     */
    private var mParams: AnalyticsExposureClickEntity? = null
    private var fromScreenAd = false
    private var mFromOutDeepLink = false
    private var isImmersionOn = false
    private var gameDetailBgImage: String = ""
    /**
     * focusColor and preBgColor are handed to every pager page; preBgColor reaches the pages as
     * bgColor.
     */
    private var focusColor: Int = 0
    private var preBgColor: Int = 0
    /**
     * Becomes true once the server ban check says the user is banned. From then on toWriteComment
     * stops at its first check without a network call; no shown code resets it.
     */
    private var isBanned: Boolean = false
    /**
     * Scoped to DetailActivity through ViewModelProvider, so the fragment and the activity share
     * the same instance.
     */
    private lateinit var model: GameDetailViewModel
    private var strategyId = 0
    /**
     * Takes effect only when it is greater than 0 and less than the built tab count; see
     * onActivityCreated.
     */
    private var subTabPosition: Int = 0

    private val COMMENT_REQUEST_CODE = 100

    /**
     * Rebuilt by renderUI; index i is pager page i. The adapter holds this same list, so positions
     * from findTabPosition match page positions.
     */
    private val tabs = ArrayList<MyPagerAdapter.Tab>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAnalyticsTime = System.currentTimeMillis()
        // arguments can be null, so each read falls back to the same default that newInstance
        // uses.
        pkgName = arguments?.getString("pkgName") ?: ""
        subFrom = arguments?.getString(CommonIntentConstant.SUBFROM) ?: "game_details"
        isBox = arguments?.getBoolean(CommonIntentConstant.ISBOX, false) ?: false
        appType = arguments?.getInt(CommonIntentConstant.TYPE, 0) ?: 0
        autoInstall = arguments?.getBoolean(CommonIntentConstant.AUTOINSTALL, false) ?: false
        modelId = arguments?.getInt(CommonIntentConstant.MODELID) ?: 0
        routeSource = arguments?.getString(CommonIntentConstant.FROM) ?: ""
        lastInterfaceName = arguments?.getString(CommonIntentConstant.LAST_INTERFACE_NAME) ?: ""
        mFromOutDeepLink = arguments?.getBoolean(CommonIntentConstant.FROMOUTDEEPLINK) ?: false
        fromScreenAd = arguments?.getBoolean(CommonIntentConstant.IS_FROM_SCREEN_AD) ?: false
        isImmersionOn =
            arguments?.getBoolean(CommonIntentConstant.EXTRA_GAME_DETAIL_IMMERSION_ON) ?: false
        gameDetailBgImage = arguments?.getString(CommonIntentConstant.EXTRA_GAME_DETAIL_BG_IMAGE) ?: ""
        focusColor = arguments?.getInt(CommonIntentConstant.EXTRA_GAME_DETAIL_FOCUS_COLOR) ?: 0
        preBgColor = arguments?.getInt(CommonIntentConstant.EXTRA_GAME_DETAIL_PRE_BG_COLOR) ?: 0
        // The host must be DetailActivity, or the cast throws ClassCastException; the same cast
        // appears in onActivityCreated, initView and renderUI.
        model = ViewModelProvider(activity as DetailActivity).get(GameDetailViewModel::class.java)
        // Registered here so that onAnimationStatusEvent and onAccountChangeEvent get events;
        // onDestroyView unregisters it.
        EventBus.getDefault().register(this)
        mParams = arguments?.getParcelable("params")
        subTabPosition = arguments?.getInt(CommonIntentConstant.SUB_TAB_POSITION, 0) ?: 0
        // A screen-ad launch tags analytics as "splash_screen": with no params a new entity is
        // made, otherwise the parcelable taken from the arguments has its type changed in place.
        if (fromScreenAd){
            if (mParams == null) {
                mParams =
                    AnalyticsExposureClickEntity(
                        "splash_screen"
                    )
            } else
                mParams?.type = "splash_screen"
        }
        // commentId goes to the pager adapter and then to CommentsFragment.
        commentId = arguments?.getInt(CommonIntentConstant.COMMENT_ID) ?: 0
        strategyType = arguments?.getString(CommonIntentConstant.STRATEGY_TYPE, "") ?: ""
        strategyId = arguments?.getInt(CommonIntentConstant.STRATEGY_ID, 0) ?: 0

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the FragmentManager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate<FragmentDetailWithH5Binding>(
            inflater,
            R.layout.fragment_detail_with_h5,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView needs the binding that onCreateView made, so onCreateView must run first.
        initView()

        // If the activity has no data yet, nothing below runs: no tabs, no bindings, no install
        // listener and no analytics.
        val detailData: GameDetailData? = (activity as DetailActivity).gameDetailData

        if (detailData != null) {
            val isDowning = detailData.getAppStatus() is APPStatus.Downloading
            // These two fields feed toWriteComment, onActivityResult and onAccountChangeEvent.
            statusPkgData = detailData
            gameDetail = detailData.gameDetails
            // Runs before the binding values are set and before subTabPosition is applied, so the
            // tab layout already has its tabs below.
            renderUI(detailData, isDowning, detailData.getAppStatus())

            binding.data = detailData
            binding.isBox = isBox
            binding.onClick = ClickAdapter()
            binding.clickParams = mParams
            binding.lastInterfaceName = lastInterfaceName
            binding.fromOutDeepLink = mFromOutDeepLink
            binding.isImmersionOn = isImmersionOn
            binding.gameDetailBgImage = gameDetailBgImage
            binding.focusColor = focusColor
            // Applies the variables now instead of on the next frame, so the layout matches the
            // data before the first draw.
            binding.executePendingBindings()
            // Replaces any click handling from the layout binding. The pager, child
            // FragmentManager and analytics context are passed along, so the download flow can
            // switch pages.
            binding.installBtn.setOnClickListener { view -> DetailFragmentScrollUtil.downloadButtonClick(view,binding.viewPagerDetail,appType,childFragmentManager,detailData,mParams,lastInterfaceName,mFromOutDeepLink) }
            // One exposure event is sent per data binding. The second event below is sent only
            // when isAd is 1.
            VerticalAnalytics.onExposureOrClickEvent(
                1830000L,
                mParams,
                detailData,
                lastInterfaceName = lastInterfaceName,
                analyticsTimeStamp = mAnalyticsTime,
                fromOutDeeplink = mFromOutDeepLink
            )
            if (detailData.gameDetails?.isAd == 1) {
                VerticalAnalytics.onExposureOrClickEvent(
                    1830008L,
                    mParams,
                    detailData
                )
            }

            // Runs after renderUI, so it wins over the message-center switch to the comment tab.
            // Example: with 3 tabs, 2 selects the third tab, while 5 or 0 leaves the current tab.
            if (subTabPosition > 0) {
                if (subTabPosition < binding.tabLayout.tabCount) {
                    binding.tabLayout.currentTab = subTabPosition
                }
            }
        }

    }

    private fun initView() {
        // Clicks on the right title layout go to DetailActivity's OnClickEvent handler.
        binding.rightLayout.setClickEvent((activity as DetailActivity).OnClickEvent())
        // Immersion mode uses the detail search icon and animation_view; otherwise the plain
        // search icon and black_animation_view. Only one of the two Lottie views is visible at a
        // time.
        if (isImmersionOn) {
            binding.rightLayout.rightTitleLayout.findViewById<ImageView>(R.id.iv_search)
                .setImageResource(R.drawable.detail_search_icon)
            binding.rightLayout.rightTitleLayout.findViewById<LottieAnimationView>(R.id.black_animation_view).visibility =
                View.GONE
            binding.rightLayout.rightTitleLayout.findViewById<LottieAnimationView>(R.id.animation_view).visibility =
                View.VISIBLE

            // Only immersion mode changes the install button's background; otherwise the layout's
            // own background stays.
            binding.installBtn.setMyDrable(R.drawable.shape_common_btn_bg_special_immersion)
        } else {
            binding.rightLayout.rightTitleLayout.findViewById<ImageView>(R.id.iv_search)
                .setImageResource(R.drawable.search_icon)
            binding.rightLayout.rightTitleLayout.findViewById<LottieAnimationView>(R.id.black_animation_view).visibility =
                View.VISIBLE
            binding.rightLayout.rightTitleLayout.findViewById<LottieAnimationView>(R.id.animation_view).visibility =
                View.GONE
        }

        binding.btnUp.alpha = 1f
        // The click goes ahead only when isFastClick() returns true.
        binding.llComment.setOnClickListener { view ->
            if (isFastClick()) {
                // Each accepted click installs a new touch listener, and it replaces the view's
                // earlier one.
                scaleButton(binding.llComment)
                toWriteComment()
            }
        }
        // The up button closes the whole host activity, not just this fragment.
        binding.btnUp.setOnClickListener {
            activity?.finish()

        }

        // After the first pass, each repeat is limited to frames 2 to 30. Together with
        // setMaxFrame(30) in onAnimationStatusEvent, the first loop plays 0 to 30 and later loops
        // play 2 to 30.
        binding.rightLayout.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {
                binding.rightLayout.animationView.setMinAndMaxFrame(2, 30)
            }

            override fun onAnimationEnd(p0: Animator?) {

            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }
        })
        // Same repeat range for the non-immersion animation view.
        binding.rightLayout.blackAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {
                binding.rightLayout.blackAnimationView.setMinAndMaxFrame(2, 30)
            }

            override fun onAnimationEnd(p0: Animator?) {

            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }
        })
    }

    /**
     * Maps view ids to implicit Intent actions; both animation views open the same
     * download-manager action, and the search icon opens the search action.
     */
    inner class OnClickEvent {
        fun handleClick(view: View) {
            when (view.id) {
                R.id.black_animation_view -> {
                    ActivityUtils.startActivity(Intent("com.mivarex.market.action.downloadmanager"))
                }
                R.id.animation_view -> {
                    ActivityUtils.startActivity(Intent("com.mivarex.market.action.downloadmanager"))
                }
                R.id.iv_search -> {
                    ActivityUtils.startActivity(Intent("com.mivarex.market.action.searchgame"))
                }

            }
        }
    }

    /**
     * Shrinks the view to 90% on ACTION_DOWN and returns it to full size on ACTION_UP, each over
     * 100 ms; other actions are ignored.
     */
    private fun scaleButton(view: View) {
        view.setOnTouchListener { v: View?, event: MotionEvent? ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> view.animate().scaleX(0.9f).scaleY(0.9f)
                    .setDuration(100).start()
                MotionEvent.ACTION_UP -> view.animate().scaleX(1f).scaleY(1f)
                    .setDuration(100).start()
            }
            // Returning false leaves the event unconsumed, so the view's click listener still gets
            // the tap.
            false
        }

    }

    /**
     * Stays null until onActivityCreated finds data, so toWriteComment, onActivityResult and
     * onAccountChangeEvent each check for null first.
     */
    private var gameDetail: GameDetails? = null
    var statusPkgData: GameDetailData? = null
    /**
     * Main dispatcher for the comment coroutine, which calls startActivityForResult and shows
     * toasts.
     */
    private val uiContext = Dispatchers.Main
    private var commentId: Int = 0
    private var strategyType: String = ""

    /**
     * Tab order comes from tagConfig and tagFirst, plus a comment tab that is added last. Example:
     * tagConfig 1, tagFirst 0, isBox true, commentStatus 0 gives [INTRODUCTION, H5, COMMENT], with
     * H5 at index 1.
     */
    private fun renderUI(detailData: GameDetailData, isDowning: Boolean, appStatus: APPStatus) {
        Log.i(TAG, "renderUI")
        // With no GameDetails, no tabs or adapter are set up; onActivityCreated still binds the
        // data afterwards.
        val gameDetails = detailData.gameDetails ?: return


        // Cleared so that a second call does not add tabs twice.
        tabs.clear()
        if (gameDetails.tagConfig == 1) {
            // An importantTitle of exactly "" makes the H5 tab use appName instead.
            val tabName =
                if (gameDetails.importantTitle == "") gameDetails.appName else gameDetails.importantTitle
            if (gameDetails.tagFirst == 1) {
                tabs.add(MyPagerAdapter.Tab(MyPagerAdapter.LABEL_H5, tabName))
                tabs.add(
                    MyPagerAdapter.Tab(
                        MyPagerAdapter.LABEL_INTRODUCTION,
                        getString(R.string.game_title_1)
                    )
                )
            } else {
                tabs.add(
                    MyPagerAdapter.Tab(
                        MyPagerAdapter.LABEL_INTRODUCTION,
                        getString(R.string.game_title_1)
                    )
                )
                tabs.add(MyPagerAdapter.Tab(MyPagerAdapter.LABEL_H5, tabName))
            }
        } else {
            // Without tagConfig 1 there is a single H5 tab. Its title is importantTitle, or the
            // same game_title_1 string the introduction tab uses when importantTitle is null or
            // empty.
            if (gameDetails.importantTitle.isNullOrEmpty()) {
                tabs.add(
                    MyPagerAdapter.Tab(
                        MyPagerAdapter.LABEL_H5,
                        getString(R.string.game_title_1)
                    )
                )
            } else {
                tabs.add(
                    MyPagerAdapter.Tab(
                        MyPagerAdapter.LABEL_H5,
                        gameDetails.importantTitle
                    )
                )
            }
        }
        if (isImmersionOn) {
            (activity as DetailActivity).setStatusBar(true)
        }
        // A commentStatus of 1 drops the comment tab; toWriteComment also refuses comments in that
        // case.
        if (isBox && gameDetails.commentStatus != 1) {
            tabs.add(MyPagerAdapter.Tab(MyPagerAdapter.LABEL_COMMENT, getString(R.string.game_title_4)))
        }
        // At most three tabs are ever built, so a limit of 2 keeps every page alive from any
        // position.
        binding.viewPagerDetail.offscreenPageLimit = 2
        // A new adapter is made on each call. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
        // visible page reach RESUMED.
        binding.viewPagerDetail.adapter = MyPagerAdapter(
            childFragmentManager,
            gameDetails,
            tabs,
            isBox,
            appType,
            subFrom,
            routeSource,
            fromScreenAd,
            isImmersionOn,
            focusColor,
            preBgColor,
            pkgName,
            lastInterfaceName,
            modelId,
            commentId
        )
        // Must come after the adapter is set, because the tab layout reads titles through
        // getPageTitle.
        binding.tabLayout.setViewPager(binding.viewPagerDetail)
        // The privacy rows show only while the H5 tab is selected, wherever that tab sits in the
        // order.
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                val h5Tab = findTabPosition(MyPagerAdapter.LABEL_H5)
                Log.i(TAG, "h5Tab: $h5Tab, position: $position")
                if (position == h5Tab) {
                    binding.privacyContainer.visibility = View.VISIBLE
                } else {
                    binding.privacyContainer.visibility = View.GONE
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // Shows a badge only if a comment tab exists and the count is positive.
        showCommentNum(gameDetails.commentNum)
        // For Status 3 with no subscription yet, the install button is clicked on the main thread
        // after 500 ms, once the views have settled.
        if (autoInstall && gameDetails.Status == 3 && !gameDetails.isSubscribe) {
            launchSilent(Dispatchers.Main) {
                delay(500)
                binding.installBtn.callOnClick()

            }
        }
        // Auto-download needs all of these: no download running, Status not 3, the autoInstall
        // flag set, and the package either not installed or needing an update.
        if (!isDowning && gameDetails.Status != 3
            && autoInstall && (!isAppInstalled(
                pkgName
            ) || appStatus is APPStatus.NeedUpdate)
        ) {
            // After 800 ms the pager is moved for the download state, then the view model starts
            // the install with the launch's analytics context.
            launchSilent(Dispatchers.Main) {
                delay(800)
                DetailFragmentScrollUtil.downloadState(binding.viewPagerDetail, appStatus,appType,childFragmentManager)
                model.autoInstallGame(
                    gameDetails,
                    routeSource,
                    subFrom,
                    mFromOutDeepLink,
                    fromScreenAd,
                    mParams
                )
            }
            // Cleared at once, before the delayed block runs, so later renders or login events do
            // not repeat this branch.
            autoInstall = false
        }

        // Message-center launches open the comment tab. findTabPosition gives -1 when no comment
        // tab was built.
        if (subFrom == "message_center_comment" || subFrom == "message_center_likes") {
            binding.tabLayout.currentTab = findTabPosition(MyPagerAdapter.LABEL_COMMENT)
        }
        renderPrivacy(gameDetails)
        // The tab listener fires only on later changes, so the first state is set here. This line
        // only shows the container; it never hides it.
        if (binding.tabLayout.currentTab == findTabPosition(MyPagerAdapter.LABEL_H5)) {
            binding.privacyContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the provider, version, privacy agreement and permission rows.
     */
    private fun renderPrivacy(gameDetails: GameDetails) {
        // Fills the rows from gameDetails. Each null or empty value leaves its row's visibility
        // and listener unchanged.
        binding.privacyContainer.findViewById<TextView>(R.id.tv_game_provider)
            .text = gameDetails.provider
        // For Status 3 the version row and its divider are hidden; otherwise they are shown with
        // versionName.
        if (gameDetails.Status == 3) {
            binding.privacyContainer.findViewById<LinearLayout>(R.id.ll_game_version).visibility =
                View.GONE
            binding.privacyContainer.findViewById<Space>(R.id.space_version_divider).visibility =
                View.GONE
        } else {
            binding.privacyContainer.findViewById<LinearLayout>(R.id.ll_game_version).visibility =
                View.VISIBLE
            binding.privacyContainer.findViewById<Space>(R.id.space_version_divider).visibility =
                View.VISIBLE
            binding.privacyContainer.findViewById<TextView>(R.id.tv_game_version)
                .text = gameDetails.versionName
        }
        val mPrivacyAgreement = gameDetails.privacyAgreement
        // A null agreement hides its row, and a non-empty one shows it and opens
        // PrivacySettingsActivity with the agreement as the "url" extra.
        if (mPrivacyAgreement == null) {
            binding.privacyContainer.findViewById<LinearLayout>(R.id.ll_privacy_protocol).visibility =
                View.GONE
        } else if (mPrivacyAgreement.isNotEmpty()) {
            binding.privacyContainer.findViewById<LinearLayout>(R.id.ll_privacy_protocol).visibility =
                View.VISIBLE
            binding.privacyContainer.findViewById<LinearLayout>(R.id.ll_privacy_protocol)
                .setOnClickListener {
                    val intent = Intent()
                    intent.setClass(requireContext(), PrivacySettingsActivity::class.java)
                    intent.putExtra("url", mPrivacyAgreement)
                    startActivity(intent)
                }
        }
        // Permissions follow the same null, empty and non-empty rule. The list goes out as a
        // string ArrayList extra along with appName as the title.
        val listData = gameDetails.permissions
        if (listData == null) {
            binding.privacyContainer.findViewById<LinearLayout>(R.id.ll_application_permission).visibility =
                View.GONE
        } else if (listData.isNotEmpty()) {
            binding.privacyContainer.findViewById<LinearLayout>(R.id.ll_application_permission).visibility =
                View.VISIBLE
            binding.privacyContainer.findViewById<LinearLayout>(R.id.ll_application_permission)
                .setOnClickListener {
                    val intent = Intent(requireContext(), DetailPermissionsActivity::class.java)
                    intent.putExtra("permission_title", gameDetails.appName)
                    intent.putStringArrayListExtra("permission_list_data", listData)
                    startActivity(intent)
                }
        }
    }


    /**
     * Checks run from cheapest to most costly, and each failure shows a toast and stops: cached
     * ban, comments disabled, subscription or install state, network, and then the server ban
     * check.
     */
    private fun toWriteComment() {
        if (isBanned) {
            ToastUtils.showShort(R.string.is_banned);
            return
        }
        if (gameDetail != null && gameDetail!!.commentStatus == 1) {
            ToastUtils.showShort(getString(R.string.app_unable_comment))
            return
        }
        val statusData = statusPkgData
        val appStatus = statusData?.getAppStatus()
        // Subscribe-type apps need an active subscription and skip the install check. For other
        // statuses, including a null status, the package must be installed and not installing.
        if (appStatus is APPStatus.Subscribe) {
            if (!appStatus.isSubscribe) {
                ToastUtils.showShort(R.string.apk_no_subscribe)
                return
            }
        } else {
            val isInstalling = appStatus is APPStatus.Installing
            if (!isAppInstalled(pkgName) || isInstalling) {
                ToastUtils.showShort(R.string.apk_no_install)
                return
            }
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.market_network_error_tips)
            return;
        }

        // Nothing here records that a request is running. Each accepted tap starts its own profile
        // and ban lookup.
        launchSilent(uiContext) {
            val profileRet = CoreCenter.agentAccountRepository.loadProfile()
            // Any failed profile load starts login and ends here; the user has to tap again after
            // logging in.
            if (profileRet !is Result.Success) {
                CoreCenter.login(activity, "comment");
                return@launchSilent
            }
            val token = profileRet.data.accessToken
            // A missing access token is sent as an empty string, and the repository's answer
            // decides what follows.
            val isBannedRet =
                CoreCenter.agentGameRepository.isBanned(token ?: "")
            if (isBannedRet is Result.Success) {
                if (isBannedRet.data.isBanned) {
                    // Cached so that later taps fail at once without a network call.
                    isBanned = true
                    ToastUtils.showShort(R.string.is_banned);
                } else {
                    // Opens the editor with CommentType 1 and the package name. onActivityResult
                    // handles the reply under COMMENT_REQUEST_CODE.
                    val intent = Intent(activity, WritingCommentActivity::class.java)
                    intent.putExtra("CommentType", 1)
                    intent.putExtra("PkgName", pkgName)
                    startActivityForResult(intent, COMMENT_REQUEST_CODE)
                }
            } else if (isBannedRet is Result.Error) {
                // An expired or rejected token leads to login again; any other error is reported
                // as a network problem.
                if (isBannedRet.exception is TokenCheckFailedException) {
                    CoreCenter.login(
                        requireActivity(),
                        "comment"
                    )
                } else {
                    ToastUtils.showShort(R.string.market_network_error_tips)
                }
            }

            // Stored once the ban check returns, whatever its result; the profile-failure branch
            // returns before this line.
            this@DetailWithH5Fragment.token = token;
        }
    }


    /**
     * Turns the shared tab list into pages; every page gets the same GameDetails and launch
     * context.
     */
    private class MyPagerAdapter(
        fm: FragmentManager,
        val data: GameDetails,
        val tabs: ArrayList<Tab>,
        val isBox: Boolean,
        val appType: Int,
        val subFrom: String,
        val routeSource: String,
        val fromScreenAd: Boolean,
        val isImmension: Boolean,
        val focusColor: Int,
        val bgColor: Int,
        val pkgName: String,
        val lastInterfaceName: String = "",
        val modelId: Int,
        val commentId: Int
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        companion object {
            /**
             * Labels decide the page type; getItem treats any label other than INTRODUCTION or
             * COMMENT as H5.
             */
            const val LABEL_INTRODUCTION = 1
            const val LABEL_COMMENT = 2
            const val LABEL_H5 = 3
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
         * the pages are created once per adapter.
         */
        override fun getItem(position: Int): Fragment {
            return when (tabs[position].label) {
                LABEL_INTRODUCTION -> {
                    GameDetailFragment.getInstance(
                        data, isBox, appType, routeSource,
                        pkgName, lastInterfaceName,
                        modelId, isImmension,
                        focusColor, bgColor
                    )
                }
                LABEL_COMMENT -> {
                    CommentsFragment.getInstance(
                        data, isImmension,
                        focusColor, bgColor, commentId, subFrom
                    )
                }
                else -> {
                    instantiateWebFragment(
                        data, subFrom, routeSource, fromScreenAd, isImmension, bgColor
                    )
                }
            }
        }

        /**
         * Chooses the web container from the introUrl query. A "viewroute" value of "mars" selects
         * MarsWebViewFragment, and a missing or different value gives MarketWebViewFragment, since
         * TextUtils.equals accepts null.
         */
        private fun instantiateWebFragment(
            data: GameDetails,
            subFrom: String, routeSource: String,
            fromScreenAd: Boolean,
            isImmension: Boolean,
            bgColor: Int
        ): Fragment {
            //默认为market自己封装的webview，值为mars的时候用MarsWebViewFragment
            var fragment: Fragment
            val parse = Uri.parse(data.introUrl)

            if (TextUtils.equals(parse.getQueryParameter("viewroute"), "mars")) {
                // Repeats the URL and routing values in a bundle and adds flags that turn off the
                // H5 toolbar and install button and mark the two-activity template.
                var bundle: Bundle = Bundle()
                bundle.putString(CommonIntentConstant.URL, data.introUrl)
                bundle.putString(CommonIntentConstant.FROM, routeSource)
                bundle.putString(CommonIntentConstant.SUBFROM, subFrom)
                bundle.putInt(CommonIntentConstant.ACTID, 0)
                bundle.putString(CommonIntentConstant.TITLE, "")
                bundle.putBoolean(CommonIntentConstant.HAS_TITLEBAR, true)
                bundle.putBoolean(CommonIntentConstant.IS_FROM_SCREEN_AD, fromScreenAd)

                bundle.putBoolean("showH5ToolBar", false)
                bundle.putBoolean("showInstallBtn", false)
                bundle.putBoolean(CommonIntentConstant.IS_TWO_ACTIVITY_TEMPLATE, true)
                // The handler is passed by its fully qualified class name, not as an instance.
                val jsInterface: ArrayList<String> = arrayListOf<String>()
                jsInterface.add(WebJSHandler::class.java.getName())
                Log.i(TAG, "mars web to use")

                // Both branches pass the same leading positional arguments; only the Mars branch
                // adds the JS handler list and the bundle.
                fragment =    MarsWebViewFragment.newInstance(
                    data.introUrl, subFrom, routeSource, 0, true,"",
                    fromScreenAd, false,false, true,false,
                    isImmension, bgColor,
                    jsInterface,
                    bundle
                )
            } else {
                Log.i(TAG, "market web to use")
                fragment= MarketWebViewFragment.newInstance(
                    data.introUrl, subFrom, routeSource, 0, true, "",
                    fromScreenAd, false, false, true, false, isImmension, bgColor
                )
            }

            return fragment
        }

        /**
         * Page count follows the shared tab list, so it is 1 to 3 after renderUI.
         */
        override fun getCount(): Int {
            return tabs.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabs[position].title
        }

        /**
         * Pairs a page-type label with the title shown in the tab layout.
         */
        data class Tab(val label: Int, val title: String)
    }

    /**
     * Linear scan that returns the first index with the label, or -1. Example: for [INTRODUCTION,
     * H5, COMMENT], LABEL_H5 gives 1 and an empty list gives -1.
     */
    private fun findTabPosition(label: Int): Int {
        val total = tabs.size
        if (total > 0) {
            var index = 0
            do {
                if (tabs[index].label == label) {
                    return index
                }
                index++
            } while (index < total)
        }

        return -1
    }

    /**
     * A zero or negative count leaves any existing badge as it is.
     */
    fun showCommentNum(commentNum: Int) {
        val position = findTabPosition(MyPagerAdapter.LABEL_COMMENT)
        if (commentNum > 0 && position >= 0) {
            binding.tabLayout.showMsg(position, commentNum)
        }
    }

    /**
     * Matching uses only the request code and a non-null result intent; resultCode is not read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // WritingCommentActivity answers with result code 100 and the new comment.
        if (requestCode == COMMENT_REQUEST_CODE && data != null) {
            // The count is raised locally, not reloaded: 12 becomes 13 and the badge shows 13. If
            // gameDetail is null, nothing happens.
            gameDetail?.let {
                it.commentNum++
                showCommentNum(it.commentNum)
                // Passes the returned "commentData" parcelable to other subscribers, such as a
                // comment list that can insert it.
                EventBus.getDefault().post(CommentEvent(data.getParcelableExtra("commentData")))
            }
        }
    }

    /**
     * After this, animation and login events no longer reach this fragment's binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Brings the title-bar icons back in line with the last download event: resume if playing,
     * otherwise pause, show the static icon and rewind to frame 0.
     */
    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: ")
        if(isAnimatorPlaying){
            binding.rightLayout.blackAnimationView.resumeAnimation()
        }else{
            binding.rightLayout.blackAnimationView.pauseAnimation()
            binding.rightLayout.blackAnimationView .setImageResource(R.drawable.download_status_icon_svg)
            binding.rightLayout.blackAnimationView .frame=0
        }
        if(isAnimatorPlaying){
            binding.rightLayout.animationView.resumeAnimation()
        }else{
            binding.rightLayout.animationView.pauseAnimation()
            binding.rightLayout.animationView .setImageResource(R.drawable.download_status_icon_detail)
            binding.rightLayout.animationView .frame=0
        }
    }

    /**
     * Both views are paused whatever the state; onResume decides whether they start again.
     */
    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause: ")
        binding.rightLayout.animationView.pauseAnimation()
        binding.rightLayout.blackAnimationView.pauseAnimation()



    }

    /**
     * Delivered on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnimationStatusEvent(animationStatusEvent: AnimationStatusEvent) {
        Log.i("DetailActivity", "event.AnimationStatusEvent = " + animationStatusEvent.isPlaying)
        isAnimatorPlaying = animationStatusEvent.isPlaying
        // true loops both views forever and starts each only if it is not already running, so
        // repeated events do not restart it. false shows the static icons and cancels.
        when (animationStatusEvent.isPlaying) {
            true -> {
                binding.rightLayout.animationView.repeatCount = LottieDrawable.INFINITE
                if (!binding.rightLayout.animationView.isAnimating) {
                    binding.rightLayout.animationView.setAnimation("details_data.json")
                    binding.rightLayout.animationView.playAnimation()
                    // Caps the first pass at frame 30; the repeat listener in initView then sets
                    // the loop range to 2 to 30.
                    binding.rightLayout.animationView.setMaxFrame(30)

                }
                binding.rightLayout.blackAnimationView.repeatCount = LottieDrawable.INFINITE
                if (!binding.rightLayout.blackAnimationView.isAnimating) {
                    binding.rightLayout.blackAnimationView.setAnimation("data.json")
                    binding.rightLayout.blackAnimationView.playAnimation()
                    binding.rightLayout.blackAnimationView.setMaxFrame(30)
                }
            }
            false -> {
                binding.rightLayout.animationView .setImageResource(R.drawable.download_status_icon_detail)
                binding.rightLayout.animationView.cancelAnimation()
                binding.rightLayout.blackAnimationView .setImageResource(R.drawable.download_status_icon_svg)
                binding.rightLayout.blackAnimationView.cancelAnimation()
            }
        }
    }

    /**
     * login event flag=1
     * @param token
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(token: AccountChangedEvent){
        // Acts only for flag 1, when game details exist and Status is 3; after 500 ms it reloads
        // the subscription state.
        if(token.flag==1){
            launchSilent {
                val currentGameDetail = gameDetail ?: return@launchSilent
                if (currentGameDetail.Status != 3) return@launchSilent
                delay(500)
                val isSubcribed = model.updateGameIsSubscribe(currentGameDetail.pkgName)
                // Still unsubscribed with autoInstall set: the install button is clicked again,
                // which covers a subscribe attempt cut short by login.
                if (!isSubcribed && autoInstall) {
                    binding.installBtn.callOnClick()
                } else if (isSubcribed!=currentGameDetail.isSubscribe){//通知订阅是否成功
                    // The status is replaced only if it is already a Subscribe status.
                    // currentGameDetail.isSubscribe itself stays unchanged.
                    val validAppStatus = statusPkgData?.getAppStatus() is APPStatus.Subscribe
                    if (validAppStatus) {
                        statusPkgData?.setAppStatus(APPStatus.Subscribe(currentGameDetail.pkgName, isSubcribed))
                    }
                }
            }
        }
    }

    /**
     * Written by the comment coroutine after its ban check.
     */
    private var token: String? = null

    companion object {
        /**
         * Used as the tag for this class's log calls.
         */
        const val TAG = "DetailWithH5Fragment："
        /**
         * Creates the fragment and stores every parameter in its arguments.
         */
        fun newInstance(
            pkgName: String?=null,
            subFrom: String = "game_details",
            routeSource: String = "unknown",
            appType: Int = 0,
            fromOutDeepLink:Boolean = false,
            lastInterfaceName :String = "",
            isBox: Boolean=false,
            autoInstall:Boolean=false,
            modelId:Int,
            fromScreenAd:Boolean = false,
            isImmersionOn: Boolean? = false,
            gameDetailBgImage: String? = "",
            focusColor: Int,
            bgColor: Int,
            mParams: AnalyticsExposureClickEntity?,
            subTabPosition: Int = 0,
            commentId: Int,
            strategyType: String? = "",
            strategyId: Int? = 0
        ) = DetailWithH5Fragment().apply {
            // Keys must match the reads in onCreate. Nullable inputs are turned into defaults here
            // or there: a null pkgName or gameDetailBgImage is stored as null and read back as "".
            arguments = Bundle().apply {
                putString("pkgName", pkgName)
                putString(CommonIntentConstant.SUBFROM, subFrom)
                putBoolean(CommonIntentConstant.ISBOX, isBox)
                putInt(CommonIntentConstant.TYPE, appType)
                putBoolean(CommonIntentConstant.AUTOINSTALL, autoInstall)
                putInt(CommonIntentConstant.MODELID, modelId);
                putString(CommonIntentConstant.FROM, routeSource)
                putBoolean(CommonIntentConstant.FROMOUTDEEPLINK, fromOutDeepLink)
                putBoolean(CommonIntentConstant.IS_FROM_SCREEN_AD, fromScreenAd)
                putString(CommonIntentConstant.LAST_INTERFACE_NAME, lastInterfaceName)
                putBoolean(
                    CommonIntentConstant.EXTRA_GAME_DETAIL_IMMERSION_ON,
                    isImmersionOn ?: false
                )
                putString(
                    CommonIntentConstant.EXTRA_GAME_DETAIL_BG_IMAGE,
                    gameDetailBgImage
                )
                putInt(
                    CommonIntentConstant.EXTRA_GAME_DETAIL_FOCUS_COLOR,
                    focusColor
                )
                putInt(
                    CommonIntentConstant.EXTRA_GAME_DETAIL_PRE_BG_COLOR,
                    bgColor
                )
                putInt(CommonIntentConstant.SUB_TAB_POSITION, subTabPosition)
                putInt(CommonIntentConstant.COMMENT_ID, commentId)
                putParcelable("params", mParams)
                putString(CommonIntentConstant.STRATEGY_TYPE, strategyType ?: "")
                putInt(CommonIntentConstant.STRATEGY_ID, strategyId ?: 0)
            }
        }
    }
}
