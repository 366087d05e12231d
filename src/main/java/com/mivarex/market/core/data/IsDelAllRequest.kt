/*
 * Request body for deleting all messages. Its only int field is serialized by Gson under the JSON
 * key "IsAllDel", and it alone is stored in a parcel.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 是否全部删除消息的json
 */
data class IsDelAllRequest(
    @SerializedName("IsAllDel")
    val isHaveMessage:Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isHaveMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IsDelAllRequest> {
        override fun createFromParcel(parcel: Parcel): IsDelAllRequest {
            return IsDelAllRequest(
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<IsDelAllRequest?> {
            return arrayOfNulls(size)
        }
    }
}
