/*
 * Turns one PackageInstaller session broadcast into a call on the download manager, using the task
 * identifiers that the committing side put into the intent. A pending-user-action status only
 * opens the confirmation screen and reports nothing. Every other status is forwarded together with
 * its status message, the conflicting package name and the legacy status.
 */
package com.mivarex.bsamagent.butler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.util.Log
import com.mivarex.bsamagent.butler.injection.Injection

/**
 * Result of a silent install session committed by PMUtil.installApkSilent. Hands the
 * PackageInstaller status to DownloaderService (flag "notify"); a request for user confirmation
 * opens the system's confirm screen instead.
 */
class InstallResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without a status counts as STATUS_FAILURE, and a missing package name
        // becomes an empty string.
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        val installedPkg = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME) ?: ""
        val expectedPkg = intent.getStringExtra("expectedPkg")
        val startId = intent.getIntExtra("startId", -1)
        val taskId = intent.getIntExtra("taskId", -1)
        Log.i(TAG, "install result: $installedPkg-$status")
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            @Suppress("DEPRECATION")
            val confirm = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            // NEW_TASK is needed because the screen is started from a receiver's context rather
            // than from an activity.
            confirm?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            confirm?.let { context.startActivity(it) }
            return
        }
        Injection.provideAgentDownloadManager(context).notifyInstallResult(
            context,
            installedPkg,
            expectedPkg,
            status,
            startId,
            taskId,
            intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE),
            intent.getStringExtra(PackageInstaller.EXTRA_OTHER_PACKAGE_NAME),
            intent.getIntExtra("android.content.pm.extra.LEGACY_STATUS", -1000)
        )
    }

    companion object {
        private const val TAG = "InstallResultReceiver"
    }
}
