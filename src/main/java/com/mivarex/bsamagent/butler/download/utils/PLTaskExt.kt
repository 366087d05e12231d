/*
 * Copies a download Task into the parcelable PLTask and back, field by field. The two directions
 * are not symmetric. The boolean inspectPerformed travels as an int, and parcelable2Task fills
 * three positional Task arguments with fixed literals instead of PLTask values.
 */
package com.mivarex.bsamagent.butler.download.utils

import com.mivarex.bsamagent.butler.data.PLTask
import com.mivarex.bsamagent.butler.data.Task

object PLTaskExt {
    fun task2Parcelable(task: Task): PLTask {
        val plTask = PLTask()
        plTask.pkgName = task.pkgName
        plTask.appName = task.appName
        plTask.appIcon = task.appIcon
        plTask.downURL = task.downURL
        plTask.taskId = task.taskId
        plTask.from = task.from
        plTask.subFrom = task.subFrom
        plTask.apkHash = task.apkHash
        plTask.versionCode = task.versionCode
        plTask.apkSize = task.apkSize
        plTask.finished = task.finished
        plTask.forceUpdate = task.forceUpdate
        plTask.startupType = task.startupType
        plTask.createTime = task.createTime
        plTask.installType = task.installType
        plTask.retryTime = task.retryTime
        plTask.appDesc = task.appDesc
        // Encoded as 1 or 0. parcelable2Task treats any nonzero value as true.
        plTask.inspectPerformed = if (task.inspectPerformed) 1 else 0
        plTask.applicationType = task.applicationType

        return plTask
    }

    fun parcelable2Task(plTask: PLTask): Task {
        // The literals 0, 1 and 0 among the positional arguments are set no matter what the
        // incoming PLTask holds, so those Task fields are reset on every conversion. Keep the
        // positional order aligned with the Task constructor.
        return Task(
            plTask.pkgName,
            plTask.appName,
            plTask.appIcon,
            plTask.downURL,
            plTask.taskId,
            0,
            plTask.from,
            plTask.subFrom,
            plTask.apkHash,
            plTask.versionCode,
            plTask.apkSize,
            1,
            plTask.finished,
            0,
            plTask.forceUpdate,
            startupType = plTask.startupType,
            createTime = plTask.createTime,
            installType = plTask.installType,
            retryTime = plTask.retryTime,
            appDesc = plTask.appDesc,
            inspectPerformed = plTask.inspectPerformed != 0,
            applicationType = plTask.applicationType
        )
    }
}
