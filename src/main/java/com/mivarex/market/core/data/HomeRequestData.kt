/*
 * HomeRequestData holds the package name, an optional list of MixContextBean items, a filter count
 * and a recommendation switch, and Gson maps them through @SerializedName. It is parcelled by
 * hand: writeToParcel and CREATOR.createFromParcel must agree field by field. The list is written
 * as nested items through MixContextBean's own writeToParcel and CREATOR.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.mivarex.market.core.database.bean.MixContextBean
import com.google.gson.annotations.SerializedName

@Keep
data class HomeRequestData(
    @SerializedName("PkgName")
    var PkgName: String = "",
    @SerializedName("MixContexts")
    var MixContexts: MutableList<MixContextBean>? = null,
    @SerializedName("FilterCount")
    var filterCount: Int = 0,
    @SerializedName("RecomSwitch")
    var RecomSwitch: Int = 1
) : Parcelable {
    /**
     * The write order must match createFromParcel: PkgName, list presence flag, list, filterCount,
     * RecomSwitch.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(PkgName)

        // presence flag, then size and items
        if (MixContexts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the items so the reader knows how many MixContextBean records
            // to pull before it reads filterCount.
            out.writeInt(MixContexts!!.size)
            for (item in MixContexts!!) {
                // Each item writes its fields inline into the same parcel, so the byte layout of
                // MixContextBean has to stay in step with its CREATOR.
                item.writeToParcel(out, flags)
            }
        }

        out.writeInt(filterCount)
        out.writeInt(RecomSwitch)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeRequestData> = object : Parcelable.Creator<HomeRequestData> {
            override fun createFromParcel(parcel: Parcel): HomeRequestData {
                // A null package name read back becomes "", the same as the constructor default.
                var pkgName = parcel.readString() ?: ""

                var flag = parcel.readInt()
                var mixContexts: MutableList<MixContextBean>? = null
                // A flag of 0 restores null, which stays distinct from an empty list: an empty
                // list writes 1 then 0 and reads back as an empty ArrayList.
                if (flag == 0) {
                    mixContexts = null
                } else {
                    val size = parcel.readInt()
                    // The list is sized to the stored count up front; the loop then reads exactly
                    // size items.
                    mixContexts = ArrayList<MixContextBean>(size)
                    for (item in 0 until size) {
                        mixContexts.add(MixContextBean.CREATOR.createFromParcel(parcel))
                    }
                }

                var filterCount = parcel.readInt()
                // RecomSwitch is read as it was stored; its default of 1 applies only when the
                // constructor is called without that argument.
                var recomSwitch = parcel.readInt()

                return HomeRequestData(
                    PkgName = pkgName,
                    MixContexts = mixContexts,
                    filterCount = filterCount,
                    RecomSwitch = recomSwitch
                )
            }

            override fun newArray(size: Int): Array<HomeRequestData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
