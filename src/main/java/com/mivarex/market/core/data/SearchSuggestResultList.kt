/*
 * Carries one suggestion result: matched games and keywords, mix counts, search id and keyword
 * strategy.
 */
package com.mivarex.market.core.data

data class SearchSuggestResultList(
    var Games: List<Game>?,
    var KeyWords: List<String>?,
    var MixSourceId: Int,
    var MixCount: Int,
    val SearchId: String,
    val KeyWordsStrategyType: String? = "",
    val KeyWordsStrategyId: Int? = 0
)
