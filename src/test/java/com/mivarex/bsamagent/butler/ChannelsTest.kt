package com.mivarex.bsamagent.butler

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcel
import com.google.gson.Gson
import com.mivarex.bsamagent.butler.data.PLTask
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.IDownloadShareInterface
import com.mivarex.bsamagent.butler.download.IDownloadingListener
import com.mivarex.bsamagent.butler.download.StatusShareConn
import com.mivarex.bsamagent.butler.receiver.ClickOrDeleteReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder

/**
 * A4 the Messenger protocol for other apps, A5 the cross-app download registry over its binder
 * interfaces, A6 launcher icon click/delete.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelsTest : AgentTestBase() {

    /** A client of another app: registers, asks a status, and gets each answer as JSON. */
    @Test
    fun messengerClientRegistersQueriesAndStartsADownload() {
        val service = Robolectric.buildService(DownloaderMessengerService::class.java).create().get()
        val server = Messenger(service.onBind(Intent()))
        val received = ArrayList<Message>()
        val client = Messenger(Handler(Looper.getMainLooper()) { received.add(Message.obtain(it)); true })

        server.send(Message.obtain(null, DownloaderMessengerService.MSG_REGISTER_CLIENT).apply { replyTo = client })
        h.waitFor("hello") { received.any { it.what == DownloaderMessengerService.MSG_SAY_HELLO } }

        server.send(request(DownloaderMessengerService.MSG_APP_STATUS_QUERY, TaskReq("com.example.none", "f", "s", null, "1", apkSize = "1")))
        h.waitFor("status answer") { received.any { it.what == DownloaderMessengerService.MSG_APP_STATUS_UPDATE } }
        val answer = received.first { it.what == DownloaderMessengerService.MSG_APP_STATUS_UPDATE }
        val update = Gson().fromJson((answer.obj as Bundle).getString(DownloaderMessengerService.KEY_EXTRA_DATA), AppStatusUpdate::class.java)
        assertEquals(AppStatusUpdate("com.example.none", 0, true, 0), update)

        // an unknown package with full details becomes a new task, handled as a click
        server.send(request(DownloaderMessengerService.MSG_HANDLE_AUTO_CLICK,
            TaskReq("com.example.new", "f", "s", null, "3", "New", "http://icon", "http://127.0.0.1:1/new.apk", "10")))
        val started = h.nextServiceStart()
        assertEquals("auto", started.getStringExtra("flag"))
        assertEquals("com.example.new", started.getParcelableExtra<Task>("task")!!.pkgName)
    }

    /** A client that registers without a reply channel is passed over; the service goes on. */
    @Test
    fun messengerClientWithoutReplyChannelIsPassedOver() {
        val service = Robolectric.buildService(DownloaderMessengerService::class.java).create().get()
        Messenger(service.onBind(Intent())).send(Message.obtain(null, DownloaderMessengerService.MSG_REGISTER_CLIENT))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, service.mClients.size)
    }

    /** Another process marks a package as downloading; this app sees it and hears about it. */
    @Test
    fun registryTellsOtherProcessesWhatIsDownloadedAndFinished() {
        val binder = h.shareService.onBind(Intent())
        // calls from another app come through the binder as parcels
        val remote = IDownloadShareInterface.Stub.asInterface(RemoteOnly(binder))
        val heard = ArrayList<String>()
        remote.registerDownloadingListener(object : IDownloadingListener.Stub() {
            override fun onDownloadingChanged(pkg: String?, downloading: Boolean) {
                heard.add("$pkg=$downloading")
            }

            override fun onDownloadFinished(downloaderPkg: String?, task: PLTask?) {
                heard.add("finished ${task?.pkgName} by $downloaderPkg")
            }
        }, 4242)

        // the registry forgets processes that are gone; these two are running
        val am = h.app.getSystemService(android.app.ActivityManager::class.java)
        shadowOf(am).setProcesses(listOf(7, 8).map { pid ->
            android.app.ActivityManager.RunningAppProcessInfo("p$pid", pid, null)
        })
        ShadowBinder.setCallingPid(7)
        remote.setDownloading("com.example.shared", true)
        ShadowBinder.setCallingPid(8)
        assertTrue(remote.isDownloadingByOthers("com.example.shared"))
        ShadowBinder.setCallingPid(7)
        assertFalse(remote.isDownloadingByOthers("com.example.shared"))
        ShadowBinder.setCallingPid(8)
        remote.setDownloadFinished("com.other.store", PLTask().apply { pkgName = "com.example.shared"; taskId = 9 })
        assertEquals(listOf("com.example.shared=true", "finished com.example.shared by com.other.store"), heard)
    }

    /** The app's own connection reports its downloads to the registry. */
    @Test
    fun statusChangesOfThisAppReachTheRegistry() {
        h.waitFor("registry bound") { connected() }
        h.manager().onAppDownloadStatusChanged("com.example.mine", com.mivarex.bsamagent.butler.data.APPStatus.Downloading("com.example.mine"))
        ShadowBinder.setCallingPid(android.os.Process.myPid() + 1)
        val other = IDownloadShareInterface.Stub.asInterface(h.shareService.onBind(Intent()))
        assertTrue(other.isDownloadingByOthers("com.example.mine"))
    }

    /** A downloading state set before the registry is bound reaches it once bound. */
    @Test
    fun statusSetBeforeBindingReachesTheRegistry() {
        assertFalse(connected())
        val downloading = com.mivarex.bsamagent.butler.data.APPStatus.Downloading("com.example.early")
        h.manager().onAppDownloadStatusChanged("com.example.early", downloading)
        h.waitFor("registry bound") { connected() }
        h.manager().onAppDownloadStatusChanged("com.example.early", downloading)
        ShadowBinder.setCallingPid(android.os.Process.myPid() + 1)
        val other = IDownloadShareInterface.Stub.asInterface(h.shareService.onBind(Intent()))
        assertTrue(other.isDownloadingByOthers("com.example.early"))
    }

    @Test
    fun launcherClickAndDeleteDriveTheTask() {
        val task = h.task("com.example.icon", "http://127.0.0.1:1/icon.apk")
        h.manager().activeTaskMap[task.pkgName] = task
        val receiver = ClickOrDeleteReceiver()
        receiver.onReceive(h.app, Intent("com.miui.home.action.on_click").putExtra("android.intent.extra.update_progress_key", task.pkgName))
        assertEquals("auto", h.nextServiceStart().getStringExtra("flag"))
        receiver.onReceive(h.app, Intent("com.miui.home.action.on_delete").putExtra("android.intent.extra.update_progress_key", task.pkgName))
        assertEquals("remove", h.nextServiceStart().getStringExtra("flag"))
        receiver.onReceive(h.app, Intent("com.miui.home.action.on_click").putExtra("android.intent.extra.update_progress_key", "com.example.unknown"))
        assertEquals(null, shadowOf(h.app).nextStartedService)
    }

    /** The launcher hears that an install completed even when the app's icon cannot be loaded. */
    @Test
    fun launcherHearsCompletedInstallWithoutIcon() {
        val pm = shadowOf(h.app.packageManager)
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.miui.home"; name = "com.miui.home.launcher.Launcher" }
        })
        pm.addResolveInfoForIntent(Intent("android.mivarex.miuihome"), ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.miui.home"; name = "com.miui.home.launcher.Launcher" }
        })
        // no icon address: the task carries ""
        val task = h.task("com.example.done", "http://127.0.0.1:1/done.apk")
        MIUIHomeUpdateHelper.getInstance().onAppInstatllComplete(h.app, task)
        h.waitFor("completed state sent") {
            shadowOf(h.app).broadcastIntents.any { it.action == MIUIHomeUpdateHelper.ACTION_APPLICATION_PROGRESS_UPDATE }
        }
        val sent = shadowOf(h.app).broadcastIntents.last { it.action == MIUIHomeUpdateHelper.ACTION_APPLICATION_PROGRESS_UPDATE }
        assertEquals(-5, sent.getIntArrayExtra(MIUIHomeUpdateHelper.EXTRA_UPDATE_PROGRESS_STATUS)!![0])
    }

    private fun connected(): Boolean {
        val f = StatusShareConn::class.java.getDeclaredField("downloadShareInterface")
        f.isAccessible = true
        return f.get(StatusShareConn.get(h.app)) != null
    }

    private fun request(what: Int, req: TaskReq) = Message.obtain(null, what, Bundle().apply {
        putString(DownloaderMessengerService.KEY_EXTRA_DATA, Gson().toJson(req))
    })

    /** A binder seen from another process: no local interface, every call is a transaction. */
    private class RemoteOnly(private val real: IBinder) : Binder() {
        override fun queryLocalInterface(descriptor: String): IInterface? = null

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean =
            real.transact(code, data, reply, flags)
    }
}
