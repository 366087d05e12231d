/*
 * Holds a signed-in user's identity and tokens, decoded from JSON under the serialized names and
 * moved between Android components as a Parcelable. writeToParcel and the CREATOR must handle the
 * fields in the same order, so adding or moving a field needs matching edits in both.
 */
package com.mivarex.market.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserProfile(
    @SerializedName("UserID")
    val userId: Long = 0,

    @SerializedName("AuthCode")
    val authToken: String?,

    @SerializedName("BSID")
    val bsId: String? = null,

    @SerializedName("HsOpenID")
    val bsOpenId: String? = null,

    @SerializedName("RegID")
    val regId: String? = null,

    @SerializedName("Token")
    val accessToken: String? = null,

    @SerializedName("NickName")
    val nickname: String? = null,

    @SerializedName("HeadImg")
    val avatarUrl: String? = null,

    @SerializedName("CountryCode")
    val countryCode: String? = null,

    @SerializedName("Phone")
    val phone: String? = null,

    @SerializedName("ThirdParty")
    val authFrom: Int = 1

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = object : Parcelable.Creator<UserProfile> {
            // Reads the long id, then nine strings, then the int, matching writeToParcel;
            // readString may return null, and every string property here is nullable.
            override fun createFromParcel(source: Parcel): UserProfile = UserProfile(
                userId = source.readLong(),
                authToken = source.readString(),
                bsId = source.readString(),
                bsOpenId = source.readString(),
                regId = source.readString(),
                accessToken = source.readString(),
                nickname = source.readString(),
                avatarUrl = source.readString(),
                countryCode = source.readString(),
                phone = source.readString(),
                authFrom = source.readInt()
            )

            // Supplies an array of nulls of the requested size when a parcel holds an array of
            // these objects.
            override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeString(authToken)
        dest.writeString(bsId)
        dest.writeString(bsOpenId)
        dest.writeString(regId)
        dest.writeString(accessToken)
        dest.writeString(nickname)
        dest.writeString(avatarUrl)
        dest.writeString(countryCode)
        dest.writeString(phone)
        dest.writeInt(authFrom)
    }
}
