/*
 * A local message record that Android can pass between components as a Parcelable. The write
 * method and the private Parcel constructor must handle the fields in the same order. Each
 * nullable number is written with an int flag before it: 0 means null, and 1 means a value
 * follows.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

import java.time.Instant

/**
 * createTime defaults to the current epoch seconds when the object is built.
 */
data class LocalMessageInfo(
    var id:Long?,
    var title:String? = "",
    var content:String? = "",
    var deeplink:String? = "",
    //读取状态
    var readType:Int? = 0,
    //消息类型
    var messageType:Int,
    var createTime:Long? = Instant.now().epochSecond,
    var count:Int? = 1,
    //通知键
    var notificationKey:String? = ""
):Parcelable {
    /**
     * Reads the fields in writeToParcel's order. A 0 flag yields null and reads nothing, so flag 1
     * followed by 42L gives id 42.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Without this flag the reader could not tell a null id from a written one.
        parcel.writeInt(if (id == null) 0 else 1)
        id?.let { parcel.writeLong(it) }
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(deeplink)
        parcel.writeInt(if (readType == null) 0 else 1)
        readType?.let { parcel.writeInt(it) }
        // messageType is non-null, so it is written without a flag.
        parcel.writeInt(messageType)
        parcel.writeInt(if (createTime == null) 0 else 1)
        createTime?.let { parcel.writeLong(it) }
        parcel.writeInt(if (count == null) 0 else 1)
        count?.let { parcel.writeInt(it) }
        parcel.writeString(notificationKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it when unparceling. newArray returns a null-filled array
     * of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<LocalMessageInfo> {
        override fun createFromParcel(parcel: Parcel): LocalMessageInfo {
            return LocalMessageInfo(parcel)
        }

        override fun newArray(size: Int): Array<LocalMessageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
