package com.mivarex.market.data

/**
 * The result of the game dock's SET_PRE_DOWNLOAD_STATE.
 */
enum class SetGameDownloadStateEnum(val type: Int) {
    TYPE_SET_FAIL(0),
    TYPE_SET_SUCCESS(1),
    TYPE_USER_NOT_AGREE_PROTOCOL(2),
    TYPE_THE_GAME_IS_NULL(3),
    TYPE_THE_TOTAL_SWITCH_CLOSED(4)
}
