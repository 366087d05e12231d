package com.mivarex.bsamagent.butler

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.util.Log
import com.mivarex.bsamagent.butler.injection.Injection

/**
 * Result of the uninstall that SignCheckWarningActivity starts (PMUtil.uninstallApp) when the user
 * chooses to replace an app signed differently: once it is gone the downloaded apk is checked and
 * installed again; a failed uninstall ends the task with the sign-check result.
 */
class UnInstallEventReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        val pkg = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME) ?: return
        Log.i(TAG, "uninstall result: $pkg-$status")
        val manager = Injection.provideAgentDownloadManager(context)
        when (status) {
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(it)
                }
            }
            PackageInstaller.STATUS_SUCCESS -> manager.notifyCheckAndInstall(context, pkg, true)
            else -> manager.notifyInstallResult(
                context, pkg, pkg, DownloaderService.SIGN_CHECK_FAILED,
                intent.getIntExtra("startId", -1), intent.getIntExtra("taskId", -1),
                intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE), null
            )
        }
    }

    companion object {
        private const val TAG = "UnInstallEventReceiver"
    }
}
