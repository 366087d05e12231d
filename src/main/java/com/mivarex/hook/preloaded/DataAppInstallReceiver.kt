/*
 * Receives the install-result broadcast, reduces it to a status code and message, and forwards
 * both to DataAppInstallManager under the package name that was stored in the intent when the
 * install started.
 */
package com.mivarex.hook.preloaded

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import com.mivarex.hook.util.PackageUtil
import com.blankj.utilcode.util.LogUtils

class DataAppInstallReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        LogUtils.i("onReceive: $intent")
        if (intent != null) {
            val packageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME)
            val expectedPackage = intent.getStringExtra("com.mivarex.silentinstaller.EXPECTED_PACKAGE")
            // A broadcast without a status extra is treated as a failure.
            val statusCode = intent.getIntExtra(PackageInstaller.EXTRA_STATUS,
                PackageInstaller.STATUS_FAILURE)
            val status: String
            if (statusCode == PackageInstaller.STATUS_SUCCESS) {
                status = ""
                LogUtils.i("Install success: $packageName")
            } else {
                // On success the message is empty; on failure it is the installer's message, or
                // empty when none is given.
                status = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)?:""
                LogUtils.e("Install failure: $packageName, $status" )
            }
            LogUtils.i("Package installed:$packageName, Expected Package: $expectedPackage")
            // Observers are looked up by the expected package, not the reported one, so a result
            // without that extra is only logged.
            if (expectedPackage != null) {
                val state = PackageUtil.formatState(intent, statusCode)
                DataAppInstallManager.onReceiveInstallResult(expectedPackage, state, status)
            }
        }
    }
}
