/*
 * Shows one game's detail page. It reads launch parameters from either a deep-link URI or intent
 * extras, then asks GameDetailViewModel to load the game by package name. When the gameData
 * LiveData delivers, the observer copies the launch context (ad, search, strategy, zone and trace
 * fields) onto the returned GameDetails and swaps in one of two fragments. onCreate fixes the
 * order: binding and ViewModel first, then intent parsing, then the observer, then the first load,
 * because initData reads the pkgName that parsing sets. Results from the comment and force-update
 * screens update the comment count, post a CommentEvent or close the page.
 */
package com.mivarex.market.detail.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.data.AdTransferData
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.CommentList
import com.mivarex.market.core.data.GameDetailData
import com.mivarex.market.core.data.GameDetails
import com.mivarex.market.core.event.CommentEvent
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.util.showNetError
import com.mivarex.market.core.view.video.PlayerHelper
import com.mivarex.market.detail.R
import com.mivarex.market.detail.databinding.ActivityDetailBinding
import com.mivarex.market.detail.model.GameDetailViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class DetailActivity : BaseActivity() {

    companion object {
        const val TAG = "DetailActivity"
    }

    /**
     * Only getIntentData fills this, so scheme launches leave it null; the observer copies it onto
     * the loaded details.
     */
    private var mAdTransferData: AdTransferData? = null
    /**
     * onActivityResult treats 100 as the comment screen and 1000 as the force-update screen.
     */
    private val COMMENT_REQUEST_CODE = 100
    private val FORCE_UPDATE_REQUEST_CODE = 1000
    /**
     * True when routeSource is non-empty and not "market": "push" gives true, "" or "market" give
     * false.
     */
    private var mFromOutDeepLink = false
    /**
     * This and the three zone fields below are set only from extras, so scheme launches keep ""
     * and 0.
     */
    private var mLastRc = ""
    private var mTencentZoneIdList = ""
    private var mTencentZoneSence = 0
    private var mTencentZoneSourceSence = 0
    private var fromScreenAd = false
    /**
     * The parsers assign this only while it is false, so once true it stays true.
     */
    private var autoinstall = false
    var pkgName: String? = null
    private lateinit var model: GameDetailViewModel
    /**
     * Nullable because intent?.getIntExtra yields null for a null intent; showFragment unwraps it
     * with !!.
     */
    var modelId: Int? = 0
    /**
     * Both parsers overwrite this with "" when the value is absent, so "unknown" only holds before
     * parsing.
     */
    var routeSource: String = "unknown"
    /**
     * Kept as "game_details" when absent; the value "tencent_zone" sets fromTencentZone on the
     * details.
     */
    var subFrom: String = "game_details"
    var isBox = true
    var appType = 0
    /**
     * "" and -1 mean not supplied; the observer copies the type only when non-empty and the id
     * when >= 0, so an id of 0 counts as supplied.
     */
    var dspStrategyType: String = ""
    var dspStrategyId: Int = -1
    var lastInterfaceName: String = ""
    private lateinit var binding: ActivityDetailBinding
    var gameDetailData: GameDetailData? = null
    var pkgData: GameDetails? = null
    private var mParams: AnalyticsExposureClickEntity? = null
    /**
     * When non-empty this is written after the ad-transfer block, so it wins over AdSource from
     * mAdTransferData.
     */
    var adSource: String = ""

    private var mModuleType = 0
    private var subTabPosition = 0
    private var commentId = 0
    /**
     * Non-null only after the native fragment has been shown; onBackPressed and the comment-count
     * update both go through it.
     */
    private var detailCommonFragment: DetailCommonFragment? = null
    private var detailWithH5Fragment: DetailWithH5Fragment? = null
    private var requestId: String? = null
    private var mSearchKeyword = ""
    private var mSearchKwType = ""
    private var mSearchSessionId = ""
    private var mAppTitle = ""
    /**
     * Fallback strategy values, written to the details only when the details have none of their
     * own.
     */
    private var strategyType = ""
    private var strategyId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Clearing the support fragment state before super.onCreate stops saved fragments from
        // being restored, so the container only ever holds the fragment showFragment adds once
        // data arrives.
        savedInstanceState?.run {
            putParcelable("android:support:fragments", null)
        }
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate")
        // binding must exist before initView, which configures binding.loading.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail)
        initView()
        // Private overload, not Activity.getIntent; it sets pkgName, which initData needs.
        getIntent(intent)
        initObserver()
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK that carries data is treated as a newly added comment.
        if (COMMENT_REQUEST_CODE == requestCode) {
            if (resultCode == RESULT_OK) {
                data?.let {
                    val indexD = it.extras?.get("return_selection_position") as Int
                }
            } else {
                //评论添加
                if (data != null) {
                    // Without loaded details nothing is counted or posted. The count goes up by
                    // exactly one (12 becomes 13). showMsg is skipped when the H5 fragment is
                    // shown, because detailCommonFragment is then null.
                    if (pkgData != null) {
                        //更新评论条数
                        pkgData!!.commentNum = pkgData!!.commentNum + 1
                        detailCommonFragment?.showMsg(pkgData!!.commentNum)
                        //通知评论列表刷新
                        val commentEvent: CommentEvent =
                            CommentEvent(data.getParcelableExtra<CommentList>("commentData"))
                        EventBus.getDefault().post(commentEvent)
                    }
                } else {
                    Log.i(TAG, "data is null")
                }
            }
        } else if (FORCE_UPDATE_REQUEST_CODE == requestCode) {
            // Runs for every result code from the force-update screen; the page closes 200 ms
            // later.
            binding.root.postDelayed({
                finish()
            }, 200)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.i(TAG, "onSaveInstanceState")
    }

    private fun initView() {
        // Scoped to this activity, so the same ViewModel survives configuration changes.
        model = ViewModelProviders.of(this).get(GameDetailViewModel::class.java)
        // The retry action on the empty or error layout re-runs initData with the parameters
        // already parsed.
        binding.loading.init(emptyLayout = R.layout.layout_no_data_empty) { initData() }
        PlayerHelper.getInstance().initContext(applicationContext)
    }

    /**
     * Shows the loading state and starts its animation; the observer stops the animation on both
     * the success and the failure path.
     */
    private fun initData() {
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        // pkgName is "" rather than null after parsing when no package was given, and that value
        // is what gets requested.
        model.onRefresh(pkgName!!, lastInterfaceName, modelId)
    }

    private fun getIntent(intent: Intent?) {
        // A non-null scheme means a URI launch. fromScreenAd is read before branching because both
        // parsers check it.
        val isScheme = intent?.scheme != null
        fromScreenAd =
            intent?.getBooleanExtra(CommonIntentConstant.IS_FROM_SCREEN_AD, false) ?: false
        if (isScheme) {
            getSchemeData(intent)
        } else {
            getIntentData(intent)
        }
    }

    private fun initObserver() {
        // With null details there are two cases: dataEmpty shows the empty layout; otherwise a
        // toast picks the server or network message, and the error view gets the same serverError
        // flag.
        model.gameData.observe(this) { gameDetailData ->
            //保险防止数据为空直接闪退
            if (gameDetailData.gameDetails == null) {
                if (gameDetailData.dataEmpty) {
                    binding.loading.showEmpty()
                } else {
                    if (gameDetailData.serverError) {
                        ToastUtils.showShort(getString(R.string.server_internal_error))
                    } else ToastUtils.showShort(getString(R.string.market_network_error_tips))
                    binding.loading.showNetError(gameDetailData.serverError)
                }
                AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loading))
                return@observe
            }
            gameDetailData.gameDetails?.run {
                lastRc = mLastRc
                fromTencentZone = (this@DetailActivity.subFrom == "tencent_zone")
                tencentZoneIdList = mTencentZoneIdList
                tencentZoneSence = mTencentZoneSence
                tencentZoneSourceSence = mTencentZoneSourceSence
                // Ad fields are overridden only when IsAd is 1 and AdSource equals that one
                // string; downloadUrl is replaced only by a non-empty value, and a missing
                // downloadSource becomes 0.
                if (mAdTransferData != null && mAdTransferData?.IsAd == 1 && mAdTransferData?.AdSource == "baidu_dsp") {
                    downloadSrc = mAdTransferData?.downloadSource ?: 0
                    if (!mAdTransferData?.downloadUrl.isNullOrEmpty())
                        downloadUrl = mAdTransferData?.downloadUrl
                    isAd = mAdTransferData?.IsAd
                    adSource = mAdTransferData?.AdSource
                    adSlotId = mAdTransferData?.AdSlotId
                }
                // Assigned unconditionally, so the details' adTransferData becomes null on scheme
                // launches.
                adTransferData = mAdTransferData
                // Inside run, the unqualified strategyType and strategyId are the details' fields,
                // so DSP values are written first. The fallback check below then sees them as
                // present and keeps them.
                if (dspStrategyType.isNotEmpty()) {
                    strategyType = dspStrategyType
                }
                if (dspStrategyId >= 0) {
                    strategyId = dspStrategyId
                }
                if (this@DetailActivity.adSource.isNotEmpty()) {
                    adSource = this@DetailActivity.adSource
                }
                // True only with a non-blank background image and at least one focus color; null
                // immersion gives false.
                isImmersionOn = immersion?.run {
                    !this.gameDetailBgImg.isNullOrBlank() && (this.gameDetailFocusColors?.size ?: 0) > 0
                } ?: false
                searchKeyword = mSearchKeyword
                searchKwType = mSearchKwType
                searchSessionId = mSearchSessionId
                fromModuleType = mModuleType
                // The trace id is replaced only by a non-empty requestId, otherwise the server's
                // value stays.
                if (!this@DetailActivity.requestId.isNullOrEmpty()) xTraceId = this@DetailActivity.requestId
                //带策略位id进来的, 数据不覆盖
                var strategyType: String = (this@run.strategyType ?: "")
                var strategyId: Int = (this@run.strategyId ?: 0)
                if (this@DetailActivity.strategyType.isNotEmpty() && strategyType.isEmpty()) {
                    this@run.strategyType = this@DetailActivity.strategyType
                }
                if (this@DetailActivity.strategyId > 0 && strategyId <= 0) {
                    this@run.strategyId = this@DetailActivity.strategyId
                }

                // pkgData must be set before showFragment, which reads introUrl, immersion and
                // isImmersionOn from it.
                pkgData = gameDetailData.gameDetails
                this@DetailActivity.gameDetailData = gameDetailData
                // The loaded appType replaces the one parsed from the launch, so the fragments get
                // the server's value.
                this@DetailActivity.appType = this.appType
                binding.data = gameDetailData
                // Every delivery builds and swaps in a new fragment.
                showFragment()
                binding.loading.showContent()
                AnimationUtil.stopLoadingAnimation(getView(R.id.load_image, binding.loading))
            }
        }
    }

    /**
     * Each branch assigns the whole flag set. Immersive mode drops the light-status-bar flag;
     * otherwise only that flag is kept.
     */
    fun setStatusBar(isImmersive: Boolean) {
        if (isImmersive) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Reads from URI query parameters: "p" is the package. toBoolean yields true only for "true",
     * ignoring case. A non-numeric type becomes 0. modelId still comes from extras.
     */
    private fun getSchemeData(intent: Intent?) {
        pkgName = intent?.data?.getQueryParameter("p") ?: ""
        routeSource = intent?.data?.getQueryParameter(CommonIntentConstant.FROM) ?: ""
        subFrom = intent?.data?.getQueryParameter(CommonIntentConstant.SUBFROM) ?: subFrom
        if (!autoinstall) {
            autoinstall =
                intent?.data?.getQueryParameter(CommonIntentConstant.AUTOINSTALL)?.toBoolean()
                    ?: false
        }
        isBox = intent?.data?.getQueryParameter(CommonIntentConstant.ISBOX)?.toBoolean() ?: true
        appType = intent?.data?.getQueryParameter(CommonIntentConstant.TYPE)?.toIntOrNull() ?: 0
        lastInterfaceName =
            intent?.data?.getQueryParameter(CommonIntentConstant.LAST_INTERFACE_NAME)
                ?: ""
        mFromOutDeepLink = routeSource.isNotEmpty() && routeSource != "market"
        modelId = intent?.getIntExtra(CommonIntentConstant.MODELID, 0)

        // A screen-ad launch forces the click params' type to "splash_screen", creating the entity
        // if none exists.
        if (fromScreenAd) {
            if (mParams == null) {
                mParams = AnalyticsExposureClickEntity(type = "splash_screen")
            } else {
                mParams?.type = "splash_screen"
            }
        }
    }

    /**
     * Reads the full set of extras, including ad, search, zone, strategy and trace data that
     * scheme launches never set.
     */
    private fun getIntentData(intent: Intent?) {
        pkgName = intent?.getStringExtra(CommonIntentConstant.PROMOTION_PKG_NAME) ?: ""
        routeSource = intent?.getStringExtra(CommonIntentConstant.FROM) ?: ""
        subFrom = intent?.getStringExtra(CommonIntentConstant.SUBFROM) ?: subFrom
        if (!autoinstall) {
            autoinstall =
                intent?.getBooleanExtra(CommonIntentConstant.AUTOINSTALL, false) ?: false
        }
        isBox = intent?.getBooleanExtra(CommonIntentConstant.ISBOX, true) ?: true
        appType = intent?.getIntExtra(CommonIntentConstant.TYPE, 0) ?: 0
        lastInterfaceName = intent?.getStringExtra(CommonIntentConstant.LAST_INTERFACE_NAME)
            ?: ""
        mFromOutDeepLink =
            !(routeSource.isEmpty() || routeSource == "market")
        mLastRc = intent?.getStringExtra(CommonIntentConstant.RC) ?: ""
        modelId = intent?.getIntExtra(CommonIntentConstant.MODELID, 0)
        mTencentZoneIdList =
            intent?.getStringExtra(CommonIntentConstant.TECENT_ZONE_ID_LIST) ?: ""
        mTencentZoneSence = intent?.getIntExtra(CommonIntentConstant.TECENT_ZONE_SENCE, 0) ?: 0
        mTencentZoneSourceSence =
            intent?.getIntExtra(CommonIntentConstant.TENCENT_ZONE_SOURCE_SENCE, 0) ?: 0
        mAdTransferData =
            intent?.getParcelableExtra(CommonIntentConstant.AD_TRANSFER_DATA)
        dspStrategyType =
            intent?.getStringExtra(CommonIntentConstant.DSP_STRATEGY_TYPE) ?: ""
        dspStrategyId = intent?.getIntExtra(CommonIntentConstant.DSP_STRATEGY_ID, -1) ?: -1
        adSource = intent?.getStringExtra(CommonIntentConstant.AD_SOURCE) ?: ""
        mParams = intent?.getParcelableExtra(CommonIntentConstant.CLICK_PARAMS)
        // posDirection is cleared on whatever click params arrived with the intent.
        mParams?.posDirection = ""

        if (fromScreenAd) {
            if (mParams == null) {
                mParams = AnalyticsExposureClickEntity(type = "splash_screen")
            } else {
                mParams?.type = "splash_screen"
            }
        }
        mSearchKeyword = intent?.getStringExtra(CommonIntentConstant.SEARCH_KEYWORDS) ?: ""
        mSearchKwType = intent?.getStringExtra(CommonIntentConstant.SEARCH_KW_TYPE) ?: ""
        mSearchSessionId = intent?.getStringExtra(CommonIntentConstant.SEARCH_SESSION_ID) ?: ""
        mAppTitle = intent?.getStringExtra(CommonIntentConstant.APP_TITLE) ?: ""
        mModuleType = intent?.getIntExtra(CommonIntentConstant.MODULE_TYPE, 0) ?: 0
        subTabPosition = intent?.getIntExtra(CommonIntentConstant.SUB_TAB_POSITION, 0) ?: 0
        commentId = intent?.getIntExtra(CommonIntentConstant.COMMENT_ID, 0) ?: 0
        requestId = intent?.getStringExtra(CommonIntentConstant.REQUEST_ID)
        strategyType = intent?.getStringExtra(CommonIntentConstant.STRATEGY_TYPE) ?: ""
        strategyId = intent?.getIntExtra(CommonIntentConstant.STRATEGY_ID, 0) ?: 0

    }

    private fun showFragment() {
        Log.i(TAG, "showFragment: introUrl = ${pkgData?.introUrl}")
        val focusColors = pkgData?.immersion?.gameDetailFocusColors
        // Entries must be strings Color.parseColor accepts, such as "#FF8800". Index 0 is the
        // primary color and index 1 the subordinate; a missing entry gives 0, so one color yields
        // (primary, 0).
        val gameFocusPrimaryColor =
            if (focusColors != null && focusColors!!.size > 0) Color.parseColor(focusColors[0]) else 0
        val gameFocusSubordinateColor =
            if (focusColors != null && focusColors!!.size > 1) Color.parseColor(focusColors[1]) else 0
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // A null or blank introUrl selects the native fragment; any other value selects the H5
        // fragment. Both replace fl_container, so only one is shown at a time.
        if (pkgData?.introUrl.isNullOrBlank()) {
            detailCommonFragment =
                DetailCommonFragment.newInstance(
                    pkgName,
                    subFrom,
                    isBox,
                    routeSource,
                    appType,
                    mLastRc,
                    lastInterfaceName,
                    mFromOutDeepLink,
                    fromScreenAd,
                    mTencentZoneIdList,
                    mTencentZoneSence,
                    mTencentZoneSourceSence,
                    mAdTransferData,
                    autoinstall,
                    modelId!!,
                    pkgData!!.isImmersionOn,
                    pkgData?.immersion?.gameDetailBgImg,
                    gameFocusPrimaryColor,
                    gameFocusSubordinateColor,
                    mParams,
                    mAppTitle,
                    subTabPosition,
                    commentId,
                    strategyType,
                    strategyId
                )
            fragmentTransaction.replace(R.id.fl_container, detailCommonFragment!!)
        } else {
            detailWithH5Fragment =
                DetailWithH5Fragment.newInstance(
                    pkgName,
                    subFrom,
                    routeSource,
                    appType,
                    mFromOutDeepLink,
                    lastInterfaceName,
                    isBox,
                    autoinstall,
                    modelId!!,
                    fromScreenAd,
                    pkgData!!.isImmersionOn,
                    pkgData?.immersion?.gameDetailBgImg,
                    gameFocusPrimaryColor,
                    gameFocusSubordinateColor,
                    mParams,
                    subTabPosition,
                    commentId,
                    strategyType,
                    strategyId
                )
            fragmentTransaction.replace(R.id.fl_container, detailWithH5Fragment!!)
        }
        // Allowing state loss lets a LiveData delivery after onSaveInstanceState still commit;
        // onCreate drops saved fragments anyway, so a restore rebuilds this from fresh data.
        fragmentTransaction.commitAllowingStateLoss()

    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, "onStop: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy: ")
    }

    override fun onBackPressed() {
        // Once the native fragment exists, back presses go only to it and super is not called
        // here; otherwise default back handling applies.
        if (detailCommonFragment != null) {
            detailCommonFragment?.onBackPressed()
        } else {
            super.onBackPressed()
        }

    }

    /**
     * Routes clicks by view id. Both animation views open the download-manager action, the search
     * icon opens the search action, and any other id is ignored.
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
}
