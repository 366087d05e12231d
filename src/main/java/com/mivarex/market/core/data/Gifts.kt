/*
 * Gifts is a gift record that Gson fills from JSON keys given by @SerializedName, and it can also
 * be passed through a Parcel and watched by data binding. isOpen and isSubscribe have no
 * @SerializedName, so Gson matches them by their own field names. Those two flags and CDKey change
 * only through setters that call notifyPropertyChanged, so bound views re-read them. writeToParcel
 * writes all fourteen constructor fields in constructor order, and CREATOR reads them back in that
 * same order.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.mivarex.market.core.BR
import com.google.gson.annotations.SerializedName

@Keep
data class Gifts(
    @SerializedName("ID")
    var ID: Int,
    @SerializedName("Title")
    var Title: String,
    @SerializedName("Content")
    var Content: String,
    @SerializedName("ExpiredEnd")
    var expiredEnd: Long,
    @SerializedName("CDKey")
    private var CDKey: String?,
    @SerializedName("Count")
    var Count: Int,
    @SerializedName("Limit")
    var Limit: Int,
    @SerializedName("Instruction")
    val Instruction: String,
    @SerializedName("GiftType")
    var giftType: Int,
    @SerializedName("FilterLevel")
    val FilterLevel: String?,
    @SerializedName("LevelUp")
    val LevelUp: Boolean,
    private var isOpen: Boolean,
    private var isSubscribe: Boolean,
    @SerializedName("PkgName")
    var pkgName: String
) : BaseObservable(), Parcelable {

    // Bindable accessors that notify data binding observers on change
    @Bindable
    fun isOpen(): Boolean = isOpen

    fun setOpen(isOpen: Boolean) {
        this.isOpen = isOpen
        notifyPropertyChanged(BR.open)
    }

    @Bindable
    fun getCDKey(): String? = CDKey

    /**
     * BR.cDKey is the binding id generated from the getCDKey getter name; a null key is allowed
     * and is passed on as it is.
     */
    fun setCDKey(cdKey: String?) {
        CDKey = cdKey
        notifyPropertyChanged(BR.cDKey)
    }

    @Bindable
    fun isSubscribe(): Boolean = isSubscribe

    fun setSubscribe(isSubscribe: Boolean) {
        this.isSubscribe = isSubscribe
        notifyPropertyChanged(BR.subscribe)
    }

    /**
     * The order of these writes is the protocol, and createFromParcel must read fields in exactly
     * this sequence; adding or moving a field means changing both places.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(ID)
        out.writeString(Title)
        out.writeString(Content)
        out.writeLong(expiredEnd)
        // CDKey and FilterLevel may be null; writeString stores that null and readString returns
        // it, so these two fields are read back without !!.
        out.writeString(CDKey)
        out.writeInt(Count)
        out.writeInt(Limit)
        out.writeString(Instruction)
        out.writeInt(giftType)
        out.writeString(FilterLevel)
        // Each boolean is stored as an int, 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(if (LevelUp) 1 else 0)
        out.writeInt(if (isOpen) 1 else 0)
        out.writeInt(if (isSubscribe) 1 else 0)
        out.writeString(pkgName)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Gifts> = object : Parcelable.Creator<Gifts> {
            override fun createFromParcel(parcel: Parcel) = Gifts(
                ID = parcel.readInt(),
                Title = parcel.readString()!!,
                Content = parcel.readString()!!,
                expiredEnd = parcel.readLong(),
                CDKey = parcel.readString(),
                Count = parcel.readInt(),
                Limit = parcel.readInt(),
                Instruction = parcel.readString()!!,
                giftType = parcel.readInt(),
                FilterLevel = parcel.readString(),
                LevelUp = parcel.readInt() != 0,
                isOpen = parcel.readInt() != 0,
                isSubscribe = parcel.readInt() != 0,
                pkgName = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Gifts?> {
                return arrayOfNulls(size)
            }
        }
    }

}
