/*
 * Shares per-package download status between processes through a bound Binder service. A caller
 * reports that it started or stopped downloading a package, and the service files that package
 * under the caller's Binder pid in a map. It then pushes the change to every registered listener
 * whose cookie pid differs from the caller's. isDownloadingByOthers looks for the package under
 * any other pid, after first dropping pids that no longer show up as running processes.
 * setDownloading and setDownloadFinished do their map work and broadcasts while holding one shared
 * lock.
 */
package com.mivarex.bsamagent.butler.download

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.RemoteCallbackList
import android.text.TextUtils
import android.util.Log
import com.mivarex.bsamagent.butler.data.PLTask
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.utils.PLTaskExt
import java.util.concurrent.ConcurrentHashMap

/**
 * use for share download status with the same package
 * */
class StatusShareService : Service() {

    companion object {
        private const val TAG = "ShareProgressService"
    }

    //downloadingListener
    private val mDownloadingListenerList = RemoteCallbackList<IDownloadingListener>()

    //all running process' pid and downloading pkg
    private val mDownloadingPkgList = ConcurrentHashMap<Int, ArrayList<String>>()

    //ActivityManager
    private var am: ActivityManager? = null

    /**
     * Holds the time of the last pid pruning in milliseconds. It starts at 0, so the first check
     * always scans.
     */
    @Volatile
    private var lastCheckProcessTime: Long = 0

    private val lock = Object()

