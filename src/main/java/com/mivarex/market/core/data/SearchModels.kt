package com.mivarex.market.core.data

/**
 * Hot search words, plus one game group per search model.
 */
data class SearchModels(
        var HotWords:List<String>,
        var models:List<SearchGameList>
)
