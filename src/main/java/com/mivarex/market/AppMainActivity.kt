/*
 * Hosts the market's five bottom-navigation tabs (home, game, apps, rank, mine) as fragments in
 * one container, switching them by hide/show, and picks the starting tab from a deep-link URI or
 * from intent extras. onCreate runs a fixed sequence: a login check, view setup, LiveData
 * observers, then a privacy-version request. The reply to that request either opens the privacy
 * dialog or calls initExtra, which fetches ads. Ad results feed showAdPosition, which loads the
 * image with Glide and shows at most one dialog per ad position for the life of the activity.
 * EventBus subscribers drive the download-status Lottie icon, the update red point, forced
 * self-update and login state, and the red point is also shared between the update-list and
 * message-count observers. A background pass at startup corrects stale install states in stored
 * download tasks.
 */
package com.mivarex.market

import com.alibaba.android.arouter.facade.annotation.Route
import com.mivarex.market.core.arouter.ARouterConstant
import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.mivarex.bsamagent.butler.injection.Injection as ButlerInjection
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.apps.AppAppsFragment
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.analytics.getAppVersionInt
import com.mivarex.market.core.data.AdInfo
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.MessageNoReadNum
import com.mivarex.market.core.data.PrivacyVersion
import com.mivarex.market.core.data.SearchCodeData
import com.mivarex.market.core.data.Setup
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.event.AnimationControlEvent
import com.mivarex.market.core.event.AnimationStatusEvent
import com.mivarex.market.core.event.GameUpdateEvent
import com.mivarex.market.core.event.RedPointEvent
import com.mivarex.market.core.event.SelfUpdateEvent
import com.mivarex.market.core.event.TabDoubleClickEvent
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.bsAccountExist
import com.mivarex.market.core.util.checkNotifySettingEnable
import com.mivarex.market.core.util.getVersionCode
import com.mivarex.market.core.util.EVENT_ID_EXPOSURE
import com.mivarex.market.core.util.EVENT_ID_APP_SETTINGS
import com.mivarex.market.core.util.EVENT_ID_SYSTEM_SETTINGS
import com.mivarex.market.core.view.banner.TextBannerView
import com.mivarex.market.core.view.video.IVideoActivity
import com.mivarex.market.core.view.video.PlayerHelper
import com.mivarex.market.core.view.video.VideoPlayerManager
import com.mivarex.market.databinding.ActivityAppMainBinding
import com.mivarex.market.downloadmanager.DownloadManagerActivity
import com.mivarex.market.game.AppGameFragment
import com.mivarex.market.home.AppHomeFragment
import com.mivarex.market.mine.AppMineFragment
import com.mivarex.market.mine.AppSettingActivity
import com.mivarex.market.mine.message.MessageCenterActivity
import com.mivarex.market.privacy.PrivacyDialogFragment
import com.mivarex.market.privacy.PrivacyViewModel
import com.mivarex.market.ranking.AppRankFragment
import com.mivarex.market.search.SearchGameActivity
import com.mivarex.market.search.SearchViewModel
import com.mivarex.market.util.AdHelper
import com.mivarex.market.util.InstalledBannerHelper
import com.mivarex.market.viewmodels.AppMainViewModel
import com.mivarex.market.viewmodels.BsPreDownloadViewModel
import com.mivarex.performancemaster.common.utils.BsDeviceUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.kyle.radiogrouplib.NestedRadioGroup
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

/**
 * Both listener interfaces receive taps on the tab buttons. onCheckedChanged switches tabs when
 * the checked button changes. onClick only times repeated taps on the home, game, apps and rank
 * buttons to detect double taps, so a tap on an unchecked tab reaches both listeners.
 */
