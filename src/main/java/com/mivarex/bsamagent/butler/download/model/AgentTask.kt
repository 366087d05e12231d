/*
 * Wraps a Task as an IDownloadTask and records an APPStatus that callers set afterwards;
 * preAppStatus stays null until setPreAppStatus is called.
 */
package com.mivarex.bsamagent.butler.download.model

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.base.IDownloadTask

class AgentTask(override val task: Task) : IDownloadTask {
    var preAppStatus: APPStatus? = null
        private set

    fun setPreAppStatus(status: APPStatus) {
        preAppStatus = status
    }

    companion object {
        private const val TAG = "AgentTask"
    }
}
