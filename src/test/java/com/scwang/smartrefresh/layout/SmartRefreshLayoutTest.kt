package com.scwang.smartrefresh.layout

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmartRefreshLayoutTest {

    private fun drag(view: View, fromY: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, fromY, 0))
        for (step in 1..10) {
            val y = fromY + (toY - fromY) * step / 10
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, 100f, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100f, toY, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pullDownRefreshesAndPullUpLoadsMoreUntilThereIsNoMore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(activity).apply { minimumHeight = 20 }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun getItemCount() = 3
            }
        }
        val layout = SmartRefreshLayout(activity)
        layout.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        activity.setContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800))
        shadowOf(Looper.getMainLooper()).idle()
        val heard = mutableListOf<String>()
        layout.setOnRefreshListener { heard += "refresh" }
        layout.setOnLoadMoreListener { heard += "load" }

        drag(layout, 200f, 700f) // pull down
        drag(layout, 200f, 700f) // still refreshing: no second refresh
        assertEquals(listOf("refresh"), heard)
        layout.finishRefresh()
        drag(layout, 700f, 100f) // pull up at the end of the list
        assertEquals(listOf("refresh", "load"), heard)
        layout.finishLoadMoreWithNoMoreData()
        drag(layout, 700f, 100f) // nothing more to load
        assertEquals(listOf("refresh", "load"), heard)
        layout.setNoMoreData(false)
        drag(layout, 200f, 220f) // too short to load
        drag(layout, 700f, 100f)
        assertEquals(listOf("refresh", "load", "load"), heard)
    }
}
