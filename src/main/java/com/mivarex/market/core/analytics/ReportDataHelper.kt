/*
 * Builds and sends download-lifecycle analytics reports for tasks, and queues failed app-failure
 * reports for timed retry. The get* helpers turn a Task into the numeric codes (app type, scene,
 * install type, versions, event id) that each report* function packs into a DownloadReportRequest,
 * sent with the profile's access token when one loads. reportAppFailAction sends an
 * AppFailRequest; on failure it records the package in appFailReportTask and starts a repeating
 * Timer, and on success it drops that package's entries and cancels the timer once the queue is
 * empty. Every queue change made here locks on appFailReportTask itself.
 */
package com.mivarex.market.core.analytics

import android.content.Context
import android.util.Log
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.common.data.Result
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AppFailData
import com.mivarex.market.core.data.AppFailRequest
import com.mivarex.market.core.data.DownloadReportRequest
import com.mivarex.market.core.data.source.repository.AgentGameRepository
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.event.ActionReportedEvent
import com.mivarex.market.core.injection.Injection
import com.mivarex.bsamagent.butler.utils.getVersionCode
import java.util.Timer
import org.greenrobot.eventbus.EventBus

const val LOG_TAG = "ReportDataHelper"

// App type
const val DOWNLOAD_APPTYPE_GAME = 1

const val DOWNLOAD_APPTYPE_APP = 2

// downloadScene 下载场景
const val DOWNLOAD_SCENE_SUBSCRIBE_AUTO = 1

const val DOWNLOAD_SCENE_PUSH_FORCE_INSTALL = 2

const val DOWNLOAD_SCENE_MANUAL_INSTALL = 3

const val DOWNLOAD_SCENE_DETAIL_AUTO_INSTSALL = 4

const val DOWNLOAD_SCENE_LOTTERY_INSTALL = 5

const val DOWNLOAD_SCENE_SUBSCRIBE_ACTIVE_AUTO = 6

const val DOWNLOAD_SCENE_AUTO_UPDATE = 7

const val DOWNLOAD_SCENE_MANUAL_UPDATE = 8

const val DOWNLOAD_SCENE_PUSH_UPDATE_INSTALL = 9

const val DOWNLOAD_SCENE_PUSH_DOWNLOAD_INSTALL = 10

// downloadStatus 下载状态
const val DOWNLOAD_STATUS_START_DOWNLOAD = 1

const val DOWNLOAD_STATUS_MANUAL_PAUSE = 2

const val DOWNLOAD_STATUS_MANUAL_DELETE = 3

const val DOWNLOAD_STATUS_DOWNLOAD_SUCCESS = 4

const val DOWNLOAD_STATUS_INSTSALL_SUCCESS = 5

// installType 安装类型
const val INSTALL_TYPE_NEW_INSTALL = 1

const val INSTALL_TYPE_DIFFERENT_VERSION = 2

const val INSTALL_TYPE_SAME_VERSION = 3

const val INSTALL_BY_COVER_INSTALLED_NEW = 100

const val INSTALL_BY_COVER_INSTALLED_IDENTICAL = 200

const val INSTALL_BY_COVER_INSTALLED_BIG = 300


/**
 * applicationType 0 maps to game (1); any other value, unknown ones included, maps to app (2).
 */
fun getReportAppType(task: Task): Int {
    return if(task.applicationType == 0) DOWNLOAD_APPTYPE_GAME else DOWNLOAD_APPTYPE_APP
}

/**
 * Yields 0 when the task's versionCode is null or not a valid Int, e.g. "12a" throws
 * NumberFormatException and the catch leaves 0.
 */
fun getTaskVersionInt(task: Task): Int {
    var taskVersion = 0
    try {
        taskVersion = task.versionCode?.toInt()?:0
    }catch (ex: Exception){

    }
    return taskVersion
}

/**
 * Joins device id, task creation time and package with underscores, e.g.
 * dev_1500_com.example.game; every report function builds it from the same task fields, so reports
 * for one task share the id as long as the device id stays the same.
 */
fun getTaskEventId(task: Task): String{
    val deviceID: String = CoreCenter.getInAppDeviceID(CoreCenter.context)
    return "${deviceID}_${task.createTime}_${task.pkgName}"
}

/**
 * Returns -1, unlike getTaskVersionInt's 0, when getVersionCode yields null or throws.
 */
fun getAppVersionInt(context: Context, pkg: String) : Int {
    var appVersion = -1
    try {
        appVersion = context.getVersionCode(pkg)?:-1
    }catch (ex: Exception){

    }
    return appVersion
}

