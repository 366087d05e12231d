package com.mivarex.bsamagent.butler.download

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.download.DownloadCall
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher

/**
 * The DownloadCall that runs or waits for a task equal to [task] (same id), or null. The dispatcher
 * keeps its calls in private lists; they are read under its own lock.
 */
fun DownloadDispatcher.findSameCall(task: DownloadTask): DownloadCall? {
    synchronized(this) {
        for (name in arrayOf("runningAsyncCalls", "runningSyncCalls", "readyAsyncCalls")) {
            val field = DownloadDispatcher::class.java.getDeclaredField(name)
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val calls = field.get(this) as List<DownloadCall>
            calls.firstOrNull { it.task == task }?.let { return it }
        }
    }
    return null
}
