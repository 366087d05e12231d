/*
 * Holds a sync version with a linked list of pre-download update entries.
 */
package com.mivarex.market.core.data

import java.util.LinkedList

data class ResponsePreDownloadUpdate(
    val SyncVersion: Int,
    val PreDwons: LinkedList<PreDownloadGameUpdateInfo>
)