/**
 * Defaults to new install; only a non-negative installed version changes it. Example: task "105"
 * against installed 104 gives DIFFERENT_VERSION (2), against 105 gives SAME_VERSION (3). A
 * non-numeric task version throws before the check, so the result stays NEW_INSTALL even when the
 * package is installed.
 */
fun getInstallType(context: Context, task: Task): Int {
    var installType = INSTALL_TYPE_NEW_INSTALL
    try {
        val taskVersion = task.versionCode?.toInt()?:0
        val appVersion = context.getVersionCode(task.pkgName)?:-1
        if(appVersion >= 0) {
            installType = if (taskVersion == appVersion) {
                INSTALL_TYPE_SAME_VERSION
            } else {
                INSTALL_TYPE_DIFFERENT_VERSION
            }
        }

    }catch (ex: Exception){

    }
    return installType
}

/**
 * Maps task.startupType to a scene code; 1 and 4 both give MANUAL_INSTALL, and any value outside
 * 1..10 yields -1, which is sent as is.
 */
fun getDownloadScene(task: Task): Int {
    return when(task.startupType) {
        1 -> DOWNLOAD_SCENE_MANUAL_INSTALL
        2 -> DOWNLOAD_SCENE_SUBSCRIBE_AUTO
        3 -> DOWNLOAD_SCENE_AUTO_UPDATE
        4 -> DOWNLOAD_SCENE_MANUAL_INSTALL
        5 -> DOWNLOAD_SCENE_SUBSCRIBE_ACTIVE_AUTO
        6 -> DOWNLOAD_SCENE_DETAIL_AUTO_INSTSALL
        7 -> DOWNLOAD_SCENE_PUSH_FORCE_INSTALL
        8 -> DOWNLOAD_SCENE_LOTTERY_INSTALL
        9 -> DOWNLOAD_SCENE_PUSH_UPDATE_INSTALL
        10 -> DOWNLOAD_SCENE_PUSH_DOWNLOAD_INSTALL
        else -> -1
    }
}


/**
 * Retry queue of failed app-fail reports, holding at most one entry per package because
 * initAppFailData only adds a package it does not find; the list is also the lock object for every
 * change made in this file.
 */
val appFailReportTask= ArrayList<AppFailData>()

/**
 * Two minutes, used as both the first delay and the repeat period of the retry timer.
 */
private const val MSG_TIME_DELAY_MS = 120000L

private var mTimer : Timer? = null
private var mTask : CountTask? = null
/**
 * Stops startTimer from scheduling a second time while the timer runs; only clearTimer resets it.
 */
private var isTimerRun = false

/**
 * A package already queued only gets its retryCount raised, keeping its original createTime,
 * version and errorCode. A new entry starts at retryCount 0 with the current time.
 */
private fun initAppFailData(pkgName : String, createTime : Long, taskVersionCode : String?, errorCode: Int) {
    var isExist = false
    synchronized(appFailReportTask) {
        for (appFailData in appFailReportTask) {
            if (appFailData.pkgName == pkgName) {
                isExist = true
                appFailData.retryCount++
                break
            }
        }
        if (!isExist) {
            val appFailData = AppFailData(pkgName, createTime, taskVersionCode, errorCode,  0, System.currentTimeMillis())
            appFailReportTask.add(appFailData)
        }
    }
}

/**
 * Does nothing while the timer runs. After clearTimer both objects were cancelled and nulled, so
 * fresh ones are made here; a cancelled Timer or TimerTask cannot be scheduled again.
 */
private fun startTimer() {
    Log.i(LOG_TAG, "startTimer isTimerRun: $isTimerRun")
    if (isTimerRun) {
        return
    }
    if (mTimer == null) {
        mTimer = Timer()
    }
    if (mTask == null) {
        mTask = CountTask()
    }
    mTimer?.schedule(mTask, MSG_TIME_DELAY_MS, MSG_TIME_DELAY_MS)
    isTimerRun = true
}

/**
 * Cancels only when the queue is empty, so calling it with pending entries leaves retries running.
 */
internal fun clearTimer() {
    Log.i(LOG_TAG, "clearTimer size: ${appFailReportTask.size}")
    synchronized(appFailReportTask) {
        if (appFailReportTask.size <= 0) {
            mTimer?.cancel()
            mTimer = null
            mTask?.cancel()
            mTask = null
            isTimerRun = false
        }
    }
}

/**
 * Collects matches first and removes them after the loop, because removing inside the for loop
 * would throw ConcurrentModificationException.
 */
