package com.mivarex.market.core

import android.app.DownloadManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import com.blankj.utilcode.util.EncryptUtils
import com.mivarex.bsamagent.butler.DownloaderService
import com.mivarex.bsamagent.butler.InstallApkActivity
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.market.home.ThematicListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.net.URL
import com.mivarex.bsamagent.butler.injection.Injection as AgentInjection

/**
 * C2 by patch: the idle update of an installed app downloads the store's diff patch through the system
 * DownloadManager (whose part the test plays), merges it onto the installed APK and hands the result to
 * the installer.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateByPatchTest : AppStartTest() {

    private var agent: ServiceController<DownloaderService>? = null
    private var startId = 0

    /** Android's part: the download agent's starts reach its one DownloaderService (others are dropped). */
    private fun deliverAgentStarts() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className != DownloaderService::class.java.name) continue
            val service = agent ?: Robolectric.buildService(DownloaderService::class.java, intent).create().also { agent = it }
            service.withIntent(intent).startCommand(0, ++startId)
        }
    }

    private fun <T> awaitAgent(what: String, done: () -> T?): T = AppStart.awaitMain(what) {
        deliverAgentStarts()
        done()
    }

    /** The system DownloadManager's part: fetches request [id] into its destination and reports it done. */
    private fun downloadManagerCompletes(manager: DownloadManager, id: Long) {
        val request = shadowOf(shadowOf(manager).getRequest(id))
        val bytes = URL(request.uri.toString()).readBytes()
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        request.totalSize = bytes.size.toLong()
        request.bytesSoFar = bytes.size.toLong()
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // Android's rows have an empty description where none was set; Robolectric's have none
        (0L until shadowOf(manager).requestCount).forEach { shadowOf(manager).getRequest(it)?.setDescription("") }
        app.contentResolver.notifyChange(Uri.parse("content://downloads/my_downloads"), null)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    }

    @Test
    fun idleUpdateMergesTheStoresPatchOntoTheInstalledApk_andHandsItToTheInstaller() {
        AppStart.acceptTerms()
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // the device has Sky Race 1 installed, from the store's APK
        val installed = File(app.filesDir, "skyrace-1.apk").apply { writeBytes(URL("${store.server.baseUrl()}apk/com.example.skyrace-1.apk").readBytes()) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.skyrace"
            versionName = "1.0"
            versionCode = 1
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.skyrace"; sourceDir = installed.path }
        })

        // the locked device's idle check hands the update to the agent, which downloads the patch
        val keyguard = shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
        keyguard.setKeyguardLocked(true)
        runOnce(AppManagerOtherUpdateService::class.java)
        val downloads = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val task: Task = awaitAgent("the patch download") {
            AgentInjection.provideAgentDownloadManager(app).activeTaskMap["com.example.skyrace"]
                ?.takeIf { shadowOf(downloads).getRequest(it.taskId) != null }
        }
        assertEquals(1, task.isDiffPatch)
        assertEquals(task.diffPatchUrl, shadowOf(shadowOf(downloads).getRequest(task.taskId)).uri.toString())

        // the user unlocks the device and opens the store as the patch arrives: the merged APK goes to the installer
        keyguard.setKeyguardLocked(false)
        Robolectric.buildActivity(ThematicListActivity::class.java).setup()
        downloadManagerCompletes(downloads, task.taskId)
        val installer = awaitAgent("the installer") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == InstallApkActivity::class.java.name }
        }

        // what it installs is the merge of the patch onto Sky Race 1: the store's version 2
        val merged = File(installer.getStringExtra("apk_path")!!)
        val newApk = URL("${store.server.baseUrl()}apk/com.example.skyrace-2.apk").readBytes()
        assertTrue(merged.readBytes().contentEquals(newApk))
        assertEquals(task.diffCheckHash, EncryptUtils.encryptMD5ToString(newApk).lowercase())
    }
}
