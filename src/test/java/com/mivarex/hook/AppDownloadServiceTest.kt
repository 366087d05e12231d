package com.mivarex.hook

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A9: another app binds AppDownloadService and asks downloadByUri with a market: URI; the service
 * sends the user to the store's web page of that package in the browser.
 */
@RunWith(RobolectricTestRunner::class)
class AppDownloadServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun downloadByUriOpensThePackagePage() {
        val component = ComponentName(app, AppDownloadService::class.java)
        // Android would create the service for the bind; Robolectric is told which binder it gives
        val service = Robolectric.buildService(AppDownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent()))
        var binder: IBinder? = null
        app.bindService(Intent().setComponent(component), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                binder = service
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }, Context.BIND_AUTO_CREATE)
        shadowOf(Looper.getMainLooper()).idle()

        // the caller's side of the interface: transaction 5 (downloadByUri) with a non-null Uri
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        data.writeInterfaceToken("com.xiaomi.market.IAppDownloadManager")
        data.writeInt(1)
        Uri.parse("market://details?packageName=com.example.skyrace&senderPackageName=com.example.caller").writeToParcel(data, 0)
        binder!!.transact(IBinder.FIRST_CALL_TRANSACTION + 4, data, reply, 0)
        reply.readException()

        val page = shadowOf(app).nextStartedActivity
        assertEquals("com.xp.browser", page.`package`)
        assertEquals("com.example.skyrace", page.data!!.getQueryParameter("id"))
        data.recycle()
        reply.recycle()
    }
}
