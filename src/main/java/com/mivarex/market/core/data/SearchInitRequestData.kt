/*
 * Carries a nullable list of MixContextBean for a search start request, which Gson maps to the
 * MixContexts key and Android can send as a Parcel; a leading flag keeps a null list distinct from
 * an empty one.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.mivarex.market.core.database.bean.MixContextBean
import com.google.gson.annotations.SerializedName

data class SearchInitRequestData(
        @SerializedName("MixContexts")
        var MixContexts: List<MixContextBean>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ArrayList<MixContextBean>().apply {
                val size = parcel.readInt()
                for (index in 0 until size) {
                    add(MixContextBean.CREATOR.createFromParcel(parcel))
                }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (MixContexts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Each bean writes itself in turn, so its write and its creator's read must stay
            // paired.
            parcel.writeInt(MixContexts!!.size)
            MixContexts!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchInitRequestData> {
        override fun createFromParcel(parcel: Parcel): SearchInitRequestData {
            return SearchInitRequestData(parcel)
        }

        override fun newArray(size: Int): Array<SearchInitRequestData?> {
            return arrayOfNulls(size)
        }
    }
}
