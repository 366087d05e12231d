/*
 * Application subclass that publishes itself as a process-wide instance in onCreate and shuts down
 * ButlerCenter in onTerminate.
 */
package com.mivarex.bsamagent.butler

import android.app.Application

import kotlin.properties.Delegates

class ButlerApp : Application() {

    companion object {
        const val TAG = "ButlerApp"
        /**
         * Reading this before onCreate has run throws IllegalStateException.
         */
        var instance: ButlerApp by Delegates.notNull()

    }


    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /**
     * Android calls onTerminate only in emulated processes, not on production devices.
     */
    override fun onTerminate() {
        super.onTerminate()
        ButlerCenter.deInitialize()
    }



}
