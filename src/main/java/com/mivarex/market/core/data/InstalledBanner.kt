/*
 * Records an installed app for a banner: its task key, name, package and icon, plus a startup
 * type, a shown flag, two cpack strings and an install time. It is passed as a Parcelable, written
 * and read in constructor order.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

data class InstalledBanner(
    val taskKey: String,
    val appName: String,
    val pkgName: String,
    val appIcon: String,
    var startupType: Int = -1,
    var installedBannerShowed: Boolean = false,
    var cpack_app_id: String = "",
    var cpack_body: String = "",
    var install_time: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskKey)
        parcel.writeString(appName)
        parcel.writeString(pkgName)
        parcel.writeString(appIcon)
        parcel.writeInt(startupType)
        // The Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (installedBannerShowed) 1 else 0)
        parcel.writeString(cpack_app_id)
        parcel.writeString(cpack_body)
        parcel.writeString(install_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstalledBanner> {
        override fun createFromParcel(parcel: Parcel): InstalledBanner {
            // Reads follow the write order exactly. The strings were non-null when written, so the
            // !! assertions hold for parcels from writeToParcel. Defaults such as startupType -1
            // apply only to direct construction.
            return InstalledBanner(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InstalledBanner?> {
            return arrayOfNulls(size)
        }
    }
}
