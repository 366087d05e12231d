/*
 * Menu entry with an id, a name and a promotion flag, made parcelable through @Parcelize.
 */
package com.mivarex.market

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromotionMenu(var id: Int, var name: String, var isPromotion: Boolean) : Parcelable
