/*
 * Tracks the agent's download tasks in memory, works out a display status for each package, and
 * turns start, pause, remove, install-result and housekeeping requests into intents for
 * DownloaderService. getInstance builds the single instance and starts loading every stored task
 * into mActiveTaskMap before publishing it. The query methods then read that map and the
 * new-version package set, plus either OkDownload's status records or the platform
 * DownloadManager, depending on which downloader brand DownloaderProxy reports. Status changes fan
 * out to registered listeners under lockObject, and task-list changes are first posted to the main
 * thread. Command methods run inspectTaskStatus on any task they carry and hand the work to the
 * service; they never touch the map themselves.
 */
package com.mivarex.bsamagent.butler

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.LocalDataNotFoundException
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.download.DownloadStatusMemory
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.StatusShareConn
import com.mivarex.bsamagent.butler.download.downloader.AgentOkDownloader
import com.mivarex.bsamagent.butler.download.downloader.DownloaderBrand
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.bsamagent.butler.download.utils.SystemDownloadUtils
import com.mivarex.bsamagent.butler.events.DownloadingCountUpgrade
import com.mivarex.bsamagent.butler.extensions.isSelfUpdateTask
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.bsamagent.butler.utils.OkDownloadUtils
import com.mivarex.bsamagent.butler.utils.ServiceAdapter
import com.mivarex.bsamagent.butler.utils.getApksParentFile
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.common.util.launchSilent
import com.mivarex.common.data.Result
import com.mivarex.common.util.isAppInstalled
import com.blankj.utilcode.util.AppUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.StatusUtil
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor is private, so getInstance is the only way in. mContext and mAppExecutors are
 * fixed by the first call, and the arguments of later calls are ignored.
 */
