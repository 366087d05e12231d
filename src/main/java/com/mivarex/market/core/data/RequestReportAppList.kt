/*
 * Wraps a list of package names that Gson serializes under the key Pkgnames and that is parcelled
 * as a string list.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RequestReportAppList(
    @SerializedName("Pkgnames")
    var Pkgnames: List<String>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(Pkgnames)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestReportAppList> {
        override fun createFromParcel(parcel: Parcel): RequestReportAppList {
            // createStringArrayList rebuilds the list that writeStringList wrote. The assertion
            // throws if the parcel held a null list instead.
            return RequestReportAppList(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<RequestReportAppList?> {
            return arrayOfNulls(size)
        }
    }
}
