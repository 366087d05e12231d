/*
 * Gson model for a paged game list, carrying the context and mix counters needed for the next
 * request.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

data class ClassifyPromotionList(
	@SerializedName("Games") val games: List<Promotion>? = null,
	@SerializedName("PageContext") val pageContext: ArrayList<Int>? = null,
	@SerializedName("MixSourceId") val mixSourceId: Int = 0,
	@SerializedName("MixCount") val mixCount: Int = 0
)
