/*
 * Holds a search or list page's state so Android can pass it between components as a Parcel; the
 * Parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

data class SearchData (
        var IsSearch: Boolean,//是否为搜索列表
        var Title: String,//名称
        var PageContext: ArrayList<Int>,//分页参数
        var MixSourceId: Int = 0,
        var MixCount: Int = 0,
        var RecomSwitch:Int =1
):Parcelable{
    /**
     * Reads values in the same sequence writeToParcel writes them; reordering either side without
     * the other puts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!,
            ArrayList<Int>().apply {
                // The list length comes first; for example, [3, 7] is written as 2, 3, 7 and read
                // back the same way.
                val readInt = parcel.readInt()
                for (i in 0 until readInt){
                    add(parcel.readInt())
                }
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (IsSearch) 1 else 0)
        parcel.writeString(Title)
        parcel.writeInt(PageContext.size)
        for (value in PageContext) {
            parcel.writeInt(value)
        }
        parcel.writeInt(MixSourceId)
        parcel.writeInt(MixCount)
        parcel.writeInt(RecomSwitch)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchData> {
        override fun createFromParcel(parcel: Parcel): SearchData {
            return SearchData(parcel)
        }

        override fun newArray(size: Int): Array<SearchData?> {
            return arrayOfNulls(size)
        }
    }
}
