/*
 * Wraps the agent download manager as a process-wide singleton that keeps the table of packages
 * with pending upgrades and relays download and install status to its own listeners. Agent
 * callbacks arrive at onAppDownloadStatusChanged and onAppTaskStatusChanged. These prune
 * updateApps and the subscribed-update list when an update completes, then forward the status to
 * every registered listener under lockObject. Download requests pass a network check and an
 * optional beta-test dialog, then go to submitTaskWork in a coroutine. resetUpdateApps replaces
 * the upgrade table, syncs the agent's new-version set and posts EventBus events for update
 * badges, self-update state and the red point.
 */
package com.mivarex.market.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.mivarex.bsamagent.butler.AgentDownloadManager
import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.bsamagent.butler.utils.OkDownloadUtils
import com.mivarex.common.data.Result
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.analytics.maybeAnalyticsOnBuildDownloadFail
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.CampaignDetailData
import com.mivarex.market.core.data.Game
import com.mivarex.market.core.data.GameDetailData
import com.mivarex.market.core.data.MySubscribe
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.event.GameUpdateEvent
import com.mivarex.market.core.event.RedPointEvent
import com.mivarex.market.core.event.SelfUpdateEvent
import com.mivarex.market.core.util.CalendarReminderUtils
import com.mivarex.market.core.util.getVersionCode
import com.mivarex.market.core.util.reduceSubscriptNum
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.liulishuo.okdownload.StatusUtil
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The constructor is private, so getInstance is the only way to build one, and it also sets up the
 * agent manager and the companion context.
 */
