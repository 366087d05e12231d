/*
 * Shows the installed apps that have pending upgrades, with a system-app group above a normal-app
 * group, and a GameListFragment of recommendations embedded below. The user can update, ignore or
 * one-click update these apps. A GameUpdateEvent from the EventBus makes onRefreshData rebuild the
 * lists from the core download manager's updateApps map, leaving out ignored packages, and
 * download progress comes back through mOnStatusChangedListener. mUpdateApps and mAppStatusList
 * are parallel lists indexed by adapter position, so every insert or removal must touch both at
 * the same index. isShowEmpty and checkOneClickUpdate choose between the empty state and the list,
 * and set the one-click button with its total size.
 */
package com.mivarex.market.promoter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.event.GameUpdateEvent
import com.mivarex.market.core.glide.loadNormalAppIcon
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.PMUtil
import com.mivarex.market.core.util.SizeUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getClickTypeByText
import com.mivarex.market.core.util.init
import com.mivarex.market.core.view.CommonProgressButton
import com.mivarex.market.core.view.textview.ModelWithExpandableStatus
import com.mivarex.market.databinding.FragmentUpdateManageBinding
import com.mivarex.market.list.GameListFragment
import com.mivarex.market.mine.GameUpdateRecordActivity
import com.mivarex.market.util.replaceAllBlank
import com.mivarex.market.view.MyLinearLayoutManager
import com.mivarex.market.view.ShrinkTextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers with EventBus and the download manager in onCreate, before any view exists, and
 * releases both in onDestroy, so callbacks can arrive across view recreation.
 */
class UpdateManageFragment : Fragment() {
    private var gameListFragment: GameListFragment ?=null
    private var ft: FragmentTransaction?=null
    private lateinit var binding: FragmentUpdateManageBinding
    lateinit var mAdapter: UpdateAdapter
    private var task: Task? = null
    /**
     * Rows the adapter shows: every system-app row first, then every normal-app row, each group
     * sorted by priority; index i here pairs with index i in mAppStatusList.
     */
    internal val mUpdateApps = CopyOnWriteArrayList<ModelWithExpandableStatus<UpgradeApp>>()        //sum
    /**
     * Per-group lists, deduplicated by package name in addValue; their sizes feed the group header
     * counts in onBindViewHolder.
     */
    private val mUpdateSystemApps =
        CopyOnWriteArrayList<ModelWithExpandableStatus<UpgradeApp>>()              //system
    private val mUpdateNormalApps =
        CopyOnWriteArrayList<ModelWithExpandableStatus<UpgradeApp>>()        //normal
    private val uiContext: CoroutineDispatcher = Dispatchers.Main

    private lateinit var mParams: AnalyticsExposureClickEntity       //点击item的参数
    /**
     * Download status for each row, at the same index as mUpdateApps; filled in onRefreshData and
     * overwritten by onBindViewHolder and the status listener.
     */
    internal val mAppStatusList = CopyOnWriteArrayList<APPStatus>()
    /**
     * Time of the last accepted refresh event, used to drop GameUpdateEvent refreshes that arrive
     * within GAME_UPDATE_EVENT_INTERVAL of it.
     */
    private var mLastGameUpdateTime = 0L

    //是否从通知栏进来的
    private var fromUpdateNotice = false
    //是否全部更新过
    private var updateAllStarted = false
    /**
     * Gates checkOneClickUpdate. It is cleared when the one-click button is tapped, and set again
     * when a download pauses or a refresh brings in an app and version pair that was not listed
     * before.
     */
    private var showAllUpdateBtn = true

    /**
     * Shared by all rows, so two update taps on any rows less than a second apart count as one.
     */
    private var mLastOperateTime: Long = 0

    //是否加载完数据
    private var mSuccessGetNetData = false

    //是否完全是MB
    private var mAllIsMB = true

    //是否是折叠
    private var isCollapse = true

    /**
     * Last seen on-screen height of the embedded game list, so that list is asked to recompute its
     * visible items only when the height changes.
     */
    private var mOldGameListFragmentHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        Injection.provideCoreDownloadManager(AgentApp.instance.applicationContext)
            .addOnStatusChangedListener(mOnStatusChangedListener)

