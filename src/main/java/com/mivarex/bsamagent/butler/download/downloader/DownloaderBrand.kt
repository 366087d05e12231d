package com.mivarex.bsamagent.butler.download.downloader

/**
 * Downloader backends; bName is the name stored in settings and read back by BrandFinder.
 */
enum class DownloaderBrand(val bName: String) {
    OKDOWNLOAD("okdownload"),
    SYSTEM("system"),
    UNDEFINED("undefined")
}
