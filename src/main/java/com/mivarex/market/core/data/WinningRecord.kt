/*
 * Holds one award record that Gson fills from JSON keys, that Android passes between components as
 * a Parcelable, and that data binding watches for its open flag. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. isOpen is the only mutable
 * state, and setOpen pushes its changes to bound views.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.mivarex.market.core.BR
import com.google.gson.annotations.SerializedName

import java.util.Date

data class WinningRecord(
    @SerializedName("AwardName")
    val awardName: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("CreatedAt")
    val createdAt: Long,
    @SerializedName("AppIcon")
    val appIcon: String,
    @SerializedName("AwardType")
    val AwardType: Int,
    @SerializedName("CDKey")
    val CDKey: String,
    @SerializedName("CouponExpiredEnd")
    val CouponExpiredEnd: Date,
    @SerializedName("UseContent")
    val UseContent: String,
    private var isOpen: Boolean,
) : BaseObservable(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WinningRecord> {
            // Reads fields in exactly the order writeToParcel writes them, so any mismatch would
            // shift every later field.
            override fun createFromParcel(parcel: Parcel): WinningRecord = WinningRecord(
                awardName = parcel.readString()!!,
                title = parcel.readString()!!,
                createdAt = parcel.readLong(),
                appIcon = parcel.readString()!!,
                AwardType = parcel.readInt(),
                CDKey = parcel.readString()!!,
                CouponExpiredEnd = parcel.readSerializable() as Date,
                UseContent = parcel.readString()!!,
                isOpen = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<WinningRecord>(size)
        }
    }

    @Bindable
    fun isOpen(): Boolean = isOpen

    fun setOpen(isOpen: Boolean) {
        this.isOpen = isOpen
        notifyPropertyChanged(BR.open)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(awardName)
            writeString(title)
            writeLong(createdAt)
            writeString(appIcon)
            writeInt(AwardType)
            writeString(CDKey)
            // The Date goes through Java serialization, and createFromParcel casts it back.
            writeSerializable(CouponExpiredEnd)
            writeString(UseContent)
            // The flag is stored as 1 or 0 and decoded with readInt() != 0.
            writeInt(if (isOpen) 1 else 0)
        }
    }

}
