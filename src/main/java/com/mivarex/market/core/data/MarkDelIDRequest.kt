/*
 * Identifies one message by id with a status value, named Id and Status in JSON, and parcels as
 * exactly two ints.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarkDelIDRequest(
    /*id*/
    @SerializedName("Id")
    val id: Int,
    /*状态*/
    @SerializedName("Status")
    val Status: Int
) : Parcelable {
    /**
     * Must read id before Status, matching the write order in writeToParcel; both are plain ints,
     * so a swap would go unnoticed.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(Status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarkDelIDRequest> {
        override fun createFromParcel(parcel: Parcel): MarkDelIDRequest {
            return MarkDelIDRequest(parcel)
        }

        override fun newArray(size: Int): Array<MarkDelIDRequest?> {
            return arrayOfNulls(size)
        }
    }
}
