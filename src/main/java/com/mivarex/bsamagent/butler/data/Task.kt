/*
 * Holds one app download and install task as a flat record that can be sent through an Android
 * Parcel. Two tasks count as equal when their package names match, whatever their other fields
 * hold. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, since
 * the reader relies only on position. When a task is built directly, applicationType and
 * localVersionCode are computed from the current environment. When it is rebuilt from a parcel,
 * the values that were written are used instead.
 */
package com.mivarex.bsamagent.butler.data

import android.os.Parcel
import android.os.Parcelable
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.utils.getVersionCode
import com.mivarex.common.CommonCarrier
import com.mivarex.common.util.isAppInstalled

/**
 * Being a data class, this still gets a generated copy() and componentN() for every property, but
 * its equals and hashCode are replaced below.
 */
data class Task(
    val pkgName: String,
    val appName: String,
    val appIcon: String,
    var downURL: String,
    var taskId: Long,
    var requireWiFi: Int,
    val from: String?,
    val subFrom: String?,
    var apkHash: String?,
    val versionCode: String?,
    val apkSize: String,
    var subscribedAutoHandled: Int = 1,
    var finished: Long = 0,
    var waitWiFi: Int = 0,
    var forceUpdate: Int = 0,
    var excludeFromTaskList: Int = 0,
    var manualStop: Int = 1,
    var appStatusCode: Int = 0,
    var callbackCode: Int = 0,
    var startupType: Int = -1,
    var createTime: Long = -1,
    var installType: Int = -1,
    var retryTime: Long = 0,
    var appDesc: String = "",
    var inspectPerformed: Boolean = false,
    var applicationType: Int = if (CommonCarrier.isMarketUse()) 1 else 0,
    var diffPatchUrl: String = "",
    var isDiffPatch: Int = -1,
    var diffPatchSize: String = "0",
    var diffCheckHash: String = "",
    // version code of the installed app, -1 when not installed or unknown
    var localVersionCode: Int =
        if (isAppInstalled(pkgName)) ButlerCenter.context.getVersionCode(pkgName) ?: -1 else -1
) : Parcelable {

    /**
     * Only pkgName is compared, so a Set or map key keeps at most one task per package. For
     * example, two tasks for the same package with taskId 5 and taskId 9 are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is Task && other.pkgName == pkgName
    }

    /**
     * Hashing pkgName alone keeps equal tasks, which share a package name, in the same hash
     * bucket, as hash-based collections require.
     */
    override fun hashCode(): Int {
        return pkgName.hashCode()
    }


    /**
     * The string is built by hand because the data class's generated toString is replaced here; it
     * lists each property in declaration order.
     */
    override fun toString(): String =
        "Task(pkgName=$pkgName" +
            ", appName=$appName" +
            ", appIcon=$appIcon" +
            ", downURL=$downURL" +
            ", taskId=$taskId" +
            ", requireWiFi=$requireWiFi" +
            ", from=$from" +
            ", subFrom=$subFrom" +
            ", apkHash=$apkHash" +
            ", versionCode=$versionCode" +
            ", apkSize=$apkSize" +
            ", subscribedAutoHandled=$subscribedAutoHandled" +
            ", finished=$finished" +
            ", waitWiFi=$waitWiFi" +
            ", forceUpdate=$forceUpdate" +
            ", excludeFromTaskList=$excludeFromTaskList" +
            ", manualStop=$manualStop" +
            ", appStatusCode=$appStatusCode" +
            ", callbackCode=$callbackCode" +
            ", startupType=$startupType" +
            ", createTime=$createTime" +
            ", installType=$installType" +
            ", retryTime=$retryTime" +
            ", appDesc=$appDesc" +
            ", inspectPerformed=$inspectPerformed" +
            ", applicationType=$applicationType" +
            ", diffPatchUrl=$diffPatchUrl" +
            ", isDiffPatch=$isDiffPatch" +
            ", diffPatchSize=$diffPatchSize" +
            ", diffCheckHash=$diffCheckHash" +
            ", localVersionCode=$localVersionCode" +
            ")"

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written in constructor order; createFromParcel reads them back by position, so
     * moving, adding or removing a line here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkgName)
        parcel.writeString(appName)
        parcel.writeString(appIcon)
        parcel.writeString(downURL)
        parcel.writeLong(taskId)
        parcel.writeInt(requireWiFi)
        // Nullable strings can be written directly; readString gives back null for them.
        parcel.writeString(from)
        parcel.writeString(subFrom)
        parcel.writeString(apkHash)
        parcel.writeString(versionCode)
        parcel.writeString(apkSize)
        parcel.writeInt(subscribedAutoHandled)
        parcel.writeLong(finished)
        parcel.writeInt(waitWiFi)
        parcel.writeInt(forceUpdate)
        parcel.writeInt(excludeFromTaskList)
        parcel.writeInt(manualStop)
        parcel.writeInt(appStatusCode)
        parcel.writeInt(callbackCode)
        parcel.writeInt(startupType)
        parcel.writeLong(createTime)
        parcel.writeInt(installType)
        parcel.writeLong(retryTime)
        parcel.writeString(appDesc)
        // Parcel writes booleans as an int, 1 or 0, and the reader turns it back with != 0.
        parcel.writeInt(if (inspectPerformed) 1 else 0)
        parcel.writeInt(applicationType)
        parcel.writeString(diffPatchUrl)
        parcel.writeInt(isDiffPatch)
        parcel.writeString(diffPatchSize)
        parcel.writeString(diffCheckHash)
        // Writing the stored value means the receiving side keeps it, because an explicit argument
        // stops the default installed-version lookup from running.
        parcel.writeInt(localVersionCode)
    }

    /**
     * The Android framework looks up this Creator through the CREATOR field, which is why the
     * companion object has that name.
     */
    companion object CREATOR : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            // The arguments follow writeToParcel's order. Each !! throws a NullPointerException if
            // that slot held a null string.
            return Task(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Gives an array of empty slots of the requested size, used by the framework when it reads
         * arrays of tasks.
         */
        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }
    }
}
