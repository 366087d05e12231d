/*
 * Holds one queue of pre-download entries keyed by package in memory, writes it to
 * SharedPreferences whenever an entry changes, and lets at most one PreDownloadTask run at a time.
 * init registers for EventBus, restores the saved queue and starts or stops the job service from
 * the server config. Each check merges new versions into the queue as waiting and calls startNext.
 * The task's state callback updates the entry, and only a completed download moves on to the next
 * waiting one.
 */
package com.mivarex.market.mtgpa

import android.content.Context
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.mivarex.market.core.data.DownloadState
import com.mivarex.market.core.data.PreDownloadConfig
import com.mivarex.market.core.data.PreDownloadGameUpdateInfo
import com.mivarex.market.core.data.ResponsePreDownloadUpdate
import com.mivarex.market.core.data.WebServiceResult
import com.mivarex.market.core.data.evetbus.EventBusCheckGameVersionBean
import com.mivarex.market.core.retrofit.NetworkClients
import com.mivarex.market.core.util.SP_PRE_DOWNLOAD_GAME_UPDATE_LIST
import com.mivarex.market.core.util.SP_PRE_DOWNLOAD_SERVER_SWITCH
import com.mivarex.market.viewmodels.BsPreDownloadViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pre-downloads the resources of installed games through the games' own download service
 * (PreDownloadTask), one game at a time. The server says whether the feature is on
 * (getFindGameConfig) and which game versions have resources to fetch (the update list); the user's
 * master and per-game switches (BsPreDownloadViewModel.PreDownloadDataManager) say which games may.
 * A check is triggered by the job scheduler (source 1, an EventBus event), DownloadJobService (2)
 * and EventLogReceiver (3). The task list is kept in SP_PRE_DOWNLOAD_GAME_UPDATE_LIST.
 */
object MTGPAManager {
    private const val TAG = "MTGPAManager"

    /**
     * Keyed by package name. LinkedHashMap keeps insertion order, so startNext takes the earliest
     * queued waiting entry, and putting a package again replaces its entry without moving it.
     */
    private val mTasks = LinkedHashMap<String, PreDownloadGameUpdateInfo>()
    /**
     * Set only by startNext and cleared only by finishRunning; while it is non-null startNext does
     * nothing, which keeps downloads one at a time.
     */
    private var mRunning: PreDownloadTask? = null
    private var mRunningPkg: String? = null
    /**
     * Sent with each list request and replaced by the server's SyncVersion after a successful
     * reply; it is not saved, so every process starts again from 0.
     */
    private var mSyncVersion = 0

    private val context: Context get() = Utils.getApp()

