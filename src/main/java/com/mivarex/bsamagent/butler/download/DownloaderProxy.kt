/*
 * Wraps a concrete downloader built by DownloaderFactory and keeps AgentDownloadManager's shared
 * active task map and the task DAO in step with it. enqueue drops repeat requests per package,
 * records the task, posts a waiting status and checks free space. It then either hands the task to
 * the inner downloader or, when a finished file already exists, goes straight to install. The
 * inner downloader reports back through the ITaskListener callbacks here, which update stored
 * state, post status changes to the main thread and then relay to the attached listeners.
 * initialize must run before get or any other call, because both the singleton and the inner
 * downloader are lateinit.
 */
package com.mivarex.bsamagent.butler.download

import android.app.job.JobScheduler
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.mivarex.bsamagent.butler.AgentDownloadManager
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.MIUIHomeUpdateHelper
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.database.dao.AgentTaskDao
import com.mivarex.bsamagent.butler.download.base.FallenResult
import com.mivarex.bsamagent.butler.download.base.IDownloadTask
import com.mivarex.bsamagent.butler.download.base.IDownloader
import com.mivarex.bsamagent.butler.download.base.ITaskListener
import com.mivarex.bsamagent.butler.download.downloader.DownloaderBrand
import com.mivarex.bsamagent.butler.download.downloader.SimpleDownloader
import com.mivarex.bsamagent.butler.download.downloader.SystemDownloader
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.bsamagent.butler.download.model.DownloaderConfig
import com.mivarex.bsamagent.butler.download.utils.AgentJobScheduler
import com.mivarex.bsamagent.butler.extensions.isSelfUpdateTask
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.bsamagent.butler.utils.ButlerUtils
import com.mivarex.bsamagent.butler.utils.RedirectUtils
import com.mivarex.common.CommonCarrier
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import kotlin.concurrent.thread

/**
 * Created only through initialize, which passes the application context.
 */
