/*
 * Exposes an IAppManager binder that installs an APK from a file path in the background and
 * reports the result to the caller's IPackageInstallObserver2. installApp checks the path and
 * parses the APK, then passes the AppInfo to reallyInstall, which runs
 * DataAppInstallManager.install on a new thread. The nested observer classes adapt
 * IReinstallObserver callbacks to IPackageInstallObserver2. showDialog builds an overlay
 * confirmation dialog whose buttons either start the same install or report -1.
 */
package com.mivarex.hook.preloaded

import android.app.Service
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.IPackageInstallObserver2
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import android.view.ContextThemeWrapper
import android.view.WindowManager
import com.mivarex.hook.R
import com.mivarex.hook.util.PackageUtil
import com.mivarex.market.IAppManager
import com.mivarex.silentinstaller.InstallManager
import com.mivarex.silentinstaller.bean.AppInfo
import com.mivarex.silentinstaller.util.PackageParser
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import joyuix.appcompat.app.AlertDialog

class DataAppInstallService: Service() {

    companion object {
        /**
         * Bit flags tested against installApp's flags argument; for example, flags 3 sets both.
         */
        const val INSTALL_FLAG_NEED_CONFIRM: Int = 0x01
        const val INSTALL_FLAG_SHOW_TOAST: Int = 0x02
    }

    inner class ServiceBinder: IAppManager.Stub() {

        /**
         * The stub itself is the binder.
         */
        override fun asBinder(): IBinder = this

        @Throws(RemoteException::class)
        override fun installApp(packageName: String?, uri: String?, observer: IPackageInstallObserver2?, flags: Int) {
            LogUtils.i("${PackageUtil.getCallingPkg(Binder.getCallingPid())} " +
                    "invoke installApp: $packageName, $uri, $observer, $flags")
            // A null, empty or blank path is rejected with an exception to the binder caller, not
            // through the observer.
            if (uri.isNullOrBlank()) {
                throw IllegalArgumentException("uri can not be empty")
            }
            // A missing file is reported to the observer with code -2, and no install is started.
            if (!File(uri).exists()) {
                LogUtils.i("path $uri not found")
                observer?.onPackageInstalled(packageName, -2, null, null)
                return
            }
            val appInfo = PackageParser.getApkInfo(uri)
            if (packageName.isNullOrBlank()) {
                val parsedPackageName = appInfo?.packageName?:""
                LogUtils.i("parsed package name from file: $parsedPackageName")
            }
            val needConfirm = flags and INSTALL_FLAG_NEED_CONFIRM
            val showToast = flags and INSTALL_FLAG_SHOW_TOAST
            // The work that follows runs with this process's identity rather than the binder
            // caller's.
            Binder.clearCallingIdentity()
            // If parsing yields null, the call ends after a log line and the observer is never
            // called.
            if (appInfo != null) {
                LogUtils.i("silent install")
                reallyInstall(appInfo, SimpleInstallObserver(observer))
            } else {
                LogUtils.i("invalid app info")
            }
        }
    }

    /**
     * A single binder per service instance, returned from every onBind.
     */
    private val mBinder = ServiceBinder()

    override fun onBind(intent: Intent?): IBinder? {
        return mBinder
    }

    private fun showDialog(appInfo: AppInfo, observer: IPackageInstallObserver2?) {

        // The service context is wrapped in a dialog theme before it is handed to the builder.
        val dialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.Theme_Light_Dialog))
            .setTitle(getString(R.string.bs_install_preloaded_app_dialog_title, appInfo.label))
            .setMessage(getString(R.string.bs_install_preloaded_app_dialog_message, appInfo.label))
            .setPositiveButton(R.string.bs_install) { di: DialogInterface, i: Int ->
                LogUtils.i("User confirmed to install ${appInfo.path}")
                reallyInstall(appInfo, SimpleInstallObserver(observer))
            }.setNegativeButton(R.string.bs_install_cancel) { _, _ ->
                LogUtils.i("User canceled")
                // Cancelling reports -1 to the observer, with null extras.
                observer?.onPackageInstalled(appInfo.packageName, -1, null, null)
            }
            .create()
        // A dialog shown from a service has no activity window, so it needs an overlay window
        // type: TYPE_APPLICATION_OVERLAY from API 26 (O) on, and TYPE_SYSTEM_ALERT before that.
        dialog.window?.setType(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        )
        dialog.show()
    }

    private fun reallyInstall(appInfo: AppInfo, observer: IReinstallObserver) {
        // The install runs off the calling thread, so installApp returns before any result; the
        // observer is called later from the result broadcast.
        Thread {
            val task = InstallManager.Task(appInfo)
            DataAppInstallManager.install(task, observer)
        }.start()
    }

    /**
     * Forwards every result unchanged, with null extras.
     */
    class SimpleInstallObserver(private val observer2: IPackageInstallObserver2?): IReinstallObserver {

        override fun packageInstalled(packageName: String, returnCode: Int, errMsg: String?) {
            observer2?.onPackageInstalled(packageName, returnCode, errMsg, null)
        }
    }

    class InstallObserverNeedToast(
        private val label: String,
        private val observer2: IPackageInstallObserver2?
    ): IReinstallObserver {

        override fun packageInstalled(packageName: String, returnCode: Int, errMsg: String?) {
            // Any code other than 1 shows a failure toast with the label; the result is forwarded
            // in either case.
            if (returnCode != 1)
                ToastUtils.showShort(R.string.bs_install_preloaded_app_failed_toast, label)
            observer2?.onPackageInstalled(packageName, returnCode, errMsg, null)
        }
    }
}
