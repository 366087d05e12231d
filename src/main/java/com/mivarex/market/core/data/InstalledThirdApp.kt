/*
 * Wraps one package name as a Parcelable. The single string is written as is and read back with a
 * non-null assertion.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

data class InstalledThirdApp(
    var packageName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstalledThirdApp> {
        override fun createFromParcel(parcel: Parcel): InstalledThirdApp {
            return InstalledThirdApp(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InstalledThirdApp?> {
            return arrayOfNulls(size)
        }
    }
}
