/*
 * Holds a recommendation request with a package name, an optional list of page-context ints and
 * three counts, the counts taking capitalised names for Gson, and flattens it into an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order:
 * string, list marker, list items, then the three ints. Changing one side alone shifts every later
 * read.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommendRequest(
    var PkgName: String="",
    var PageContext: ArrayList<Int>?=null,
    @SerializedName("MixSourceId") var mixSourceId: Int=0,
    @SerializedName("MixCount") var mixCount: Int=0,
    @SerializedName("FilterCount") var filterCount: Int=0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PkgName)
        // A leading 0 marks a null list, 1 is followed by the size and the items
        parcel.run {
            if(PageContext != null) {
                writeInt(1)
                writeInt(PageContext!!.size)
                for (item in PageContext!!) {
                    writeInt(item)
                }
            }else{
                writeInt(0)
            }
        }
        parcel.writeInt(mixSourceId)
        parcel.writeInt(mixCount)
        parcel.writeInt(filterCount)
    }

    companion object CREATOR : Parcelable.Creator<RecommendRequest> {
        override fun createFromParcel(parcel: Parcel): RecommendRequest {
            // PkgName is non-null when written, so the string read back is asserted non-null.
            val pkgName=parcel.readString()!!
            val pageContext: ArrayList<Int>?
            val hasList=parcel.readInt()
            if(hasList==0) {
                pageContext = null
            }else{
                val size = parcel.readInt()
                // For example, the list [5, 9] is written as 1, 2, 5, 9 and is rebuilt here with
                // capacity 2.
                pageContext = ArrayList<Int>(size).apply {
                    for (index in 0 until size) {
                        add(parcel.readInt())
                    }
                }
            }
            // The named arguments run in the order written, so the three ints are read as
            // mixSourceId, mixCount, filterCount, matching the write order.
            return RecommendRequest(
                PkgName = pkgName,
                PageContext =pageContext,
                mixSourceId = parcel.readInt(),
                mixCount = parcel.readInt(),
                filterCount = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RecommendRequest?> {
            return arrayOfNulls(size)
        }
    }
}
