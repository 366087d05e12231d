/*
 * Parcelable pair of a status type and package name for a task; the Parcel constructor reads them
 * back in the order writeToParcel writes them, int then string, with a null name becoming an empty
 * string.
 */
package com.mivarex.bsamagent.butler.download.model

import android.os.Parcel
import android.os.Parcelable

class PLTaskStatus(var statusType: Int, var pkgName: String) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeInt(statusType)
        dest?.writeString(pkgName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PLTaskStatus> {
        override fun createFromParcel(parcel: Parcel): PLTaskStatus {
            return PLTaskStatus(parcel)
        }

        override fun newArray(size: Int): Array<PLTaskStatus?> {
            return arrayOfNulls(size)
        }
    }
}
