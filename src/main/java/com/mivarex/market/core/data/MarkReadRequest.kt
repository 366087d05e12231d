/*
 * Lists the message ids of one message type to be marked as read, with optional parent types and
 * an MType, for JSON and parcel transport. The parcel holds messageType, the id count and the ids,
 * then each nullable field as a 0/1 presence flag, followed by its data only when the flag is 1.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarkReadRequest(
    /*消息类型*/
    @SerializedName("MessageType")
    val messageType: Int,
    /*消息id集合*/
    @SerializedName("Ids")
    val ids: List<Int>,
    @SerializedName("MessageParentTypes")
    val MessageParentTypes: List<Int>?= mutableListOf(),
    @SerializedName("MType")
    val MType: Int? = 0

) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<Int>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(parcel.readInt())
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<Int>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    this.add(parcel.readInt())
                }
            }
        },
        if (parcel.readInt()  == 0) {
            null
        } else {
            parcel.readInt()
        }
    )

    /**
     * Field order here must match the private constructor exactly, because the parcel carries no
     * field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messageType)
        parcel.writeInt(ids.size)
        ids.forEach {
            parcel.writeInt(it)
        }
        MessageParentTypes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { value ->
                parcel.writeInt(value)
            }
        }?:kotlin.run {
            parcel.writeInt(0)
        }
        MType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?:kotlin.run {
            parcel.writeInt(0)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarkReadRequest> {
        override fun createFromParcel(parcel: Parcel): MarkReadRequest {
            return MarkReadRequest(parcel)
        }

        override fun newArray(size: Int): Array<MarkReadRequest?> {
            return arrayOfNulls(size)
        }
    }
}
