/*
 * Holds one rank entry from JSON: its id, position, title and a replaceable list of Game items.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

class BindRankInfo(
    @SerializedName("RankId") val RankId: Int,
    @SerializedName("Position") val Position: Int,
    @SerializedName("RankTitle") val RankTitle: String,
    @SerializedName("Games") var Games: List<Game>
    ) {

}
