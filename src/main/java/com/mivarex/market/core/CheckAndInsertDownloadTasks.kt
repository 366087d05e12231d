/*
 * Records analytics for each task in a download list: tasks with a download URL get a task
 * extension unless their app is already Updated, and tasks without one are reported as failed with
 * invalid_download_url.
 */
package com.mivarex.market.core

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.market.core.analytics.maybeInsertTaskExtension
import com.mivarex.market.core.analytics.maybeAnalyticsOnBuildDownloadFail
import com.mivarex.market.core.data.AnalyticsExposureClickEntity

internal suspend fun startDownloadListReport(taskList: ArrayList<Task>, manager: CoreDownloadManager, entities: List<Any?>?, params: AnalyticsExposureClickEntity?) {
    var i = 0
    while (i <= taskList.size - 1) {
        if (taskList[i].downURL.isNotEmpty()) {
            val appStatus = manager.queryAppStatus(taskList[i].pkgName)
            if (appStatus !is APPStatus.Updated)
                // Entities are read by the task's index, so they must stay in the same order as
                // taskList.
                maybeInsertTaskExtension(CoreDownloadManager.context!!, taskList[i], entities?.get(i), params, i)
        } else {
            maybeAnalyticsOnBuildDownloadFail(manager.mContext, taskList[i], "invalid_download_url", entities?.get(i), params)
        }
        i++
    }
}
