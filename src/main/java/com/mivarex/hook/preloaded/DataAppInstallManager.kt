/*
 * Starts a package-installer session for an install task and keeps the caller's observer, keyed by
 * package name, until the result arrives as a broadcast. install registers the observer, builds a
 * one-shot PendingIntent aimed at DataAppInstallReceiver and hands its IntentSender to Installer.
 * onReceiveInstallResult later removes that observer and notifies it.
 */
package com.mivarex.hook.preloaded

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import com.mivarex.silentinstaller.InstallManager
import com.mivarex.silentinstaller.Installer
import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import java.io.InputStream
import java.io.OutputStream
import java.util.WeakHashMap

object DataAppInstallManager {

    /**
     * A second install of the same package replaces the earlier observer; weak keys let an entry
     * disappear once its key string is no longer reachable.
     */
    private val mObservers = WeakHashMap<String, IReinstallObserver?>()

    @JvmStatic
    fun install(task: InstallManager.Task, observer: IReinstallObserver?) {
        LogUtils.i("Install ${task.packageName}[${task.appInfo.versionName}]")
        mObservers[task.packageName] = observer
        val app = Utils.getApp()
        var fis: InputStream? = null
        var out: OutputStream? = null
        var session: PackageInstaller.Session? = null
        try {
            val intent = Intent(app, DataAppInstallReceiver::class.java)
            intent.putExtra("com.mivarex.silentinstaller.EXPECTED_PACKAGE", task.packageName)
            // The package name's hash is the request code, so each package gets its own
            // PendingIntent. UPDATE_CURRENT refreshes the extras when one already exists.
            val pi = PendingIntent.getBroadcast(app, task.packageName.hashCode(),
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE)
            val triple = Installer.install(task, null, null, null, pi.intentSender)
            fis = triple.first
            out = triple.second
            session = triple.third
        } catch (e: Exception) {
            LogUtils.w("Error occurs when install ${task.packageName}", e)
            // On failure the observer is dropped without being notified.
            mObservers.remove(task.packageName)
        } finally {
            // Streams and session are closed whether or not the install call threw.
            CloseUtils.closeIOQuietly(fis, out, session)
        }
    }

    @JvmStatic
    fun onReceiveInstallResult(packageName: String, status: Int, errorMsg: String) {
        // remove makes each registration fire at most once; an unknown package name does nothing.
        val observer = mObservers.remove(packageName)
        observer?.packageInstalled(packageName, status, errorMsg)
    }
}
