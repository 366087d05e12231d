/*
 * Six callbacks, one per activity lifecycle step, each given the activity concerned.
 */
package com.mivarex.marsweb

import android.app.Activity

interface IPageLifeCycle {
    fun onCreated(activity: Activity)
    fun onStarted(activity: Activity)
    fun onResumed(activity: Activity)
    fun onPaused(activity: Activity)
    fun onStopped(activity: Activity)
    fun onDestroyed(activity: Activity)
}