private fun removeDataByPkgName(pkgName: String?){
    Log.i(LOG_TAG, "removeDataByPkgName pkgName: $pkgName")
    val removeItems = ArrayList<AppFailData>()
    synchronized(appFailReportTask) {
        for(appFailData in appFailReportTask) {
            if(appFailData.pkgName == pkgName){
                removeItems.add(appFailData)
            }
        }
        //delete
        appFailReportTask.removeAll(removeItems)
    }
}

private fun removeDataByCount(){
    Log.i(LOG_TAG, "removeDataByCount")
    val removeItems = ArrayList<AppFailData>()
    synchronized(appFailReportTask) {
        for(appFailData in appFailReportTask) {
            // An entry is dropped once retryCount reaches 3: failures one to four of one package
            // give counts 0, 1, 2, 3, so the fourth failure removes it.
            if(appFailData.retryCount >= 3){
                removeItems.add(appFailData)
            }
        }
        //delete
        appFailReportTask.removeAll(removeItems)
    }
}

/**
 * Puts the installed and task versions in the first pair of version slots after installType; the
 * fifth constructor argument and the remaining four slots are -1.
 */
suspend fun reportStartDownload(context: Context, task: Task) {
    val userId = CoreCenter.getInAppDeviceID(context)
    val currentVersionCode = context.getVersionCode(context.packageName)?:0
    val eventId = getTaskEventId(task)
    val request = DownloadReportRequest(userId, currentVersionCode, eventId,
        getReportAppType(task),-1, task.pkgName, getDownloadScene(task),
        DOWNLOAD_STATUS_START_DOWNLOAD, getInstallType(context, task),
        getAppVersionInt(context, task.pkgName), getTaskVersionInt(task), -1, -1, -1, -1)
    // If the profile fails to load, the token stays null and the report is still sent.
    val profileResult = CoreCenter.agentAccountRepository.loadProfile()
    var accessToken : String? = null
    if (profileResult is Result.Success) {
        val data = profileResult.data
        accessToken = data.accessToken
    }
    val repo: AgentGameRepository = Injection.provideAgentGameRepository(context)
    val requestResult = repo.reportData(accessToken, request)
    if(requestResult is Result.Success){
        Log.i(LOG_TAG, "report start download success[${task.pkgName}]")
    }else if(requestResult is Result.Error){
        // Failures are only logged; download reports are never queued or retried.
        requestResult.exception.printStackTrace()
        Log.i(LOG_TAG, "report start download failed[${task.pkgName}]")
    }
}

/**
 * Same flow as reportStartDownload, but the installed and task versions go in the second version
 * pair, leaving the first and third at -1.
 */
suspend fun reportDownloadSuccess(context: Context, task: Task) {
    val userId = CoreCenter.getInAppDeviceID(context)
    val currentVersionCode = context.getVersionCode(context.packageName)?:0
    val eventId = getTaskEventId(task)
    val request = DownloadReportRequest(userId, currentVersionCode, eventId,
        getReportAppType(task),-1, task.pkgName, getDownloadScene(task),
        DOWNLOAD_STATUS_DOWNLOAD_SUCCESS, getInstallType(context, task),
        -1, -1, getAppVersionInt(context, task.pkgName), getTaskVersionInt(task), -1, -1)

    val profileResult = CoreCenter.agentAccountRepository.loadProfile()
    var accessToken : String? = null
    if (profileResult is Result.Success) {
        val data = profileResult.data
        accessToken = data.accessToken
    }
    val repo: AgentGameRepository = Injection.provideAgentGameRepository(context)
    val requestResult = repo.reportData(accessToken, request)
    if(requestResult is Result.Success){
        Log.i(LOG_TAG, "report download success[${task.pkgName}]")
    }else if(requestResult is Result.Error){
        requestResult.exception.printStackTrace()
        Log.i(LOG_TAG, "report download failed[${task.pkgName}]")
    }
}

suspend fun reportDownloadPaused(context: Context, task: Task, isRemove: Boolean) {
    // isRemove picks delete (3) over pause (2); no version slots are filled for either.
    val status = if (isRemove) DOWNLOAD_STATUS_MANUAL_DELETE else DOWNLOAD_STATUS_MANUAL_PAUSE
    val userId = CoreCenter.getInAppDeviceID(context)
    val currentVersionCode = context.getVersionCode(context.packageName)?:0
    val eventId = getTaskEventId(task)
    val request = DownloadReportRequest(userId, currentVersionCode, eventId,
        getReportAppType(task), -1, task.pkgName, getDownloadScene(task),
        status, getInstallType(context, task),
        -1, -1, -1, -1, -1, -1)

    val profileResult = CoreCenter.agentAccountRepository.loadProfile()
    var accessToken : String? = null
    if (profileResult is Result.Success) {
        val data = profileResult.data
        accessToken = data.accessToken
    }
    val repo: AgentGameRepository = Injection.provideAgentGameRepository(context)
    val requestResult = repo.reportData(accessToken, request)
    if(requestResult is Result.Success){
        if (isRemove) {
            Log.i(LOG_TAG, "report download delete success[${task.pkgName}]")
        } else {
            Log.i(LOG_TAG, "report download paused success[${task.pkgName}]")
        }
    }else if(requestResult is Result.Error){
        requestResult.exception.printStackTrace()
        if (isRemove) {
            Log.i(LOG_TAG, "report download delete failed[${task.pkgName}]")
        } else {
            Log.i(LOG_TAG, "report download paused failed[${task.pkgName}]")
        }
    }
}

