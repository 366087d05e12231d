/*
 * Holds one gift record whose fields Gson fills from the JSON keys named in SerializedName. The
 * record also serves data binding through the open flag and passes between components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order and types,
 * because a Parcel carries values by position, not by name.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.mivarex.market.core.BR
import com.google.gson.annotations.SerializedName

data class TencentGifts(
        @SerializedName("gift_id")
        var gift_id: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("gift_name")
        var gift_name: String,
        @SerializedName("effective_time")
        var effective_time: String,
        @SerializedName("expiration_time")
        var expiration_time: String,
        @SerializedName("exchange_path")
        var exchange_path: String,
        @SerializedName("cdkey")
        var cdkey: String,
        @SerializedName("cdkeys")
        var cdkeys: List<String>,
        @SerializedName("desc")
        var desc: String,
        @SerializedName("limited")
        var limited: Boolean,
        @SerializedName("content")
        var content: List<TencentGiftsContent>,
        @SerializedName("PkgName")
        var pkgName: String,
        private var isOpen: Boolean
) : BaseObservable(), Parcelable {

    /**
     * Data binding derives the property id BR.open from this Bindable getter, and bound views
     * re-read the flag through it.
     */
    @Bindable
    fun isOpen(): Boolean {
        return isOpen
    }

    // 更新展开状态并通知数据绑定刷新
    fun setOpen(isOpen: Boolean) {
        this.isOpen = isOpen
        // Without this notification, views bound to BR.open keep showing the old expanded state,
        // because assigning the field alone triggers no refresh.
        notifyPropertyChanged(BR.open)
    }

    // 将TencentGifts中的字段写入到Parcel中
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gift_id)
        parcel.writeString(name)
        parcel.writeString(gift_name)
        parcel.writeString(effective_time)
        parcel.writeString(expiration_time)
        parcel.writeString(exchange_path)
        parcel.writeString(cdkey)
        parcel.writeStringList(cdkeys)
        parcel.writeString(desc)
        // The Boolean is stored as 1 or 0, and createFromParcel turns it back with readInt() != 0.
        parcel.writeInt(if (limited) 1 else 0)
        // The count goes before the items so that reading can build List(count). For example, a
        // size of 2 makes the reader call TencentGiftsContent.CREATOR twice, in place.
        parcel.writeInt(content.size)
        for (item in content) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(pkgName)
        // The open flag is written last, so it must stay the last value read in createFromParcel.
        parcel.writeInt(if (isOpen) 1 else 0)
    }

    // describeContents()返回0即可
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TencentGifts(gift_id=$gift_id, name=$name, gift_name=$gift_name, effective_time=$effective_time, expiration_time=$expiration_time, exchange_path=$exchange_path, cdkey=$cdkey, cdkeys=$cdkeys, desc=$desc, limited=$limited, content=$content, pkgName=$pkgName, isOpen=$isOpen)"
    }

    companion object CREATOR : Parcelable.Creator<TencentGifts> {
        override fun createFromParcel(parcel: Parcel): TencentGifts {
            // Arguments are read in the order they were written. Each !! throws a
            // NullPointerException if a null string or list was written.
            return TencentGifts(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    List(parcel.readInt()) { TencentGiftsContent.CREATOR.createFromParcel(parcel) },
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<TencentGifts?> {
            return arrayOfNulls(size)
        }
    }
}
