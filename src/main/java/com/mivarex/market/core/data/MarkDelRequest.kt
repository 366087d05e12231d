/*
 * Groups id-and-status entries under one message type, with an optional MType, for JSON and parcel
 * transport. Each nested entry is written by its own writeToParcel and read back through its
 * CREATOR, so the parcel layouts of the two classes must stay in step.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarkDelRequest(
    /*消息类型*/
    @SerializedName("MessageType")
    val messageType: Int,
    @SerializedName("Message")
    val message: List<MarkDelIDRequest>,
    @SerializedName("MType")
    val MType: Int? = 0
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<MarkDelIDRequest>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(MarkDelIDRequest.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt().let {
            return@let if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messageType)
        parcel.writeInt(message.size)
        message.forEach {
            it.writeToParcel(parcel, flags)
        }
        MType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarkDelRequest> {
        override fun createFromParcel(parcel: Parcel): MarkDelRequest {
            return MarkDelRequest(parcel)
        }

        override fun newArray(size: Int): Array<MarkDelRequest?> {
            return arrayOfNulls(size)
        }
    }
}
