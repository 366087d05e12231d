/*
 * Holds three nullable strings mapped from the JSON keys Content, ToContent and PkgName, and moves
 * them through an Android Parcel. The Parcel stores values by position, not by name, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WelfareNoticeContent(
    @SerializedName("Content")
    val content: String? = "",
    @SerializedName("ToContent")
    val toContent: String? = "",
    @SerializedName("PkgName")
    val pkgName: String? = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WelfareNoticeContent> {
            // When a null string was written, it reads back as null here, not as the empty-string
            // default.
            override fun createFromParcel(parcel: Parcel) = WelfareNoticeContent(
                content = parcel.readString(),
                toContent = parcel.readString(),
                pkgName = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<WelfareNoticeContent>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(content)
        writeString(toContent)
        writeString(pkgName)
    }
}
