/*
 * Holds game-detail display data that Gson fills from JSON keys such as "GameDetailBgImg" and that
 * Android components pass to one another as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back in that same order, so the two must change together.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param gameDetailBgImg 游戏详情背景图片地址
 * @param gameDetailFocusColors 游戏焦点色
 */
class Immersion (
    @SerializedName("GameDetailBgImg")
    var gameDetailBgImg :String,
    @SerializedName("GameDetailFocusColors")
    var gameDetailFocusColors :ArrayList<String>?,
    @SerializedName("TemplatePlace")
    var templatePlace :Int?=0,
    @SerializedName("TemplateType")
    var templateType :Int?=0)
    : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameDetailBgImg)
        // A null colour list is written so that createStringArrayList later returns null, which
        // keeps null distinct from an empty list.
        parcel.writeStringList(gameDetailFocusColors)
        // Nullable ints are written as a presence flag followed by the value
        val place = templatePlace
        if (place == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(place)
        }
        val type = templateType
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Immersion> {
        override fun createFromParcel(parcel: Parcel): Immersion {
            // Each nullable Int reads its flag first: the sequence 1, 5 gives 5, and a single 0
            // gives null with no value read. The image string is asserted non-null.
            return Immersion(
                parcel.readString()!!,
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Immersion?> {
            return arrayOfNulls(size)
        }
    }
}
