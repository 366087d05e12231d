/*
 * Fills a Task's diff patch URL, size and hash from its package's update record when package OTA
 * is enabled. Otherwise it resets them to empty values. Either way it returns the same Task.
 */
package com.mivarex.market.core.util

import android.annotation.SuppressLint
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.CoreDownloadManager
import com.mivarex.market.core.injection.Injection

/**
 * 从待更新应用中检测出diff相关属性，包含了地址、大小及文件hash
 */
@SuppressLint("CheckResult")
fun Task.inspectDiffAttribute() = this.apply {
    val coreDownloadManager: CoreDownloadManager = Injection.provideCoreDownloadManager(CoreCenter.getContext())
    if (coreDownloadManager.isPackageOtaEnable(pkgName)) {
        // 差分升级包，检测出相关的属性
        val upgradeApp = coreDownloadManager.updateApps[pkgName]
        // If OTA is enabled but there is no update record, or the patch URL is empty, the Task's
        // diff fields keep whatever values they already had.
        if (upgradeApp != null) {
            if (!upgradeApp.diffPatchUrl.isNullOrEmpty()) {
                diffPatchUrl = upgradeApp.diffPatchUrl ?: ""
                diffPatchSize = upgradeApp.diffPatchSize ?: "0"
                diffCheckHash = upgradeApp.diffHash ?: ""
            }
        }
    } else {
        diffPatchUrl = ""
        diffPatchSize = "0"
        diffCheckHash = ""
    }
}
