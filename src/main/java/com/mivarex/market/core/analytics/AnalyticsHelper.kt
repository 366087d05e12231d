/*
 * Builds and sends analytics events for each stage of an app's lifecycle in the market: building
 * the download task, starting and finishing the download, and starting and finishing the install.
 * Each reporter begins with a parameter map for the task, adds keys from the constants below,
 * filters the map with filterEffectiveMap and passes it to VerticalAnalytics.onEvent. Most
 * reporters get their map from context.getExtensionMap(task), but the build-failure reporter
 * builds its map from the exposure entity and params it is given. The suspend reporters switch to
 * Dispatchers.IO first, while the two plain functions run on the caller's thread. Numeric failure
 * reasons are turned into text by the getReadableReason helpers at the end of the file.
 */
package com.mivarex.market.core.analytics

import android.content.Context
import android.util.Log

import com.mivarex.bsamagent.butler.InstallResult
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.base.FallenResult
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.util.DeviceUtils
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.filterEffectiveMap
import com.mivarex.market.core.util.getMapByEntityAndParams
import com.mivarex.market.core.util.EVENT_ID_BUILD_DOWNLOAD_RESULT
import com.mivarex.market.core.util.EVENT_ID_DOWNLOAD_RESULT
import com.mivarex.market.core.util.EVENT_ID_INSTALL_RESULT
import com.mivarex.market.core.util.EVENT_ID_START_DOWNLOAD
import com.mivarex.market.core.util.EVENT_ID_START_INSTALL
import com.blankj.utilcode.util.EncryptUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Values for the error type field; maybeAnalyticsOnBuildDownloadFail writes whatever errorType
 * string its caller passes under KEY_ERROR_TYPE.
 */
const val ERROR_TYPE_IN_GAME_SCENE = "in_game_scene"
const val ERROR_TYPE_AUTO_INSTALL_SWITCH_OFF = "auto_install_switch_off"
const val ERROR_TYPE_LOW_STORAGE = "low_storage"
const val ERROR_TYPE_HAS_INSTALLED = "has_installed"
const val ERROR_TYPE_DOWNLOAD_BY_OTHERS = "download_by_others"
const val ERROR_TYPE_NETWORK_DISCONNECT = "no_network"
const val ERROR_TYPE_HAS_DOWNLOAD = "has_download"
const val ERROR_TYPE_HAS_NEWER_VERSION_INSTALL = "newer_version_install"
const val ERROR_TYPE_INVALID_URL = "invalid_download_url"
const val ERROR_TYPE_TASK_EXIST = "task_exist"
const val ERROR_TYPE_NOT_ENOUGH_STORAGE = "not_enough_storage"
const val ERROR_TYPE_LOW_POWER = "low_power"
const val ERROR_TYPE_CHECK_DOWNLOAD_ERROR = "check_download_error"
const val ERROR_TYPE_CHECK_SUBSCRIBE_ERROR = "check_subscribe_error"
const val ERROR_TYPE_NOT_LOGIN = "not_login"
const val ERROR_TYPE_NOT_SUBSCRIBE = "not_subscribe"
const val ERROR_TYPE_OTHER = "other"

const val KEY_ANALYTICS_DOWNLOAD_TASKID = "download_taskid"

/**
 * Parameter keys shared by the reporters below; each event uses only the subset it adds to its
 * map.
 */
const val KEY_TELECOM_OPERATOR = "telecom_operator"
const val KEY_IS_RETRY = "is_retry"
const val KEY_RETRY_TYPE = "retry_type"
const val KEY_BUILD_RESULT = "build_result"
const val KEY_DOWNLOAD_RESULT = "download_result"
const val KEY_ERROR_DES = "error_des"
const val KEY_ERROR_TYPE = "error_type"
const val KEY_TOTAL_DURATION = "total_duration"
const val KEY_EFFECTIVE_DURATION = "effective_duration"
const val KEY_FILE_SIZE = "file_size"
const val KEY_COMPLETE_SIZE = "complete_size"
const val KEY_VERSION_CODE = "version_code"
const val KEY_VERSION_NAME = "version_name"
const val KEY_DOWNLOAD_TYPE = "download_type"

const val VALUE_BUILD_RESULT_UNSUCCESS = "unsuccess"
const val VALUE_BUILD_RESULT_SUCCESS = "success"

const val VALUE_DOWNLOAD_RESULT_UNSUCCESS = "unsuccess"
const val VALUE_DOWNLOAD_RESULT_SUCCESS = "success"

/**
 * Install-result key and values, written by analyticsInstallSuccess and analyticsInstallFail.
 */
const val KET_INSTALL_RESULT = "install_result"
const val VALUE_INSTALL_RESULT_UNSUCCESS = "unsuccess"
const val VALUE_INSTALL_RESULT_SUCCESS = "success"

const val KET_APK_MD5 = "apk_md5"

const val KEY_IS_MANUAL = "is_manual"

