package com.mivarex.market.data

/**
 * A game's pre-download state, as answered to the game dock's GET_PRE_DOWNLOAD_STATE.
 */
enum class GetGamePreDownloadState(val type: Int) {
    TYPE_GAME_NOT_SUPPORT_DOWNLOAD(0),
    TYPE_PRE_DOWNLOAD_CLOSE(1),
    TYPE_PRE_DOWNLOAD_OPEN(2),
    TYPE_GAME_NOT_INSTALLED(3),
    TYPE_USER_NOT_AGREE_PROTOCOL(4)
}
