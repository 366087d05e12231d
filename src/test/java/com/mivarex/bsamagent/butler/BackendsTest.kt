package com.mivarex.bsamagent.butler

import android.app.DownloadManager
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.downloader.BrandFinder
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.bsamagent.butler.download.downloader.DownloaderBrand
import com.mivarex.bsamagent.butler.download.model.SystemDownloaderConfig
import com.mivarex.market.StartHost
import com.mivarex.market.StoreServerRule
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.util.ReflectionHelpers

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
        val row = shadowOf(dm.getRequest(live.taskId))
        assertEquals(url, row.uri.toString())

        // the host fetches the file to the destination, marks the row done and notifies its observers
        StartHost.downloadCompletes(h.app, live.taskId)

        h.waitFor("completion heard") { task.pkgName in h.completed }
        assertEquals(row.destination.path, DownloaderProxy.get().getTargetFile(AgentTask(live)))
    }
}
