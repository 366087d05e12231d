/*
 * Declares an open exception with an optional message, which subclasses can extend.
 */
package com.mivarex.market.core.data

open class TokenCheckFailedException(message: String? = null) : Exception(message)
