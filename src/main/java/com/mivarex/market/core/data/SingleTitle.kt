/*
 * Section title settings; as a plain class, instances compare by reference.
 */
package com.mivarex.market.core.data

class SingleTitle(
    val name: String,
    val moreTitle: String,
    val isMore: Boolean,
    val resourceId: Int,
    val floorPageType: Int,
    val modelType: Int,
    val rankType: Int
)
