package com.mivarex.bsamagent.butler.download.model

import com.mivarex.bsamagent.butler.download.downloader.DownloaderBrand

/**
 * The brand is always SYSTEM, and both settings must be given explicitly.
 */
class SystemDownloaderConfig(
    val visibleInDownloadsUi: Boolean,
    val notificationVisibility: Int
) : DownloaderConfig(DownloaderBrand.SYSTEM)
