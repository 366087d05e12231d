/*
 * Hands a downloaded apk to the system package installer through a content URI, turns the
 * installer's result code into one install report, and then closes. The task identifiers are read
 * from the launching intent on every creation, so a recreated activity still reports for the right
 * task. The installer itself is launched only on the first creation.
 */
package com.mivarex.bsamagent.butler

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.mivarex.bsamagent.butler.injection.Injection
import java.io.File

/**
 * Install without INSTALL_PACKAGES (extras apk_path, pkg, startId, taskId): hands the apk to the
 * system installer and reports its answer to DownloaderService. A cancel is a temporary failure,
 * so the downloaded file is kept.
 */
class InstallApkActivity : AppCompatActivity() {
    private var pkg: String = ""
    private var startId = -1
    private var taskId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pkg = intent.getStringExtra("pkg") ?: ""
        startId = intent.getIntExtra("startId", -1)
        taskId = intent.getIntExtra("taskId", -1)
        // On recreation the installer started earlier is still running and its result comes back
        // to onActivityResult, so launching it again would open a second installer.
        if (savedInstanceState != null) return
        val apkPath = intent.getStringExtra("apk_path")
        try {
            // Throws when the file cannot be served under that provider authority; the catch turns
            // this into a failure report.
            val uri = FileProvider.getUriForFile(this, "$packageName.butler.installapkprovider", File(apkPath ?: ""))
            @Suppress("DEPRECATION")
            val install = Intent(Intent.ACTION_INSTALL_PACKAGE, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_RETURN_RESULT, true)
            @Suppress("DEPRECATION")
            startActivityForResult(install, REQUEST_INSTALL)
        } catch (e: Exception) {
            Log.w(TAG, "cannot start installer for $pkg", e)
            // Reports status 1 with the exception's class name as the message, for example
            // IllegalArgumentException.
            report(1, e.javaClass.simpleName)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_INSTALL) return
        // Any code other than OK or canceled, for example 2, is reported as status 1 with the
        // message install_failed_2.
        when (resultCode) {
            RESULT_OK -> report(0, null)
            RESULT_CANCELED -> report(DownloaderService.TEMPORARY_FAIL_MARK, "install_canceled")
            else -> report(1, "install_failed_$resultCode")
        }
    }

    private fun report(status: Int, msg: String?) {
        Injection.provideAgentDownloadManager(this)
            .notifyInstallResult(applicationContext, pkg, pkg, status, startId, taskId, msg, null)
        finish()
    }

    companion object {
        private const val TAG = "InstallApkActivity"
        private const val REQUEST_INSTALL = 1
    }
}