    fun init() {
        // EventBus throws when an object is registered twice, so repeated init calls are guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        BsPreDownloadViewModel.PreDownloadDataManager.initSpSwitch()
        loadLocalTasks()
        // The job service runs only when the request succeeded and the stored switch is on; a
        // failed request stops it even if an earlier run stored the switch as on.
        requestGameConfig { isSuccess ->
            if (isSuccess && SPUtils.getInstance().getBoolean(SP_PRE_DOWNLOAD_SERVER_SWITCH)) {
                DownloadJobService.startJobService(context)
            } else {
                DownloadJobService.stopJobService(context)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckGameVersion(bean: EventBusCheckGameVersionBean) {
        triggerCheckGameVersion(bean)
    }

    /**
     * Asks the server whether pre-download is switched on and stores the answer under
     * SP_PRE_DOWNLOAD_SERVER_SWITCH; callback(false) when the request fails.
     */
    fun requestGameConfig(callback: (Boolean) -> Unit) {
        NetworkClients.instance.webService.getMTGPAConfig().enqueue(object : Callback<WebServiceResult<PreDownloadConfig>> {
            override fun onResponse(call: Call<WebServiceResult<PreDownloadConfig>>, response: Response<WebServiceResult<PreDownloadConfig>>) {
                val body = response.body()
                if (response.isSuccessful && body != null && body.errorCode == "0" && body.data != null) {
                    // switchStatus 1 stores true, any other value false.
                    SPUtils.getInstance().put(SP_PRE_DOWNLOAD_SERVER_SWITCH, body.data.switchStatus == 1)
                    callback(true)
                } else {
                    callback(false)
                }
            }

            override fun onFailure(call: Call<WebServiceResult<PreDownloadConfig>>, t: Throwable) {
                Log.e(TAG, "requestGameConfig failed", t)
                callback(false)
            }
        })
    }

    /**
     * Fetches the update list and queues the entries of installed games whose switch is open, then
     * starts the first waiting one. Nothing runs while the server switch or the master switch is off.
     */
    fun triggerCheckGameVersion(bean: EventBusCheckGameVersionBean) {
        Log.d(TAG, "triggerCheckGameVersion from ${bean.source}")
        // Reads the switch stored by requestGameConfig, so until a config has been stored the
        // check does nothing.
        if (!SPUtils.getInstance().getBoolean(SP_PRE_DOWNLOAD_SERVER_SWITCH)
            || !BsPreDownloadViewModel.PreDownloadDataManager.agreePreDownload
        ) {
            return
        }
        NetworkClients.instance.webService.getPreDownloadUpdateList(mSyncVersion).enqueue(object : Callback<WebServiceResult<ResponsePreDownloadUpdate>> {
            override fun onResponse(call: Call<WebServiceResult<ResponsePreDownloadUpdate>>, response: Response<WebServiceResult<ResponsePreDownloadUpdate>>) {
                val body = response.body()
                if (!response.isSuccessful || body == null || body.errorCode != "0" || body.data == null) {
                    return
                }
                mSyncVersion = body.data.SyncVersion
                body.data.PreDwons.forEach { info ->
                    val game = BsPreDownloadViewModel.PreDownloadDataManager.queryGamePreDownload(info.PackageName)
                    // Queues only installed games whose own switch is open and whose version
                    // differs from the queued one. Example: queued 100 and server 100, the entry
                    // keeps its state, say paused; server 101 replaces it as waiting; an unqueued
                    // package compares null and is added.
                    if (AppUtils.isAppInstalled(info.PackageName) && game != null && game.checkIsOpen()
                        && mTasks[info.PackageName]?.VersionCode != info.VersionCode
                    ) {
                        info.downloadState = DownloadState.TYPE_WAIT.type
                        mTasks[info.PackageName] = info
                    }
                }
                // Written back even when nothing was merged; startNext then does nothing if a task
                // is running or no entry is waiting.
                saveLocalTasks()
                startNext()
            }

            override fun onFailure(call: Call<WebServiceResult<ResponsePreDownloadUpdate>>, t: Throwable) {
                Log.e(TAG, "getPreDownloadUpdateList failed", t)
            }
        })
    }

    private fun startNext() {
        if (mRunning != null) return
        // Only waiting entries start; paused ones stay queued until a newer version re-queues them
        // as waiting.
        val info = mTasks.values.firstOrNull { it.downloadState == DownloadState.TYPE_WAIT.type } ?: return
        val task = PreDownloadTask()
        mRunning = task
        mRunningPkg = info.PackageName
        // The entry's Token goes to the game's service in MTGPAConfig; every later state arrives
        // through this callback.
        task.triggerGameUpdate(context, info.PackageName, MTGPAConfig(token = info.Token)) { state, arg ->
            Log.d(TAG, "${info.PackageName}: $state $arg")
            when (state) {
                PreDownloadTask.DownloadState.START_DOWNLOAD -> setState(info, DownloadState.TYPE_DOWNLOADING)
                PreDownloadTask.DownloadState.PAUSE_DOWNLOAD -> setState(info, DownloadState.TYPE_PAUSE)
                // Completion drops the entry, releases the task and only then starts the next
                // waiting entry, since startNext returns while mRunning is set.
                PreDownloadTask.DownloadState.COMPLETE_DOWNLOAD -> {
                    mTasks.remove(info.PackageName)
                    saveLocalTasks()
                    finishRunning()
                    startNext()
                }
                // Any failure keeps the entry as paused and releases the task without starting
                // another, so the queue waits for the next trigger.
                PreDownloadTask.DownloadState.CONNECT_FAIL,
                PreDownloadTask.DownloadState.DOWNLOAD_FAIL,
                PreDownloadTask.DownloadState.DISCONNECT,
                PreDownloadTask.DownloadState.UNBIND,
                PreDownloadTask.DownloadState.TIMEOUT -> {
                    setState(info, DownloadState.TYPE_PAUSE)
                    finishRunning()
                }
                else -> {
                }
            }
        }
    }

    private fun setState(info: PreDownloadGameUpdateInfo, state: DownloadState) {
        info.downloadState = state.type
        saveLocalTasks()
    }

    private fun finishRunning() {
        // Stops the task's timeout before asking the game to stop, then clears the gate so
        // startNext can run again.
        mRunning?.unregisterTimeoutRunnable()
        mRunning?.triggerStopGameUpdate(context)
        mRunning = null
        mRunningPkg = null
    }

    /**
     * Pauses the running pre-download (the notification's cancel action) and releases the game's
     * service.
     */
    fun cancelDownload() {
        val task = mRunning ?: return
        task.pausePreDownload()
        // mRunningPkg is read before finishRunning clears it; after that the entry could not be
        // found to mark it paused.
        mTasks[mRunningPkg]?.let { setState(it, DownloadState.TYPE_PAUSE) }
        finishRunning()
    }

    /**
     * The queued pre-download tasks with their states, as JSON.
     */
    fun getLocalUpdateVersionInfo(): String = GsonUtils.toJson(mTasks.values)

    private fun saveLocalTasks() {
        SPUtils.getInstance().put(SP_PRE_DOWNLOAD_GAME_UPDATE_LIST, GsonUtils.toJson(mTasks.values))
    }

    private fun loadLocalTasks() {
        val json = SPUtils.getInstance().getString(SP_PRE_DOWNLOAD_GAME_UPDATE_LIST)
        if (json.isNullOrEmpty()) return
        // Parsed as plain maps and rebuilt with toObj; an empty or missing value leaves the queue
        // unchanged, and a saved package already in memory is overwritten.
        val list: List<Map<String, Any?>> = GsonUtils.fromJson(json, object : TypeToken<List<Map<String, Any?>>>() {}.type)
        list.map { PreDownloadGameUpdateInfo.toObj(it) }.forEach { mTasks[it.PackageName] = it }
    }
}
