/*
 * Runs app package downloads through the Android system DownloadManager and turns its status
 * changes into task listener events. enqueue builds a request from a Task, picks the patch or full
 * URL, and then resumes, restarts or replaces the download id kept in task.taskId.
 * DownloadChangeObserver calls the onDownload* methods with a download id and URI, and
 * queryActiveTask maps these back to an active Task held by the agent download manager. The
 * handlers then report through notifyPaused, notifyFailed or taskListeners. Per-package maps keep
 * the last byte offset for speed text, timestamps for dropping repeated callbacks, and recently
 * running packages, and calls into the agent manager are posted to the main looper.
 */
package com.mivarex.bsamagent.butler.download.downloader

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.mivarex.bsamagent.butler.AgentDownloadManager
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.MIUIHomeUpdateHelper
import com.mivarex.bsamagent.butler.R
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.database.dao.AgentTaskDao
import com.mivarex.bsamagent.butler.download.DownloadChangeObserver
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.StatusShareConn
import com.mivarex.bsamagent.butler.download.base.FallenResult
import com.mivarex.bsamagent.butler.download.base.IDownloadTask
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.bsamagent.butler.download.model.SystemDownloaderConfig
import com.mivarex.bsamagent.butler.download.utils.DownloaderReflection
import com.mivarex.bsamagent.butler.download.utils.SystemDownloadUtils
import com.mivarex.bsamagent.butler.extensions.isSelfUpdateTask
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.bsamagent.butler.utils.ButlerUtils
import com.mivarex.bsamagent.butler.utils.PMUtil
import com.mivarex.bsamagent.butler.utils.RedirectUtils
import com.mivarex.bsamagent.butler.utils.getApksParentFile
import com.mivarex.common.CommonCarrier
import com.blankj.utilcode.util.NetworkUtils
import com.liulishuo.okdownload.core.Util
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 *  Desc: The download implementation backed by the system DownloadManager
 *
 **/
