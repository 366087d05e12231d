package com.mivarex.market

import android.app.Application
import android.os.Looper
import android.provider.Settings
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import storeserver.StoreServer

/**
 * The host's part for tests that start from the app's start: the stand-in store server on loopback, named by
 * the API base setting before Robolectric creates AgentApp (use it as a @ClassRule / in @BeforeClass).
 */
class StoreServerRule : ExternalResource() {
    lateinit var server: StoreServer

    public override fun before() {
        server = StoreServer.start(Integer.getInteger("store.port", 0))
        System.setProperty("market.api.base", server.baseUrl())
    }

    public override fun after() {
        server.stop()
        System.clearProperty("market.api.base")
    }
}

/** What Android gives an app before it runs and Robolectric does not: a device id, the manifest's providers. */
object StartHost {
    fun device(app: Application) {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Android creates the manifest's providers before the app runs; Robolectric only on first use
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "${app.packageName}.com.liulishuo.okdownload")
    }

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
