/*
 * Carries a comment count and a sort type code. The count maps to the JSON key CommentCount. Both
 * values travel through a Parcel as two ints.
 */
package com.mivarex.market.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BulletinCommentFilter( @SerializedName("CommentCount")
                                  var commentCount : Int,
                                  var sortType : Int
)  : Parcelable {
    companion object CREATOR : Parcelable.Creator<BulletinCommentFilter> {
        override fun createFromParcel(parcel: Parcel): BulletinCommentFilter {
            // The two ints are read in the order writeToParcel writes them, count first. Changing
            // either side's order would silently swap count and sort type.
            return BulletinCommentFilter(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<BulletinCommentFilter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(commentCount)
        out.writeInt(sortType)
    }
}
