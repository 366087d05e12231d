/*
 * Holds the fields of one report entry and flattens them into a Parcel one field at a time.
 * writeToParcel and createFromParcel must list the fields in the same order and with the same
 * types, because a Parcel stores no field names. Adding or moving one field on only one side
 * shifts every later value. The two fields marked @Expose with serialize and deserialize false are
 * skipped by Gson when it honours @Expose, but they are still written to the parcel.
 */
package com.mivarex.market.core.analytics.tencent.data

import android.os.Parcel
import android.os.Parcelable
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.util.getVersionCode
import com.google.gson.annotations.Expose

/**
 * 单个上报对象
 */
data class ReportItem(
        @Expose(serialize = false, deserialize = false)
        var downloadTaskid: String = "",
        @Expose(serialize = false, deserialize = false)
        var appName: String? = "",
        var clickType: Int = 0,
        var operateTime: Long = 0,
        var interfaceName: String? = "",
        var lastInterfaceName: String? = "",
        var apkId: String? = "",
        var appId: String? = "",
        var channelId: String? = "",
        var hostVersionCode: Int = getVersionCode(CoreCenter.context, CoreCenter.context.packageName)
                ?: 0,
        var pkgName: String? = "",
        var rc: String? = "",
        var versionCode: Int = 0,
        var tencentSource: Int = 0,
        var dataAnalysisId: String? = "",
        var notOfficial: Boolean = false
) : Parcelable, Cloneable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(downloadTaskid)
            writeString(appName)
            writeInt(clickType)
            writeLong(operateTime)
            writeString(interfaceName)
            writeString(lastInterfaceName)
            writeString(apkId)
            writeString(appId)
            writeString(channelId)
            writeInt(hostVersionCode)
            writeString(pkgName)
            writeString(rc)
            writeInt(versionCode)
            writeInt(tencentSource)
            writeString(dataAnalysisId)
            // The Boolean is stored as an int, 1 for true and 0 for false. createFromParcel treats
            // any nonzero value as true.
            writeInt(if (notOfficial) 1 else 0)
        }

    }

    /**
     * Object.clone makes a shallow field-by-field copy. Declaring it public lets code outside the
     * class call it, and the caller must cast the Any result back to ReportItem.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        return "[downloadTaskid: $downloadTaskid, appName: $appName, clickType: $clickType," +
                " operateTime: $operateTime" +
                ", interfaceName: $interfaceName, lastInterfaceName: $lastInterfaceName," +
                " apkId: $apkId, appId: $appId, channelId: $channelId, hostVersionCode: $hostVersionCode" +
                ", pkgName: $pkgName, versionCode: $versionCode, tencentSource: $tencentSource" +
                ", dataAnalysisId: $dataAnalysisId, notOfficial: $notOfficial]"
    }


    companion object CREATOR : Parcelable.Creator<ReportItem> {
        override fun createFromParcel(parcel: Parcel): ReportItem {
            // downloadTaskid is non-null, so the !! relies on writeToParcel never writing null
            // there. A null read would throw a NullPointerException.
            return ReportItem(parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out ReportItem?> {
            return arrayOfNulls(size)
        }

    }
}
