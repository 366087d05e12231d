/*
 * Carries a comment count and a comment status code. The count maps to the JSON key CommentCount.
 * Both values travel through a Parcel as two ints.
 */
package com.mivarex.market.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BulletinCommentEmpty (@SerializedName("CommentCount")
                                 var commentCount : Int,
                                 var CommentStatus : Int) : Parcelable{
    companion object CREATOR : Parcelable.Creator<BulletinCommentEmpty> {
        override fun createFromParcel(parcel: Parcel): BulletinCommentEmpty {
            // The two ints are read in the order writeToParcel writes them, count first. Changing
            // either side's order would swap count and status without any error.
            return BulletinCommentEmpty(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<BulletinCommentEmpty?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(commentCount)
        out.writeInt(CommentStatus)
    }
}