    override fun onCreate() {
        super.onCreate()
        Log.i(TAG, "service created")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(TAG, "service started[$startId]")
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * These methods run on Binder threads, which is why the map is concurrent and the state
     * changes are synchronized.
     */
    private val binder = object : IDownloadShareInterface.Stub() {

        override fun setDownloading(
            pkg: String?,
            downloading: Boolean
        ) {
            if (!checkCallingPermission()) {
                throw IllegalAccessException("illegal access of interface")
            }

            try {
                synchronized(lock) {
                    if (pkg != null) {
                        // The pid taken from the Binder transaction both keys the map and filters
                        // out the caller's own listeners in the broadcast.
                        val callingPid = Binder.getCallingPid()
                        updateDownloadingPkgList(callingPid, pkg, downloading)
                        notifyDownloadingStatusChanged(callingPid, pkg, downloading)
                    }
                }
            } catch (e: Exception) {
                // Failures are only printed, so the remote caller never sees an error.
                e.printStackTrace()
            }
        }

        override fun isDownloadingByOthers(pkg: String?): Boolean {
            if (!checkCallingPermission()) {
                throw IllegalAccessException("illegal access of interface")
            }

            try {
                // check and remove process which have been died to avoid memory leaks
                checkAndRemoveDiedProcess()

                //this process
                val callingPid = Binder.getCallingPid()

                // Entries under the caller's own pid are ignored. A match under any other pid
                // returns true at once.
                synchronized(lock) { mDownloadingPkgList.forEach { processEntry ->
                    if (processEntry.key != callingPid) {
                        processEntry.value.forEach { pkgEntry ->
                            if (TextUtils.equals(pkgEntry, pkg)) {
                                Log.i(TAG, "pkg is downloading by ${processEntry.key}")
                                return true
                            }
                        }
                    }
                } }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Returned when no other process lists the package, or when the scan threw.
            return false
        }

        override fun registerDownloadingListener(
            listener: IDownloadingListener?,
            pid: Int
        ) {
            // A null listener is ignored. The cookie is the pid the caller supplies, not the
            // Binder calling pid.
            listener?.let {
                // the caller's pid is kept as cookie
                mDownloadingListenerList.register(listener, pid)
            }
        }

        override fun unregisterDownloadingListener(listener: IDownloadingListener?) {
            listener?.let {
                mDownloadingListenerList.unregister(listener)
            }
        }

        override fun setDownloadFinished(
            downloaderPkg: String?,
            task: PLTask?
        ) {
            if (!checkCallingPermission()) {
                throw IllegalAccessException("illegal access of interface")
            }

            try {
                synchronized(lock) {
                    if (!downloaderPkg.isNullOrEmpty() && task != null) {
                        // A null or empty downloader package, or a null task, is dropped without
                        // notifying anyone.
                        notifyDownloadFinished(Binder.getCallingPid(), downloaderPkg, PLTaskExt.parcelable2Task(task))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Resolves the calling uid to a package name, but only to log it.
        private fun checkCallingPermission(): Boolean {
            val uid = Binder.getCallingUid()
            val pkg = packageManager.getNameForUid(uid)
            Log.i(TAG, "calling pkg $pkg")

            return true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "service destroyed")
    }

    //TODO make sure lock it in caller
    private fun updateDownloadingPkgList(callingPid: Int, pkg: String, downloading: Boolean) {
        // A new list is made on a pid's first report and stored by the put below. Lists emptied by
        // removals stay in the map until their pid is pruned.
        val pkgList = mDownloadingPkgList[callingPid] ?: ArrayList()

        if (downloading) {
            pkgList.add(pkg)
        } else {
            // Removes only the first equal entry. Nothing happens if the package is absent.
            pkgList.remove(pkg)
        }

        mDownloadingPkgList[callingPid] = pkgList
    }

    private fun notifyDownloadingStatusChanged(
        callingPid: Int,
        pkg: String,
        downloading: Boolean
    ) {
        // beginBroadcast must be paired with finishBroadcast, which sits outside the try so that
        // it runs even if the loop throws.
        mDownloadingListenerList.beginBroadcast()
        val size = mDownloadingListenerList.registeredCallbackCount
        var i = 0
        // Without this guard, the do-while would read index 0 of an empty broadcast.
        if (size > 0) {
            try {
                do {
                    val item = mDownloadingListenerList.getBroadcastItem(i)
                    //do not notify client in the same process
                    if (mDownloadingListenerList.getBroadcastCookie(i) != callingPid) {
                        // Each call has its own try, so one failing listener does not stop the
                        // rest from being notified.
                        try { item.onDownloadingChanged(pkg, downloading) } catch (e: Exception) { e.printStackTrace() }
                    }
                } while (++i < size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mDownloadingListenerList.finishBroadcast()
    }

    private fun notifyDownloadFinished(
        callingPid: Int,
        downloaderPkg: String?,
        at: Task
    ) {
        mDownloadingListenerList.beginBroadcast()
        val size = mDownloadingListenerList.registeredCallbackCount
        var i = 0
        if (size > 0) {
            try {
                do {
                    val item = mDownloadingListenerList.getBroadcastItem(i)
                    //do not notify client in the same process
                    if (mDownloadingListenerList.getBroadcastCookie(i) != callingPid) {
                        // The Task is converted back to a parcelable separately for each listener
                        // that gets notified.
                        try { item.onDownloadFinished(downloaderPkg, PLTaskExt.task2Parcelable(at)) } catch (e: Exception) { e.printStackTrace() }
                    }
                } while (++i < size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mDownloadingListenerList.finishBroadcast()
    }

    private fun checkAndRemoveDiedProcess() {
        val cur = System.currentTimeMillis()

        // no need to check immediately
        if (cur - lastCheckProcessTime < 3000) {
            return
        }

        val iterator = mDownloadingPkgList.iterator()
        while (iterator.hasNext()) {
            // Removing through the iterator is supported by ConcurrentHashMap, so dead pids are
            // removed without copying the map.
            if (!isProcessAlive(iterator.next().key)) {
                iterator.remove()
            }
        }

        // The timestamp is set only after a full scan, so a scan that throws is retried on the
        // next call.
        lastCheckProcessTime = cur
    }

    private fun isProcessAlive(
        pid: Int
    ): Boolean {
        try {
            if (am == null) {
                // The ActivityManager is fetched lazily on first use and reused after that.
                am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            }

            am?.let {
                // If the process list is null or the lookup throws, this returns false, and the
                // pid is treated as dead and pruned.
                val processes = it.runningAppProcesses
                processes?.forEach {
                    if (it.pid == pid) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }
}
