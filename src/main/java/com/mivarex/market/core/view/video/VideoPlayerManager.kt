package com.mivarex.market.core.view.video

import android.app.Activity
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.PlayerView
import com.mivarex.market.core.R
import java.lang.ref.WeakReference

/**
 * A screen's inline video player: one player view that [playVideoInViewHolder] moves into the row
 * asked to play, and that full screen moves into the screen's own [fullContainer]. Back leaves
 * full screen first.
 */
class VideoPlayerManager(private val activity: Activity, private val fullContainer: ViewGroup?) {

    private val playerRootView: View = View.inflate(activity, R.layout.layout_player, null)
    private val playerView: PlayerView? = playerRootView.findViewById(R.id.player_view)
    private val flowTipView: View? = playerRootView.findViewById(R.id.flow_tip_container)

    @JvmField
    val mVideoPlayerController: VideoPlayerController? = playerView?.findViewById(R.id.exo_controller)
    private var player: VideoPlayer? = null
    private var holder: WeakReference<BaseVideoViewHolder>? = null

    init {
        mVideoPlayerController?.setOnShrinkClickListener(View.OnClickListener {
            if (mVideoPlayerController.isFullscreen) exitFullScreen() else enterFullScreen()
        })
        mVideoPlayerController?.initFullScreenIconRes(R.drawable.icon_enter_full_screen, R.drawable.icon_exit_full_screen)
        playerRootView.findViewById<View>(R.id.exo_back)?.setOnClickListener { exitFullScreen() }
    }

    /** Plays [url] inside [holder]'s play container, in place of whatever played before. */
    fun playVideoInViewHolder(holder: BaseVideoViewHolder, url: String, from: String, pkgName: String) {
        releaseAndRemovePlayerView()
        this.holder = WeakReference(holder)
        val newPlayer = VideoPlayer(activity.applicationContext, playerView, flowTipView)
        player = newPlayer
        newPlayer.setAnalyticsInfo(from, pkgName)
        mVideoPlayerController?.setAnalyticsInfo(from, pkgName)
        newPlayer.setControllerView(mVideoPlayerController)
        moveTo(holder.playContainer)
        newPlayer.initializePlayer(Uri.parse(url))
    }

    /** Stops the video and takes the player view out of its row. */
    fun releaseAndRemovePlayerView() {
        if (mVideoPlayerController?.isFullscreen == true) exitFullScreen()
        player?.run {
            if (isPlaying) mediaPause()
            releasePlayer()
        }
        player = null
        holder = null
        (playerRootView.parent as? ViewGroup)?.removeView(playerRootView)
    }

    /** Releases the video if one is playing or set up. */
    fun checkAndReleaseVideo() {
        if (player != null || playerRootView.parent != null) releaseAndRemovePlayerView()
    }

    /** True when back was used to leave full screen. */
    fun onBackPressed(): Boolean {
        if (mVideoPlayerController?.isFullscreen == true) {
            exitFullScreen()
            return true
        }
        return false
    }

    private fun enterFullScreen() {
        val container = fullContainer ?: return
        moveTo(container)
        container.visibility = View.VISIBLE
        mVideoPlayerController?.setFullscreenSize(true)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun exitFullScreen() {
        mVideoPlayerController?.setFullscreenSize(false)
        fullContainer?.visibility = View.GONE
        holder?.get()?.let { moveTo(it.playContainer) }
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun moveTo(container: ViewGroup) {
        if (playerRootView.parent === container) return
        (playerRootView.parent as? ViewGroup)?.removeView(playerRootView)
        container.addView(playerRootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
