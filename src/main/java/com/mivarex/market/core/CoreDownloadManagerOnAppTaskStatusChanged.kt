/*
 * Handles a finished task. For startupType 3 or 4, it moves the app from the upgrade table into
 * the successfully-updated table, then clears update notifications. The notification cleanup runs
 * even when the task is null. The general update notification is cancelled only once no
 * non-ignored updates remain.
 */
package com.mivarex.market.core

import android.util.Log

import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.market.core.data.SuccessUpdatedApp
import com.mivarex.market.core.database.AppDatabase

suspend fun CoreDownloadManager.recordFinishedTask(status: TaskStatus.Finished) {
    val task = status.task
    if (task != null) {
        Log.d("CoreDownloadManager", "SuccessUpdatedApp: startupType = ${task.startupType}")

        // A null version string falls back to 0. So does a non-numeric one such as "1.2", because
        // toInt throws.
        var versionCode: Int
        try {
            versionCode = task.versionCode?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            versionCode = 0
        }
        if (task.startupType == 3
            || task.startupType == 4
        ) {
            val upgradeDao = AppDatabase.getInstance(CoreDownloadManager.context!!).agentUpgradeAppDao()
            val app = upgradeDao.queryUpgradeApp(task.pkgName)

            // The record is kept when this app updated itself to a lower versionCode than the
            // record's, for example 0 against 120 after a parse failure, so a self-update that did
            // not take effect stays listed.
            app?.let {
                //如果是要更新的包名是本身，而且也没更新成功，那就不在更新列表中删除
                if (!(task.pkgName == mContext.packageName && versionCode < it.versionCode)) {

                    val updateApp = SuccessUpdatedApp(
                        System.currentTimeMillis(),
                        it.pkgName,
                        it.appName,
                        it.appIcon,
                        it.changeLog ?: "",
                        it.versionName
                    )

                    try {
                        val insertRes =
                            AppDatabase.getInstance(CoreDownloadManager.context!!).successUpdatedAppDao()
                                .insert(updateApp)
                        Log.d("CoreDownloadManager", "insertRes = $insertRes")
                        // Only a positive insert result removes the upgrade record, so a failed
                        // insert leaves the app in the upgrade list.
                        if (insertRes > 0) {
                            AppDatabase.getInstance(CoreDownloadManager.context!!)
                                .agentUpgradeAppDao().removeSuccessUpdatedApp(it)
                        } else {
                            Log.d("CoreDownloadManager", "insertRes = error")
                        }
                    } catch (e: Exception) {
                        Log.e("CoreDownloadManager", "insert into successUpdatedApp dao fail.", e)
                    }
                }
            } ?: Log.d("CoreDownloadManager", "SuccessUpdatedApp: queryUpgradeApp is null")
        }
    }
    val updateApps =
        getUpdateAppsFilterNoIgnore(CoreDownloadManager.context!!)

    // A null list counts as empty here.
    if ((updateApps?.size ?: 0) == 0) {
        Log.d("CoreDownloadManager", "cancelAppsUpdateNoticeNotification")
        MarketNotificationHelper.getInstance()
            .cancelAppsUpdateNoticeNotification(CoreDownloadManager.context!!)
    }

    // The per-package notification is addressed by its package name prefixed with an underscore.
    MarketNotificationHelper.getInstance()
        .cancelAppsUpdateNoticeNotification(
            CoreDownloadManager.context!!,
            "_" + status.task.pkgName
        )
}
