package com.mivarex.market.core.data

/**
 * Ignore flags of one stored upgrade, kept per package while a new update list is merged.
 */
data class IgnoreType(
    val versionCode: Int,
    val ignore: Int,
    val foreverIgnore: Int
)
