/*
 * Holds one mix-context record: three integers read from the JSON keys ResourceId, MixSourceId and
 * MixCount, plus a scene string and a timestamp. It can be sent through an Android Parcel.
 * writeToParcel and CREATOR must use the same field order: three ints, then a string, then a long.
 * If either side changes alone, every later field is read wrongly.
 */
package com.mivarex.market.core.database.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "xiao-hei-he-table")
data class MixContextBean(
    @SerializedName(value = "ResourceId") val ResourceId: Int = 0,
    @SerializedName(value = "MixSourceId") val mixSourceId: Int = 0,
    @SerializedName(value = "MixCount") val mixCount: Int = 0,
    @Expose(serialize = false, deserialize = false) var Scene: String,
    @Expose(serialize = false, deserialize = false) val timestamp: Long = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MixContextBean> {
            // Reads the fields in the same order writeToParcel wrote them. Scene is written
            // non-null, so a null string here throws at the !! instead of creating a bean with a
            // null Scene.
            override fun createFromParcel(parcel: Parcel) = MixContextBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<MixContextBean>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(ResourceId)
            writeInt(mixSourceId)
            writeInt(mixCount)
            writeString(Scene)
            writeLong(timestamp)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
