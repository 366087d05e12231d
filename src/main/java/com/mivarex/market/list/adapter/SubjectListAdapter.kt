package com.mivarex.market.list.adapter

import android.content.Context

import com.drakeet.multitype.MultiTypeAdapter

import kotlin.math.min

class SubjectListAdapter(
    val context: Context,
    var bannerItems: List<Any>
): MultiTypeAdapter(bannerItems) {

    /**
     * Shows at most two subjects, however many are supplied.
     */
    override fun getItemCount(): Int {
        return min(2, super.getItemCount())
    }
}
