package com.mivarex.bsamagent.butler

/**
 * Immutable value pairing a package name with status code, enable flag and percent.
 */
data class AppStatusUpdate(val packageName: String, val statusCode: Int, val isEnable: Boolean, val percent: Long)
