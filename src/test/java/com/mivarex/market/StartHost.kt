package com.mivarex.market

import android.app.Application
import android.os.Looper
import android.provider.Settings
import com.liulishuo.okdownload.OkDownloadProvider
import com.mivarex.bsamagent.butler.data.Task
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** What Android gives an app before it runs and Robolectric does not: a device id, the manifest's providers. */
object StartHost {
    fun device(app: Application) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Android creates the manifest's providers before the app runs; Robolectric only on first use
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "${app.packageName}.com.liulishuo.okdownload")
    }

    /** Runs the main looper until [done] holds (the network answers on OkHttp's threads), for up to ten seconds. */
    fun <T> await(what: String = "condition", done: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what: not reached in 10 s")
    }

    /** The task the app handed to the agent's download service for [pkg], among the services started so far. */
    fun startedTask(app: Application, pkg: String): Task = await("the download of $pkg handed to the agent") {
        generateSequence { shadowOf(app).nextStartedService }.mapNotNull { it.getParcelableExtra<Task>("task") }
            .firstOrNull { it.pkgName == pkg }
    }
}
