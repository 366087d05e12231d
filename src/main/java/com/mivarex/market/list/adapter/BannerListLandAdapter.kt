/*
 * Multi-type list adapter over the given banner items that shows at most four of them.
 */
package com.mivarex.market.list.adapter

import android.content.Context

import com.drakeet.multitype.MultiTypeAdapter

import kotlin.math.min

class BannerListLandAdapter(
    val context: Context,
    var bannerItems: List<Any>
) : MultiTypeAdapter(bannerItems) {

    override fun getItemCount(): Int {
        // With six items this returns four; with two it returns two.
        return min(4, super.getItemCount())
    }
}
