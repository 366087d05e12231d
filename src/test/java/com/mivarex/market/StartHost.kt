package com.mivarex.market

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The host's waiting in tests of the app's start. */
object StartHost {
    /** Runs the main looper until [done] holds (the network answers on OkHttp's threads), for up to ten seconds. */
    fun <T> await(done: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached in 10 s")
    }
}
