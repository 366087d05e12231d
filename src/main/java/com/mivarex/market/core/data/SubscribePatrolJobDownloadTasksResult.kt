/*
 * Wraps a list of SubscribePatrolJobDownloadTask entries as one result.
 */
package com.mivarex.market.core.data

data class SubscribePatrolJobDownloadTasksResult(
        val games: List<SubscribePatrolJobDownloadTask>
)
