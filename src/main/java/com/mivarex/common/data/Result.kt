/*
 * Either success data with an optional header map, or the Throwable that caused the failure.
 */
package com.mivarex.common.data

sealed class Result<out T : Any> {
    class Success<out T : Any>(val data: T, val exHeaderMap: Map<String, Any>? = null) :
        Result<T>()

    class Error(val exception: Throwable) : Result<Nothing>()
}
