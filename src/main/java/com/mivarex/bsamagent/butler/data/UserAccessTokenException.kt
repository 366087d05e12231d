package com.mivarex.bsamagent.butler.data

/**
 * 表示由于用户授权码相关的问题导致网络请求失败
 */
open class UserAccessTokenException(val code: String? = null, message: String?)
    : WebServiceException(message)
