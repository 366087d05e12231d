/*
 * Data class pairing a display name with an integer code, compared by value.
 */
package com.mivarex.market.core.data.source

data class AutoPlayVideo(val wayName: String, val wayCode: Int)
