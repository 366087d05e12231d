/*
 * Gson model for a page of classified games plus optional tags, rank pool info and paging context.
 */
package com.mivarex.market.core.data

import com.mivarex.bsamagent.butler.data.APPStatus
import com.google.gson.annotations.SerializedName

data class ClassifyPromotion(
	@SerializedName("Games") val games: List<Promotion>,
	@SerializedName("Tags") val tags: List<Tag>? = null,
	@SerializedName("RankPoolInfo") val rankPoolInfo: RankPoolInfo? = null,
	@SerializedName("PageContext") val pageContext: ArrayList<Int>? = null,
	private var appStatus: APPStatus? = null,
	@SerializedName("MixSourceId") val mixSourceId: Int = 0,
	@SerializedName("MixCount") val mixCount: Int = 0,
	@SerializedName("FilterCount") val filterCount: Int = 0
)