class SystemDownloader(
    private val context: Context,
    private val config: SystemDownloaderConfig
) : SimpleDownloader(),
    DownloadChangeObserver.ProgressListener {
    /**
     * Assigned in init through acquireDownloadManager, before any other member touches it.
     */
    private lateinit var downloadManager: DownloadManager
    private val mAgentDownloadManager: AgentDownloadManager = Injection.provideAgentDownloadManager(context)
    private val mAgentTaskDao: AgentTaskDao = Injection.provideAgentTaskDao(context)
    /**
     * Main-looper handler, used for calls into the agent download manager and the process monitor
     * from observer callbacks.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())
    /**
     * Reports download state changes back to this class as its ProgressListener, which init wires
     * up.
     */
    private val downloadChangeObserver = DownloadChangeObserver(context)
    /**
     * Last sofar value seen per package in onDownloadRunning. The difference to the next value
     * becomes the speed text. Cleared on delete, success and failure so a new run starts from
     * zero.
     */
    private val mSofarRecord = HashMap<String, Long>()
    /**
     * Time of the last pause callback per package. A second pause callback within 2000 ms is
     * dropped.
     */
    private val pkgDownloadPausedTime = HashMap<String, Long>()
    /**
     * Time of the last handled remove callback per package. Removals within 1000 ms of it are
     * ignored.
     */
    private val pkgDownloadRemovedTime = HashMap<String, Long>()
    /**
     * Time of the last success callback per package, used to drop repeats within 3000 ms.
     * onDownloadRunning clears the entry, so a success after a fresh run is not dropped.
     */
    private val pkgDownloadSuccessTime = HashMap<String, Long>()
    /**
     * Package name mapped to the time of its latest running callback. Entries are removed on
     * success and delete. notifyPaused reads this map to decide justDownloading. It is concurrent
     * because callbacks and listener calls may come from different threads.
     */
    private val mDownloadRunningPkg = ConcurrentHashMap<String, Long>()


    /**
     *
     * receive [DownloadManager.ACTION_DOWNLOAD_COMPLETE], and [DownloadManager.EXTRA_DOWNLOAD_ID]
     * receive [DownloadManager.ACTION_NOTIFICATION_CLICKED], and [DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS]
     * receive [DownloadManager.ACTION_VIEW_DOWNLOADS]
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Only logs the broadcast. Task state is driven by the DownloadChangeObserver callbacks,
        // not by this receiver.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            Log.i(TAG, "receive $action")
            when (action) {
                DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    Log.i(TAG, "download complete[$downloadId]")
                }
                DownloadManager.ACTION_NOTIFICATION_CLICKED -> {
                    val downloadIds =
                        intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS)
                    Log.i(TAG, "notification clicked[$downloadIds]")
                }
                DownloadManager.ACTION_VIEW_DOWNLOADS -> {
                    Log.i(TAG, "view downloads")
                }
            }
        }
    }

    /**
     * The download manager must be acquired first, because the observer callbacks and the receiver
     * both lead into methods that query it.
     */
    init {
        acquireDownloadManager()
        downloadChangeObserver.setListener(this)
        registerDownloadReceiver()
    }

    /**
     * The cast assumes DOWNLOAD_SERVICE returns a DownloadManager. It does on standard Android.
     */
    private fun acquireDownloadManager() {
        downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * Registers for the three system DownloadManager broadcasts handled by downloadReceiver.
     */
    private fun registerDownloadReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        intentFilter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS)
        context.registerReceiver(downloadReceiver, intentFilter)
    }

    /**
     * Builds a DownloadManager.Request for the task and submits it, reusing an existing system
     * download when one matches. Listeners get onTaskReady in every branch. manualStop is reset
     * here, so later pause callbacks count as manual only when the pause reason says so.
     */
    override fun enqueue(task: IDownloadTask) {
        val appTask: Task = task.task
        appTask.manualStop = 0
        var downUrl: String? = null
        val fileSize: String
        // With OTA update enabled, callbackCode 6 forces the full APK URL. Otherwise the patch URL
        // is used whenever it is non-empty. For example, a task with diffPatchUrl "" gets
        // isDiffPatch 0 and downURL.
        if (ButlerCenter.mEnableOtaUpdate) {
            if (appTask.callbackCode == 6) {
                appTask.isDiffPatch = 0
                downUrl = appTask.downURL
            } else {
                val diffPatchUrl = appTask.diffPatchUrl
                if (!diffPatchUrl.isNullOrEmpty()) {
                    appTask.isDiffPatch = 1
                    downUrl = appTask.diffPatchUrl
                } else {
                    appTask.isDiffPatch = 0
                    downUrl = appTask.downURL
                }
            }
            // The expected size follows the chosen URL: diffPatchSize for a patch, apkSize for a
            // full APK.
            fileSize = if (ButlerCenter.mEnableOtaUpdate && appTask.isDiffPatch == 1) {
                appTask.diffPatchSize
            } else {
                appTask.apkSize
            }
        } else {
            appTask.isDiffPatch = 0
            downUrl = appTask.downURL
            fileSize = appTask.apkSize
        }
        Log.d(TAG, "enqueue isDiffPatch: ${appTask.isDiffPatch}")
        val request = DownloadManager.Request(Uri.parse(downUrl))
        request.setTitle(appTask.appName)
        request.setMimeType("application/vnd.android.package-archive")
        request.setNotificationVisibility(config.notificationVisibility)
        // Sets the notification icon through a reflection helper, because Request has no public
        // setter for it.
        DownloaderReflection.reflectSetFileIconUri(request, task.task.appIcon)
        // The destination comes from getTargetFile. That is the path of the existing download when
        // the task already has an id with a local URI, and otherwise pkgName_versionCode.apk in
        // the APK folder.
        request.setDestinationUri(
            Uri.fromFile(File(getTargetFile(task)))
        )
        // Shown in the system Downloads UI when CommonCarrier.isMarketUse() is true or the config
        // asks for it.
        if (CommonCarrier.isMarketUse() || config.visibleInDownloadsUi) {
            request.setVisibleInDownloadsUi(true)
        } else {
            request.setVisibleInDownloadsUi(false)
        }
        // A WiFi-only task is barred from metered networks. Other tasks keep the platform default.
        if (appTask.requireWiFi == 1) {
            request.setAllowedOverMetered(false)
        }
        //set the expected file size
        try {
            DownloaderReflection.setFileSize(
                request,
                fileSize.toLong()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Three cases. The same id and the same URI resume or restart the existing download. An
        // existing id with a different URI, such as a switch between patch and full URL, removes
        // the old download and enqueues a new one. Otherwise a fresh download is enqueued.
        // getDownloadUriById returns "" when the id has no row, so a stale id normally takes the
        // replace branch.
        if (appTask.taskId > 0 && downUrl == getDownloadUriById(appTask.taskId)) {
            // Resume keeps the downloaded bytes. Restart is chosen when the system reports
            // failure, or success with at most 22500 bytes or no target file.
            if (!isFailed(task) && !isNotActuallySuccess(task)) {
                DownloaderReflection.resumeDownload(
                    downloadManager,
                    longArrayOf(appTask.taskId)
                )
            } else {
                DownloaderReflection.restartDownload(
                    downloadManager,
                    longArrayOf(appTask.taskId)
                )
            }
        } else if (appTask.taskId > 0 && downUrl != getDownloadUriById(appTask.taskId)) {
            Log.i(TAG, "update Before taskId = " + appTask.taskId)
            // The task in activeTaskMap is flagged with manualStop 1 and excludeFromTaskList -1
            // before the old download is removed. onDownloadRemove returns early for exactly that
            // pair, so the removal callback does not drop the task.
            val selfAppTask: Task? = mAgentDownloadManager.activeTaskMap[appTask.pkgName]
            selfAppTask?.let {
                it.manualStop = 1
                it.excludeFromTaskList = -1
            }
            downloadManager.remove(appTask.taskId)
            // The new system id replaces the old one on the task, so later callbacks for the old
            // id no longer match it in queryActiveTask.
            appTask.taskId = downloadManager.enqueue(request)
            Log.i(TAG, "update After taskId = " + appTask.taskId)
            val added = TaskStatus.Added(appTask)
            // Self-update tasks are not announced to the task list. Other tasks get
            // TaskStatus.Added on the main thread.
            if (!context.isSelfUpdateTask(appTask)) {
                mMainHandler.post { mAgentDownloadManager.onTaskListStatusChanged(added) }
            }
        } else {
            //enqueue to system downloader
            appTask.taskId = downloadManager.enqueue(request)
        }
        Log.e(
            TAG, "launch task[" + appTask.taskId + "]"
        )
        taskListeners.forEach {
            it.onTaskReady(task)
        }
    }

    /**
     * Cancels the system download and reports it to listeners through notifyPaused, with 1 and
     * true as the last two FallenResult arguments, where pause paths pass manualStop and false.
     */
    override fun delete(task: IDownloadTask) {
        val appTask: Task = task.task
        val taskId: Long = appTask.taskId
        if (taskId > 0) {
            // Sizes are read before remove, because the download row is gone once it is removed.
            val sizePair = SystemDownloadUtils.getDownloadedSize(downloadManager, taskId)
            val sofar = sizePair.first
            val total = sizePair.second
            downloadManager.remove(taskId)
            var result = 2
            // The result code becomes 12 instead of 2 when StatusShareConn reports the package as
            // being downloaded by others.
            if (StatusShareConn.get(context).isDownloadingByOthers(appTask.pkgName)) {
                result = 12
            }
            notifyPaused(
                appTask,
                FallenResult(
                    result, sofar, total,
                    APPStatus.None(appTask.pkgName), 1, true
                )
            )
        } else {
            // Without a download id there is nothing to remove, but listeners are still told, with
            // zero sizes.
            var result = 2
            if (StatusShareConn.get(context).isDownloadingByOthers(appTask.pkgName)) {
                result = 12
            }
            notifyPaused(
                appTask,
                FallenResult(
                    result, 0, 0,
                    APPStatus.None(appTask.pkgName), 1, true
                )
            )
            Log.i(TAG, "delete task " + appTask.pkgName + " failed for no task id")
        }
        // Clears the running and offset records, so justDownloading and the speed text start fresh
        // for this package.
        mDownloadRunningPkg.remove(appTask.pkgName)
        mSofarRecord.remove(appTask.pkgName)
    }

    /**
     * Does nothing when the task has no download id. A running task gets its paused report later,
     * through onDownloadPaused.
     */
    override fun pause(task: IDownloadTask) {
        val appTask: Task = task.task
        val taskId: Long = appTask.taskId
        Log.i(TAG, "pause task $taskId")
        if (taskId > 0) {
            //a pending task is reported as paused right away
            if (isPending(task)) {
                val sizePair = SystemDownloadUtils.getDownloadedSize(downloadManager, taskId)
                val sofar = sizePair.first
                val total = sizePair.second
                val status: APPStatus =
                    APPStatus.Paused(appTask.pkgName, sofar, total)
                notifyPaused(
                    appTask,
                    FallenResult(
                        5, sofar, total, status,
                        appTask.manualStop, false
                    )
                )
            }
            // The pause goes through the reflection helper for pending tasks as well.
            DownloaderReflection.pauseDownload(downloadManager, longArrayOf(taskId))
        }
    }

    /**
     * Reads the status through SystemDownloadUtils. An id with no matching status simply makes
     * this false.
     */
    override fun isPending(task: IDownloadTask): Boolean {
        val appTask: Task = task.task
        val status: Int = SystemDownloadUtils.getDownloadStatus(downloadManager, appTask.taskId)
        return status == DownloadManager.STATUS_PENDING
    }

    override fun isRunning(task: IDownloadTask): Boolean {
        val appTask: Task = task.task
        val status: Int = SystemDownloadUtils.getDownloadStatus(downloadManager, appTask.taskId)
        return status == DownloadManager.STATUS_RUNNING
    }

    private fun isFailed(task: IDownloadTask): Boolean {
        val appTask: Task = task.task
        val status: Int = SystemDownloadUtils.getDownloadStatus(downloadManager, appTask.taskId)
        return status == DownloadManager.STATUS_FAILED
    }

    /**
     * True only when the system reports success but the total is at most 22500 bytes or the target
     * file is missing. For example, a successful download with a total of 18000 bytes counts as
     * not actually successful.
     */
    fun isNotActuallySuccess(task: IDownloadTask): Boolean {
        val appTask: Task = task.task
        val total = SystemDownloadUtils.getDownloadedSize(downloadManager, appTask.taskId).second
        val statusSuccess: Boolean =
            SystemDownloadUtils.getDownloadStatus(downloadManager, appTask.taskId) == DownloadManager.STATUS_SUCCESSFUL
        return statusSuccess && (total <= NOT_ACTUALLY_SUCCESS_TOTAL_BYTES || !isTargetFileExist(task))
    }

    fun isTargetFileExist(task: IDownloadTask): Boolean {
        return File(getTargetFile(task)).exists()
    }

    /**
     * Pauses every system download that is pending or running, not only this downloader's tasks.
     * Only pending downloads get an immediate paused report, and their tasks are found through
     * activeTaskMap.
     */
    override fun cancelAll() {
        // DownloadManager status values are bit flags, so OR-ing them matches both states in one
        // query.
        val query: DownloadManager.Query =
            DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING)
        val cursor: Cursor = downloadManager.query(query)
        val pendingDownloadIds: MutableList<Long> = ArrayList()
        val runningDownloadIds: MutableList<Long> = ArrayList()
        run {
            while (cursor.moveToNext()) {
                val downloadId: Long = cursor.getLong(cursor
                        .getColumnIndex(DownloadManager.COLUMN_ID))
                when (cursor.getInt(cursor
                        .getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    DownloadManager.STATUS_PENDING -> pendingDownloadIds.add(downloadId)
                    DownloadManager.STATUS_RUNNING -> runningDownloadIds.add(downloadId)
                }
            }
        }
        run {
            // After this line runningDownloadIds holds both groups, so a single reflective pause
            // call covers all of them. The cursor is closed before any listener work.
            runningDownloadIds.addAll(pendingDownloadIds)
            cursor.close()
            if (runningDownloadIds.isNotEmpty()) {
                for (downloadId in pendingDownloadIds) {
                    val tasks = getTaskByDownloadId(downloadId)
                    val sizePair = SystemDownloadUtils.getDownloadedSize(downloadManager, downloadId)
                    val sofar = sizePair.first
                    val total = sizePair.second
                    for (appTask in tasks) {
                        val status: APPStatus =
                            APPStatus.Paused(appTask.pkgName, sofar, total)
                        notifyPaused(
                            appTask,
                            FallenResult(
                                5, sofar, total, status,
                                appTask.manualStop, false
                            )
                        )
                    }
                }
                DownloaderReflection.pauseDownload(
                    downloadManager,
                    runningDownloadIds.toLongArray()
                )
            }
        }
    }

    /**
     * Linear scan of the active tasks. It returns every task that shares the download id, which
     * can be several or none.
     */
    private fun getTaskByDownloadId(downloadId: Long): List<Task> {
        val activeTaskMap: Map<String, Task> = mAgentDownloadManager.activeTaskMap
        return activeTaskMap.filter { entry ->
            entry.value.taskId == downloadId
        }.map { it.value }
    }

    /**
     * state stays -1 when the id has no row, so a removed or unknown download reports false.
     */
    override fun isDownloadFinished(task: IDownloadTask): Boolean {
        val appTask: Task = task.task
        val query =
            DownloadManager.Query().setFilterById(appTask.taskId)
        val cursor: Cursor = downloadManager.query(query)
        var state = -1
        if (cursor.moveToFirst()) {
            state = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
        }
        cursor.close()
        return state == DownloadManager.STATUS_SUCCESSFUL
    }

    /**
     * Callbacks whose download does not map to an active task are ignored. The helper is called on
     * the callback thread, and the Waiting status is posted to the main thread.
     */
    override fun onDownloadPending(
        downloadId: Long,
        title: String, description: String, sofar: Long, total: Long, downloadUri: String
    ) {
        Log.i(TAG, "onDownloadPending[$downloadId, $title]")
        val task = queryActiveTask(context, downloadId, downloadUri) ?: return
        val pkgName = task.pkgName
        val status: APPStatus =
            APPStatus.Waiting(task.pkgName, sofar, total)

        MIUIHomeUpdateHelper.getInstance().onAppDownloadPending(context, task)

        mMainHandler.post { mAgentDownloadManager.onAppDownloadStatusChanged(pkgName, status) }
    }

    override fun onDownloadRunning(
        downloadId: Long, title: String, description: String, sofar: Long, total: Long,
        downloadUri: String
    ) {
        // The running time is recorded before anything else, so notifyPaused can mark this package
        // as just downloading.
        val task = queryActiveTask(context, downloadId, downloadUri)
        //record running task
        task?.let {
            mDownloadRunningPkg[it.pkgName] = System.currentTimeMillis()
        }

        if (task == null) {
            Log.i(TAG, "downloadId = $downloadId appTask is null")
            mMainHandler.post {
                ButlerCenter.processMonitor?.onCancelNotification()
            }
            return
        } else {
            // A new running callback clears the success timestamp, so the next success is not
            // taken as a repeat.
            if (pkgDownloadSuccessTime.containsKey(task.pkgName)) {
                pkgDownloadSuccessTime.remove(task.pkgName)
            }
        }

        // Speed text is the byte gain since the previous callback plus "/s". On the first callback
        // the whole sofar is used. For example, a last offset of 1,000,000 and a sofar of
        // 3,000,000 give a diff of 2,000,000 passed to Util.humanReadableBytes.
        val lastOffset = mSofarRecord[task.pkgName]
        val diffOffset: Long
        var speedText: String? = null
        if (lastOffset == null) {
            diffOffset = sofar
            val readableOffsetSize = Util.humanReadableBytes(
                diffOffset,
                true
            ) + "/s"
            speedText = readableOffsetSize
        } else {
            diffOffset = sofar - lastOffset
            val readableOffsetSize = Util.humanReadableBytes(
                diffOffset,
                true
            ) + "/s"
            speedText = readableOffsetSize
        }
        mSofarRecord[task.pkgName] = sofar
        // Listeners hear only about progress that moved forward. An equal or smaller sofar updates
        // the record but sends no event.
        if (diffOffset > 0L) {
            taskListeners.forEach {
                it.onTaskRunning(AgentTask(task), sofar, total, speedText)
            }
        }
    }

    override fun onDownloadPaused(
        downloadId: Long,
        title: String, description: String, sofar: Long, total: Long, reason: Int,
        downloadUri: String
    ) {
        Log.i(TAG, "onDownloadPaused[$downloadId]")
        val task = queryActiveTask(context, downloadId, downloadUri)
        if (task == null) {
            mMainHandler.post {
                ButlerCenter.processMonitor?.onCancelNotification()
            }
            return
        }

        // The timestamp is stored even when the callback is dropped. So a stream of callbacks that
        // are each under 2 s apart keeps being dropped.
        val time = System.currentTimeMillis()
        val lastTime = pkgDownloadPausedTime[task.pkgName]
        pkgDownloadPausedTime[task.pkgName] = time
        // ignore repeated pause callbacks within 2 seconds
        if (lastTime != null && time - lastTime < 2000) {
            Log.i(TAG, "onDownloadPaused[$downloadId]  too frequently, return")
            return
        }
        Log.i(TAG, "onDownloadPaused[$downloadId, $title, $reason]")
        // Reason PAUSED_BY_APP counts as a user stop even if manualStop was not set.
        if (task.manualStop != 1 && reason == PAUSED_BY_APP) {
            task.manualStop = 1
        }
        if (task.manualStop != 1) {
            // An automatic pause decrements finished, except while waiting to retry.
            // queryActiveTask only matches tasks whose finished is 0 or below.
            if (reason != DownloadManager.PAUSED_WAITING_TO_RETRY) --task.finished
        }
        val pkgName = task.pkgName
        // The branches are checked in order: manual stop, queued for WiFi, insufficient space
        // (reason 6), then all other reasons.
        if (task.manualStop == 1) {
            Log.i(TAG, "download pause---$reason")
            val status: APPStatus =
                APPStatus.Paused(task.pkgName, sofar, total)
            notifyPaused(
                task,
                FallenResult(
                    5, sofar, total, status,
                    task.manualStop, false
                )
            )
            DownloaderProxy.get().checkShouldStopSelf("download_pause")
        } else if (reason == DownloadManager.PAUSED_QUEUED_FOR_WIFI) {
            Log.i(TAG, "meet NetworkPolicyException")
            val fi: APPStatus =
                DownloaderProxy.get().callbackNeedWiFi(task, sofar, total)
            notifyPaused(
                task,
                FallenResult(
                    6, sofar, total, fi, task.manualStop,
                    false, "need_wifi"
                )
            )
            DownloaderProxy.get().checkShouldStopSelf("download_network_policy_exception")
        } else if (reason == PAUSE_INSUFFICIENT_SPACE) {
            handleInsufficientSpace(task, sofar, total)
        } else {
            Log.i(TAG, "paused by exception: reason = $reason")
            val status =
                APPStatus.Paused(pkgName, sofar, total, true)
            // The default result is 6. Waiting to retry gives 10 and a toast. Waiting for network
            // clears the failure flag and gives 10 if WiFi is not required or is connected. A
            // WiFi-only task with mobile data enabled is reported as needing WiFi instead. When
            // neither holds, the result stays 6. Any other reason gives 99 and a toast.
            var result = 6
            when (reason) {
                DownloadManager.PAUSED_WAITING_TO_RETRY -> {
                    ButlerUtils.showForegroundToast(R.string.server_exception_download_failed)
                    result = 10
                }
                DownloadManager.PAUSED_WAITING_FOR_NETWORK -> {
                    status.isFailure = false
                    if (task.requireWiFi != 1 || NetworkUtils.isWifiConnected()) {
                        result = 10
                    } else if (NetworkUtils.getMobileDataEnabled()) {
                        Log.i(TAG, "PAUSED_WAITING_FOR_NETWORK: wifi not connected")
                        val waitStatus: APPStatus =
                            DownloaderProxy.get().callbackNeedWiFi(task, sofar, total)
                        notifyPaused(
                            task,
                            FallenResult(
                                6, sofar, total, waitStatus,
                                task.manualStop, false, "need_wifi"
                            )
                        )
                        DownloaderProxy.get().checkShouldStopSelf("download_network_policy_exception")
                        return
                    } else {
                        Log.i(TAG, "PAUSED_WAITING_FOR_NETWORK: mobile data not connected")
                    }
                }
                else -> {
                    ButlerUtils.showForegroundToast(R.string.server_exception_download_failed)
                    result = 99
                }
            }
            // The raw reason code is turned into text for the error message.
            val reasonText = SystemDownloadUtils.getReadableReason(reason)
            Log.i(TAG, "pause by exception: result = $result")
            notifyPaused(
                task,
                FallenResult(
                    result, sofar, total, status,
                    task.manualStop, false, reasonText
                )
            )
            DownloaderProxy.get().checkShouldStopSelf("download_error")
        }
    }

    /**
     * Copies the result reason into the status object, then sets justDownloading for packages that
     * were running most recently, before notifying listeners. Results whose isRemove is true skip
     * the justDownloading step.
     */
    private fun notifyPaused(appTask: Task, result: FallenResult) {
        val resultStatus = result.resultStatus
        if (resultStatus is APPStatus.Paused) {
            resultStatus.pauseReason = result.reason
        }
        if (resultStatus is APPStatus.WaitingWiFi) {
            resultStatus.parseReason = result.reason
        }
        if (!result.isRemove) {
            // With one or two running packages, being in the map is enough.
            if (mDownloadRunningPkg.size == 1) {
                val set = mDownloadRunningPkg.keys
                val runningPkg: List<String> = set.toList()
                if (runningPkg[0] == appTask.pkgName) {
                    result.justDownloading = true
                }
            } else if (mDownloadRunningPkg.size == 2) {
                mDownloadRunningPkg.keys.forEach {
                    if (it == appTask.pkgName) {
                        result.justDownloading = true
                    }
                }
            } else {
                // only the two most recently running packages count as just downloading
                val list = mDownloadRunningPkg.entries.sortedByDescending {
                    it.value
                }
                if (list.isNotEmpty() && (list[0].key == appTask.pkgName || (list.size > 1 && list[1].key == appTask.pkgName))) {
                    result.justDownloading = true
                }
            }
        }
        taskListeners.forEach {
            it.onTaskPaused(AgentTask(appTask), result)
        }
    }

    /**
     * Shared by pause reason 6 and ERROR_INSUFFICIENT_SPACE. It resets callbackCode, sets finished
     * to -16, reports a non-failure pause with result 7, and opens the insufficient-storage
     * screen.
     */
    private fun handleInsufficientSpace(appTask: Task, sofar: Long, total: Long) {
        appTask.callbackCode = 0
        appTask.finished = -16
        val status: APPStatus =
            APPStatus.Paused(appTask.pkgName, sofar, total, false)
        notifyPaused(
            appTask,
            FallenResult(
                7, sofar, total, status,
                errorMsg = "insufficient_storage_space"
            )
        )
        RedirectUtils.openInSufficientActivity(context, appTask)
        DownloaderProxy.get().checkShouldStopSelf("insufficient_storage_space")
    }

    /**
     * The running-package entry is removed before the null check, so it is cleared even for
     * downloads with no matching task.
     */
    override fun onDownloadSuccess(
        downloadId: Long,
        title: String, description: String, sofar: Long, total: Long, downloadUri: String
    ) {
        Log.i(TAG, "onDownloadSuccess[$downloadId]")
        val task = queryActiveTask(context, downloadId, downloadUri)
        val runningList =
            mDownloadRunningPkg.filter { entry -> entry.key == task?.pkgName }.keys.toList()
        if (runningList.isNotEmpty()) {
            mDownloadRunningPkg.remove(runningList[0])
        }

        if (task == null) {
            mMainHandler.post {
                ButlerCenter.processMonitor?.onCancelNotification()
            }
            return
        }

        val time = System.currentTimeMillis()
        val lastTime = pkgDownloadSuccessTime[task.pkgName]
        pkgDownloadSuccessTime[task.pkgName] = time
        if (lastTime != null && time - lastTime < 3000) {
            Log.i(TAG, "onDownloadSuccess[$downloadId]  too frequently, return")
            return
        }
        Log.i(TAG, "onDownloadSuccess[$downloadId], start do something")
        //if downloaded total size <= NOT_ACTUALLY_SUCCESS_TOTAL_BYTES, we check if it has been actually successful
        val actuallySuccess =
            if (ButlerCenter.mEnableOtaUpdate && task.isDiffPatch == 1) {
                total <= NOT_ACTUALLY_SUCCESS_TOTAL_BYTES && (task.diffPatchSize.toInt() > NOT_ACTUALLY_SUCCESS_TOTAL_BYTES || total != task.diffPatchSize.toLong())
            } else {
                total <= NOT_ACTUALLY_SUCCESS_TOTAL_BYTES
            }
        if (actuallySuccess) {
            Log.i(TAG, "onDownloadSuccess[$downloadId],  actually not success")
            // The result is 14 when PMUtil.checkUrlFailure on the downloaded file returns 1, and
            // 10 otherwise. The error text follows that choice.
            val result: Int =
                if (PMUtil.checkUrlFailure(
                        File(
                            DownloaderProxy.get().getTargetFile(AgentTask(task))
                        )
                    ) == 1
                ) 14 else 10
            // Marking the task as a manual stop keeps later pause callbacks for it on the manual
            // branch of onDownloadPaused.
            task.callbackCode = 0
            task.manualStop = 1
            val failReasonTip =
                if (14 == result) "invalid download url" else "unuseable network"
            val status: APPStatus =
                APPStatus.Paused(
                    task.pkgName, 0, task.apkSize.toLong(),
                    true, 10
                )
            notifyFailed(
                task,
                FallenResult(
                    result, 0, task.apkSize.toLong(), status,
                    errorMsg = failReasonTip
                )
            )
            ButlerUtils.showForegroundToast(R.string.server_exception_download_failed)

            DownloaderProxy.get().checkShouldStopSelf("download_error")
            mSofarRecord.remove(task.pkgName)
            return
        }
        //监听用于发送下载成功
        ButlerCenter.processMonitor?.onDownloadSuccess(task)

        Injection.provideAgentDownloadManager(context).notifyCheckAndInstall(context, task.pkgName)

        taskListeners.forEach {
            it.onTaskComplete(AgentTask(task))
        }
        mSofarRecord.remove(task.pkgName)
    }

    /**
     * Every failure that maps to a task decrements finished. HTTP and redirect errors give result
     * 10, insufficient space goes to handleInsufficientSpace, and all others give 99.
     */
    override fun onDownloadFailed(
        downloadId: Long,
        title: String, description: String, sofar: Long, total: Long, reason: Int,
        downloadUri: String
    ) {
        Log.i(TAG, "onDownloadFailed[$downloadId, $title, $reason]")
        val task = queryActiveTask(context, downloadId, downloadUri)
        if (task == null) {
            mMainHandler.post {
                ButlerCenter.processMonitor?.onCancelNotification()
            }
            return
        }
        --task.finished

        val pkgName = task.pkgName
        when (reason) {
            DownloadManager.ERROR_UNHANDLED_HTTP_CODE,
            DownloadManager.ERROR_HTTP_DATA_ERROR,
            DownloadManager.ERROR_TOO_MANY_REDIRECTS -> {
                task.callbackCode = 0
                val status: APPStatus =
                    APPStatus.Paused(
                        pkgName, sofar, total,
                        true, 10
                    )
                val readableReason = SystemDownloadUtils.getReadableReason(reason)
                notifyFailed(
                    task,
                    FallenResult(
                        10, sofar, total, status,
                        errorMsg = readableReason
                    )
                )
                ButlerUtils.showForegroundToast(R.string.server_exception_download_failed)

                DownloaderProxy.get().checkShouldStopSelf("download_error")
            }
            DownloadManager.ERROR_INSUFFICIENT_SPACE -> handleInsufficientSpace(task, sofar, total)
            else -> {

                task.callbackCode = 0
                val status: APPStatus =
                    APPStatus.Paused(
                        pkgName, sofar, total,
                        true, 99
                    )
                val readableReason = SystemDownloadUtils.getReadableReason(reason)
                notifyFailed(
                    task,
                    FallenResult(
                        99, sofar, total, status,
                        errorMsg = readableReason
                    )
                )
                val failReason: Int = R.string.server_exception_download_failed
                ButlerUtils.showForegroundToast(failReason)

                DownloaderProxy.get().checkShouldStopSelf("download_error")
            }
        }
        mSofarRecord.remove(task.pkgName)
    }

    /**
     * Forwards a failure to every task listener, wrapping the Task in an AgentTask.
     */
    private fun notifyFailed(appTask: Task, result: FallenResult) {
        taskListeners.forEach {
            it.onTaskFailed(AgentTask(appTask), result)
        }
    }

    /**
     * No URI is passed, so the download id alone picks the task.
     */
    override fun onDownloadRemove(downloadId: Long) {
        val appTask: Task = queryActiveTask(context, downloadId, null) ?: return

        val time = System.currentTimeMillis()
        val lastTime = pkgDownloadRemovedTime[appTask.pkgName]
        // Unlike the pause case, the timestamp is stored only when the callback is handled.
        if (lastTime != null && time - lastTime < 1000) return
        pkgDownloadRemovedTime[appTask.pkgName] = time

        Log.i(
            TAG,
            "onDownloadRemove[$downloadId, " + appTask.appName + "]"
        )
        // This is the pair of flags set by enqueue while replacing a download, so that removal is
        // not treated as the user deleting the task.
        if (appTask.manualStop == 1 && appTask.excludeFromTaskList == -1) {
            return
        }

        if (appTask.finished > 0) {
            Log.i(
                TAG,
                "task is finished, do not call removeDownloadTask"
            )
            return
        }

        // Other removals drop the task from the agent download manager on the main thread.
        mMainHandler.post { mAgentDownloadManager.removeDownloadTask(appTask) }
    }

    /**
     * Returns (0, 0) for a task without an id. If the system reports zero for both values, an
     * existing target file's length is used for both. For example, a finished 5 MB file gives (5
     * MB, 5 MB).
     */
    override fun getDownloadedSize(task: IDownloadTask): Pair<Long, Long> {
        val appTask: Task = task.task
        var sofar: Long = 0
        var total: Long = 0
        if (appTask.taskId > 0) {
            val pair = SystemDownloadUtils.getDownloadedSize(downloadManager, appTask.taskId)
            sofar = pair.first
            total = pair.second
            if (sofar == 0L && total == 0L) {
                val destination = File(getTargetFile(task))
                if (destination.exists()) {
                    sofar = destination.length()
                    total = sofar
                }
            }
        }
        return Pair(sofar, total)
    }

    /**
     * The real path is used only when the task has an id and the system has a local URI for it.
     * Otherwise the path is built from package and version. For example, "com.example.app" at
     * version 42 gives <apks dir>/com.example.app_42.apk.
     */
    override fun getTargetFile(task: IDownloadTask): String {
        val appTask: Task = task.task
        var realFile = getRealTargetFileName(task)
        if (appTask.taskId > 0 && "" != realFile) {
            return realFile
        }
        realFile = getApksParentFile(context).absolutePath +
                File.separator + appTask.pkgName + "_" + appTask.versionCode.toString() + ".apk"
        return realFile
    }

    /**
     * Returns "" when the id has no row or the local URI is null or has no path.
     */
    private fun getRealTargetFileName(task: IDownloadTask): String {
        val appTask: Task = task.task
        val query: DownloadManager.Query =
            DownloadManager.Query().setFilterById(appTask.taskId)
        val cursor: Cursor = downloadManager.query(query)
        val localUri = if (cursor.moveToFirst()) {
            cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
        } else {
            null
        }
        cursor.close()
        val realFile = Uri.parse(localUri ?: "").path ?: ""
        Log.d(
            TAG,
            "downloadId:" + appTask.taskId + ", localPath: " + realFile
        )
        return realFile
    }

    /**
     * Returns "" for ids of 0 or below, a missing row, or a null URI column. That lets enqueue
     * compare it directly with the chosen URL.
     */
    private fun getDownloadUriById(downloadId: Long): String {
        if (downloadId <= 0L) {
            Log.i(TAG, "getDownloadUriById downloadId 0")
            return ""
        }
        val query: DownloadManager.Query =
            DownloadManager.Query().setFilterById(downloadId)
        val cursor: Cursor = downloadManager.query(query)
        val uri = if (cursor.moveToFirst()) {
            cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)) ?: ""
        } else {
            ""
        }
        cursor.close()
        Log.i(TAG, "getDownloadUriById downloadUri: $uri")
        return uri
    }

    override fun getBrand() = DownloaderBrand.SYSTEM

    companion object {
        private const val TAG = "SystemDownloader"

        /**
         * Pause reason that is treated as a manual stop.
         */
        private const val PAUSED_BY_APP = 0x5

        /**
         * Pause reason for insufficient storage space.
         */
        private const val PAUSE_INSUFFICIENT_SPACE = 0x6

        /**
         * Downloads whose total size is not larger than this are not treated as successful.
         */
        const val NOT_ACTUALLY_SUCCESS_TOTAL_BYTES = 22500

        /**
         * query an active task by task.downloadId & task.downUrl
         */
        public fun queryActiveTask(context: Context, id: Long, downloadUri: String?): Task? {
            // Reads the live activeTaskMap of the agent download manager, so matches follow
            // whatever tasks it currently holds.
            val agentDownloadManager = Injection.provideAgentDownloadManager(context)
            val taskMap: Map<String, Task> = agentDownloadManager.activeTaskMap
            // Only unfinished tasks (finished 0 or below) match. The URL check is skipped when no
            // URI is given or the carrier flag is set, and then the id alone decides. A patch task
            // was enqueued with its patch URL, so that is the one it matches.
            return (if (downloadUri.isNullOrEmpty() || CommonCarrier.isMarketUse()) {
                taskMap.filter { entry ->
                    entry.value.taskId == id && entry.value.finished <= 0
                }
            } else {
                taskMap.filter { entry ->
                    entry.value.taskId == id && entry.value.finished <= 0 && TextUtils.equals(
                        if (entry.value.isDiffPatch == 1) entry.value.diffPatchUrl else entry.value.downURL,
                        downloadUri
                    )
                }
            }).run {
                // When several tasks match, the first key in the filtered map's iteration order
                // wins. An empty match gives null.
                if (size > 1) {
                    Log.i(TAG, "different $size tasks has same id $id")
                }
                if (isEmpty()) null
                else taskMap[this.keys.first()]
            }
        }
    }
}
