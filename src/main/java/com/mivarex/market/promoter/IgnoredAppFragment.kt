/*
 * Shows the installed apps whose updates were ignored once or ignored forever, in two sections,
 * and lets the user open an app's detail page, start its update or cancel the ignore. initData
 * fills two parallel lists on the main thread after IO queries: mUpdateApps holds the rows and
 * mAppStatusList the download status at the same index. The adapter receives these same list
 * instances, so every insert or removal must touch both lists at one index. A download-status
 * listener, registered in onCreateView and removed in onDestroyView, updates statuses and drops
 * rows whose update finished. The two totals feed the section headers.
 */
package com.mivarex.market.promoter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.R
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.event.GameUpdateEvent
import com.mivarex.market.core.glide.loadNormalAppIcon
import com.mivarex.market.core.util.AnimationUtil
import com.mivarex.market.core.util.SizeUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.getClickTypeByText
import com.mivarex.market.core.util.getView
import com.mivarex.market.core.util.init
import com.mivarex.market.core.view.CommonProgressButton
import com.mivarex.market.core.view.textview.ModelWithExpandableStatus
import com.mivarex.market.databinding.FragmentIgnoredAppBinding
import com.mivarex.market.util.DateUtils
import com.mivarex.market.util.replaceAllBlank
import com.mivarex.market.view.MyLinearLayoutManager
import com.mivarex.market.view.ShrinkTextView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.NoSuchElementException

/**
 * 忽略更新列表
 */
