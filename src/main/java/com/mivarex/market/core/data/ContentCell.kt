package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One block of a campaign's content: an "image" URL or a text. */
data class ContentCell(
    @SerializedName("Type")
    val type: String?,
    @SerializedName("Value")
    val value: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContentCell> {
        override fun createFromParcel(parcel: Parcel): ContentCell =
            ContentCell(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ContentCell?> = arrayOfNulls(size)
    }
}

/** A tag of a category page. */
data class Tag(
    @SerializedName("TagId")
    val tagId: Int,
    @SerializedName("TagName")
    val tagName: String?
)
