/*
 * Bridges the app's Task records and OkDownload tasks. Each helper rebuilds a DownloadTask from
 * the task's download URL and a file named after the package inside the APK directory. Repeated
 * calls for one task therefore point at the same target file, which lets status and progress be
 * looked up without holding the original DownloadTask.
 */
package com.mivarex.bsamagent.butler.utils

import android.content.Context
import android.util.Log
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.data.Task
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher

object OkDownloadUtils {

    private const val TAG = "OkDownloadUtils"

    /**
     * Invokes the dispatcher's private inspectCompleted method through reflection. A null result
     * or any failure, such as the method being absent, yields false.
     */
    fun isTaskFinishWithoutRunning(task: DownloadTask): Boolean {
        try {
            val downloadDispatcher = OkDownload.with().downloadDispatcher()
            val method =
                DownloadDispatcher::class.java.getDeclaredMethod("inspectCompleted", DownloadTask::class.java)
            method.isAccessible = true
            val inspectCompleted = (method.invoke(downloadDispatcher, task) as Boolean?) ?: false
            Log.i(TAG, "${task.filename} -> inspectCompleted: $inspectCompleted")
            return inspectCompleted
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun isTaskDownloadFinished(task: Task): Boolean {
        // The task is built fresh and only queried through StatusUtil, not enqueued.
        val builder = DownloadTask.Builder(task.downURL, getApksParentFile(ButlerCenter.context))
                .setFilename(task.pkgName + ".apk")
                .setMinIntervalMillisCallbackProcess(1000)
                .setPassIfAlreadyCompleted(true)
                .setWifiRequired(task.requireWiFi == 1)

        return StatusUtil.isCompleted(builder.build())
    }

    fun queryDownloadInfo(task: Task): Pair<Long, Long> {
        val builder = DownloadTask.Builder(task.downURL, getApksParentFile(ButlerCenter.context))
                .setFilename(task.pkgName + ".apk")
        val downloadTask = builder.build()
        // When the rebuilt task has no info, both values fall back to 0 and the result is (0, 0).
        val offset = downloadTask.info?.totalOffset ?: 0
        val length = downloadTask.info?.totalLength ?: 0
        return Pair(offset, length)
    }

    /**
     * 把应用任务转换为okdownload的下载任务
     */
    fun task2DownloadTask(context: Context, appTask: Task): DownloadTask {
        val builder = DownloadTask.Builder(appTask.downURL, getApksParentFile(context))
                .setFilename(appTask.pkgName + ".apk")
        return builder.build()
    }
}
