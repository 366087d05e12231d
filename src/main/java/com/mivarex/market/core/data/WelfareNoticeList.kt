/*
 * Wraps the list of WelfareNotice items mapped from the JSON key Messages, and parcels it. The
 * list is written as a presence flag (0 for null, 1 otherwise), then a count, then each element in
 * order. createFromParcel reads the values back in that same order, so the two methods must change
 * together.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WelfareNoticeList(
    @SerializedName("Messages")
    val message: List<WelfareNotice>? = ArrayList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WelfareNoticeList> {
            override fun createFromParcel(parcel: Parcel): WelfareNoticeList {
                return WelfareNoticeList(
                    parcel.run {
                        // For a null list only the flag 0 was written, so reading stops here and
                        // the list stays null rather than empty.
                        if (readInt() == 0) null
                        else {
                            val count = readInt()
                            // Example: a list of two notices is written as 1, 2, notice, notice.
                            // The count 2 presizes the list, and repeat reads exactly two elements
                            // from the same parcel.
                            ArrayList<WelfareNotice>(count).apply {
                                repeat(count) {
                                    add(WelfareNotice.CREATOR.createFromParcel(this@run))
                                }
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<WelfareNoticeList>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            if (message == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(message.size)
                // Each element writes its own fields, and WelfareNotice.CREATOR must read them
                // back in matching order.
                message.forEach { it.writeToParcel(this, flags) }
            }
        }
    }
}