        // Flag set when the screen is opened from the update notification; fromClickNotice
        // consumes it once.
        arguments?.let {
            fromUpdateNotice = it.getBoolean("from_apps_update_notice_job", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_update_manage,
            container,
            false
        )
        // Built once per view and passed to every analytics call, download request and detail
        // intent from this screen, so it must exist before initData wires the listeners.
        mParams = AnalyticsExposureClickEntity(
            "app_update",
            "app_update_list",
            posDirection = binding.recycler.getLayoutOrientation()
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView wires the buttons before initData creates mAdapter; the show-all handler
        // touches mAdapter only when tapped later.
        initView(requireContext())
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Three is the collapsed row count, so with three apps or fewer nothing is hidden and the
        // show-all link is not needed.
        if (mUpdateApps.size <= 3) {
            binding.txtShowAll.visibility = GONE
        }
    }

    private fun initView(context: Context) {
        // The banner prompting auto-update over WLAN shows only while the stored flag is false;
        // its button stores true and hides it.
        val autoUpdateOn = SPUtils.getInstance().getBoolean("sp_wlan_on", false)
        if (autoUpdateOn) {
            binding.openRl.visibility = GONE
        } else {
            binding.openRl.visibility = VISIBLE
            binding.buttonOpen.setBackgroundResource(R.drawable.bg_common_btn_normal)
        }

        binding.buttonOpen.setOnClickListener {
            binding.openRl.visibility = GONE
            SPUtils.getInstance().put("sp_wlan_on",true)

        }

        // Empty state used by isShowEmpty and onGameUpdateEvent when no upgrade is listed.
        binding.loading.init(
            emptyLayout = R.layout.layout_loading_empty,
            emptyImage = R.drawable.no_update_icon_new,
            emptyText = context.getString(R.string.upgrade_app_empty)
        ) {}
        (binding.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Hiding the button and clearing showAllUpdateBtn keeps checkOneClickUpdate from showing
        // it again until a pause or a new upgrade sets the flag back.
        binding.tvOneClickUpdate.setOnClickListener {
            it.visibility = GONE
            showAllUpdateBtn = false
            updateAllTasks()
        }

        binding.textIgnoreApp.setOnClickListener {
            startActivity(Intent(requireContext(), GameUpdateRecordActivity::class.java).putExtra("jumpTo",0))
        }

        binding.textUpdateRecord.setOnClickListener {
            startActivity(Intent(requireContext(), GameUpdateRecordActivity::class.java).putExtra("jumpTo",1))
        }

        // Only the first tap while collapsed expands. The target height assumes the COLLAPSE_COUNT
        // visible rows are equally tall: 600 px for three rows with 7 apps gives 600 / 3 * 7 =
        // 1400 px. Clearing isCollapse makes getItemCount return every row, which is why the full
        // data refresh follows.
        binding.txtShowAll.setOnClickListener {
            if (isCollapse) {
                it.visibility = GONE
                isCollapse = false
                AnimationUtil.expandAnimate(
                    binding.recycler,
                    binding.recycler.height,
                    (binding.recycler.height / COLLAPSE_COUNT) * mUpdateApps.size
                )
            }
            mAdapter.notifyDataSetChanged()
            binding.recycler.triggerHandleCurrentVisibleItems()
        }
    }

    private fun initData() {
        binding.recycler.layoutManager = MyLinearLayoutManager(context)
        mAdapter = UpdateAdapter(context)
        // Item ids are positions (see getItemId), so a row's id changes whenever an earlier row is
        // removed.
        mAdapter.setHasStableIds(true)
        // The callback fires for each row as it enters or leaves the screen; only rows entering
        // the screen are reported as exposures through addPoint.
        binding.recycler.setAdapter(mAdapter) { onScreen, position ->
            if (onScreen) {
                addPoint(position)
                // 可见高度变化时通知下方列表重新计算可见项
                val r = Rect()
                // getGlobalVisibleRect returns false when the game list is fully off screen, and
                // then nothing is recomputed.
                if (gameListFragment?.view?.getGlobalVisibleRect(r) == true) {
                    val height = r.height()

                    if (mOldGameListFragmentHeight != height) {
                        gameListFragment?.handleCurrentVisibleItems()
                        mOldGameListFragmentHeight = height
                    }
                }
            }
        }
        // Adds the recommendation list under the updates before any upgrade data has arrived.
        showPredictUI()
        mAdapter.setOnClickListener(object : SetOnClickListener {
            // Temporary ignore; the forever variant below passes foreverIgnore = true to
            // ignoreAppUpgrade and shows a different toast.
            override fun onIgnoreClickListener(position: Int) {
                deleteTask(position, true)
            }

            override fun onForeverIgnoreClickListener(position: Int) {
                deleteTask(position, ignore = true, foreverIgnore = true)
            }

            override fun onUpdateClickListener(position: Int, view: View) {
                val time = System.currentTimeMillis()
                // Drops taps less than 1000 ms after the last accepted one. A tap at t=1500 after
                // one accepted at t=1000 is ignored, and the timestamp stays at 1000.
                if (time - mLastOperateTime < 1000L) {
                    Log.i(TAG, "DownloadManager operate too frequently, ignore")
                    return
                }
                mLastOperateTime = time
                // Positions captured at bind time can be stale after removals, so positions past
                // the end are skipped.
                if (position < mUpdateApps.size) {
                    updateTask(position)
                    val promotion = mUpdateApps[position].model
                    VerticalAnalytics.onExposureOrClickEvent(
                        1830006L,
                        mParams,
                        promotion,
                        position,
                        getClickTypeByText(view)
                    )
                }
            }

            // A tap anywhere else on the row opens the details screen and logs a click with the
            // type "item".
            override fun onItemClickListener(position: Int) {
                if (position < mUpdateApps.size) {
                    val appModel = mUpdateApps[position].model
                    startPromotionDetail(
                        pkg = appModel.pkgName,
                        autoInstall = false,
                        position = position,
                        lastInterfaceName = if (appModel.interfaceName.isEmpty()) "" else appModel.interfaceName,
                        rc = appModel.rc,
                        appTitle = appModel.brief ?: "",
                    )
                    VerticalAnalytics.onExposureOrClickEvent(
                        1830006L,
                        mParams,
                        appModel,
                        position,
                        "item"
                    )
                }
            }
        })
    }

    private fun showPredictUI() {
        // If both a fragment and a transaction already exist, the fragment is shown again.
        // Otherwise a new GameListFragment is created in its loading state and added to fl_content
        // through the child fragment manager.
        var transaction: FragmentTransaction? = null
        if (gameListFragment != null && ft != null) {
            transaction = ft?.show(gameListFragment!!)
        }
        if (transaction == null) {
            gameListFragment = GameListFragment.getInstance(
                34,
                "app_update",
                fromUpdate = true, scenarioBlock = "app_update_freedom"
            )
            gameListFragment?.showLoadingUI(true)
            ft = childFragmentManager.beginTransaction()
            ft?.add(R.id.fl_content, gameListFragment!!)?.commit()
        }
    }

    /**
     * 刷新列表
     */
    private fun onRefreshData(fromNetRequire: Boolean = false) {
        // Snapshot of the previous rows, compared after the rebuild to detect apps or versions
        // that are new to this screen.
        val tempUpdateAppsList = ArrayList(mUpdateApps)
        // Clears all four lists at once, so the screen holds no rows until the coroutine below
        // fills them.
        resetData()
        var systemAppNum = 0
        var normalAppNum = 0
        // Runs on the main dispatcher; only the ignored-app query is moved to IO.
        launchSilent(uiContext) {
            val cxt = activity ?: return@launchSilent
            Log.d(
                TAG,
                "thread info  " + Thread.currentThread().name + "  " + System.currentTimeMillis()
            )
            if (cxt.isDestroyed) {
                return@launchSilent
            }
            // Packages returned here are left out of both groups entirely.
            val ignoreUpgradeApps = withContext(Dispatchers.IO) {
                queryIgnoredApps(
                    cxt
                )
            }
            val updateApps = Injection.provideCoreDownloadManager(cxt).updateApps

            Log.d(TAG, "fromNetRequire = $fromNetRequire")
            // A refresh from a network result clears the lists again inside the coroutine. This
            // drops anything added between the first reset and this point, and the group counters
            // restart.
            if (fromNetRequire) {
                systemAppNum = 0
                normalAppNum = 0
                resetData()
            }

            // The counters number each app within its group in the iteration order of the
            // updateApps map, before the sort below, so mAppStyleNum follows map order rather than
            // display order.
            for ((key, value) in updateApps) {
                if (key in ignoreUpgradeApps) {
                    continue
                }
                if (PMUtil.isSystemApp(key, AgentApp.instance.applicationContext)) {
                    systemAppNum++
                    val model = ModelWithExpandableStatus(value).apply {
                        mAppStyle =
                            AgentApp.instance.applicationContext.getString(R.string.sys_app_update_num)
                        mAppStyleNum = systemAppNum
                        mShowLinePos = systemAppNum
                        isSysApp = true
                    }
                    addValue(model)
                } else {
                    normalAppNum++
                    val model = ModelWithExpandableStatus(value).apply {
                        mAppStyle =
                            AgentApp.instance.applicationContext.getString(R.string.app_update)
                        mAppStyleNum = normalAppNum
                        mShowLinePos = normalAppNum
                        isSysApp = false
                    }
                    addValue(model)
                }
            }

            // After the reset mUpdateApps is empty, so containsAll is false for a non-empty group
            // and true for an empty one, which skips it. Each group is sorted by priority, highest
            // first, with ties broken by updateTime ascending: (5, t=200), (5, t=100), (2) become
            // (5,100), (5,200), (2). Appending the system group first keeps it on top.
            if (mUpdateApps.containsAll(mUpdateSystemApps).not()) {
                mUpdateSystemApps.sortWith(
                    compareByDescending<ModelWithExpandableStatus<UpgradeApp>> { it.model.priority }
                        .thenBy { it.model.updateTime }
                )
                mUpdateApps.addAll(mUpdateSystemApps)
            }
            if (mUpdateApps.containsAll(mUpdateNormalApps).not()) {
                mUpdateNormalApps.sortWith(
                    compareByDescending<ModelWithExpandableStatus<UpgradeApp>> { it.model.priority }
                        .thenBy { it.model.updateTime }
                )
                mUpdateApps.addAll(mUpdateNormalApps)
            }

            // Statuses are appended in the same order as mUpdateApps, which creates the index
            // pairing the rest of the class relies on. An app whose package and versionCode pair
            // is absent from the snapshot turns showAllUpdateBtn back on.
            if (mUpdateApps.isNotEmpty()) {
                for (promotion in mUpdateApps) {
                    mAppStatusList.add(Injection.provideCoreDownloadManager(cxt).queryAppStatus(promotion.model.pkgName))
                    if (tempUpdateAppsList.indexOfFirst {
                            it.model.pkgName == promotion.model.pkgName && it.model.versionCode == promotion.model.versionCode
                        } == -1) {
                        showAllUpdateBtn = true
                    }
                }
            }
            Log.i(TAG, "onRefreshData_mUpdateApps ")
            // Shows the list or the empty state, then starts the one-click update for a
            // notification entry.
            isShowEmpty()
            fromClickNotice()
        }
    }

    /**
     * 加到集合中
     */
    private fun addValue(model: ModelWithExpandableStatus<UpgradeApp>) {
        // A package already present in its group is skipped, so the first model seen for a package
        // wins.
        if (model.isSysApp) {
            var contains = false
            for (itemValue in mUpdateSystemApps) {
                if (itemValue.model.pkgName == model.model.pkgName) {
                    contains = true
                    break
                }
            }
            if (!contains) {
                mUpdateSystemApps.add(model)
            }
        } else {
            var contains = false
            for (itemValue in mUpdateNormalApps) {
                if (itemValue.model.pkgName == model.model.pkgName) {
                    contains = true
                    break
                }
            }
            if (!contains) {
                mUpdateNormalApps.add(model)
            }
        }
    }

    /**
     * Returns early when everything is already empty. Otherwise it clears the combined list, its
     * status list and both groups together, so they stay in step.
     */
    private fun resetData() {
        if (mUpdateApps.isEmpty()
            && mAppStatusList.isEmpty()
            && mUpdateSystemApps.isEmpty()
            && mUpdateNormalApps.isEmpty()
        ) {
            return
        }
        mUpdateApps.clear()
        mAppStatusList.clear()
        mUpdateSystemApps.clear()
        mUpdateNormalApps.clear()
    }

    //是否从通知栏进入一键更新
    private fun fromClickNotice() {
        Log.i(TAG, "fromUpdateNotice $fromUpdateNotice")
        // Runs once per notification entry: the flag is cleared before the delayed click. Both
        // lists must be filled so that updateAllTasks has rows to start.
        if (fromUpdateNotice && mAppStatusList.isNotEmpty() && mUpdateApps.isNotEmpty()) {
            fromUpdateNotice = false
            launchSilent(Dispatchers.Main) {
                // After 800 ms, performClick runs the same handler as a user tap, which hides the
                // button and calls updateAllTasks.
                delay(800)
                binding.tvOneClickUpdate.performClick()
            }
        }
    }

    /**
     * 删除任务
     */
    fun deleteTask(position: Int, ignore: Boolean, foreverIgnore: Boolean = false) {
        Log.i(TAG, "deleteTask_position = $position--ignore = $ignore---- foreverIgnore = $foreverIgnore")
        deleteTaskInternal(position, ignore, foreverIgnore)
    }

    private fun deleteTaskInternal(position: Int, ignore: Boolean, foreverIgnore: Boolean = false) {
        Log.i(TAG, "deleteTaskInternal_position = $position--ignore = $ignore")
        // Needs an attached context and a position inside mUpdateApps; a stale position past the
        // end does nothing.
        val cxt = context ?: return
        if (position >= mUpdateApps.size) {
            return
        }

        val pkgName = mUpdateApps[position].model.pkgName
        // Ignoring records the choice with the download manager and shows the toast for the
        // temporary or the forever case. The other path only removes the upgrade entry.
        if (ignore) {
            Injection.provideCoreDownloadManager(cxt)
                .ignoreAppUpgrade(cxt, pkgName, foreverIgnore)
            if (foreverIgnore) {
                ToastUtils.showShort(R.string.update_has_been_ignored_forever)
            } else {
                ToastUtils.showShort(R.string.update_has_been_ignored)
            }
        } else {
            Injection.provideCoreDownloadManager(cxt).removeAppUpgrade(pkgName)
        }
        // The task is built before the row is removed, because buildTaskFromPromotion reads both
        // lists at this position; any agent download task for it is then removed.
        val task = buildTaskFromPromotion(position)
        task?.let {
            com.mivarex.bsamagent.butler.injection.Injection.provideAgentDownloadManager(cxt).removeDownloadTask(it)
        }

        // Both parallel lists drop the same index, and the package is dropped from its group by
        // name, so the header count shrinks with it.
        mUpdateApps.removeAt(position)
        mAppStatusList.removeAt(position)

        if (PMUtil.isSystemApp(pkgName, AgentApp.instance.applicationContext)) {
            mUpdateSystemApps.removeIf {
                it.model.pkgName == pkgName
            }
        } else {
            mUpdateNormalApps.removeIf {
                it.model.pkgName == pkgName
            }
        }

        isShowEmpty()
    }

    fun updateTask(position: Int) {
        Log.i(TAG, "updateTask__position = $position----")
        // Builds the task on the main dispatcher; a null task (no URL or a stale position) starts
        // nothing.
        launchSilent(uiContext) {
            val cxt = activity ?: return@launchSilent
            task = buildTaskFromPromotion(position)
            task?.let {
                // The first single update marks data as loaded, which checkOneClickUpdate requires
                // before it shows the one-click button.
                if (!mSuccessGetNetData) {
                    mSuccessGetNetData = true
                }
                Injection.provideCoreDownloadManager(cxt.applicationContext).autoHandleDownload(
                    it,
                    mUpdateApps[position].model,
                    mParams,
                    position
                )
            }
        }
    }

    private fun buildTaskFromPromotion(position: Int): Task? {
        // Returns null when the position falls outside either parallel list, or when the row has
        // no download URL.
        if (mUpdateApps.isEmpty() || mUpdateApps.size <= position || mAppStatusList.isEmpty() || mAppStatusList.size <= position) {
            return null
        }
        val appStatus = mAppStatusList[position]
        val promotion = mUpdateApps[position].model

        if (promotion.downloadUrl != null) {
            // startupType is 1 for a package that is not installed and 4 for an installed one;
            // startDownloadWithoutWifi uses the same rule.
            val statType = if (!isAppInstalled(promotion.pkgName)) {
                1
            } else {
                4
            }

            // The module name is the ad source string only for ad rows (isAd == 1) from that
            // source; every other row uses "my_update".
            val modName = if (promotion.isAd == 1 && promotion.adSource == "baidu_dsp") {
                "baidu_dsp"
            } else {
                "my_update"
            }

            // 等待WiFi的任务不允许使用移动网络下载
            val mobileAllowed = if (appStatus is APPStatus.WaitingWiFi) 0 else 1

            // mobileAllowed is 0 only for a row waiting for WiFi, so a single update keeps that
            // restriction, while one-click tasks always pass 1.
            return Task(
                promotion.pkgName,
                promotion.appName,
                promotion.appIcon,
                promotion.downloadUrl!!,
                -1L,
                mobileAllowed,
                "market",
                modName,
                promotion.apkHash,
                promotion.versionCode.toString(),
                promotion.size,
                startupType = statType,
                appDesc = promotion.brief ?: "",
                applicationType = promotion.appType
            ).inspectAttribute()
        } else {
            Log.e(TAG, "promotion.downloadUrl ====>null")
            return null
        }

    }

    private fun startPromotionDetail(
        pkg: String,
        autoInstall: Boolean,
        position: Int,
        lastInterfaceName: String,
        rc: String = "",
        appTitle: String = "",
        strategyType: String? = null,
        strategyId: Int? = 0
    ) {
        Log.i(TAG, "startPromotionDetail__pkg = $pkg --- position = $position")
        // Opens the details screen through an implicit action. AUTOINSTALL is added only when
        // requested, while the strategy extras are always put, null and 0 included.
        val intent = Intent("com.mivarex.market.action.DETAILS").apply {
            putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, pkg)
            putExtra(CommonIntentConstant.FROM, "market")
            putExtra(CommonIntentConstant.LAST_INTERFACE_NAME, lastInterfaceName)
            if (autoInstall) {
                putExtra(CommonIntentConstant.AUTOINSTALL, true)
            }
            putExtra(CommonIntentConstant.RC, rc)
            putExtra(CommonIntentConstant.CLICK_PARAMS, mParams)
            putExtra(CommonIntentConstant.APP_TITLE, appTitle)
            putExtra(CommonIntentConstant.STRATEGY_TYPE, strategyType)
            putExtra(CommonIntentConstant.STRATEGY_ID, strategyId)
        }
        startActivity(intent)
    }

    private fun updateAllTasks() {
        Log.i(TAG, "updateAllTasks")
        // Collects every row that has a non-empty URL and a status that allows an update, keyed
        // 0..n-1 so startDownloadWithoutWifi can read it by index. The bounds checks skip indices
        // that vanish while looping, since task completion removes rows from the lists.
        launchSilent(uiContext) {
            activity ?: return@launchSilent
            val updateList = SparseArray<Pair<UpgradeApp, APPStatus>>()

            var oneClickCount = 0
            for (i in 0 until mUpdateApps.size) {
                if (i >= mUpdateApps.size || i >= mAppStatusList.size) {
                    continue
                }
                val promotion = mUpdateApps[i].model
                val appStatus = mAppStatusList[i]

                if (!promotion.downloadUrl.isNullOrEmpty() && isTaskUpdateEnabled(appStatus)) {
                    updateList.put(oneClickCount, Pair(promotion, appStatus))
                    oneClickCount++
                } else {
                    Log.e(
                        TAG,
                        "${promotion.appName} update disabled, download url is empty?: ${promotion.downloadUrl.isNullOrEmpty()}"
                    )
                }
            }

            Log.i(TAG, "oneClickUpdate count: $oneClickCount")
            // updateAllStarted is set only when at least one entry was handed over.
            if (updateList.size() > 0) {
                startDownloadWithoutWifi(updateList)
                updateAllStarted = true
            }
        }
    }

    private fun startDownloadWithoutWifi(updateList: SparseArray<Pair<UpgradeApp, APPStatus>>) {
        // Builds one Task per entry with mobile download allowed, keeping tasks and promotions in
        // matching order, and hands both to startDownloadList in a single call.
        val promotions = ArrayList<UpgradeApp>()
        context ?: return
        val tasks = ArrayList<Task>()
        updateList.size().takeIf { it > 0 }?.let { count ->
            for (i in 0 until count) {
                val promotion = updateList.get(i).first
                if (promotion.downloadUrl.isNullOrEmpty().not()) {
                    val statType = if (!isAppInstalled(promotion.pkgName)) {
                        1
                    } else {
                        4
                    }
                    val modName = if (promotion.isAd == 1 && promotion.adSource == "baidu_dsp") {
                        "baidu_dsp"
                    } else {
                        "my_update"
                    }

                    val task =
                        Task(
                            promotion.pkgName,
                            promotion.appName,
                            promotion.appIcon,
                            promotion.downloadUrl!!,
                            -1L,
                            1,
                            "market",
                            modName,
                            promotion.apkHash,
                            promotion.versionCode.toString(),
                            promotion.size,
                            startupType = statType,
                            appDesc = promotion.brief ?: "",
                            applicationType = promotion.appType
                        ).inspectAttribute()
                    tasks.add(task)
                    promotions.add(promotion)
                }
            }
        }

        Injection.provideCoreDownloadManager(requireContext())
            .startDownloadList(tasks, promotions, mParams)
    }

    private fun isTaskUpdateEnabled(appStatus: APPStatus): Boolean {
        // Allows an update for the NeedUpdate, None and Paused states, and for Updated only when
        // its status field is non-zero. Connecting, downloading, waiting and installing states
        // return false.
        if (appStatus is APPStatus.NeedUpdate
            || appStatus is APPStatus.None
            || appStatus is APPStatus.Paused
            || (appStatus is APPStatus.Updated && appStatus.status != 0)
        ) {
            return true
        }
        return false
    }

    private fun pauseAllTasks() {
        Log.i(TAG, "pauseAllTasks")
        // Cancels every agent download task through the application context.
        context?.let {
            com.mivarex.bsamagent.butler.injection.Injection.provideAgentDownloadManager(it.applicationContext)
                .cancelAllDownloadTask(it)
        }

    }

    /**
     * 是否是 POCESSING 和 INSTALLING 状态的
     */
    private fun isTaskProcessing(appStatus: APPStatus): Boolean {
        // True for the active states: connecting, downloading, waiting (for WiFi or otherwise) and
        // installing. Paused is not counted.
        return appStatus is APPStatus.Connecting
                || appStatus is APPStatus.Downloading
                || appStatus is APPStatus.WaitingWiFi
                || appStatus is APPStatus.Waiting
                || appStatus is APPStatus.Installing
    }

    /**
     * Updates the show-all link. Then, while showAllUpdateBtn is set, it totals the download size
     * of every updatable row and sets the one-click button's visibility and label.
     */
    private fun checkOneClickUpdate() {
        Log.i(TAG, "checkOneClickUpdate")
        val cxt = activity ?: return
        if (isCollapse && mUpdateApps.size > 3) {
            binding.txtShowAll.visibility = VISIBLE
            // The link counts the hidden rows: 8 apps give 8 - 3 = 5.
            binding.txtShowAll.text = getString(R.string.show_all_update, mUpdateApps.size - 3)
        } else {
            binding.txtShowAll.visibility = GONE
        }
        if (!showAllUpdateBtn) {
            return
        }

        var size = 0L
        var tempSize = 0.0f
        var canUpdateAppNum = 0
        for (i in 0 until mUpdateApps.size) {
            if (i >= mUpdateApps.size || i >= mAppStatusList.size) {
                continue
            }
            val promotion = mUpdateApps[i].model
            val appStatus = mAppStatusList[i]

            if (isTaskUpdateEnabled(appStatus)) {
                canUpdateAppNum++
                try {
                    // 差分更新时使用差分包大小
                    val isPackageOTAUpdate =
                        Injection.provideCoreDownloadManager(cxt.applicationContext).isPackageOtaEnable(promotion.pkgName)
                    // For a package where patch update is enabled, the patch size is used; a
                    // missing patch size becomes an empty string and is skipped.
                    val downloadSize = if (isPackageOTAUpdate) promotion.diffPatchSize
                        ?: "" else promotion.size
                    // Sizes are byte counts parsed with toLong. A non-numeric value throws and is
                    // only logged, which leaves that row out of the totals while it still counts
                    // as updatable.
                    if (downloadSize.length > 0) {
                        size += downloadSize.toLong()
                        // Sizes that format as MB are also summed in MB through BigDecimal, using
                        // the float's string form: 10.5 plus 2.25 gives 12.75.
                        if (SizeUtil.getGameSize(downloadSize.toLong()).contains("MB")) {
                            tempSize = BigDecimal(SizeUtil.getGameSizeMB(downloadSize.toLong()))
                                .add(BigDecimal(tempSize.toString())).toFloat()
                        } else {
                            mAllIsMB = false
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Log.i(
                    TAG,
                    "one click check: [" + promotion.appName + ", status: " + appStatus + "] pause disabled"
                )
            }
        }
        Log.i(
            TAG,
            "canUpdateAppNum = $canUpdateAppNum mSuccessGetNetData = $mSuccessGetNetData mUpdateApps.size = ${mUpdateApps.size}"
        )
        // The button appears only with at least one updatable row, loaded data and a non-empty
        // list.
        if (canUpdateAppNum > 0 && mSuccessGetNetData) {
            if (mUpdateApps.isNotEmpty()) {
                binding.tvOneClickUpdate.visibility = VISIBLE
            } else {
                binding.tvOneClickUpdate.visibility = GONE
            }
        } else {
            binding.tvOneClickUpdate.visibility = GONE
        }
        // While every size seen has formatted as MB, the label shows the MB sum, such as
        // "12.75MB"; otherwise it shows the formatted byte total. mAllIsMB is only ever set to
        // false in this class.
        if (mAllIsMB) {
            binding.tvOneClickUpdate.text =
                getString(R.string.update_all, tempSize.toString() + "MB")
        } else {
            binding.tvOneClickUpdate.text = getString(R.string.update_all, SizeUtil.getGameSize(size))
        }

    }

    /**
     * Row callbacks from UpdateAdapter, each carrying the position captured when the row was
     * bound.
     */
    interface SetOnClickListener {
        fun onIgnoreClickListener(position: Int)
        fun onForeverIgnoreClickListener(position: Int)
        fun onUpdateClickListener(position: Int, view: View)
        fun onItemClickListener(position: Int)
    }

    /**
     * As an inner class it reads the fragment's lists directly; row positions are indices into
     * mUpdateApps.
     */
    inner class UpdateAdapter(var context: Context?) :
        RecyclerView.Adapter<UpdateAdapter.UpdateHolder>() {
        private lateinit var listener: SetOnClickListener

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateHolder {
            val inflate: View = LayoutInflater.from(context)
                .inflate(R.layout.layout_update_item, parent, false)
            return UpdateHolder(inflate)
        }

        override fun getItemCount(): Int {
            // While collapsed, at most three rows are shown; after the show-all tap every app is
            // shown.
            if (mUpdateApps.size > 3) {
                return if (!isCollapse) mUpdateApps.size else 3
            }
            return mUpdateApps.size
        }

        @SuppressLint("ResourceType")
        override fun onBindViewHolder(holder: UpdateHolder, position: Int) {
            val promotion = mUpdateApps[position].model

            holder.tvAppName.text = promotion.appName
            holder.tvVersion.text = "v ${promotion.versionName}"

            // A change log longer than four characters, whose first four characters contain
            // neither of the two title strings, is wrapped in the this_update_tips format. Shorter
            // or already titled logs are shown unchanged.
            val changeLog = (promotion.changeLog ?: "").trim()
            val changeLogTmp = if (changeLog.length > 4 && !(changeLog.substring(
                    0,
                    4
                ).contains(getString(R.string.this_update)) || changeLog.substring(
                    0,
                    4
                ).contains(getString(
                    R.string.title_game_update)))
            ) {
                getString(R.string.this_update_tips, changeLog)
            } else {
                changeLog
            }
            // clickArrow records on the model that the row was expanded, so a rebound row keeps
            // its full text and ignore controls. Collapsed rows show two lines and hide the ignore
            // buttons.
            if (!mUpdateApps[position].clickArrow) {
                holder.txtExpandArrow.visibility = VISIBLE
                holder.tvUpgradeDesc.maxLines = 2
                holder.tvUpgradeDesc.shrinkText(replaceAllBlank(changeLogTmp) ?: getString(R.string.this_update))
                holder.ignoreLinear.visibility = GONE
            } else {
                holder.tvUpgradeDesc.maxLines = Int.MAX_VALUE
                holder.tvUpgradeDesc.text = changeLogTmp
                holder.txtExpandArrow.visibility = GONE
                holder.tvUpgradeDesc.maxLines = Int.MAX_VALUE
                ignoreLinearStatus(promotion, holder, position)
            }

            holder.tvSize.text = SizeUtil.getGameSize(promotion.size.toLong())
            // A group header appears on a system row at position 0, and on the first normal row,
            // meaning position 0 or the row right after a system row. The counts come from the
            // group lists, not from the visible rows.
            if (mUpdateApps.isNotEmpty() && mUpdateApps[position].isSysApp && position == 0) {
                holder.relativeTopTitle.visibility = VISIBLE
                holder.tvTopTitle.text = mUpdateApps[position].mAppStyle ?: ""
                holder.tvTopNum.text = mUpdateSystemApps.size.toString()
            } else if (mUpdateApps.isNotEmpty() && !mUpdateApps[position].isSysApp && (position == 0 || (position > 0 && mUpdateApps[position - 1].isSysApp))) {
                holder.relativeTopTitle.visibility = VISIBLE
                holder.tvTopTitle.text = mUpdateApps[position].mAppStyle ?: ""
                holder.tvTopNum.text = mUpdateNormalApps.size.toString()
            } else {
                holder.relativeTopTitle.visibility = GONE
            }
            // The last app has no divider, the step from the system group to the normal group gets
            // the bold divider, and every other row gets the thin one.
            if (position + 1 == mUpdateApps.size) {
                holder.dividerLine.visibility = GONE
                holder.boldDividerLine.visibility = GONE
            } else if (mUpdateApps.isNotEmpty() && mUpdateApps[position].isSysApp && position + 1 < mUpdateApps.size && mUpdateApps[position + 1].isSysApp.not()) {
                holder.boldDividerLine.visibility = VISIBLE
                holder.dividerLine.visibility = GONE
            } else {
                holder.dividerLine.visibility = VISIBLE
                holder.boldDividerLine.visibility = GONE
            }
            if(!TextUtils.isEmpty(promotion.appIcon)){
                holder.imageAppIcon.loadNormalAppIcon(promotion.appIcon)
            }
            // Listeners are reset on each bind and capture that bind's position; the fragment side
            // checks it against the list size before use.
            holder.btnIgnore.setOnClickListener { listener.onIgnoreClickListener(position) }
            holder.btnForeverIgnore.setOnClickListener { listener.onForeverIgnoreClickListener(position) }
            holder.btnUpdate.setOnClickListener { listener.onUpdateClickListener(position, holder.btnUpdate) }
            holder.itemLinear.setOnClickListener { listener.onItemClickListener(position) }
            // Expanding sets the model's flags so later binds stay expanded, then shows the ignore
            // controls if the status allows.
            holder.txtExpandArrow.setOnClickListener {
                if (position < mUpdateApps.size) {
                    holder.tvUpgradeDesc.maxLines = Int.MAX_VALUE
                    holder.txtExpandArrow.visibility = GONE
                    mUpdateApps[position].clickArrow = true
                    mUpdateApps[position].maxLines = Int.MAX_VALUE
                    holder.tvUpgradeDesc.text = changeLogTmp
                    ignoreLinearStatus(promotion, holder, position)
                }
            }

            val isPackageOTAUpdate =
                Injection.provideCoreDownloadManager(requireContext()).isPackageOtaEnable(promotion.pkgName)
            // For a patch update the patch size replaces the full size set above, and the full
            // size is shown struck through. An unparsable patch size shows as 0.
            if (isPackageOTAUpdate) {
                holder.tvSizeTotal.visibility = VISIBLE
                // 差分更新时显示差分包大小，并划掉全量包大小
                holder.tvSize.text = SizeUtil.getGameSize(promotion.diffPatchSize?.toLongOrNull() ?: 0)
                holder.tvSizeTotal.text = SizeUtil.getGameSize(promotion.size.toLong())
                holder.tvSizeTotal.paintFlags = holder.tvSizeTotal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                holder.tvSizeTotal.visibility = GONE
            }

            // Fetches the current status on the main dispatcher and stores it at this row's index
            // if that index is still in range. Then it binds the button and, for expanded rows,
            // refreshes the ignore controls.
            launchSilent(uiContext) {
                val cxt = context ?: return@launchSilent
                val appStatus = Injection.provideCoreDownloadManager(cxt).queryAppStatus(promotion.pkgName)
                if (position < mAppStatusList.size) {
                    mAppStatusList[position] = appStatus
                }
                bindUpdateBtnStatus(this@UpdateManageFragment, this@UpdateAdapter, position, promotion, holder)
                if (position < mUpdateApps.size && mUpdateApps[position].clickArrow) {
                    ignoreLinearStatus(promotion, holder, position)
                }
            }
        }

        private fun ignoreLinearStatus(
            appModel: UpgradeApp,
            holder: UpdateHolder,
            position: Int
        ) {
            // The ignore controls are hidden for the market's own package and while the row is
            // active or paused. A row with no stored status counts as None and shows them.
            if (appModel.pkgName == "com.mivarex.market") {
                holder.ignoreLinear.visibility = GONE
            } else {
                val appStatus =
                    if (position < mAppStatusList.size)
                        mAppStatusList[position]
                    else
                        APPStatus.None(appModel.pkgName)
                if (
                    appStatus is APPStatus.Downloading ||
                    appStatus is APPStatus.Paused ||
                    appStatus is APPStatus.Waiting ||
                    appStatus is APPStatus.WaitingWiFi ||
                    appStatus is APPStatus.Installing ||
                    appStatus is APPStatus.Connecting
                ) {
                    holder.ignoreLinear.visibility = GONE
                } else {
                    holder.ignoreLinear.visibility = VISIBLE
                }
            }
        }

        fun setOnClickListener(onClickListener: SetOnClickListener) {
            this.listener = onClickListener
        }

        /** An update tap on the row at [position], handled as the row's own update button does. */
        fun handleUpdateClick(position: Int, view: View) = listener.onUpdateClickListener(position, view)

        /**
         * Positions double as ids, matching setHasStableIds(true) in initData.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Looks up each child view once, when the holder is created.
         */
        inner class UpdateHolder(v: View) : RecyclerView.ViewHolder(v) {
            var relativeTopTitle: RelativeLayout = v.findViewById(R.id.relative_top_title)
            var tvTopTitle: TextView = v.findViewById(R.id.tv_top_title)
            var tvTopNum: TextView = v.findViewById(R.id.tv_top_num)
            var tvAppName: TextView = v.findViewById(R.id.tv_name)
            var tvSize: TextView = v.findViewById(R.id.tv_size)
            var tvSizeTotal: TextView = v.findViewById(R.id.tv_size_total)
            var tvVersion: TextView = v.findViewById(R.id.tv_version)
            var tvUpgradeDesc: ShrinkTextView = v.findViewById(R.id.tv_upgrade_desc)
            var btnUpdate: CommonProgressButton = v.findViewById(R.id.btn_install)
            var imageAppIcon: AppCompatImageView = v.findViewById(R.id.app_icon)
            var itemLinear: LinearLayout = v.findViewById(R.id.item_linear)
            var btnIgnore: TextView = v.findViewById(R.id.ignore)
            var ignoreLinear: LinearLayout = v.findViewById(R.id.ignore_linear)
            var btnForeverIgnore: TextView = v.findViewById(R.id.forever_ignore)
            var dividerLine = v.findViewById<View>(R.id.dividerLine)
            var boldDividerLine = v.findViewById<View>(R.id.boldDividerLine)
            var txtExpandArrow: TextView = v.findViewById(R.id.txt_arrow_expand)
        }
    }

    /**
     * Receives download status changes and task lifecycle events from the core download manager;
     * registered in onCreate.
     */
    private val mOnStatusChangedListener = object : OnStatusChangedListener {
        override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
            Log.v(TAG, "download status changed -> pkg:$pkg status:$status")
            // The status is stored by package, so it lands on the row that currently holds that
            // package, even after earlier rows were removed.
            val position = getPosition(pkg)
            if (position != -1 && position < mAppStatusList.size) {
                mAppStatusList.set(position, status)
            }
            val context = activity
            if (context == null) {
                Log.v(TAG, "activity is null")
                return
            }
            if (!context.isDestroyed) {
                // The row refresh is posted to the main dispatcher with the status as payload. It
                // is skipped for a row beyond the adapter's current item count, such as a row
                // hidden while collapsed.
                launchSilent(Dispatchers.Main) {
                    if (position != -1 && position < mAdapter.itemCount) {
                        mAdapter.notifyItemChanged(position, status)
                    }
                }
            } else {
                Log.v(TAG, "activity is destroyed")
            }
            // A pause makes the one-click button eligible again, and the totals are then
            // recomputed.
            if (status is APPStatus.Paused) {
                showAllUpdateBtn = true
            }
            if (showAllUpdateBtn) {
                checkOneClickUpdate()
            }
        }

        override fun onAppTaskStatusChanged(status: TaskStatus) {
            Log.v(TAG, "onAppTaskStatusChanged: $status")
            // A finished task removes its row from the combined list, its status from the same
            // index and its package from its group. first throws NoSuchElementException when the
            // package is not listed, and that is caught so unlisted tasks change nothing.
            if (status is TaskStatus.Finished) {
                try {
                    val nPromotion =
                        mUpdateApps.first { it -> it.model.pkgName == status.task.pkgName }
                    // The index is taken before the removal; getPosition returns -1 only for an
                    // absent package, which first has already rejected.
                    val position = getPosition(status.task.pkgName)
                    Log.v(TAG, "remove position: $position")
                    mUpdateApps.remove(nPromotion)
                    if (position < mAppStatusList.size) {
                        mAppStatusList.removeAt(position)
                    }
                    if (PMUtil.isSystemApp(status.task.pkgName, AgentApp.instance.applicationContext)) {
                        if (mUpdateSystemApps.size > 0) {
                            mUpdateSystemApps.removeIf {
                                it.model.pkgName == status.task.pkgName
                            }
                        }
                    } else {
                        if (mUpdateNormalApps.size > 0) {
                            mUpdateNormalApps.removeIf {
                                it.model.pkgName == status.task.pkgName
                            }
                        }
                    }
                    finishedTaskCount++
                } catch (e : NoSuchElementException) {
                    e.printStackTrace()
                }
            }
            // Runs for every task status, not only Finished, and refreshes either the whole list
            // or the empty state.
            isShowEmpty()
        }
    }

    /**
     * 获得包名对应的下标
     */
    fun getPosition(pkg: String): Int {
        // Scans the whole list without stopping, so with duplicates the last matching index is
        // returned; an absent package gives -1.
        var position = -1
        val updateSized = mUpdateApps.size
        for (i in 0 until updateSized) {
            if (pkg == mUpdateApps[i].model.pkgName) {
                position = i
            }
        }
        return position
    }

    //下载完成的任务数
    private var finishedTaskCount = 0

    /**
     * An empty list shows the empty layout, hides the one-click button, posts a GameUpdateEvent
     * and tells the download manager to hide the upgrade tip. Otherwise it recomputes the
     * one-click button and, while the activity is alive, shows the content and rebinds every row.
     */
    private fun isShowEmpty() {
        if (mUpdateApps.isEmpty()) {
            binding.loading.showEmpty()
            binding.tvOneClickUpdate.visibility = GONE
            EventBus.getDefault().post(GameUpdateEvent(false, null))
            context?.let { Injection.provideCoreDownloadManager(requireContext()).showUpgradeTip(false) }

        } else {
            checkOneClickUpdate()

            val context = activity
            if (context == null) {
                Log.v(
                    TAG,
                    "activity is null"
                )
                return
            }
            if (!context.isDestroyed) {
                binding.loading.showContent()
                mAdapter.notifyDataSetChanged()
                binding.recycler.triggerHandleCurrentVisibleItems()
            } else {
                Log.v(
                    TAG,
                    "activity is destroyed"
                )
            }
        }
    }

    /**
     * Delivered on the main thread. An event that asks for data rebuilds the lists from scratch at
     * most once per GAME_UPDATE_EVENT_INTERVAL: events at t=0 and t=1000 refresh once, and a third
     * at t=1600 refreshes again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameUpdateEvent(event: GameUpdateEvent) {
        Log.i(TAG, "onGameUpdateEvent_event = $event")
        if (event.isGameUpdate) {
            if (event.needUpdateData) {
                val time = System.currentTimeMillis()
                if (time - mLastGameUpdateTime > GAME_UPDATE_EVENT_INTERVAL) {
                    mLastGameUpdateTime = time
                    mSuccessGetNetData = true
                    onRefreshData(true)
                } else {
                    Log.d(TAG, "GameUpdateEvent comes too frequently, ignore")
                }
            }
        } else {
            // A network error still refreshes from the download manager's current data, without
            // the extra reset inside the coroutine; any other event shows the empty state.
            if (event.getNetDataError) {
                onRefreshData()
            } else {
                binding.loading.showEmpty()
                binding.tvOneClickUpdate.visibility = GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(TAG, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters both sources set up in onCreate.
        EventBus.getDefault().unregister(this)
        context?.let { Injection.provideCoreDownloadManager(it).removeStatusChangedListener(mOnStatusChangedListener) }
    }

    private fun addPoint(position: Int) {
        // Logs an exposure for a row entering the screen, ignoring positions beyond the list.
        if (!mUpdateApps.isEmpty() && mUpdateApps.size > position) {
            val promotion = mUpdateApps[position].model
            VerticalAnalytics.onExposureOrClickEvent(
                1830000L,
                mParams,
                promotion,
                position
            )
        }


    }

    companion object {
        const val TAG = "UpdateManageFragment"
        /**
         * Milliseconds, compared against the difference of two currentTimeMillis values.
         */
        private const val GAME_UPDATE_EVENT_INTERVAL = 1500
        /**
         * Rows visible while collapsed; used for the expand height, and equal to the literal 3 in
         * getItemCount and checkOneClickUpdate.
         */
        private const val COLLAPSE_COUNT = 3
        private const val STATE_SHOW_ALL = 1
        private const val STATE_HIDE_ALL = 2
    }
}
