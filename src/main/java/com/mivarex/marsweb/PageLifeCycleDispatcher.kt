/*
 * Passes Activity lifecycle events on to every registered IPageLifeCycle listener, through one
 * shared instance reached by get(). Each dispatch method walks the same list and calls the
 * matching callback with the Activity it was given.
 */
package com.mivarex.marsweb

import android.app.Activity

class PageLifeCycleDispatcher {

    /**
     * Listeners are called in list order; an empty list makes every dispatch do nothing.
     */
    private val listenerList = arrayListOf<IPageLifeCycle>()

    fun dispatchCreate(activity: Activity) {
        for (cycle in listenerList) {
            cycle.onCreated(activity)
        }
    }

    fun dispatchStart(activity: Activity) {
        for (cycle in listenerList) {
            cycle.onStarted(activity)
        }
    }

    fun dispatchResume(activity: Activity) {
        for (cycle in listenerList) {
            cycle.onResumed(activity)
        }
    }

    fun dispatchPause(activity: Activity) {
        for (cycle in listenerList) {
            cycle.onPaused(activity)
        }
    }

    fun dispatchStop(activity: Activity) {
        for (cycle in listenerList) {
            cycle.onStopped(activity)
        }
    }

    fun dispatchDestroy(activity: Activity) {
        for (cycle in listenerList) {
            cycle.onDestroyed(activity)
        }
    }


    companion object {
        private val instance = PageLifeCycleDispatcher()
        fun get(): PageLifeCycleDispatcher {
            return instance
        }
    }
}
