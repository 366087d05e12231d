/*
 * Turns a cache key into the string stored in its place.
 */
package com.mivarex.marsweb.util

interface IRequestKeyEncoder {
    fun encode(key: String): String
}
