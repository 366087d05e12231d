/*
 * Binds to a StatusShareService and uses its IDownloadShareInterface proxy to share per-package
 * downloading flags and download-finished events with other processes. The service's package is
 * taken from the running services; if none matches, the app's own package is used. Outgoing calls
 * are setDownloading, isDownloadingByOthers and setDownloadFinished. Incoming events arrive on
 * downloadingListener, which is registered when the service connects, and are passed on to the
 * single DownloadingCallback. A remote exception, disconnect, binder death or dead binding all
 * clear the proxy and bind again. While the proxy is null, calls are dropped or return false.
 */
package com.mivarex.bsamagent.butler.download

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Process
import android.text.TextUtils
import android.util.Log
import com.mivarex.bsamagent.butler.data.PLTask
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.utils.PLTaskExt
import java.util.concurrent.ConcurrentHashMap

class StatusShareConn private constructor(private val context: Context) {

    /**
     * Only one callback is held at a time; each call to setDownloadingCallback replaces the
     * previous one.
     */
    interface DownloadingCallback {
        fun onDownloadingChanged(pkg: String, downloading: Boolean)
        fun onDownloadFinished(downloaderPkg: String, task: Task)
    }

    /**
     * Stays null until onServiceConnected runs, and is set back to null on every failure path.
     */
    private var downloadShareInterface: IDownloadShareInterface? = null

    private var downloadingCallback: DownloadingCallback? = null

    /**
     * Holds the last flag that was sent successfully for each package, so repeated values can be
     * skipped.
     */
    private val mDownloadingMap = ConcurrentHashMap<String, Boolean>()

    /**
     * Asks for up to 10000 running services and returns the package of the first whose class name
     * equals SERVICE_CLZ; returns an empty string when nothing matches or no list is available.
     */
    private fun getRunningServicePkg(): String {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningServices = activityManager.getRunningServices(10000)
        if (!runningServices.isNullOrEmpty()) {
            for (service in runningServices) {
                if (TextUtils.equals(service.service.className, SERVICE_CLZ)) {
                    return service.service.packageName
                }
            }
            return ""
        }
        Log.i(TAG, "unable get running service info")
        return ""
    }

    private fun bindShareService() {
        // 使用running service 来获取拥有数据服务的pkg
        var packageName = getRunningServicePkg()
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.packageName
        }
        val intent = Intent()
        val cn = ComponentName(
            packageName,
            SERVICE_CLZ
        )
        intent.component = cn
        // BIND_AUTO_CREATE starts the service if it is not already running.
        context.applicationContext.bindService(intent, shareServiceConnection, Context.BIND_AUTO_CREATE)
    }

    fun setDownloading(pkg: String, downloading: Boolean) {
        try {
            val b = mDownloadingMap[pkg]
            // Skips the remote call when the cached flag is unchanged; for example,
            // setDownloading("a", true) called twice sends only once.
            if (b != null && b == downloading) {
                return
            }
            val iface = downloadShareInterface ?: return
            iface.setDownloading(pkg, downloading)
            // The cache is written only after a successful send, so calls made while unbound are
            // not cached and the next call tries again.
            mDownloadingMap[pkg] = downloading
        } catch (e: Exception) {
            e.printStackTrace()
            // Any remote failure drops the proxy and starts a new bind; the cached flag is left
            // unchanged.
            downloadShareInterface = null
            bindShareService()
        }
    }

    fun setDownloadingCallback(callback: DownloadingCallback) {
        downloadingCallback = callback
    }

    fun isDownloadingByOthers(pkg: String): Boolean {
        try {
            // Returns false both while unbound and after a failure.
            return downloadShareInterface?.isDownloadingByOthers(pkg) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            downloadShareInterface = null
            bindShareService()
        }
        return false
    }

    fun setDownloadFinished(task: Task) {
        try {
            val parcelable = PLTaskExt.task2Parcelable(task)
            // Sends this app's own package as the downloader, along with the Task converted to a
            // PLTask.
            downloadShareInterface?.setDownloadFinished(context.packageName, parcelable)
        } catch (e: Exception) {
            e.printStackTrace()
            downloadShareInterface = null
            bindShareService()
        }
    }

    /**
     * Called by the remote service; ignores events with an empty package or a null task, and
     * converts PLTask back to Task before passing it on.
     */
    private val downloadingListener = object : IDownloadingListener.Stub() {

        override fun onDownloadingChanged(pkg: String?, downloading: Boolean) {
            if (!pkg.isNullOrEmpty()) {
                downloadingCallback?.onDownloadingChanged(pkg, downloading)
            }
        }

        override fun onDownloadFinished(downloaderPkg: String?, task: PLTask?) {
            if (!downloaderPkg.isNullOrEmpty() && task != null) {
                val imp = PLTaskExt.parcelable2Task(task)
                downloadingCallback?.onDownloadFinished(downloaderPkg, imp)
            }
        }
    }

    private val mDeathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            try {
                // Unlinks from the dead binder and then binds again, the same way the other
                // failure paths recover.
                downloadShareInterface?.asBinder()?.unlinkToDeath(this, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            downloadShareInterface = null
            bindShareService()
        }

    }

    private val shareServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            Log.i(TAG, "onServiceConnected")
            var bindSuccess = false
            if (null != service) {
                downloadShareInterface = IDownloadShareInterface.Stub.asInterface(service)
                try {
                    // Registers with this process's pid, then links the death recipient to the
                    // proxy's binder.
                    downloadShareInterface?.registerDownloadingListener(downloadingListener, Process.myPid())
                    downloadShareInterface?.asBinder()?.let {
                        it.linkToDeath(mDeathRecipient, 0)
                        bindSuccess = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    bindSuccess = true
                }
            }
            if (!bindSuccess) {
                Log.i(TAG, "bind failed, service is null")
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            Log.i(TAG, "onServiceDisconnected")
            try {
                // The remote side may already be gone, so any error from unregistering is only
                // logged.
                downloadShareInterface?.unregisterDownloadingListener(downloadingListener)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            downloadShareInterface = null
            bindShareService()
        }

        // Unlike onServiceDisconnected, this drops the dead binding before binding again.
        override fun onBindingDied(name: ComponentName) {
            Log.i(TAG, "onBindingDied")
            try {
                downloadShareInterface?.unregisterDownloadingListener(downloadingListener)
                downloadShareInterface?.asBinder()?.unlinkToDeath(mDeathRecipient, 0)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            downloadShareInterface = null
            try {
                // Passes this same connection object to unbindService, so the next
                // bindShareService starts a new binding.
                context.applicationContext.unbindService(this)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            bindShareService()
        }
    }

    /**
     * Binding starts as soon as the instance is created; calls made before onServiceConnected see
     * a null proxy.
     */
    init {
        bindShareService()
    }

    companion object {
        const val TAG = "StatusShareConn"
        private const val SERVICE_CLZ = "com.mivarex.bsamagent.butler.download.StatusShareService"

        @Volatile
        private var sInstance: StatusShareConn? = null

        /**
         * Uses double-checked locking on the volatile field; the first caller's context is kept,
         * and contexts passed later are ignored.
         */
        fun get(context: Context): StatusShareConn {
            if (sInstance == null) {
                synchronized(this) {
                    if (sInstance == null)
                        sInstance = StatusShareConn(context)
                }
            }
            return sInstance!!
        }
    }
}
