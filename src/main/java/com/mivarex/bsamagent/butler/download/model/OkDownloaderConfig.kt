/*
 * Downloader settings for the OKDOWNLOAD brand, allowing one parallel running task by default.
 */
package com.mivarex.bsamagent.butler.download.model

import com.mivarex.bsamagent.butler.download.downloader.DownloaderBrand

class OkDownloaderConfig(
    val maxParallelRunningCount: Int = 1
) : DownloaderConfig(DownloaderBrand.OKDOWNLOAD)
