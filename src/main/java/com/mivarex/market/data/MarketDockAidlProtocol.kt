package com.mivarex.market.data

/**
 * Event ids of the pre-download protocol that the game dock speaks with IMarketPreDownloadService.
 */
enum class MarketDockAidlProtocol(val type: Int) {
    GET_PRE_DOWNLOAD_STATE(1),
    SET_PRE_DOWNLOAD_STATE(2)
}
