/*
 * Plays a video through VideoPlayerManager into a row container under Robolectric.
 * ShadowMediaPlayer answers every data source with a 10 000 ms duration and no preparation delay.
 * The checks follow the player view into the row, the controller's pause and play buttons, back
 * handling, and the release that takes the view out again.
 */
package com.mivarex.market.core.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.mivarex.market.core.R
import com.mivarex.market.core.view.video.BaseVideoViewHolder
import com.mivarex.market.core.view.video.VideoPlayerManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class VideoPlayerManagerTest {

    /**
     * Resets ShadowMediaPlayer's static state, including the media info provider set in the test,
     * so it does not carry over to other tests.
     */
    @After
    fun tearDown() = ShadowMediaPlayer.resetStaticState()

    @Test
    fun aRowPlaysItsVideoInThePlayerViewAndGivesItUpOnRelease() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val full = FrameLayout(activity)
        val row = FrameLayout(activity)
        activity.setContentView(LinearLayout(activity).apply {
            // The container handed to the manager as its second argument is sized 0 by 0, so only
            // the row can show the player.
            addView(full, LinearLayout.LayoutParams(0, 0))
            addView(row, LinearLayout.LayoutParams(600, 300))
        })
        val holder = object : BaseVideoViewHolder {
            override fun getPlayContainer(): ViewGroup = row
        }
        val manager = VideoPlayerManager(activity, full)
        val controller = manager.mVideoPlayerController!!
        val looper = shadowOf(Looper.getMainLooper())

        manager.playVideoInViewHolder(holder, "http://127.0.0.1/video.mp4", "/home", "com.example.game")
        looper.idle()
        // The row gains exactly one child, the player view, and the controller shows pause, as it
        // does while playing.
        assertEquals(1, row.childCount)
        assertEquals(View.VISIBLE, controller.findViewById<View>(R.id.exo_pause).visibility)

        // The controller's pause button pauses the video and turns into play.
        controller.findViewById<View>(R.id.exo_pause).performClick()
        assertEquals(View.VISIBLE, controller.findViewById<View>(R.id.exo_play).visibility)
        // With the player in the row, onBackPressed returns false.
        assertFalse(manager.onBackPressed())

        manager.releaseAndRemovePlayerView()
        // Release takes the player view out of the row again, leaving it with no children.
        assertEquals(0, row.childCount)
    }
}
