/*
 * Keeps the list of active downloads shown on a download manager screen and keeps it in step with
 * the download manager. getDownloadData builds the list once from the active task map: it keeps
 * unfinished or waiting-install tasks, moves downloading entries ahead of the rest, drops some
 * finished entries and posts the result. After that first query, appTaskStatusChanged adds or
 * removes entries and downloadStatusChanged updates a status and may move the entry forward. Both
 * callbacks change the Vector held in mShowVectorData in place and post it again, and mAddPosition
 * and mDeletePosition report which index changed. Button clicks, deletes and batch starts are
 * passed on to the download manager.
 */
package com.mivarex.market.downloadmanager

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.DownloadStatusInfo
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.detail.model.ObservableViewModel
import java.util.Vector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadManagerModel : ObservableViewModel() {
    /*放正在下载的数据*/

    private var mHasQuery = false

    /**
     * Callbacks change this same Vector in place and post it again, so observers get the same
     * instance each time, not a copy.
     */
    val mShowVectorData = MutableLiveData<Vector<DownloadStatusInfo>>()

    /**
     * Index an entry had just before it was removed, posted on the Removed and Finished task
     * events.
     */
    val mDeletePosition = MutableLiveData<Int>()

    /**
     * Index of an entry just appended by the Added task event.
     */
    val mAddPosition = MutableLiveData<Int>()

    /**
     * Row whose delete confirmation should be shown. The actual removal happens in delete.
     */
    val mDeleteDialogPosition = MutableLiveData<Int>()


    /**
     * Posts the row to mDeleteDialogPosition only when the list exists and the row is below its
     * size. Otherwise it does nothing.
     */
    fun deleteTask(position: Int) {
        if (mShowVectorData.value != null) {
            if (position < mShowVectorData.value?.size!!) {
                mDeleteDialogPosition.postValue(position)
            }
        }
    }

    /**
     *下载列表内button点击的处理
     */
    fun buttonClick(position: Int, params: AnalyticsExposureClickEntity?) {
        val list = mShowVectorData.value
        list?:let { return }
        // Passes the row's task, its whole status entry, the analytics params and the row index to
        // the core download manager, which decides the action from the task's state.
        Injection.provideCoreDownloadManager(AgentApp.instance).autoHandleDownload(list[position].task,list[position],params,position)
    }

    /**
     * Linear scan that returns the first index whose task package equals pkg. Returns -1 for a
     * null or empty vector or when nothing matches.
     */
    private fun getPosition(pkg: String, vector: Vector<DownloadStatusInfo>?): Int {
        vector?.run {
            val statusSize = this.size
            if (statusSize > 0) {
                for (index in 0 until statusSize) {
                    val info = vector[index]
                    if (info.task.pkgName == pkg) {
                        return index
                    }
                }
            }
        }
        return -1
    }

    /**
     * 查询当前下载任务并刷新列表
     */
    fun getDownloadData() {
        GlobalScope.launch(Dispatchers.Main) {
            val list = AgentApp.agentDownloadManager.filteredActiveTaskMap
            val vector = Vector<DownloadStatusInfo>()
            list.forEach { (k, v) ->
                val appStatus = AgentApp.agentDownloadManager.queryAppStatus(k)
                // Keeps tasks whose finished value is 0 or less, plus finished tasks that are
                // still waiting to be installed.
                if(v.finished<=0 || appStatus is APPStatus.WaitingInstall){
                    vector.add(DownloadStatusInfo(v, appStatus))
                }
            }
            // Worked out once, before any reordering, and not updated afterwards. Every
            // downloading entry moved below is inserted at this same index, so a later one ends up
            // ahead of an earlier one.
            val downloadIndex = getFirstPositionForNotDownloading(vector)
            if (vector.size > 0) {
                val size = vector.size
                if (size > 0) {
                    // Counts entries removed so far, so index - offSize still points at the
                    // element the loop has reached after the list has shrunk. Example: with [A, B,
                    // C], A is removed at index 0, offSize becomes 1, and at index 1 the loop
                    // reads vector[0], which is B.
                    var offSize = 0
                    for (index in 0 until size) {
                        val info = vector[index - offSize]
                        val position = getPosition(info.task.pkgName, vector)
                        //把正在下载的提前
                        if (info.status is APPStatus.Downloading && downloadIndex >= 0 && position > downloadIndex) {
                            val removedInfo = vector[position]
                            vector.removeAt(position)
                            removedInfo.status = info.status
                            if (vector.size > downloadIndex) {
                                vector.add(downloadIndex, removedInfo)
                            } else {
                                vector.add(removedInfo)
                            }
                        }else if (info.status is APPStatus.None && !Injection.provideCoreDownloadManager(CoreCenter.context).needUpgrade(info.task.pkgName)||
                            ((info.status is APPStatus.Updated && (info.status as APPStatus.Updated).status == 0) &&isAppInstalled(info.task.pkgName))){
                            vector.remove(vector[index-offSize])
                            offSize+=1
                        }
                    }
                }
            }
            // postValue delivers the list later, on the main thread. Until it arrives,
            // mShowVectorData.value can still be null, and appTaskStatusChanged then returns
            // early.
            mShowVectorData.postValue(vector)
            mHasQuery = true
        }
    }

    //批量开始应用下载
    fun startDownloadList(tasks: ArrayList<Task>, params: AnalyticsExposureClickEntity?) {
        // Sets the WiFi flags on each task before the batch start. A task waiting for WiFi gets
        // waitWiFi = 0; any other task gets requireWiFi = 1.
        GlobalScope.launch(Dispatchers.Main) {
            tasks.forEach { task ->
                val appStatus =
                    Injection.provideCoreDownloadManager(CoreCenter.context).queryAppStatus(task.pkgName)
                if (appStatus is APPStatus.WaitingWiFi) {
                    task.waitWiFi = 0
                } else {
                    task.requireWiFi = 1
                }
            }
            Injection.provideCoreDownloadManager(CoreCenter.context)
                .startDownloadList(tasks, mShowVectorData.value?.toList(), params)
        }
    }

    /**
     * 删除应用下载
     */
    fun delete(position: Int, pkgName: String) {
        // Removes the task at position when its package matches pkgName. Otherwise it searches the
        // whole list and removes only the first match. A position at or past the end removes
        // nothing.
        mShowVectorData.value?.run {
            if (position < this.size) {
                if (this[position].task.pkgName == pkgName) {
                    AgentApp.agentDownloadManager.removeDownloadTask(this[position].task)
                } else {
                    this.forEach { info ->
                        if (info.task.pkgName == pkgName) {
                            AgentApp.agentDownloadManager.removeDownloadTask(info.task)
                            return@run
                        }
                    }
                }
            }
        }
    }

    /***
     * 获取第一个不在下载中的位置
     */
    private fun getFirstPositionForNotDownloading(vector: Vector<DownloadStatusInfo>?): Int {
        vector?.run {
            val size = vector.size
            if (size > 0) {
                for (index in 0 until size) {
                    val info = vector[index]
                    if (info.status !is APPStatus.Downloading) {
                        return index
                    }
                }
            }
        }
        return -1
    }


    override fun downloadStatusChanged(pkg: String, status: APPStatus) {
        Log.d(TAG, "status changed:pkg:$pkg----status:$status")
        val position = getPosition(pkg, mShowVectorData.value)
        // Both indexes are read before the list changes. Example: in [A waiting, B waiting, C], C
        // becoming Downloading gives index 0 and position 2, so C is moved to 0, giving [C, A, B].
        val index = getFirstPositionForNotDownloading(mShowVectorData.value)
        if (position >= 0) {
            mShowVectorData.value?.run {
                if(this.isNullOrEmpty()){
                    return@run
                }
                // Only a Downloading status moves an entry, and only when it sits after the first
                // non-downloading entry. Any other status just replaces the status in place.
                if (status is APPStatus.Downloading && index >= 0 && position > index) {
                    val removedInfo = this[position]
                    removedInfo.status = status
                    this.removeAt(position)
                    if (this.size > index) {
                        this.add(index, removedInfo)
                    } else {
                        this.add(removedInfo)
                    }
                    // A moved entry is reported only through the whole list. No add or delete
                    // position is posted for the move.
                    mShowVectorData.postValue(this)
                } else {
                    this[position].status = status
                    mShowVectorData.postValue(this)
                }
            }
        }
    }


    override fun appTaskStatusChanged(status: TaskStatus) {
        if (!mHasQuery) {
            return
        }
        val vector = mShowVectorData.value ?: return
        // If the package is already listed, the new taskId is copied onto the existing entry and
        // nothing is appended. Otherwise a Waiting entry is appended at the end.
        if (status is TaskStatus.Added) {
            val info = DownloadStatusInfo(status.task, APPStatus.Waiting(status.task.pkgName))
            Log.d(TAG, "task changed add  vector size:${vector.size}")
            if (!vector.isNullOrEmpty()) {
                Log.d(TAG, "vector is not null${vector.size}")
                var isIn = false
                for (task in vector) {
                    if (task.task.pkgName == status.task.pkgName) {
                        task.task.taskId = status.task.taskId
                        isIn = true
                        break
                    }
                }
                Log.d(TAG, "is in task:$isIn")
                if (!isIn) {
                    vector.add(info)
                    mShowVectorData.postValue(vector)
                    mAddPosition.postValue(vector.size - 1)
                } else {
                    mShowVectorData.postValue(vector)
                }
            } else {
                Log.d(TAG, "vector is null")
                // When the list is empty, the entry is appended without posting mAddPosition.
                vector.add(info)
                mShowVectorData.postValue(vector)
            }
            Log.d(TAG, "after add vector size:${vector.size}")
        } else if (status is TaskStatus.Removed) {
            Log.d(TAG, "task changed removed ${status.task.taskId}")
            val position = getPosition(status.task.pkgName, mShowVectorData.value)
            Log.d(TAG, "position:$position")
            if (position != -1) {
                vector.removeAt(position)
                mShowVectorData.postValue(vector)
                mDeletePosition.postValue(position)
            }
        } else if (status is TaskStatus.Finished) {
            Log.d(TAG, "task changed finished = ${status.task.taskId}")
            val position = getPosition(status.task.pkgName, mShowVectorData.value)
            if (position != -1) {
                vector.removeAt(position)
                mShowVectorData.postValue(vector)
                mDeletePosition.postValue(position)
            }
        }
    }


    //单个应用下载触发
    fun startDownloadIndependentNotice(context: Context, pkgName: String){
        launchSilent {
            //先查询当前的下载任务
            val list = AgentApp.agentDownloadManager.filteredActiveTaskMap
            // Filters the active task map by package. Reading filterList[pkgName] further down
            // treats the map keys as package names, as queryAppStatus(k) does in getDownloadData.
            val filterList = list.filter { it.value.pkgName == pkgName }
            if (filterList.isNullOrEmpty()) {
                //查询当前数据库的数据
                val upgradeApp = AppDatabase.getInstance(context).agentUpgradeAppDao().queryUpgradeApp(pkgName)
                upgradeApp?.run {
                    // The source is "baidu_dsp" only when the upgrade record is an ad and adSource
                    // equals that exact string. Every other record uses "my_update".
                    val fromType = if(this.isAd == 1 && this.adSource == "baidu_dsp") {
                        "baidu_dsp"
                    } else {
                        "my_update"
                    }
                    val task = Task(
                        this.pkgName,
                        this.appName,
                        this.appIcon,
                        this.downloadUrl!!,
                        -1,
                        0,
                        "market",
                        fromType,
                        this.apkHash,
                        this.versionCode.toString(),
                        this.size,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        4,
                        0,
                        0,
                        0,
                        this.brief ?: "",
                        applicationType = this.appType
                    ).inspectAttribute()
                    AgentApp.agentDownloadManager.autoHandleDownload(task)
                }
            } else {
                filterList[pkgName]?.run {
                    // An existing task is handed to autoHandleDownload again only when
                    // isTaskRunning reports that it is not running.
                    if (!AgentApp.agentDownloadManager.isTaskRunning(this)) {
                        AgentApp.agentDownloadManager.autoHandleDownload(pkgName)
                    }
                }

            }
        }
    }


    companion object {
        /**
         * Tag used by the Log.d calls in this class.
         */
        private const val TAG = "DownloadManagerModel"
    }
}
