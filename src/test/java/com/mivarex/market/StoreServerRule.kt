package com.mivarex.market

import android.app.Application
import android.provider.Settings
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import storeserver.StoreServer

/**
 * For a screen test from the app's start (as a @ClassRule): the stand-in store server on this
 * machine, with the API base setting pointing at it before AgentApp starts.
 */
class StoreServerRule : ExternalResource() {
    lateinit var server: StoreServer

    override fun before() {
        server = StoreServer.start(0)
        System.setProperty("market.api.base", server.baseUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty("market.api.base")
    }

    /** What a device has that the requests carry: the library provider a merged manifest declares, an Android id. */
    fun deviceReady(app: Application) {
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "${app.packageName}.com.liulishuo.okdownload")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }
}
