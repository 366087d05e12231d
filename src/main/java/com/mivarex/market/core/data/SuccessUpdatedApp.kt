/*
 * Carries one app's install timestamp, package name, app name, icon, changelog and version name,
 * and lets Android pass it between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: a long first, then the five strings.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

data class SuccessUpdatedApp(
    val installTimeStamp: Long,
    val pkgName: String,
    val appName: String,
    val appIcon: String,
    val changeLog: String,
    val versionName: String
) : Parcelable {

    /**
     * Builds brace-wrapped key/value text such as {"installTimeStamp":5,"pkgName":com.x,...},
     * where string values are appended without quotes or escaping.
     */
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("{")
        stringBuilder.append("\"installTimeStamp\":").append(installTimeStamp)
        stringBuilder.append(",\"pkgName\":").append(pkgName)
        stringBuilder.append(",\"appName\":").append(appName)
        stringBuilder.append(",\"appIcon\":").append(appIcon)
        stringBuilder.append(",\"changeLog\":").append(changeLog)
        stringBuilder.append(",\"versionName\":").append(versionName)
        stringBuilder.append("}")

        return stringBuilder.toString()
    }

    /**
     * The order of these writes is the layout that createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(installTimeStamp)
        parcel.writeString(pkgName)
        parcel.writeString(appName)
        parcel.writeString(appIcon)
        parcel.writeString(changeLog)
        parcel.writeString(versionName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessUpdatedApp> {
        /**
         * Each `!!` throws if a string comes back null, which the non-null constructor parameters
         * otherwise rule out.
         */
        override fun createFromParcel(parcel: Parcel): SuccessUpdatedApp {
            return SuccessUpdatedApp(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SuccessUpdatedApp?> {
            return arrayOfNulls(size)
        }
    }

}
