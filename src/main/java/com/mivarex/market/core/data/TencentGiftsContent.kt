/*
 * Carries one gift entry with a name, count and icon. It is decoded from JSON under the Gson names
 * and passed between Android components as a Parcelable, whose write and read orders mirror each
 * other.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TencentGiftsContent(
    @SerializedName("name") var name: String,
    @SerializedName("count") var count: Int,
    @SerializedName("icon") var icon: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TencentGiftsContent> = object : Parcelable.Creator<TencentGiftsContent> {
            // Reads the fields in the order writeToParcel writes them; if the parcel holds a null
            // string, the cast to String throws.
            override fun createFromParcel(source: Parcel): TencentGiftsContent = TencentGiftsContent(
                name = source.readString() as String,
                count = source.readInt(),
                icon = source.readString() as String
            )

            override fun newArray(size: Int): Array<TencentGiftsContent?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(count)
        dest.writeString(icon)
    }
}
