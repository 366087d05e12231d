package com.mivarex.market

/**
 * 订阅更新状态
 */
data class SubscribeChangeState(val isSuccess: Boolean, val errMessage: String? = "",
                                val errCode: String? = "", val isNetError: Boolean = false,
                                val isChangeState: Boolean = false, val pos: Int = 0)
