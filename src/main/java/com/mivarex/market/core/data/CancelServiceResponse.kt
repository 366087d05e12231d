/*
 * Parcelable model for a JSON response whose "start" flag lands in enable and whose "url" is kept
 * as a string; writeToParcel and CREATOR must keep the same field order.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CancelServiceResponse(@SerializedName("start")
                                 var enable: Boolean,
                                 @SerializedName("url")
                                 var url: String) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// The Boolean is written as 1 or 0, and createFromParcel treats any nonzero int as true.
		out.writeInt(if (enable) 1 else 0)
		out.writeString(url)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CancelServiceResponse> = object : Parcelable.Creator<CancelServiceResponse> {
			// The !! throws if the url read back is null.
			override fun createFromParcel(parcel: Parcel): CancelServiceResponse = CancelServiceResponse(
				parcel.readInt() != 0,
				parcel.readString()!!
			)

			override fun newArray(size: Int): Array<CancelServiceResponse?> = arrayOfNulls(size)
		}
	}
}
