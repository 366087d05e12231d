/*
 * Wraps the download tasks that Gson reads from the JSON Games array.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

data class SubscribePatrolJobDownloadTasksResult(
        @SerializedName("Games") val games: List<SubscribePatrolJobDownloadTask>
)
