/*
 * Carries a list of integer message parent types, sent as JSON under the key MessageParentTypes
 * and passed between Android components as a Parcelable. The parcel holds the list size followed
 * by each value, and the private constructor reads them back in that order.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarkDelAllRequest(
    @SerializedName("MessageParentTypes")
    val MessageParentTypes: List<Int>
) : Parcelable {
    /**
     * Reads the count first, then that many ints, so an empty list round-trips as a single zero.
     */
    private constructor(parcel: Parcel) : this(
        mutableListOf<Int>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(parcel.readInt())
            }
        }
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(MessageParentTypes.size)
        MessageParentTypes.forEach {
            parcel.writeInt(it)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarkDelAllRequest> {
        override fun createFromParcel(parcel: Parcel): MarkDelAllRequest {
            return MarkDelAllRequest(parcel)
        }

        override fun newArray(size: Int): Array<MarkDelAllRequest?> {
            return arrayOfNulls(size)
        }
    }
}
