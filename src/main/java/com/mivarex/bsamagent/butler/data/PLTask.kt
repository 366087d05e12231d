/*
 * Carries the task fields shared across processes in a Parcel, writing them in one fixed sequence
 * and reading them back in the same sequence, because a Parcel holds values by position, not by
 * name. Only these nineteen fields travel. Table columns such as require_wifi, manual_stop or the
 * diff-patch ones have no counterpart here.
 */
package com.mivarex.bsamagent.butler.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable form of Task that crosses the IDownloadShareInterface binder (PLTaskExt converts).
 * readFromParcel follows the writeToParcel order exactly.
 */
class PLTask() : Parcelable {
    var pkgName: String = ""
    var appName: String = ""
    var appIcon: String = ""
    var downURL: String = ""
    var taskId: Long = 0
    var from: String? = null
    var subFrom: String? = null
    var apkHash: String? = null
    var versionCode: String? = null
    var apkSize: String = "0"
    var finished: Long = 0
    var forceUpdate: Int = 0
    /**
     * The -1 defaults of startupType, createTime and installType and the 0 defaults of retryTime,
     * inspectPerformed and applicationType match the column defaults of agent_download_tasks.
     */
    var startupType: Int = -1
    var createTime: Long = -1
    var installType: Int = -1
    var retryTime: Long = 0
    var appDesc: String = ""
    var inspectPerformed: Int = 0
    var applicationType: Int = 0

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
    }

    /**
     * A new field needs a write here and a read at the same position in readFromParcel; otherwise
     * every later field is read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pkgName)
        dest.writeString(appName)
        dest.writeString(appIcon)
        dest.writeString(downURL)
        dest.writeLong(taskId)
        dest.writeString(from)
        dest.writeString(subFrom)
        dest.writeString(apkHash)
        dest.writeString(versionCode)
        dest.writeString(apkSize)
        dest.writeLong(finished)
        dest.writeInt(forceUpdate)
        dest.writeInt(startupType)
        dest.writeLong(createTime)
        dest.writeInt(installType)
        dest.writeLong(retryTime)
        dest.writeString(appDesc)
        dest.writeInt(inspectPerformed)
        dest.writeInt(applicationType)
    }

    fun readFromParcel(parcel: Parcel) {
        // Non-null strings that arrive as null fall back to their defaults, "" or "0" for apkSize,
        // while the nullable ones keep null.
        pkgName = parcel.readString() ?: ""
        appName = parcel.readString() ?: ""
        appIcon = parcel.readString() ?: ""
        downURL = parcel.readString() ?: ""
        taskId = parcel.readLong()
        from = parcel.readString()
        subFrom = parcel.readString()
        apkHash = parcel.readString()
        versionCode = parcel.readString()
        apkSize = parcel.readString() ?: "0"
        finished = parcel.readLong()
        forceUpdate = parcel.readInt()
        startupType = parcel.readInt()
        createTime = parcel.readLong()
        installType = parcel.readInt()
        retryTime = parcel.readLong()
        appDesc = parcel.readString() ?: ""
        inspectPerformed = parcel.readInt()
        applicationType = parcel.readInt()
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<PLTask> {
        override fun createFromParcel(parcel: Parcel): PLTask = PLTask(parcel)

        override fun newArray(size: Int): Array<PLTask?> = arrayOfNulls(size)
    }
}
