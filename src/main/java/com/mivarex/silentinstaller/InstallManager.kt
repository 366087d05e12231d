/*
 * Queues APK install tasks and runs them one at a time on a background dispatch thread, reporting
 * each state change to listeners on the main thread. install and batchInstall reject tasks whose
 * package is already installing or waiting, offer the rest to mQueue, and start the dispatch
 * thread if none is running. That thread takes a task, acquires the single semaphore permit,
 * records the task in mInstallingTasks and runs InstallRunnable. The permit is released by
 * InstallRunnable when the outcome is known at once, or by onReceiveInstallResult when a result
 * arrives later. The listener list and task state are only touched inside posts to the main
 * looper.
 */
package com.mivarex.silentinstaller

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.mivarex.silentinstaller.bean.AppInfo
import com.mivarex.silentinstaller.util.MultiUserUtil
import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * 1.相同包名任务同时只允许一个在安装.
 * 2.系统资源并不充裕,同一时间最多只允许一个Task出于正在安装的状态.
 */
object InstallManager {

    /**
     * Intent extra holding the task's package name, placed on the PendingIntent passed to the
     * installer.
     */
    const val KEY_EXPECTED_PACKAGE = "com.mivarex.silentinstaller.EXPECTED_PACKAGE"

    /**
     * Task states. stateToString turns them into text and maps any other value to "unknown".
     */
    const val IDLE = 0
    const val WAITING = 1
    const val INSTALLING = 2
    const val INSTALL_SUCCESS = 3
    const val INSTALL_FAILURE = 4

    private val mUIHandler = Handler(Looper.getMainLooper())
    private val mQueue = LinkedBlockingQueue<Task>()
    private var mDispatchThread = AtomicReference<DispatchThread>()
    /**
     * Keyed by package name. The dispatch thread adds an entry right after it acquires the permit,
     * and the entry is removed once the install outcome is known.
     */
    private val mInstallingTasks = ConcurrentHashMap<String, Task>(2)
    /**
     * Holds the task the dispatch thread has polled but not yet moved into mInstallingTasks.
     * isWaiting checks it so that during this handoff the task is not reported as idle.
     */
    @Volatile
    private var mReadyToInstall: Task? = null

    /**
     * This is a plain ArrayList, so it is only read and changed on the main thread through
     * postToMain.
     */
    private val mListeners = ArrayList<InstallListener>()

    fun addListener(listener: InstallListener?) {
        listener ?: return
        postToMain {
            mListeners.add(listener)
        }
    }

    fun removeListener(listener: InstallListener?) {
        listener ?: return
        postToMain {
            mListeners.remove(listener)
        }
    }

    /**
     * An empty name gives IDLE. If a package is both installing and waiting, INSTALLING is
     * returned.
     */
    fun getStateByPackageName(packageName: String): Int {
        if (TextUtils.isEmpty(packageName)) {
            return IDLE
        }

        return when {
            isInstalling(packageName) -> {
                INSTALLING
            }
            // A throwaway Task is enough here because Task equality uses only packageName, so it
            // matches any queued task for the same package.
            isWaiting(Task(AppInfo(packageName, "", null, 0, "", "", false, 0, 0, "", 0.0f))) -> {
                WAITING
            }
            else -> {
                IDLE
            }
        }
    }

    /**
     * Returns false for an invalid task, for a package already installing, or for one already
     * waiting. WAITING is only reported when the offer succeeds.
     */
    fun install(task: Task): Boolean {
        if (!isValidTask(task)) {
            LogUtils.e("packageName and apkPath cannot be null or empty!")
            return false
        }
        if (isInstalling(task.packageName)) {
            LogUtils.i("Still installing...")
            return false
        }
        if (isWaiting(task)) {
            LogUtils.i("Duplicate task [${task.packageName}]")
            return false
        }
        val success = mQueue.offer(task)
        // This runs whether or not the offer succeeded, so any tasks already queued still get a
        // thread.
        ensureDispatchThread()
        if (success) {
            updateStateAndNotify(WAITING, task)
        } else {
            LogUtils.w("Queue full!")
        }
        return success
    }

