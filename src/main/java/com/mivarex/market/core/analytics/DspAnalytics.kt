/*
 * Sends ad-tracker pings: the entity's impression, click or downloaded tracker URL is picked by
 * report type and fetched with a plain GET, and the outcome is only logged.
 * reportDspDownloadSuccess supplies the entity for finished downloads by loading the stored
 * TaskExtension. reportToDsp also accepts Banners, Promotion and Game entities.
 */
package com.mivarex.market.core.analytics

import android.content.Context
import android.util.Log

import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.data.Banners
import com.mivarex.market.core.data.Game
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.TaskExtension
import com.mivarex.market.core.database.AppDatabase

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

const val DSP_TAG = "DspAnalytics"
const val REPORT_TYPE_IMPRESSION = 1
const val REPORT_TYPE_CLICK = 2
const val REPORT_TYPE_DOWNLOADED = 3

/**
 * Looks up the extension on the IO dispatcher, using a key built from the package name and
 * creation time, and reports nothing when no row matches.
 */
suspend fun reportDspDownloadSuccess(context: Context, task: Task) {
    withContext(Dispatchers.IO) {
        generateKey(task.pkgName, task.createTime.toString()).let {
            AppDatabase.getInstance(context)
                .agentTaskExtensionDao()
                .queryExtension(it)
        }?.let {
            reportToDsp(REPORT_TYPE_DOWNLOADED, it)
        }
    }
}

// Picks the tracker URL matching the report type from the entity and visits it
fun reportToDsp(analyticsType: Int, entity: Any?) {
    entity ?: return
    // Trackers start empty. A TaskExtension fills only the downloaded tracker and an entity of any
    // other type fills none, so those report types end with an empty path that visitAnalytics
    // drops.
    var impressionTracker: String? = ""
    var clickTracker: String? = ""
    var downloadedTracker: String? = ""
    var appName: String? = ""

    when (entity) {
        is Banners -> {
            impressionTracker = entity.appInfo.impressionTracker ?: ""
            clickTracker = entity.appInfo.clickTracker ?: ""
            downloadedTracker = entity.appInfo.downloadedTracker ?: ""
            appName = entity.appInfo.appName
        }

        is Promotion -> {
            impressionTracker = entity.impressionTracker ?: ""
            clickTracker = entity.clickTracker ?: ""
            downloadedTracker = entity.downloadedTracker ?: ""
            appName = entity.appName
        }

        is Game -> {
            impressionTracker = entity.impressionTracker ?: ""
            clickTracker = entity.clickTracker ?: ""
            downloadedTracker = entity.downloadedTracker ?: ""
            appName = entity.appName
        }

        is TaskExtension -> {
            downloadedTracker = entity.downloadedTracker
            appName = entity.appName
        }
    }

    // An unknown report type yields an empty path, so for example type 4 sends nothing.
    val analyticsPath = when (analyticsType) {
        REPORT_TYPE_IMPRESSION -> impressionTracker
        REPORT_TYPE_CLICK -> clickTracker
        REPORT_TYPE_DOWNLOADED -> downloadedTracker
        else -> ""
    }

    visitAnalytics(analyticsType, appName, analyticsPath)
}

private fun visitAnalytics(
    analyticsType: Int, appName: String?, path: String?
) {
    // A null or empty path stops here, before any connection is opened.
    if (path.isNullOrEmpty()) return

    val analyticsTypeStr = when (analyticsType) {
        REPORT_TYPE_IMPRESSION -> "impression"
        REPORT_TYPE_CLICK -> "click"
        REPORT_TYPE_DOWNLOADED -> "downloaded"
        else -> ""
    }

    launchSilent {
        var urlConnection: HttpURLConnection? = null
        try {
            val url = URL(path)
            urlConnection = url.openConnection() as HttpURLConnection
            // Only a 5000 ms connect timeout is set, and the read timeout is left unset.
            urlConnection.connectTimeout = 5000
            urlConnection.requestMethod = "GET"
            // Redirects are not followed, so a 3xx tracker reply is logged as success, as is any
            // other code below 400.
            urlConnection.instanceFollowRedirects = false
            val responseCode = urlConnection.responseCode
            if (responseCode < 400) {
                Log.d(
                    DSP_TAG,
                    "report success, analyticsType: " +
                            "$analyticsTypeStr, appName: $appName， responseCode: $responseCode"
                )
            } else {
                Log.d(
                    DSP_TAG,
                    "report fail, analyticsType: " +
                            "$analyticsTypeStr, appName: $appName， responseCode: $responseCode"
                )
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: ProtocolException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs on success and after any caught exception to release the connection, which
            // stays null if URL parsing failed.
            urlConnection?.disconnect()
        }
    }
}
