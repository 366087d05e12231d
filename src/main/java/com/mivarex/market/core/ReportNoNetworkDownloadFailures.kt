/*
 * Reports every task in the list as a no_network download failure, passing each task's index so it
 * pairs with the entity at the same position.
 */
package com.mivarex.market.core

import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.market.core.analytics.maybeAnalyticsOnBuildDownloadFail
import com.mivarex.market.core.data.AnalyticsExposureClickEntity

//无网络时应用下载失败上报
internal fun startDownloadListOffline(taskList: ArrayList<Task>, manager: CoreDownloadManager, entities: List<Any?>?, params: AnalyticsExposureClickEntity?){
    var i = 0
    while (i < taskList.size) {
        maybeAnalyticsOnBuildDownloadFail(manager.mContext, taskList[i], "no_network", entities?.get(i), params, i)
        i++
    }
}
