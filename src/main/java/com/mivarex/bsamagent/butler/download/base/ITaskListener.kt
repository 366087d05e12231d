package com.mivarex.bsamagent.butler.download.base

/**
 * Progress callbacks of a downloader backend; speed is the readable average speed.
 */
interface ITaskListener {
    fun onTaskReady(task: IDownloadTask)

    fun onTaskRunning(task: IDownloadTask, sofar: Long, total: Long, speed: String)

    fun onTaskPaused(task: IDownloadTask, result: FallenResult)

    fun onTaskFailed(task: IDownloadTask, result: FallenResult)

    fun onTaskComplete(task: IDownloadTask)
}
