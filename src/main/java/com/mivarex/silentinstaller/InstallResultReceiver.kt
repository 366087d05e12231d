/*
 * Receives the install status broadcast sent through the PendingIntent built in InstallManager's
 * InstallRunnable, logs it and passes the status to InstallManager under the expected package
 * name.
 */
package com.mivarex.silentinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import com.blankj.utilcode.util.LogUtils

class InstallResultReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        LogUtils.i("onReceive: $intent")
        intent ?: return
        val packageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME)
        val expectedPackage = intent.getStringExtra(InstallManager.KEY_EXPECTED_PACKAGE)
        // A missing status counts as STATUS_FAILURE.
        val result = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        if (result == PackageInstaller.STATUS_SUCCESS) {
            LogUtils.i("Install success: $packageName")
        } else {
            val message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
            LogUtils.e("Install failure: $packageName, $message")
        }
        LogUtils.i("Package installed:$packageName, " + "Expected Package: $expectedPackage")
        // The package from the extra, not EXTRA_PACKAGE_NAME, is forwarded, since InstallManager
        // tracks tasks by it; without the extra the result is dropped.
        expectedPackage ?: return
        InstallManager.onReceiveInstallResult(expectedPackage, result)
    }
}
