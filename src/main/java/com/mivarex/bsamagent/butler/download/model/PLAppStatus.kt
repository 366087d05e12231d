/*
 * Carries an app's download and install status, with progress counts and two flags, across process
 * boundaries as a Parcelable. A null string read back from the parcel becomes an empty string.
 */
package com.mivarex.bsamagent.butler.download.model

import android.os.Parcel
import android.os.Parcelable

class PLAppStatus(
    var statusType: Int,
    var pkgName: String,
    var installStatus: Int = 0,
    var sofar: Long = 0,
    var total: Long = 0,
    var speed: String = "",
    var isFailure: Boolean = false,
    var isSubscribe: Boolean = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them (int, string, int, two longs,
     * string, two booleans), so adding or reordering a field means changing both places.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readBoolean(),
        parcel.readBoolean()
    )


    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeInt(statusType)
        dest?.writeString(pkgName)
        dest?.writeInt(installStatus)
        dest?.writeLong(sofar)
        dest?.writeLong(total)
        dest?.writeString(speed)
        dest?.writeBoolean(isFailure)
        dest?.writeBoolean(isSubscribe)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PLAppStatus> {
        override fun createFromParcel(parcel: Parcel): PLAppStatus {
            return PLAppStatus(parcel)
        }

        override fun newArray(size: Int): Array<PLAppStatus?> {
            return arrayOfNulls(size)
        }
    }
}
