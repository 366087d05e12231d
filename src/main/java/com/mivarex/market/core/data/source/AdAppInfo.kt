/*
 * Describes an app entry that Gson reads from JSON using the SerializedName keys, and that passes
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in exactly that order, so the two must change
 * together. The first four strings are asserted non-null with !! when read, so a null written
 * there makes unmarshalling throw. The trailing nullable strings survive null as-is.
 */
package com.mivarex.market.core.data.source

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AdAppInfo(
    @SerializedName("ID")
    val id: String,
    @SerializedName("PkgName")
    val pkgName: String,
    @SerializedName("AppName")
    val appName: String,
    @SerializedName("AppIcon")
    val appIcon: String,
    @SerializedName("AppType")
    val appType: Int,
    @SerializedName("DownloadSource")
    val downloadSource: Int,
    @SerializedName("IsAd")
    @get:JvmName("getIsAd") @set:JvmName("setIsAd") var isAd: Int?,
    @SerializedName("AdSource")
    var adSource: String? = "",
    @SerializedName("AdSlotId")
    var adSlotId: String? = "",
    @SerializedName("StrategyType")
    var strategyType: String? = "",
    @SerializedName("StrategyId")
    var strategyId: Int? = 0
) : Parcelable {
    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(pkgName)
            writeString(appName)
            writeString(appIcon)
            writeInt(appType)
            writeInt(downloadSource)
            // nullable ints are written as a presence flag followed by the value
            if (isAd == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Only reached when isAd is non-null. For example, isAd = 1 writes 1 then 1, while
                // null writes a single 0.
                writeInt(isAd!!)
            }
            // writeString accepts null and readString returns it unchanged, so these nullable
            // strings need no presence flag.
            writeString(adSource)
            writeString(adSlotId)
            writeString(strategyType)
            if (strategyId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(strategyId!!)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdAppInfo> {
            override fun createFromParcel(parcel: Parcel): AdAppInfo {
                // Each nullable Int reads its flag first and reads the value only when the flag is
                // not 0. For example, strategyId = null writes only 0, so nothing extra is
                // consumed.
                return AdAppInfo(
                    id = parcel.readString()!!,
                    pkgName = parcel.readString()!!,
                    appName = parcel.readString()!!,
                    appIcon = parcel.readString()!!,
                    appType = parcel.readInt(),
                    downloadSource = parcel.readInt(),
                    isAd = if (parcel.readInt() == 0) null else parcel.readInt(),
                    adSource = parcel.readString(),
                    adSlotId = parcel.readString(),
                    strategyType = parcel.readString(),
                    strategyId = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            // Supplies a null-filled array of the requested size, which Parcel uses when
            // unmarshalling arrays of this type.
            override fun newArray(size: Int): Array<AdAppInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
