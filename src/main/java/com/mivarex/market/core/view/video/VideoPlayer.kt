/*
 * Wraps one MediaPlayer at a time for inline video. initializePlayer releases any earlier player,
 * builds a new one, attaches it to a SurfaceView set behind playerView's other children and
 * prepares the URI asynchronously. playWhenReady records whether playback is wanted, so a play
 * request made before preparation is carried out in the prepared listener. Each state change ends
 * in stateChanged, which pushes isPlaying to the controller. Starting playback lets PlayerHelper
 * pause the player that played before, and releasePlayer tears the player down and resets
 * prepared, playWhenReady and PlayerHelper's slot.
 */
package com.mivarex.market.core.view.video

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.NetworkUtils
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Plays one video (the platform's MediaPlayer) on a surface inside [playerView]: it starts as soon
 * as it is prepared, tells [OnPlayerUICallBack] each state, and keeps the controller's buttons in
 * step. [flowTipView] is shown while the video plays over mobile data.
 */
class VideoPlayer(
    private val context: Context,
    private val playerView: PlayerView?,
    private val flowTipView: View?
) {
    /** The player's states, each with whether it is meant to play. */
    interface OnPlayerUICallBack {
        fun idle(playWhenReady: Boolean)
        fun buffering(playWhenReady: Boolean)
        fun playEnd(playWhenReady: Boolean)
        fun playReady(playing: Boolean)
    }

    /** What the controller's buttons ask of the player. */
    interface ControlDispatcher {
        fun dispatchSetPlayWhenReady(playWhenReady: Boolean): Boolean
        fun dispatchSetVolume(volume: Float)
        fun isPlaying(): Boolean
    }

    private var mediaPlayer: MediaPlayer? = null
    private var prepared = false
    private var playWhenReady = false
    private var callBack: OnPlayerUICallBack? = null
    private var controller: VideoPlayerController? = null
    private var surfaceView: SurfaceView? = null
    private var from: String? = null
    private var pkgName: String? = null

    val isPlaying: Boolean
        get() = prepared && mediaPlayer?.isPlaying == true

    /**
     * Given to the controller in setControllerView; its play request always reports true.
     */
    val controlDispatcher: ControlDispatcher = object : ControlDispatcher {
        override fun dispatchSetPlayWhenReady(playWhenReady: Boolean): Boolean {
            if (playWhenReady) mediaPlay() else mediaPause()
            return true
        }

        override fun dispatchSetVolume(volume: Float) {
            mediaPlayer?.setVolume(volume, volume)
        }

        override fun isPlaying(): Boolean = this@VideoPlayer.isPlaying
    }

    fun setOnPlayerUICallBack(callBack: OnPlayerUICallBack?) {
        this.callBack = callBack
    }

    fun setAnalyticsInfo(from: String?, pkgName: String?) {
        this.from = from
        this.pkgName = pkgName
    }

    fun setControllerView(controller: VideoPlayerController?) {
        this.controller = controller
        controller?.setControlDispatcher(controlDispatcher)
    }

    /** Prepares [uri] and plays it once ready. */
    fun initializePlayer(uri: Uri) {
        // Releasing first clears the old player's surface link and PlayerHelper slot, and sends
        // idle(false) before the new buffering call.
        releasePlayer()
        Log.i(TAG, "play $uri from $from ($pkgName)")
        playWhenReady = true
        flowTipView?.visibility = if (NetworkUtils.isMobileData()) View.VISIBLE else View.GONE
        val player = MediaPlayer()
        mediaPlayer = player
        // MediaPlayer must finish preparing before it can start or pause, hence the prepared gate;
        // if mediaPause ran during buffering, playWhenReady is false and the state is only
        // reported.
        player.setOnPreparedListener {
            prepared = true
            callBack?.playReady(playWhenReady)
            if (playWhenReady) mediaPlay() else stateChanged()
        }
        player.setOnCompletionListener {
            playWhenReady = false
            callBack?.playEnd(false)
            stateChanged()
        }
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener.
        player.setOnErrorListener { _, what, extra ->
            Log.e(TAG, "error $what/$extra playing $uri")
            playWhenReady = false
            callBack?.idle(false)
            stateChanged()
            true
        }
        attachSurface(player)
        try {
            player.setDataSource(context, uri)
            callBack?.buffering(playWhenReady)
            player.prepareAsync()
        } catch (e: Exception) {
            Log.e(TAG, "cannot play $uri", e)
            callBack?.idle(false)
        }
    }

    private fun attachSurface(player: MediaPlayer) {
        val container = playerView ?: return
        // The SurfaceView is made once and reused for later videos, and index 0 puts it beneath
        // playerView's other children.
        val view = surfaceView ?: SurfaceView(container.context).also {
            surfaceView = it
            container.addView(it, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        view.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The mediaPlayer === player check makes surface events ignored once this player
                // has been released or replaced.
                if (mediaPlayer === player) player.setDisplay(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                if (mediaPlayer === player) player.setDisplay(null)
            }
        })
        // If the surface already exists, surfaceCreated will not fire for it, so the display is
        // set directly.
        if (view.holder.surface?.isValid == true) player.setDisplay(view.holder)
    }

    fun mediaPlay() {
        playWhenReady = true
        val player = mediaPlayer ?: return
        // Before preparation only playWhenReady is recorded. PlayerHelper is told before start so
        // that the earlier player is paused first.
        if (prepared && !player.isPlaying) {
            PlayerHelper.getInstance().onStart(this)
            player.start()
        }
        stateChanged()
    }

    fun mediaPause() {
        playWhenReady = false
        mediaPlayer?.takeIf { prepared && it.isPlaying }?.pause()
        stateChanged()
    }

    fun releasePlayer() {
        val player = mediaPlayer ?: return
        // mediaPlayer is cleared before release so this player's surface callbacks no longer match
        // it.
        mediaPlayer = null
        prepared = false
        playWhenReady = false
        player.release()
        flowTipView?.visibility = View.GONE
        PlayerHelper.getInstance().onRelease(this)
        callBack?.idle(false)
        stateChanged()
    }

    private fun stateChanged() {
        controller?.onPlayStateChanged(isPlaying)
    }

    companion object {
        private const val TAG = "VideoPlayer"
    }
}
