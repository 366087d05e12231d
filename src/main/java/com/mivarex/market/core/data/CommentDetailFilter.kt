/*
 * Parcelable filter that identifies one comment by package name, comment type and comment id.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable

data class CommentDetailFilter(val PkgName: String?, val CommentType: Int, val CommentId: Int) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // PkgName may be null: writeString accepts null, and readString returns it as null.
        out.writeString(PkgName)
        out.writeInt(CommentType)
        out.writeInt(CommentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentDetailFilter> = object : Parcelable.Creator<CommentDetailFilter> {
            override fun createFromParcel(parcel: Parcel): CommentDetailFilter {
                // The arguments are read in the same order they were written: string, type, then
                // id.
                return CommentDetailFilter(parcel.readString(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<CommentDetailFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
