/*
 * Parcelable model of a game video: a thumbnail URL and a video URL.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A video of a game: its cover and its URL. */
data class Video(
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("url")
    val url: String?
) : Parcelable {

    /**
     * Either string may be null, and writeString/readString carry null through; this write order
     * must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnail)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video =
            Video(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
    }
}
