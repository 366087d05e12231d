/*
 * Holds one screen advertisement, which Gson fills from the JSON keys given in each
 * SerializedName, and passes it between Android components as a Parcelable. writeToParcel writes
 * the fields in declaration order, and CREATOR.createFromParcel must read them back in exactly
 * that order. The nested appInfo is written inline by AdAppInfo's own writeToParcel and read back
 * with AdAppInfo.CREATOR at the same position. The two nullable Ints are written behind a presence
 * flag, so null survives the round trip.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.mivarex.market.core.data.source.AdAppInfo
import com.google.gson.annotations.SerializedName

data class ScreenAd(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Content")
    val content: String,
    @SerializedName("ImgUrlVertical")
    val imgUrlVertical: String,
    @SerializedName("JumpType")
    val jumpType: Int,
    @SerializedName("JumpTypeID")
    val jumpTypeId: Int,
    @SerializedName("JumpUrl")
    val jumpUrl: String,
    @SerializedName("DeepLink")
    val deepLink: String,
    @SerializedName("DeepLinkPkgName")
    val deepLinkPkgName: String,
    @SerializedName("IsShow")
    val isShow: Boolean,
    @SerializedName("JumpPkgName")
    val jumpPkgName: String,
    @SerializedName("Game")
    val appInfo: AdAppInfo,
    @SerializedName("AutoInstall")
    val autoInstall: Boolean,
    @SerializedName("ShowAdFlag")
    var isShowAd: Int? = 1,
    @SerializedName("ButtonType")
    var showAnimType: Int? = -1,
    @SerializedName("AdCopywriting")
    var showAnimTitle: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenAd> = object : Parcelable.Creator<ScreenAd> {
            override fun createFromParcel(parcel: Parcel): ScreenAd {
                // Each read must match the write at the same position in writeToParcel, because a
                // missing or swapped read shifts every later value. The strings read with !! are
                // non-null properties, so they are always written as non-null. For each nullable
                // Int, the flag is read first and the value is read only when the flag is
                // non-zero.
                return ScreenAd(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    AdAppInfo.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ScreenAd?> {
                return arrayOfNulls<ScreenAd>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(title)
            writeString(content)
            writeString(imgUrlVertical)
            writeInt(jumpType)
            writeInt(jumpTypeId)
            writeString(jumpUrl)
            writeString(deepLink)
            writeString(deepLinkPkgName)
            // Booleans travel as the ints 1 and 0 and are decoded with != 0, so any non-zero value
            // reads back as true.
            writeInt(if (isShow) 1 else 0)
            writeString(jumpPkgName)
            // No presence flag comes before appInfo, so the reader always expects a full AdAppInfo
            // at this point in the stream.
            appInfo.writeToParcel(this, flags)
            writeInt(if (autoInstall) 1 else 0)
            // A null value writes a single 0. A value writes 1 and then the value: isShowAd = 1
            // writes 1, 1, and showAnimType = -1 writes 1, -1.
            if (isShowAd == null) writeInt(0) else {
                writeInt(1)
                writeInt(isShowAd!!)
            }
            if (showAnimType == null) writeInt(0) else {
                writeInt(1)
                writeInt(showAnimType!!)
            }
            // writeString accepts null, and the reader uses plain readString without !!, so a null
            // showAnimTitle comes back as null.
            writeString(showAnimTitle)
        }
    }

}
