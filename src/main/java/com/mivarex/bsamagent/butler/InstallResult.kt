package com.mivarex.bsamagent.butler

import com.mivarex.bsamagent.butler.data.Task

/**
 * One install outcome as handed to ProcessMonitor.onInstallFinish; status is the install result code
 * (see DownloaderService companion), md5 that of the installed file.
 */
class InstallResult(
    val status: Int,
    val expectedPkg: String?,
    val installedPkg: String?,
    val at: Task,
    val pkg: String,
    val taskId: Int,
    val statusMsg: String?,
    val blockedPkgName: String?,
    val md5: String
)
