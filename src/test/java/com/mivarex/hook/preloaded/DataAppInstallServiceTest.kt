/*
 * Binds DataAppInstallService in the test's own process and calls it through the IAppManager
 * interface, as another app would. StagingSessionShadow records in a static flag when the install
 * session is committed. The test waits for that flag, delivers the resulting broadcast to
 * DataAppInstallReceiver with a success status, and reads the observer's report. A missing apk
 * file is reported through the same observer before installApp returns.
 */
package com.mivarex.hook.preloaded

import android.content.Intent
import android.content.pm.IPackageInstallObserver2
import android.content.pm.PackageInstaller
import android.os.Bundle
import com.mivarex.bsamagent.butler.StagingSessionShadow
import com.mivarex.market.IAppManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** A9: another app installs an apk silently through this app's IAppManager service. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StagingSessionShadow::class])
class DataAppInstallServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A thread-safe list, since onPackageInstalled can be called from a thread other than the
     * test's.
     */
    private val results = CopyOnWriteArrayList<String>()
    private val observer = object : IPackageInstallObserver2.Stub() {
        override fun onUserActionRequired(intent: Intent?) {}
        override fun onPackageInstalled(basePackageName: String?, returnCode: Int, msg: String?, extras: Bundle?) {
            // Each report is recorded as "package=returnCode", so one list comparison checks both
            // values and the number of calls.
            results.add("$basePackageName=$returnCode")
        }
    }
    private val manager: IAppManager =
        IAppManager.Stub.asInterface(Robolectric.buildService(DataAppInstallService::class.java).create().get().onBind(Intent()))

    @Test
    fun apkIsInstalledAndTheObserverHearsTheResult() {
        val apk = File(app.cacheDir, "game.apk")
        apk.writeBytes(javaClass.getResourceAsStream("/agent/game.apk")!!.readBytes())
        // The flag lives in a companion object and outlasts each test, so it is reset before the
        // install starts.
        StagingSessionShadow.committed = false
        manager.installApp("com.example.game", apk.absolutePath, observer, 0)
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 s. On timeout the loop just ends, and the test then fails
        // at a later step.
        while (!StagingSessionShadow.committed && System.currentTimeMillis() < end) Thread.sleep(20)
        // Android answers the committed session through the PendingIntent, status filled in
        val sent = shadowOf(app).broadcastIntents.last { it.component?.className == DataAppInstallReceiver::class.java.name }
        sent.putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS)
            .putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, "com.example.game")
        DataAppInstallReceiver().onReceive(app, sent)
        // The receiver passes the success status on to the observer as return code 1.
        assertEquals(listOf("com.example.game=1"), results)
    }

    @Test
    fun missingFileIsReportedAtOnce() {
        manager.installApp("com.example.game", File(app.cacheDir, "none.apk").absolutePath, observer, 0)
        // The assert runs with no wait, so the -2 report is made during the installApp call.
        assertEquals(listOf("com.example.game=-2"), results)
    }
}
