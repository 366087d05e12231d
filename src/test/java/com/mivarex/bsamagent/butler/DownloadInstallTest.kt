package com.mivarex.bsamagent.butler

import android.Manifest
import android.content.pm.PackageInstaller
import com.blankj.utilcode.util.EncryptUtils
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.model.AgentTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * A1/A2: a task started through AgentDownloadManager is downloaded by OkDownload from a local HTTP
 * server, checked and installed through PackageInstaller, and the install result reaches the
 * status listeners.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StagingSessionShadow::class])
class DownloadInstallTest {
    private lateinit var h: AgentHarness

    @Before
    fun setUp() {
        shadowOfApp().grantPermissions(Manifest.permission.INSTALL_PACKAGES)
        h = AgentHarness()
    }

    @After
    fun tearDown() = h.close()

    private fun shadowOfApp() = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())

    @Test
    fun downloadedApkIsCheckedAndInstalledSilently() {
        val apk = h.apkBytes()
        val task = h.task("com.example.game", h.serve("game.apk", apk), apkHash = EncryptUtils.encryptMD5ToString(apk).lowercase())
        h.download(task)
        val file = File(DownloaderProxy.get().getTargetFile(AgentTask(task)))
        assertTrue(file.readBytes().contentEquals(apk))

        h.manager().notifyCheckAndInstall(h.app, task.pkgName)
        StagingSessionShadow.committed = false
        h.waitFor("install session") { StagingSessionShadow.committed }
        assertTrue(h.statuses.any { it.second is APPStatus.Installing })
        assertEquals(1f, StagingSessionShadow.lastProgress)
        deliverInstallResult(PackageInstaller.STATUS_SUCCESS)

        h.waitFor("installed") { h.statuses.any { (it.second as? APPStatus.Updated)?.status == 0 } }
        val live = h.manager().activeTaskMap[task.pkgName]!!
        assertEquals(DownloaderService.CODE_CALLBACK_INSTALLED, live.callbackCode)
        assertTrue(live.finished > 0)
    }

    /**
     * A1: a pause while the file is being transferred (the server holds the rest of the body until then)
     * stops the download; a resume asks for the rest from where it stopped and completes the file.
     */
    @Test
    fun pausedDownloadResumesToTheWholeFile() {
        val body = ByteArray(400 * 1024) { (it * 31).toByte() }
        val gate = AgentHarness.Gate(after = 100 * 1024)
        val task = h.task("com.example.slow", h.serve("slow.apk", body, gate), size = body.size)
        h.manager().startDownload(task)
        h.waitFor("transfer under way") { gate.reached.count == 0L }
        val enqueuedBefore = System.currentTimeMillis()

        h.manager().pauseDownload(h.app, task)
        h.waitFor("manual pause") { h.statuses.any { (it.second as? APPStatus.Paused)?.pauseReason == 5 } }
        assertEquals(1, h.manager().activeTaskMap[task.pkgName]!!.manualStop)
        gate.open.countDown()
        h.waitFor("call ended") { !DownloaderProxy.get().isRunning(AgentTask(task)) && !DownloaderProxy.get().isPending(AgentTask(task)) }
        assertTrue(h.completed.isEmpty())

        // the proxy drops a second enqueue of a package within a second of the first
        h.waitFor("enqueue window passed") { System.currentTimeMillis() - enqueuedBefore > 1000 }
        h.download(task)
        assertTrue(File(DownloaderProxy.get().getTargetFile(AgentTask(task))).readBytes().contentEquals(body))
        val resumedFrom = h.ranges.last()!!.removePrefix("bytes=").substringBefore('-').toInt()
        assertTrue("resumed from $resumedFrom", resumedFrom in 1 until body.size)
    }

    @Test
    fun md5MismatchEndsWithItsCodeAndOneRetryMark() {
        val apk = h.apkBytes()
        val task = h.task("com.example.game", h.serve("bad.apk", apk), apkHash = "0123456789abcdef0123456789abcdef")
        h.download(task)
        h.manager().notifyCheckAndInstall(h.app, task.pkgName)
        h.waitFor("md5 result") { h.statuses.any { (it.second as? APPStatus.Updated)?.status == DownloaderService.MD5_VERIFY_FAILED } }
        val live = h.manager().activeTaskMap[task.pkgName]!!
        assertEquals(DownloaderService.CODE_CALLBACK_FAILED, live.callbackCode)
        // first apk error: retried once (finished -1), the file is dropped for a fresh download (the
        // service deletes it after posting the status)
        assertEquals(-1L, live.finished)
        h.waitFor("file dropped") { !File(DownloaderProxy.get().getTargetFile(AgentTask(task))).exists() }
    }

    @Test
    fun packageMismatchIsAFinalFailure() {
        val task = h.task("com.example.other", h.serve("other.apk", h.apkBytes()))
        h.download(task)
        h.manager().notifyCheckAndInstall(h.app, task.pkgName)
        h.waitFor("pkg result") { h.statuses.any { (it.second as? APPStatus.Paused)?.isFailure == true } }
        assertEquals(DownloaderService.FLAG_NO_RETRY, h.manager().activeTaskMap[task.pkgName]!!.finished)
    }

    /**
     * Android answers a committed session through its PendingIntent: the receiver gets the intent
     * PMUtil built, filled in with the status. (Robolectric sends that PendingIntent once at commit
     * without a status and does not deliver it to a manifest receiver, so the test does both.)
     */
    private fun deliverInstallResult(status: Int) {
        val sent = shadowOfApp().broadcastIntents.last { it.component?.className == InstallResultReceiver::class.java.name }
        sent.putExtra(PackageInstaller.EXTRA_STATUS, status)
        InstallResultReceiver().onReceive(h.app, sent)
    }
}
