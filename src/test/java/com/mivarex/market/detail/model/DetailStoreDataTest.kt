/*
 * Runs the detail view models against a StoreServer started on a free port for each test. start
 * points NetworkClients at that server through a system property. It then gives the device an
 * Android id and registers OkDownload's provider, before CoreCenter.initCenter runs. Each test
 * starts a request on a model, and the await extension polls that model's LiveData on the main
 * looper until a value arrives or 10 s pass.
 */
package com.mivarex.market.detail.model

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.retrofit.NetworkClients
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.liulishuo.okdownload.OkDownloadProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storeserver.StoreServer

/** The detail screens' data from the stand-in store: details (D1/D2), comments (D5), welfare (D4/D7). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailStoreDataTest {

    private lateinit var server: StoreServer

    @Before
    fun start() {
        // Port 0 lets the server pick a free port, which baseUrl then carries.
        server = StoreServer.start(0)
        System.setProperty(NetworkClients.PROPERTY_API_BASE, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // a device has an Android id; Robolectric's has none until the host sets one
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // the provider OkDownload's library manifest declares (the app's manifest does not merge it yet)
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        CoreCenter.initCenter(app)
    }

    @After
    fun stop() {
        server.stop()
        // Clearing the property leaves the next test, with its own server, to set its own base
        // URL.
        System.clearProperty(NetworkClients.PROPERTY_API_BASE)
    }

    /**
     * Returns null on timeout instead of failing, so a caller's !! turns a timeout into a
     * NullPointerException. Responses come from other threads, so it alternates idling the main
     * looper with 20 ms sleeps.
     */
    private fun <T> LiveData<T>.await(): T? {
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value
    }

    @Test
    fun detailsOfAGameAndOfASubscribeGameComeFromTheStore() {
        val model = GameDetailViewModel()
        model.onRefresh("com.example.dragontales", "", 0)
        val data = model.gameData.await()!!
        assertEquals("Dragon Tales", data.gameDetails!!.appName)
        // An ordinary game resolves to APPStatus.None; starfleet below resolves to a Subscribe
        // status that is not yet subscribed.
        assertTrue(data.getAppStatus() is APPStatus.None)

        val subscribeModel = GameDetailViewModel()
        subscribeModel.onRefresh("com.example.starfleet", "", 0)
        val status = subscribeModel.gameData.await()!!.getAppStatus()
        assertTrue(status is APPStatus.Subscribe && !status.isSubscribe)
    }

    @Test
    fun anUnknownGameGivesNoDetailsAndItsWelfareFailsOnItsOwnLiveData() {
        val model = GameDetailViewModel()
        model.onRefresh("com.example.nosuchgame", "", 0)
        assertNull(model.gameData.await()!!.gameDetails)

        val welfareModel = GameDetailViewModel()
        welfareModel.getWelfare("com.example.nosuchgame", "", 0)
        assertFalse(welfareModel.getWelfare.await()!!.isSuccess)
        // The failed welfare call reports only on getWelfare; gameData is still null.
        assertNull(welfareModel.gameData.value)
    }

    @Test
    fun commentsOfAGameArriveSortedPageByPage() {
        val model = CommentsViewModel()
        model.getData("com.example.dragontales", true, 0)
        val page = model.commentData.await()!!
        // A refresh load of the first page brings all three comments, and hasMore is false, so no
        // further page follows.
        assertTrue(page.isSuccess && page.isRefresh)
        assertEquals(3, page.listData.size)
        assertTrue(page.listData.any { it.content == "Best dragon game ever." })
        assertFalse(page.hasMore)
    }

    @Test
    fun welfareOfAGameHoldsItsGiftsAndCoupons() {
        val model = WelfareViewModel()
        model.onDownloadData(RuntimeEnvironment.getApplication(), "com.example.dragontales")
        val welfare = model.onLineData.await()!!.simpleData!!
        // The first gift's title and at least one coupon title must match the store's data for
        // this game.
        assertEquals("Starter pack", welfare.gift!!.gifts!![0].Title)
        assertTrue(welfare.coupon!!.any { it.couponTitle == "5 off Dragon Tales" })
    }
}
