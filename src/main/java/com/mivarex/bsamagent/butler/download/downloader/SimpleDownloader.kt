/*
 * Gives IDownloader a base whose operations do nothing and report empty state: UNDEFINED brand,
 * never pending, running or finished, zero of zero bytes, and an empty target path. Only the
 * listener bookkeeping does real work, so subclasses override what they support and can notify
 * taskListeners.
 */
package com.mivarex.bsamagent.butler.download.downloader

import com.mivarex.bsamagent.butler.download.base.IDownloadTask
import com.mivarex.bsamagent.butler.download.base.IDownloader
import com.mivarex.bsamagent.butler.download.base.ITaskListener

open class SimpleDownloader : IDownloader{

    override fun getBrand(): DownloaderBrand {
        return DownloaderBrand.UNDEFINED
    }

    override fun enqueue(task: IDownloadTask) {
    }

    override fun attachTaskListener(listener: ITaskListener) {
        taskListeners.add(listener)
    }

    override fun detachTaskListener(listener: ITaskListener) {
        taskListeners.remove(listener)
    }

    override fun isPending(task: IDownloadTask): Boolean {
        return false
    }

    override fun pause(task: IDownloadTask) {
    }

    override fun cancelAll() {
    }

    override fun isRunning(task: IDownloadTask): Boolean {
        return false
    }

    override fun isDownloadFinished(task: IDownloadTask): Boolean {
        return false
    }

    override fun getDownloadedSize(task: IDownloadTask): Pair<Long, Long> {
        return Pair(0L, 0L)
    }

    override fun getTargetFile(task: IDownloadTask): String {
        return ""
    }

    override fun delete(task: IDownloadTask) {
    }

    /**
     * Kept in attach order. Attaching the same listener twice adds it twice, and each detach
     * removes one copy.
     */
    protected val taskListeners = ArrayList<ITaskListener>()

}
