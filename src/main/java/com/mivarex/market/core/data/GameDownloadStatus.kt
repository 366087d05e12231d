/*
 * Holds user and device download flags deserialized from JSON by Gson.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

/**
 * The second flag has no annotation, so Gson matches the JSON key "DeviceDownloadStatus" by its
 * field name.
 */
data class GameDownloadStatus(@SerializedName("UserDownloadStatus") val userDownloadStatus: Boolean, val DeviceDownloadStatus: Boolean)
