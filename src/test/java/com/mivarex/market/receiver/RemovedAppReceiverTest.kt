/*
 * Calls the uninstall receiver directly with a package-removed intent whose data is a package:
 * URI. It then idles the main looper so status callbacks run. The listener added to the app-wide
 * download manager must have recorded a None status holding the package name taken from that URI.
 */
package com.mivarex.market.receiver

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.market.AgentApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * S6: an uninstall broadcast reaches the download manager's listeners as "not installed".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentApp::class)
class RemovedAppReceiverTest {

    @Test
    fun packageRemoved_reportsNoneForThePackage() {
        val seen = ArrayList<Pair<String, APPStatus>>()
        // The listener stays on the shared manager for the rest of the run, and reports for other
        // packages may also arrive; the check below filters by package.
        AgentApp.agentDownloadManager.addOnStatusChangedListener(object : OnStatusChangedListener {
            override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
                seen.add(pkg to status)
            }

            override fun onAppTaskStatusChanged(status: TaskStatus) {}
        })

        RemovedAppReceiver().onReceive(
            RuntimeEnvironment.getApplication(),
            Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game"))
        )
        // The status reaches the listener only once posted main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle()

        // single fails on zero reports, and also on more than one report, for the package.
        val (pkg, status) = seen.single { it.first == "com.example.game" }
        assertEquals("com.example.game", pkg)
        assertTrue(status is APPStatus.None)
        assertEquals("com.example.game", (status as APPStatus.None).pkgName)
    }
}
