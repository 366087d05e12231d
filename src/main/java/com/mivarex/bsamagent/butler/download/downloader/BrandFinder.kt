/*
 * Maps a downloader name to a DownloaderBrand by exact, case-sensitive match; "OkDownload" or any
 * other unknown name yields UNDEFINED.
 */
package com.mivarex.bsamagent.butler.download.downloader

class BrandFinder {
    companion object {
        fun findBrandByName(bName: String): DownloaderBrand {
            return when (bName) {
                "okdownload" -> {
                    DownloaderBrand.OKDOWNLOAD
                }
                "system" -> {
                    DownloaderBrand.SYSTEM
                }
                else -> {
                    DownloaderBrand.UNDEFINED
                }
            }
        }
    }
}
