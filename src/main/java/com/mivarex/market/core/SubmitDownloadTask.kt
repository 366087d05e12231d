/*
 * Submits one download task: it runs inspectDiffAttribute on the task, records the app's current
 * status with the manager, hands the task to the agent download manager, then logs analytics.
 * Install types 200 and 300 start a download directly, while all other types go through automatic
 * handling.
 */
package com.mivarex.market.core

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.market.core.analytics.maybeInsertTaskExtension
import com.mivarex.market.core.analytics.maybeAnalyticsOnBuildDownloadFail
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.util.inspectDiffAttribute

internal suspend fun submitTaskWork(task: Task, manager: CoreDownloadManager, entity: Any?, params: AnalyticsExposureClickEntity?, posIndex:Int, lastInterfaceName:String?, fromOutDeepLink : Boolean) {
    task.inspectDiffAttribute()
    val appStatus = manager.queryAppStatus(task.pkgName)
    manager.recordTaskContinue(task, appStatus)
    when (task.installType) {
        200, 300 -> {
            Injection.provideAgentDownloadManager(manager.mContext).startDownload(task)
        } else -> {
        Injection.provideAgentDownloadManager(manager.mContext).autoHandleDownload(task)
    }
    }
    if (task.downURL.isNotEmpty()) {
        // For install types 200 and 300 the extension is recorded even when the app is already
        // Updated, and a null lastInterfaceName is passed on as an empty string.
        if (appStatus !is APPStatus.Updated || task.installType == 200 || task.installType == 300) {
            maybeInsertTaskExtension(CoreDownloadManager.context!!, task, entity, params, posIndex, lastInterfaceName ?: "", fromOutDeepLink)
        }
    } else {
        maybeAnalyticsOnBuildDownloadFail(manager.mContext, task, "invalid_download_url", entity, params, posIndex)
    }
}
