package com.mivarex.bsamagent.butler

import com.mivarex.bsamagent.butler.data.Task

/**
 * Hooks of the host app into the download/install flow (notifications, analytics). Set through
 * ButlerCenter.processMonitor.
 */
interface ProcessMonitor {
    fun onCancelNotification(task: Task, isRemove: Boolean = false)

    fun onCancelNotification()

    fun onFileCheckFinish(task: Task, result: Int)

    fun onBeginDownload(task: Task)

    fun onPreDownload(task: Task)

    fun onDownloadStart(task: Task)

    fun onDownloadSuccess(task: Task)

    fun onInstallStart(task: Task)

    fun onInstallFinish(task: Task, result: InstallResult, subscribeHandled: Boolean)
}
