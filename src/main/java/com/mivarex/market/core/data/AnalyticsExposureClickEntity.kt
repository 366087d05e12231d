/*
 * Carries one event's context (a type string, block and position strings, several integer ids, a
 * push message id and a flag) and lets it be copied or passed through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the nine fields in the same order, so any
 * new field must be added at the same place in both.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsExposureClickEntity(
    var type: String,
    var block: String = "",
    val collectionId: Int = 0,
    var moduleId: Int = 0,
    var listId: Int = 0,
    var posDirection: String = "",
    val pushMsgId: String = "",
    var fromScreenAd: Boolean = false,
    var fromModuleId: Int = -1
) : Parcelable, Cloneable {
    /**
     * super.clone() copies each field, and all fields are strings, ints or a boolean, so the clone
     * can be changed without affecting the source.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(block)
        out.writeInt(collectionId)
        out.writeInt(moduleId)
        out.writeInt(listId)
        out.writeString(posDirection)
        out.writeString(pushMsgId)
        // A Parcel is written here without a boolean, so the flag is sent as 1 or 0; on reading,
        // any nonzero value becomes true.
        out.writeInt(if (fromScreenAd) 1 else 0)
        out.writeInt(fromModuleId)
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsExposureClickEntity> {
        override fun createFromParcel(parcel: Parcel): AnalyticsExposureClickEntity {
            // The arguments read the parcel in the exact order writeToParcel wrote it; a null
            // string read back becomes "" rather than null.
            return AnalyticsExposureClickEntity(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AnalyticsExposureClickEntity?> {
            return arrayOfNulls(size)
        }
    }

}
