package com.mivarex.market.core.data

/**
 * 下载状态
 */
enum class DownloadState(val type: Int) {
    /**
     * 下载等待状态
     */
    TYPE_WAIT(0),

    /**
     * 下载中
     */
    TYPE_DOWNLOADING(1),

    /**
     * 下载暂停
     */
    TYPE_PAUSE(2)
}