    /**
     * Returns only the tasks that were actually queued. Null entries, invalid tasks and packages
     * already installing or waiting are skipped.
     */
    fun batchInstall(tasks: List<Task?>?): List<Task> {
        if (tasks == null || tasks.isEmpty()) {
            LogUtils.w("Invalid parameter.")
            return emptyList()
        }
        val tempList = ArrayList<Task>(tasks.size)
        tasks.forEach { task ->
            if (isValidTask(task) && !isInstalling(task!!.packageName) && !isWaiting(task)) {
                tempList.add(task)
            }
        }
        val offerList = ArrayList<Task>()
        if (!tempList.isEmpty()) {
            LogUtils.i("Batch reinstall [${tempList.size}]")
            tempList.forEach { task ->
                val success = mQueue.offer(task)
                if (success) {
                    offerList.add(task)
                    updateStateAndNotify(WAITING, task)
                } else {
                    LogUtils.w("Queue full!")
                }
            }
            // The thread is started once, after all offers, rather than once per task.
            ensureDispatchThread()
        }
        return offerList
    }

    /**
     * Does nothing when no dispatch thread exists.
     */
    fun onReceiveInstallResult(packageName: String, status: Int) {
        mDispatchThread.get()?.onPackageInstalled(packageName, status)
    }

    fun isInstalling(packageName: String): Boolean {
        return mInstallingTasks.containsKey(packageName)
    }

    fun isWaiting(task: Task): Boolean {
        // This relies on Task.equals, so any task with the same package name counts as waiting.
        return mReadyToInstall == task || mQueue.contains(task)
    }

    /**
     * INSTALL_SUCCESS also shows a toast before listeners are told. The task's own listener is
     * held through a WeakReference and is skipped once it has been collected.
     */
    private fun updateStateAndNotify(state: Int, task: Task) {
        postToMain {
            if (state == INSTALL_SUCCESS) {
                ToastUtils.showShort(R.string.application_installation_successful)
            }
            task.state = state
            task.listener?.get()?.onStateChanged(task)
            if (mListeners.isNotEmpty()) {
                mListeners.forEach {
                    it.onStateChanged(task)
                }
            }
        }
    }

    private fun isValidTask(task: Task?): Boolean {
        return task != null && !TextUtils.isEmpty(task.packageName) &&
                !TextUtils.isEmpty(task.apkPath)
    }

    /**
     * If two callers race, both may build a thread, but compareAndSet lets only one register and
     * start it. The other thread is dropped without being started.
     */
    private fun ensureDispatchThread() {
        if (mDispatchThread.get() == null) {
            val thread = DispatchThread()
            if (mDispatchThread.compareAndSet(null, thread)) {
                thread.start()
            }
        }
    }

    private fun postToMain(runnable: Runnable) {
        mUIHandler.post(runnable)
    }

    interface InstallListener {
        fun onStateChanged(task: Task)
    }

    /**
     * Equality and hash use only packageName, so two tasks for the same package are
     * interchangeable in mQueue and isWaiting.
     */
    class Task(val appInfo: AppInfo) {
        val packageName: String = appInfo.packageName
        val apkPath: String = appInfo.path
        var listener: WeakReference<InstallListener>? = null
        var state = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Task

            if (packageName != other.packageName) return false

            return true
        }

        override fun hashCode(): Int {
            return packageName.hashCode()
        }

