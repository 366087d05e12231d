/*
 * Wraps the OkDownload library so the butler's download tasks can be queued, paused, deleted and
 * queried, each saved as "<pkgName>.apk" in the apk folder. enqueue builds a DownloadTask from a
 * Task and writes the library id back into Task.taskId. One shared listener then gets the library
 * callbacks for every download, finds the matching Task in AgentDownloadManager.activeTaskMap, and
 * turns each event into taskListeners calls carrying a FallenResult. delete and pause rebuild a
 * task from the same URL, folder and file name so OkDownload treats it as the same download.
 * delete also leaves tags on the running task, which the CANCELED branch reads back.
 */
package com.mivarex.bsamagent.butler.download.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.mivarex.bsamagent.butler.AgentDownloadManager
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.R
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.database.dao.AgentTaskDao
import com.mivarex.bsamagent.butler.download.DownloadStatusMemory
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.ProcessChecker
import com.mivarex.bsamagent.butler.download.StatusShareConn
import com.mivarex.bsamagent.butler.download.base.FallenResult
import com.mivarex.bsamagent.butler.download.base.IDownloadTask
import com.mivarex.bsamagent.butler.download.base.ITaskListener
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.bsamagent.butler.download.model.OkDownloaderConfig
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.bsamagent.butler.utils.ButlerUtils
import com.mivarex.bsamagent.butler.utils.OkDownloadUtils
import com.mivarex.bsamagent.butler.utils.RedirectUtils
import com.mivarex.bsamagent.butler.utils.getApksParentFile
import com.blankj.utilcode.util.NetworkUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.exception.NetworkPolicyException
import com.liulishuo.okdownload.core.exception.ServerCanceledException
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.kotlin.listener.createListener4WithSpeed
import java.io.File
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlin.Pair
import kotlin.concurrent.thread

/**
 * Download wrapper based on OkDownload project.
 */
class AgentOkDownloader private constructor(private val context: Context) : SimpleDownloader() {
    /**
     * Its activeTaskMap is where every callback looks up the Task for a DownloadTask, and status
     * changes are posted to it on the main thread.
     */
    private val mAgentDownloadManager: AgentDownloadManager =
        Injection.provideAgentDownloadManager(context)

    private val mAgentTaskDao: AgentTaskDao = Injection.provideAgentTaskDao(context)
    /**
     * Carries status posts and the delayed error handling from OkDownload's callback threads onto
     * the main looper.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())
    private var config: OkDownloaderConfig? = null

    /**
     * Turns a Task into an OkDownload task, tells the listeners it is ready, then starts it with
     * the shared listener.
     */
    override fun enqueue(task: IDownloadTask) {
        val innerTask = task.task
        // delete uses the same URL, folder and file name, and pause the same URL, folder and file
        // name, so they reach this download. Progress callbacks come at most once per second. A
        // file that is already complete ends at once as COMPLETED. Pre-allocating the full length
        // is what can lead to the PRE_ALLOCATE_FAILED branch below.
        val downloadTask = DownloadTask.Builder(
            innerTask.downURL,
            getApksParentFile(context)
        )
            .setFilename(innerTask.pkgName + ".apk")
            .setMinIntervalMillisCallbackProcess(1000)
            .setPassIfAlreadyCompleted(true)
            .setWifiRequired(innerTask.requireWiFi == 1) // 限定wifi下载
            .setPreAllocateLength(true)
            .build()

        // isInstalled and isFileEmpty are only logged; they do not change how the download starts.
        val isInstalled = com.mivarex.common.util.isAppInstalled(innerTask.pkgName)
        val isFileEmpty = downloadTask.file?.exists() != true
        // The progress callback reads this tag to look up the Task in activeTaskMap by package
        // name.
        downloadTask.addTag(R.id.tag_keg_package_name, innerTask.pkgName)

        // The other callbacks match tasks with taskId.toInt() == dt.id, so this id has to be
        // stored before any callback fires.
        innerTask.taskId = downloadTask.id.toLong()
        // Resets the flag so a later cancel reports reason 5 only if something sets manualStop to
        // 1 again.
        innerTask.manualStop = 0
        Log.i(TAG, "Task update: $isInstalled, new: $isFileEmpty, ${innerTask.taskId}]")
        // Listeners hear about the task before OkDownload receives it, so they see it before any
        // start or end callback.
        taskListeners.forEach { l ->
            l.onTaskReady(task)
        }
        downloadTask.replaceListener(listener4())
        // When the package is this app itself, execute runs the download on its own thread,
        // blocking that thread. Other packages go through the dispatcher with enqueue.
        if (TextUtils.equals(innerTask.pkgName, context.packageName)) {
            // 更新自身
            thread(name = "SelfUpgrade") {
                downloadTask.execute(listener4())
            }
        } else {
            downloadTask.enqueue(listener4())
        }
    }

