/*
 * Feeds synthetic drags to a SwipeDelLayout that holds a 600-wide drag_item content view and a
 * 150-wide right_item button at the end. The main looper then runs the settling, and the content's
 * translationX shows where the row came to rest. The callback records each reported state as a
 * boolean.
 */
package com.mivarex.market.core.view

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.mivarex.market.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SwipeDelLayoutTest {

    /**
     * Four events 10 ms apart at y 20: down, a move to the midpoint, a move to the target, then up
     * at the target.
     */
    private fun drag(view: View, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 20f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 20f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, 20f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, 20f, 0))
    }

    @Test
    fun aDragPastHalfTheButtonOpensTheRowAndSmoothCloseClosesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = SwipeDelLayout(activity)
        val content = View(activity).apply { id = R.id.drag_item }
        row.addView(content, FrameLayout.LayoutParams(600, 100))
        row.addView(View(activity).apply { id = R.id.right_item }, FrameLayout.LayoutParams(150, 100, Gravity.END))
        activity.setContentView(FrameLayout(activity).apply { addView(row, FrameLayout.LayoutParams(600, 100)) })
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val heard = mutableListOf<Boolean>()
        row.setCallback { heard += it }

        drag(row, 500f, 450f) // less than half the button: it springs back
        looper.idleFor(Duration.ofMillis(500))
        // The 50 px drag is under 75, half of the 150-wide button, so the content settles back at
        // 0.
        assertEquals(0f, content.translationX)

        // A 200 px drag is past half the button, so the row opens and rests at -150, the button's
        // full width.
        drag(row, 500f, 300f)
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(-150f, content.translationX)

        row.smoothClose()
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(0f, content.translationX)
        // Only two reports: the spring-back gives none, the open gives true and smoothClose false.
        assertEquals(listOf(true, false), heard)
    }
}
