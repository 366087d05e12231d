package com.mivarex.bsamagent.butler

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus

/**
 * Registered with AgentDownloadManager.addOnStatusChangedListener; called on the main thread.
 */
interface OnStatusChangedListener {
    fun onAppDownloadStatusChanged(pkg: String, status: APPStatus)

    fun onAppTaskStatusChanged(status: TaskStatus)
}
