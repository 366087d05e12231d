package com.mivarex.bsamagent.butler

import android.app.DownloadManager
import android.net.Uri
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.downloader.BrandFinder
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.bsamagent.butler.download.downloader.DownloaderBrand
import com.mivarex.bsamagent.butler.download.model.SystemDownloaderConfig
import com.mivarex.market.StoreServerRule
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.URL

/**
 * A8: the system DownloadManager backend (the brand AgentApp uses by default), with Robolectric's
 * DownloadManager as the host: a download through the agent is enqueued there with the store's
 * URL, and the host's completion reaches the task.
 */
@RunWith(RobolectricTestRunner::class)
class BackendsTest : AgentTestBase() {

    companion object {
        @get:ClassRule
        @JvmStatic
        val store = StoreServerRule()
    }

    @Test
    fun systemBackendEnqueuesTheStoreUrlAndHearsTheCompletion() {
        assertEquals(DownloaderBrand.SYSTEM, BrandFinder.findBrandByName("system"))
        h.initCenter(SystemDownloaderConfig(true))
        // Android numbers the DownloadManager's rows from 1 (the agent takes id 0 for "none"); Robolectric from 0
        ReflectionHelpers.setStaticField(ShadowDownloadManager::class.java, "queueCounter", 0L)
        assertEquals(DownloaderBrand.SYSTEM, DownloaderProxy.get().getBrand())
        val url = "${store.server.baseUrl()}apk/com.example.skyrace-2.apk"
        val task = h.task("com.example.skyrace", url, versionCode = "2")

        h.manager().startDownload(task)
        val dm = shadowOf(h.app.getSystemService(DownloadManager::class.java))
        h.waitFor("enqueued") { dm.requestCount == 1 }
        val live = h.manager().activeTaskMap[task.pkgName]!!
        val request = dm.getRequest(live.taskId)
        val row = shadowOf(request)
        assertEquals(url, row.uri.toString())

        // the host fetches the file to the destination, marks the row done and notifies its observers
        val apk = URL(url).readBytes()
        File(row.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(apk)
        request.setDescription("")
        row.totalSize = apk.size.toLong()
        row.bytesSoFar = apk.size.toLong()
        row.status = DownloadManager.STATUS_SUCCESSFUL
        h.app.contentResolver.notifyChange(Uri.parse("content://downloads/my_downloads"), null)

        h.waitFor("completion heard") { task.pkgName in h.completed }
        assertEquals(row.destination.path, DownloaderProxy.get().getTargetFile(AgentTask(live)))
    }
}
