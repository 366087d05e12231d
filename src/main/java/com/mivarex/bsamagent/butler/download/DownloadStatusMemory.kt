package com.mivarex.bsamagent.butler.download

import java.util.concurrent.ConcurrentHashMap

/**
 * Last reported (sofar, total) per package while a download runs, for status queries between
 * progress callbacks.
 */
class DownloadStatusMemory private constructor() {
    private val lengths = ConcurrentHashMap<String, Pair<Long, Long>>()

    fun getDownloadingLength(pkg: String): Pair<Long, Long> = lengths[pkg] ?: Pair(0L, 0L)

    fun updateDownloadedLength(pkg: String, sofar: Long, total: Long) {
        lengths[pkg] = Pair(sofar, total)
    }

    fun removeDownloadedLength(pkg: String) {
        lengths.remove(pkg)
    }

    companion object {
        private val sInstance by lazy { DownloadStatusMemory() }

        fun with(): DownloadStatusMemory = sInstance
    }
}
