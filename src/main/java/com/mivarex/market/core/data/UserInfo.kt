package com.mivarex.market.core.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** Author of a comment or message. */
@Parcelize
data class UserInfo(
    @SerializedName("NickName")
    val nickName: String? = null,
    @SerializedName("HeaderImg")
    val headerImg: String? = null
) : Parcelable

/** A reply under a comment. */
@Parcelize
data class Replies(
    @SerializedName("UserInfo")
    val userInfo: UserInfo = UserInfo(),
    @SerializedName("Content")
    val content: String? = null
) : Parcelable
