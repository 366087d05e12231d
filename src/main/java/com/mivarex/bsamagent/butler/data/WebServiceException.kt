package com.mivarex.bsamagent.butler.data

/**
 * 表示网络请求相关的异常
 */
open class WebServiceException(message: String? = null)
    : Exception(message)
