/*
 * Holds one analytics report record that moves between Android components as a Parcelable and can
 * be turned into JSON with Gson. Device fields get their defaults when a record is built in code.
 * createFromParcel passes every field explicitly, so a rebuilt record keeps the sender's values
 * and does not call DeviceUtils.
 */
package com.mivarex.market.core.analytics.tencentzone

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.util.DeviceUtils
import com.google.gson.annotations.Expose

data class TencentZoneReportData(
    var locationId: Int = 0,
    var sence: Int = 0,
    var source_sence: Int = 0,
    var event: Int = 0,
    var type: Int = 0,
    var status: Int = 0,
    var idList: String? = "",
    var oaid: String? = DeviceUtils.getOaid(CoreCenter.getContext()),
    val osVersion: String? = Build.VERSION.RELEASE,
    val appid: String? = "YOUR_APP_ID",
    @Expose(serialize = false, deserialize = false)
    var appName:String ?= "",
    @Expose(serialize = false, deserialize = false)
    var downloadTaskid: String = "",
    @Expose(serialize = false, deserialize = false)
    var moduleType: Int = -1
) : Parcelable {
    /**
     * The layout is six ints, six strings and one int, and createFromParcel reads them in this
     * same order, so adding or moving a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(locationId)
        parcel.writeInt(sence)
        parcel.writeInt(source_sence)
        parcel.writeInt(event)
        parcel.writeInt(type)
        parcel.writeInt(status)
        parcel.writeString(idList)
        parcel.writeString(oaid)
        parcel.writeString(osVersion)
        parcel.writeString(appid)
        parcel.writeString(appName)
        // downloadTaskid is non-null, so the string written here is never null, and the reader can
        // use !! on it.
        parcel.writeString(downloadTaskid)
        parcel.writeInt(moduleType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TencentZoneReportData> {
        override fun createFromParcel(parcel: Parcel): TencentZoneReportData {
            return TencentZoneReportData(
                locationId = parcel.readInt(),
                sence = parcel.readInt(),
                source_sence = parcel.readInt(),
                event = parcel.readInt(),
                type = parcel.readInt(),
                status = parcel.readInt(),
                idList = parcel.readString(),
                oaid = parcel.readString(),
                osVersion = parcel.readString(),
                appid = parcel.readString(),
                appName = parcel.readString(),
                downloadTaskid = parcel.readString()!!,
                moduleType = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TencentZoneReportData?> {
            return arrayOfNulls(size)
        }
    }
}
