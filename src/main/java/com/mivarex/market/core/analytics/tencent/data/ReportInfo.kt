/*
 * Carries one report type and its list of ReportItem entries across an Android Parcel. The type,
 * then the item count, then each item's fields are written in sequence, and createFromParcel reads
 * them back in exactly that order.
 */
package com.mivarex.market.core.analytics.tencent.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 上报数据
 */
data class ReportInfo(
        val reportType: Int, // 上报类型
        val itemList: MutableList<ReportItem>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(reportType)
            // The count tells createFromParcel how many inline items follow, since the items carry
            // no delimiter.
            writeInt(itemList.size)
            itemList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportInfo> {
        override fun createFromParcel(parcel: Parcel): ReportInfo {
            val type = parcel.readInt()
            val length = parcel.readInt()
            val list = ArrayList<ReportItem>(length)
            for (i in 0 until length) {
                list.add(ReportItem.CREATOR.createFromParcel(parcel))
            }
            return ReportInfo(type, list)
        }

        override fun newArray(size: Int): Array<out ReportInfo?> {
            return arrayOfNulls(size)
        }

    }
}
