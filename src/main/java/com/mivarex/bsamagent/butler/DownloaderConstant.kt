package com.mivarex.bsamagent.butler

object DownloaderConstant {
    /** SP key: install downloaded tasks while on mobile data. */
    const val key_allowMobileInstall = "allow_mobile_install"
}