    /**
     * Gives back the one lazily built listener, so every task shares the same callback object.
     */
    fun listener4(): DownloadListener4WithSpeed = listener4Instance

    /**
     * The listener keeps no state per task; each callback finds its Task again from activeTaskMap.
     * The lambdas are, in order: task start, connect start, progress and task end. The null slots
     * leave the other callbacks unhandled.
     */
    private val listener4Instance: DownloadListener4WithSpeed by lazy {
        createListener4WithSpeed(
            { dt ->
                Log.d(TAG, "Download started: ${StatusUtil.getStatus(dt)}")
                // Picks the first active Task whose taskId equals dt.id and whose pkgName starts
                // the file name, or any Task with that id if the file name is null. For example, a
                // Task "com.example.app" with id 42 matches "com.example.app.apk" when dt.id is
                // 42. first throws when nothing matches, and that becomes null.
                val task: Task? = try {
                    mAgentDownloadManager.activeTaskMap.values.first {
                        (dt.filename?.startsWith(it.pkgName) != false) && it.taskId.toInt() == dt.id
                    }
                } catch (e: NoSuchElementException) {
                    Log.w(TAG, "no task found, but active")
                    null
                }
                if (task != null) {
                    // Before breakpoint info exists, both values fall back to 0, so a fresh
                    // download reports 0 of 0.
                    val finished: Long = dt.info?.totalOffset ?: 0
                    val total: Long = dt.info?.totalLength ?: 0
                    // callbackCode tracks the stage: 1 at start, 2 at connect, and 0 on the error,
                    // warning and allocation-failure paths.
                    task.callbackCode = 1

                    // call DownloadStatusMemory
                    DownloadStatusMemory.with()
                        .updateDownloadedLength(task.pkgName, finished, total)
                    val status = APPStatus.Connecting(task.pkgName, finished, total)
                    // Posted so the manager gets the Connecting status on the main thread, after
                    // the length is stored in DownloadStatusMemory.
                    mMainHandler.post {
                        mAgentDownloadManager.onAppDownloadStatusChanged(
                            task.pkgName, status
                        )
                    }
                    // call ProcessMonitor
                    ButlerCenter.processMonitor?.onCancelNotification(task)
                    ButlerCenter.processMonitor?.onDownloadStart(task)
                }
            },
            { dt, _, _ ->
                val task: Task? = try {
                    // At connect the only change is callbackCode; no listener is told.
                    mAgentDownloadManager.activeTaskMap.values.first {
                        (dt.filename?.startsWith(it.pkgName) != false) && it.taskId.toInt() == dt.id
                    }
                } catch (e: NoSuchElementException) {
                    Log.w(TAG, "no task found, but active")
                    null
                }
                if (task != null) {
                    Log.w(TAG, "${task.pkgName} Download connected")
                    task.callbackCode = 2
                }
            },
            null,
            null,
            null,
            { dt, finished, taskSpeed ->
                val manager =
                    mAgentDownloadManager.activeTaskMap[dt.getTag(R.id.tag_keg_package_name) as? String]
                // download中的task
                val task = manager
                // Progress finds the Task by the package-name tag rather than by id. The total
                // comes from the current breakpoint info and is 0 when there is none. Each
                // listener gets its own AgentTask wrapper with the average speed.
                if (task != null) {
                    val currentInfo: BreakpointInfo? = StatusUtil.getCurrentInfo(dt)
                    val total = currentInfo?.totalLength ?: 0L
                    taskListeners.forEach {
                        it.onTaskRunning(
                            AgentTask(task),
                            finished,
                            total,
                            taskSpeed.averageSpeed()
                        )
                    }
                }
            },
            null,
            { dt, cause, realCause, taskSpeed ->
                when (cause) {
                    // After the listeners hear of completion, ProcessChecker receives the package
                    // name and the task.
                    EndCause.COMPLETED -> {
                        Log.i(TAG, "download completed: ${dt.filename}")
                        val task: Task? = try {
                            mAgentDownloadManager.activeTaskMap.values.first {
                                (dt.filename?.startsWith(it.pkgName) != false) && it.taskId.toInt() == dt.id
                            }
                        } catch (e: NoSuchElementException) {
                            null
                        }
                        if (task != null) {
                            taskListeners.forEach {
                                val t = AgentTask(task)
                                it.onTaskComplete(t)
                            }
                            ProcessChecker.instance.addAndPost(task.pkgName, dt)
                        }
                    }

                    // Reached both from pause, whose cancel has no tags, and from delete, which
                    // sets the remove tags before cancelling.
                    EndCause.CANCELED -> {
                        Log.i(TAG, "Download canceled")
                        val removeFlag = dt.getTag(R.id.tag_key_remove_flag)
                        // A missing or non-Boolean tag counts as a plain stop, not a removal.
                        val isRemove = if (removeFlag is Boolean) removeFlag else false
                        Log.i(TAG, "isRemove: $isRemove")
                        val finished: Long = dt.info?.totalOffset ?: 0
                        val total: Long = dt.info?.totalLength ?: 0
                        // find the matching active task
                        val task = try {
                            mAgentDownloadManager.activeTaskMap.values.first {
                                (dt.filename?.startsWith(it.pkgName) != false) && it.taskId.toInt() == dt.id
                            }
                        } catch (e: NoSuchElementException) {
                            Log.w(TAG, "canceled no task found, but active")
                            // With no matching Task, the lambda returns and no listener hears of
                            // the cancel.
                            return@createListener4WithSpeed
                        }
                        // do clear cache
                        if (isRemove) {
                            val currentTask = dt.getTag(R.id.tag_key_remove_task)
                            if (currentTask is Task) {
                                clearCache(dt)
                            }
                        }
                        val isManualStop = task.manualStop == 1
                        Log.i(TAG, "isManualStop: $isManualStop")
                        val downloadStatus = if (isRemove) {
                            APPStatus.None(task.pkgName)
                        } else {
                            APPStatus.Paused(task.pkgName, finished, total)
                        }
                        // Picks the reason: a removal while another process downloads the same
                        // package gives 12, any other removal gives 2, a stop with manualStop 1
                        // gives 5, and everything else gives 99.
                        val parseReason = if (isRemove) {
                            if (StatusShareConn.get(context)
                                    .isDownloadingByOthers(task.pkgName)
                            ) {
                                12
                            } else {
                                2
                            }
                        } else if (isManualStop) {
                            5
                        } else {
                            99
                        }
                        (downloadStatus as? APPStatus.Paused)?.pauseReason = parseReason
                        val result = FallenResult(
                            parseReason,
                            finished,
                            total,
                            downloadStatus,
                            task.manualStop,
                            isRemove,
                            ""
                        )
                        taskListeners.forEach {
                            it.onTaskPaused(AgentTask(task), result)
                        }
                    }

                    // ERROR decrements task.finished unless the cause is a timeout. It then splits
                    // into a WiFi-policy branch, handled at once, and a general branch, run 500 ms
                    // later.
                    EndCause.ERROR -> {
                        Log.i(
                            TAG,
                            "Download error: ${realCause?.javaClass?.simpleName}, ${realCause?.message}"
                        )
                        realCause?.printStackTrace()
                        val task = try {
                            mAgentDownloadManager.activeTaskMap.values.first {
                                (dt.filename?.startsWith(it.pkgName) != false) && it.taskId.toInt() == dt.id
                            }
                        } catch (e: NoSuchElementException) {
                            Log.w(TAG, "no task found, but active")
                            DownloaderProxy.get().checkShouldStopSelf("download_error")
                            return@createListener4WithSpeed
                        }
                        if (realCause !is SocketTimeoutException) {
                            // Timeouts leave finished as it is; every other error lowers it by
                            // one.
                            task.finished--
                        }
                        val pkgName = task.pkgName
                        val finished: Long = dt.info?.totalOffset ?: 0
                        val total: Long = dt.info?.totalLength ?: 0
                        if (dt.getTag(R.id.tag_key_start_id) != null
                            && dt.getTag(R.id.tag_key_start_id) is Int
                        ) {
                            val startId: Int = dt.getTag(R.id.tag_key_start_id) as Int
                        }
                        // OkDownload raises NetworkPolicyException when a task built with
                        // setWifiRequired(true) runs without WiFi. This path reports a pause with
                        // reason 6 and "need_wifi" right away.
                        if (realCause is NetworkPolicyException) {
                            Log.i(TAG, "meet NetworkPolicyException")
                            val fi =
                                DownloaderProxy.get().callbackNeedWiFi(task)
                            fi!!.parseReason = 6
                            val result = FallenResult(
                                6,
                                finished,
                                total,
                                fi,
                                task.manualStop,
                                false,
                                "need_wifi"
                            )
                            taskListeners.forEach {
                                it.onTaskPaused(AgentTask(task), result)
                            }
                            DownloaderProxy.get()
                                .checkShouldStopSelf("download_network_policy_exception")
                        } else {
                            // The other errors wait 500 ms on the main thread. The lambda captures
                            // task, finished and total from this moment.
                            mMainHandler.postDelayed({
                                // On mobile data with WiFi required, nothing is reported as
                                // failed. The Task is flagged waitWiFi and enqueued again through
                                // DownloaderProxy after another 500 ms.
                                if (com.blankj.utilcode.util.NetworkUtils.isMobileData() && task.requireWiFi == 1) {
                                    // on mobile data while the task requires wifi: report waiting for wifi and re-enqueue
                                    Log.w(TAG, "task require wifi")
                                    DownloaderProxy.get()
                                        .callbackNeedWiFi(task)
                                    mMainHandler.postDelayed({
                                        task.waitWiFi = 1
                                        DownloaderProxy.get().enqueue(AgentTask(task))
                                    }, 500)
                                    return@postDelayed
                                }
                                // map the root cause to a pause reason
                                val status = APPStatus.Paused(pkgName, finished, total, true)
                                val reason : Int
                                task.callbackCode = 0
                                // The checks run in order: timeout gives 8, WiFi required but not
                                // connected gives 6, SocketException, UnknownHostException or
                                // SSLException gives 10, and anything else gives 99. For example,
                                // an SSLException on a task that does not need WiFi gives 10.
                                if (realCause is SocketTimeoutException) {
                                    reason = 8
                                } else if (task.requireWiFi == 1 && !NetworkUtils.isWifiConnected()) {
                                    reason = 6
                                } else if (realCause is SocketException || realCause is UnknownHostException ||realCause is SSLException) {
                                    reason = 10
                                } else {
                                    reason = 99
                                }
                                // Gives "ExceptionName_message", or the EndCause name when there
                                // is no underlying exception.
                                val error = realCause?.run { "${javaClass.simpleName}_$message" } ?: cause.toString()
                                status.pauseReason = reason
                                val exceptionResult =
                                    FallenResult(reason, finished, total, status, task.manualStop, false, error)
                                taskListeners.forEach {
                                    it.onTaskFailed(AgentTask(task), exceptionResult)
                                }
                                ButlerUtils.showForegroundToast(R.string.server_exception_download_failed)
                                DownloaderProxy.get().checkShouldStopSelf("download_error")
                            }, 500)
                            return@createListener4WithSpeed
                        }

                    }

                    // Reached when pre-allocating the full file length fails. Reports a pause with
                    // reason 7 and manualStop 0, then opens the insufficient-storage screen.
                    EndCause.PRE_ALLOCATE_FAILED -> {
                        val task = try {
                            mAgentDownloadManager.activeTaskMap.values.first {
                                (dt.filename?.startsWith(it.pkgName) != false) && it.taskId.toInt() == dt.id
                            }
                        } catch (e: NoSuchElementException) {
                            Log.w(TAG, "no task found, but active")
                            null
                        }
                        val finished: Long = dt.info?.totalOffset ?: 0
                        val total: Long = dt.info?.totalLength ?: 0
                        if (task != null) {
                            task.callbackCode = 0
                            // -16 marks insufficient storage space
                            task.finished = -16
                            val downloadStatus = APPStatus.Paused(task.pkgName, finished, total, false, 7)
                            val result = FallenResult(
                                7, finished, total, downloadStatus, 0, false,
                                "insufficient_storage_space"
                            )
                            taskListeners.forEach {
                                it.onTaskPaused(AgentTask(task), result)
                            }
                            RedirectUtils.openInSufficientActivity(context, task)
                            // remove cache file for storage not sufficient
                            if (dt.file != null) {
                                try {
                                    Log.i(TAG, "remove cache file for storage not sufficient")
                                    dt.file?.delete()
                                } catch (e: SecurityException) {
                                    e.printStackTrace()
                                }
                                OkDownload.with().breakpointStore().remove(task.taskId.toInt())
                            }
                        }
                        // Runs whether or not a Task matched.
                        DownloaderProxy.get().checkShouldStopSelf("download_pre_allocate_failed")
                    }

                    else -> {
                        // Covers the EndCause values not handled above, such as FILE_BUSY and
                        // SAME_TASK_BUSY.
                        Log.w(
                            TAG,
                            "Download warn{$cause}: ${dt.filename}, ${realCause?.javaClass?.simpleName}, ${realCause?.message}"
                        )
                        val task = try {
                            mAgentDownloadManager.activeTaskMap.values.first {
                                (dt.filename?.startsWith(it.pkgName) != false) && it.taskId.toInt() == dt.id
                            }
                        } catch (e: NoSuchElementException) {
                            Log.w(TAG, "no task found, but active")
                            null
                        }
                        if (realCause !is SocketTimeoutException) {
                            // If no Task matched, the safe call skips the assignment completely.
                            task?.finished = task?.finished?.minus(1) ?: 0
                        }
                        val finished: Long = dt.info?.totalOffset ?: 0
                        val total: Long = dt.info?.totalLength ?: 0
                        if (task != null) {
                            task.callbackCode = 0
                            val downloadStatus: APPStatus =
                                DownloaderProxy.get().callbackWaiting(task, false, finished, total)
                            val reason : Int
                            // Timeouts give 8, server-cancelled responses give 10, and everything
                            // else gives 99. The status comes from callbackWaiting rather than
                            // being built here.
                            if (realCause is SocketTimeoutException) {
                                reason = 8
                            } else if (realCause is ServerCanceledException) {
                                reason = 10
                            } else {
                                reason = 99
                            }
                            val error = realCause?.run { "${javaClass.simpleName}_$message" } ?: cause.toString()
                            val result = FallenResult(
                                reason, finished, total, downloadStatus, task.manualStop, false, error
                            )
                            taskListeners.forEach {
                                it.onTaskPaused(AgentTask(task), result)
                            }
                        }
                        // A toast appears only when an underlying exception exists; a bare busy
                        // state shows nothing.
                        if (realCause != null) {
                            ButlerUtils.showForegroundToast(R.string.server_exception_download_failed)
                        }
                        DownloaderProxy.get().checkShouldStopSelf("download_warn")
                    }
                }
            }
        )
    }

