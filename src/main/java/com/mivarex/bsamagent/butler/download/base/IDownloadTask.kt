package com.mivarex.bsamagent.butler.download.base

import com.mivarex.bsamagent.butler.data.Task

/**
 * What a downloader backend is handed: the task record it works on.
 */
interface IDownloadTask {
    val task: Task
}