//构建下载任务
suspend fun analyticsOnBuildDownloadSuccess(context: Context, task: Task) {
    // The map lookup and the SIM operator query run on the IO dispatcher, and the function returns
    // only after the event has been handed to VerticalAnalytics.
    withContext(Dispatchers.IO) {
        val map = context.getExtensionMap(task)
        map.put(KEY_TELECOM_OPERATOR, DeviceUtils.getSimOperatorName(context))
        map.put(KEY_BUILD_RESULT, VALUE_BUILD_RESULT_SUCCESS)
        // A null version code is reported as the string "-1" rather than left out; every reporter
        // here follows the same rule.
        map.put(KEY_VERSION_CODE, task.versionCode ?: "-1")
        VerticalAnalytics.onEvent(EVENT_ID_BUILD_DOWNLOAD_RESULT, filterEffectiveMap(map))
    }
}

/**
 * Reports a build failure only when no extension row exists yet for the task, so a task that was
 * already built is not reported as failing; reportAnyway skips that check. It is not suspend and
 * runs a database query on the caller's thread.
 */
fun maybeAnalyticsOnBuildDownloadFail(
    context: Context,
    task: Task,
    errorType: String = "",
    entity: Any? = null,
    params: AnalyticsExposureClickEntity? = null,
    posIndex: Int = -1,
    reportAnyway: Boolean = false
) {
    // The lookup key comes from the package name and the creation time as a string, and is used to
    // query the extension table.
    val taskId = generateKey(task.pkgName, task.createTime.toString())
    val canBuild = AppDatabase.getInstance(context).agentTaskExtensionDao().queryExtension(taskId) == null
    if (canBuild || reportAnyway) {
        // The map comes from the entity, params and position index passed in, not from
        // getExtensionMap, so is_manual and download_type are added here by hand.
        val map = getMapByEntityAndParams(entity, params, posIndex)
        map.put(KEY_IS_MANUAL, isManualInstall(task))
        map.put(KEY_TELECOM_OPERATOR, DeviceUtils.getSimOperatorName(context))
        map.put(KEY_BUILD_RESULT, VALUE_BUILD_RESULT_UNSUCCESS)
        map.put(KEY_VERSION_CODE, task.versionCode ?: "-1")
        // The startup type is turned into readable text before it is sent.
        map.put(KEY_DOWNLOAD_TYPE, getReadableDownloadType(task.startupType))
        map.put(KEY_ERROR_TYPE, errorType)
        VerticalAnalytics.onEvent(EVENT_ID_BUILD_DOWNLOAD_RESULT, filterEffectiveMap(map))
    } else {
        // When the check fails, only a debug log line is written and no event is sent.
        Log.d("VerticalAnalytics", "already build task $task")
    }
}

/**
 * Not suspend, so the map lookup and the operator query run on whatever thread calls it.
 */
fun analyticsStartDownload(context: Context, task: Task) {
    val map = context.getExtensionMap(task)
    map.put(KEY_TELECOM_OPERATOR, DeviceUtils.getSimOperatorName(context))
    map.put(KEY_IS_RETRY, "")
    map.put(KEY_RETRY_TYPE, "")
    map.put(KEY_VERSION_CODE, task.versionCode ?: "-1")
    VerticalAnalytics.onEvent(EVENT_ID_START_DOWNLOAD, filterEffectiveMap(map))
}

suspend fun analyticsDownloadFail(context: Context, task: Task, result: FallenResult) {
    withContext(Dispatchers.IO) {
        val map = context.getExtensionMap(task)
        map.put(KEY_TELECOM_OPERATOR, DeviceUtils.getSimOperatorName(context))
        map.put(KEY_IS_RETRY, "")
        map.put(KEY_RETRY_TYPE, "")
        map.put(KEY_DOWNLOAD_RESULT, VALUE_DOWNLOAD_RESULT_UNSUCCESS)
        // The error type is the numeric reason as a string, and the description prefers the
        // result's own message. For example, reason 7 with an empty errorMsg gives "7" and
        // "insufficient storage space".
        map.put(KEY_ERROR_TYPE, result.reason.toString())
        map.put(KEY_ERROR_DES, getReadableReason(result))
        map.put(KEY_TOTAL_DURATION, "")
        map.put(KEY_EFFECTIVE_DURATION, "")
        // Total and done-so-far bytes come from the failure result, so a partial download shows
        // how far it got.
        map.put(KEY_FILE_SIZE, result.total)
        map.put(KEY_COMPLETE_SIZE, result.sofar)
        map.put(KEY_VERSION_CODE, task.versionCode ?: "-1")
        VerticalAnalytics.onEvent(EVENT_ID_DOWNLOAD_RESULT, filterEffectiveMap(map))
    }
}

