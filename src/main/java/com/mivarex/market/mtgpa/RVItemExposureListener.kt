package com.mivarex.market.mtgpa

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Watches a list and reports each item position the first time it is seen on screen: onExposure per
 * position, then onUpload with the positions newly seen (true means they were handled).
 * It checks when the list is laid out and when a scroll comes to rest.
 */
class RVItemExposureListener(
    private val recyclerView: RecyclerView,
    private val listener: IOnExposureListener
) {
    interface IOnExposureListener {
        fun onExposure(position: Int)
        fun onUpload(exposureList: List<Int?>): Boolean
    }

    private val exposed = HashSet<Int>()

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkVisible()
                }
            }
        })
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener { checkVisible() }
    }

    private fun checkVisible() {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            return
        }
        val newly = ArrayList<Int?>()
        for (position in first..last) {
            if (exposed.add(position)) {
                listener.onExposure(position)
                newly.add(position)
            }
        }
        if (newly.isNotEmpty() && !listener.onUpload(newly)) {
            newly.forEach { exposed.remove(it) }
        }
    }
}
