/*
 * Hides a bottom bar while a sibling RecyclerView is at its first or last item, and shows the bar
 * again when the list is anywhere else. The behavior treats every RecyclerView as a dependency. So
 * CoordinatorLayout calls onDependentViewChanged when that list changes, and that call reads the
 * visible range and item count and picks hide or show. Each change starts a Slide transition on
 * the child before its visibility flips. Two flags, updated by the transition listeners, stop a
 * new transition from starting while either one is marked as running.
 */
package com.mivarex.market.promotion

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.transitionseverywhere.Slide
import com.transitionseverywhere.Transition
import com.transitionseverywhere.TransitionManager

class BottomInfoBarAutoShowBehavior<V : View> : CoordinatorLayout.Behavior<V> {

    /**
     * Checked together with animToInVisibleTransition before either transition starts. The shown
     * listeners only ever reset it to false, on cancel of the show transition.
     */
    var animToVisibleTransition = false
    /**
     * Set true by onTransitionStart of both transitions and reset by both end callbacks. While it
     * is true, no new hide or show is begun.
     */
    var animToInVisibleTransition = false

    constructor() : super()

    /**
     * The two-argument constructor lets the behavior be created from a layout_behavior attribute
     * when the layout is inflated.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Any RecyclerView sibling counts as a dependency, so changes to it are routed to
     * onDependentViewChanged.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        return dependency is RecyclerView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        hideOrShowAsNeeded(parent, child, dependency)
        // Returns the super result, so the behavior never reports a change to the child's own size
        // or position.
        return super.onDependentViewChanged(parent, child, dependency)
    }

    private fun hideOrShowAsNeeded(parent: CoordinatorLayout, child: V, dependency: View) {
        if (dependency is RecyclerView) {
            // The layout manager must be a LinearLayoutManager or a subclass, or the cast throws.
            // If there is no layout manager, -1 is used in its place.
            val firstVisibleItemPosition = if (dependency.layoutManager == null) {
                -1
            } else {
                (dependency.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            }
            val lastVisibleItemPosition = if (dependency.layoutManager == null) {
                -1
            } else {
                (dependency.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
            val items = if (dependency.adapter == null) {
                0
            } else {
                dependency.adapter!!.itemCount
            }
            // Example: with 20 items and positions 5 to 12 visible, the bar is shown. With 0 to 7
            // or 13 to 19 visible, it hides. With no layout manager and no adapter, last is -1 and
            // items-1 is -1, so the bar hides.
            if ((firstVisibleItemPosition == 0 || lastVisibleItemPosition == items - 1)) {
                // Does nothing if the child is already invisible or if either flag says a
                // transition is running.
                if (child.visibility != View.INVISIBLE && !animToInVisibleTransition && !animToVisibleTransition) {
                    Log.i(TAG, "anim to invisible")
                    // beginDelayedTransition must come before the visibility change so the
                    // transition captures the current state and animates to the new one. The child
                    // must be a RelativeLayout or the cast throws.
                    TransitionManager.beginDelayedTransition(child as RelativeLayout, Slide().setStartDelay(0)
                            .addListener(object : Transition.TransitionListener {
                                override fun onTransitionEnd(transition: Transition) {
                                    animToInVisibleTransition = false
                                }

                                override fun onTransitionResume(transition: Transition) {

                                }

                                override fun onTransitionPause(transition: Transition) {

                                }

                                override fun onTransitionCancel(transition: Transition) {
                                    animToInVisibleTransition = false
                                }

                                override fun onTransitionStart(transition: Transition) {
                                    animToInVisibleTransition = true
                                }

                            }))
                    child.visibility = View.INVISIBLE
                }

            } else if (child.visibility != View.VISIBLE && !animToInVisibleTransition && !animToVisibleTransition) {
                Log.i(TAG, "anim to visible")
                TransitionManager.beginDelayedTransition(child as RelativeLayout, Slide()
                        .setStartDelay(0)
                        .addListener(object : Transition.TransitionListener {
                            override fun onTransitionEnd(transition: Transition) {
                                animToInVisibleTransition = false
                            }

                            override fun onTransitionResume(transition: Transition) {

                            }

                            override fun onTransitionPause(transition: Transition) {

                            }

                            override fun onTransitionCancel(transition: Transition) {
                                animToVisibleTransition = false
                            }

                            override fun onTransitionStart(transition: Transition) {
                                animToInVisibleTransition = true
                            }

                        }))
                child.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Log tag for the hide and show messages.
         */
        const val TAG = "BottomInfoBarAutoShowBehavior"
    }

}
