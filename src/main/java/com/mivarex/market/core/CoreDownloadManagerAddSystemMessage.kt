/*
 * Adds a user-facing message after a task's install result, choosing the branch by the download
 * type stored in the task's extension row. Subscription-type tasks get at most one stored message
 * per package, and only on success. Upgrade-type tasks always call addUpdateMessage, passing
 * whether other downloads are still pending.
 */
package com.mivarex.market.core

import android.util.Log

import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.market.core.analytics.generateKey
import com.mivarex.market.core.analytics.getReadableDownloadType
import com.mivarex.market.core.data.LocalMessageInfo
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.util.addUpdateMessage
import com.liulishuo.okdownload.OkDownloadProvider

/**
 * 更新消息
 */
suspend fun CoreDownloadManager.addSystemMessageWork(task: Task, isSuccess: Boolean) {
    // The key must match the one used when the extension row was written, so both the package name
    // and the creation time go into it.
    val key = generateKey(task.pkgName, task.createTime.toString())
    val extension = AppDatabase.getInstance(OkDownloadProvider.context).agentTaskExtensionDao()
        .queryExtension(key)

    Log.d("CoreDownloadManager", "task.pkgName=${task.pkgName},task.startupType=${task.startupType},download_type=${extension?.download_type},installSuccess=$isSuccess")
    // With no extension row the subject is null, so only the empty else branch runs.
    when (extension?.download_type) {
        //预约
        getReadableDownloadType(2),
        getReadableDownloadType(5) -> {
            // The count check keeps a repeated install of the same package from adding a duplicate
            // message.
            if (isSuccess && AppDatabase.getInstance(
                    mContext
                ).localMessageInfoDao().selectNumForPkg(task.pkgName) == 0
            ) {
                AppDatabase.getInstance(mContext).localMessageInfoDao().insert(
                    LocalMessageInfo(
                        null,
                        CoreDownloadManager.context?.getString(R.string.message_subscribe_install)
                            ?: "",
                        extension.appName,
                        extension.pkgName,
                        messageType = 15
                    )
                )
            }
        }
        //升级
        getReadableDownloadType(3) -> {
            val map = mAgentDownloadManager.activeTaskMap
            // Inside these lambdas, task shadows the function parameter and refers to each entry
            // of the active task map.
            val hasWaitTask = map.values.any { task ->
                task.callbackCode == 3
            }

            val hasRunningTask = map.filter { m ->
                val task = m.value
                DownloaderProxy.get().isRunning(AgentTask(task)) ||
                        task.callbackCode == 8 ||
                        task.callbackCode == 9
            }.isNotEmpty()

            // For example, one entry with callbackCode 8 makes this true even when no entry has
            // code 3.
            val hasDownloadingTask = hasRunningTask || hasWaitTask

            addUpdateMessage(
                mContext,
                extension.pkgName,
                extension.appName,
                isSuccess,
                hasDownloadingTask
            )
        }
        else -> {
        }
    }
}