    /**
     * Removes the breakpoint record by id, then the file, so the next enqueue of this URL and file
     * name downloads from the start.
     */
    private fun clearCache(dt: com.liulishuo.okdownload.DownloadTask) {
        OkDownload.with().breakpointStore().remove(dt.id)
        dt.file?.delete()
    }

    /**
     * If OkDownload still holds this download, delete tags and cancels it, and the CANCELED branch
     * then clears the cache and reports. Otherwise it clears the cache right away and reports None
     * with reason 2 and removed set to true.
     */
    override fun delete(task: IDownloadTask) {
        val innerTask = task.task
        val getTested = DownloadTask.Builder(innerTask.downURL, getApksParentFile(context))
            .setFilename(innerTask.pkgName + ".apk")
            .setMinIntervalMillisCallbackProcess(1000)
            .setPassIfAlreadyCompleted(true)
            .setWifiRequired(innerTask.requireWiFi == 1) // 限定wifi下载
            .setPreAllocateLength(true)
            .build()
        // Looks up the live pending or running task, which carries the shared listener and the
        // tags set in enqueue.
        val currentTask = OkDownload.with().downloadDispatcher().findSameTask(getTested)
        if (currentTask != null) {
            Log.i(TAG, "task to remove running")
            ButlerCenter.processMonitor?.onCancelNotification(innerTask, true)
            // The CANCELED branch reads these two tags; the flag chooses None over Paused, and the
            // Task allows the cache to be cleared.
            currentTask.addTag(R.id.tag_key_remove_flag, true)
            currentTask.addTag(R.id.tag_key_remove_task, innerTask)
            currentTask.cancel()
        } else {
            clearCache(getTested)
            val status = APPStatus.None(innerTask.pkgName)
            val result =
                FallenResult(
                    2,
                    0,
                    0,
                    status,
                    innerTask.manualStop,
                    true,
                    ""
                )
            for (l in taskListeners) {
                l.onTaskPaused(AgentTask(innerTask), result)
            }
        }
    }

