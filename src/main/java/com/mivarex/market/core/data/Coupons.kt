/*
 * Wraps a nullable list of coupons for passing in a Parcel. The writer sends a presence flag, the
 * list size, then each coupon written inline, and createFromParcel rebuilds the list in the same
 * order.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Coupons(
    @SerializedName("Coupons") var Coupons: List<Coupon>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val coupons = this.Coupons
        if (coupons != null) {
            parcel.writeInt(1)
            parcel.writeInt(coupons.size)
            // map is used only to call writeToParcel on each coupon. No class name is written, so
            // the reader must use Coupon.CREATOR.
            coupons.map {
                it.writeToParcel(parcel,flags)
            }
        }else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coupons> {
        override fun createFromParcel(parcel: Parcel): Coupons {
            // a leading 0 marks a null list
            val coupons = if (parcel.readInt() != 0) {
                mutableListOf<Coupon>().apply {
                    // The count is read once, when the range is built and before any coupon is
                    // read. Writing 1, 0 reads back as an empty list, not null.
                    for (index in 0 until parcel.readInt()) {
                        add(Coupon.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            return Coupons(coupons)
        }

        override fun newArray(size: Int): Array<Coupons?> {
            return arrayOfNulls(size)
        }
    }

}
