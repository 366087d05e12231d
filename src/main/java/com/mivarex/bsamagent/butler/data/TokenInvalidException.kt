package com.mivarex.bsamagent.butler.data

/**
 * 表示token无效
 */
open class TokenInvalidException(message: String? = null)
    : Exception(message)
