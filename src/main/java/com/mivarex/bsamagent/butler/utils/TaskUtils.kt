/*
 * Reconciles an incoming download Task with any active task stored under the same package name in
 * the download manager's activeTaskMap. checkTaskAttribute runs the creation-time and Wi-Fi steps
 * only when their flags are on, then always cleans the URL and reuses the task id.
 * verifyDownloadUrl is a separate check that does not change the task.
 */
package com.mivarex.bsamagent.butler.utils

import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.common.CommonCarrier
import com.blankj.utilcode.util.SPUtils

object TaskUtils {

    fun checkTaskAttribute(
        task: Task,
        inspectCreateTime: Boolean = true,
        inspectWifi: Boolean = true
    ) {
        if (inspectCreateTime) {
            inspectTaskCreateTime(task)
        }
        if (inspectWifi) {
            setWifiAttribute(task)
        }
        correctDownloadUrl(task)
        inspectTaskId(task)
    }

    /**
     * If the active task has finished (finished > 0), the new task gets a fresh time. Otherwise it
     * reuses the active task's createTime, or stamps both tasks with the same new time when that
     * value is still 0 or less.
     */
    private fun inspectTaskCreateTime(newTask: Task) {
        val task: Task? =
            Injection.provideAgentDownloadManager(ButlerCenter.context).activeTaskMap[newTask.pkgName]
        if (task != null) {
            if (task.finished > 0) {
                newTask.createTime = System.currentTimeMillis()
            } else if (task.createTime > 0) {
                newTask.createTime = task.createTime
            } else {
                val currentTimeMillis = System.currentTimeMillis()
                task.createTime = currentTimeMillis
                newTask.createTime = currentTimeMillis
            }
        } else {
            if (newTask.createTime <= 0) {
                newTask.createTime = System.currentTimeMillis()
            }
        }
    }

    private fun setWifiAttribute(newTask: Task) {
        val task: Task? =
            Injection.provideAgentDownloadManager(ButlerCenter.context).activeTaskMap[newTask.pkgName]
        if (task != null) {
            newTask.requireWiFi = task.requireWiFi
            newTask.waitWiFi = task.waitWiFi
        } else {
            // With no active task, Wi-Fi is required (1) unless the "sp_data_on" preference is
            // true, and waitWiFi keeps its own value.
            newTask.requireWiFi = if (!SPUtils.getInstance().getBoolean("sp_data_on")) 1 else 0
        }
    }

    /**
     * 去掉下载地址中 channel= 后多余的空格
     */
    private fun correctDownloadUrl(task: Task) {
        val downURL = task.downURL
        task.downURL = downURL.replace("channel= ", "channel=")

        if(CommonCarrier.isToolBoxUse()) {
            task.apkHash = ""
        }
    }

    /**
     * 沿用未完成的活动任务的 task id
     */
    private fun inspectTaskId(newTask: Task) {
        val task: Task? =
            Injection.provideAgentDownloadManager(ButlerCenter.context).activeTaskMap[newTask.pkgName]
        if (task != null && task.finished <= 0) {
            newTask.taskId = task.taskId
        }
    }

    fun verifyDownloadUrl(task: Task): Boolean {
        if (task.downURL.isNullOrEmpty() || task.downURL.isBlank()) {
            return false
        }

        if (!task.downURL.startsWith("http", true)) {
            return false
        }

        return true
    }

}
