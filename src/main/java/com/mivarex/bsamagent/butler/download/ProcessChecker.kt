/*
 * Keeps a lock-guarded list of OkDownload tasks that have reported completion, then checks each
 * one three seconds later and ends the dispatcher call by hand if it is still running. addAndPost
 * records a task and then schedules its check. postFinish schedules the check only while the task
 * is still listed. Every path through the delayed check removes the task from the list, so calling
 * removeFinishTask before the delay fires cancels the manual finish. The list is shared across
 * threads, and all access goes through lock.
 */
package com.mivarex.bsamagent.butler.download

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.bsamagent.butler.utils.OkDownloadUtils
import com.mivarex.common.util.launchSilent
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.StatusUtil

/**
 * 缓存已完成下载的task，延迟检查后手动结束仍在运行的下载调用，修正task状态
 */

class ProcessChecker {
    /**
     * Delayed checks wait on the main looper; the check body then moves off it through
     * launchSilent.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val lock = Any()
    /**
     * Being in this list is what makes a task eligible for a manual finish; entries are added by
     * addFinishTask and removed by removeFinishTask.
     */
    private val finishedTaskList = mutableListOf<DownloadTask>()

    internal fun addFinishTask(dt: DownloadTask) {
        synchronized(lock) {
            finishedTaskList.add(dt)
        }
    }

    /**
     *  手动从任务列表中去掉对应的已完成任务
     */
    internal fun removeFinishTask(task: Task) {
        // Rebuilds a DownloadTask from the Task and asks the dispatcher for its matching instance;
        // the list entry is then removed using that instance.
        val d = OkDownload.with().downloadDispatcher()
            .findSameTask(OkDownloadUtils.task2DownloadTask(ButlerCenter.context, task))
        if (d == null) {
            Log.i(TAG, "remove task[${task.pkgName}] not found")
            return
        }
        removeFinishTask(d)
    }

    internal fun removeFinishTask(dt: DownloadTask) {
        synchronized(lock) {
            // Returns false when the task was already removed, for example by an earlier check;
            // the result is only logged.
            val result = finishedTaskList.remove(dt)
            Log.i(TAG, "remove finish[${dt.filename}]: $result")
        }
    }

    internal fun addAndPost(pkg: String, dt: DownloadTask) {
        // Adding must come first, because postFinish returns without scheduling when the task is
        // not listed.
        addFinishTask(dt)
        postFinish(pkg, dt)
    }

    internal fun postFinish(pkg: String, dt: DownloadTask) {
        if (!synchronized(lock) { finishedTaskList.contains(dt) }) {
            Log.i(TAG, "call[${dt.filename}] not in list when post")
            return
        }
        // The 3000 ms delay leaves the dispatcher time to end the call on its own before the check
        // runs.
        mainHandler.postDelayed({
            manualFinishCall(pkg, dt)
        }, 3000)
    }

    private fun manualFinishCall(pkg: String, dt: DownloadTask) {
        launchSilent {
            // check first
            if (!synchronized(lock) { finishedTaskList.contains(dt) }) {
                Log.i(TAG, "call[${dt.filename}] not in list when manual handle")
                return@launchSilent
            }
            val call = OkDownload.with().downloadDispatcher().findSameCall(dt)
            if (call == null) {
                Log.i(TAG, "have not find call for[${dt.filename}]")
                // Each early exit still removes the task so that the list does not keep stale
                // entries.
                removeFinishTask(dt)
                return@launchSilent
            }
            if (call.isCanceled || call.isFinishing) {
                Log.i(TAG, "call[${dt.filename}] is canceled or finishing")
                removeFinishTask(dt)
                return@launchSilent
            }
            if (!OkDownload.with().downloadDispatcher().isRunning(dt)) {
                Log.i(TAG, "call[${dt.filename}] not running")
                removeFinishTask(dt)
                return@launchSilent
            }
            val dm = Injection.provideAgentDownloadManager(ButlerCenter.context)
            val appStatus = dm.queryAppStatus(pkg)
            val taskStatus = StatusUtil.getStatus(dt)
            // Finishes only when the app is not Installing, Paused or Updated and OkDownload
            // reports COMPLETED; for example, Paused with COMPLETED takes the else branch and is
            // only logged.
            if (appStatus !is APPStatus.Installing &&
                appStatus !is APPStatus.Paused &&
                appStatus !is APPStatus.Updated &&
                taskStatus == StatusUtil.Status.COMPLETED
            ) {
                Log.i(TAG, "task[$pkg] meet requirements to manual finish")
                // manual finish
                try {
                    // An AssertionError here means the call was already cleaned up elsewhere, so
                    // it is logged and ignored.
                    OkDownload.with().downloadDispatcher().finish(call)
                } catch (e: AssertionError) {
                    e.printStackTrace()
                    // 可能其它地方已经被清理
                    Log.i(TAG, "task[$pkg] finished by other")
                }
            } else {
                Log.i(TAG, "task[$pkg] in invalid status [$appStatus, $taskStatus]")
            }
            // The task is removed after either branch, so a later postFinish for it does nothing
            // unless it is added again.
            removeFinishTask(dt)
        }
    }

    companion object {
        private const val TAG = "ProcessChecker"

        val instance: ProcessChecker by lazy { ProcessChecker() }
    }
}
