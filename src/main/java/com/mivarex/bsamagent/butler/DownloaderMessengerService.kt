/*
 * Runs a bound service that trades Messenger messages with client apps to start, resume and remove
 * app downloads and to report their status. onBind gets the download manager, subscribes to its
 * status callbacks and returns the binder of mMessenger. Its IncomingHandler decodes requests by
 * the `what` codes in the companion. Requests carry a TaskReq as JSON in a Bundle, are parsed by
 * retrieveTaskReq and then run in coroutines against the manager. Status changes, from the
 * listener or from a query, become an AppStatusUpdate that is posted to the service's own
 * messenger and then passed by the handler to every registered client, so mClients is only touched
 * inside handleMessage.
 */
package com.mivarex.bsamagent.butler

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class DownloaderMessengerService : Service() {
    /**
     * Set only in onBind; because it is lateinit, every handler branch that reaches the manager
     * relies on a bind having happened first.
     */
    private lateinit var mDownloadManager: AgentDownloadManager

    companion object {

        /**
         * Request codes that clients send in Message.what; clients and this handler must use the
         * same values.
         */
        const val MSG_SAY_HELLO = 0x0
        const val MSG_REGISTER_CLIENT = 0x1
        const val MSG_UNREGISTER_CLIENT = 0x2
        const val MSG_HANDLE_AUTO_CLICK = 0x3
        const val MSG_APP_STATUS_QUERY = 0x4
        const val MSG_DOWNLOAD_TASK_REMOVE = 0x5

        /**
         * Outgoing status code; the service also sends it to itself before passing it on to the
         * clients.
         */
        const val MSG_APP_STATUS_UPDATE = 0x3e8

        const val TAG = "DownloaderMessengerServ"

        /**
         * Bundle key under which both requests and status updates carry their JSON payload.
         */
        const val KEY_EXTRA_DATA = "extra_data"

        /**
         * Built with the no-argument Handler constructor, so it runs on the looper of the thread
         * that creates the service; it holds the service to reach its manager, client list and
         * helpers.
         */
        class IncomingHandler(private val downloaderMessengerService: DownloaderMessengerService) :
            Handler() {
            override fun handleMessage(msg: Message?) {
                Log.d(TAG, "incoming msg: $msg")
                // A null message or an unknown code falls through to the base handler.
                when (msg?.what) {
                    MSG_SAY_HELLO -> {
                        ToastUtils.showShort("hello world")
                    }
                    MSG_REGISTER_CLIENT -> {
                        // A registration with no replyTo is ignored.
                        msg.replyTo?.let { client ->
                            try {
                                // The greeting is sent before the add, so a client whose greeting
                                // throws RemoteException is never registered.
                                client.send(Message.obtain(null, MSG_SAY_HELLO))
                                downloaderMessengerService.mClients.add(client)
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    MSG_UNREGISTER_CLIENT -> {
                        // A message with no replyTo, or from a client that never registered,
                        // leaves the list unchanged.
                        downloaderMessengerService.mClients.remove(msg.replyTo)
                    }
                    MSG_HANDLE_AUTO_CLICK -> {
                        // An unparsable request yields null and is dropped; otherwise the first
                        // existing task with a matching pkgName is passed to autoHandleDownload,
                        // and a new task is built only when none matches.
                        downloaderMessengerService.retrieveTaskReq(msg)?.apply {
                            launchSilent {
                                val tasksRes = downloaderMessengerService.mDownloadManager.queryDownloadTasks()
                                if (tasksRes is Result.Success) {
                                    val existedTask =
                                        tasksRes.data?.find { it.pkgName == packageName }
                                    if (existedTask != null) {
                                        downloaderMessengerService.mDownloadManager.autoHandleDownload(
                                            existedTask
                                        )
                                    } else {
                                        downloaderMessengerService.handleNewDownloadReq(this@apply)
                                    }
                                } else {
                                    // if error, handle it as new add download task
                                    downloaderMessengerService.handleNewDownloadReq(this@apply)
                                }
                            }
                        }
                    }
                    MSG_APP_STATUS_QUERY -> {
                        downloaderMessengerService.retrieveTaskReq(msg)?.apply {
                            launchSilent {
                                val statusRes =
                                    downloaderMessengerService.mDownloadManager.queryGameStatus(
                                        packageName
                                    )
                                // A failed status query sends nothing back.
                                if (statusRes is Result.Success) {
                                    val updateEvent =
                                        downloaderMessengerService.computeAppStatusUpdate(
                                            statusRes.data,
                                            packageName
                                        )
                                    val reply = Bundle().apply {
                                        putString(
                                            KEY_EXTRA_DATA,
                                            Gson().toJson(updateEvent)
                                        )
                                    }
                                    // The update goes to this service's own messenger, not to the
                                    // requester, so the MSG_APP_STATUS_UPDATE branch passes it to
                                    // every registered client.
                                    downloaderMessengerService.mMessenger.send(
                                        Message.obtain(null, MSG_APP_STATUS_UPDATE, reply)
                                    )
                                }
                            }
                        }
                    }
                    MSG_DOWNLOAD_TASK_REMOVE -> {
                        downloaderMessengerService.retrieveTaskReq(msg)?.apply {
                            launchSilent {
                                val tasksRes = downloaderMessengerService.mDownloadManager.queryDownloadTasks()
                                // Nothing is removed when the query fails or when no task has this
                                // package name.
                                val existedTask = if (tasksRes is Result.Success) tasksRes.data?.find { it.pkgName == packageName } else null
                                if (existedTask != null) {
                                    downloaderMessengerService.mDownloadManager.removeDownloadTask(existedTask)
                                }
                            }
                        }
                    }
                    MSG_APP_STATUS_UPDATE -> {
                        Log.d(TAG, "client size: ${downloaderMessengerService.mClients.size}")
                        if (downloaderMessengerService.mClients.size > 0) {
                            // iterate backwards so removing a dead client keeps the remaining indices valid
                            (downloaderMessengerService.mClients.size - 1 downTo 0).forEach { index ->
                                try {
                                    Log.d(TAG, "send msg to client")
                                    downloaderMessengerService.mClients[index].send(
                                        Message.obtain(null, MSG_APP_STATUS_UPDATE, msg.obj)
                                    )
                                } catch (e: RemoteException) {
                                    e.printStackTrace()
                                    // A client whose Messenger throws is treated as gone and
                                    // dropped, so later updates skip it.
                                    downloaderMessengerService.mClients.removeAt(index)
                                }
                            }
                        }
                    }
                    else -> super.handleMessage(msg)
                }
            }
        }
    }

    // Messenger -> Handler
    val mMessenger: Messenger =
        Messenger(IncomingHandler(this))

    /**
     * Reply Messengers of the registered clients; they are added and removed only inside
     * handleMessage.
     */
    val mClients: MutableList<Messenger> = mutableListOf()

    /**
     * Maps a download status to a numeric gameStatus, an installed flag and a percent. installed
     * starts true and progress starts at 100, and each branch overrides only what differs: Updated
     * keeps both defaults, while Connecting, Installing and any other status set installed to
     * false.
     */
    private fun computeAppStatusUpdate(
        appStatus: APPStatus,
        packageName: String
    ): AppStatusUpdate {
        var installed = true
        var gameStatus: Int
        var progress: Long = 100

        when (appStatus) {
            is APPStatus.None -> {
                gameStatus = 0
                progress = 0
            }
            is APPStatus.Updated -> {
                gameStatus = 2
            }
            is APPStatus.NeedUpdate -> {
                gameStatus = 1
                progress = 100
            }
            is APPStatus.Connecting -> {
                installed = false
                gameStatus = 3
                progress = 0
            }
            is APPStatus.Downloading -> {
                gameStatus = 4
                // The percent uses Long integer division: sofar 30 and total 120 give 3000 / 120 =
                // 25. A total of zero or less reports 0, so there is no division by zero.
                progress = if (appStatus.total > 0) {
                    (appStatus.sofar * 100 / appStatus.total)
                } else 0
            }
            is APPStatus.Waiting -> {
                gameStatus = 5
                progress =
                    if (appStatus.total > 0) {
                        (appStatus.sofar * 100 / appStatus.total)
                    } else 0
            }
            is APPStatus.Installing -> {
                installed = false
                gameStatus = 6
                progress = 100
            }
            is APPStatus.Paused -> {
                gameStatus = 7
                progress = if (appStatus.total > 0) {
                    (appStatus.sofar * 100 / appStatus.total)
                } else 0
            }
            else -> {
                // Statuses without their own branch get gameStatus -1, installed false and
                // progress 0.
                gameStatus = -1
                installed = false
                progress = 0
            }
        }

        return AppStatusUpdate(
            packageName,
            gameStatus,
            installed,
            progress
        )
    }

    /**
     * Registered with the manager in onBind. It posts through mMessenger rather than sending to
     * clients itself, so the client list is still used only on the handler's thread.
     */
    private val onStatusChangedListener = object : OnStatusChangedListener {
        override fun onAppDownloadStatusChanged(
            pkg: String,
            status: APPStatus
        ) {
            val updateEvent = computeAppStatusUpdate(status, pkg)

            val reply = Bundle().apply {
                putString(KEY_EXTRA_DATA, Gson().toJson(updateEvent))
            }
            mMessenger.send(Message.obtain(null, MSG_APP_STATUS_UPDATE, reply))
        }

        override fun onAppTaskStatusChanged(status: TaskStatus) {
        }
    }

    /**
     * Reads the JSON string stored under KEY_EXTRA_DATA when obj is a Bundle and parses it with
     * Gson. A missing Bundle gives a null string, which Gson returns as null, and malformed JSON
     * is caught and also gives null, so callers need only a null check.
     */
    private fun retrieveTaskReq(msg: Message): TaskReq? {
        val extraData = msg.run {
            when (obj) {
                is Bundle -> {
                    (obj as Bundle).getString(KEY_EXTRA_DATA)
                }
                else -> {
                    Log.w(TAG, "no valid data within msg")
                    null
                }
            }
        }
        var taskReq: TaskReq?
        try {
            taskReq = Gson().fromJson<TaskReq>(extraData, TaskReq::class.java)
        } catch (e: JsonSyntaxException) {
            taskReq = null
            Log.w(TAG, "no valid params in data")
        }
        return taskReq
    }

    private fun handleNewDownloadReq(req: TaskReq?) {
        req?.run {
            when {
                // A new task needs an icon, a name and a download URL; a request missing any of
                // them is only logged.
                appIcon.isNullOrEmpty() || appName.isNullOrEmpty() || downURL.isNullOrEmpty() -> Log.e(
                    TAG,
                    "should provide full info to create a new download task"
                )
                else -> {
                    // taskId and requireWiFi are set to fixed values here; every other field is
                    // copied from the request.
                    val pendingTask = Task(
                        pkgName = packageName,
                        appName = appName,
                        appIcon = appIcon,
                        downURL = downURL,
                        taskId = -1,
                        requireWiFi = 1,
                        from = from,
                        subFrom = subfrom,
                        apkHash = apkHash,
                        versionCode = versionCode,
                        apkSize = apkSize
                    )
                    pendingTask.inspectAttribute()
                    mDownloadManager.autoHandleDownload(pendingTask)
                }
            }
        }
    }

    /**
     * Each call gets the manager again and adds the listener again; every client receives the
     * binder of the same mMessenger.
     */
    override fun onBind(intent: Intent?): IBinder {
        Log.i(TAG, "binding")
        mDownloadManager = Injection.provideAgentDownloadManager(applicationContext)
        mDownloadManager.addOnStatusChangedListener(onStatusChangedListener)
        return mMessenger.binder
    }

}
