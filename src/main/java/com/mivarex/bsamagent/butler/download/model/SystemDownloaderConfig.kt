package com.mivarex.bsamagent.butler.download.model

import android.app.DownloadManager

import com.mivarex.bsamagent.butler.download.downloader.DownloaderBrand

/**
 * The brand is always SYSTEM; notificationVisibility defaults to VISIBILITY_VISIBLE.
 */
class SystemDownloaderConfig(
    val visibleInDownloadsUi: Boolean,
    val notificationVisibility: Int = DownloadManager.Request.VISIBILITY_VISIBLE
) : DownloaderConfig(DownloaderBrand.SYSTEM)
