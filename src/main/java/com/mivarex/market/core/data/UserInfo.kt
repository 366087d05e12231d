/*
 * Parcelable models of a comment author and of a reply. Replies embeds its UserInfo by writing and
 * reading that object's fields inline rather than as a nested Parcelable with its own marker.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Author of a comment or message. */
data class UserInfo(
    @SerializedName("NickName")
    val nickName: String?,
    @SerializedName("HeaderImg")
    val headerImg: String?
) : Parcelable {

    /**
     * UserInfo.createFromParcel and Replies both rely on this order, nickName then headerImg.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickName)
        parcel.writeString(headerImg)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo =
            UserInfo(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }
}

/** A reply under a comment. */
data class Replies(
    @SerializedName("UserInfo")
    val userInfo: UserInfo,
    @SerializedName("Content")
    val content: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No type marker or null flag is written, so userInfo must be non-null here, and readers
        // must take exactly its two strings before content.
        userInfo.writeToParcel(parcel, flags)
        parcel.writeString(content)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Replies> {
        /**
         * Reads in the same order as writeToParcel: the two UserInfo strings first, then content.
         */
        override fun createFromParcel(parcel: Parcel): Replies =
            Replies(UserInfo.createFromParcel(parcel), parcel.readString())

        override fun newArray(size: Int): Array<Replies?> = arrayOfNulls(size)
    }
}
