package com.mivarex.bsamagent.butler.download.base

import com.mivarex.bsamagent.butler.download.downloader.DownloaderBrand

/**
 * A download backend (OkDownload or the system DownloadManager) behind DownloaderProxy.
 * getDownloadedSize answers (sofar, total) in bytes; getTargetFile the absolute apk path.
 */
interface IDownloader {
    fun getBrand(): DownloaderBrand

    fun enqueue(task: IDownloadTask)

    fun attachTaskListener(listener: ITaskListener)

    fun detachTaskListener(listener: ITaskListener)

    fun isPending(task: IDownloadTask): Boolean

    fun pause(task: IDownloadTask)

    fun cancelAll()

    fun isRunning(task: IDownloadTask): Boolean

    fun isDownloadFinished(task: IDownloadTask): Boolean

    fun getDownloadedSize(task: IDownloadTask): Pair<Long, Long>

    fun getTargetFile(task: IDownloadTask): String

    fun delete(task: IDownloadTask)
}
