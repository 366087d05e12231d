/*
 * Pairs a user download flag with a device download flag.
 */
package com.mivarex.market.core.data

data class GameDownloadStatus(val userDownloadStatus: Boolean, val DeviceDownloadStatus: Boolean)
