/*
 * Converts download status objects into their parcelable forms and back, keyed by an integer
 * statusType code. appStatus2Parcelable and parcelable2AppStatus share one code table: 0 Updated,
 * 1 NeedUpdate, 2 None, 3 Connecting, 4 Downloading, 5 WaitingWiFi, 6 Waiting, 7 Installing, 8
 * Paused, 9 Subscribe. A code added on one side must be added on the other. Task statuses are
 * converted only outward here, as codes 1 to 3, with -1 for anything else. The none* helpers build
 * the fallback values that both outward converters use.
 */
package com.mivarex.bsamagent.butler.download.utils

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.download.model.PLAppStatus
import com.mivarex.bsamagent.butler.download.model.PLTaskStatus

object PLStatusExt {
    /**
     * Copies only the fields that belong to each subtype's slot. For example, Downloading keeps
     * sofar, total and speed, while NeedUpdate keeps just pkgName, and every other PLAppStatus
     * field keeps its constructor default. A None with a null package name is sent with an empty
     * string. An APPStatus subtype not listed falls to nonePLAppStatus(null), which gives code 2
     * with an empty name, so it reads back as None.
     */
    internal fun appStatus2Parcelable(appStatus: APPStatus): PLAppStatus {
        return when (appStatus) {
            is APPStatus.Updated ->
                PLAppStatus(
                    statusType = 0,
                    pkgName = appStatus.pkgName,
                    installStatus = appStatus.status
                )

            is APPStatus.NeedUpdate ->
                PLAppStatus(
                    statusType = 1,
                    pkgName = appStatus.pkgName
                )

            is APPStatus.None ->
                PLAppStatus(
                    statusType = 2,
                    pkgName = appStatus.pkgName ?: ""
                )

            is APPStatus.Connecting ->
                PLAppStatus(
                    statusType = 3,
                    pkgName = appStatus.pkgName,
                    sofar = appStatus.sofar,
                    total = appStatus.total
                )

            is APPStatus.Downloading ->
                PLAppStatus(
                    statusType = 4,
                    pkgName = appStatus.pkgName,
                    sofar = appStatus.sofar,
                    total = appStatus.total,
                    speed = appStatus.speed
                )

            is APPStatus.WaitingWiFi ->
                PLAppStatus(
                    statusType = 5,
                    pkgName = appStatus.pkgName
                )

            is APPStatus.Waiting ->
                PLAppStatus(
                    statusType = 6,
                    pkgName = appStatus.pkgName,
                    sofar = appStatus.sofar,
                    total = appStatus.total
                )
            is APPStatus.Installing ->
                PLAppStatus(
                    statusType = 7,
                    pkgName = appStatus.pkgName,
                    sofar = appStatus.sofar,
                    total = appStatus.total
                )
            is APPStatus.Paused ->
                PLAppStatus(
                    statusType = 8,
                    pkgName = appStatus.pkgName,
                    sofar = appStatus.sofar,
                    total = appStatus.total,
                    isFailure = appStatus.isFailure
                )
            is APPStatus.Subscribe ->
                PLAppStatus(
                    statusType = 9,
                    pkgName = appStatus.pkgName,
                    isSubscribe = appStatus.isSubscribe
                )
            else -> nonePLAppStatus(null)
        }
    }

    /**
     * Inverse of appStatus2Parcelable: the statusType code picks the APPStatus subtype, and only
     * that subtype's fields are read back. Any code outside 0 to 9 yields None with the parcel's
     * package name instead of failing.
     */
    internal fun parcelable2AppStatus(status: PLAppStatus): APPStatus {
        return when (status.statusType) {
            0 ->
                APPStatus.Updated(
                    pkgName = status.pkgName,
                    status = status.installStatus
                )
            1 ->
                APPStatus.NeedUpdate(
                    pkgName = status.pkgName
                )
            // A None that was sent with a null name arrives here with an empty string, not null.
            2 ->
                APPStatus.None(status.pkgName)
            3 ->
                APPStatus.Connecting(
                    pkgName = status.pkgName,
                    sofar = status.sofar,
                    total = status.total
                )
            4 ->
                APPStatus.Downloading(
                    pkgName = status.pkgName,
                    sofar = status.sofar,
                    total = status.total,
                    speed = status.speed
                )
            5 ->
                APPStatus.WaitingWiFi(
                    pkgName = status.pkgName
                )
            6 ->
                APPStatus.Waiting(
                    pkgName = status.pkgName,
                    sofar = status.sofar,
                    total = status.total
                )
            7 ->
                APPStatus.Installing(
                    pkgName = status.pkgName,
                    sofar = status.sofar,
                    total = status.total
                )
            8 ->
                APPStatus.Paused(
                    pkgName = status.pkgName,
                    sofar = status.sofar,
                    total = status.total,
                    isFailure = status.isFailure
                )
            // Only code 9 reads isSubscribe. Likewise, only code 8 reads isFailure and only code 4
            // reads speed.
            9 ->
                APPStatus.Subscribe(
                    pkgName = status.pkgName,
                    isSubscribe = status.isSubscribe
                )
            else -> APPStatus.None(status.pkgName)
        }
    }

    /**
     * Maps only Finished, Removed and Added, to codes 1, 2 and 3, taking pkgName from the wrapped
     * task. Any other TaskStatus becomes code -1 with an empty package name, through
     * nonePLTaskStatus(null).
     */
    internal fun taskStatusToParcelable(taskStatus: TaskStatus): PLTaskStatus {
        return when (taskStatus) {
            is TaskStatus.Finished ->
                PLTaskStatus(
                    statusType = 1,
                    pkgName = taskStatus.task.pkgName
                )
            is TaskStatus.Removed ->
                PLTaskStatus(
                    statusType = 2,
                    pkgName = taskStatus.task.pkgName
                )
            is TaskStatus.Added ->
                PLTaskStatus(
                    statusType = 3,
                    pkgName = taskStatus.task.pkgName
                )
            else -> nonePLTaskStatus(null)
        }
    }


    /**
     * Builds the None parcel with code 2. A null pkg becomes an empty string, so pkgName is never
     * null here.
     */
    internal fun nonePLAppStatus(pkg: String?): PLAppStatus {
        return PLAppStatus(
            statusType = 2,
            pkgName = pkg ?: ""
        )
    }

    /**
     * Uses -1 as the fallback code, outside the 1 to 3 range that taskStatusToParcelable assigns.
     * A null pkg again becomes an empty string.
     */
    internal fun nonePLTaskStatus(pkg: String?): PLTaskStatus {
        return PLTaskStatus(
            statusType = -1,
            pkgName = pkg ?: ""
        )
    }
}
