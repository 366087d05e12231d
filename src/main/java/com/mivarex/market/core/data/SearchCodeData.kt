/*
 * Carries the search keyword type and value, along with session and strategy details, between
 * Android components as a Parcelable. Every constructor parameter has a default, so an empty
 * instance can be built. writeToParcel writes the four strings in order and then strategyId behind
 * a presence flag, and CREATOR reads them back in that same order.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

data class SearchCodeData(var searchKwType: String = "", var searchValue: String = "",
                          var searchSessionId: String? = "",
                          var strategyType: String? = "",
                          var strategyId: Int? = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchCodeData> = object : Parcelable.Creator<SearchCodeData> {
            override fun createFromParcel(parcel: Parcel): SearchCodeData {
                // The first two strings are non-null properties and are read with !!. Session and
                // strategy type are read without it, so a null written for them comes back as
                // null.
                return SearchCodeData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SearchCodeData?> {
                return arrayOfNulls<SearchCodeData>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(searchKwType)
            writeString(searchValue)
            writeString(searchSessionId)
            writeString(strategyType)
            // The flag keeps 0 apart from null: strategyId = 0 writes 1 then 0, while null writes
            // a single 0 and no value.
            if (strategyId == null) writeInt(0) else {
                writeInt(1)
                writeInt(strategyId!!)
            }
        }
    }
}