    /**
     * Cancels by building a task with the same URL and file path. Its other builder settings
     * differ from enqueue, and only the path-based identity matters for the cancel. The CANCELED
     * branch then reports the pause.
     */
    override fun pause(task: IDownloadTask) {
        val innerTask = task.task
        DownloadTask.Builder(innerTask.downURL, getApksParentFile(context))
            .setFilename(innerTask.pkgName + ".apk")
            .setMinIntervalMillisCallbackProcess(300)
            .setPassIfAlreadyCompleted(false)
            .setWifiRequired(innerTask.requireWiFi == 1) //限定wifi下载
            .build().cancel()
    }

    override fun isPending(task: IDownloadTask): Boolean {
        // Both checks delegate to OkDownloadUtils.task2DownloadTask to build the task that the
        // dispatcher compares.
        return OkDownload.with().downloadDispatcher()
            .isPending(OkDownloadUtils.task2DownloadTask(context, task.task))
    }

    override fun isRunning(task: IDownloadTask): Boolean {
        return OkDownload.with().downloadDispatcher()
            .isRunning(OkDownloadUtils.task2DownloadTask(context, task.task))
    }

    override fun cancelAll() {
        OkDownload.with().downloadDispatcher().cancelAll()
    }

    /**
     * Delegates to OkDownloadUtils with the inner Task.
     */
    override fun isDownloadFinished(task: IDownloadTask): Boolean {
        return OkDownloadUtils.isTaskDownloadFinished(task.task)
    }

