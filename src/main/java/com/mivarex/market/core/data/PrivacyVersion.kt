/*
 * Carries a privacy-policy version record that Gson reads from JSON through the SerializedName
 * keys and that Android components pass to each other as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the seven fields in the same order.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrivacyVersion(
    @SerializedName("id")
    val id: Int,
    @SerializedName("isUpdated")
    var isUpdated: Boolean,
    @SerializedName("jumpUrl")
    val jumpUrl: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("version")
    val version: Int,
    @SerializedName("policy")
    val policy: String,
    @SerializedName("title")
        val title:String
) : Parcelable{
    override fun describeContents(): Int {
     return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        // isUpdated is stored as an Int, 1 or 0, and createFromParcel reads any non-zero value
        // back as true.
        out.writeInt(if (isUpdated) 1 else 0)
        out.writeString(jumpUrl)
        out.writeInt(type)
        out.writeInt(version)
        out.writeString(policy)
        out.writeString(title)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android framework
         * looks for it when unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrivacyVersion> {
            override fun createFromParcel(parcel: Parcel): PrivacyVersion {
                return PrivacyVersion(
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PrivacyVersion?> {
                return arrayOfNulls(size)
            }
        }
    }

}
