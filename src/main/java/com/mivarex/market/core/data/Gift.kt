/*
 * Parcelable holder of one game's gifts, passed between components as a whole.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The gifts of one game (GameDetails.Gift, WelfareData.Gift). */
data class Gift(
    @SerializedName("PkgName")
    val pkgName: String?,
    @SerializedName("Content")
    val content: String?,
    @SerializedName("Gifts")
    val gifts: ArrayList<Gifts>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkgName)
        parcel.writeString(content)
        // writeTypedList(null) writes a marker that createTypedArrayList reads back as null, so a
        // missing list stays null rather than becoming empty.
        parcel.writeTypedList(gifts)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Gift> {
        override fun createFromParcel(parcel: Parcel): Gift =
            Gift(parcel.readString(), parcel.readString(), parcel.createTypedArrayList(Gifts.CREATOR))

        override fun newArray(size: Int): Array<Gift?> = arrayOfNulls(size)
    }
}
