/*
 * Holds an optional list of AdInfo items and an optional String-to-AdInfo map, and passes both
 * through an Android Parcel. Each collection is written as a presence flag, then a size, then its
 * elements, and createFromParcel reads them back in that same order. Both methods rely on AdInfo's
 * own writeToParcel and createFromParcel using the same layout.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.LinkedHashMap

data class Announces(
    @SerializedName("Announces")
    val Announces: ArrayList<AdInfo>?,
    @SerializedName("AnnMap")
    val AnnMap: Map<String, AdInfo>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 means null and a leading 1 means a size and elements follow, so a null list
        // stays distinct from an empty one. For example, an empty list writes 1, 0.
        if (Announces == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(Announces.size)
            Announces.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (AnnMap == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(AnnMap.size)
            AnnMap.forEach {
                out.writeString(it.key)
                // Each entry is written as its key followed by the AdInfo's own data; if AdInfo
                // reads back fewer or more values than it writes, every later read shifts.
                it.value.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Announces> {
        override fun createFromParcel(parcel: Parcel): Announces {
            val announces = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<AdInfo>(size).also { list ->
                    repeat(size) {
                        list.add(AdInfo.createFromParcel(parcel))
                    }
                }
            }
            var annMaps = if (parcel.readInt() == 0) {
               null
            } else {
                val size = parcel.readInt()
                // A LinkedHashMap keeps entries in the order they were written. A null key read
                // back throws at the !! operator.
                LinkedHashMap<String, AdInfo>(size).also { map ->
                    repeat(size) {
                        map[parcel.readString()!!] = AdInfo.createFromParcel(parcel)
                    }
                }
            }

            return Announces(announces, annMaps)
        }

        override fun newArray(size: Int): Array<Announces?> {
            return arrayOfNulls(size)
        }
    }
}