class DownloaderProxy private constructor(private val mContext: Context) :
    SimpleDownloader(), ITaskListener {

    /**
     * Time of the last internal-space check in onTaskRunning, held as volatile so a write on one
     * thread is seen by the others.
     */
    @Volatile
    private var checkInternalSpaceTime = 0L

    /**
     * Set once in initDownloader, so reading it before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloader: IDownloader
        private set
    private var mJobScheduler: JobScheduler? = null
    private val mAgentDownloadManager: AgentDownloadManager
    private val mAgentTaskDao: AgentTaskDao
    private val mMainHandler = Handler(Looper.getMainLooper())
    private val mH = Handler(Looper.getMainLooper())
    /**
     * Last accepted enqueue time per package name, used by enqueue to drop repeats that arrive
     * within 1000 ms.
     */
    private val taskEnqueueTime = ConcurrentHashMap<String, Long>()

    init {
        mAgentDownloadManager = Injection.provideAgentDownloadManager(mContext)
        mAgentTaskDao = Injection.provideAgentTaskDao(mContext)
    }

    private fun initDownloader(config: DownloaderConfig) {
        downloader = DownloaderFactory.createDownloader(mContext, config)
        // Registering this proxy as the listener routes every inner callback through the on*
        // methods below before it reaches attachedTaskListeners.
        downloader.attachTaskListener(this)
        mJobScheduler = mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    }

    override fun enqueue(task: IDownloadTask) {
        val appTask = task.task
        val now = System.currentTimeMillis()
        val lastEnqueueTime = taskEnqueueTime[appTask.pkgName]
        // A package with no entry counts as time 0, so it always passes. Example: accepted at
        // 5000, a call at 5600 is ignored (600 < 1000). The stored time is not updated on a
        // dropped call, so a call at 6100 passes (1100).
        if (now - (lastEnqueueTime ?: 0L) < 1000) {
            Log.i(TAG, "task[${appTask.pkgName}] enqueued too frequently, ignore")
            return
        }
        taskEnqueueTime[appTask.pkgName] = now
        val activeTaskMap = mAgentDownloadManager.activeTaskMap
        val targetSize = File(getTargetFile(task))
        var isNewTask: Boolean
        // The lookup and the replacement happen under the map's lock, so two enqueues for one
        // package cannot both see it as absent.
        synchronized(activeTaskMap) {
            val internalTask = activeTaskMap[appTask.pkgName]
            // isNewTask is false only when an entry already exists and the app is installed; the
            // new task replaces the stored one in every branch.
            isNewTask = if (internalTask != null) {
                if (isDownloadFinished(AgentTask(internalTask)) && targetSize.exists()) {
                    // task not start download, if download finished and target exists
                    // then it must be downloaded before with the same pkgName and download url.
                    // keep the previous task id
                    appTask.taskId = internalTask.taskId
                }
                if (isAppInstalled(appTask.pkgName)) {
                    activeTaskMap[appTask.pkgName] = appTask
                    false
                } else {
                    activeTaskMap[appTask.pkgName] = appTask
                    true
                }
            } else {
                // A package not yet in the map is persisted asynchronously; an insert failure is
                // only logged and the map is still updated.
                launchSilent {
                    try {
                        mAgentTaskDao.insert(appTask)
                    } catch (e: Exception) {
                        Log.e(TAG, "insert into task dao fail.", e)
                    }
                }
                activeTaskMap[appTask.pkgName] = appTask
                true
            }
        }
        // send callback status first, before the actual task start
        val downloadedSize = getDownloadedSize(task)
        // For the system downloader, when it reports the task as not actually successful or the
        // target file is missing, progress is reported as 0 of apkSize instead of the downloader's
        // stored sizes.
        if (downloader is SystemDownloader && ((downloader as SystemDownloader)
                .isNotActuallySuccess(task) || !targetSize.exists())) {
            callbackWaiting(appTask, isNewTask, soFar = 0, total = appTask.apkSize.toLong())
        } else {
            callbackWaiting(appTask, isNewTask, soFar = downloadedSize.first, total = downloadedSize.second)
        }
        // check for space
        val spaceEnough = ButlerUtils.checkFreeSpace(mContext, appTask.apkSize, false)
        // Out of space: the task is reported paused through onTaskPaused, which is not a remove
        // result, so the Paused status is posted and the listeners are notified. The
        // insufficient-space screen is then opened and the service stop check runs before
        // returning.
        if (!spaceEnough) {
            Log.i(TAG, "space not enough when downloading ${appTask.appName}")
            activeTaskMap[appTask.pkgName]?.let {
                it.callbackCode = 0
                it.finished = -16L
            }
            // result code 7: insufficient storage
            val pausedStatus = APPStatus.Paused(appTask.pkgName, downloadedSize.first, downloadedSize.second, reason = 7)
            val fallenResult = FallenResult(7, downloadedSize.first, downloadedSize.second, pausedStatus)
            onTaskPaused(task, fallenResult)
            RedirectUtils.openInSufficientActivity(mContext, appTask)
            // market builds drop the task instead of keeping it paused
            if (CommonCarrier.isMarketUse()) {
                // These are the same steps as delete, except that the cached downloaded length in
                // DownloadStatusMemory is left in place.
                val removedTask = mAgentDownloadManager.activeTaskMap[appTask.pkgName]
                removedTask?.manualStop = 1
                removedTask?.excludeFromTaskList = -1
                val i = mAgentTaskDao.removeTask(appTask)
                Log.i(TAG, "$i task removed")
                downloader.delete(task)
            }
            checkShouldStopSelf("insufficient_storage_space")
            return
        }

        // The download is skipped only when the inner downloader reports the task finished, the
        // reported total is over 22500 and the target file exists.
        if (isDownloadFinished(task) && downloadedSize.second > 22500 && targetSize.exists()) {
            // if downloaded file already exists
            appTask.installType = 2
            thread {
                Log.i(TAG, "task finish without running[${appTask.pkgName}]")
                val am = Injection.provideAgentDownloadManager(ButlerCenter.context)
                am.notifyCheckAndInstall(ButlerCenter.context, appTask.pkgName)
                // The thread waits on the barrier only when one exists and no thread is already
                // waiting on it, which blocks this background thread until the other parties
                // arrive.
                val await = ButlerCenter.cyclicBarrier
                if (await != null && await.numberWaiting == 0) {
                    await.await()
                }
                Log.i(TAG, "task finished install[${appTask.pkgName}]")
                Log.i(TAG, "targetFile exists: ${File(getTargetFile(task)).exists()} ,[${appTask.pkgName}]")
            }
        } else {
            // actually task enqueue to downloader
            downloader.enqueue(task)
        }
    }

    /**
     * Flags the in-memory task as manually stopped and excluded, removes the database row
     * synchronously on the caller's thread, deletes through the inner downloader and then clears
     * the cached downloaded length.
     */
    override fun delete(task: IDownloadTask) {
        val appTask = task.task
        val currentTask = mAgentDownloadManager.activeTaskMap[appTask.pkgName]
        currentTask?.manualStop = 1
        currentTask?.excludeFromTaskList = -1
        val i = mAgentTaskDao.removeTask(appTask)
        Log.i(TAG, "$i task removed")
        downloader.delete(task)
        DownloadStatusMemory.with().removeDownloadedLength(appTask.pkgName)
    }

    /**
     * The manual-stop flag is set in memory at once, while the database update runs asynchronously
     * after the inner pause.
     */
    override fun pause(task: IDownloadTask) {
        val appTask = task.task
        val currentTask = mAgentDownloadManager.activeTaskMap[appTask.pkgName]
        currentTask?.manualStop = 1
        downloader.pause(task)
        launchSilent {
            mAgentTaskDao.updateManualStop(appTask.pkgName, 1)
        }
    }

    /**
     * Only entries with finished <= 0 are flagged as manually stopped; the inner cancelAll still
     * gets no per-task filter.
     */
    override fun cancelAll() {
        val activeTaskMap = mAgentDownloadManager.activeTaskMap
        val taskMap = activeTaskMap.filter { entry ->
            entry.value.finished <= 0
        }
        for (task in taskMap) {
            task.value.manualStop = 1
        }
        downloader.cancelAll()
    }

    override fun isPending(task: IDownloadTask): Boolean {
        return downloader.isPending(task)
    }

    override fun isRunning(task: IDownloadTask): Boolean {
        return downloader.isRunning(task)
    }

    /**
     * Persists the task again when the inner downloader reports it ready; failures are logged and
     * the listeners are still notified.
     */
    override fun onTaskReady(task: IDownloadTask) {
        // persist the task
        val appTask = task.task
        launchSilent {
            try {
                mAgentTaskDao.insert(appTask)
            } catch (e: Exception) {
                Log.e(TAG, "insert into task dao fail.", e)
            }
        }
        for (taskListener in taskListeners) {
            taskListener.onTaskReady(task)
        }
    }

    /**
     * Example: sofar 30 and total 120 give a progress of 25. The total > 0 guard prevents division
     * by zero when the size is unknown.
     */
    override fun onTaskRunning(task: IDownloadTask, sofar: Long, total: Long, speed: String) {
        val appTask = task.task
        val pkgName = appTask.pkgName
        DownloadStatusMemory.with()
            .updateDownloadedLength(pkgName, sofar, total)
        val status = APPStatus.Downloading(pkgName, sofar, total, speed)
        mMainHandler.post { mAgentDownloadManager.onAppDownloadStatusChanged(pkgName, status) }
        if (total > 0) {
            val progress = (sofar * 100 / total).toInt()
            MIUIHomeUpdateHelper.getInstance().onAppDownloadProgressing(mContext, appTask, progress)
        }
        // check internal space at most every 5 seconds
        val now = System.currentTimeMillis()
        // The timestamp advances even when the brand is SYSTEM and the check is skipped. A failed
        // check cancels every unfinished task.
        if (now - checkInternalSpaceTime > 5000) {
            if (getBrand() != DownloaderBrand.SYSTEM) {
                val internalCheck = ButlerUtils.checkInternalSpace(mContext)
                if (!internalCheck) {
                    cancelAll()
                    RedirectUtils.openInSufficientActivity(mContext, appTask)
                }
            }
            checkInternalSpaceTime = now
        }
        for (taskListener in taskListeners) {
            taskListener.onTaskRunning(task, sofar, total, speed)
        }
    }

    /**
     * A remove result clears the task and posts None and Removed; otherwise a Paused status is
     * posted to the main thread.
     */
    override fun onTaskPaused(task: IDownloadTask, result: FallenResult) {
        val appTask = task.task
        val pkgName = appTask.pkgName
        if (result.isRemove) {
            clearTaskAndCallback(appTask)
        } else {
            val status = result.resultStatus
            if (status is APPStatus.Paused) {
                MIUIHomeUpdateHelper.getInstance().onAppDownloadPaused(mContext, appTask)
                mMainHandler.post {
                    mAgentDownloadManager.onAppDownloadStatusChanged(pkgName, status)
                }
            }
        }

        // Non-remove results whose status is not Paused still tell the update helper the download
        // paused, but no status is posted for them.
        if (!result.isRemove && result.resultStatus !is APPStatus.Paused) {
            MIUIHomeUpdateHelper.getInstance().onAppDownloadPaused(mContext, appTask)
        }

        for (taskListener in taskListeners) {
            taskListener.onTaskPaused(task, result)
        }
    }

    /**
     * The failure status is posted whatever its subtype, and the update helper is told the
     * download paused.
     */
    override fun onTaskFailed(task: IDownloadTask, result: FallenResult) {
        val appTask = task.task
        val pkgName = appTask.pkgName
        val status = result.resultStatus
        MIUIHomeUpdateHelper.getInstance().onAppDownloadPaused(mContext, appTask)
        mMainHandler.post {
            mAgentDownloadManager.onAppDownloadStatusChanged(pkgName, status)
        }

        for (taskListener in taskListeners) {
            taskListener.onTaskFailed(task, result)
        }
    }

    override fun onTaskComplete(task: IDownloadTask) {
        for (taskListener in taskListeners) {
            taskListener.onTaskComplete(task)
        }
    }

    /**
     * Null sizes become 0. The Added event is posted only for a new task that is not a
     * self-update, and always before the Waiting status, because posts to one handler run in
     * order.
     */
    fun callbackWaiting(
        appTask: Task,
        addedTask: Boolean = false,
        soFar: Long?,
        total: Long?
    ): APPStatus.Waiting {
        Log.i(TAG, "callbackWaiting")
        val waiting = APPStatus.Waiting(appTask.pkgName, soFar ?: 0, total ?: 0)
        val addStatus = TaskStatus.Added(appTask)
        if (addedTask) {
            if (!mContext.isSelfUpdateTask(appTask)) {
                mMainHandler.post { mAgentDownloadManager.onTaskListStatusChanged(addStatus) }
            }
        }
        mMainHandler.post {
            mAgentDownloadManager.onAppDownloadStatusChanged(appTask.pkgName, waiting)
        }
        return waiting
    }

    /**
     * Removes the task under the map's lock together with its notification, then posts None,
     * reports the failure to the update helper and posts Removed unless the task is a self-update.
     */
    private fun clearTaskAndCallback(
        appTask: Task
    ): APPStatus.None {
        Log.i(TAG, "clearTaskAndCallback")
        var status: APPStatus.None
        val activeTaskMap = mAgentDownloadManager.activeTaskMap
        synchronized(activeTaskMap) {
            activeTaskMap.remove(appTask.pkgName)
            ButlerCenter.processMonitor?.onCancelNotification(appTask, true)
        }
        status = APPStatus.None(appTask.pkgName)
        mMainHandler.post {
            mAgentDownloadManager.onAppDownloadStatusChanged(appTask.pkgName, status)
        }
        MIUIHomeUpdateHelper.getInstance().onAppDownloadFail(mContext, appTask)
        if (!mContext.isSelfUpdateTask(appTask)) {
            val removed = TaskStatus.Removed(appTask)
            mMainHandler.post { mAgentDownloadManager.onTaskListStatusChanged(removed) }
        }
        return status
    }

    override fun isDownloadFinished(task: IDownloadTask): Boolean {
        return downloader.isDownloadFinished(task)
    }

    fun checkShouldStopSelf(at: String) {
        mAgentDownloadManager.checkStopService(at)
    }

    /**
     * Marks the task as waiting for Wi-Fi, posts the status and cancels its notification on the
     * main thread, and schedules the Wi-Fi job only if none is already scheduled, so repeated
     * calls do not stack jobs.
     */
    fun callbackNeedWiFi(
        appTask: Task,
        sofar: Long = 0,
        total: Long = 0
    ): APPStatus.WaitingWiFi {
        Log.i(TAG, "callbackNeedWiFi")
        val activeTask = mAgentDownloadManager.activeTaskMap[appTask.pkgName]
        activeTask?.waitWiFi = 1
        var status = APPStatus.WaitingWiFi(appTask.pkgName, sofar, total)
        mMainHandler.post {
            mAgentDownloadManager.onAppDownloadStatusChanged(appTask.pkgName, status)
            ButlerCenter.processMonitor?.onCancelNotification(appTask)
        }
        if (!AgentJobScheduler.instance.hasWaitingWiFiJob()) {
            AgentJobScheduler.instance.scheduleWaitingWiFiJob()
        }
        return status
    }

    override fun getDownloadedSize(task: IDownloadTask): Pair<Long, Long> {
        return downloader.getDownloadedSize(task)
    }

    override fun getBrand(): DownloaderBrand {
        return downloader.getBrand()
    }

    override fun getTargetFile(task: IDownloadTask): String {
        return downloader.getTargetFile(task)
    }

    /**
     * The list that every on* callback here relays to after its own handling.
     */
    val attachedTaskListeners: ArrayList<ITaskListener>
        get() = taskListeners

    companion object {
        private const val TAG = "DownloaderProxy"
        private lateinit var managerBT: DownloaderProxy

        /**
         * Calling this again replaces the singleton and builds a new inner downloader; any earlier
         * instance stays attached to its old downloader.
         */
        @JvmStatic
        fun initialize(context: Context, config: DownloaderConfig) {
            managerBT = DownloaderProxy(context.applicationContext)
            managerBT.initDownloader(config)
        }

        /**
         * Throws if initialize has not run yet, since managerBT is lateinit.
         */
        @JvmStatic
        fun get(): DownloaderProxy {
            return managerBT
        }
    }
}
