/*
 * Holds a bulletin's deep-link and jump data, filled from JSON by Gson through the SerializedName
 * keys and passed between Android components as a Parcelable. writeToParcel writes the eight
 * fields in declaration order, and CREATOR.createFromParcel reads them back in that same order, so
 * any added, removed or reordered field must change both methods together.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BulletinDeepLink(
        @SerializedName(value = "DeepLinkPkgName")
        val deepLinkPkgName:String?,
        @SerializedName(value = "DeepLink")
        val deepLink:String?,
        @SerializedName(value = "DeepLinkTitle")
        val deepLinkTitle:String?,
        @SerializedName(value = "JumpType")
        val jumpType:Int,
        @SerializedName(value = "JumpPkgName")
        val jumpPkgName:String,
        @SerializedName(value = "ResourceID")
        val resourceId:Int,
        @SerializedName(value = "Rc")
        var rc:String,
        @SerializedName(value = "InterfaceName")
        var interfaceName:String?):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(deepLinkPkgName)
                parcel.writeString(deepLink)
                parcel.writeString(deepLinkTitle)
                parcel.writeInt(jumpType)
                parcel.writeString(jumpPkgName)
                parcel.writeInt(resourceId)
                parcel.writeString(rc)
                parcel.writeString(interfaceName)
        }

        /**
         * Returns 0 because no file descriptors are written, so the CONTENTS_FILE_DESCRIPTOR bit
         * is never set.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<BulletinDeepLink> {
                /**
                 * The reads mirror writeToParcel one for one. The !! on jumpPkgName and rc throws
                 * NullPointerException if a null string was written for either field.
                 */
                override fun createFromParcel(parcel: Parcel): BulletinDeepLink {
                        return BulletinDeepLink(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()
                        )
                }

                /**
                 * Used by the platform when it unparcels arrays of this type, and returns an array
                 * of nulls for the caller to fill.
                 */
                override fun newArray(size: Int): Array<BulletinDeepLink?> {
                        return arrayOfNulls(size)
                }
        }

}