@Route(path = ARouterConstant.PATH_APPMAIN_ACTIVITY)
class AppMainActivity : BaseActivity(),
    IVideoActivity,
    NestedRadioGroup.OnCheckedChangeListener,
    View.OnClickListener {

    /**
     * The NAV_INDEX values are tab positions used by showFragment, mTabIndex and
     * TabDoubleClickEvent; they are not view ids, and onCheckedChanged maps the radio button ids
     * onto them.
     */
    companion object {

        private const val TAG = "AppMainActivity"
        private const val NAV_INDEX_HOME = 0
        private const val NAV_INDEX_GAME = 1
        private const val NAV_INDEX_APPS = 2
        private const val NAV_INDEX_RANK = 3
        private const val NAV_INDEX_MINE = 4
    }


    /**
     * Assigned in onCreate only after EventBus registration, so a handler that runs before then
     * cannot assume it is set; onRedPointEvent checks isInitialized for this reason.
     */
    private lateinit var binding: ActivityAppMainBinding

    /**
     * Source of the ad map, the pending-update list and the unread message counts; the observers
     * in initObservers and messageChange react to its LiveData.
     */
    private lateinit var mModel: AppMainViewModel
    /**
     * The five tab fragments are null until their tab is first shown; showFragment creates and
     * adds each one once and afterwards only shows or hides the same instance.
     */
    private var appHomeFragment: AppHomeFragment? = null
    private var appGameFragment: AppGameFragment? = null
    private var appAppsFragment: AppAppsFragment? = null
    private var appRankFragment: AppRankFragment? = null
    private var appMineFragment: AppMineFragment? = null
    /**
     * Time of the back press that last showed the exit toast; a second press within 2000 ms of it
     * leaves the activity.
     */
    private var firstBackTime: Long = 0
    /**
     * Last recorded tap time per tab, used by onClick for a 500 ms double-tap window; the mine tab
     * has no such field.
     */
    private var firstHomeTime: Long = 0
    private var firstGameTime: Long = 0
    private var firstAppTime: Long = 0
    private var firstRankTime: Long = 0
    lateinit var clickEvent: OnClickEvent

    /**
     * isGameUpdate comes from GameUpdateEvent and isSelfUpdate from the sticky SelfUpdateEvent;
     * either being true lets onSelfUpdateEvent check for a forced update of this package.
     */
    private var isForceUpdate: Boolean = false
    private var isGameUpdate: Boolean = false
    private var isSelfUpdate: Boolean = false

    private var id: Int = 0

    /**
     * Set asynchronously by checkLogin and by AccountChangedEvent, so it can still be false for a
     * short time after onCreate even when a profile exists; it gates the message center and the
     * unread-count badge.
     */
    private var isLogin: Boolean = false
    /**
     * Each is filled by the liveAdInfo observer only when the server marks that position visible;
     * showFragment replays the stored ad whenever the user enters the matching tab.
     */
    private var mHomeAdInfo: AdInfo? = null
    private var mGameAdInfo: AdInfo? = null
    private var mAppAdInfo: AdInfo? = null
    /**
     * A single dialog slot shared by the ad dialog and the old-model dialog. While it is non-null,
     * showAdPosition loads no new ad; showFragment dismisses and clears it on every tab switch.
     */
    private var adDialog: AlertDialog? = null
    /**
     * One analytics entity reused for every ad dialog; showAdDialog overwrites its block with the
     * tab label before reporting exposure or opening the ad.
     */
    private var mParamsBannerAd: AnalyticsExposureClickEntity? = null
    private lateinit var mPlayerContainer: FrameLayout
    /**
     * Read inside the Glide callback when the image is ready, not when the load starts, so the tab
     * active at that later moment decides whether the ad dialog appears.
     */
    private var mTabIndex = 0
    /**
     * Sub-tab for the rank fragment, taken from the launching intent or URI; it defaults to 0 when
     * absent or not a number.
     */
    private var subTabPosition = 0
    private var tvBanner: TextBannerView? = null

    /**
     * Part of IVideoActivity; it returns the lateinit player manager, so calling it before
     * initView has run throws UninitializedPropertyAccessException.
     */
    override fun getPlayManager(): VideoPlayerManager {
        return videoPlayManager
    }

    lateinit var videoPlayManager: VideoPlayerManager

    private lateinit var mPrivacyModel: PrivacyViewModel

    private lateinit var mSearchModel: SearchViewModel

    /**
     * Last isPlaying value from AnimationStatusEvent; onResume uses it to choose between resuming
     * the download animation and showing the static icon.
     */
    private var isAnimatorPlaying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "market VersionCode: " + getVersionCode(this, packageName))
        // Registration comes before the binding is created, so sticky events
        // (onAnimationControlEvent, onSelfUpdateEvent) are delivered at this point, while binding
        // is still unset.
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_main)
        // The click handler object must exist before initView, because initView calls
        // clickEvent.addAnimatorListener.
        clickEvent = OnClickEvent()
        binding.clickEvent = clickEvent

        mModel = ViewModelProviders.of(this).get(AppMainViewModel::class.java)
        mSearchModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)

        mPrivacyModel = ViewModelProviders.of(this).get(PrivacyViewModel::class.java)
        // Runs in a coroutine and returns at once; isLogin is updated later.
        checkLogin()
        // initView must come before initObservers and the privacy request, because getTab calls
        // showFragment, which needs videoPlayManager, and the observers write into tvBanner.
        initView(savedInstanceState)
        initObservers()
        // Starts the chain that ends in initExtra or the privacy dialog, and so in the ad fetch;
        // it also sends the settings-switch analytics.
        initPrivacyCheckVersion()
        installedBannerHelper = InstalledBannerHelper(this, binding.installedBannerRoot)
        installedBannerHelper.initHelper()
        installedBannerHelper.showBanner()
        initActiveTaskMap()
        // Assigned after the ad chain has started; the ad code only touches this field through
        // safe calls, so a null value in between is skipped.
        mParamsBannerAd = AnalyticsExposureClickEntity("launch_banner")
        // The flag defaults to true, so initSpSwitch runs only on the first launch that finds the
        // key missing; after that it is stored as false.
        if (SPUtils.getInstance().getBoolean(ConstantUtil.IS_FIRST_INIT_CONFIG, true)) {
            BsPreDownloadViewModel.PreDownloadDataManager.initSpSwitch()
            SPUtils.getInstance().put(ConstantUtil.IS_FIRST_INIT_CONFIG, false)
        }
    }

    /**
     * Sends the stored privacy version (0 if none) together with the fixed value 7, starts loading
     * the search carousel words, and then reports one analytics event per settings switch. Each
     * switch gets its number i as switch_name and an action_status of 1 for on or 2 for off.
     */
    private fun initPrivacyCheckVersion() {
        val privacyUpdateVersion = SPUtils.getInstance().getInt(ConstantUtil.PRIVACY_UPDATE_VERSION, 0)
        mPrivacyModel.onDownloadData(privacyUpdateVersion, 7)
        mSearchModel.getCarouselWord()

        // Most switches default to on when never stored. The calendar switch (7) counts as on only
        // when the WRITE_CALENDAR permission is granted and the agreement flag, which defaults to
        // false, is set. A break skips only the remaining switches; addPointSystem still runs
        // afterwards. Example: if the keys for 11 are stored but not those for 12, events 1 to 11
        // are sent, then the system event.
        for (i in 1..16){
            val check = when(i) {
                1 -> SPUtils.getInstance().getBoolean("sp_update_notice", true)
                2 -> SPUtils.getInstance().getBoolean("sp_desktop_pic_notice", true)
                3 -> SPUtils.getInstance().getBoolean("sp_push_status", true)
                4 -> SPUtils.getInstance().getBoolean("sp_wlan_on", true)
                5 -> SPUtils.getInstance().getBoolean("sp_auto_install_on", true)
                6 -> SPUtils.getInstance().getBoolean("sp_delete_install_package", true)
                7 -> {
                    val p = (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_CALENDAR)
                            == PackageManager.PERMISSION_GRANTED) &&
                            (SPUtils.getInstance().getBoolean("calendar_dialog_agree", false))
                    p
                }
                8 ->SPUtils.getInstance().getBoolean("sp_comment_and_likes_status", true)
                9 -> SPUtils.getInstance().getBoolean("sp_personal_notice", true)
                10 -> SPUtils.getInstance().getBoolean("SP_PRE_DOWNLOAD_TOTAL_STATE_", true)
                // a missing pre-download switch ends the reporting loop
                11 -> if(SPUtils.getInstance().contains("sp_pre_download_switch_state_pubg")){
                    SPUtils.getInstance().getBoolean("sp_pre_download_switch_state_pubg", true)
                }else{
                    break
                }
                12 -> if(SPUtils.getInstance().contains("sp_pre_download_switch_state_qq_fly")){
                    SPUtils.getInstance().getBoolean("sp_pre_download_switch_state_qq_fly", true)
                }else{
                    break
                }
                13 -> if(SPUtils.getInstance().contains("sp_pre_download_switch_state_huo_ying_ol")){
                    SPUtils.getInstance().getBoolean("sp_pre_download_switch_state_huo_ying_ol", true)
                }else{
                    break
                }
                14 -> if(SPUtils.getInstance().contains("sp_pre_download_switch_state_long_zu_huan_xiang")){
                    SPUtils.getInstance().getBoolean("sp_pre_download_switch_state_long_zu_huan_xiang", true)
                }else{
                    break
                }
                15 -> if(SPUtils.getInstance().contains("sp_pre_download_switch_state_pubg_experience")){
                    SPUtils.getInstance().getBoolean("sp_pre_download_switch_state_pubg_experience", true)
                }else{
                    break
                }
                16 -> if(SPUtils.getInstance().contains("sp_pre_download_switch_state_tian_ya_ming_yue_dao")){
                    SPUtils.getInstance().getBoolean("sp_pre_download_switch_state_tian_ya_ming_yue_dao", true)
                }else{
                    break
                }
                else -> true
            }
            addPoint(Setup(switch_name = i, action_status = if(check) 1 else 2))
        }
        addPointSystem()
    }

    /**
     * Reached from the privacy observer whenever no privacy dialog is shown. On a device that
     * matches either BsDeviceUtils check, the first run clears all downloaded files in the
     * background and shows the old-model dialog; that dialog's cancel button fetches the ads, so
     * ads wait until it is closed. On all other runs and devices the ads are fetched directly.
     */
    fun initExtra() {
        if (BsDeviceUtils.is845() || BsDeviceUtils.is855()) {
            val isFirstShow = SPUtils.getInstance().getBoolean(ConstantUtil.OLD_MODEL_DIALOG, true)
            if (isFirstShow) {
                launchSilent { (applicationContext as AgentApp).clearAllDownloadFile() }
                showOldModelDialog()
                SPUtils.getInstance().put(ConstantUtil.OLD_MODEL_DIALOG, false)
            } else {
                mModel.getAd()
            }
        } else {
            mModel.getAd()
        }
    }

    /**
     * Reports one app-settings switch under the "tab_mine"/"project_setup" entity with a trailing
     * argument of 1.
     */
    private fun addPoint(any: Setup) {
        VerticalAnalytics.onExposureOrClickEvent(
            EVENT_ID_APP_SETTINGS,
            AnalyticsExposureClickEntity("tab_mine", "project_setup"),
            any,
            1
        )
    }

    /**
     * Reports whether system notifications are enabled for the app, as 1 or 2, under switch_name
     * -1 and with a trailing argument of 0, unlike the app switches.
     */
    private fun addPointSystem() {
        VerticalAnalytics.onExposureOrClickEvent(
            EVENT_ID_SYSTEM_SETTINGS,
            AnalyticsExposureClickEntity("sys_setting_up", "notice_mgt"),
            Setup(
                switch_name = -1,
                action_status = if (checkNotifySettingEnable(applicationContext)) 1 else 2
            ),
            0
        )
    }

    /**
     * Puts null under the key that the support FragmentActivity uses for fragment state, after
     * super has written its state. Where that key holds the fragment state, a recreated activity
     * restores no old tab fragments, which matches the null fragment fields that showFragment then
     * fills afresh.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.i(TAG, "onSaveInstanceState")
        outState.putParcelable(
            "android:support:fragments", null
        )
    }

    /**
     * A loaded profile marks the user as logged in. Otherwise an auto login starts only when the
     * account exists on the device, the repository reports no login, and the stored
     * "sp_auto_login_no" flag is true, since the flag defaults to false.
     */
    private fun checkLogin() {
        launchSilent {
            val agentAccountRepository = Injection.provideAgentAccountRepository(this@AppMainActivity)
            when (agentAccountRepository.loadProfile()) {
                is Result.Success -> {
                    isLogin = true
                    Log.i(TAG, "already login")
                }
                else -> {
                    if (bsAccountExist(applicationContext)) {
                        val loginStatus = agentAccountRepository.isLogin()
                        if (!loginStatus && SPUtils.getInstance()
                                .getBoolean("sp_auto_login_no", false)
                        ) {
                            Log.i(TAG, "begin auto login")
                            CoreCenter.login(this@AppMainActivity, "autoLogin")
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires the hot-word banner, the search bar, the download-icon Lottie loop and the video
     * player, and only then selects the initial tab.
     */
    private fun initView(savedInstanceState: Bundle?) {
        tvBanner = binding.tvBanner
        if (tvBanner != null) {
            // Opens search pre-filled with the tapped word without running the search; a null word
            // is passed through as the extra.
            tvBanner!!.itemOnClickListener = { data: String?, _: Int ->
                val intent = Intent(this@AppMainActivity, SearchGameActivity::class.java)
                intent.putExtra(CommonIntentConstant.HOTDATA, data)
                intent.putExtra(CommonIntentConstant.AUTO_SEARCH, false)
                startActivity(intent)
            }
        }
        // Reports an exposure for each carousel word as it rotates into view, with its index; the
        // word at index 0 is also reported once when the data arrives.
        tvBanner?.itemOnChangeListener = { data: String, i: Int ->
            VerticalAnalytics.onExposureOrClickEvent(
                EVENT_ID_EXPOSURE,
                paramSearch,SearchCodeData("s_default", data), i)
        }
        binding.rgMenu.setOnCheckedChangeListener(this)
        // The plain search tip opens an empty search; it is hidden once carousel words arrive.
        binding.searchTip.setOnClickListener {
            startActivity(
                Intent(this@AppMainActivity, SearchGameActivity::class.java)
            )
        }

        findViewById<LottieAnimationView>(R.id.animation_view).addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(p0: Animator?) {
                // After the first full pass, every repeat narrows playback to frames 2 to 30, so
                // the looping download animation skips frames 0 and 1.
                binding.animationView.setMinAndMaxFrame(2,30)
            }

            override fun onAnimationEnd(p0: Animator?) {
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationStart(p0: Animator?) {
            }

        })
        //初始化VideoPlayer
        mPlayerContainer = findViewById(R.id.player_container)
        // The player helper gets the application context rather than the activity, so the helper
        // holds no reference to this activity.
        PlayerHelper.getInstance().initContext(this.applicationContext)
        videoPlayManager = VideoPlayerManager(this, mPlayerContainer)
        val mVideoPlayerController = videoPlayManager.mVideoPlayerController
        if (mVideoPlayerController != null) {
            mVideoPlayerController.hideFullScreenBtn()
            mVideoPlayerController.showVoiceBtn()
        }
        // Must follow the creation of videoPlayManager, because selecting a tab calls
        // checkAndReleaseVideo.
        getTab(intent)
        clickEvent.addAnimatorListener()
        // The mine button gets no click listener, so it has no double-tap event.
        binding.rbHome.setOnClickListener(this)
        binding.rbGame.setOnClickListener(this)
        binding.rbApps.setOnClickListener(this)
        binding.rbRank.setOnClickListener(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getTab(intent)
    }

    /**
     * A URI scheme means a deep link whose query parameters are read; otherwise intent extras are
     * read. Both paths fall back to the home tab.
     */
    private fun getTab(intent: Intent?) {
        if (intent?.scheme != null) {
            getSchemeData(intent)
        } else {
            getIntentData(intent)
        }
    }

    /**
     * Non-numeric or missing sub_tab_position values become 0. Example: a URI with tab=rank and
     * sub-tab "2" checks the rank button and opens the rank fragment on sub-tab 2. The direct
     * onCheckedChanged call makes the switch happen even when the button was already checked and
     * the group reports no change.
     */
    private fun getSchemeData(intent: Intent?) {
        subFrom = intent?.data?.getQueryParameter(CommonIntentConstant.SUBFROM) ?: "unknown"
        from = intent?.data?.getQueryParameter(CommonIntentConstant.FROM) ?: ""
        positionId = intent?.data?.getQueryParameter(CommonIntentConstant.POSITIONID) ?: ""
        subTabPosition =
            intent?.data?.getQueryParameter(CommonIntentConstant.SUB_TAB_POSITION)?.toIntOrNull() ?: 0
        when (intent?.data?.getQueryParameter(CommonIntentConstant.TAB)) {
            "rank" -> {
                binding.rbRank.isChecked = true
                onCheckedChanged(binding.rgMenu, R.id.rb_rank)
            }
            "app" -> {
                binding.rbApps.isChecked = true
                onCheckedChanged(binding.rgMenu, R.id.rb_apps)
            }
            "game" -> {
                binding.rbGame.isChecked = true
                onCheckedChanged(binding.rgMenu, R.id.rb_game)
            }
            "mine" -> {
                binding.rbMine.isChecked = true
                onCheckedChanged(binding.rgMenu, R.id.rb_mine)
            }
            else -> {
                binding.rbHome.isChecked = true
                onCheckedChanged(binding.rgMenu, R.id.rb_home)
            }
        }
    }

    /**
     * Same as the URI path but reads intent extras; a null intent or missing extras give subFrom
     * "unknown", empty from and positionId, sub-tab 0 and the home tab.
     */
    private fun getIntentData(intent: Intent?) {
        subFrom = intent?.getStringExtra(CommonIntentConstant.SUBFROM) ?: "unknown"
        from = intent?.getStringExtra(CommonIntentConstant.FROM) ?: ""
        positionId = intent?.getStringExtra(CommonIntentConstant.POSITIONID) ?: ""
        subTabPosition = intent?.getIntExtra(CommonIntentConstant.SUB_TAB_POSITION, 0) ?: 0

        when (intent?.getStringExtra(CommonIntentConstant.TAB)) {
            "rank" -> {
                binding.rbRank.isChecked = true
                onCheckedChanged(binding.rgMenu, R.id.rb_rank)
            }
            "app" -> {
                binding.rbApps.isChecked = true
                onCheckedChanged(binding.rgMenu, R.id.rb_apps)
            }
            "game" -> {
                binding.rbGame.isChecked = true
                onCheckedChanged(binding.rgMenu, R.id.rb_game)
            }
            "mine" -> {
                binding.rbMine.isChecked = true
                onCheckedChanged(binding.rgMenu, R.id.rb_mine)
            }
            else -> {
                binding.rbHome.isChecked = true
                onCheckedChanged(binding.rgMenu, R.id.rb_home)
            }
        }
    }

    /**
     * Gates the selection animation for the mine tab only; all other tabs always play theirs.
     */
    private var isDoNotDownloadAnimation = true

    /**
     * Records the tab, stops any playing video, and plays the tab's selection animation. In one
     * transaction it hides every created fragment, then shows or adds the chosen one. It also
     * closes any open ad dialog and replays the tab's stored ad. Example: moving from home to game
     * with a game ad stored that has not yet been displayed loads its image, and the dialog opens
     * labelled tab_game.
     */
    private fun showFragment(tab: Int, selectAnimationView: LottieAnimationView) {
        mTabIndex = tab
        videoPlayManager.checkAndReleaseVideo()
        when (tab) {
            NAV_INDEX_MINE -> {
                if (isDoNotDownloadAnimation) {
                    selectAnimationView.visibility = View.VISIBLE
                    selectAnimationView.playAnimation()
                }
            }
            else -> {
                selectAnimationView.visibility = View.VISIBLE
                selectAnimationView.playAnimation()
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        hideFragment(transaction)
        when (tab) {
            NAV_INDEX_HOME -> {
                if (appHomeFragment != null) {
                    transaction.show(appHomeFragment!!)
                } else {
                    appHomeFragment = AppHomeFragment()
                    transaction.add(R.id.fl_content, appHomeFragment!!)
                }
                adDialog?.dismiss()
                adDialog = null
                mHomeAdInfo?.let {
                    showAdPosition(
                        it,
                        CommonIntentConstant.LIVE_AD_SHOWPOSITION_HOME
                    )
                }
            }
            NAV_INDEX_GAME -> {
                if (appGameFragment != null) {
                    transaction.show(appGameFragment!!)
                } else {
                    appGameFragment = AppGameFragment()
                    transaction.add(R.id.fl_content, appGameFragment!!)
                }
                adDialog?.dismiss()
                adDialog = null
                mGameAdInfo?.let {
                    showAdPosition(
                        it,
                        CommonIntentConstant.LIVE_AD_SHOWPOSITION_GAME
                    )
                }
            }
            NAV_INDEX_APPS -> {
                if (appAppsFragment != null) {
                    transaction.show(appAppsFragment!!)
                } else {
                    appAppsFragment = AppAppsFragment()
                    transaction.add(R.id.fl_content, appAppsFragment!!)
                }
                adDialog?.dismiss()
                adDialog = null
                mAppAdInfo?.let {
                    showAdPosition(
                        it,
                        CommonIntentConstant.LIVE_AD_SHOWPOSITION_APP
                    )
                }
            }
            NAV_INDEX_RANK -> {
                if (appRankFragment != null) {
                    transaction.show(appRankFragment!!)
                    // A reused rank fragment is moved to the requested sub-tab; a new one gets it
                    // through its constructor.
                    appRankFragment!!.setCurrentTab(subTabPosition)
                } else {
                    appRankFragment = AppRankFragment(subTabPosition)
                    transaction.add(R.id.fl_content, appRankFragment!!)
                }
                adDialog?.dismiss()
                adDialog = null
            }
            NAV_INDEX_MINE -> {
                if (appMineFragment != null) {
                    transaction.show(appMineFragment!!)
                } else {
                    appMineFragment = AppMineFragment()
                    transaction.add(R.id.fl_content, appMineFragment!!)
                }
                adDialog?.dismiss()
                adDialog = null
            }
        }
        // Allowed after onSaveInstanceState, for example when onNewIntent switches tabs, without
        // throwing; the change can be lost if the activity is then destroyed.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Hides every fragment created so far; showFragment shows the chosen one again in the same
     * transaction.
     */
    private fun hideFragment(fragmentTransaction: FragmentTransaction) {
        appHomeFragment?.let { fragmentTransaction.hide(it) }
        appGameFragment?.let { fragmentTransaction.hide(it) }
        appAppsFragment?.let { fragmentTransaction.hide(it) }
        appRankFragment?.let { fragmentTransaction.hide(it) }
        appMineFragment?.let { fragmentTransaction.hide(it) }
    }

    /**
     * Privacy flow: an updated policy with a stored version shows the dialog and does not call
     * initExtra here; no update or a failed request goes straight to initExtra. When a success
     * carries null data, neither branch runs.
     */
    private fun initObservers() {

        mPrivacyModel.onLineData.observe(this@AppMainActivity, Observer { result ->
            when (result.isSuccess) {
                true -> {
                    val data = result.simpleData as PrivacyVersion?
                    data?.let {
                        if (it.isUpdated) { // 是否需要更新隐私政策
                            val version = SPUtils.getInstance().getInt(ConstantUtil.PRIVACY_UPDATE_VERSION, 0)
                            if (version == 0) {// 尚未记录版本时只记录，不弹框
                                SPUtils.getInstance().put(ConstantUtil.PRIVACY_UPDATE_VERSION, it.version)
                                initExtra()
                            } else {
                                showPrivacyDialog(it)
                            }
                        } else {
                            initExtra()
                        }
                    }
                }
                else -> {
                    initExtra()
                }
            }
        })
        // Keeps only the entries marked for display and ignores keys other than the three tab
        // positions. An earlier stored ad is not cleared when a later result hides it. The home ad
        // is then requested whatever tab is active; showAdPosition's callback decides by
        // mTabIndex.
        mModel.liveAdInfo.observe(this, Observer {
            it.AnnMap?.forEach { (key, value) ->
                if (value.isShow) {
                    if (key == CommonIntentConstant.LIVE_AD_SHOWPOSITION_HOME) mHomeAdInfo =
                        value
                    if (key == CommonIntentConstant.LIVE_AD_SHOWPOSITION_GAME) mGameAdInfo =
                        value
                    if (key == CommonIntentConstant.LIVE_AD_SHOWPOSITION_APP) mAppAdInfo =
                        value
                } else
                    Log.i(TAG, "received ad but don't show")

            }
            mHomeAdInfo?.let { it1 ->
                showAdPosition(
                    it1,
                    CommonIntentConstant.LIVE_AD_SHOWPOSITION_HOME
                )
            }
        })
        Log.i(TAG, "subscribeHotWordUI")
        // Fills and shows the rotating hot-word banner in place of the plain search tip, and
        // reports the first word's exposure at index 0.
        mSearchModel.carouselWord.observe(this, Observer {
            Log.i(TAG, "subscriberHotWordUI data " + it.listData.size)
            tvBanner?.setDatas(it.listData)
            tvBanner?.visibility = View.VISIBLE
            it.listData?.apply {
                if (this.size > 0) {
                    VerticalAnalytics.onExposureOrClickEvent(EVENT_ID_EXPOSURE, paramSearch, SearchCodeData("s_default", it.listData[0]), 0)
                }
            }
            binding.searchTip.visibility = View.GONE
        })
        // The red point is shared with the message counts: a non-empty update list shows it, but
        // an empty list hides it only when the summed unread counts are also 0, so either source
        // alone keeps it visible.
        mModel.mUpdateList.observe(this@AppMainActivity, Observer { data ->
            val b = data == null || (data as MutableList<*>).isEmpty()
            if (!b) {
                binding.textUpdateRedPoint.visibility = View.VISIBLE
                Log.d(
                    TAG,
                    "redpoint, mUpdateList show redpoint size: ${(data as MutableList<*>).size}"
                )
            } else {
                val messageNum = mModel.messageNum.value
                val total =
                    (messageNum?.couponDistinct ?: 0) + (messageNum?.localMessageNum ?: 0) + (messageNum?.appCommentMessageNum ?: 0) + (messageNum?.appLikeMessageNum ?: 0) + (messageNum?.couponWillExpiredMessageNum ?: 0) + (messageNum?.giftDistinctMessageNum ?: 0)
                if (total == 0) {
                    binding.textUpdateRedPoint.visibility = View.INVISIBLE
                    Log.d(
                        TAG,
                        "redpoint, mUpdateList hide redpoint"
                    )
                }
            }
        })
        messageChange()
    }

    /**
     * subFrom, from and positionId are overwritten by getTab on every incoming intent; the initial
     * "0" of positionId is replaced by an empty default.
     */
    private var subFrom = ""

    private var from = ""

    private var positionId = "0"

    /**
     * Ad positions already shown during this activity's life; a position in it is never shown
     * again until the activity is recreated, since the list is not saved.
     */
    private val alreadyDisplayedAd = arrayListOf<String>()

    private val FORCE_UPDATE_REQUEST_CODE = 1000

    /**
     * Starts a load only if this position was not yet displayed and no dialog is open. When the
     * image is ready, the home tab shows any position's ad, the game tab only the game ad, and
     * other tabs nothing, leaving the position unmarked so a later tab switch can retry. The
     * position is marked once showAdDialog is called, even if that call rejects the ad. When a
     * dialog is already open, the call dismisses it instead of loading.
     */
    private fun showAdPosition(adInfo: AdInfo, position: String) {
        Log.i(
            TAG,
            "showPosition = ${adInfo.ShowPosition}  showFrequency = ${adInfo.ShowFrequency}  " +
                    "position = $position mTabIndex = $mTabIndex"
        )

        if (!alreadyDisplayedAd.contains(position) && adDialog == null)
            Glide.with(this)
                .asBitmap()
                .load(adInfo.imgUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        bitmap: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        Log.i(TAG, "onResourceReady")
                        when (mTabIndex) {
                            NAV_INDEX_HOME -> {
                                showAdDialog(adInfo, bitmap, "tab_home")
                                alreadyDisplayedAd.add(position)
                            }
                            NAV_INDEX_GAME -> {
                                if (position == CommonIntentConstant.LIVE_AD_SHOWPOSITION_GAME) {
                                    showAdDialog(adInfo, bitmap, "tab_game")
                                    alreadyDisplayedAd.add(position)
                                }
                            }
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        super.onLoadCleared(placeholder)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        Log.i(TAG, "onLoadFailed")
                    }
                })
        else {
            if (adDialog != null) {
                adDialog?.dismiss()
                adDialog = null
            }
        }
    }

    /**
     * Every resume restarts the banner rotation and refreshes the update list and unread counts.
     * It either resumes the download animation or shows the static icon for the current tab at
     * frame 0.
     */
    override fun onResume() {
        super.onResume()
        if (tvBanner != null) {
            tvBanner!!.startViewAnimator()
        }
        launchSilent(Dispatchers.Main) {
            mModel.getUpdateData(this@AppMainActivity)
            mModel.getMessageNum(this@AppMainActivity)
        }
        if (isAnimatorPlaying){
            binding.animationView.resumeAnimation()
        }else{
            binding.animationView.pauseAnimation()
            binding.animationView.setImageResource(if(binding.rbMine.isChecked) R.drawable.setting_mine_svg else R.drawable.download_status_icon_svg)
            binding.animationView.setFrame(0)

        }
    }

    /**
     * Pairs with the startViewAnimator call in onResume.
     */
    override fun onStop() {
        super.onStop()
        if (tvBanner != null) {
            tvBanner!!.stopViewAnimator()
        }
        Log.i(TAG, "onStop")
    }

    /**
     * Only pauses the animation; onResume decides whether it resumes.
     */
    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause")
        binding.animationView.pauseAnimation()
    }

    /**
     * Rejects an ad with an empty image URL or a jumpType of 0 or less. Any open dialog is closed
     * before a new one is created. The dialog is shown first, and then its window is made
     * transparent, sized to the full screen, and given the custom view. Padding is cleared up the
     * decor view's parents so the image fills the screen. Closing with the cancel button leaves
     * adDialog set, so later showAdPosition calls take their dismiss branch until showFragment
     * clears it.
     */
    private fun showAdDialog(adInfo: AdInfo, bitmap: Bitmap, block: String) {
        Log.i(TAG, "show ad dialog$block")
        if (TextUtils.isEmpty(adInfo.imgUrl) || adInfo.jumpType <= 0) {
            Log.i(TAG, "ad dialog show error")
            return
        }
        mParamsBannerAd?.block = block
        val dialogView = View.inflate(this, R.layout.dialog_ad_portrait, null)
        val builder = AlertDialog.Builder(this)
        adDialog?.run {
            if (isShowing)
                dismiss()
        }
        adDialog = builder.create()
        adDialog?.show()
        adDialog?.setCanceledOnTouchOutside(false)
        adDialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            val lp: WindowManager.LayoutParams = attributes
            lp.width = ScreenUtils.getScreenWidth()
            lp.height = ScreenUtils.getScreenHeight()
            attributes = lp
            setContentView(dialogView)
            var parent: ViewParent? = decorView.parent
            while (parent is ViewGroup) {
                parent.setPadding(0, 0, 0, 0)
                parent = parent.parent
            }
            val ivCancel: ImageView = decorView.findViewById(R.id.iv_cancel)
            val ivAd: ImageView = decorView.findViewById(R.id.iv_ad)
            ivAd.setImageBitmap(bitmap)
            ivCancel.setOnClickListener {
                adDialog?.dismiss()
            }
            ivAd.setOnClickListener {
                adDialog?.dismiss()
                AdHelper.openAd(this@AppMainActivity,adInfo,mParamsBannerAd)
            }
        }
        // Exposure is reported after the dialog is shown, using the entity whose block was just
        // set.
        VerticalAnalytics.onExposureOrClickEvent(EVENT_ID_EXPOSURE, mParamsBannerAd,adInfo)
    }

    /**
     * Uses the same adDialog slot as the ads, so no ad can load while it is open. Its cancel
     * control, a TextView in this layout, clears the slot and only then fetches the ads.
     */
    private  fun showOldModelDialog(){
        Log.i(TAG, "showOldModelDialog")
        val dialogView = View.inflate(this, R.layout.dialog_old_model, null)
        val builder = AlertDialog.Builder(this)
        adDialog = builder.create()
        adDialog?.show()
        adDialog?.setCanceledOnTouchOutside(false)
        adDialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            val lp: WindowManager.LayoutParams = attributes
            lp.width = ScreenUtils.getScreenWidth()
            lp.height = ScreenUtils.getScreenHeight()
            attributes = lp
            setContentView(dialogView)
        }
        var parent: ViewParent? = dialogView.parent
        while (parent is ViewGroup) {
            parent.setPadding(0, 0, 0, 0)
            parent = parent.parent
        }
        val cancel: TextView = dialogView.findViewById(R.id.iv_cancel)

        cancel.setOnClickListener {
            adDialog?.dismiss()
            adDialog = null
            mModel.getAd()
        }
    }

    /**
     * A weak reference, so the activity does not keep the dialog alive; once shown, the
     * FragmentManager holds it.
     */
    private var privacyDialogFragment: WeakReference<PrivacyDialogFragment>? = null

    /**
     * Runs on the main dispatcher. It builds the dialog with the policy URL and the same fixed 7
     * sent in initPrivacyCheckVersion, and hands the callback the activity and the server version.
     * showAllowingStateLoss avoids an exception if state was already saved.
     */
    private fun showPrivacyDialog(privacyVersion: PrivacyVersion) {
        launchSilent(Dispatchers.Main) {
            Log.i(TAG, "show privacy dialog")
            privacyDialogFragment = WeakReference(
                PrivacyDialogFragment(
                    privacyVersion.jumpUrl,
                    7
                )
            )
            privacyDialogFragment?.get()?.run {
                setPrivacyDialogCallBack(PrivacyDialogCallBack(this@AppMainActivity, privacyVersion))
            }
            privacyDialogFragment?.get()?.showAllowingStateLoss(supportFragmentManager, "privacyDialog")
        }
    }

    /**
     * Writes under the key that initPrivacyCheckVersion sends and that the privacy observer
     * compares with 0, so once a nonzero version is stored, later policy updates show the dialog
     * instead of being recorded silently.
     */
    fun updatePrivacyVersion(version: Int) {
        SPUtils.getInstance().put(ConstantUtil.PRIVACY_UPDATE_VERSION, version)
    }


    /**
     * The video player gets the back press first. Otherwise the first press shows a toast and a
     * second press within 2000 ms leaves. Example: presses at 0 ms and 1500 ms exit; presses at 0
     * ms and 2500 ms show the toast twice.
     */
    override fun onBackPressed() {
        val playbackHandled = videoPlayManager.onBackPressed()
        if (!playbackHandled) {
            if (System.currentTimeMillis() - firstBackTime > 2000) {
                ToastUtils.showShort(getString(R.string.click_2_back_to_home), AppUtils.getAppName(packageName))
                firstBackTime = System.currentTimeMillis()
            } else {
                super.onBackPressed()
            }
        }
    }


    /**
     * While downloads play, the icon loops without end. If it is not already running, the
     * animation asset is loaded (except on the mine tab, which keeps its settings image), started,
     * stripped of its background and capped at frame 30. When playing stops, the animation is
     * cancelled and the tab's static icon is restored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnimationStatusEvent(event: AnimationStatusEvent) {
        Log.i(TAG, "event.AnimationStatusEvent = ${event.isPlaying},isRunning = ${binding.animationView.isAnimating}")
        isAnimatorPlaying = event.isPlaying
        if (event.isPlaying) {
            binding.animationView.repeatCount = ValueAnimator.INFINITE
            if (!binding.animationView.isAnimating) {
                if(!binding.rbMine.isChecked){
                    binding.animationView.setAnimation("data.json")
                }
                binding.animationView.playAnimation()
                binding.animationView.background = null
                binding.animationView.setMaxFrame(30)
            }
        } else {
            binding.animationView.cancelAnimation()
            binding.animationView.setImageResource(if(binding.rbMine.isChecked) R.drawable.setting_mine_svg else R.drawable.download_status_icon_svg)
        }
    }

    /**
     * Sticky, so the last posted event is delivered again when any new instance registers. It runs
     * only while the network is connected and the event asks for an animation, and it then
     * animates a view from fromView to toView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAnimationControlEvent(event: AnimationControlEvent) {
        var isConnect = NetworkUtils.isConnected()
        if (isConnect) {
            event.animation?.let {
                if (it.isShowAnimation)
                    AnimationUtil.addDownloadAnim(
                        it.fromView,
                        it.toView,
                        this,
                        it.rootView,
                        it.lottieView
                    )
            }
        }
    }

    /**
     * Sets the red point from the event's update list alone, without the message-count rule used
     * by the observers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedPointEvent(event: RedPointEvent) {
        if (::binding.isInitialized) {
            if (!event.mUpdateApps.isNullOrEmpty()) {
                Log.d(TAG, "redpoint, show redpoint")
                binding.textUpdateRedPoint.visibility = View.VISIBLE
            } else {
                Log.d(TAG, "redpoint, hide redpoint")
                binding.textUpdateRedPoint.visibility = View.INVISIBLE
            }
        } else {
            Log.d(TAG, "redpoint, binding isInitialized false, do nothing")
        }
    }

    /**
     * Only stores the flag; it takes effect at the next SelfUpdateEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameUpdateEvent(event: GameUpdateEvent) {
        Log.i(TAG, "event.isGameUpdate = ${event.isGameUpdate}")
        this.isGameUpdate = event.isGameUpdate
    }

    /**
     * Sticky, so it fires right after registration with the last posted state. A forced update of
     * this package launches ForceUpdateActivity even when only isGameUpdate is true. A non-forced
     * entry resets isForceUpdate to false without opening anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onSelfUpdateEvent(event: SelfUpdateEvent) {
        this.isSelfUpdate = event.isSelfUpdate
        if (isSelfUpdate || isGameUpdate) {
            val upgradeApp = event.mUpdateApps?.get("com.mivarex.market")
            if (upgradeApp != null) {
                isForceUpdate = upgradeApp.isForceUpdate
                if (isForceUpdate) {
                    Log.i(TAG, "isForceUpdate = $isForceUpdate")
                    checkUpdate(upgradeApp)
                }
            }
        }
    }

    /**
     * Flag 1 marks a login and refetches the counts. Flag 0 marks a logout and posts all-zero
     * counts, which makes the message observer hide the badge. Other flags change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(event: AccountChangedEvent) {
        when (event.flag) {
            1 -> {
                isLogin = true
                mModel.getMessageNum(this)
            }
            0 -> {
                isLogin = false
                mModel.messageNum.postValue(MessageNoReadNum(0, 0, 0, 0, 0, 0))
            }
        }

    }

    /**
     * Passes the upgrade entry inside a nested bundle under fixed keys; when that screen returns
     * with any result, onActivityResult finishes this activity.
     */
    private fun checkUpdate(upgradeApp: UpgradeApp?) {
        val intent = Intent(this, ForceUpdateActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("updateSelf", upgradeApp)
        intent.putExtra("updateSelfBundle", bundle)
        startActivityForResult(intent, FORCE_UPDATE_REQUEST_CODE)
    }


    /**
     * Every tab except rank uses the light gray background; rank passes white.
     */
    private fun setOnNavCheck(tab: Int, selectAnimationView: LottieAnimationView) {
        setOnNavCheck(tab, selectAnimationView, R.color.gray_F9FAFB)
    }

    private fun setOnNavCheck(
        tab: Int,
        selectAnimationView: LottieAnimationView,
        @ColorRes color: Int
    ) {
        showFragment(tab, selectAnimationView)
        binding.rootView.setBackgroundResource(color)
    }

    /**
     * Returning from the forced-update screen finishes the activity 200 ms later, whatever the
     * result code. Returning from the message center refetches counts with the extra true
     * argument. Whenever the user is not logged in, the unread badge is hidden after any result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FORCE_UPDATE_REQUEST_CODE) {
            binding.root.postDelayed({ finish() }, 200)
        } else if (requestCode == MESSAGE_CENTER_REQUEST_CODE) {
            mModel.getMessageNum(this,true)
        }
        if (!isLogin) {
            binding.textMessageNum.visibility = View.GONE
        }
    }

    /**
     * Dismisses the shared dialog so its window does not outlive the activity, and ends the
     * EventBus registration made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        adDialog?.dismiss()
        adDialog = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Non-mine tabs hide the message-center button and switch fragments. The top icon becomes the
     * static download image, or, if the animation is running, the animation asset is set again and
     * resumed so it replaces the mine tab's image. The mine tab shows the message center,
     * refreshes the counts and shows the settings image.
     */
    override fun onCheckedChanged(group: NestedRadioGroup?, checkedRadioButtonId: Int) {
        when (checkedRadioButtonId) {
            R.id.rb_home -> {
                binding.messageCenter.visibility = View.GONE
                setOnNavCheck(NAV_INDEX_HOME, binding.homeSelectedAnimation)
                if (!binding.animationView.isAnimating){
                    binding.animationView.setImageResource(R.drawable.download_status_icon_svg)
                }else{
                    binding.animationView.setAnimation("data.json")
                    binding.animationView.resumeAnimation()
                }
            }
            R.id.rb_apps -> {
                binding.messageCenter.visibility = View.GONE
                setOnNavCheck(NAV_INDEX_APPS, binding.appsSelectedAnimation)
                if (!binding.animationView.isAnimating){
                    binding.animationView.setImageResource(R.drawable.download_status_icon_svg)
                }else{
                    binding.animationView.setAnimation("data.json")
                    binding.animationView.resumeAnimation()
                }
            }
            R.id.rb_game -> {
                binding.messageCenter.visibility = View.GONE
                setOnNavCheck(NAV_INDEX_GAME, binding.gameSelectedAnimation)
                if (!binding.animationView.isAnimating){
                    binding.animationView.setImageResource(R.drawable.download_status_icon_svg)
                }else{
                    binding.animationView.setAnimation("data.json")
                    binding.animationView.resumeAnimation()
                }
            }
            R.id.rb_rank -> {
                binding.messageCenter.visibility = View.GONE
                setOnNavCheck(NAV_INDEX_RANK, binding.rankSelectedAnimation, R.color.white)
                if (!binding.animationView.isAnimating){
                    binding.animationView.setImageResource(R.drawable.download_status_icon_svg)
                }else{
                    binding.animationView.setAnimation("data.json")
                    binding.animationView.resumeAnimation()
                }
            }
            R.id.rb_mine -> {
                setOnNavCheck(NAV_INDEX_MINE, binding.mineSelectedAnimation)
                binding.messageCenter.visibility = View.VISIBLE
                mModel.getMessageNum(this)
                binding.animationView.setImageResource(R.drawable.setting_mine_svg)
            }
        }
    }

    /**
     * The first tap records a time, and a tap within 500 ms of it posts a double-tap event without
     * moving the recorded time. Example: taps at 0, 300 and 600 ms give one event at 300; the tap
     * at 600 starts a new window because 600 exceeds 500.
     */
    override fun onClick(it: View?) {
        when (it?.id) {
            R.id.rb_home -> {
                if (System.currentTimeMillis() - firstHomeTime > 500) {
                    firstHomeTime = System.currentTimeMillis()
                } else {
                    EventBus.getDefault().post(TabDoubleClickEvent(NAV_INDEX_HOME))
                }
            }
            R.id.rb_game -> {
                if (System.currentTimeMillis() - firstGameTime > 500) {
                    firstGameTime = System.currentTimeMillis()
                } else {
                    EventBus.getDefault().post(TabDoubleClickEvent(NAV_INDEX_GAME))
                }
            }
            R.id.rb_apps -> {
                if (System.currentTimeMillis() - firstAppTime > 500) {
                    firstAppTime = System.currentTimeMillis()
                } else {
                    EventBus.getDefault().post(TabDoubleClickEvent(NAV_INDEX_APPS))
                }
            }
            R.id.rb_rank -> {
                if (System.currentTimeMillis() - firstRankTime > 500) {
                    firstRankTime = System.currentTimeMillis()
                } else {
                    // The ranking fragment scrolls the sub-tab it shows.
                    EventBus.getDefault().post(TabDoubleClickEvent(NAV_INDEX_RANK))
                }
            }
        }
    }

    private lateinit var installedBannerHelper: InstalledBannerHelper

    private val paramSearch = AnalyticsExposureClickEntity("tab_home")

    /**
     * Bound to the layout through data binding, so handleClick is the layout's click target for
     * the download and message-center controls.
     */
    inner class OnClickEvent {
        // Attaches one OnClickEventAnimatorListener to each of six selection animations, pairing
        // it with its static tab icon.
        fun addAnimatorListener() {
            addAnimatorListener(binding.rankSelectedAnimation, binding.rankIcon)
            addAnimatorListener(binding.homeSelectedAnimation, binding.homeIcon)
            addAnimatorListener(binding.welfareSelectedAnimation, binding.welfareIcon)
            addAnimatorListener(binding.mineSelectedAnimation, binding.myIcon)
            addAnimatorListener(binding.gameSelectedAnimation, binding.gameIcon)
            addAnimatorListener(binding.appsSelectedAnimation, binding.appsIcon)
        }

        private fun addAnimatorListener(
            selectAnimationView: LottieAnimationView,
            icon: ImageView
        ) {
            selectAnimationView.addAnimatorListener(
                OnClickEventAnimatorListener(
                    icon,
                    selectAnimationView
                )
            )
        }


        // The single top-bar button opens settings while the mine fragment is visible and the
        // download manager otherwise, matching the icon that onCheckedChanged sets. The message
        // center opens for a result so its return refreshes the counts; without a login it starts
        // login instead.
        fun handleClick(view: View) {
            when (view.id) {
                // 打开设置或下载管理
                R.id.layout_download -> {
                    val intent = Intent(
                        this@AppMainActivity,
                        if (appMineFragment != null && appMineFragment!!.isVisible)
                            AppSettingActivity::class.java
                        else
                            DownloadManagerActivity::class.java
                    )
                    startActivity(intent)
                }
                R.id.message_center -> {
                    if (isLogin) {
                        val intent = Intent(this@AppMainActivity, MessageCenterActivity::class.java)
                        startActivityForResult(intent,MESSAGE_CENTER_REQUEST_CODE)
                    } else {
                        CoreCenter.login(this@AppMainActivity, "message_center")
                    }
                }
            }
        }
    }


    /**
     * Declared late in the class but initialized during construction, before any callback reads
     * it.
     */
    private val MESSAGE_CENTER_REQUEST_CODE = 1001

    /**
     * 5 × 60 × 1000 = 300000 ms; an installing state more recent than this counts as genuine.
     */
    private var INTERVAL_INSTALLING_STATUS_CORRECT: Int = 5 * 60 * 1000
    /**
     * Runs off the main thread at startup over every stored download task. A task whose package is
     * installed at its recorded version or newer becomes installed. An installing state older than
     * five minutes, in the stored task or in the in-memory active map, falls back to the generic
     * code. Changed tasks are written back to both the in-memory map and the database.
     */
    private fun initActiveTaskMap() {
        launchSilent {
            val now = System.currentTimeMillis()
            val app = applicationContext
            for (task in ButlerInjection.provideAgentTaskDao(app).queryAllTask()) {
                var localVersion = 0
                try {
                    // A missing or non-numeric version becomes 0, which makes any installed
                    // version of the package count as done.
                    localVersion = task.versionCode?.toInt() ?: 0
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val currVersionCode = getAppVersionInt(app, task.pkgName)
                var needUpdate = false
                // Example: a recorded version of 120 with 121 installed passes, while nothing
                // installed gives 0 and fails the first test.
                if (currVersionCode > 0 && currVersionCode >= localVersion) { // task record dirty
                    needUpdate = true
                    task.waitWiFi = 0
                    if (task.finished <= 0) {
                        Log.d(TAG, "initActiveTaskMap, find illegal finished which is already installed: $task")
                        task.finished = System.currentTimeMillis()
                    }

                    if (task.subscribedAutoHandled == 0) {
                        task.subscribedAutoHandled = 1
                    }
                    // 3: installing
                    if (task.callbackCode == 3) {
                        Log.d(TAG, "initActiveTaskMap, find illegal installing status which is already installed: $task")
                    }
                    // 5: installed
                    task.callbackCode = 5
                } else { // installation not completed or task failed
                    if (task.callbackCode == 3) { // installing
                        // Example: a task marked installing whose finished time is 400000 ms ago
                        // exceeds the 300000 ms limit and is reset.
                        if (now - task.finished <= INTERVAL_INSTALLING_STATUS_CORRECT) { // normal installing
                            Log.d(TAG, "initActiveTaskMap, find taskDao really installing task $task ")
                        } else { // may be abnormal
                            needUpdate = true
                            // 0: other
                            task.callbackCode = 0
                            Log.d(TAG, "initActiveTaskMap, find taskDao illegal installing status which is not installed or updated, " +
                                    "set CODE_CALLBACK_OTHER: $task " )
                        }
                    } else { // other
                        // Only the stored task is changed here; the stale in-memory entry is
                        // replaced at the write-back below.
                        val activeTask = ButlerInjection.provideAgentDownloadManager(app).activeTaskMap[task.pkgName]
                        if (activeTask != null && activeTask.callbackCode == 3) {
                            if (now - activeTask.finished <= INTERVAL_INSTALLING_STATUS_CORRECT) {
                                Log.d(TAG, "initActiveTaskMap, find activeTaskMap really installing task $activeTask ")
                            } else {
                                Log.d(TAG, "initActiveTaskMap, find activeTaskMap illegal installing status which is not installed or updated, " +
                                        "set CODE_CALLBACK_OTHER: $activeTask " )
                                needUpdate = true
                                task.callbackCode = 0
                            }
                        }
                    }
                }

                // A failed database insert is only logged, but the in-memory map already holds the
                // corrected task.
                if (needUpdate) {
                    ButlerInjection.provideAgentDownloadManager(app).activeTaskMap[task.pkgName] = task
                    try {
                        ButlerInjection.provideAgentTaskDao(app).insert(task)
                    } catch (e: Exception) {
                        Log.e(TAG, "insert into task dao fail.", e)
                    }
                }
            }
        }
    }

    /**
     * Sums six unread counters, treating a null value or field as 0. Above 99 the badge shows a
     * fixed string; for example, 60 plus 50 gives 110 and shows that string. At 0 the badge is
     * hidden and cleared, and the red point is hidden only if the update list is also empty.
     */
    private fun messageChange() {
        mModel.messageNum.observe(this, Observer {
            val total =
                (it?.couponDistinct ?: 0) + (it?.localMessageNum ?: 0) + (it?.appCommentMessageNum
                    ?: 0) + (it?.appLikeMessageNum ?: 0) + (it?.couponWillExpiredMessageNum
                    ?: 0) + (it?.giftDistinctMessageNum ?: 0)
            if (total > 0) {
                binding.textMessageNum.visibility = View.VISIBLE
                binding.textUpdateRedPoint.visibility = View.VISIBLE
                if (total > 99) {
                    binding.textMessageNum.text = getString(R.string.message_99)
                } else {
                    binding.textMessageNum.text = total.toString()
                }
            } else {
                binding.textMessageNum.visibility = View.GONE
                binding.textMessageNum.text = ""
                if (mModel.mUpdateList.value.isNullOrEmpty()) {
                    binding.textUpdateRedPoint.visibility = View.INVISIBLE
                }
            }
        })
    }

}
