/*
 * Holds three integer settings for search suggestions and implements Parcelable, so an instance
 * can be written to a Parcel and rebuilt from it field by field.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

data class SearchSuggestData(
    var MixSourceId: Int = 0,
    var MixCount: Int = 0,
    var RecomSwitch: Int = 1,
): Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSuggestData> = object : Parcelable.Creator<SearchSuggestData> {
            override fun createFromParcel(parcel: Parcel): SearchSuggestData {
                // Reads the ints in the exact order writeToParcel writes them; reordering either
                // side would silently swap values, since a Parcel carries no field names.
                return SearchSuggestData(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }
            override fun newArray(size: Int): Array<SearchSuggestData?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(MixSourceId)
        out.writeInt(MixCount)
        out.writeInt(RecomSwitch)
    }

}