/**
 * Same flow again, with the installed and task versions in the third version pair.
 */
suspend fun reportInstallSuccess(context: Context, task: Task) {
    val userId = CoreCenter.getInAppDeviceID(context)
    val currentVersionCode = context.getVersionCode(context.packageName)?:0
    val eventId = getTaskEventId(task)
    val request = DownloadReportRequest(userId, currentVersionCode, eventId,
        getReportAppType(task),-1, task.pkgName, getDownloadScene(task),
        DOWNLOAD_STATUS_INSTSALL_SUCCESS, getInstallType(context, task),
        -1, -1, -1, -1, getAppVersionInt(context, task.pkgName), getTaskVersionInt(task))

    val profileResult = CoreCenter.agentAccountRepository.loadProfile()
    var accessToken : String? = null
    if (profileResult is Result.Success) {
        val data = profileResult.data
        accessToken = data.accessToken
    }
    val repo: AgentGameRepository = Injection.provideAgentGameRepository(context)
    val requestResult = repo.reportData(accessToken, request)
    if(requestResult is Result.Success){
        Log.i(LOG_TAG, "report install success[${task.pkgName}]")
        // Posted only after the server accepts the install report.
        EventBus.getDefault().post(ActionReportedEvent())
    }else if(requestResult is Result.Error){
        requestResult.exception.printStackTrace()
        Log.i(LOG_TAG, "report install failed[${task.pkgName}]")
    }
}

suspend fun reportAppFailAction(context: Context, pkgName : String, createTime : Long, taskVersionCode: String?, errorCode : Int) {
    Log.i(LOG_TAG, "report app fail action[$pkgName:::$errorCode]")
    val uniqueId = generateKey(pkgName, createTime.toString())
    val dataBase = AppDatabase.getInstance(CoreCenter.context).agentTaskExtensionDao()
    val extension = dataBase.queryExtension(uniqueId)
    // Skips the report when the stored extension marks the task as an app; a missing extension
    // does not stop it.
    if (extension?.cpack_body == "app") {
        Log.i(LOG_TAG, "report app fail action, but $pkgName is app")
        return
    }

    val profileResult = CoreCenter.agentAccountRepository.loadProfile()
    var accessToken : String? = null
    if (profileResult is Result.Success) {
        val data = profileResult.data
        accessToken = data.accessToken
    }
    // Starts at -1 so a null or non-numeric version string is sent as -1 instead of aborting the
    // report.
    var taskVersion = -1
    try {
        taskVersion = taskVersionCode?.toInt()?:-1
    }catch (ex: Exception){
        ex.printStackTrace()
    }

    // A missing extension sends an empty version name.
    val request = AppFailRequest(pkgName, taskVersion, extension?.versionName?: "", errorCode, getHumanReadableReason(errorCode))
    val repo: AgentGameRepository = Injection.provideAgentGameRepository(context)
    val requestResult = repo.reportAppFail(accessToken, request)
    if(requestResult is Result.Success){
        Log.i(LOG_TAG, "report app fail action success[$pkgName]")
        // removeDataByPkgName and clearTimer lock the same list again; JVM monitors are reentrant,
        // so the nesting does not block.
        synchronized(appFailReportTask) {
            if (appFailReportTask.size > 0) {
                removeDataByPkgName(pkgName)
                clearTimer()
            }
        }
    }else if(requestResult is Result.Error){
        Log.i(LOG_TAG, "report app fail action failed[$pkgName]")
        requestResult.exception.printStackTrace()

        // Order matters: the entry is added or counted first, then entries at the retry limit are
        // pruned, and only then is the queue size checked to start or stop the timer.
        initAppFailData(pkgName, createTime, taskVersionCode, errorCode)
        removeDataByCount()

        // keep retrying while failed reports remain queued
        synchronized(appFailReportTask) {
            if (appFailReportTask.size > 0) {
                startTimer()
            } else {
                clearTimer()
            }
        }

    }
}
