/*
 * Multi-type list adapter over the given banner items that shows every item, with no cap on the
 * count.
 */
package com.mivarex.market.list.adapter

import android.content.Context

import com.drakeet.multitype.MultiTypeAdapter

class BannerListPortraitAdapter(
    val context: Context,
    var bannerItems: List<Any>
) : MultiTypeAdapter(bannerItems) {

    override fun getItemCount(): Int {
        return super.getItemCount()
    }
}
