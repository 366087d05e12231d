/*
 * Carries ad source, bid, price and download tracking values across a Parcel, with each property
 * nullable and given a default. Nullable Ints are written as a presence flag: 0 for null, or 1
 * followed by the value. Strings go straight through writeString, which accepts null.
 * createFromParcel reads flags, values and strings in the same order they are written, so both
 * sides must change together.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

class AdTransferData(
    var IsAd : Int? = 0,
    var AdSource : String? = "",
    var AdSlotId : String? = "",
    var ad_bid_type : Int? = -1,
    var ad_price : Int? = 0,
    var downloadedTracker : String? = "",
    var downloadSource : Int? = 0,
    var downloadUrl : String? = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // Example: an IsAd of 5 writes 1 then 5, while a null IsAd writes only 0; the reader then
        // skips the value read and yields null.
        if(IsAd==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(IsAd!!)
        }
        parcel.writeString(AdSource)
        parcel.writeString(AdSlotId)

        if(ad_bid_type==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(ad_bid_type!!)
        }
        if(ad_price==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(ad_price!!)
        }
        parcel.writeString(downloadedTracker)
        if(downloadSource==null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(downloadSource!!)
        }
        parcel.writeString(downloadUrl)
    }

    companion object CREATOR : Parcelable.Creator<AdTransferData> {
        override fun createFromParcel(parcel: Parcel): AdTransferData {
            // Arguments are positional, so their order must follow both the constructor's property
            // order and the write order.
            return AdTransferData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdTransferData?> {
            return arrayOfNulls(size)
        }
    }
}
