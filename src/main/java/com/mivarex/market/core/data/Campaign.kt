/*
 * Describes one campaign feed entry, with title, ids, background images, expiry, rank and URL,
 * mapped from JSON by Gson and sent across Android components as a Parcelable. The write and read
 * sides must list the fields in the same order. CampaignList also parcels each entry inline
 * through these two methods.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Campaign(
        @SerializedName("Title")
        val title:String,
        @SerializedName("FeedID")
        val feedId:Int,
        @SerializedName("FeedType")
        val feedType:Int,
        @SerializedName("BigBg")
        val bigBg:String,
        @SerializedName("MidBg")
        val midBg:String,
        @SerializedName("ExpiredEnd")
        val expiredEnd:Int,
        @SerializedName("Rank")
        val rank:Int,
        @SerializedName("FeedURL")
        val feedURL:String
): Parcelable {
        /**
         * Writes strings and ints in declaration order, with no length or type markers, so the
         * reader depends entirely on the order matching.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                parcel.writeInt(feedId)
                parcel.writeInt(feedType)
                parcel.writeString(bigBg)
                parcel.writeString(midBg)
                parcel.writeInt(expiredEnd)
                parcel.writeInt(rank)
                parcel.writeString(feedURL)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Campaign> {
                /**
                 * All four string fields are non-null in the constructor, so each read uses !!. A
                 * null string in the parcel makes this throw NullPointerException.
                 */
                override fun createFromParcel(parcel: Parcel): Campaign {
                        return Campaign(
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readInt(),
                                parcel.readString()!!
                        )
                }

                /**
                 * Gives the platform an empty typed array when it unparcels Campaign arrays.
                 */
                override fun newArray(size: Int): Array<Campaign?> {
                        return arrayOfNulls(size)
                }
        }
}
