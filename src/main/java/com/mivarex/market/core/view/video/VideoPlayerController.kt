/*
 * Lays three image buttons over a PlayerControlView and sends play, pause and volume changes to a
 * VideoPlayer.ControlDispatcher rather than acting on a player itself. Until setControlDispatcher
 * supplies one, the buttons change only local state and icons. Whether play or pause shows is
 * recomputed from the dispatcher's isPlaying when it is set, on show and on attach. The
 * full-screen icon follows initFullScreenIconRes and setFullscreenSize, and its clicks go to
 * whatever listener setOnShrinkClickListener installs.
 */
package com.mivarex.market.core.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.exoplayer2.ui.PlayerControlView
import com.mivarex.market.core.R

/**
 * The controls over a playing video (the player view's exo_controller): play/pause through the
 * [VideoPlayer]'s dispatcher, a full-screen switch whose clicks go to the screen
 * ([setOnShrinkClickListener]), a sound switch, and the back button used in full screen.
 */
class VideoPlayerController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerControlView(context, attrs, defStyleAttr) {

    /**
     * Null until setControlDispatcher; while it is null, every dispatch is skipped by the safe
     * call.
     */
    private var dispatcher: VideoPlayer.ControlDispatcher? = null
    private val fullScreenBtn = ImageView(context)
    private val voiceBtn = ImageView(context)
    /**
     * Zero means no icon was given, and showFullScreenIcon then leaves the image unchanged.
     */
    private var enterIconRes = 0
    private var exitIconRes = 0
    /**
     * Kept across dispatchers: setControlDispatcher sends volume 0 again to a new one while this
     * is true.
     */
    private var muted = false
    private var from: String? = null
    private var pkgName: String? = null

    var isFullscreen = false
        private set

    init {
        // 36 dp in pixels, truncated by toInt: at density 2.75 each button is 99 px square.
        val size = (36 * resources.displayMetrics.density).toInt()
        addView(fullScreenBtn, FrameLayout.LayoutParams(size, size, Gravity.BOTTOM or Gravity.END))
        addView(voiceBtn, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.END))
        addView(ImageView(context).apply {
            id = R.id.exo_back
            setImageResource(R.drawable.video_back)
        }, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.START))
        // Stays hidden until showVoiceBtn.
        voiceBtn.visibility = View.GONE
        voiceBtn.setOnClickListener {
            // Toggles between 0f and 1f, so unmuting restores full volume rather than any earlier
            // level.
            muted = !muted
            dispatcher?.dispatchSetVolume(if (muted) 0f else 1f)
            showVoiceIcon()
        }
        showVoiceIcon()
        // Safe calls skip buttons the layout lacks; these clicks only reach the dispatcher, and
        // the icons change through onPlayStateChanged.
        findViewById<View>(R.id.exo_play)?.setOnClickListener { dispatcher?.dispatchSetPlayWhenReady(true) }
        findViewById<View>(R.id.exo_pause)?.setOnClickListener { dispatcher?.dispatchSetPlayWhenReady(false) }
    }

    fun setControlDispatcher(dispatcher: VideoPlayer.ControlDispatcher?) {
        this.dispatcher = dispatcher
        // When unmuted nothing is sent, so a new dispatcher keeps its own volume.
        if (muted) dispatcher?.dispatchSetVolume(0f)
        // A null dispatcher counts as not playing, so play is shown.
        onPlayStateChanged(dispatcher?.isPlaying() == true)
    }

    fun setAnalyticsInfo(from: String?, pkgName: String?) {
        this.from = from
        this.pkgName = pkgName
    }

    fun hideFullScreenBtn() {
        fullScreenBtn.visibility = View.GONE
    }

    fun showVoiceBtn() {
        voiceBtn.visibility = View.VISIBLE
    }

    fun showControl(show: Boolean) {
        if (show) show() else hide()
    }

    fun initFullScreenIconRes(enterRes: Int, exitRes: Int) {
        enterIconRes = enterRes
        exitIconRes = exitRes
        showFullScreenIcon()
    }

    fun setFullscreenSize(fullscreen: Boolean) {
        isFullscreen = fullscreen
        showFullScreenIcon()
    }

    fun setOnShrinkClickListener(listener: OnClickListener?) {
        fullScreenBtn.setOnClickListener(listener)
    }

    private fun showFullScreenIcon() {
        // With isFullscreen true but exitIconRes still 0, the earlier image stays.
        val res = if (isFullscreen) exitIconRes else enterIconRes
        if (res != 0) fullScreenBtn.setImageResource(res)
    }

    private fun showVoiceIcon() {
        voiceBtn.setImageResource(if (muted) R.drawable.video_voice_off else R.drawable.video_voice_on)
    }

    /** Shows pause while playing and play otherwise (the base view, having no player, would show play). */
    internal fun onPlayStateChanged(playing: Boolean) {
        findViewById<View>(R.id.exo_play)?.visibility = if (playing) View.GONE else View.VISIBLE
        findViewById<View>(R.id.exo_pause)?.visibility = if (playing) View.VISIBLE else View.GONE
    }

    override fun show() {
        super.show()
        // Runs after super.show, so this visibility choice is the last one applied.
        onPlayStateChanged(dispatcher?.isPlaying() == true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applied after super.onAttachedToWindow, so this choice wins over anything that call
        // sets.
        onPlayStateChanged(dispatcher?.isPlaying() == true)
    }
}
