package com.mivarex.market.core.data

/**
 * Errors that IRequestProcessor and the data sources hand back in Result.Error.
 */
class LocalDataNotFoundException(message: String? = null) : Exception(message)

class NetworkException(message: String? = null) : Exception(message)

class OauthCodeExpireException(message: String? = null) : Exception(message)

class RemoteDataNotChangeException(message: String? = null) : Exception(message)

class RemoteDataNotFoundException(message: String? = null) : Exception(message)

class ServerErrorException(val code: String, message: String?) : Exception(message)

/** The download agent's types, under the names the market code imports. */
typealias TokenInvalidException = com.mivarex.bsamagent.butler.data.TokenInvalidException

typealias WebServiceException = com.mivarex.bsamagent.butler.data.WebServiceException
