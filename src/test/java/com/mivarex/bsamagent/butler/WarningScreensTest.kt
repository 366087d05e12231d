/*
 * Opens each warning screen the install flow uses, with the extras that flow passes, and presses
 * one choice at a time. It then checks the extras of the service start that follows. The
 * sign-check screen reports its exposure by broadcast. Cancel sends back SIGN_CHECK_FAILED with
 * the incoming startId. Continue uninstalls the installed app, and a successful uninstall answer
 * leads to a confirmed check-and-install start. The update warning either installs with
 * confirmation or reports FOREGROUND_UPDATE_DISABLE. The storage screen opens another activity and
 * finishes. The network dialog either clears the Wi-Fi requirement or marks the task as waiting
 * for Wi-Fi.
 */
package com.mivarex.bsamagent.butler

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInstaller
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.ui.InSufficientStorageSpaceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A7: the warning screens the install flow opens, and what each choice sends back. */
@RunWith(RobolectricTestRunner::class)
class WarningScreensTest : AgentTestBase() {

    @Test
    fun signCheckWarningCancelsOrReplacesTheInstalledApp() {
        val extras = Intent(h.app, SignCheckWarningActivity::class.java)
            .putExtra("appName", "Racer").putExtra("pkgToInstall", "com.example.racer")
            .putExtra("startId", 4).putExtra("taskId", 9)
        // A fresh activity is built for each button, so the second choice is not made on a screen
        // the first choice has already acted on.
        var activity = Robolectric.buildActivity(SignCheckWarningActivity::class.java, extras).setup().get()
        assertTrue(activity.findViewById<TextView>(R.id.message).text.contains("Racer"))
        // The exposure broadcast is sent while the screen opens, before any button is pressed, so
        // it is the last broadcast at this point.
        assertEquals("action_sign_check_warning_exposure", shadowOf(h.app).broadcastIntents.last().action)
        activity.findViewById<TextView>(R.id.negativeButton).performClick()
        val cancel = h.nextServiceStart()
        assertEquals("notify", cancel.getStringExtra("flag"))
        assertEquals(DownloaderService.SIGN_CHECK_FAILED, cancel.getIntExtra(PackageInstaller.EXTRA_STATUS, 0))
        // The startId extra, 4, comes back unchanged in the cancel start.
        assertEquals(4, cancel.getIntExtra("startId", 0))

        activity = Robolectric.buildActivity(SignCheckWarningActivity::class.java, extras).setup().get()
        activity.findViewById<TextView>(R.id.positiveButton).performClick()
        val installer = h.app.packageManager.packageInstaller
        // A non-null status receiver for com.example.racer shows that an uninstall of the package
        // named in pkgToInstall was requested.
        assertNotNull(shadowOf(installer).getLastUninstalledStatusReceiver("com.example.racer"))
        // once the old app is gone, the download is checked and installed again, confirmed
        UnInstallEventReceiver().onReceive(h.app, Intent()
            .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS)
            .putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, "com.example.racer"))
        // The receiver is called by hand with the extras a successful uninstall answer carries,
        // STATUS_SUCCESS and the package name. The start it causes asks for confirmation before
        // installing.
        val again = h.nextServiceStart()
        assertEquals("notify_checking_installing", again.getStringExtra("flag"))
        assertTrue(again.getBooleanExtra("confirmInstall", false))
    }

    @Test
    fun updateWarningInstallsOnContinueAndReportsForegroundOnCancel() {
        val extras = Intent(h.app, UpdateWarningActivity::class.java)
            .putExtra("pkgToInstall", h.app.packageName).putExtra("startId", 2).putExtra("taskId", 5)
        // pkgToInstall is this app's own package name here. Continue asks for a confirmed install.
        var activity = Robolectric.buildActivity(UpdateWarningActivity::class.java, extras).setup().get()
        activity.findViewById<TextView>(R.id.positiveButton).performClick()
        val go = h.nextServiceStart()
        assertEquals("notify_checking_installing", go.getStringExtra("flag"))
        assertTrue(go.getBooleanExtra("confirmInstall", false))

        activity = Robolectric.buildActivity(UpdateWarningActivity::class.java, extras).setup().get()
        activity.findViewById<TextView>(R.id.negativeButton).performClick()
        // Cancel does not start a plain notify; it sends the FOREGROUND_UPDATE_DISABLE status.
        assertEquals(DownloaderService.FOREGROUND_UPDATE_DISABLE,
            h.nextServiceStart().getIntExtra(PackageInstaller.EXTRA_STATUS, 0))
    }

    @Test
    fun storageWarningNamesTheAppAndOpensStorageSettings() {
        val task = h.task("com.example.big", "http://127.0.0.1:1/b.apk")
        val activity = Robolectric.buildActivity(InSufficientStorageSpaceActivity::class.java,
            Intent(h.app, InSufficientStorageSpaceActivity::class.java).putExtra("task", task)).setup().get()
        assertTrue(activity.findViewById<TextView>(R.id.tv_content).text.contains("Game"))
        // Confirm must both start an activity and finish the warning. nextStartedActivity being
        // non-null only shows that some activity was started.
        activity.findViewById<TextView>(R.id.btn_confirm).performClick()
        assertNotNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun networkPolicyDialogStartsNowOrWaitsForWifi() {
        // tasks reach the dialog from the service already inspected (Wi-Fi required by the settings)
        val tasks = arrayListOf(h.task("com.example.net", "http://127.0.0.1:1/n.apk").apply { requireWiFi = 1; inspectPerformed = true })
        val intent = Intent(h.app, NetworkPolicyDialogActivity::class.java).putExtra("taskList", tasks)

        // getLatestDialog returns the dialog from the most recent build, so each choice is pressed
        // on the dialog that build opened.
        Robolectric.buildActivity(NetworkPolicyDialogActivity::class.java, intent).setup()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var started = h.nextServiceStart()
        assertEquals("startList", started.getStringExtra("flag"))
        // The positive choice starts the list now with requireWiFi cleared to 0, even though the
        // task came in needing Wi-Fi.
        assertEquals(0, started.getParcelableArrayListExtra<Task>("taskList")!![0].requireWiFi)

        Robolectric.buildActivity(NetworkPolicyDialogActivity::class.java, intent).setup()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        started = h.nextServiceStart()
        // The negative choice sends the task back with waitWiFi set to 1.
        assertEquals(1, started.getParcelableArrayListExtra<Task>("taskList")!![0].waitWiFi)
    }
}
