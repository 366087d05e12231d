/*
 * Holds one pushed app record (message id, package, name, icon, hash, size, version, download URL
 * and several flags) that Gson fills from the JSON keys named in @SerializedName and that Android
 * can pass in a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order and encoding, because a Parcel carries no field names. Any field added,
 * removed or moved needs the same change in both methods.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscribeOnlineGame(
        @SerializedName("MsgId")
        var msgId: String,
        @SerializedName("ID")
        val appId: Int,
        @SerializedName("PkgName")
        val pkgName: String,
        @SerializedName("AppName")
        val appName: String,
        @SerializedName("AppIcon")
        val appIcon: String,
        @SerializedName("ApkHash")
        val apkHash: String?,
        @SerializedName("Content")
        val desc: String?,
        @SerializedName("Size")
        val size: String,
        @SerializedName("VersionCode")
        val versionCode: Int,
        @SerializedName("DownloadURL")
        val downloadUrl: String,
        @SerializedName("ManualPush")
        var manualPush: Boolean? = false,
        @SerializedName("AppType")
        var appType: Int,
        @SerializedName("DownloadSource")
        val downloadSource: Int,
        @SerializedName("IsCoverInstalled")
        @get:JvmName("getIsCoverInstalled") val isCoverInstalled: Int? = 0,
        @SerializedName("Importance")
        var importance: Int
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msgId)
        parcel.writeInt(appId)
        parcel.writeString(pkgName)
        parcel.writeString(appName)
        parcel.writeString(appIcon)
        parcel.writeString(apkHash)
        parcel.writeString(desc)
        parcel.writeString(size)
        parcel.writeInt(versionCode)
        parcel.writeString(downloadUrl)
        // The nullable Boolean is written as a presence flag (0 means null) and then, only if
        // present, 1 for true or 0 for false. For example, false writes 1 and then 0, while null
        // writes a single 0.
        if(manualPush == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(manualPush == true) 1 else 0)
        }
        parcel.writeInt(appType)
        parcel.writeInt(downloadSource)
        // Uses the same presence-flag scheme for the nullable Int. For example, null writes only
        // 0, and 3 writes 1 and then 3.
        if(isCoverInstalled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isCoverInstalled!!)
        }
        parcel.writeInt(importance)
    }


    companion object CREATOR : Parcelable.Creator<SubscribeOnlineGame> {
        override fun createFromParcel(parcel: Parcel): SubscribeOnlineGame {
            return SubscribeOnlineGame(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                if(parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SubscribeOnlineGame?> {
            return arrayOfNulls(size)
        }
    }
}
