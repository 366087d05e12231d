package com.mivarex.bsamagent.butler.download

import android.content.Context
import com.mivarex.bsamagent.butler.download.base.IDownloader
import com.mivarex.bsamagent.butler.download.downloader.AgentOkDownloader
import com.mivarex.bsamagent.butler.download.downloader.DownloaderBrand
import com.mivarex.bsamagent.butler.download.downloader.SimpleDownloader
import com.mivarex.bsamagent.butler.download.downloader.SystemDownloader
import com.mivarex.bsamagent.butler.download.model.DownloaderConfig
import com.mivarex.bsamagent.butler.download.model.OkDownloaderConfig
import com.mivarex.bsamagent.butler.download.model.SystemDownloaderConfig

/**
 * Builds the backend that the config's brand names.
 */
object DownloaderFactory {
    fun createDownloader(context: Context, config: DownloaderConfig): IDownloader {
        return when (config.downloaderBrand) {
            DownloaderBrand.OKDOWNLOAD -> AgentOkDownloader.get(context).apply {
                if (config is OkDownloaderConfig) setDownloaderConfig(config)
            }
            DownloaderBrand.SYSTEM -> SystemDownloader(context.applicationContext, config as SystemDownloaderConfig)
            DownloaderBrand.UNDEFINED -> SimpleDownloader()
        }
    }
}
