/*
 * Parcelable model of a feed link: a title, a type, a URL and a numeric id. The URL and id fields
 * are private and are exposed only through explicit getters.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A campaign or article linked from a game's detail page. */
data class Feeds(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("FeedType")
    val feedType: Int,
    @SerializedName("FeedURL")
    private val feedURL: String?,
    @SerializedName("FeedID")
    private val feedID: Int
) : Parcelable {

    /**
     * Gson fills the private field, and this getter is how other code reads it.
     */
    fun getFeedURL(): String? = feedURL

    fun getFeedID(): Int = feedID

    /**
     * The write order (title, type, URL, id) must match the read order in createFromParcel, or
     * values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(feedType)
        parcel.writeString(feedURL)
        parcel.writeInt(feedID)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Feeds> {
        override fun createFromParcel(parcel: Parcel): Feeds =
            Feeds(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt())

        override fun newArray(size: Int): Array<Feeds?> = arrayOfNulls(size)
    }
}
