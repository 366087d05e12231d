/*
 * Plain, non-data class of seven read-only fields, so its instances compare by reference.
 */
package com.mivarex.market.data

class TencentZoneSingleTitle(
    val name: String,
    val moreTitle: String,
    val isMore: Boolean,
    val resourceId: Int,
    val floorPageType: Int,
    val modelType: Int,
    val rankType: Int
)
