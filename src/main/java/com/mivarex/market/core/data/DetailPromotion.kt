/*
 * Holds one promotion entry that Gson fills from the JSON keys named in each SerializedName, and
 * lets it be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order and types, so a change to
 * one needs the same change to the other.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DetailPromotion(
    @SerializedName("ID")
    val ID: Int,
    @SerializedName("FeedPkgName")
    val pkgname:String,
    @SerializedName("MainTitle")
    val mainTitle:String,
    @SerializedName("SubTitle")
    val subTitle:String,
    @SerializedName("PicUrl")
    val picUrl:String,
    @SerializedName("ShowType")
    val showType:Int,
    @SerializedName("JumpType")
    val jumpType:Int,
    @SerializedName("FeedId")
    val feedId:Int,
    @SerializedName("DeepLink")
    val deepLink:String,
    @SerializedName("DeepLinkPkgName")
    val deepLinkPkgName:String,
    @SerializedName("FloorPageType")
    val floorPageType:Int,
    @SerializedName("EndTime")
    val endTime:Long
) : Parcelable {

    /**
     * Writes all twelve fields in constructor order, because createFromParcel reads them back by
     * position with nothing to mark where each field starts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ID)
        parcel.writeString(pkgname)
        parcel.writeString(mainTitle)
        parcel.writeString(subTitle)
        parcel.writeString(picUrl)
        parcel.writeInt(showType)
        parcel.writeInt(jumpType)
        parcel.writeInt(feedId)
        parcel.writeString(deepLink)
        parcel.writeString(deepLinkPkgName)
        parcel.writeInt(floorPageType)
        parcel.writeLong(endTime)
    }

    /**
     * Returns 0 because every field is an Int, Long or String, and none of them is a file
     * descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailPromotion> {
        override fun createFromParcel(parcel: Parcel): DetailPromotion {
            // Reads fields in the same order as writeToParcel, and each !! throws
            // NullPointerException if a null string was written for that field.
            return DetailPromotion(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong()
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<DetailPromotion?> {
            return arrayOfNulls(size)
        }
    }
}
