package com.mivarex.market.core.data.source

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Parcel has no field names, so writeToParcel and createFromParcel must use exactly the same field
 * order.
 */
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
    val DownloadSource: Int,
    @SerializedName("IsAd")
    var IsAd: Int?,
    @SerializedName("AdSource")
    var AdSource: String? = "",
    @SerializedName("AdSlotId")
    var AdSlotId: String? = "",
    @SerializedName("StrategyType")
    var StrategyType: String? = "",
    @SerializedName("StrategyId")
    var StrategyId: Int? = 0
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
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
            writeInt(DownloadSource)
            // nullable ints are written as a presence flag followed by the value
            if (IsAd == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Only reached when IsAd is non-null. For example, IsAd = 1 writes 1 then 1, while
                // null writes a single 0.
                writeInt(IsAd!!)
            }
            // Nullable strings need no presence flag, because writeString accepts null and
            // readString returns it.
            writeString(AdSource)
            writeString(AdSlotId)
            writeString(StrategyType)
            if (StrategyId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(StrategyId!!)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdAppInfo> {
            override fun createFromParcel(parcel: Parcel): AdAppInfo {
                // The first four strings must be non-null; a null read here throws
                // NullPointerException.
                return AdAppInfo(
                    id = parcel.readString()!!,
                    pkgName = parcel.readString()!!,
                    appName = parcel.readString()!!,
                    appIcon = parcel.readString()!!,
                    appType = parcel.readInt(),
                    DownloadSource = parcel.readInt(),
                    IsAd = if (parcel.readInt() == 0) null else parcel.readInt(),
                    AdSource = parcel.readString(),
                    AdSlotId = parcel.readString(),
                    StrategyType = parcel.readString(),
                    StrategyId = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AdAppInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
