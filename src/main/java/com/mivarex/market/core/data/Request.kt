/*
 * Parcels an SDK version code and an optional last interface name as two strings, which
 * createFromParcel reads back in the same order.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

data class Request(
    var SdkVersionCode:String,
    var LastInterfaceName:String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(SdkVersionCode)
        parcel.writeString(LastInterfaceName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Request> {
        /**
         * The first read must be non-null, because the assertion throws otherwise. The second may
         * come back null.
         */
        override fun createFromParcel(parcel: Parcel): Request {
            return Request(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Request?> {
            return arrayOfNulls(size)
        }
    }

}
