package com.mivarex.market.core.data

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task

/**
 * 下载状态信息
 */
data class DownloadStatusInfo(
    var task: Task,
    var status: APPStatus
)