suspend fun analyticsDownloadSuccess(context: Context, task: Task) {
    withContext(Dispatchers.IO) {
        val map = context.getExtensionMap(task)
        map.put(KEY_TELECOM_OPERATOR, DeviceUtils.getSimOperatorName(context))
        map.put(KEY_IS_RETRY, "")
        map.put(KEY_RETRY_TYPE, "")
        map.put(KEY_DOWNLOAD_RESULT, VALUE_DOWNLOAD_RESULT_SUCCESS)
        map.put(KEY_TOTAL_DURATION, "")
        map.put(KEY_EFFECTIVE_DURATION, "")
        // On success both sizes are the task's apkSize, converted to Long, so the file counts as
        // fully complete.
        map.put(KEY_FILE_SIZE, task.apkSize.toLong())
        map.put(KEY_COMPLETE_SIZE, task.apkSize.toLong())
        map.put(KEY_VERSION_CODE, task.versionCode ?: "-1")
        VerticalAnalytics.onEvent(EVENT_ID_DOWNLOAD_RESULT, filterEffectiveMap(map))
    }
}

/**
 * Unlike the download reporters, the install reporters add no telecom operator field.
 */
suspend fun analyticsStartInstall(context: Context, task: Task) {
    withContext(Dispatchers.IO) {
        val map = context.getExtensionMap(task)
        map.put(KEY_IS_RETRY, "")
        map.put(KEY_RETRY_TYPE, "")
        map.put(KEY_VERSION_CODE, task.versionCode ?: "-1")
        VerticalAnalytics.onEvent(EVENT_ID_START_INSTALL, filterEffectiveMap(map))
    }
}

suspend fun analyticsInstallSuccess(context: Context, task: Task, result: InstallResult) {
    withContext(Dispatchers.IO) {
        val map = context.getExtensionMap(task)
        map.put(KEY_IS_RETRY, "")
        map.put(KEY_RETRY_TYPE, "")
        map.put(KET_INSTALL_RESULT, VALUE_INSTALL_RESULT_SUCCESS)
        map.put(KEY_TOTAL_DURATION, "")
        map.put(KEY_EFFECTIVE_DURATION, "")
        map.put(KEY_FILE_SIZE, task.apkSize.toLong())
        // The MD5 comes from the install result, not from hashing the file here.
        map.put(KET_APK_MD5, result.md5)
        map.put(KEY_VERSION_CODE, task.versionCode ?: "-1")
        VerticalAnalytics.onEvent(EVENT_ID_INSTALL_RESULT, filterEffectiveMap(map))
    }
}

suspend fun analyticsInstallFail(context: Context, task: Task, result: InstallResult) {
    withContext(Dispatchers.IO) {
        val map = context.getExtensionMap(task)
        map.put(KEY_IS_RETRY, "")
        map.put(KEY_RETRY_TYPE, "")
        map.put(KET_INSTALL_RESULT, VALUE_INSTALL_RESULT_UNSUCCESS)
        // The install status is sent as a string, and a null status message becomes an empty
        // description.
        map.put(KEY_ERROR_TYPE, "${result.status}")
        map.put(KEY_ERROR_DES, result.statusMsg?:"")
        map.put(KEY_TOTAL_DURATION, "")
        map.put(KEY_EFFECTIVE_DURATION, "")
        map.put(KEY_FILE_SIZE, task.apkSize.toLong())
        map.put(KET_APK_MD5, result.md5)
        map.put(KEY_VERSION_CODE, task.versionCode ?: "-1")
        VerticalAnalytics.onEvent(EVENT_ID_INSTALL_RESULT, filterEffectiveMap(map))
    }
}

/**
 * Maps four install-check codes to Chinese text: signature check failed, package name differs from
 * the download link, API and APK version codes differ, and APK parse failed. Any other code falls
 * back to the download reason table, so 6 gives "wifi disconnect" and an unknown code such as 0
 * gives "".
 */
fun getHumanReadableReason(reason: Int): String {
    return when (reason) {
        -300 -> "apk 签名信息校验失败"
        -101 -> "apk包名与下载链接包名不一致"
        -105 -> "接口版本号与apk版本号不一致"
        -104 -> "apk解析失败"
        else -> getReadableReason(reason)
    }
}

/**
 * A non-empty errorMsg wins, and only an empty one falls back to the reason-code table.
 */
private fun getReadableReason(result: FallenResult): String {
    return if (result.errorMsg.isNotEmpty()) {
        result.errorMsg
    } else {
        getReadableReason(result.reason)
    }
}

/**
 * Finds the task's target file through DownloaderProxy, hashes its contents with MD5 and returns
 * the hex digest in lower case.
 */
private fun getEencryptMD5File2String(task: Task): String {
    return EncryptUtils.encryptMD5File2String(
        File(DownloaderProxy.get().getTargetFile(AgentTask(task))).absolutePath
    ).lowercase()
}

/**
 * Table of download reason codes; any code not listed, including negative codes, gives an empty
 * string.
 */
private fun getReadableReason(reason: Int): String {
    return when (reason) {
        1 -> "download success"
        2 -> "manual delete"
        3 -> "after instsall, verify package error, unexpected package name"
        4 -> "file verification error"
        5 -> "manual pause"
        6 -> "wifi disconnect"
        7 -> "insufficient storage space"
        8 -> "socket timeout"
        9 -> "before instsall, verify package error, unexpected package name"
        10 -> "network exception"
        11 -> "app offline"
        12 -> "install by others"
        99 -> "others"
        else -> ""
    }
}
