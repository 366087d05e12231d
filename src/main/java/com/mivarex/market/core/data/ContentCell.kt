package com.mivarex.market.core.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** One block of a campaign's content: an "image" URL or a text. */
@Parcelize
data class ContentCell(
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Value")
    val value: String? = null
) : Parcelable

/** A tag of a category page. */
@Parcelize
data class Tag(
    @SerializedName("TagId")
    val tagId: Int = 0,
    @SerializedName("TagName")
    val tagName: String? = null
) : Parcelable
