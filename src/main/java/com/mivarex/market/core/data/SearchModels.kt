/*
 * Hot search words plus game groups, which Gson reads from Models.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

data class SearchModels(
        var HotWords:List<String>,
        @SerializedName("Models") var models:List<SearchGameList>
)