    /**
     * Returns the pair from OkDownloadUtils.queryDownloadInfo, except when it is (0, 0) and the
     * target file exists. In that case the file length fills both values: a 5,000,000-byte file
     * with no record gives (5000000, 5000000). With no record and no file, the result stays (0,
     * 0).
     */
    override fun getDownloadedSize(task: IDownloadTask): Pair<Long, Long> {
        val innerTask = task.task
        val downloadInfo = OkDownloadUtils.queryDownloadInfo(innerTask)
        if (downloadInfo.first == 0L && downloadInfo.second == 0L) {
            // no download info recorded, check the local downloaded file
            val file = File(getTargetFile(task))
            if (file.exists()) {
                return Pair(file.length(), file.length())
            }
        }
        return downloadInfo
    }

    override fun getBrand(): DownloaderBrand
        = DownloaderBrand.OKDOWNLOAD

    /**
     * Builds the same path that enqueue downloads to, the apk folder plus "<pkgName>.apk".
     */
    override fun getTargetFile(task: IDownloadTask): String {
        val innerTask = task.task
        return "${getApksParentFile(context).absolutePath}${File.separator}${innerTask.pkgName}.apk"
    }

    fun setDownloaderConfig(newConfig: OkDownloaderConfig) {
        this.config = newConfig
    }

    companion object {
        const val NOT_ACTUALLY_SUCCESS_TOTAL_BYTES = 22500
        private const val TAG = "AgentOkDownloader"
        // use singleton mode
        @Volatile
        private var sInstance: AgentOkDownloader? = null

        /**
         * Uses double-checked locking on the volatile field, so only one instance is built. The
         * context from the first call is kept, and later calls ignore their argument.
         */
        fun get(
            context: Context
        ): AgentOkDownloader {
            if (sInstance == null) {
                synchronized(this) {
                    if (sInstance == null) {
                        sInstance = AgentOkDownloader(context)
                    }
                }
            }
            return sInstance!!
        }
    }

}
