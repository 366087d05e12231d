/*
 * Parcelable child category that carries the same five serialized fields as a Categories entry,
 * minus the nested list. writeToParcel and createFromParcel must agree on field order.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ChildCategoryList(@field:SerializedName("CategoryId")
                        val categoryId: Int, @field:SerializedName("CategoryName")
                        val categoryName: String,
                        @field:SerializedName("IconUrl")
                        val iconUrl: String,
                        @field:SerializedName("ParentCategoryId")
                        val parentCategoryId: Int,
                        @field:SerializedName("ReqType")
                        val reqType: Int) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The order is int, string, string, int, int; any change here must be mirrored in
	 * createFromParcel.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(categoryId)
		out.writeString(categoryName)
		out.writeString(iconUrl)
		out.writeInt(parentCategoryId)
		out.writeInt(reqType)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ChildCategoryList> = object : Parcelable.Creator<ChildCategoryList> {
			// Reads back in the exact write order; the !! on each string throws if the parcel
			// holds null there.
			override fun createFromParcel(parcel: Parcel): ChildCategoryList {
				return ChildCategoryList(
					parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
					parcel.readInt(), parcel.readInt()
				)
			}

			override fun newArray(size: Int): Array<ChildCategoryList?> {
				return arrayOfNulls(size)
			}
		}
	}
}