class CoreDownloadManager private constructor(internal val mContext: Context,
                                              private val mAppExecutors: AppExecutors) : OnStatusChangedListener {
    /**
     * Assigned in initManager before getInstance publishes the instance, so every caller that
     * obtained the singleton sees it set.
     */
    internal lateinit var mAgentDownloadManager: AgentDownloadManager
    /**
     * Guards the listener list, mSubscriptUpdateList and the status handling sequences, so
     * removing a package and forwarding its status happen as one step.
     */
    internal val lockObject = Any()
    internal val mOnStatusChangedListeners = arrayListOf<OnStatusChangedListener>()
    /**
     * Bound to the main looper, so onAppTaskStatusChanged handles task status on the main thread
     * whatever thread the agent calls from.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Kept in memory and written to the app_update preferences by showUpgradeTip.
     */
    private var mShowUpdateTip: Boolean = false
    // 升级应用表
    val updateApps = ConcurrentHashMap<String, UpgradeApp>()
    // 更新应用需要减1的数据
    private val mSubscriptUpdateList = arrayListOf<String>()

    companion object {
        const val TAG = "CoreDownloadManager"
        // Set once when the singleton is built; the reduceSubscriptNum calls in the status
        // callbacks use it with !!, so they rely on getInstance having run.
        internal var context: Context? = null

        @Volatile
        private var instance: CoreDownloadManager? = null

        // Double-checked locking: the volatile read skips the lock once built, and the recheck
        // inside synchronized stops two threads from each creating a manager. initManager runs
        // before instance is assigned, so no thread sees a half-set-up manager.
        fun getInstance(context: Context, appExecutors: AppExecutors): CoreDownloadManager =
                instance ?: synchronized(this) {
                    instance
                            ?: CoreDownloadManager(context, appExecutors).also {
                        it.initManager()
                        instance = it
                        CoreDownloadManager.context = context
                    }
                }
    }

    private fun initManager() {
        // Registering this as the agent's listener is what routes all agent status changes through
        // the two callbacks below.
        mAgentDownloadManager = Injection.provideAgentDownloadManager(mContext)
        mAgentDownloadManager.addOnStatusChangedListener(this)
    }

    // 下载任务监听器
    fun addOnStatusChangedListener(inf: OnStatusChangedListener) {
        // Adds and removes share lockObject with the forwarding loops, so the plain ArrayList is
        // not changed from another thread while it is being iterated.
        synchronized(lockObject) {
            mOnStatusChangedListeners.add(inf)
        }
    }

    fun removeStatusChangedListener(inf: OnStatusChangedListener) {
        synchronized(lockObject) {
            mOnStatusChangedListeners.remove(inf)
        }
    }

    /**
     * Runs synchronously on the caller's thread under lockObject, unlike onAppTaskStatusChanged,
     * which defers to the main thread.
     */
    override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) = synchronized(lockObject) {
        if (status is APPStatus.Updated) {
            if (status.status == 0) {
                // 安装成功移除更新
                val p = updateApps[pkg]
                Log.i(TAG, "onAppDownloadStatusChanged installSuccess:"+pkg+", p: "+p)
                // The subscript count drops only when the package is still in updateApps and in
                // the subscribed list; both are then removed, so a second success for the same
                // package, from this callback or from TaskStatus.Finished, finds p null and does
                // not decrement again.
                if (p != null) {
                    updateApps.remove(pkg)
                    // 更新应用成功 需要自减1
                    if (mSubscriptUpdateList.contains(pkg)) {
                        reduceSubscriptNum(context!!)
                        mSubscriptUpdateList.remove(pkg)
                        Log.i(TAG, "onAppDownloadStatusChanged installSuccess reduceSubscriptNum ")
                    }
                }
                // Called even when the package was not in updateApps, so the agent's new-version
                // set is cleared on every successful install.
                mAgentDownloadManager.removeNewVersionApp(pkg)
            }
        }
        if (status is APPStatus.Paused) {
            // Only paused packages that still have an active task produce a system message.
            val task = getActiveTaskMap()[pkg]
            task?.let { addSystemMessage(it,false) }
        }
        if (status is APPStatus.None) {
            // 移除某个设置更新后的通知
            if (status.isRemove == true) {
                val pkgName = status.pkgName
                updateApps.remove(pkgName)
                // Posts the whole remaining map so receivers can redraw their update lists from
                // it.
                EventBus.getDefault().post(GameUpdateEvent(true, updateApps, true))
            }
        }

        // 将状态转发
        mOnStatusChangedListeners.forEach {
            it.onAppDownloadStatusChanged(pkg, status)
        }
    }

    /**
     * 下载任务状态变化，在主线程处理并转发
     *
     */
    override fun onAppTaskStatusChanged(status: TaskStatus) {
        // Returns at once; the body runs later on the main thread, first under the lock, then
        // adding system messages outside it.
        mHandler.post {
            synchronized(lockObject) {
                if (status is TaskStatus.Finished) {
                    val pkgName = status.task.pkgName
                    val p = updateApps[pkgName]
                    Log.i(TAG, "onAppTaskStatusChanged Finished:" + pkgName+", p: "+p)
                    if (p != null) {
                        updateApps.remove(pkgName)
                        // 更新应用成功 需要自减1
                        if (mSubscriptUpdateList.contains(pkgName)) {
                            reduceSubscriptNum(context!!)
                            mSubscriptUpdateList.remove(pkgName)
                            Log.i(TAG, "onAppTaskStatusChanged Finished reduceSubscriptNum ")
                        }
                    }
                    mAgentDownloadManager.removeNewVersionApp(pkgName)
                    // Recording goes to the IO dispatcher so the main thread is not held while the
                    // lock is taken.
                    launchSilent(Dispatchers.IO) {
                        recordFinishedTask(status)
                    }
                }
                // 将状态转发
                mOnStatusChangedListeners.forEach {
                    it.onAppTaskStatusChanged(status)
                }
            }
            // Finished and Removed both add a failure-flagged system message; other statuses add
            // none.
            when (status) {
                is TaskStatus.Finished -> {
                    addSystemMessage(status.task,  false)
                }

                is TaskStatus.Removed -> {
                    addSystemMessage(status.task,  false)
                }
                else -> {}
            }
        }
    }

    /**
     * Moves the agent query onto the app's IO context, so callers may suspend from the main
     * thread.
     */
    suspend fun queryGameStatus(pkg: String): Result<APPStatus> {
        return withContext(mAppExecutors.ioContext) {
            val ret = mAgentDownloadManager.queryGameStatus(pkg)
            return@withContext ret
        }
    }

    /**
     * Any non-success result becomes APPStatus.None(pkg), so callers cannot tell a failed query
     * from a package with no download.
     */
    suspend fun queryAppStatus(pkg: String): APPStatus {
        val ret = queryGameStatus(pkg)
        return if (ret is Result.Success) {
            Log.i(TAG, "queryAppStatus: "+pkg +"---"+ret.data)
            ret.data
        } else {
            APPStatus.None(pkg)
        }
    }

    // 如果当前是断网 就需要做个特殊处理
    fun autoHandleDownload(task: Task,
                           entity: Any?,
                           params: AnalyticsExposureClickEntity?, posIndex: Int = -1, lastInterfaceName:String = "", fromOutDeepLink:Boolean = false) {
        // 如果没有网络 弹出toast 并且需要上报本地数据
        Log.i(TAG, "autoHandleDownload: $task")
        // Offline, the request ends here with a toast and a no_network analytics report; no dialog
        // is shown and no task is submitted.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(mContext.getString(R.string.market_network_error_tips))
            // 上报离线下载事件
            launchSilent(Dispatchers.IO) {
                maybeAnalyticsOnBuildDownloadFail(mContext, task, "no_network", entity, params, posIndex)
            }
            return
        }
        // 如果自动下载 需要判断是否需要下载内测包
        showTestGameDialog(entity, task)
        // The dialog step only starts an activity and does not wait for it, so the task is
        // submitted right after either way.
        submitTask(task, entity, params, posIndex, lastInterfaceName, fromOutDeepLink)

    }

    // 如果自动下载 需要判断是否需要下载内测包
    private fun showTestGameDialog(item: Any?, task: Task) {
        // These defaults mean an entity of any other type, or null, never triggers the dialog,
        // since releaseType must be 1.
        var releaseType = 0
        var appStatus: APPStatus? = null
        var isSubscribe: Boolean = false

        if (item is Banners) {
            releaseType = item.appInfo.releaseType
            appStatus = item.appInfo.appStatus
            isSubscribe = item.appInfo.isSubscribe
        } else if (item is Promotion) {
            releaseType = item.releaseType
            appStatus = item.appStatus
            isSubscribe = item.isSubscribe
        } else if (item is CampaignDetailData) {
            val data = item as CampaignDetailData
            data.campaignDetail?.let {
                releaseType = it.releaseType
                // Status is read from the campaign item itself while the other two fields come
                // from campaignDetail; when campaignDetail is null all three keep their defaults.
                appStatus = item.appStatus
                isSubscribe = it.isSubscribe
            }
        } else if (item is MySubscribe) {
            releaseType = item.releaseType
            appStatus = item.getAppStatus()
            isSubscribe = item.isSubscribe()
        } else if (item is Game) {
            releaseType = item.releaseType
            appStatus = item.getAppStatus()
            isSubscribe = item.isSubscribe()
        } else if (item is GameDetailData) {
            // 详情按钮 游戏详情按钮
            val data = item as GameDetailData
            // gameDetails must be non-null here, or the !! throws.
            releaseType = data.gameDetails!!.releaseType
            appStatus = item.getAppStatus()
            isSubscribe = data.gameDetails!!.isSubscribe
        }

        // Only the first value of the pair is checked, and it must be exactly 0 for the dialog to
        // show.
        val p: Pair<Long, Long> = DownloaderProxy.get().getDownloadedSize(AgentTask(task))
        var isDownloadedZero = (p.first == 0L)
        var notInstalled = false
        // Example: Updated with status 0 never counts as not installed; Updated with status 3 and
        // the package absent does; None checks its pkgName, or an empty name when null; every
        // other status leaves notInstalled false.
        if (appStatus is APPStatus.Updated) {
            if ((appStatus as APPStatus.Updated).status != 0 && !isAppInstalled((appStatus as APPStatus.Updated).pkgName)) {
                notInstalled = true
            }
        } else if (appStatus is APPStatus.None) {
            notInstalled = !isAppInstalled((appStatus as APPStatus.None).pkgName ?: "")
        }
        Log.i(TAG, "isSubscribe = $isSubscribe")
        // Example: releaseType 1, app in foreground, 0 bytes, not installed, not subscribed shows
        // the dialog; any one of these failing, such as a subscribed game, skips it.
        if (releaseType == 1 && CoreCenter.isAppForeground() && isDownloadedZero && notInstalled && !isSubscribe) {
            val mIntent = Intent()
            // The activity is named by string inside this app's own package, and
            // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called from a non-activity
            // context.
            mIntent.component = ComponentName(mContext.packageName, "com.mivarex.market.TestGameDialogActivity")
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mIntent.putExtra("pkgName", task.pkgName)
            mContext.startActivity(mIntent)
        }
    }

    private fun submitTask(task: Task, entity: Any?, params: AnalyticsExposureClickEntity?, posIndex: Int = -1, lastInterfaceName: String = "", fromOutDeepLink: Boolean = false) {
        launchSilent {
            submitTaskWork(task, this@CoreDownloadManager, entity, params, posIndex, lastInterfaceName, fromOutDeepLink)
        }
    }


    // 批量下载
    fun startDownloadList(taskList: ArrayList<Task>, entities: List<Any?>?, params: AnalyticsExposureClickEntity?) {
        // 如果没有网络 弹出toast 并且需要上报下载任务
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(mContext.getString(R.string.market_network_error_tips))
            launchSilent(Dispatchers.IO) {
                startDownloadListOffline(taskList, this@CoreDownloadManager, entities, params)
            }
            return
        }
        // The downloads are started first; the report is sent afterwards on the IO dispatcher.
        Injection.provideAgentDownloadManager(mContext).startDownloadList(taskList)
        // 批量下载
        launchSilent(Dispatchers.IO) {
            startDownloadListReport(taskList, this@CoreDownloadManager, entities, params)
        }

    }

    // 记录继续下载
    internal fun recordTaskContinue(task: Task, appStatus: APPStatus) {
        var downloadProgress = 0L
        var totalSize = 0L
        if (appStatus is APPStatus.Paused) {
            if (appStatus.total > 0) {
                downloadProgress = appStatus.sofar * 100 / appStatus.total
            }
            totalSize = task.finished
        } else if (appStatus is APPStatus.WaitingWiFi) {
            val info = StatusUtil.getCurrentInfo(OkDownloadUtils.task2DownloadTask(mContext, task))
            downloadProgress = (info?.totalOffset?:0L)
            totalSize = (info?.totalLength?:0L)
            if (totalSize > 0) {
                downloadProgress = downloadProgress * 100 / totalSize
            }
        } else {
            return
        }
    }


    // 取消预约
    fun cancelSubscribe(context: Context, pkg: String) {
        Log.i(TAG, "cancelSubscribe")
        // Offline, only a toast is shown and the cancellation is not sent.
        if (NetworkUtils.isConnected()) {
            launchSilent {
                cancelSubscribeWork(context, pkg)
            }
        } else {
            ToastUtils.showShort(mContext.getString(R.string.market_network_error_tips))
        }
    }
    // 开始预约
    fun startSubscribe(context: Context, pkg: String) {
        // The calendar reminder dialog at the end is shown whether or not the subscribe request
        // was sent.
        Log.i(TAG, "startSubscribe")
        if (NetworkUtils.isConnected()) {
            launchSilent {
                startSubscribeWork(context, pkg, this@CoreDownloadManager)
            }
        } else {
            ToastUtils.showShort(mContext.getString(R.string.market_network_error_tips))
        }
        // 弹出日历提醒对话框
        CalendarReminderUtils.showCalendarDialog(context)
    }
    // 商店非自身升级
    fun notSelfUpgrade(): Boolean {
        // Example: only the market pending gives false; one other app gives true; the market plus
        // one other gives true, because any two or more entries count.
        return (updateApps.size == 1 && updateApps["com.mivarex.market"] == null) || updateApps.size >= 2
    }
    // 更新apps失败
    fun checkUpdateAppsError() {
        // Signals that the upgrade check failed, carrying no app map.
        EventBus.getDefault().post(GameUpdateEvent(false, null, false, true))
    }
    // 外部更新更新
    fun resetUpdateApps(apps: HashMap<String, UpgradeApp>) {
        // Replaces the table wholesale, so apps missing from the new map are dropped.
        updateApps.clear()
        updateApps.putAll(apps)

        // update new version list
        resetAgentNewVersionApp(apps)

        // 向自升级或者更新图标推送消息
        if (updateApps.isNotEmpty()) {
            // SelfUpdateEvent is sticky, so a subscriber that registers later still receives the
            // latest self-update state.
            EventBus.getDefault().post(GameUpdateEvent(true, updateApps, true))
            if (isSelfUpdate()) {
                EventBus.getDefault().postSticky(SelfUpdateEvent(true, updateApps))
            } else {
                EventBus.getDefault().postSticky(SelfUpdateEvent(false, null))
            }
        } else {
            EventBus.getDefault().post(GameUpdateEvent(false, null))
        }

        // 更新红点
        launchSilent(Dispatchers.IO) {
            // Ignored apps are left out of the red point list, which is null when updateApps is
            // empty.
            val list = getUpdateAppsFilterNoIgnore(mContext)
            Log.d(TAG, "redpoint, resetUpdateApps post RedPointEvent event, size： ${list?.size}")
            EventBus.getDefault().post(RedPointEvent(list))
        }

    }
    private fun resetAgentNewVersionApp(apps: HashMap<String, UpgradeApp>) {
        val set = apps.keys
        // Resetting before adding makes the agent's new-version set match exactly the keys of
        // apps.
        mAgentDownloadManager.resetNewVersionApp()
        mAgentDownloadManager.addNewVersionApp(set)
    }
    private fun isSelfUpdate(): Boolean {
        // True only when the market has an entry, its installed version code can be read, and the
        // offered one is higher; for example, 120 against 118 gives true, 118 against 118 gives
        // false.
        updateApps[mContext.packageName]?.let {
            com.mivarex.bsamagent.butler.utils.getVersionCode(mContext, mContext.packageName)?.let { code ->
                if (it.versionCode > code) {
                    Log.d(TAG, "isSelfUpdate return true")
                    return true
                }
            }
        }
        return false
    }

    /** 是否需要升级
     * @param pkg package name
     * @return kotlin.Boolean
     */
    fun needUpgrade(pkg: String): Boolean {
        // Presence alone counts, so ignored upgrades still return true.
        return updateApps.containsKey(pkg)
    }

    /** 忽略该应用升级
     * @param context 上下文
     * @param pkg
     */
    fun ignoreAppUpgrade(context: Context, pkg: String, foreverIgnore: Boolean = false) {
        launchSilent {
            ignoreAppUpgradeWork(context, pkg, foreverIgnore)
        }
    }
    fun updateAppUpgrade(pkg: String, ua: UpgradeApp) {
        // Replaces any entry already stored for the package and adds it to the agent's new-version
        // set.
        updateApps[pkg] = ua
        mAgentDownloadManager.addNewVersionApp(pkg)
    }
    fun addNewVersionApp(pkg: String) {
        mAgentDownloadManager.addNewVersionApp(pkg)
    }
    fun removeAppUpgrade(pkg: String) {
        // The agent is told only when an entry existed, unlike the status callbacks, which always
        // call removeNewVersionApp.
        if (updateApps[pkg] != null) {
            updateApps.remove(pkg)
            mAgentDownloadManager.removeNewVersionApp(pkg)
        }
    }

    // 页面tip显示的逻辑
    fun showUpgradeTip(show: Boolean) {
        // The assignment only happens when the values differ, so afterwards mShowUpdateTip always
        // equals show.
        if (mShowUpdateTip xor show) {
            mShowUpdateTip = show
        }
        val sp = mContext.getSharedPreferences("app_update", Context.MODE_PRIVATE)
        // commit writes synchronously on the calling thread before the service update is launched.
        sp.edit().putBoolean("show_update_tip", mShowUpdateTip).commit()

        launchSilent {
            if (!mShowUpdateTip) {
                AppManagerService.updateUpgradeShowing(mContext, false)
            }
        }
    }

    /** 获取需要升级的过滤（过滤忽略升级）
     * @param context 上下文
     * @return List<UpgradeApp>?
     */
    suspend fun getUpdateAppsFilterNoIgnore(context: Context): List<UpgradeApp>? {
        // Returns null, not an empty list, when there are no upgrades; the ignored set is read on
        // IO and the filter runs under lockObject.
        if (updateApps.isEmpty()) return null
        val list = mutableListOf<UpgradeApp>()
        val ignored = withContext(Dispatchers.IO) { queryIgnoredApps(context) }
        synchronized(lockObject) {
            updateApps.entries.forEach {
                if (!ignored.contains(it.key)) {
                    list.add(it.value)
                }
            }
        }
        return list
    }

    // 设置预约更新的游戏列表
    fun resetSubscriptUpdateList(updateList: ArrayList<String>) {
        // Swapped under the same lock the status callbacks hold when they check and remove
        // entries.
        synchronized(lockObject) {
            mSubscriptUpdateList.clear()
            mSubscriptUpdateList.addAll(updateList)
        }
    }

    /** 删除对应id的任务。
     * @param downloadId 本地任务的id。
     */
    fun removeTaskById(downloadId: Long) {
        mAgentDownloadManager.removeTaskById(downloadId)
    }

    // 商店自身是否需要强制更新
    fun isMarketForceUpdate(): Boolean {
        // Same version comparison as isSelfUpdate, and the offered version must also be marked
        // force update.
        updateApps[mContext.packageName]?.let {
            com.mivarex.bsamagent.butler.utils.getVersionCode(mContext, mContext.packageName)?.let { code ->
                if (it.versionCode > code && it.isForceUpdate) {
                    Log.d(TAG, "isMarketForceUpdate return true")
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns the agent's live map, not a snapshot.
     */
    fun getActiveTaskMap(): ConcurrentHashMap<String, Task> = Injection.provideAgentDownloadManager(mContext).activeTaskMap

    fun getOtaAndTotalSize(pkgname: String): Pair<String?, String> {
        return updateApps[pkgname]?.run {
            // Gives the full size and the patch size, with "0" when no patch size is set; an
            // unknown package gives two empty strings.
            Pair(size, diffPatchSize ?: "0")
        } ?: Pair("", "")
    }

    fun isPackageOtaEnable(pkgname: String): Boolean {
        val app = updateApps[pkgname]

        // A patch update needs the app installed, a pending upgrade entry and a non-empty patch
        // URL.
        if (!isAppInstalled(pkgname) || app == null || app.diffPatchUrl.isNullOrEmpty()) return false

        // With no active task the patch can be used from scratch, so the answer is true.
        val task = getActiveTaskMap()[pkgname] ?: return true

        if (6 == task.callbackCode) return false

        // A task not marked as a patch with no progress gives false; one with progress passes,
        // since the later checks apply only to patch tasks, and ends with true.
        if (task.isDiffPatch != 1 && task.finished <= 0) return false

        // A missing or unparsable version code becomes 0, which then fails the match below unless
        // the offered version code is also 0.
        val localVersionCode = try {
            task.versionCode?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        // A patch task with no progress must target the offered version and have been made for the
        // version installed now; otherwise the patch is not used.
        if (task.isDiffPatch == 1 && task.finished<=0 && app.versionCode != localVersionCode) return false

        if (task.isDiffPatch == 1 && task.finished<=0 && task.localVersionCode != getVersionCode(mContext, pkgname)) return false

        return true
    }

    fun addSystemMessage(task: Task, isSuccess: Boolean) {
        // Runs asynchronously, so the message may be added after this method returns.
        launchSilent {
            addSystemMessageWork(task, isSuccess)
        }
    }
}
