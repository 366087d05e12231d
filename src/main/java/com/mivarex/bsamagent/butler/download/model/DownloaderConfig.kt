/*
 * Base for downloader settings; each subclass fixes which DownloaderBrand it configures.
 */
package com.mivarex.bsamagent.butler.download.model

import com.mivarex.bsamagent.butler.download.downloader.DownloaderBrand

abstract class DownloaderConfig(val downloaderBrand: DownloaderBrand)
