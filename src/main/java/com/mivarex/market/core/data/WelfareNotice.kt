/*
 * Represents a welfare message with optional content and sender details, passed between Android
 * components as a Parcelable. Each nullable number or nested object is written as an int flag, 0
 * for null or 1 for present, followed by the value, and the CREATOR reads the same sequence back.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WelfareNotice(
    @SerializedName("Id") val id: Int? = 0,
    @SerializedName("MessageType") val messageType: Int? = 0,
    @SerializedName("ToId") val toId: String? = "0",
    @SerializedName("MessageStatus") var messageStatus: Int? = 0,
    @SerializedName("Content") val content: WelfareNoticeContent? = WelfareNoticeContent(),
    @SerializedName("CreatedAt") val createTime: Long? = 0L,
    @SerializedName("UserInfo") val userInfo: UserInfo? = null
) : Parcelable {

    override fun describeContents(): Int =0

    /**
     * For example, id 5 writes 1 then 5, while a null id writes only 0, so the reader knows
     * whether a value follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id == null) writeInt(0) else {
            writeInt(1)
            writeInt(id)
        }
        if (messageType == null) writeInt(0) else {
            writeInt(1)
            writeInt(messageType)
        }
        // toId needs no flag because writeString stores null itself and readString returns it.
        writeString(toId)
        if (messageStatus == null) writeInt(0) else {
            writeInt(1)
            writeInt(messageStatus!!.toInt())
        }

        if (content == null) writeInt(0) else {
            writeInt(1)
            // Nested objects write their fields inline, so WelfareNoticeContent's CREATOR must
            // read exactly what this writes.
            content!!.writeToParcel(this, flags)
        }
        if (createTime == null) writeInt(0) else {
            writeInt(1)
            writeLong(createTime)
        }

        if (userInfo == null) writeInt(0) else {
            writeInt(1)
            userInfo!!.writeToParcel(this, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelfareNotice> = object : Parcelable.Creator<WelfareNotice> {
            override fun createFromParcel(source: Parcel): WelfareNotice = with(source) {
                // Each readInt() == 0 test consumes the flag before the value is read, which keeps
                // the read position in step with writeToParcel.
                val bundle = WelfareNotice(
                    id = if (readInt() == 0) null else readInt(),
                    messageType = if (readInt() == 0) null else readInt(),
                    toId = readString(),
                    messageStatus = if (readInt() == 0) null else readInt(),
                    content = if (readInt() == 0) null else WelfareNoticeContent.CREATOR.createFromParcel(
                        source
                    ),
                    createTime = if (readInt() == 0) null else readLong(),
                    userInfo = if (readInt() == 0) null else UserInfo.CREATOR.createFromParcel(source)
                )


                return@with bundle
            }

            override fun newArray(size: Int): Array<WelfareNotice?> = arrayOfNulls(size)
        }
    }
}
