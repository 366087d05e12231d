package com.mivarex.market.core.view.video

import android.content.Context

/**
 * Holds the application context the players are made with, and the one player that may sound at
 * a time: a player that starts pauses the one playing before it, on whatever screen.
 */
class PlayerHelper private constructor() {
    var context: Context? = null
        private set
    private var playing: VideoPlayer? = null

    fun initContext(context: Context) {
        this.context = context.applicationContext
    }

    internal fun onStart(player: VideoPlayer) {
        val before = playing
        playing = player
        if (before != null && before !== player && before.isPlaying) before.mediaPause()
    }

    internal fun onRelease(player: VideoPlayer) {
        if (playing === player) playing = null
    }

    companion object {
        private val instance = PlayerHelper()

        @JvmStatic
        fun getInstance(): PlayerHelper = instance
    }
}
