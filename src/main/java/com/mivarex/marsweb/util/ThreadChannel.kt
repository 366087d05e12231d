/*
 * Posts work to the main thread's looper from any thread.
 */
package com.mivarex.marsweb.util

import android.os.Handler
import android.os.Looper

internal object ThreadChannel {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun runOnMain(action: () -> (Unit)) {
        // Queued rather than run inline, even when already on the main thread.
        mainHandler.post(action)
    }
}
