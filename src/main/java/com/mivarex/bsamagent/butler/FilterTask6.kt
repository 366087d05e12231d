/*
 * Keeps a task only when the downloader proxy does not report the task, wrapped in an AgentTask,
 * as pending.
 */
package com.mivarex.bsamagent.butler

import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.model.AgentTask

object FilterTask6 : ((Task) -> Boolean) {

  override fun invoke(at: Task): Boolean {

    return !DownloaderProxy.get().isPending(AgentTask(at))
  }
}