        override fun toString(): String {
            return "Task(packageName='$packageName', state=$state)"
        }
    }

    fun stateToString(state: Int): String {
        return when (state) {
            IDLE -> {
                "idle"
            }
            WAITING -> {
                "waiting"
            }
            INSTALLING -> {
                "installing"
            }
            INSTALL_SUCCESS -> {
                "install success"
            }
            INSTALL_FAILURE -> {
                "install failure"
            }
            else -> {
                "unknown"
            }
        }
    }

    private class DispatchThread : Thread("Dispatch") {
        // 安装操作并非同步,而是采用回调的方式,此处使用信号量来限制同时只允许一个Task出于安装状态
        private val mSemaphore = Semaphore(1)

        override fun run() {
            while (true) {
                try {
                    // Waits up to 60 s for a task. On timeout, with no install awaiting its result,
                    // the thread exits and clears mDispatchThread, so the next install() starts a
                    // fresh thread.
                    mReadyToInstall = mQueue.poll(60, TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    LogUtils.w("Interrupted when poll", e)
                }
                // When a poll comes back empty but an install is still pending, the thread stays
                // alive, because onPackageInstalled reaches it through mDispatchThread.
                if (mReadyToInstall == null) {
                    if (mInstallingTasks.isNotEmpty()) {
                        continue
                    }
                    LogUtils.i("No task to be executed, stop dispatch")
                    break
                }
                LogUtils.i("Task come in, permits available: ${mSemaphore.availablePermits()}")
                val readyToInstall = mReadyToInstall!!
                try {
                    // Blocks until the previous install releases its permit. While blocked, the
                    // task is still reported as waiting through mReadyToInstall.
                    mSemaphore.acquire()
                    mInstallingTasks[readyToInstall.packageName] = readyToInstall
                } catch (e: InterruptedException) {
                    LogUtils.e("Dispatch thread interrupted!")
                    break
                } finally {
                    // Cleared in finally so that an interrupted acquire does not leave the task
                    // reported as waiting.
                    mReadyToInstall = null
                }

                LogUtils.i("Permit get, begin to install ${readyToInstall.packageName}")

                updateStateAndNotify(INSTALLING, readyToInstall)

                // Runs on this thread. On the session path it returns before the result is known,
                // and the permit stays taken until onPackageInstalled releases it.
                InstallRunnable(mSemaphore, readyToInstall).run()
            }
            // Cleared before the queue is rechecked. A task offered while the thread was shutting
            // down saw the old thread and started none, so it still gets a new thread here.
            mDispatchThread.set(null)
            if (!mQueue.isEmpty()) {
                ensureDispatchThread()
            }
        }

        fun onPackageInstalled(packageName: String, status: Int) {
            LogUtils.i("onPackageInstalled: $packageName, $status")
            // The outcome is only reported if the package was being tracked, but the permit is
            // released in either case.
            mInstallingTasks.remove(packageName)?.also {
                updateStateAndNotify(
                        if (status == PackageInstaller.STATUS_SUCCESS) { INSTALL_SUCCESS } else { INSTALL_FAILURE },
                        it
                )
            }
            mSemaphore.release()
        }
    }

    private class InstallRunnable(
        private val semaphore: Semaphore,
        private val task: Task
    ) : Runnable {
        override fun run() {
            var inThread: InputStream? = null
            var outThread: OutputStream? = null
            var session: PackageInstaller.Session? = null
            LogUtils.i("Install ${task.packageName}[${task.appInfo.versionName}]")
            var result = -1
            // When getPackageInfoFromXSpace returns null, the APK goes through a PackageInstaller
            // session. Otherwise installExistingPackage is used and the outcome is known at once.
            if (MultiUserUtil.getPackageInfoFromXSpace(task.packageName) == null) {
                try {
                    val ctx = Utils.getApp()
                    val intent = Intent(ctx, InstallResultReceiver::class.java)
                    intent.putExtra(KEY_EXPECTED_PACKAGE, task.packageName)

                    // The request code is the package name's hash. FLAG_UPDATE_CURRENT replaces
                    // the extras of an existing PendingIntent with the same code.
                    val pendingIntent = PendingIntent.getBroadcast(
                            ctx, task.packageName.hashCode(),
                            intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                    val triple = Installer.install(
                            task, null, null, null, pendingIntent.intentSender
                    )
                    inThread = triple.first
                    outThread = triple.second
                    session = triple.third
                } catch (e: Exception) {
                    LogUtils.w("Error occurs when install ${task.packageName}", e)
                    mInstallingTasks.remove(task.packageName)
                    updateStateAndNotify(INSTALL_FAILURE, task)
                    semaphore.release()
                } finally {
                    // Closes the streams and session returned by Installer.install, whether or not
                    // the call threw.
                    CloseUtils.closeIOQuietly(inThread, outThread, session)
                }
            } else {
                // The entry is removed and the permit released straight after this call, since no
                // broadcast is involved on this path.
                result = MultiUserUtil.installExistingPackage(task.packageName)

                mInstallingTasks.remove(task.packageName)
                // installExistingPackage reports success as 1
                updateStateAndNotify(
                        if (result == 1) { INSTALL_SUCCESS } else { INSTALL_FAILURE },
                        task
                )
                semaphore.release()
            }
        }
    }
}