class IgnoredAppFragment : Fragment() {
    private val TAG = "IgnoredAppFragment"
    private val uiContext: CoroutineDispatcher = Dispatchers.Main
    private lateinit var binding: FragmentIgnoredAppBinding
    private lateinit var mAdapter: UpdateAdapter
    /**
     * Status per row, kept index-aligned with mUpdateApps; UpdateAdapter holds this same instance,
     * so writes here are what the adapter reads when binding.
     */
    private val mAppStatusList: ArrayList<APPStatus> = ArrayList()
    /**
     * Set once the user cancels an ignore or starts an update; onDestroyView posts a
     * GameUpdateEvent only when this is true.
     */
    private var mChangeStatus = false
    private var task: Task? = null
    /**
     * Rows in order: all once-ignored apps first, then all forever-ignored ones. The header and
     * divider logic in onBindViewHolder depends on that order.
     */
    private val mUpdateApps: ArrayList<ModelWithExpandableStatus<UpgradeApp>> = ArrayList()
    /**
     * Header counts. They start at the raw query sizes, taken before the installed-app filter, and
     * are decremented whenever a row of that kind is removed.
     */
    private var mIgnoreTotal = 0
    private var mForeverIgnoreTotal = 0
    /**
     * Built in onCreateView after initView, and read by the click, exposure and download calls
     * that run after it.
     */
    private lateinit var mParams: AnalyticsExposureClickEntity

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIgnoredAppBinding.inflate(inflater, container, false)
        // Registration is paired with unregister in onDestroyView, and the subscriber must have an
        // @Subscribe method (onGameUpdateEvent).
        EventBus.getDefault().register(this)
        // Added with requireContext here and removed in onDestroyView through the context, if one
        // is still attached.
        Injection.provideAgentDownloadManager(requireContext())
            .addOnStatusChangedListener(mOnStatusChangedListener)
        initView()
        initData()
        // Created after initView because posDirection is read from the layout manager that
        // initView installs on the recycler.
        mParams = AnalyticsExposureClickEntity(
            type = "app_update",
            block = "app_update_ignore",
            posDirection = binding.recycler.getLayoutOrientation()
        )
        return binding.root
    }


    private fun initView() {
        // The empty state uses a custom layout, image and text, and the retry callback does
        // nothing.
        binding.loading.init(
            emptyLayout = R.layout.layout_loading_empty_custom,
            emptyImage = R.drawable.ic_no_subscribe,
            emptyText = getString(R.string.no_ignored_app)
        ) {}
        (binding.recycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recycler.layoutManager = MyLinearLayoutManager(context)
        // Stable ids are enabled, and getItemId returns the position itself, so an id follows the
        // slot rather than the app.
        mAdapter = UpdateAdapter(context, mUpdateApps, uiContext, mAppStatusList).apply {
            setHasStableIds(true)
        }
        // The recycler reports item visibility, and each visible position is logged as an exposure
        // through addPoint.
        binding.recycler.setAdapter(mAdapter) { visible, pos ->
            if (visible) {
                addPoint(pos)
            }
        }

        mAdapter.setOnClickListener(object : SetOnClickListener {
            override fun onItemClickListener(position: Int) {
                val upgradeApp = mUpdateApps[position].model
                val fromTag = if (upgradeApp.interfaceName.isEmpty()) {
                    ""
                } else {
                    upgradeApp.interfaceName
                }
                // The detail page is opened without auto-install; a null brief becomes an empty
                // title.
                startPromotionDetail(
                    upgradeApp.pkgName,
                    autoInstall = false,
                    rc = upgradeApp.rc,
                    position = position,
                    appTitle = upgradeApp.brief ?: "",
                    lastInterfaceName = fromTag,
                    strategyType = upgradeApp.strategyType,
                    strategyId = upgradeApp.strategyId
                )
                VerticalAnalytics.onExposureOrClickEvent(
                    eventId = 1830006L,
                    params = mParams,
                    item = upgradeApp,
                    posIndex = position,
                    clickType = "item"
                )
            }

            override fun onForeverIgnoreClickListener(position: Int) {
                // Does nothing if the fragment has no context. Otherwise it clears the ignore,
                // adjusts counts and removes the row on the spot.
                context?.let { c ->
                    mChangeStatus = true
                    val pkgName = mUpdateApps[position].model.pkgName
                    // Fire-and-forget on IO: the row is removed below without waiting for the
                    // stored state to change.
                    launchSilent(Dispatchers.IO) { cancelForeverIgnoreState(pkgName) }
                    // foreverIgnore picks which header count drops: 1 decrements the forever
                    // total, 0 the once-ignored total, and any other value neither.
                    if (mUpdateApps[position].model.foreverIgnore == 1) {
                        mForeverIgnoreTotal -= 1
                    }
                    if (mUpdateApps[position].model.foreverIgnore == 0) {
                        mIgnoreTotal -= 1
                    }
                    com.mivarex.market.core.injection.Injection.provideCoreDownloadManager(c)
                        .updateAppUpgrade(mUpdateApps[position].model.pkgName,mUpdateApps[position].model)
                    // The adapter's lists are the fragment's lists, so both removals keep
                    // mUpdateApps and mAppStatusList aligned at the same index.
                    mAdapter.mUpdateApps.removeAt(position)
                    mAdapter.mAppStatusList.removeAt(position)
                    mAdapter.notifyItemRemoved(position)
                    // A full rebind is needed because the click lambdas captured positions at bind
                    // time, and the header counts and section boundaries also change after a
                    // removal.
                    mAdapter.notifyDataSetChanged()
                    if (mAdapter.mUpdateApps.size == 0){
                        binding.loading.showEmpty()
                    }
                }

            }

            // updateTask only launches a coroutine, so the analytics call below runs before the
            // task is built; both use the click-time position.
            override fun onUpdateClickListener(position: Int, view: View) {
                updateTask(position)
                val upgradeApp = mUpdateApps[position].model
                //点击事件埋点统计
                VerticalAnalytics.onExposureOrClickEvent(
                    eventId = 1830006L,
                    params = mParams,
                    item = upgradeApp,
                    posIndex = position,
                    clickType = getClickTypeByText(view)
                )
            }
        })
    }

    /**
     * 跳转到推荐详情
     */
    private fun startPromotionDetail(
        pkg: String, autoInstall: Boolean, position: Int,
        lastInterfaceName: String = "", rc: String = "", appTitle: String = "", strategyType: String?=null,strategyId:Int?=0
    ) {
        Log.i(TAG, "startPromotionDetail__pkg = $pkg --- position = $position")
        // Every extra is set on each call, except AUTOINSTALL, which is present only when
        // autoInstall is true.
        val intent = Intent("com.mivarex.market.action.DETAILS").apply {
            putExtra(CommonIntentConstant.PROMOTION_PKG_NAME, pkg)
            putExtra(CommonIntentConstant.FROM, "market")
            putExtra(CommonIntentConstant.LAST_INTERFACE_NAME, lastInterfaceName)
            if (autoInstall) {
                putExtra(CommonIntentConstant.AUTOINSTALL, true)
            }
            putExtra(CommonIntentConstant.RC, rc)
            // The cast throws ClassCastException if the entity is not Parcelable.
            putExtra(CommonIntentConstant.CLICK_PARAMS, mParams as Parcelable)
            putExtra(CommonIntentConstant.APP_TITLE, appTitle)
            putExtra(CommonIntentConstant.STRATEGY_TYPE, strategyType)
            putExtra(CommonIntentConstant.STRATEGY_ID, strategyId)
        }
        startActivity(intent)
    }

    /**
     * Runs on the main dispatcher and stops at once if the fragment is no longer attached to an
     * activity.
     */
    fun updateTask(position: Int) {
        Log.i(TAG, "updateTask__position = $position----")
        launchSilent(uiContext) {
            val activity = activity ?: return@launchSilent
            mChangeStatus = true
            val pkgName = mUpdateApps[position].model.pkgName
            // The package is registered with the core manager as having a new version before its
            // ignore state is cleared on IO.
            com.mivarex.market.core.injection.Injection.provideCoreDownloadManager(requireContext())
                .addNewVersionApp(mUpdateApps[position].model.pkgName)
            withContext(Dispatchers.IO) { cancelUpdateTaskIgnoreState(pkgName) }
            // The rows may have shifted while the call ran, so the row is looked up again by package.
            val position = getPosition(pkgName)
            // If the row disappeared while the IO call ran, for example because its install
            // finished, no download is started.
            if (position == -1) return@launchSilent
            // Kept in the task field. It is null when the row has no download URL, in which case
            // autoHandleDownload is skipped.
            task = buildTaskFromPromotion(position)
            task?.let {
                // The activity's application context is used, so the download call does not depend
                // on this fragment's context.
                com.mivarex.market.core.injection.Injection.provideCoreDownloadManager(activity.applicationContext)
                    .autoHandleDownload(
                        it, mUpdateApps[position].model, mParams, position
                    )
            }

        }
    }

    /**
     * Reads the status and the model at the same index, which is only correct while the two lists
     * stay aligned.
     */
    private fun buildTaskFromPromotion(position: Int): Task? {
        val status = mAppStatusList[position]
        val upgradeApp = mUpdateApps[position].model
        if (upgradeApp.downloadUrl == null) {
            Log.e(TAG, "promotion.downloadUrl ====>null")
            return null
        }
        //为了区分百度大搜索广告数据和应用更新数据，给个标志位
        val downloadType: String = if (upgradeApp.isAd == 1 && upgradeApp.adSource == "baidu_dsp") {
            "baidu_dsp"
        } else {
            "my_update"
        }
        // Mobile-data download is allowed unless the row is currently waiting for Wi-Fi. For
        // example, WaitingWiFi gives 0 and NeedUpdate gives 1.
        val canMobileDownload: Int = if (status is APPStatus.WaitingWiFi) {
            0
        } else {
            1
        }
        // Task takes its leading arguments by position, so their order must match its constructor.
        // The built task is passed through inspectAttribute before it is returned.
        return Task(
            upgradeApp.pkgName,
            upgradeApp.appName,
            upgradeApp.appIcon,
            upgradeApp.downloadUrl!!,
            -1L,
            canMobileDownload,
            "market",
            downloadType,
            upgradeApp.apkHash,
            upgradeApp.versionCode.toString(),
            upgradeApp.size,
            startupType = 4,
            appDesc = upgradeApp.brief ?: "",
            applicationType = upgradeApp.appType
        ).inspectAttribute()
    }

    /**
     * Clears old rows first so that a reload does not duplicate entries. It shows the loading
     * animation, then fills the lists from two sequential IO queries.
     */
    private fun initData() {
        clearData()
        binding.loading.showLoading()
        AnimationUtil.startLoadingAnimation(getView(R.id.load_image, binding.loading))
        launchSilent(Dispatchers.Main) {
            val updateApps = withContext(Dispatchers.IO) { queryIgnoredApps() }
            val updateForeverApps = withContext(Dispatchers.IO) { queryForeverIgnoredApps() }
            // Ignore 更新总数
            mIgnoreTotal = updateApps.size
            // ForeverIgnore 更新总数
            mForeverIgnoreTotal = updateForeverApps.size
            // Ignore 条目
            for (app in updateApps) {
                // Only apps still installed get a row. Each row appends a NeedUpdate status at the
                // same time, keeping the two lists the same length.
                if (isAppInstalled(app.pkgName)) {
                    mAppStatusList.add(APPStatus.NeedUpdate(app.pkgName))
                    val modelExtended = ModelWithExpandableStatus(app)
                    // This label is the text that onBindViewHolder prints in the section header,
                    // followed by the count.
                    modelExtended.mAppStyle = getString(R.string.update_ignore)
                    mUpdateApps.add(modelExtended)
                }
            }
            // ForeverIgnore 条目
            for (app in updateForeverApps) {
                if (isAppInstalled(app.pkgName)) {
                    mAppStatusList.add(APPStatus.NeedUpdate(app.pkgName))
                    val modelExtended = ModelWithExpandableStatus(app)
                    modelExtended.mAppStyle = getString(R.string.forever_ignore)
                    mUpdateApps.add(modelExtended)
                }
            }
            // Only the content path notifies the adapter; the empty path just swaps the loading
            // view.
            if (mUpdateApps.isEmpty()) {
                binding.loading.showEmpty()
            } else {
                binding.loading.showContent()
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Resets rows, statuses and both totals together so that no stale count survives a reload.
     */
    private fun clearData() {
        mUpdateApps.clear()
        mAppStatusList.clear()
        mIgnoreTotal = 0
        mForeverIgnoreTotal = 0
    }

    // 获取更新apk具体位置
    fun getPosition(pkg: String): Int {
        // Scans the whole list without stopping, so with duplicates it returns the last match. For
        // rows a, b, a and pkg a it returns 2. It returns -1 when nothing matches or the list is
        // empty.
        var pos = -1
        var i = 0
        val size = mUpdateApps.size
        if (size > 0) {
            do {
                if ((pkg == mUpdateApps[i].model.pkgName)) {
                    pos = i
                }
                i++
            } while (i < size)
        }
        return pos
    }

    /**
     * When empty, it shows the empty view, posts GameUpdateEvent(false, null) and hides the
     * upgrade tip. Otherwise it rebinds everything, but only while the activity exists and is not
     * destroyed.
     */
    private fun isShowEmpty() {
        Log.i(TAG, "isShowEmpty_mUpdateApps ")
        if (mUpdateApps.isEmpty()) {
            binding.loading.showEmpty()
            EventBus.getDefault().post(GameUpdateEvent(false, null))
            if (context != null) {
                com.mivarex.market.core.injection.Injection
                    .provideCoreDownloadManager(requireContext()).showUpgradeTip(false)
            }
        } else {
            val activity = activity
            if (activity == null) {
                Log.v(TAG, "activity is null")
                return
            }
            if (activity.isDestroyed) {
                Log.v(TAG, "activity is destroyed")
                return
            }
            binding.loading.showContent()
            mAdapter.notifyDataSetChanged()
        }
    }

    private var attachedToContent = true
    private val mOnStatusChangedListener = object : OnStatusChangedListener {
        override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
            Log.v(TAG, "download status changed -> pkg:$pkg status:$status")
            // The status is stored only when the package has a row inside the status list's
            // bounds.
            val position = getPosition(pkg)
            if (position != -1 && position < mAppStatusList.size) {
                mAppStatusList[position] = status
            }
            val activity = activity
            if (activity == null) {
                Log.v(TAG, "activity is null")
            } else {
                if (activity.isDestroyed) {
                    Log.v(TAG, "activity is destroyed")
                } else {
                    // Called with the index from getPosition even when the package was not found.
                    mAdapter.notifyItemChanged(position)
                }
            }
            // A None status with isRemove set means the row should leave the list. contains holds
            // when that status was just stored above.
            if (status is APPStatus.None) {
                if (mAppStatusList.contains(status)) {
                    if (status.isRemove == true) {
                        // The row object is looked up by package to remove it by identity. Its
                        // index, taken again, drives the count update and the status removal.
                        val upgradeApp = mUpdateApps.first { it.model.pkgName == pkg }
                        val position = getPosition(pkg)
                        // 判断是不是Ignore更新的条目
                        if (mUpdateApps[position].model.foreverIgnore == 1) {
                            mForeverIgnoreTotal -= 1
                        }
                        if (mUpdateApps[position].model.foreverIgnore == 0) {
                            mIgnoreTotal -= 1
                        }
                        mUpdateApps.remove(upgradeApp)
                        mAppStatusList.removeAt(position)
                        // Rebinds or shows the empty state after the removal.
                        isShowEmpty()
                    }
                }
            }
        }

        override fun onAppTaskStatusChanged(status: TaskStatus) {
            Log.v(TAG, "onAppTaskStatusChanged: $status")
            // Only Finished tasks change the lists; a finished row is removed the same way as in
            // the None branch above.
            when (status) {
                is TaskStatus.Finished -> {
                    val position = getPosition(status.task.pkgName)
                    if (position != -1 && position < mAppStatusList.size) {
                        // first throws NoSuchElementException when no row has this package, and
                        // that exception is caught and printed here.
                        try {
                            val upgradeApp =
                                mUpdateApps.first { it.model.pkgName == status.task.pkgName }
                            // 判断是不是Ignore更新的条目
                            if (mUpdateApps[position].model.foreverIgnore == 1) {
                                mForeverIgnoreTotal -= 1
                            }
                            if (mUpdateApps[position].model.foreverIgnore == 0) {
                                mIgnoreTotal -= 1
                            }
                            mUpdateApps.remove(upgradeApp)
                            mAppStatusList.removeAt(position)
                        } catch (e: NoSuchElementException) {
                            e.printStackTrace()
                        }
                    }
                }
                else -> {}
            }
            // Runs for every task status, not only Finished, so each task event refreshes the
            // whole list.
            isShowEmpty()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i(TAG, "onDestroyView")

        // Cleared when the view goes away.
        attachedToContent = false
        if (mChangeStatus) {
            // Lets other screens know the ignore list changed during this visit.
            EventBus.getDefault().post(GameUpdateEvent(true, null, true))
        }
        EventBus.getDefault().unregister(this)
        // The listener is removed only if a context is still available.
        context?.let { c ->
            Injection.provideAgentDownloadManager(c)
                .removeStatusChangedListener(mOnStatusChangedListener)
        }
    }

    /**
     * Guards the index, because visibility callbacks may report positions that are no longer in
     * the list.
     */
    private fun addPoint(position: Int) {
        if (mUpdateApps.isNotEmpty() && mUpdateApps.size > position) {
            val upgradeApp = mUpdateApps[position].model
            VerticalAnalytics.onExposureOrClickEvent(
                eventId = 1830000L,
                params = mParams,
                item = upgradeApp,
                posIndex = position
            )
        }
    }

    /**
     * 订阅收到消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameUpdateEvent(event: GameUpdateEvent) {
    }

    /**
     * An inner class, so binding reads the fragment's totals and getString directly. Its list
     * parameters are the fragment's own lists, not copies.
     */
    inner class UpdateAdapter(
        var context: Context?,
        val mUpdateApps: ArrayList<ModelWithExpandableStatus<UpgradeApp>>,
        val uiContext: CoroutineDispatcher,
        val mAppStatusList: ArrayList<APPStatus>
    ) : RecyclerView.Adapter<UpdateAdapter.UpdateHolder>() {

        fun setOnClickListener(onClickListener: SetOnClickListener) {
            listener = onClickListener
        }

        /**
         * Must be set before the first bind; setOnClickListener is called in initView right after
         * construction.
         */
        private lateinit var listener: SetOnClickListener

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            UpdateHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.layout_update_item,
                    parent,
                    false
                )
            )

        override fun getItemCount(): Int = mUpdateApps.size

        override fun getItemId(position: Int): Long = position.toLong()

        override fun onBindViewHolder(holder: UpdateHolder, position: Int) {
            val app = mUpdateApps[position].model
            holder.tvAppName.text = app.appName
            holder.tvVersion.text = "v ${app.versionName}"

            // A changelog longer than four characters is wrapped in the this_update_tips format
            // unless its first four characters already contain either update title. For example,
            // an 8-character plain note gets wrapped, and a 4-character note is left as is.
            var changelog= app.changeLog?.trim() ?: ""
            if (changelog.length > 4) {
                if (changelog.substring(0, 4).contains(getString(R.string.this_update))
                        .not() && changelog.substring(0, 4)
                        .contains(getString(R.string.title_game_update)).not()
                ) {
                    changelog = getString(R.string.this_update_tips, changelog)
                }
            }
            // The expanded state is kept on the row model (clickArrow), so a recycled holder shows
            // the right state on rebind.
            if (mUpdateApps[position].clickArrow.not()) {
                holder.txtExpandArrow.visibility = View.VISIBLE
                holder.tvUpgradeDesc.maxLines = 2
                // Collapsed text has its blanks removed and is shrunk to two lines; a null result
                // falls back to the default update title.
                holder.tvUpgradeDesc.shrinkText(replaceAllBlank(changelog) ?: getString(R.string.this_update))
                holder.ignoreLinear.visibility = View.GONE
            } else {
                // Expanded rows show the full changelog. The ignore bar follows the download
                // status instead of always staying hidden.
                holder.tvUpgradeDesc.maxLines = Int.MAX_VALUE
                holder.tvUpgradeDesc.text = changelog
                holder.txtExpandArrow.visibility = View.GONE
                holder.tvUpgradeDesc.maxLines = Int.MAX_VALUE
                ignoreLinearStatus(app, holder, position)
            }

            holder.tvSize.text = SizeUtil.getGameSize(app.size.toLong())
            holder.tvTopNum.visibility = View.GONE
            // position为第一个Item，Ignore更新的总数
            if (mUpdateApps.isNotEmpty() && app.foreverIgnore == 0 && position == 0) {
                holder.relativeTopTitle.visibility = View.VISIBLE
                holder.tvTopTitle.text =
                    mUpdateApps[position].mAppStyle + "(" + mIgnoreTotal + ")"
            } else if (mUpdateApps.isNotEmpty() && app.foreverIgnore == 1 && (position == 0 || (position > 0
                        && mUpdateApps[position - 1].model.foreverIgnore == 0))
            ) {
                holder.relativeTopTitle.visibility = View.VISIBLE
                holder.tvTopTitle.text =
                    mUpdateApps[position].mAppStyle + "(" + mForeverIgnoreTotal + ")"
            } else {
                holder.relativeTopTitle.visibility = View.GONE
            }

            // The divider shows under the last row and under the last once-ignored row before the
            // forever section. Elsewhere it is INVISIBLE, so it still takes up space.
            if (position + 1 == mUpdateApps.size) {
                holder.dividerLine.visibility = View.VISIBLE
            } else if (mUpdateApps.isNotEmpty() && app.foreverIgnore == 0 && position + 1 < mUpdateApps.size && mUpdateApps[position + 1].model.foreverIgnore == 1) {
                holder.dividerLine.visibility = View.VISIBLE
            } else {
                holder.dividerLine.visibility = View.INVISIBLE
            }

            holder.textDate.visibility = View.VISIBLE
            // updateTime is parsed as seconds and multiplied by 1000 for milliseconds; a
            // non-numeric value makes toLong throw.
            if (app.updateTime.isNullOrEmpty().not()) {
                holder.textDate.text = DateUtils.formatYMDEng(app.updateTime!!.toLong() * 1000)
            }
            // The single ignore button is hidden, and the forever button is relabelled to cancel
            // the ignore, which onForeverIgnoreClickListener handles.
            holder.btnIgnore.visibility = View.GONE
            holder.btnForeverIgnore.text = context?.getText(R.string.cancel_ignore)
            if (!TextUtils.isEmpty(app.appIcon)) {
                holder.imageAppIcon.loadNormalAppIcon(app.appIcon)
            }
            if (listener != null) {
                // The lambdas capture this bind's position, which is why removals are followed by
                // a full rebind.
                holder.btnForeverIgnore.setOnClickListener { listener.onForeverIgnoreClickListener(position) }
                holder.btnUpdate.setOnClickListener {
                    listener.onUpdateClickListener(
                        position,
                        holder.btnUpdate
                    )
                }
                holder.itemLinear.setOnClickListener { listener.onItemClickListener(position) }
                // Expanding writes clickArrow and maxLines to the row model, so the expanded state
                // persists across rebinds.
                holder.txtExpandArrow.setOnClickListener {
                    holder.tvUpgradeDesc.maxLines = Int.MAX_VALUE
                    holder.txtExpandArrow.visibility = View.GONE
                    mUpdateApps[position].clickArrow = true
                    mUpdateApps[position].maxLines = Int.MAX_VALUE
                    holder.tvUpgradeDesc.text = changelog
                    // 展开标题下方的文字 控制底部linear显隐
                    ignoreLinearStatus(app, holder, position)
                }
            }
            // The update button's state is bound in a coroutine on uiContext, separately from the
            // rest of the row.
            launchSilent(uiContext) {
                bindUpdateButtonStatus(position, app, holder)
            }
        }

        // 控制展开更新描述后，底部linear显隐
        private fun ignoreLinearStatus(appModel: UpgradeApp, holder: UpdateHolder, position: Int) {
            val status = if (position < mAppStatusList.size) {
                mAppStatusList[position]
            } else {
                APPStatus.None(appModel.pkgName)
            }
            when (status) {
                is APPStatus.Downloading, is APPStatus.Paused, is APPStatus.Waiting, is APPStatus.WaitingWiFi,
                is APPStatus.Installing, is APPStatus.Connecting -> {
                    holder.ignoreLinear.visibility = View.GONE
                }
                else -> {
                    holder.ignoreLinear.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Each view is looked up once per holder. The app name view's id comes from the detail
         * module's resources.
         */
        inner class UpdateHolder(view: View) : RecyclerView.ViewHolder(view) {
            var relativeTopTitle: RelativeLayout =
                itemView.findViewById(R.id.relative_top_title)
            var tvTopTitle: TextView = itemView.findViewById(R.id.tv_top_title)
            var tvTopNum: TextView = itemView.findViewById(R.id.tv_top_num)
            var tvAppName: TextView = itemView.findViewById(com.mivarex.market.detail.R.id.tv_name)
            var tvSize: TextView = itemView.findViewById(R.id.tv_size)
            var tvVersion: TextView = itemView.findViewById(R.id.tv_version)
            var tvUpgradeDesc: ShrinkTextView = itemView.findViewById(R.id.tv_upgrade_desc)
            var btnUpdate: CommonProgressButton = itemView.findViewById(R.id.btn_install)
            var imageAppIcon: AppCompatImageView = itemView.findViewById(R.id.app_icon)
            var btnIgnore: TextView = itemView.findViewById(R.id.ignore)
            var ignoreLinear: LinearLayout = itemView.findViewById(R.id.ignore_linear)
            var itemLinear: LinearLayout = itemView.findViewById(R.id.item_linear)
            var btnForeverIgnore: TextView = itemView.findViewById(R.id.forever_ignore)
            var dividerLine: View = itemView.findViewById(R.id.dividerLine)
            var txtExpandArrow: TextView = itemView.findViewById(R.id.txt_arrow_expand)
            var textDate: TextView = itemView.findViewById(R.id.text_date)
        }
    }

    /**
     * Each callback receives the position captured when the row was last bound.
     */
    interface SetOnClickListener {
        fun onItemClickListener(position: Int)
        fun onForeverIgnoreClickListener(position: Int)
        fun onUpdateClickListener(position: Int, view: View)
    }

}