class AgentDownloadManager private constructor(private val mContext: Context,
                                               private val mAppExecutors: AppExecutors) {
    /**
     * Builds a fresh LinkedHashMap on every read, copying each entry of mActiveTaskMap except
     * those isSelfUpdateTask flags. Callers get a snapshot that later map edits don't change,
     * though the Task objects inside are the same shared instances.
     */
    val filteredActiveTaskMap: Map<String, Task>
        get() {
            val map: MutableMap<String, Task> = LinkedHashMap()
            for (index in mActiveTaskMap.entries) {
                val task = index.value
                if (!mContext.isSelfUpdateTask(task)) {
                    map[index.key] = index.value
                }
            }
            return map
        }

    /**
     * Guards mOnStatusChangedListeners. The add and remove calls and both dispatch loops take it,
     * so a listener cannot be added or removed while a loop is iterating the ArrayList.
     */
    private val lockObject = Any()

    private val mOnStatusChangedListeners = ArrayList<OnStatusChangedListener>()

    fun addOnStatusChangedListener(inf: OnStatusChangedListener) {
        synchronized(lockObject) { mOnStatusChangedListeners.add(inf) }
    }

    fun removeStatusChangedListener(inf: OnStatusChangedListener) {
        synchronized(lockObject) { mOnStatusChangedListeners.remove(inf) }
    }

    /**
     * Calls every listener on the calling thread, then records in StatusShareConn whether the
     * package still counts as busy.
     */
    fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
        Log.i("AgentDownloadManager", "onAppDownloadStatusChanged: $pkg - $status")
        synchronized(lockObject) {
            for (onStatusChangedListener in mOnStatusChangedListeners) {
                onStatusChangedListener.onAppDownloadStatusChanged(pkg, status)
            }
            // Connecting, Downloading, WaitingWiFi, Waiting, Installing, Paused and WaitingInstall
            // mark the package as downloading; any other status, such as None, Updated or
            // NeedUpdate, clears the mark. A Paused task therefore still counts as downloading.
            if (status !is APPStatus.Connecting && status !is APPStatus.Downloading && status !is APPStatus.WaitingWiFi && status !is APPStatus.Waiting && status !is APPStatus.Installing && status !is APPStatus.Paused && status !is APPStatus.WaitingInstall) {
                StatusShareConn.get(mContext).setDownloading(pkg, false)
            } else {
                StatusShareConn.get(mContext).setDownloading(pkg, true)
            }
        }
    }

    /**
     * Unlike onAppDownloadStatusChanged, this posts to the main looper. The listener calls, the
     * DownloadingCountUpgrade event and the StatusShareConn update all happen on the main thread
     * after this call returns.
     */
    fun onTaskListStatusChanged(status: TaskStatus) {
        Log.i("AgentDownloadManager", "onTaskListStatusChanged: $status")
        mHandler.post {
            synchronized(lockObject) {
                for (onStatusChangedListener in mOnStatusChangedListeners) {
                    onStatusChangedListener.onAppTaskStatusChanged(status)
                }
                EventBus.getDefault().post(DownloadingCountUpgrade())
                // Only Finished statuses carry their task on to StatusShareConn; other TaskStatus
                // values only reach the listeners and the count event.
                if (status is TaskStatus.Finished) {
                    StatusShareConn.get(mContext).setDownloadFinished(status.task)
                }
            }
        }
    }

    /**
     * Runs on the IO context and reports an empty filtered map as Result.Error with
     * LocalDataNotFoundException rather than an empty list, so callers must read that error as no
     * tasks.
     */
    suspend fun queryDownloadTasks(): Result<List<Task>> {
        return withContext(mAppExecutors.ioContext) {
            val taskList: List<Task> = filteredActiveTaskMap.values.toList()
            if (taskList.isNotEmpty()) {
                Result.Success(taskList)
            } else {
                Result.Error(LocalDataNotFoundException())
            }
        }
    }

    suspend fun queryDownloadHistory(): Result<List<Task>> {
        return withContext(mAppExecutors.ioContext) {
            // Keeps only tasks with a positive finished timestamp and orders them newest first;
            // for finished values 300, 0 and 500 the result is the task with 500, then the one
            // with 300.
            var finishedTask = filteredActiveTaskMap.values.toList()
                .filter { it.finished > 0L }
            finishedTask = finishedTask.sortedByDescending { it.finished }
            if (finishedTask.isNotEmpty()) {
                Result.Success(finishedTask)
            } else {
                Result.Error(LocalDataNotFoundException())
            }
        }
    }

    /**
     * Unlike the list queries, this reads mActiveTaskMap directly, so self-update tasks are
     * answered too.
     */
    suspend fun queryGameStatus(pkg: String): Result<APPStatus> {
        return withContext(mAppExecutors.ioContext) {
            val task = mActiveTaskMap[pkg]
            val installed = pkg.isAppInstalled
            // With no stored task, the answer rests only on installation and the new-version set:
            // installed and listed gives NeedUpdate, installed and not listed gives Updated, and
            // not installed gives None.
            val result = if (task == null) {
                //数据库暂时还没有任务返回的方式
                if (installed) {
                    if (hasNewVersion(pkg)) {
                        //检测到有更新
                        Result.Success(APPStatus.NeedUpdate(pkg))
                    } else {
                        Result.Success(APPStatus.Updated(pkg))
                    }
                } else {
                    Result.Success(APPStatus.None(pkg))
                }
            } else {
                // A known task is resolved through the active downloader's own records; any brand
                // other than OKDOWNLOAD or SYSTEM falls back to None.
                when (DownloaderProxy.get().getBrand()) {
                    DownloaderBrand.OKDOWNLOAD -> {
                        val status = queryOkDownloadStatus(pkg, task, installed)
                        Result.Success(status)
                    }
                    DownloaderBrand.SYSTEM -> {
                        val status = querySystemDownloadStatus(pkg, task, installed)
                        Result.Success(status)
                    }
                    else -> {
                        Result.Success(APPStatus.None(pkg))
                    }
                }
            }
            result
        }
    }

    /**
     * Maps OkDownload's view of a task, together with the stored callbackCode, manualStop,
     * waitWiFi and finished fields, to one APPStatus. The COMPLETED branch re-checks installation
     * itself; the installed argument is only read in the final fallback branch.
     */
    private fun queryOkDownloadStatus(pkg: String, task: Task, installed: Boolean): APPStatus {
        //本地数据存在任务，获取下载状态
        val downloadTask = task2DownloadTask(task)
        val status = StatusUtil.getStatus(downloadTask)
        // info may be null when no breakpoint is stored; every use below falls back to 0 for the
        // offset and the length.
        val info = StatusUtil.getCurrentInfo(downloadTask)
        return when (status) {
            StatusUtil.Status.COMPLETED -> {
                //下载完成
                if (pkg.isAppInstalled) {
                    //安装完成
                    if (hasNewVersion(pkg)) {
                        //检测到有更新
                        if (task.callbackCode == 3) {
                            //如果更新中就返回安装中
                            APPStatus.Installing(pkg)
                        } else if (task.callbackCode == 8 || task.callbackCode == 9) {
                            // callbackCode 8 and 9 both map to WaitingInstall, carrying the
                            // downloaded and total byte counts from the breakpoint info.
                            APPStatus.WaitingInstall(
                                    pkg,
                                    info?.totalOffset ?: 0,
                                    info?.totalLength ?: 0
                            )
                        } else {
                            APPStatus.NeedUpdate(pkg)
                        }
                    } else {
                        // The window is 1000 * 60 * 2 = 120000 ms after finished. A task with
                        // callbackCode 3 finished 90 s ago reports Installing; one finished 150 s
                        // ago falls through to the finished check below.
                        if (task.callbackCode == 3 && (System.currentTimeMillis() - task.finished < 1000 * 60 * 2)) {
                            //安装中，超过两分钟后，表明安装失败，应该需要施加一个超时限制
                            APPStatus.Installing(pkg)
                        } else {
                            // A non-positive finished means the task was never stamped as done, so
                            // the installed app is reported as Paused with the breakpoint byte
                            // counts rather than Updated.
                            if (task.finished <= 0) {
                                //说明安装不成功
                                APPStatus.Paused(pkg, info?.totalOffset ?: 0, info?.totalLength ?: 0)
                            } else {
                                //更新成功
                                APPStatus.Updated(pkg)
                            }
                        }
                    }
                } else {
                    //未安装
                    if (task.callbackCode == 3) {
                        //返回安装中,如果未安装就返回安装中
                        APPStatus.Installing(pkg)
                    } else if (task.callbackCode == 8 || task.callbackCode == 9) {
                        APPStatus.WaitingInstall(pkg, info?.totalOffset ?: 0, info?.totalLength
                                ?: 0)
                    } else if (task.callbackCode == 4) {
                        // notifyPackageRemoved sets callbackCode to 4, so after an uninstall a
                        // completed download reports None here.
                        APPStatus.None(pkg)
                    } else {
                        // getPackageArchiveInfo returns null when the file cannot be parsed as a
                        // package; an empty path is passed when the DownloadTask has no file.
                        if (mContext.packageManager.getPackageArchiveInfo(downloadTask.file?.getAbsolutePath()
                                        ?: "", PackageManager.GET_ACTIVITIES) == null) {
                            // The file is deleted through a new File built from its absolute path,
                            // and since it is gone the Paused status reports 0 of 0 bytes.
                            downloadTask.getFile()?.apply {
                                val file = File(absolutePath)
                                if (file.exists()) {
                                    file.delete()
                                }
                            }
                            //如果安装文件meta校验失败，就删除文件
                            APPStatus.Paused(pkg, 0, 0)
                        } else {
                            //未安装，存在安装文件
                            APPStatus.None(pkg)
                        }
                    }
                }
            }
            StatusUtil.Status.RUNNING -> {
                // In the RUNNING state the stored callbackCode picks the sub-state: 1 gives
                // Connecting, 2 gives Downloading, and anything else is logged as a warning and
                // reported as Waiting.
                when (task.callbackCode) {
                    1 -> {
                        APPStatus.Connecting(pkg)
                    }
                    2 -> {
                        // Progress comes from DownloadStatusMemory, not the breakpoint info. A
                        // pair of (40, 100) gives Downloading with 40 of 100, while a second value
                        // of 0 gives Downloading with no sizes.
                        val lengthPair = DownloadStatusMemory.with().getDownloadingLength(pkg)
                        if (lengthPair.second > 0) {
                            APPStatus.Downloading(pkg, lengthPair.first.toLong(), lengthPair.second.toLong())
                        } else {
                            APPStatus.Downloading(pkg)
                        }
                    }
                    else -> {
                        Log.w("AgentDownloadManager", "task running but callback code is default")
                        APPStatus.Waiting(pkg)
                    }
                }
            }
            StatusUtil.Status.IDLE -> {
                // Only an automatic stop of a task with waitWiFi 1 reports WaitingWiFi, and
                // without byte counts; a manual stop or any other idle task reports Paused with
                // the breakpoint counts.
                if (task.manualStop == 0) {
                    //不是用户手动操作
                    if (task.waitWiFi == 1) {
                        //wifi状态下创建的任务
                        APPStatus.WaitingWiFi(pkg)
                    } else {
                        APPStatus.Paused(pkg, info?.totalOffset ?: 0, info?.totalLength ?: 0)
                    }
                } else {
                    APPStatus.Paused(pkg, info?.totalOffset ?: 0, info?.totalLength ?: 0)
                }
            }
            StatusUtil.Status.PENDING -> {
                //第三方sdk给的结果，队列中等待
                APPStatus.Waiting(pkg)
            }
            else -> if (installed) {
                // This is the fallback for other OkDownload statuses, such as UNKNOWN, when the
                // app is installed. waitWiFi 1 wins, then breakpoint info gives Paused with sizes,
                // then an unfinished task gives Paused with no sizes, and only after those does
                // the new-version set choose NeedUpdate or Updated.
                if (task.waitWiFi == 1) {
                    //wifi状态下创建的任务
                    APPStatus.WaitingWiFi(pkg, info?.totalOffset ?: 0, info?.totalLength
                            ?: 0)
                } else {
                    if (info != null) {
                        APPStatus.Paused(pkg, info.totalOffset, info.totalLength)
                    } else {
                        if (mActiveTaskMap.containsKey(pkg) && task.finished <= 0) {
                            //下载失败
                            APPStatus.Paused(pkg)
                        } else {
                            if (hasNewVersion(pkg)) {
                                APPStatus.NeedUpdate(pkg)
                            } else {
                                //已经是最新的版本
                                APPStatus.Updated(pkg)
                            }
                        }
                    }
                }
            } else {
                // Same order of checks for an app that is not installed, except that the last step
                // reports None instead of consulting the new-version set.
                if (task.waitWiFi == 1) {
                    //wifi状态下创建的任务
                    APPStatus.WaitingWiFi(pkg, info?.totalOffset ?: 0, info?.totalLength
                            ?: 0)
                } else {
                    if (info != null) {
                        APPStatus.Paused(pkg, info.totalOffset, info.totalLength)
                    } else {
                        if (mActiveTaskMap.containsKey(pkg) && task.finished <= 0) {
                            //下载失败
                            APPStatus.Paused(pkg)
                        } else {
                            APPStatus.None(pkg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same mapping for the platform DownloadManager, using task.taskId as the download id; a
     * taskId of 0 or less skips every query and returns None.
     */
    private fun querySystemDownloadStatus(pkg: String, task: Task, installed: Boolean): APPStatus {
        if (task.taskId > 0) {
            val status = SystemDownloadUtils.getDownloadStatus(downloadManager, task.taskId)
            val finished = SystemDownloadUtils.getDownloadedSize(downloadManager, task.taskId)
            // SystemDownloadUtils gives the sizes as a pair of downloaded and total counts. They
            // are widened to Long once here and reused by every branch.
            val finishedLong = finished.first.toLong()
            val totalLong = finished.second.toLong()
            return when (status) {
                // A failed system download is reported as Paused with its byte counts and a fourth
                // argument of true, unlike the other Paused statuses built here.
                DownloadManager.STATUS_FAILED -> APPStatus.Paused(pkg, finishedLong, totalLong, true)
                DownloadManager.STATUS_PENDING -> APPStatus.Waiting(pkg, finishedLong, totalLong)
                DownloadManager.STATUS_RUNNING -> {
                    // As in the OkDownload path, live progress is read from DownloadStatusMemory
                    // rather than from the DownloadManager counts fetched above.
                    val lengthPair = DownloadStatusMemory.with().getDownloadingLength(pkg)
                    if (lengthPair.second > 0) {
                        APPStatus.Downloading(pkg, lengthPair.first.toLong(), lengthPair.second.toLong())
                    } else {
                        APPStatus.Downloading(pkg)
                    }
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    if (pkg.isAppInstalled) {
                        if (hasNewVersion(pkg)) {
                            if (task.callbackCode == 3) {
                                APPStatus.Installing(pkg)
                            } else if (task.callbackCode == 8 || task.callbackCode == 9) {
                                APPStatus.WaitingInstall(pkg, finishedLong, totalLong)
                            } else {
                                APPStatus.NeedUpdate(pkg)
                            }
                        } else {
                            // Same two-minute window as the OkDownload path: once 120000 ms have
                            // passed since finished, callbackCode 3 no longer yields Installing.
                            if (task.callbackCode == 3 && (System.currentTimeMillis() - task.finished < 1000 * 60 * 2)) {
                                //安装中，超过两分钟后，表明安装失败，应该需要施加一个超时限制
                                APPStatus.Installing(pkg)
                            } else {
                                if (task.finished <= 0) {
                                    APPStatus.Paused(pkg, finishedLong, totalLong)
                                } else {
                                    APPStatus.Updated(pkg)
                                }
                            }
                        }
                    } else {
                        if (task.callbackCode == 3) {
                            //返回安装中,如果未安装就返回安装中
                            APPStatus.Installing(pkg)
                        } else if (task.callbackCode == 8 || task.callbackCode == 9) {
                            APPStatus.WaitingInstall(pkg, finishedLong, totalLong)
                        } else if (task.callbackCode == 4) {
                            APPStatus.None(pkg)
                        } else {
                            // Instead of parsing the APK, this path only checks whether
                            // DownloadManager still has a URI for the download; a null URI gives
                            // Paused with the stored counts, and nothing is deleted.
                            val uri = SystemDownloadUtils.getDownloadUri(downloadManager, task.taskId)
                            if (uri == null) {
                                APPStatus.Paused(pkg, finishedLong, totalLong)
                            } else {
                                //未安装，存在安装文件
                                APPStatus.None(pkg)
                            }
                        }
                    }
                }
                DownloadManager.STATUS_PAUSED -> {
                    // As with idle OkDownload tasks, only an automatic pause with waitWiFi 1
                    // reports WaitingWiFi; here both outcomes carry the DownloadManager byte
                    // counts.
                    if (task.manualStop == 0) {
                        //不是用户手动操作
                        if (task.waitWiFi == 1) {
                            //wifi状态下创建的任务
                            APPStatus.WaitingWiFi(pkg, finishedLong, totalLong)
                        } else {
                            APPStatus.Paused(pkg, finishedLong, totalLong)
                        }
                    } else {
                        APPStatus.Paused(pkg, finishedLong, totalLong)
                    }
                }
                else -> if (installed) {
                    // Fallback for other DownloadManager statuses when the app is installed. A
                    // positive total plays the part that breakpoint info plays in the OkDownload
                    // path, so a total of 0 moves on to the unfinished-task check.
                    if (task.waitWiFi == 1) {
                        //wifi状态下创建的任务
                        APPStatus.WaitingWiFi(pkg, finishedLong, totalLong)
                    } else if (totalLong > 0) {
                        APPStatus.Paused(pkg, finishedLong, totalLong)
                    } else if (mActiveTaskMap.containsKey(pkg) && task.finished <= 0) {
                        //下载失败
                        APPStatus.Paused(pkg)
                    } else if (hasNewVersion(pkg)) {
                        APPStatus.NeedUpdate(pkg)
                    } else {
                        //已经是最新的版本
                        APPStatus.Updated(pkg)
                    }
                } else {
                    // The not-installed fallback uses the same order and ends in None.
                    if (task.waitWiFi == 1) {
                        //wifi状态下创建的任务
                        APPStatus.WaitingWiFi(pkg, finishedLong, totalLong)
                    } else if (totalLong > 0) {
                        APPStatus.Paused(pkg, finishedLong, totalLong)
                    } else if (mActiveTaskMap.containsKey(pkg) && task.finished <= 0) {
                        //下载失败
                        APPStatus.Paused(pkg)
                    } else {
                        APPStatus.None(pkg)
                    }
                }
            }
        }
        // Reached only when taskId is 0 or less, since every status branch above returns.
        return APPStatus.None(pkg)
    }

    /**
     * Unwraps queryGameStatus; any non-success result becomes None, so callers of this method
     * never see an error.
     */
    suspend fun queryAppStatus(pkg: String): APPStatus {
        val status = queryGameStatus(pkg)
        if (status is Result.Success) {
            Log.i("AgentDownloadManager", "queryAppStatus: $pkg---${status.data}")
            return status.data
        }
        return APPStatus.None(pkg)
    }

    /**
     * The target file name is always pkgName plus .apk inside the folder from getApksParentFile,
     * so two tasks for the same package share one file path.
     */
    private fun task2DownloadTask(appTask: Task): DownloadTask {
        return DownloadTask.Builder(appTask.downURL, getApksParentFile(mContext))
                .setFilename(appTask.pkgName + ".apk")
                .build()
    }

    /**
     * Nothing is done locally besides inspectTaskStatus. The task and the remove flag travel in
     * the intent, and the service started through ServiceAdapter receives them.
     */
    fun removeDownloadTask(task: Task) {
        Log.i("AgentDownloadManager", "removeDownloadTask: $task")
        inspectTaskStatus(task)
        val intent = Intent(mContext, DownloaderService::class.java)
        intent.putExtra("task", task)
        intent.putExtra("flag", "remove")
        ServiceAdapter.startForegroundService(mContext, intent)
    }

    /**
     * Looks the task up by package in mActiveTaskMap; a null package or an unknown one only logs a
     * warning and sends nothing.
     */
    fun removeDownloadTask(pkg: String?) {
        Log.i("AgentDownloadManager", "removeDownloadTask: $pkg")
        if (pkg == null) {
            Log.w("AgentDownloadManager", "null pkg")
            return
        } else {
            val task = mActiveTaskMap[pkg]
            task?.apply { removeDownloadTask(this) }
            if (task == null) {
                Log.w("AgentDownloadManager", "remove task not exist")
            }
        }
    }

    fun startDownload(task: Task) {
        Log.i("AgentDownloadManager", "startDownload: $task")
        inspectTaskStatus(task)
        val intent = Intent(mContext, DownloaderService::class.java)
        intent.putExtra("task", task)
        intent.putExtra("flag", "start")
        ServiceAdapter.startForegroundService(mContext, intent)
    }

    /**
     * Every task in the list is inspected, and then the whole list is sent in one intent under
     * taskList rather than one intent per task.
     */
    fun startDownloadList(taskList: ArrayList<Task>) {
        Log.i("AgentDownloadManager", "startDownloadList: $taskList")
        taskList.forEach { inspectTaskStatus(it) }
        val intent = Intent(mContext, DownloaderService::class.java)
        intent.putParcelableArrayListExtra("taskList", taskList)
        intent.putExtra("flag", "startList")
        ServiceAdapter.startForegroundService(mContext, intent)
    }

    /**
     * Uses the caller's context for the intent and the service start, not mContext;
     * pauseDownloadList, cancelAllDownloadTask and notifyCheckAndInstall do the same.
     */
    fun pauseDownload(context: Context, task: Task) {
        Log.i("AgentDownloadManager", "pauseDownload: $task")
        inspectTaskStatus(task)
        val intent = Intent(context, DownloaderService::class.java)
        intent.putExtra("task", task)
        intent.putExtra("flag", "pause")
        ServiceAdapter.startForegroundService(context, intent)
    }

    fun pauseDownloadList(context: Context, taskList: ArrayList<Task>) {
        Log.i("AgentDownloadManager", "pauseDownloadList: $taskList")
        taskList.forEach { inspectTaskStatus(it) }
        val intent = Intent(context, DownloaderService::class.java)
        intent.putParcelableArrayListExtra("taskList", taskList)
        intent.putExtra("flag", "pauseList")
        ServiceAdapter.startForegroundService(context, intent)
    }

    /**
     * Carries no task at all; only the cancelAll flag is sent.
     */
    fun cancelAllDownloadTask(context: Context) {
        Log.i("AgentDownloadManager", "cancelAllDownloadTask")
        val intent = Intent(context, DownloaderService::class.java)
        intent.putExtra("flag", "cancelAll")
        ServiceAdapter.startForegroundService(context, intent)
    }

    fun autoHandleDownload(task: Task) {
        Log.i("AgentDownloadManager", "autoHandleDownload: $task")
        inspectTaskStatus(task)
        val intent = Intent(mContext, DownloaderService::class.java)
        intent.putExtra("task", task)
        intent.putExtra("flag", "auto")
        ServiceAdapter.startForegroundService(mContext, intent)
    }

    /**
     * Same lookup as the package overload of removeDownloadTask, with the auto flag instead.
     */
    fun autoHandleDownload(pkg: String?) {
        Log.i("AgentDownloadManager", "autoHandleDownload")
        if (pkg == null) {
            Log.w("AgentDownloadManager", "null pkg")
            return
        } else {
            val task = mActiveTaskMap[pkg]
            task?.apply { autoHandleDownload(this) }
            if (task == null) {
                Log.w("AgentDownloadManager", "auto handle task not exist")
            }
        }
    }

    /**
     * confirmInstall defaults to false and is always put in the intent, alongside the package
     * under key_pkg.
     */
    fun notifyCheckAndInstall(context: Context, pkg: String, confirmInstall: Boolean = false) {
        Log.i("AgentDownloadManager", "notifyCheckAndInstall")
        val intent = Intent(context, DownloaderService::class.java)
        intent.putExtra("key_pkg", pkg)
        intent.putExtra("flag", "notify_checking_installing")
        intent.putExtra("confirmInstall", confirmInstall)
        ServiceAdapter.startForegroundService(context, intent)
    }

    fun handleSubscribedAutoTask() {
        Log.i("AgentDownloadManager", "handleSubscribedAutoTask")
        val intent = Intent(mContext, DownloaderService::class.java)
        intent.putExtra("flag", "handle_subscribed_online")
        ServiceAdapter.startForegroundService(mContext, intent)
    }

    @JvmOverloads
    fun notifyInstallResult(context: Context, installedPkg: String, expectedPkg: String?, res: Int, startId: Int, taskId: Int, statusMsg: String?, blockedPkgName: String?, legacyCode: Int = -1000) {
        Log.i("AgentDownloadManager", "notifyInstallResult: $installedPkg-$res")
        val intent = Intent(context, DownloaderService::class.java)
        intent.putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, installedPkg)
        intent.putExtra(PackageInstaller.EXTRA_STATUS, res)
        intent.putExtra("flag", "notify")
        if (expectedPkg != null) {
            intent.putExtra("expectedPkg", expectedPkg)
        }
        intent.putExtra("startId", startId)
        intent.putExtra("android.content.pm.extra.LEGACY_STATUS", legacyCode)
        intent.putExtra("taskId", taskId)
        if (statusMsg != null) {
            intent.putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, statusMsg)
        }
        if (blockedPkgName != null) {
            intent.putExtra("android.content.pm.extra.OTHER_PACKAGE_NAME", blockedPkgName)
        }
        ServiceAdapter.startForegroundService(context, intent)
    }

    /**
     * True when DownloaderProxy reports the task as either pending or running; each check wraps
     * the task in its own new AgentTask.
     */
    fun isTaskRunning(task: Task): Boolean {
        return DownloaderProxy.get().isPending(AgentTask(task)) || DownloaderProxy.get().isRunning(AgentTask(task))
    }

    /**
     * The at argument appears in the log and is passed to the service as reason.
     */
    fun checkStopService(at: String) {
        Log.i("AgentDownloadManager", "checkStopService[" + at + "]")
        val intent = Intent(mContext, DownloaderService::class.java)
        intent.putExtra("flag", "check_stop_service")
        intent.putExtra("reason", at)
        ServiceAdapter.startForegroundService(mContext, intent)
    }

    /**
     * Loads every stored task into mActiveTaskMap inside launchSilent. It also repairs tasks whose
     * download finished and whose version is already installed but which were never stamped
     * finished.
     */
    private fun initActiveTaskMap() {
        launchSilent {
            val unhandledTaskList = HashMap<String, Task>()
            val taskList = Injection.provideAgentTaskDao(mContext).queryAllTask()
            for (task in taskList) {
                // A null or non-numeric versionCode becomes 0, and the exception is printed; "120"
                // parses to 120, while "1.2" throws NumberFormatException and yields 0.
                val versionCodeStr = try {
                    task.versionCode?.toInt() ?: 0
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
                //下载已完成但任务未标记完成，且已安装的版本与任务一致
                if (task.finished <= 0 && OkDownloadUtils.isTaskDownloadFinished(task)) {
                    // The repair needs the installed version code to equal the task's. The same
                    // Task object is then both placed in the map and written back, so memory and
                    // storage agree.
                    if (AppUtils.getAppVersionCode(task.pkgName) == versionCodeStr) {
                        //安装成功，但是服务被回收
                        task.waitWiFi = 0
                        // Stamping finished with the current time moves the task into
                        // queryDownloadHistory and past the finished checks in the status queries.
                        task.finished = System.currentTimeMillis()
                        if (task.subscribedAutoHandled == 0) {
                            task.subscribedAutoHandled = 1
                        }
                        unhandledTaskList[task.pkgName] = task
                        Log.i("AgentDownloadManager", "match consistent unhandled task[${task.pkgName}, ${task.taskId}]")
                    }
                }
                // Every task is put in the map, repaired or not, keyed by pkgName; if two stored
                // tasks share a package, the later one in the query result replaces the earlier.
                mActiveTaskMap[task.pkgName] = task
            }
            // Only repaired tasks are rewritten through insertAll and passed on to
            // clearDirtyFiles.
            if (unhandledTaskList.isNotEmpty()) {
                val list = unhandledTaskList.values.toList()
                Injection.provideAgentTaskDao(mContext).insertAll(list)
                clearDirtyFiles(list)
            }
        }
    }

    //如果有已经安装好了缓存，需要清除下载标记，避免下载着的假象
    private fun clearDirtyFiles(list: List<Task>) {
        // Each task is handled inside its own try, so an exception for one task is printed and the
        // rest are still cleaned.
        list.forEach {
            try {
                // Only tasks with a positive taskId and a breakpoint record in OkDownload's store
                // are touched. The record is removed first, then the APK at the path
                // AgentOkDownloader gives for the task is deleted if present.
                if (it.taskId > 0 && OkDownload.with().breakpointStore().get(it.taskId.toInt()) != null) {
                    Log.i("AgentDownloadManager", "remove breakpoint info for unhandled task[${it.pkgName}---${it.taskId}]")
                    //当前已经安装过了
                    OkDownload.with().breakpointStore().remove(it.taskId.toInt())
                    val file = File(AgentOkDownloader.get(mContext).getTargetFile(AgentTask(it)))
                    if (file.exists()) {
                        //删除安装文件
                        Log.i("AgentDownloadManager", "delete dirty file for unhandled task[${it.pkgName}]")
                        file.delete()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A task counts as private when it targets this app's own package name.
     */
    fun isPrivateTask(task: Task): Boolean {
        return task.pkgName == mContext.packageName
    }

    /**
     * Stamps finished with the current time only if it is not already positive, then stores the
     * task through the DAO; the task is not put into mActiveTaskMap here.
     */
    fun addDownloadedTask(task: Task) {
        task.apply {
            if (finished <= 0) {
                finished = System.currentTimeMillis()
            }
            launchSilent { Injection.provideAgentTaskDao(mContext).insert(this@apply) }
        }
    }

    /**
     * Setting callbackCode to 4 on the in-memory task before the query makes a completed but
     * uninstalled download resolve to None. That status is then flagged with isRemove before
     * listeners are told on the main thread.
     */
    fun notifyPackageRemoved(pkg: String) {
        launchSilent {
            val task = mActiveTaskMap[pkg]
            task?.apply { callbackCode = 4 }
            val status = queryAppStatus(pkg)
            if (status is APPStatus.None) {
                status.isRemove = true
            }
            mHandler.post { onAppDownloadStatusChanged(pkg, status) }
            //对于自动更新的任务，监听到安装包删除后需要清理掉所有调度中或者等待的任务
            if (task != null && task.finished <= 0 && task.startupType == 3) {
                Log.i("AgentDownloadManager", "remove auto update task[${pkg}] for app uninstalled")
                removeDownloadTask(pkg)
            }
        }
    }

    fun removeAllDownloadTaskFromOwner(context: Context) {
        SystemDownloadUtils.removeAllDownloadTaskFromOwner(context, downloadManager)
    }

    private val mHandler: Handler

    private val downloadManager: DownloadManager
    /**
     * mNewVersionPkgSet is a plain HashSet, so every read and write, hasNewVersion included,
     * synchronizes on the set itself rather than on lockObject.
     */
    fun addNewVersionApp(pkg: String) {
        synchronized(mNewVersionPkgSet) { mNewVersionPkgSet.add(pkg) }
    }

    fun addNewVersionApp(elements: Collection<String>) {
        synchronized(mNewVersionPkgSet) { mNewVersionPkgSet.addAll(elements) }
    }

    fun removeNewVersionApp(pkg: String) {
        synchronized(mNewVersionPkgSet) { mNewVersionPkgSet.remove(pkg) }
    }

    fun resetNewVersionApp() {
        synchronized(mNewVersionPkgSet) { mNewVersionPkgSet.clear() }
    }

    private fun hasNewVersion(pkg: String): Boolean {
        return synchronized(mNewVersionPkgSet) { mNewVersionPkgSet.contains(pkg) }
    }

    /**
     * Runs inspectAttribute with both flags true unless the task's inspectPerformed is already
     * set; every command that carries a Task calls this before building its intent.
     */
    fun inspectTaskStatus(task: Task) {
        if (task.inspectPerformed) {
            return
        }
        task.inspectAttribute(true, true)
    }

    /**
     * Removes the id from the platform DownloadManager only; mActiveTaskMap and the stored tasks
     * are left as they are.
     */
    fun removeTaskById(downloadId: Long) {
        downloadManager.remove(downloadId)
    }

    private val mNewVersionPkgSet: HashSet<String>
    /**
     * Keyed by package name. As a ConcurrentHashMap, it can be read by the IO-context queries
     * while the loading block writes to it.
     */
    private val mActiveTaskMap: ConcurrentHashMap<String, Task> = ConcurrentHashMap<String, Task>()

    /**
     * Returns the live map itself, not a copy, so changes made through it are seen by every query.
     */
    val activeTaskMap: ConcurrentHashMap<String, Task>
        get() = mActiveTaskMap

    companion object {
        const val TAG = "AgentDownloadManager"

        @Volatile
        private var instance: AgentDownloadManager? = null

        /**
         * Double-checked locking on the companion: instance is volatile, and initActiveTaskMap is
         * started before the manager is assigned, so only one manager ever loads the stored tasks.
         */
        fun getInstance(context: Context, appExecutors: AppExecutors): AgentDownloadManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        val manager = AgentDownloadManager(context, appExecutors)
                        manager.initActiveTaskMap()
                        instance = manager
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Kotlin runs this block after the property initializers above it in the class body,
     * mActiveTaskMap included. The handler targets the main looper, so posted callbacks run on the
     * main thread.
     */
    init {
        mHandler = Handler(Looper.getMainLooper())
        downloadManager = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        mNewVersionPkgSet = HashSet()
    }


}
