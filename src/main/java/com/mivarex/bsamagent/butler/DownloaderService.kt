/*
 * Runs downloads and installs of app packages as a foreground service whose work happens on one
 * background HandlerThread. onStartCommand turns the intent's "flag" extra into a message code,
 * and ServiceHandler sends it to the start, pause, remove, batch, job-triggered wake-up and
 * install-result routines. Tasks are shared through mAgentDownloadManager.activeTaskMap. Their
 * finished field holds a completion time when positive and a failure count when zero or negative,
 * and callbackCode holds the install stage. Once a download is done, triggerCheckingAndInstalling
 * verifies the file, then installs it silently or through an activity. postInstall takes the
 * result, updates the task, deletes or keeps the cache, and starts the next parked install.
 * checkShouldStopSelf re-syncs the Wi-Fi flags, schedules retry jobs, saves the tasks and stops
 * the service once nothing is downloading.
 */
package com.mivarex.bsamagent.butler

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.database.dao.AgentTaskDao
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.ProcessChecker
import com.mivarex.bsamagent.butler.download.StatusShareConn
import com.mivarex.bsamagent.butler.download.downloader.AgentOkDownloader
import com.mivarex.bsamagent.butler.download.downloader.DownloaderBrand
import com.mivarex.bsamagent.butler.download.model.AgentTask
import com.mivarex.bsamagent.butler.download.utils.AgentJobScheduler
import com.mivarex.bsamagent.butler.extensions.isSelfUpdateTask
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.bsamagent.butler.utils.ButlerUtils
import com.mivarex.bsamagent.butler.utils.PMUtil
import com.mivarex.bsamagent.butler.utils.RedirectUtils
import com.mivarex.bsamagent.butler.utils.TaskUtils
import com.mivarex.bsamagent.butler.utils.getApksParentFile
import com.mivarex.bsamagent.butler.utils.getTopActivityActivity
import com.mivarex.bsamagent.butler.utils.getTopActivityPackage
import com.mivarex.bsamagent.butler.utils.getVersionCode
import com.mivarex.bsamagent.butler.utils.isInteractive
import com.mivarex.common.util.launchSilent
import com.mivarex.common.CommonCarrier
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.UnifiedListenerManager
import ha.excited.BigNews
import java.io.File

class DownloaderService : Service() {
    /**
     * Actions for the two notification receivers registered in onCreate; on API 33 and above they
     * are registered as not exported.
     */
    private val PAUSE_ACTION = "pause_download"
    private val RESUME_ACTION = "resume_download"
    /**
     * Handed out by onBind; its service property returns this service object to the bound client.
     */
    private val mBinder: IBinder = DownloaderServiceBinder()
    /**
     * Both are set in onCreate and stay null before it; every intent-driven message runs one after
     * another on this thread, and onDestroy quits the looper.
     */
    private var mServiceHandler: ServiceHandler? = null
    private var mServiceLooper: Looper? = null
    private lateinit var mAgentDownloadManager: AgentDownloadManager
    /**
     * Status callbacks to mAgentDownloadManager are posted here, so they run on the main thread
     * even when the caller is the handler thread or a coroutine.
     */
    private val mMainHandler = Handler(Looper.getMainLooper())
    private lateinit var mAgentTaskDao: AgentTaskDao
    private lateinit var pauseReceiver: PauseReceiver
    private lateinit var resumeReceiver: ResumeReceiver
    /**
     * Time in milliseconds when the signature-warning activity was last launched;
     * triggerCheckingAndInstalling uses it to allow at most one launch per 1000 ms.
     */
    private var showSignCheckWarningTime: Long = 0L
    /**
     * Created in onCreate so the downloader listener can be attached again to OkDownload tasks
     * that were already running when the service started; onDestroy detaches it.
     */
    private var mUnifiedListenerManager: UnifiedListenerManager? = null

    companion object {
        /** Whether downloading [task] now needs the user's consent to use mobile data. */
        @JvmStatic
        fun needShowNetworkHint(task: Task): Boolean {
            // The single task is wrapped in a list so the private list helpers can be reused; note
            // that the overload below may reset requireWiFi on the task as a side effect.
            val taskList = arrayListOf(task)
            val isTaskAllFinished = isTaskAllDownloadFinished(taskList)
            val isSubscribedTask = isSubscribedTask(taskList)
            // A hint is needed only when the Wi-Fi rule fires, the file is not already fully
            // downloaded, and the task is not a subscribed launch. For example, a task with
            // requireWiFi 1 and waitWiFi 0, with mobile data disallowed, on a mobile link and half
            // downloaded gives true.
            return (needShowNetworkHint(taskList) && !isTaskAllFinished && !isSubscribedTask)
        }

        /**
         * With the system downloader brand no dialog is ever asked for, but requireWiFi is still
         * cleared when the "sp_data_on" preference is set. Otherwise the method returns true at
         * the first task that needs Wi-Fi, is not already waiting for Wi-Fi, and is on mobile data
         * with mobile downloads disallowed. When the preference is set, every task gets
         * requireWiFi 0 and the result is false, because the final test requires the preference to
         * be unset.
         */
        private fun needShowNetworkHint(taskList: ArrayList<Task>): Boolean {
            //如果使用的系统下载管理器 不弹窗
            if (DownloaderProxy.get().getBrand() == DownloaderBrand.SYSTEM) {
                taskList.forEach {
                    if (SPUtils.getInstance().getBoolean("sp_data_on")) {
                        it.requireWiFi = 0 //下载不依赖Wifi
                    }
                }
                return false
            }

            for (task in taskList) {
                val isMobileData = NetworkUtils.isMobileData() // 需要弹窗的条件是 任务需要wifi && 未在等待wifi && 不允许流量下载 && 移动数据连接
                val allowMobileDownload = SPUtils.getInstance().getBoolean("sp_data_on")
                if (allowMobileDownload) { // 允许流量下载，更新不依赖wifi
                    task.requireWiFi = 0
                }
                if (task.requireWiFi == 1 && task.waitWiFi == 0 && allowMobileDownload.not() && isMobileData) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns true for an empty list, because the loop only exits early on a task that is not
         * finished.
         */
        private fun isTaskAllDownloadFinished(taskList: ArrayList<Task>): Boolean { // 是否所有任务下载完毕
            for (task in taskList) {
                if (!DownloaderProxy.get().isDownloadFinished(AgentTask(task))) {
                    return false
                }
            }
            return true
        }

        /**
         * Used only to choose a toast after the dialog has been ruled out: the user allowed mobile
         * downloads and the current link is mobile.
         */
        private fun needShowMobileHint(): Boolean {
            val isMobileData = NetworkUtils.isMobileData() // 需要提示的条件是 允许移动网络下载 && 移动数据连接中
            val allowMobileDownload = SPUtils.getInstance().getBoolean("sp_data_on")
            return (allowMobileDownload && isMobileData)
        }

        /**
         * Startup types 2 and 5 count as subscribed launches, the same pair that
         * MSG_HANDLE_SUBSCRIBED_ONLINE selects; an empty list gives false.
         */
        private fun isSubscribedTask(taskList: ArrayList<Task>): Boolean { // 是否需要订阅启动
            if (taskList.isNotEmpty()) {
                for (task in taskList) {
                    if (task.startupType == 2 || task.startupType == 5) {
                        return true
                    }
                }
            }
            return false
        }

        const val TAG = "DownloaderService"

        const val ID_JOB_WAITING_WIFI = 0
        const val ID_JOB_UNFINISHED_WAKE_UP = 1
        const val ID_JOB_GAME_SUBSCRIBED_AUTO_INSTALL = 3
        const val ID_JOB_RETRY_QUOTA_REFILL = 4
        const val ID_JOB_UNFINISHED_DELAY = 5
        const val ID_JOB_RETRY_MOBILE = 8

        /**
         * Sentinels stored in Task.finished. Each failure decrements a counter that starts at 0,
         * and getTaskRetryDelay turns that count into a back-off. FLAG_NO_RETRY (-16) marks a task
         * that checkShouldStopSelf no longer retries, because its filter needs finished > -16.
         * FLAG_MAX_RETRY (-15) is the lowest value the Wi-Fi and mobile retry branches of the
         * handler still accept.
         */
        const val FLAG_NO_RETRY = -16L
        const val FLAG_MAX_RETRY = -15L

        /**
         * Within this file appStatusCode only ever takes CODE_APP_STATUS_None or
         * CODE_APP_STATUS_RETRY_ONE, and handleClickAction compares an Updated status against
         * CODE_APP_STATUS_None.
         */
        const val CODE_APP_STATUS_None = 0
        const val CODE_APP_STATUS_Need_Update = 1
        const val CODE_APP_STATUS_Updated = 2
        const val CODE_APP_STATUS_Connecting = 3
        const val CODE_APP_STATUS_Downloading = 4
        const val CODE_APP_STATUS_Waiting = 5
        const val CODE_APP_STATUS_Installing = 6
        const val CODE_APP_STATUS_Paused = 7
        const val CODE_APP_STATUS_Need_WiFi = 8
        /**
         * Values written to Task.callbackCode. INSTALLING makes existTaskInstalling true.
         * WAIT_INSTALL and WAIT_INSTALL_CONFIRM mark a task parked until triggerWaitInstallTask
         * starts it again, and the CONFIRM form also carries the user's confirmation.
         */
        const val CODE_CALLBACK_OTHER = 0
        const val CODE_CALLBACK_STARTED = 1
        const val CODE_CALLBACK_CONNECTED = 2
        const val CODE_CALLBACK_INSTALLING = 3
        const val CODE_CALLBACK_UNINSTALL = 4
        const val CODE_CALLBACK_INSTALLED = 5
        const val CODE_CALLBACK_FAILED = 6
        const val CODE_CALLBACK_FOREGROUND_UPDATE_DISABLE = 7
        const val CODE_CALLBACK_WAIT_INSTALL = 8
        const val CODE_CALLBACK_WAIT_INSTALL_CONFIRM = 9
        const val CODE_CALLBACK_SIGN_CHECK_FAILED = 10
        /**
         * Marks a task that has already had its one retry after a corrupt file or a failed merge;
         * postInstall then sets finished to -1 so the retry runs without delay.
         */
        const val CODE_APP_STATUS_RETRY_ONE = 1001

        const val CODE_PRE_REGISTER_OK = 100
        const val CODE_PRE_REGISTER_ERROR_WS_INVALID_REQ_PARAMS = 103
        const val CODE_PRE_REGISTER_ERROR_NETWORK = 104

        /**
         * Results of fileCheckHandle and other pre-install checks. They are passed as the status
         * to notifyInstallResult, and postInstall branches on them. All failures are negative so
         * that none of them can equal the success status 0.
         */
        const val FILE_CHECK_OK = 0
        const val FILE_CHECK_NUMBER_FORMAT_EXCEPTION_ERROR = -1000
        const val PKG_NAME_CHECK_ERROR = -101
        const val VERSION_CODE_VERIFY_FAILED = -105
        const val APK_INFO_PARSE_FAILED = -104
        /**
         * postInstall shows no toast for this status and keeps the downloaded file.
         */
        const val TEMPORARY_FAIL_MARK = -103// 特別標記
        const val BACKGROUND_INSTALL_DISABLED = -102
        const val SPACE_INSUFFICIENT_BEFORE_INSTALL = -106
        const val MD5_VERIFY_FAILED = -107
        const val FOREGROUND_UPDATE_DISABLE = -108
        const val URL_FAILURE = -301
        const val SIGN_CHECK_FAILED = -300
        const val DIFF_MERGE_FAILED = -2001
        const val DIFF_MD5_VERIFY_FAILED = -2002
    }

    private var MSG_REQ_AUTO = 0// 自动处理下载任务
    /**
     * Used both for a null intent and for an unknown flag; the handler's else branch then runs a
     * stop check.
     */
    private val MSG_UNDEFINE = -0x01// 未识别的msg
    private val MSG_REQ_START = 0x01// 自定义msg：需要开始任务
    private val MSG_REQ_PAUSE = 0x02// 自定义msg：需要暂停任务
    private val MSG_REQ_REMOVE = 0x03// 自定义msg：需要删除任务
    /**
     * Response codes that a routine posts to itself once it finishes an action, so the service can
     * decide whether to stop; MSG_RESP_AUTO is handled as a no-op.
     */
    private val MSG_RESP_START = 0x04// 自定义msg：响应开始任务
    private val MSG_RESP_PAUSE = 0x05// 自定义msg：响应暂停任务
    private val MSG_RESP_REMOVE = 0x06// 自定义msg：响应删除任务
    private val MSG_RESP_AUTO = 0x07// 自定义msg：响应自动处理任务
    private val MSG_NOTIFY_INSTALL_RESULT = 0x08// 安装结果通知
    private val MSG_START_WAITING_WIFI_TASKS = 0x09// 启动等待wifi的任务
    private val MSG_WAKE_UP_TASKS = 0x0A// 自定义msg：自动启动 已下载待安装的任务
    private val MSG_HANDLE_SUBSCRIBED_ONLINE = 0x0B// 自定义msg：自动安装游戏订阅上线的任务
    private val MSG_REFILL_RETRY_QUOTA = 0x0C// 自定义msg：Job出现重试次数耗尽情况时，进行重置操作
    private val MSG_NOTIFY_CHECKING_INSTALLING = 0x0d// 检查并安装
    private val MSG_START_DOWNLOAD_LIST = 0x0e//  批量请求下载
    private val MSG_PAUSE_DOWNLOAD_LIST = 0x0f//  批量请求暂停
    private val MSG_CANCEL_ALL = 0x10//  取消全部任务
    private val MSG_CHECK_STOP = 0x11//  检测service是否需要自动stop
    private val MSG_START_DELAY_TASKS = 0x12// 自动启动 延后安装任务
    private val MSG_CHECK_STOP_SERVICE = 0x13// 主动触发监测是否需要stop
    private val MSG_RETRY_MOBILE = 0x14// 走流量重试

    /**
     * Verifies a finished download and installs it; called through launchSilent from
     * MSG_NOTIFY_CHECKING_INSTALLING. Nothing happens if the package has no entry in
     * activeTaskMap. The steps run in order: diff merge, signature check, file check, free space,
     * foreground rules, install. Each early exit does one of three things: it reports a code
     * through notifyInstallResult, it launches a warning activity, or it parks the task with a
     * WAIT_INSTALL callback code.
     */
    fun triggerCheckingAndInstalling(packageToInstall: String, startId: Int, confirmInstall: Boolean) {
        mAgentDownloadManager.activeTaskMap[packageToInstall]?.let {
            ProcessChecker.instance.removeFinishTask(it)
            // The downloaded file. For a diff patch it is replaced by the merged APK, so every
            // later check and the install use the merged file.
            var targetFile = File(DownloaderProxy.get().getTargetFile(AgentTask(it)))
            val taskId = it.taskId.toInt()

            // A failed merge is retried once. The first failure sets RETRY_ONE, which makes
            // postInstall set finished to -1 for an immediate retry. A second failure finds
            // RETRY_ONE already set and clears it to None, so postInstall's usual failure handling
            // applies instead.
            if (it.isDiffPatch == 1) { //是增量包，需要merge
                val pair: Pair<Boolean, String> = mergeNewApk(packageToInstall, it)
                if (!pair.first || pair.second.isEmpty()) {
                    Log.d(TAG, "merged failed")
                    if (it.appStatusCode != CODE_APP_STATUS_RETRY_ONE) {
                        it.appStatusCode = CODE_APP_STATUS_RETRY_ONE // 标记重试一次
                    } else {
                        it.appStatusCode = CODE_APP_STATUS_None
                    }
                    mAgentDownloadManager.notifyInstallResult(applicationContext, packageToInstall, packageToInstall, DIFF_MERGE_FAILED, startId,
                            taskId, "merge diff patch failed", null)

                    return
                } else {
                    Log.d(TAG, "merged success, set new targetFile")
                    targetFile = File(pair.second)
                }
            }

            val packageManager = applicationContext.packageManager
            // Signing certificates are requested so that signingInfo is filled in. The result is
            // null when the archive cannot be parsed, and fileCheckHandle later reports that as
            // APK_INFO_PARSE_FAILED.
            val flags: Int = PackageManager.GET_SIGNING_CERTIFICATES
            val info = packageManager.getPackageArchiveInfo(targetFile.absolutePath, flags)
            // Storing the current time in finished makes the task count as not unfinished in
            // checkShouldStopSelf while verification runs, and it sets the order in which
            // triggerWaitInstallTask releases parked tasks.
            val callbackCode = CODE_CALLBACK_OTHER// 回调通知
            it.callbackCode = callbackCode
            it.finished = System.currentTimeMillis()// 下载完成
            // The signature comparison runs only with the global switch on, on API 31 or higher,
            // with a parsed archive, and for a package that PMUtil does not report as a system
            // app.
            if (ButlerCenter.mEnableSignCheck && Build.VERSION.SDK_INT >= 31 && info != null) {
                if (!PMUtil.isSystemApp(info.packageName, applicationContext)) {
                    var signInfo = info.signingInfo
                    if (signInfo != null) {
                        var apkContentsSigners = signInfo.apkContentsSigners
                        if (!apkContentsSigners.isNullOrEmpty()) {
                            Log.d(TAG, "signInfo.size: " + apkContentsSigners.size)
                            // The MD5 of the first signer is compared case-insensitively with the
                            // signer MD5 of the installed package. An empty local value, such as
                            // one for a package that is not installed, skips the comparison.
                            val apkSignMd5 = EncryptUtils.encryptMD5ToString(apkContentsSigners[0].toByteArray())
                            val localSignMd5 = PMUtil.getSignMd5String(applicationContext, packageToInstall)
                            if (localSignMd5.isNotEmpty() && !apkSignMd5.equals(localSignMd5, true)) {
                                // 对比当前签名与新签名 | 包括 历史签名 是否不同, 前台弹窗
                                var pass = false
                                // If the installed signer appears in the new APK's
                                // signing-certificate history, the mismatch is accepted as a
                                // rotated key.
                                val historyList = PMUtil.getSigningCertificateHistoryMD5(info)
                                if (historyList.contains(localSignMd5)) {
                                    pass = true
                                }
                                if (pass.not()) {
                                    Log.d(TAG, "SignCheck result Fail!!! [download: $apkSignMd5, local: $localSignMd5]")
                                    val currentTimeMillis = System.currentTimeMillis()
                                    // 防止界面弹出两次
                                    if (getTopActivityPackage(applicationContext) == packageName) {
                                        // topActivity 是自身activity
                                        if (getTopActivityActivity(applicationContext) != SignCheckWarningActivity::class.java.name) {
                                            // 排除之前已经弹出过
                                            if (isInteractive(applicationContext) && currentTimeMillis - showSignCheckWarningTime > 1000) {
                                                Log.i(TAG, info.packageName + " sign check failed, show sign check warning dialog")
                                                // Returns without reporting a result, so the task
                                                // stays at callbackCode OTHER with its finished
                                                // timestamp set.
                                                showSignCheckWarningDialogActivity(it, startId)
                                                showSignCheckWarningTime = currentTimeMillis
                                                return
                                            }
                                        }
                                    }
                                    // postInstall maps SIGN_CHECK_FAILED to
                                    // CODE_CALLBACK_SIGN_CHECK_FAILED, keeps the cached file and
                                    // shows no toast.
                                    it.appStatusCode = CODE_APP_STATUS_None
                                    mAgentDownloadManager.notifyInstallResult(applicationContext, packageToInstall, packageToInstall, SIGN_CHECK_FAILED, startId,
                                            taskId, "abort update when signCheck fail", null)
                                    return
                                }
                            }
                            Log.d(TAG, "SignCheck result Ok !!!")
                        }
                    }
                }
            }
            // file check

            val fileCheckResult = fileCheckHandle(info, it, targetFile)

            // The monitor is told the raw check code before any failure handling, including when
            // the code is FILE_CHECK_OK.
            ButlerCenter.processMonitor?.onFileCheckFinish(it, fileCheckResult)
            if (fileCheckResult != FILE_CHECK_OK) {
                // Each case shows a foreground toast and yields the error name sent with the
                // result. Only the number-format case uses its own string resource; any code
                // without a case is named from its number, for example "file_check_error_-110".
                val errorName = when (fileCheckResult) {
                    FILE_CHECK_NUMBER_FORMAT_EXCEPTION_ERROR -> {
                        ButlerUtils.showForegroundToast(R.string.file_check_exception_error)
                        "file_check_number_format_exception_error"
                    }
                    PKG_NAME_CHECK_ERROR -> {
                        ButlerUtils.showForegroundToast(R.string.file_check_error)
                        "pkg_name_check_error"
                    }
                    VERSION_CODE_VERIFY_FAILED -> {
                        ButlerUtils.showForegroundToast(R.string.file_check_error)
                        "version_code_verify_failed"
                    }
                    APK_INFO_PARSE_FAILED -> {
                        ButlerUtils.showForegroundToast(R.string.file_check_error)
                        "apk_info_parse_failed"
                    }
                    URL_FAILURE -> {
                        ButlerUtils.showForegroundToast(R.string.file_check_error)
                        "url_failure"
                    }
                    DIFF_MD5_VERIFY_FAILED -> {
                        ButlerUtils.showForegroundToast(R.string.file_check_error)
                        "diff_patch_hash_error"
                    }
                    MD5_VERIFY_FAILED -> {
                        ButlerUtils.showForegroundToast(R.string.file_check_error)
                        "md5_verify_failed"
                    }
                    else -> {
                        ButlerUtils.showForegroundToast(R.string.file_check_error)
                        "file_check_error_${fileCheckResult}"
                    }
                }
                // Only content errors (an unparsable archive, a diff hash mismatch or an APK hash
                // mismatch) get the single RETRY_ONE retry. A wrong package, a wrong version or a
                // dead URL clears the mark, so the failure is final.
                if (fileCheckResult == APK_INFO_PARSE_FAILED || fileCheckResult == DIFF_MD5_VERIFY_FAILED || fileCheckResult == MD5_VERIFY_FAILED) { //apk文件错误、差分文件校验失败、apkHash 不一致
                    if (it.appStatusCode != CODE_APP_STATUS_RETRY_ONE) {
                        it.appStatusCode = CODE_APP_STATUS_RETRY_ONE // 标记重试一次
                    } else {
                        it.appStatusCode = CODE_APP_STATUS_None
                    }
                } else {
                    it.appStatusCode = CODE_APP_STATUS_None
                }

                mAgentDownloadManager.notifyInstallResult(applicationContext, packageToInstall, packageToInstall, fileCheckResult, startId,
                        taskId, errorName, null)

                return
            } else {
                // A passed check clears any earlier RETRY_ONE, so a later failure gets its own
                // fresh retry.
                if (it.appStatusCode == CODE_APP_STATUS_RETRY_ONE) {
                    it.appStatusCode = CODE_APP_STATUS_None
                }
            }

            // check space
            if (ButlerUtils.checkFreeSpace(this, it.apkSize, true).not()) {
                Log.i(TAG, "space not enough when install ${it.pkgName}")
                // postInstall keeps the file for this status and sets finished to FLAG_NO_RETRY,
                // so no retry is scheduled. The insufficient-space screen is opened as well.
                mAgentDownloadManager.notifyInstallResult(applicationContext, packageToInstall, packageToInstall, SPACE_INSUFFICIENT_BEFORE_INSTALL, startId,
                        taskId, "space_insufficient_before_install", null)
                RedirectUtils.openInSufficientActivity(this, it)
                return
            }

            MIUIHomeUpdateHelper.getInstance().onAppDownloadFinishing(applicationContext, it)// miui通知下载完成
            val apkPath = targetFile.absolutePath
            Log.i(TAG, "start install, can silent: ${ButlerCenter.canInstallSilent}")
            // There are two install paths: a silent session install when the environment allows
            // it, and otherwise the system install screen through InstallApkActivity.
            if (ButlerCenter.canInstallSilent) {// 运行环境可以静默安装
                // 业务安装前检查
                if (CommonCarrier.isMarketUse() || CommonCarrier.isBSAMAgentUse()) {
                    // （1）安装自身的包且自身在前台时，需要前台交互确认
                    // （2）安装其他应用时，若该应用在前台则放弃安装
                    if (packageToInstall == applicationContext.packageName && ButlerCenter.isAppForeground()) {
                        // A self-update while this app is in the foreground waits if another task
                        // is already installing. It is shown as WaitingInstall and picked up later
                        // by triggerWaitInstallTask.
                        if (existTaskInstalling()) {
                            Log.i(TAG, "exist installing task, confirmInstall: $confirmInstall")
                            val waitInstallStatus = APPStatus.WaitingInstall(packageToInstall,
                                    FileUtils.getLength(targetFile), FileUtils.getLength(targetFile))// 等待安装
                            mMainHandler.post {
                                mAgentDownloadManager.onAppDownloadStatusChanged(packageToInstall, waitInstallStatus)
                            }
                            // The confirmInstall flag is stored in the callback code so the
                            // delayed retry passes the same flag back in.
                            it.callbackCode = if (confirmInstall) CODE_CALLBACK_WAIT_INSTALL_CONFIRM else CODE_CALLBACK_WAIT_INSTALL
                            return
                        }
                        Log.i(TAG, "confirmInstall: $confirmInstall")// 用户手动点击，屏蔽弹窗
                        Log.i(TAG, "forceUpdate: ${it.forceUpdate}")// 强更策略，屏蔽弹窗
                        // && binds tighter than ||. Market builds therefore always show the
                        // warning unless the user confirmed, while agent builds show it only when
                        // forceUpdate is not 1. For example, an agent build with forceUpdate 1 and
                        // no confirmation goes straight to install.
                        if (confirmInstall.not() && (CommonCarrier.isMarketUse() ||
                                        CommonCarrier.isBSAMAgentUse() && it.forceUpdate != 1)
                        ) {
                            Log.i(TAG, "application is in foreground, show update warning dialog")
                            showUpdateWarningDialogActivity(it, startId)
                            return
                        }
                    }

                    // Installing over another app that is in the foreground is refused with
                    // FOREGROUND_UPDATE_DISABLE. postInstall keeps the file for that status and
                    // shows no toast.
                    if (packageToInstall != applicationContext.packageName) {
                        if (packageToInstall == getTopActivityPackage(applicationContext)) {
                            Log.d(TAG, "$packageToInstall is in foreground, abort to install")
                            mAgentDownloadManager.notifyInstallResult(applicationContext, packageToInstall, packageToInstall, FOREGROUND_UPDATE_DISABLE, startId,
                                    taskId, "abort update when foreground", null)
                            return
                        }
                    }
                }

                val installingStatus = APPStatus.Installing(packageToInstall,
                        FileUtils.getLength(targetFile), FileUtils.getLength(targetFile))// 安装中
                mMainHandler.post {
                    mAgentDownloadManager.onAppDownloadStatusChanged(packageToInstall, installingStatus)
                }
                ButlerCenter.processMonitor?.onInstallStart(it)

                // installType 1 marks a silent install and 2 marks an install through the system
                // screen; callbackCode INSTALLING is what makes existTaskInstalling true while
                // this runs.
                it.callbackCode = CODE_CALLBACK_INSTALLING // 安装中
                it.finished = System.currentTimeMillis()
                it.installType = 1// 标记为系统安装

                // Market builds install one package at a time. If any other task is INSTALLING,
                // this one is parked as WAIT_INSTALL and is restarted by triggerWaitInstallTask
                // once postInstall finds no installing task left.
                if (CommonCarrier.isMarketUse()) {
                    val installingTaskList: MutableMap<String, Task> = mutableMapOf()
                    // 其他任务正在安装时，当前需要等待
                    mAgentDownloadManager.activeTaskMap.forEach { (taskPkg, at) ->
                        if (packageToInstall != at.pkgName && at.callbackCode == CODE_CALLBACK_INSTALLING) {
                            installingTaskList[taskPkg] = at
                        }
                    }
                    if (installingTaskList.isNotEmpty()) {
                        Log.d(TAG, "has other app installing")
                        installingTaskList.values.forEach {
                            Log.d(TAG, "other app is task name: ${it.appName} ,task package: ${it.pkgName}")
                        }
                        val waitInstallStatus = APPStatus.WaitingInstall(packageToInstall,
                                FileUtils.getLength(targetFile), FileUtils.getLength(targetFile))// 等待安装
                        mMainHandler.post {
                            mAgentDownloadManager.onAppDownloadStatusChanged(packageToInstall, waitInstallStatus)
                        }
                        it.callbackCode = CODE_CALLBACK_WAIT_INSTALL
                        return
                    }
                }

                // If the installed version is newer than the downloaded one, success (0) is
                // reported without installing. For example, local 120 against APK 110 reports
                // success, while equal versions go on to install.
                val localVersionCode = getVersionCode(applicationContext, it.pkgName)
                // 本地版本号，大于 apkInfo版本号，返回成功
                if (localVersionCode != null && info!!.versionCode < localVersionCode) {
                    Log.w(TAG, "local game version " + localVersionCode + "  > info.versionCode " + info.versionCode + " ")
                    mAgentDownloadManager.notifyInstallResult(applicationContext, packageToInstall, packageToInstall, 0, startId,
                            taskId, null, null)

                    return
                }

                // The request status is mapped for reporting: 2 becomes result 0, 8 becomes
                // SPACE_INSUFFICIENT_BEFORE_INSTALL, and anything else becomes 1. Only 4 and 8 get
                // an error name.
                val reqStatus = PMUtil.installApkSilent(applicationContext, targetFile.absolutePath, startId, taskId, packageToInstall)
                Log.i(TAG, "install req status: ${reqStatus}")
                val errorName = when (reqStatus) {
                    4 -> "install_session_commit_failed"
                    8 -> "space_insufficient_when_commit"
                    else -> null
                }
                val resultCode = when (reqStatus) {
                    2 -> 0
                    8 -> SPACE_INSUFFICIENT_BEFORE_INSTALL
                    else -> 1
                }
                // A self-update is always reported from here. For any other package the result is
                // reported here only when the request status is not 2.
                if (packageToInstall == applicationContext.packageName) {
                    mAgentDownloadManager.notifyInstallResult(applicationContext, packageToInstall, packageToInstall, resultCode, startId,
                            taskId, errorName, null)
                } else if (reqStatus != 2) {
                    // 自身外其他app，仅请求失败时通知
                    mAgentDownloadManager.notifyInstallResult(applicationContext, packageToInstall, packageToInstall, resultCode, startId,
                            taskId, errorName, null)
                }

            } else {// 前台跳系统安装界面
                // On this path finished becomes FLAG_NO_RETRY, so checkShouldStopSelf schedules no
                // automatic retry for the task.
                val installingStatus = APPStatus.Installing(packageToInstall,
                        FileUtils.getLength(targetFile), FileUtils.getLength(targetFile))// 安装中
                mMainHandler.post {
                    mAgentDownloadManager.onAppDownloadStatusChanged(packageToInstall, installingStatus)
                }
                ButlerCenter.processMonitor?.onInstallStart(it)
                it.callbackCode = CODE_CALLBACK_INSTALLING // 安装中
                it.finished = FLAG_NO_RETRY
                it.installType = 2// 标记为用户安装

                // Starting an activity needs the app in the foreground. In the background the
                // attempt ends with BACKGROUND_INSTALL_DISABLED, and postInstall keeps the file
                // for a later try.
                if (ButlerCenter.isAppForeground()) {
                    Log.i(TAG, "app foreground, start install activity")
                    // 使用系统安装界面
                    val intent = Intent(applicationContext, InstallApkActivity::class.java)
                    intent.putExtra("apk_path", apkPath)
                    intent.putExtra("pkg", packageToInstall)
                    intent.putExtra("startId", startId)
                    intent.putExtra("taskId", taskId)//状态跟踪
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    applicationContext.startActivity(intent)
                } else {
                    Log.i(TAG, "app background, install disabled")
                    mAgentDownloadManager.notifyInstallResult(applicationContext, packageToInstall, packageToInstall, BACKGROUND_INSTALL_DISABLED, startId,
                            taskId, null, null)
                }
            }

            if (apkPath == null) {
                Log.w(TAG, "apk file path empty")
            }
        }
    }

    /**
     * Applies one install result to a task; called from MSG_NOTIFY_INSTALL_RESULT once for each
     * matching task. status is either a PackageInstaller status or one of the negative check
     * codes. The method updates finished and callbackCode, posts the app status to the main
     * thread, saves the task on success, deletes the cache except for the statuses listed further
     * down, reports to the process monitor, and finally releases a parked install if none is
     * running.
     */
    private fun postInstall(status: Int, expectedPkg: String?, installedPkg: String?, at: Task, pkg: String, taskId: Int, statusMsg: String?, blockedPkgName: String?, legacyCode: Int = -1000) {
        Log.i(TAG, "postInstall-" + status + "-" + blockedPkgName +
                "-" + statusMsg)
        // The barrier is awaited only when exactly one party is already waiting on it; with no
        // barrier, or any other waiting count, the method goes on at once.
        if (ButlerCenter.cyclicBarrier?.numberWaiting.let { it != null && it == 1 }) {
            ButlerCenter.cyclicBarrier?.await()
        }

        var ignoreTaskStatus = false
        when (status) {
            0 -> {
                Log.i(TAG, "install apk success")
                // A self-update passes the installed package as both expected and installed, so it
                // always takes the success branch. For another app, a different installed package
                // marks the task FLAG_NO_RETRY.
                if (expectedPkg == installedPkg) {
                    Log.i(TAG, "task success")
                    at.waitWiFi = 0
                    val installedStatus = APPStatus.Updated(pkg, status)
                    mMainHandler.post {
                        mAgentDownloadManager.onAppDownloadStatusChanged(pkg, installedStatus)
                    }
                    val finishedStatus = TaskStatus.Finished(at)
                    at.finished = System.currentTimeMillis()
                    at.callbackCode = CODE_CALLBACK_INSTALLED// 安装成功
                    // subscribedAutoHandled is set only on the first success; ignoreTaskStatus is
                    // then passed to onInstallFinish.
                    if (at.subscribedAutoHandled == 0) {// 订阅任务只标记一次
                        at.subscribedAutoHandled = 1
                        ignoreTaskStatus = true
                    }
                    // A successful self-update is not reported to task-list listeners.
                    if (!applicationContext.isSelfUpdateTask(at)) {// 非自身更新任务
                        mMainHandler.post {
                            mAgentDownloadManager.onTaskListStatusChanged(finishedStatus)
                        }
                    }

                    // The saved task includes the completion time and the INSTALLED callback just
                    // set; a failed insert is only logged.
                    launchSilent {
                        try {
                            mAgentTaskDao.insert(at)
                        } catch (e: Exception) {
                            Log.e(TAG, "insert into task dao fail.", e)
                        }
                    }
                } else {
                    Log.w(TAG, "task failed, apk NOT right")
                    at.finished = FLAG_NO_RETRY// 包名不匹配 设为完全失败，不再重试
                    val installedStatus = APPStatus.Updated(pkg, 1)
                    mMainHandler.post {
                        mAgentDownloadManager.onAppDownloadStatusChanged(pkg, installedStatus)
                    }

                    // Market builds show the failure toast only for startup types 4 and 1; other
                    // types fail silently.
                    if (CommonCarrier.isMarketUse()) {
                        if (!(at.startupType == 4 || at.startupType == 1)) {
                            Log.d(TAG, "silent install ,ignore toast") // 静默安装失败，不弹Toast提示
                        } else {
                            ButlerUtils.showInstallFailedToastForManual(applicationContext, legacyCode, at.appName)
                        }
                    } else {
                        ButlerUtils.showForegroundToast(R.string.install_failed)
                    }
                }
            }
            // finished is not changed here; on the activity path it was already set to
            // FLAG_NO_RETRY.
            BACKGROUND_INSTALL_DISABLED -> {
                at.callbackCode = CODE_CALLBACK_FAILED// 异常情况回调给业务方处理
                MIUIHomeUpdateHelper.getInstance().onAppDownloadFail(applicationContext, at)
                val appStatus = APPStatus.Updated(at.pkgName, BACKGROUND_INSTALL_DISABLED)
                mMainHandler.post {
                    mAgentDownloadManager.onAppDownloadStatusChanged(at.pkgName, appStatus)
                }
            }
            // Status 6 and the space failure share this branch. Both end retries, and both are in
            // the list below whose cached file is kept.
            6, SPACE_INSUFFICIENT_BEFORE_INSTALL -> {
                // SPACE_INSUFFICIENT_BEFORE_INSTALL：安装前空间检测不通过
                at.finished = FLAG_NO_RETRY
                val installedStatus = APPStatus.Updated(pkg, status)
                mMainHandler.post {
                    mAgentDownloadManager.onAppDownloadStatusChanged(pkg, installedStatus)
                }

                at.callbackCode = CODE_CALLBACK_FAILED// 异常情况回调给业务方处理
                MIUIHomeUpdateHelper.getInstance().onAppDownloadFail(applicationContext, at)

            }

            // The package-name, URL and version failures below are all final: finished becomes
            // FLAG_NO_RETRY, and a Paused status with zero sizes is posted.
            PKG_NAME_CHECK_ERROR -> {
                // 包名校验失败
                at.callbackCode = CODE_CALLBACK_FAILED// 异常情况回调给业务方处理
                MIUIHomeUpdateHelper.getInstance().onAppDownloadFail(applicationContext, at)
                Log.w(TAG, "FileCheckFailedException")
                at.finished = FLAG_NO_RETRY// 文件校验失败 设为完全失败，不再重试
                val appStatus = APPStatus.Paused(at.pkgName, 0, 0, true, 0)
                mMainHandler.post {
                    mAgentDownloadManager.onAppDownloadStatusChanged(at.pkgName, appStatus)
                }
            }
            URL_FAILURE -> {
                // 文件大小过小，且判定结果是URL服务不可用
                at.callbackCode = CODE_CALLBACK_FAILED// 异常情况回调给业务方处理
                MIUIHomeUpdateHelper.getInstance().onAppDownloadFail(applicationContext, at)
                Log.w(TAG, "FileCheckFailedException")
                at.finished = FLAG_NO_RETRY// 文件校验失败 设为完全失败，不再重试
                val appStatus = APPStatus.Paused(at.pkgName, 0, 0, true, 0)
                mMainHandler.post {
                    mAgentDownloadManager.onAppDownloadStatusChanged(at.pkgName, appStatus)
                }
            }
            VERSION_CODE_VERIFY_FAILED -> {
                // 下载的apk版本号低于线上版本
                at.callbackCode = CODE_CALLBACK_FAILED// 异常情况回调给业务方处理
                MIUIHomeUpdateHelper.getInstance().onAppDownloadFail(applicationContext, at)
                Log.w(TAG, "FileCheckFailedException")
                at.finished = FLAG_NO_RETRY// 文件校验失败 设为完全失败，不再重试
                val appStatus = APPStatus.Paused(at.pkgName, 0, 0, true, 0)
                mMainHandler.post {
                    mAgentDownloadManager.onAppDownloadStatusChanged(at.pkgName, appStatus)
                }
            }
            else -> {
                // Retry bookkeeping. A task marked RETRY_ONE gets finished -1, which
                // getTaskRetryDelay maps to 0 ms, so checkShouldStopSelf schedules a wake-up at
                // once. A task whose finished is still a positive timestamp, such as one stored by
                // triggerCheckingAndInstalling, becomes FLAG_NO_RETRY. Otherwise the failure count
                // drops by one; for example, -2 becomes -3 and its delay stays 3 s.
                Log.e(TAG, "install failed")
                if (at.appStatusCode == CODE_APP_STATUS_RETRY_ONE) { //判定apk异常，只重试一次
                    at.finished = -1L
                } else {
                    if (at.finished > 0) {// 失败，首次达到上限，直接设为完全失败
                        at.finished = FLAG_NO_RETRY// 会进入NoRetry状态
                    } else {
                        at.finished--
                    }
                }

                // The callback code separates foreground blocking and signature failure from other
                // errors, so that callers can tell them apart.
                if ((CommonCarrier.isMarketUse() || CommonCarrier.isBSAMAgentUse()) && status == FOREGROUND_UPDATE_DISABLE) {
                    at.callbackCode = CODE_CALLBACK_FOREGROUND_UPDATE_DISABLE// 前台安装屏蔽
                } else if (status == SIGN_CHECK_FAILED) {
                    at.callbackCode = CODE_CALLBACK_SIGN_CHECK_FAILED // 签名校验失败
                } else {
                    at.callbackCode = CODE_CALLBACK_FAILED// 异常情况回调给业务方处理
                }

                MIUIHomeUpdateHelper.getInstance().onAppDownloadFail(applicationContext, at)
                val installedStatus = APPStatus.Updated(pkg, status)
                mMainHandler.post {
                    mAgentDownloadManager.onAppDownloadStatusChanged(pkg, installedStatus)
                }

                // No toast is shown for a temporary failure, for foreground blocking or for a
                // signature failure; the last two already have their own dialogs or callback
                // codes.
                var ignoreToast = false
                if (status == TEMPORARY_FAIL_MARK) {// 临时失败不弹Toast
                    ignoreToast = true
                }

                if (status == FOREGROUND_UPDATE_DISABLE || status == SIGN_CHECK_FAILED) {
                    ignoreToast = true
                }

                if (ignoreToast.not()) {
                    if (CommonCarrier.isMarketUse()) {
                        if (at.startupType == 4 || at.startupType == 1) {
                            ButlerUtils.showInstallFailedToastForManual(applicationContext, legacyCode, at.appName)
                        } else {
                            Log.d(TAG, "silent install ,ignore toast") // 静默安装失败，不弹Toast提示
                        }
                    } else {
                        ButlerUtils.showForegroundToast(R.string.install_failed)
                    }
                }
            }
        }

        // The hash is taken before any deletion below so that InstallResult carries the hash of
        // the file that was actually tried.
        val file = File(DownloaderProxy.get().getTargetFile(AgentTask(at)))
        val md5 = EncryptUtils.encryptMD5File2String(file.absolutePath).toLowerCase() // 直接取异常跑出

        // The cached file is kept for these statuses so a later attempt can reuse it without
        // downloading again. For every other status the breakpoint record is dropped. Non-market
        // builds delete the file even after a success, while market builds delete it, together
        // with the merged file, only on failure.
        if (status != 2 && status != BACKGROUND_INSTALL_DISABLED
                && status != TEMPORARY_FAIL_MARK
                && status != SPACE_INSUFFICIENT_BEFORE_INSTALL
                && status != 6
                && status != FOREGROUND_UPDATE_DISABLE
                && status != SIGN_CHECK_FAILED) {
            // 以上情况需要保留缓存
            if (!CommonCarrier.isMarketUse()) {
                try {
                    Log.i(TAG, "remove cache file")
                    // 任务取消情况，remove缓存文件
                    if (file.exists()) {
                        file.delete()
                    }
                } catch (e: SecurityException) {
                    e.printStackTrace()
                }
                Log.i(TAG, "remove task cache")
            } else if (status != 0) {
                try {
                    Log.i(TAG, "install failed, installedPkg: $installedPkg , encryptMD5File2String:  $md5")
                    Log.i(TAG, "remove market cache file")
                    // 安装失败，remove缓存文件及合并文件
                    val absPath = File(DownloaderProxy.get().getTargetFile(AgentTask(at))).absolutePath
                    // Builds the same "_merge.apk" path that mergeNewApk writes to, for example
                    // "/d/app.apk" becomes "/d/app_merge.apk".
                    val mergePath = absPath.substringBeforeLast(".apk") + "_merge.apk"
                    val mergeFile = File(mergePath)
                    if (mergeFile.exists()) {
                        mergeFile.delete()
                    }

                    if (file.exists()) {
                        file.delete()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            OkDownload.with().breakpointStore().remove(taskId)
        } else {
            Log.i(TAG, "cancel install for reason ${status}, retain cache")
        }

        // The InstallResult carries every input plus the file hash; ignoreTaskStatus is true only
        // for a first-time subscribed success.
        ButlerCenter.processMonitor?.onInstallFinish(at, InstallResult(status, expectedPkg, installedPkg, at, pkg, taskId, statusMsg, blockedPkgName, md5), ignoreTaskStatus)

        // Once no task is INSTALLING, the oldest parked task is released, which keeps installs in
        // sequence.
        if (!existTaskInstalling()) {
            // 触发等待安装Task执行
            triggerWaitInstallTask()
        }
    }

    /**
     * Builds an OkDownload task for the same URL with file name "<package>.apk" in the APK
     * directory. onCreate uses it only as a key for findSameTask.
     */
    private fun task2DownloadTask(appTask: Task): DownloadTask {
        val downURL = appTask.downURL
        val filename = appTask.pkgName + ".apk"
        val apksDir = getApksParentFile(applicationContext)
        val okTask: DownloadTask = DownloadTask.Builder(downURL, apksDir)
                .setFilename(filename)
                .build()
        return okTask
    }

    /**
     * Synchronized on the service, since it is called from the handler thread and from
     * handleClickAction inside a coroutine. The parameter is only a reason for logs and scheduler
     * counting; lambdas below shadow it with a task. The steps are: re-sync the Wi-Fi flags with
     * the mobile-data preference, cancel the Wi-Fi job when nothing waits, schedule the nearest
     * retry, then save the tasks and stop once nothing is running.
     */
    @Synchronized
    private fun checkShouldStopSelf(at: String) {
        AgentJobScheduler.instance.increaseCheckStopCount(at)

        val allowMobile = SPUtils.getInstance().getBoolean("sp_data_on")
        // Only tasks with finished at or below 0 are touched. When mobile downloads are allowed
        // they lose requireWiFi and waitWiFi. When they are not, tasks that did not require Wi-Fi
        // are made to require it again.
        mAgentDownloadManager.activeTaskMap.apply {
            if (allowMobile) {//允许流量下载，更新需要wifi状态
                val finishedFalseMap: MutableMap<String, Task> = mutableMapOf()
                forEach { (taskPkg, at) ->
                    if (at.finished <= 0L && at.requireWiFi == 1) {
                        finishedFalseMap[taskPkg] = at
                    }
                }
                finishedFalseMap.forEach { _, task ->
                    task.requireWiFi = 0
                    task.waitWiFi = 0
                }
            }else{//不允许流量下载，更新不需要wifi状态
                val finishedFalseMap: MutableMap<String, Task> = mutableMapOf()
                forEach { (taskPkg, at) ->
                    if (at.finished <= 0L && at.requireWiFi == 0) {
                        finishedFalseMap[taskPkg] = at
                    }
                }
                finishedFalseMap.forEach { _, task ->
                    task.requireWiFi = 1
                }
            }
            // The Wi-Fi-waiting job is left in place while any task has waitWiFi 1, whether or not
            // that task is finished.
            val waitingWiFiMap: MutableMap<String, Task> = mutableMapOf()
            forEach { (taskPkg, at) -> if (at.waitWiFi == 1) waitingWiFiMap[taskPkg] = at }
            val waitingWiFi = waitingWiFiMap.isNotEmpty()

            // 未完成且仍可重试的任务
            val unfinishedTask: (Task) -> Boolean = { it.finished <= 0L && it.finished > FLAG_NO_RETRY }
            // A task counts as retryable when finished is between FLAG_NO_RETRY (exclusive) and 0.
            // For example, -3 is included, while -16 and a completion timestamp are not.
            val unfinishedTasks = values.asSequence().filter(unfinishedTask).toList()
            val hasUnfinished = unfinishedTasks.isNotEmpty()

            Log.i(TAG, "checkShouldStopSelf@${at}, [waitingWiFi: $waitingWiFi, hasUnfinished: $hasUnfinished, allowMobile: $allowMobile]")
            if (waitingWiFi) {
                // 存在等待wifi的，不主动取消JOB
            } else AgentJobScheduler.instance.cancelWaitingWiFiJob()

            // The shortest back-off is taken over the retryable tasks that are neither pending nor
            // running. For example, tasks at -1 and -5 give 0 and 30000, so the minimum is 0. With
            // mobile downloads allowed, that minimum goes to the mobile job; otherwise 0 schedules
            // a wake-up and any other finite value a retry job. If every retryable task is busy,
            // the minimum stays Long.MAX_VALUE and nothing is scheduled.
            if (hasUnfinished) {
                var minRetryDelay = Long.MAX_VALUE
                unfinishedTasks.forEach {
                    if (!DownloaderProxy.get().isPending(AgentTask(it)) && !DownloaderProxy.get().isRunning(AgentTask(it))) {
                        minRetryDelay = minOf(minRetryDelay, getTaskRetryDelay(it))
                    }
                }
                if (allowMobile && minRetryDelay < Long.MAX_VALUE) {
                    AgentJobScheduler.instance.cancelMobileJob()
                    AgentJobScheduler.instance.scheduleMobileJob(minRetryDelay)
                } else if (minRetryDelay == 0L) {
                    // retryDelay为0时，直接安排唤醒
                    AgentJobScheduler.instance.scheduleWakeupJob()
                } else if (minRetryDelay < Long.MAX_VALUE) {
                    AgentJobScheduler.instance.cancelRetryJob()
                    AgentJobScheduler.instance.scheduleRetryJob(minRetryDelay)
                }
            } else {// 无需要重试资源
                // With nothing left to retry, all three retry-related jobs are cancelled.
                AgentJobScheduler.instance.cancelWakeupJob()
                AgentJobScheduler.instance.cancelMobileJob()
                AgentJobScheduler.instance.cancelRetryJob()
            }

            // 判断当前是否有runningTask
            val runningTaskList: MutableMap<String, Task> = mutableMapOf()
            forEach { (taskPkg, at) ->
                if (DownloaderProxy.get().isRunning(AgentTask(at))) runningTaskList[taskPkg] = at
            }
            val noRunningTask = runningTaskList.isEmpty()

            Log.i(TAG, "checkShouldStopSelf@$at, [idle=${noRunningTask}]")
            // Once idle, every task except those with excludeFromTaskList -1 is saved
            // asynchronously. The service then stops, unless a market build still has an install
            // running; return@apply only leaves this block.
            if (noRunningTask) {
                launchSilent {
                    try {
                        mAgentTaskDao.insertAll(values.toList().filter { it.excludeFromTaskList != -1 })
                    } catch (e: Exception) {
                        Log.e(TAG, "insert into task dao fail.", e)
                    }
                }
                // 如果还有安装中的任务，就不stopSelf
                if (CommonCarrier.isMarketUse() && existTaskInstalling()) {
                    return@apply
                }
                stopSelf()
            }
        }
    }

    /**
     * The status lookup runs in a coroutine, so the handler thread is not blocked. A tap on a task
     * waiting for Wi-Fi clears both Wi-Fi flags so it can start now; any other status sets
     * requireWiFi to 1. handleClickAction then acts, and MSG_RESP_AUTO is posted, which the
     * handler ignores.
     */
    private fun autoHandleTask(startId: Int, task: Task) {
        Log.i(TAG, "autoHandleTask[" + task.pkgName + "@" + startId + "]")
        mServiceHandler?.obtainMessage()?.also { msg ->
            msg.what = MSG_RESP_AUTO
            msg.arg1 = startId
            launchSilent {
                val appStatus = mAgentDownloadManager.queryAppStatus(task.pkgName)

                when (appStatus) {
                    is APPStatus.WaitingWiFi -> {
                        if (task.requireWiFi == 1 && task.waitWiFi == 1) {
                            task.requireWiFi = 0
                            task.waitWiFi = 0
                        }
                    }
                    else -> {
                        task.requireWiFi = 1
                    }
                }
                handleClickAction(task, appStatus, startId)// 错误消息内部进行Toast提示
                mServiceHandler?.sendMessage(msg)
            }
        }
    }

    /**
     * The reason is only logged; startTask passes 100 for a bad URL and 101 for a bad version.
     * MSG_RESP_REMOVE then runs a stop check.
     */
    private fun removeTask(startId: Int, task: Task, reason: Int = -1) {
        Log.i(TAG, "removeTask[" + task.pkgName + "@" + startId + "-" + task.taskId + "@" + reason + "]")
        mServiceHandler?.obtainMessage()?.also {
            it.what = MSG_RESP_REMOVE
            it.arg1 = startId
            DownloaderProxy.get().delete(AgentTask(task))
            mServiceHandler?.sendMessage(it)
        }
    }

    private fun pauseTask(startId: Int, task: Task) {
        pauseTaskList(startId, arrayListOf(task))
    }

    /**
     * Holds the activeTaskMap lock, the same lock handleClickAction uses, while pausing.
     * MSG_RESP_PAUSE runs a stop check only in the toolbox build.
     */
    private fun pauseTaskList(startId: Int, taskList: ArrayList<Task>) {
        Log.i(TAG, "pauseTaskList[" + taskList.size + "@sid_" + startId + "]")
        synchronized(mAgentDownloadManager.activeTaskMap) {
            for (task in taskList) {
                DownloaderProxy.get().pause(AgentTask(task))
                Log.i(TAG, "pauseTask[appName: ${task.appName}]")
            }
        }
        mServiceHandler?.obtainMessage()?.also {
            it.what = MSG_RESP_PAUSE
            it.arg1 = startId
            mServiceHandler?.sendMessage(it)
        }
    }

    /**
     * No response message is posted, so cancelling does not itself run a stop check.
     */
    private fun cancelAllTask() {
        Log.i(TAG, "cancelAllTask")
        DownloaderProxy.get().cancelAll()
    }

    /**
     * downloadingByOthers is only logged here; the handler branches check it themselves before
     * calling this method. The version code must parse to a positive integer: null becomes 0 and
     * is rejected, and text that does not parse is rejected too.
     */
    private fun startTask(startId: Int, task: Task) {
        // 判断是否正被其他进程下载
        val downloadingByOthers = StatusShareConn.get(applicationContext).isDownloadingByOthers(task.pkgName)
        Log.i(TAG, "startTask[" + task.pkgName + "@sid_" + startId + ", needWiFi=" + (task.requireWiFi == 1) + ", downloadingByOthers=" + downloadingByOthers + "]")

        val eligible = TaskUtils.verifyDownloadUrl(task)
        val versionCodeValid = try {
            val versionCode = task.versionCode?.toInt() ?: 0
            versionCode > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        if (!eligible) {
            Log.w(TAG, "unexpected url---${task.downURL}")
            removeTask(startId, task, 100)
            ToastUtils.showShort(R.string.invalid_url)
        } else if (!versionCodeValid) {
            Log.w(TAG, "unexpected version info---${task.versionCode}")
            removeTask(startId, task, 101)
            ToastUtils.showShort(R.string.invalid_version_info)
        } else {
            startTaskList(startId, arrayListOf(task))
        }
    }

    /**
     * An empty list returns at once without posting any response. Without a network only a toast
     * is shown, and no download starts.
     */
    private fun startTaskList(startId: Int, taskList: ArrayList<Task>) {
        Log.i(TAG, "startTaskList[" + taskList.size + "@sid_" + startId + "]")
        if (taskList.isEmpty()) return

        if (NetworkUtils.isConnected()) {
            val showNetworkHint = needShowNetworkHint(taskList) // 是否需要弹窗展示
            val isTaskAllFinished = isTaskAllDownloadFinished(taskList) // 是否所有任务下载完毕
            val isSubscribedTask = isSubscribedTask(taskList) // 是否需要订阅启动
            Log.i(TAG, "showNetworkHint: " + showNetworkHint + ", isTaskAllFinished: " + isTaskAllFinished + ", isSubscribedTask: " + isSubscribedTask)
            // needShowNetworkHint may reset requireWiFi on the tasks before this test. The dialog
            // path posts MSG_RESP_START; the direct path queues every task.
            if (showNetworkHint && !isTaskAllFinished && !isSubscribedTask) {
                // 需要弹窗 && 存在任务未下载完毕 && 非订阅任务
                showNetworkHintDialogActivity(taskList, startId)
            } else {
                // 无需弹窗，直接开始下载
                val showMobileHint = !isTaskAllFinished && needShowMobileHint() // 是否需要移动网络提示
                Log.i(TAG, "showMobileHint: $showMobileHint")
                if (showMobileHint) {
                    ToastUtils.showShort(R.string.toast_download_via_mobile)
                }
                for (task in taskList) {
                    beginDownload(task, startId)
                }
            }
        } else {
            Log.w(TAG, "no network")
            Toast.makeText(
                    this,
                    getString(R.string.network_error_tips),
                    Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The process monitor and the home-screen helper are notified before the task is queued with
     * the active downloader.
     */
    private fun beginDownload(task: Task, startId: Int) {
        ButlerCenter.processMonitor?.onPreDownload(task)
        Log.i(TAG, "beginDownload[" + task + "@sid_" + startId + ", needWiFi=" + (task.requireWiFi == 1) + "]")

        MIUIHomeUpdateHelper.getInstance().onAppDownloadPending(applicationContext, task)
        DownloaderProxy.get().enqueue(AgentTask(task))
    }

    /**
     * Runs its checks in a fixed order: diff hash, small-file URL check, parse, package name,
     * version. An APK hash mismatch is recorded first but reported only after all of them. For
     * example, a file with the wrong package and a bad hash yields PKG_NAME_CHECK_ERROR. The
     * file's MD5 is lower-cased and compared exactly with apkHash, and an empty apkHash skips that
     * check.
     */
    private fun fileCheckHandle(info: PackageInfo?, appTask: Task, targetFile: File): Int {
        var fileIsError = 0
        if (!appTask.apkHash.isNullOrEmpty()) {//若不存在hash，此时就不检测了，执行安装流程
            val infoApkHash = EncryptUtils.encryptMD5File2String(targetFile.absolutePath).toLowerCase() // 直接取异常跑出
            if (infoApkHash != appTask.apkHash) {
                //不一致
                Log.w(TAG, "apkHash is error  info.apkHash: ${infoApkHash}, appTask.apkHash: ${appTask.apkHash}")
                fileIsError = 1
            }
        } else {
            Log.i(TAG, "apkHash is  ${appTask.apkHash}")
        }
        // The caller passes the merged APK for diff tasks, so diffCheckHash is checked against the
        // merge output, not the downloaded patch.
        if (appTask.isDiffPatch == 1) {// 差分包
            if (!appTask.diffCheckHash.isNullOrEmpty()) {
                val infoApkHash = EncryptUtils.encryptMD5File2String(targetFile.absolutePath).toLowerCase() // 直接取异常跑出
                if (infoApkHash != appTask.diffCheckHash) {
                    //不一致
                    Log.w(TAG, "diff apkHash is error  info.apkHash: ${infoApkHash}, appTask.diffCheckHash: ${appTask.diffCheckHash}")
                    return DIFF_MD5_VERIFY_FAILED
                }
            }
        }

        // 文件大小
        if (targetFile.length() <= 22500 && appTask.isDiffPatch != 1) { // 文件过小时，检查是否为URL失效
            // A full package of 22500 bytes or less is handed to PMUtil.checkUrlFailure, and only
            // a result of 1 fails it as URL_FAILURE. Otherwise the remaining checks still run.
            Log.w(TAG, "file size error")
            if (PMUtil.checkUrlFailure(targetFile) == 1) {
                return URL_FAILURE
            }
        }

        if (info == null) {
            Log.w(TAG, "ApkInfo is error")
            return APK_INFO_PARSE_FAILED
        }

        if (info.packageName != appTask.pkgName) {
            Log.w(TAG, "packageName is error  info.packageName: ${info.packageName}, appTask.pkgName: ${appTask.pkgName}")
            return PKG_NAME_CHECK_ERROR
        }
        try {
            // A missing or unparsable task version falls back to 1, so only a set version can
            // fail. For example, task "300" against APK version 299 gives
            // VERSION_CODE_VERIFY_FAILED. Tasks whose subFrom equals the literal tested below skip
            // this check.
            val appVerCode = try {
                val verCode = appTask.versionCode?.toInt() ?: 1
                verCode
            } catch (e: Exception) {
                e.printStackTrace()
                1
            }
            if (info.versionCode < appVerCode && appTask.subFrom != "baidu_dsp") {
                //实际下载app的版本 小于 线上的版本
                Log.w(TAG, "versionCode is error  info.versionCode: ${info.versionCode}, appTask.versionCode: ${appTask.versionCode}")
                return VERSION_CODE_VERIFY_FAILED
            }
        } catch (e: NumberFormatException) {
            Log.w(TAG, "versionCode is NumberFormatException : $e")
            return FILE_CHECK_NUMBER_FORMAT_EXCEPTION_ERROR
        }
        if (fileIsError == 1) {
            // apkHash 不一致
            return MD5_VERIFY_FAILED
        }
        return FILE_CHECK_OK
    }

    /**
     * Handler treats a negative delay as zero, so the default -1 posts at once; MSG_RESP_START
     * then runs a stop check.
     */
    private fun sendStartRespMsg(delay: Long = -1L) {
        mServiceHandler?.obtainMessage()?.also { msg ->
            msg.what = MSG_RESP_START
            mServiceHandler?.sendMessageDelayed(msg, delay)
        }
    }

    /**
     * The handler thread is created first so later steps can post to it. Listeners are attached
     * again only to tasks OkDownload is still running, since findSameTask returns null for the
     * rest. The service then enters the foreground and schedules a stop check 1 s out, which
     * onStartCommand cancels if a command arrives first.
     */
    override fun onCreate() {
        Log.i(TAG, "onCreate")
        HandlerThread("DownloadService", Process.THREAD_PRIORITY_BACKGROUND).apply {
            start()
            mServiceLooper = looper
            mServiceHandler = ServiceHandler(looper)
        }

        // initialize database
        mAgentTaskDao = Injection.provideAgentTaskDao(applicationContext)
        mAgentDownloadManager = Injection.provideAgentDownloadManager(applicationContext)

        val pauseintentFilter = IntentFilter(PAUSE_ACTION)
        val resumeintentFilter = IntentFilter(RESUME_ACTION)
        pauseReceiver = PauseReceiver()
        resumeReceiver = ResumeReceiver()
        // the app's own broadcasts: not exported (Android 14 requires the choice)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(pauseReceiver, pauseintentFilter, Context.RECEIVER_NOT_EXPORTED)
            registerReceiver(resumeReceiver, resumeintentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(pauseReceiver, pauseintentFilter)
            registerReceiver(resumeReceiver, resumeintentFilter)
        }

        mUnifiedListenerManager = UnifiedListenerManager()
        for (task in mAgentDownloadManager.activeTaskMap.values) {
            val okTask = task2DownloadTask(task)
            val realTask = OkDownload.with().downloadDispatcher().findSameTask(okTask)// 存在二次查找
                    ?: continue
            mUnifiedListenerManager?.attachListener(realTask, AgentOkDownloader.get(applicationContext).listener4() as DownloadListener)
        }

        startForeground()
        scheduleCheckStop()
    }

    /**
     * Posts the foreground notification with id 1 on channel "6", titled by build type.
     */
    private fun startForeground() {
        val appName = if (CommonCarrier.isMarketUse()) {
            getString(R.string.market_downloader)
        } else if (CommonCarrier.isToolBoxUse()) {
            getString(R.string.shark_arsenal_downloader)
        } else {
            getString(R.string.game_center_downloader)
        }
        startForeground(1, NotificationCompat.Builder(this, "6").apply {
            setContentTitle(appName)
            setContentText(getString(R.string.notif_download_ready))
        }.build())
    }

    private fun scheduleCheckStop() {
        mServiceHandler?.sendEmptyMessageDelayed(MSG_CHECK_STOP, 1000L)
    }

    override fun onBind(intent: Intent?): IBinder {
        Log.i(TAG, "onBind")
        return mBinder
    }

    /**
     * A pending MSG_CHECK_STOP is removed because a command has arrived. The command is then
     * queued with the start id in arg1 and the whole intent in obj for the handler.
     * START_NOT_STICKY means the system does not restart a killed service just to deliver a null
     * intent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(TAG, "onStartCommand: $startId")
        if (CommonCarrier.isToolBoxUse()) {
            startForeground()
        }
        mServiceHandler?.removeMessages(MSG_CHECK_STOP)// 消息收到即取消
        mServiceHandler?.obtainMessage()?.also {
            val msgWhat: Int
            if (intent == null) msgWhat = MSG_UNDEFINE
            else {
                val flag = intent.getStringExtra("flag")
                Log.i(TAG, "service starting: $startId, $flag")
                msgWhat = when (flag) {
                    "start" -> MSG_REQ_START

                    "pause" -> MSG_REQ_PAUSE

                    "remove" -> MSG_REQ_REMOVE

                    "auto" -> MSG_REQ_AUTO

                    "start_waiting_wifi_tasks" -> MSG_START_WAITING_WIFI_TASKS

                    "wake_up_tasks" -> MSG_WAKE_UP_TASKS

                    "handle_subscribed_online" -> MSG_HANDLE_SUBSCRIBED_ONLINE

                    "refill_retry_quota" -> MSG_REFILL_RETRY_QUOTA

                    "notify" -> MSG_NOTIFY_INSTALL_RESULT

                    "notify_checking_installing" -> MSG_NOTIFY_CHECKING_INSTALLING

                    "startList" -> MSG_START_DOWNLOAD_LIST

                    "pauseList" -> MSG_PAUSE_DOWNLOAD_LIST

                    "cancelAll" -> MSG_CANCEL_ALL

                    "start_delay_tasks" -> MSG_START_DELAY_TASKS

                    "check_stop_service" -> MSG_CHECK_STOP_SERVICE

                    "retry_mobile" -> MSG_RETRY_MOBILE

                    else -> MSG_UNDEFINE
                }
            }
            it.what = msgWhat
            it.arg1 = startId
            it.obj = intent
            Log.i(TAG, "route msg sent res = " + (mServiceHandler?.sendMessage(it) ?: false))
        }
        return START_NOT_STICKY
    }

    /**
     * quitSafely lets messages already due finish and drops delayed ones, such as a pending stop
     * check.
     */
    override fun onDestroy() {
        Log.i(TAG, "onDestroy")

        unregisterReceiver(pauseReceiver)
        unregisterReceiver(resumeReceiver)
        mUnifiedListenerManager?.detachListener(AgentOkDownloader.get(applicationContext).listener4() as DownloadListener)

        stopForeground(true)
        mServiceLooper?.quitSafely()
    }

    /**
     * The taskId is used as the request code, so each task gets its own PendingIntent, and
     * FLAG_UPDATE_CURRENT swaps the extras of an existing one.
     */
    private fun getTapPendingIntent(pkg: String, taskId: Int): PendingIntent {
        val tapIntent = Intent(applicationContext.packageName + ".action.DETAILS")
        tapIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val tapPendingIntent = PendingIntent.getActivity(applicationContext,
                taskId, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        return tapPendingIntent
    }

    /**
     * Acts on a tap according to the current status. An up-to-date install launches the app, or
     * toasts for this app itself, and then runs a stop check. Other Updated statuses and unknown
     * states start the download, after the mobile-data dialog if one is needed. Downloading pauses
     * every task with that package. Waiting marks those tasks as manually stopped and pauses them.
     * Connecting and Installing are ignored.
     */
    private fun handleClickAction(task: Task, appStatus: APPStatus, startId: Int) {
        Log.i(TAG, "handleClickAction[" + task + "]-[" + appStatus + "]")
        when (appStatus) {
            is APPStatus.Updated -> {// 已安装则启动
                if (appStatus.status == CODE_APP_STATUS_None) {
                    if (task.pkgName == applicationContext.packageName) {
                        if (CommonCarrier.isMarketUse().not()) {
                            ToastUtils.showShort(R.string.find_good_game_always_installed)
                        }
                    } else {
                        AppUtils.launchApp(task.pkgName)
                    }
                    checkShouldStopSelf("handle_click_action_start_activity")
                } else if (needShowNetworkHint(task)) {
                    showNetworkHintDialogActivity(task, startId)
                } else {
                    mAgentDownloadManager.startDownload(task)// 发送start消息
                }
            }
            is APPStatus.Downloading -> {// 下载中：暂停
                // Matching tasks are collected while holding the map lock and then paused one by
                // one through the manager.
                synchronized(mAgentDownloadManager.activeTaskMap) {
                    val taskWithSamePkgNameList: MutableMap<String, Task> = mutableMapOf()
                    mAgentDownloadManager.activeTaskMap.forEach { (taskPkg, at) ->
                        if (at.pkgName == task.pkgName) {
                            taskWithSamePkgNameList[taskPkg] = at
                        }
                    }
                    taskWithSamePkgNameList.values.forEach {
                        mAgentDownloadManager.pauseDownload(applicationContext, it)
                    }
                }
            }

            is APPStatus.Connecting, is APPStatus.Installing -> {// 连接中、安装中不处理
            }
            is APPStatus.Waiting -> {// 等待中：标记手动暂停并暂停任务
                synchronized(mAgentDownloadManager.activeTaskMap) {
                    val taskWithSamePkgNameList: MutableMap<String, Task> = mutableMapOf()
                    mAgentDownloadManager.activeTaskMap.forEach { (taskPkg, at) ->
                        if (at.pkgName == task.pkgName) {
                            taskWithSamePkgNameList[taskPkg] = at
                        }
                    }
                    taskWithSamePkgNameList.forEach { (taskPkg, task) ->
                        val at = mAgentDownloadManager.activeTaskMap[taskPkg]
                        if (at != null) {
                            // manualStop 1 keeps the task out of MSG_RETRY_MOBILE until something
                            // resets the flag.
                            at.manualStop = 1
                        }
                        DownloaderProxy.get().pause(AgentTask(task))
                    }
                }
            }
            else -> {
                if (needShowNetworkHint(task)) {// 弹窗检测
                    showNetworkHintDialogActivity(task, startId)
                } else {
                    mAgentDownloadManager.startDownload(task)// 发送start消息
                }
            }
        }
    }

    /**
     * Called by PauseReceiver; it matches on package name, not on the map key, so every task entry
     * for that package is flagged and paused.
     */
    private fun stopDownloadTaskViaNotificationAction(pkg: String) {
        Log.d(TAG, "stopDownloadTaskViaNotificationAction")
        synchronized(mAgentDownloadManager.activeTaskMap) {
            val taskWithSamePkgNameList: MutableMap<String, Task> = mutableMapOf()
            mAgentDownloadManager.activeTaskMap.forEach { (taskPkg, at) ->
                if (at.pkgName == pkg) {
                    taskWithSamePkgNameList[taskPkg] = at
                }
            }
            taskWithSamePkgNameList.forEach { (taskPkg, task) ->
                val at = mAgentDownloadManager.activeTaskMap[taskPkg]
                if (at != null) {
                    at.manualStop = 1
                }
                DownloaderProxy.get().pause(AgentTask(task))
            }
        }
    }

    private fun showNetworkHintDialogActivity(task: Task, startId: Int) {
        Log.i(TAG, "showNetworkHintDialogActivity[" + task.pkgName + "@" + startId + " on " + task.requireWiFi + "]")

        showNetworkHintDialogActivity(arrayListOf(task), startId)
    }

    /**
     * The list goes to the dialog as a Parcelable extra. MSG_RESP_START is posted straight away,
     * so a stop check runs, and with nothing running the service can stop while the dialog is
     * open.
     */
    private fun showNetworkHintDialogActivity(task: ArrayList<Task>, startId: Int) {
        Log.i(TAG, "showNetworkHintDialogActivity list[" + task.size + "@" + startId + "]")
        val intent = Intent(applicationContext, NetworkPolicyDialogActivity::class.java)
        intent.putExtra("taskList", task)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        applicationContext.startActivity(intent)
        sendStartRespMsg(0L)
    }

    /**
     * Returns true when the first-install and last-update times are equal, and also when the
     * package is not found.
     */
    private fun isFirstInstall(context: Context, pkg: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(pkg, 0).firstInstallTime ==
                    context.packageManager.getPackageInfo(pkg, 0).lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            true// 无法获取安装信息，默认返回true
        }
    }

    /**
     * Back-off for a failure count in finished. For example, -5 gives 30 s and -12 gives 600 s;
     * -14 and any other value give 3000 s.
     */
    private fun getTaskRetryDelay(task: Task): Long {
        return when (task.finished) {
            0L, -1L -> 0L// 下载失败 T=0s
            -2L, -3L -> 3_000L// 下载失败 T=3s
            -4L, -5L, -6L -> 30_000L// 下载失败 T=30s
            -7L, -8L, -9L -> 60_000L// 下载失败 T=60s
            -10L, -11L -> 300_000L// 下载失败 T=300s
            -12L, -13L -> 600_000L// 下载失败 T=600s
            -14L -> 3000_000L// 下载失败 T=3000s
            else -> 3000_000L// 默认T=3000s
        }
    }

    /**
     * startId and taskId are passed on so the activity can report its outcome for the same task.
     */
    private fun showUpdateWarningDialogActivity(task: Task, startId: Int) {
        val intent = Intent(applicationContext, UpdateWarningActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("pkgToInstall", task.pkgName)
        intent.putExtra("startId", startId)
        intent.putExtra("taskId", task.taskId.toInt())
        applicationContext.startActivity(intent)
    }

    private fun showSignCheckWarningDialogActivity(task: Task, startId: Int) {
        val intent = Intent(applicationContext, SignCheckWarningActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("appName", task.appName)
        intent.putExtra("pkgToInstall", task.pkgName)
        intent.putExtra("startId", startId)
        intent.putExtra("taskId", task.taskId.toInt())
        applicationContext.startActivity(intent)
    }

    /**
     * A task counts as installing only while its callbackCode is INSTALLING; parked tasks with a
     * WAIT code do not count.
     */
    private fun existTaskInstalling(): Boolean {
        val result = mAgentDownloadManager.activeTaskMap.values.any {
            it.callbackCode == CODE_CALLBACK_INSTALLING
        }
        Log.i(TAG, "existInstalling: " + result)
        return result
    }

    /**
     * Among parked tasks, the one with the smallest finished value goes first. That value was set
     * to the current time when verification began, so the oldest parked install is released first.
     * It is re-sent through the manager with its confirmation flag.
     */
    private fun triggerWaitInstallTask() {
        mAgentDownloadManager.activeTaskMap.values.asSequence()
                .sortedBy { it.finished }
                .firstOrNull {
                    it.callbackCode == CODE_CALLBACK_WAIT_INSTALL || it.callbackCode == CODE_CALLBACK_WAIT_INSTALL_CONFIRM
                }
                ?.also {
                    Log.i(TAG, "triggerWaitInstallTask: " + it.pkgName + ", confirmInstall: " + (it.callbackCode == CODE_CALLBACK_WAIT_INSTALL_CONFIRM))
                    val agentDownloadManager: AgentDownloadManager = Injection.provideAgentDownloadManager(applicationContext)
                    agentDownloadManager.notifyCheckAndInstall(applicationContext, it.pkgName, it.callbackCode == CODE_CALLBACK_WAIT_INSTALL_CONFIRM)
                }
    }

    /**
     * Returns (false, "") when the old package is not installed, since getApplicationInfo then
     * throws NameNotFoundException, or when anything throws. Otherwise it returns make's result
     * and the output path, for example "/d/app.apk" becomes "/d/app_merge.apk".
     */
    private fun mergeNewApk(packageToInstall: String, task: Task): Pair<Boolean, String> {
        try {
            val targetFile = File(DownloaderProxy.get().getTargetFile(AgentTask(task))) // 下载的差分文件
            Log.d(TAG, "targetFile: $targetFile")
            var oldPackageInfo: ApplicationInfo? = packageManager.getApplicationInfo(packageToInstall, 0)
            if (oldPackageInfo == null) { // 未安装旧版本
                return Pair(false, "")
            }

            Log.d(TAG, "start merge")

            val originApkPath = targetFile.absolutePath
            val mergePathNew = originApkPath.substringBeforeLast(".apk") + "_merge.apk"

            Log.d(TAG, "newPath: $mergePathNew")

            // Inputs are the installed APK's source path, the output path and the downloaded
            // patch; the Boolean result becomes the success flag checked by the caller.
            val result = BigNews.make(oldPackageInfo.sourceDir, mergePathNew, targetFile.absolutePath)
            Log.d(TAG, "finish merge, result: $result")

            return Pair(result, mergePathNew)

        } catch (e: Exception) {
            Log.e(TAG, "merge diff patch failed", e)
        }
        return Pair(false, "")
    }

    /**
     * Runs every command on the service's background thread, in the order received; each request
     * branch reads its task or list from the intent kept in msg.obj.
     */
    inner class ServiceHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            Log.i(TAG, "handleMessage: $msg")
            val intent = msg.obj as? Intent
            when (msg.what) {
                MSG_REQ_START -> {
                    // The start is counted with the job scheduler before startTask validates it; a
                    // missing task extra is only logged.
                    val task: Task? = intent?.getParcelableExtra("task")
                    if (task != null) {
                        AgentJobScheduler.instance.increaseTaskStartCount("start")
                        startTask(msg.arg1, task)
                    } else Log.w(TAG, "auto task msg is null")
                }
                MSG_REQ_PAUSE -> {
                    val task: Task? = intent?.getParcelableExtra("task")
                    if (task != null) pauseTask(msg.arg1, task)
                }
                MSG_REQ_REMOVE -> {
                    val task: Task? = intent?.getParcelableExtra("task")
                    if (task != null) removeTask(msg.arg1, task)
                }
                MSG_REQ_AUTO -> {
                    val autoTask: Task? = intent?.getParcelableExtra("task")
                    if (autoTask != null) autoHandleTask(msg.arg1, autoTask)
                }
                // Response messages lead back to checkShouldStopSelf. Pause does so only in the
                // toolbox build, and auto never does.
                MSG_RESP_START -> checkShouldStopSelf("resp_start")
                MSG_RESP_PAUSE -> {
                    if (CommonCarrier.isToolBoxUse()) {
                        checkShouldStopSelf("resp_pause")
                    }
                }
                MSG_RESP_REMOVE -> checkShouldStopSelf("resp_remove")
                MSG_RESP_AUTO -> {
                }
                // Reads the PackageInstaller extras plus this service's own expectedPkg, taskId
                // and legacy status. A self-install looks up its task by package key. For any
                // other app, every task whose pkgName equals expectedPkg gets postInstall. A stop
                // check follows 1 s later through MSG_RESP_START.
                MSG_NOTIFY_INSTALL_RESULT -> intent?.run {
                    val installedPkg = getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME)
                    val expectedPkg = getStringExtra("expectedPkg")
                    val statusCode = getIntExtra(PackageInstaller.EXTRA_STATUS, -1)
                    val taskId = getIntExtra("taskId", -1)
                    val legacyStatus = getIntExtra("android.content.pm.extra.LEGACY_STATUS", -1000)
                    val statusMsg = getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
                    val blockedPkgName = getStringExtra(PackageInstaller.EXTRA_OTHER_PACKAGE_NAME)
                    val activeTaskMap = mAgentDownloadManager.activeTaskMap
                    Log.i(TAG, "nofity: $installedPkg-$statusCode-$expectedPkg，activeTask: ${activeTaskMap.size}")
                    if (installedPkg == applicationContext.packageName) {// 自身安装
                        activeTaskMap[installedPkg!!]
                                ?.run {
                                    postInstall(statusCode, installedPkg, installedPkg, this, installedPkg, taskId, statusMsg, blockedPkgName, legacyStatus)
                                } ?: Log.w(TAG, "agent why not in activeTaskMap?")
                    } else {
                        activeTaskMap.filter {
                            it.value.pkgName == expectedPkg
                        }.forEach { (taskPkg, at) ->
                            postInstall(statusCode, expectedPkg, installedPkg, at, taskPkg, taskId, statusMsg, blockedPkgName, legacyStatus)
                        }
                    }
                    sendStartRespMsg(1000L)
                }

                // Starts tasks waiting for Wi-Fi once Wi-Fi is connected, provided they are still
                // within the retry range. An empty result runs a stop check instead.
                MSG_START_WAITING_WIFI_TASKS -> {
                    Injection.provideAgentDownloadManager(applicationContext)
                            .activeTaskMap
                            .values
                            .asSequence()
                            .filter { it.finished >= FLAG_MAX_RETRY }
                            .filter { NetworkUtils.isWifiConnected() }// 需要WIFI网络
                            .filter { task -> SPUtils.getInstance().getBoolean("sp_data_on", false).not() || (SPUtils.getInstance().getBoolean("sp_data_on", false) && NetworkUtils.isWifiConnected()) }// 如果允许流量下载更新，必须连接wifi下载
                            .filter { it.waitWiFi > 0 }// 被确认需要wifi才下载的任务
                            .sortedBy { it.taskId }
                            .toList()
                            .takeIf { it.isNotEmpty() }
                            ?.apply {
                                AgentJobScheduler.instance.increaseTaskStartCount("start_waiting_wifi_tasks")
                                forEach {
                                    if (StatusShareConn.get(applicationContext).isDownloadingByOthers(it.pkgName).not()) {
                                        // The wait flag is cleared before starting, so the same
                                        // task is not picked twice by later Wi-Fi events.
                                        it.waitWiFi = 0// 消耗（此时已连接wifi）
                                        Log.i(TAG, "start auto task for wifi: ${it.pkgName}")
                                        startTask(msg.arg1, it)
                                    } else Log.i(TAG, "wifi task is downloading by others: ${it.pkgName}")
                                }
                            } ?: kotlin.run {
                        checkShouldStopSelf("handle_waiting_wifi_empty")
                    }
                }

                // Restarts downloaded tasks that are not yet finally done. Preload installs (type
                // 4) need Wi-Fi; otherwise Wi-Fi or the mobile-install preference is needed;
                // silent types need a device able to install silently. A task retried less than
                // 1000 ms before is skipped; for example, retryTime 600 ms ago means it is
                // skipped, 1500 ms ago means it is started.
                MSG_WAKE_UP_TASKS -> {
                    Injection.provideAgentDownloadManager(applicationContext)
                            .activeTaskMap
                            .values
                            .asSequence()
                            .filter { it.finished <= 0L }// 1.非完全失败（被标记的情况），需要安装
                            .filter {  task -> task.startupType != 4 || NetworkUtils.isWifiConnected()} // 预下载安装需要wifi
                            .filter { NetworkUtils.isWifiConnected() || SPUtils.getInstance().getBoolean(DownloaderConstant.key_allowMobileInstall, false)}
                            .filter { task ->
                                if (task.startupType == 4 || task.startupType == MessageConstant.SILENT) {
                                    Log.i(TAG, ": 满足机型条件 => ${ButlerCenter.canInstallSilent}")
                                    return@filter ButlerCenter.canInstallSilent
                                } else {
                                    return@filter true
                                } }
                            .filter { DownloaderProxy.get().isDownloadFinished(AgentTask(it)) }// 2.下载完成
                            .sortedBy { it.taskId }
                            .toList()
                            .takeIf { it.isNotEmpty() }
                            ?.apply {
                                AgentJobScheduler.instance.increaseTaskStartCount("wake_up_tasks")
                                val doneTime = System.currentTimeMillis()
                                forEach {
                                    if (doneTime - it.retryTime < 1000L) {// 重试过于频繁，忽略
                                        Log.i(TAG, "wake up task [${it.pkgName}] retried too frequently, ignore")
                                        return@forEach
                                    }
                                    if (StatusShareConn.get(applicationContext).isDownloadingByOthers(it.pkgName).not()) {
                                        Log.i(TAG, "start auto install task for wake up unfinished: ${it.pkgName}")
                                        if (it.waitWiFi == 1) it.waitWiFi = 0
                                        it.retryTime = doneTime
                                        startTask(msg.arg1, it)
                                    } else Log.i(TAG, "wake up unfinished task is downloading by others: ${it.pkgName}")
                                }
                            } ?: kotlin.run {
                        checkShouldStopSelf("handle_wake_up_empty")
                    }
                }

                // Reads saved tasks from the database, not the active map. It picks subscribed
                // tasks never processed (finished 0), not installed, and not yet auto-handled, in
                // taskId order.
                MSG_HANDLE_SUBSCRIBED_ONLINE -> {
                    Injection.provideAgentTaskDao(applicationContext).queryAllTask()
                            .asSequence()
                            .filter { it.finished == 0L }// 1.未处理的任务
                            .filter { it.startupType == 2 || it.startupType == 5 } // 订阅
                            .filter { AppUtils.isAppInstalled(it.pkgName).not() }// 2.未安装
                            .filter { it.subscribedAutoHandled == 0 }// 3.尚未自动处理过
                            .sortedBy { it.taskId }
                            .toList()
                            .takeIf { it.isNotEmpty() }
                            ?.apply {
                                AgentJobScheduler.instance.increaseTaskStartCount("handle_subscribed_online")
                                forEach {
                                    if (StatusShareConn.get(applicationContext).isDownloadingByOthers(it.pkgName).not()) {
                                        Log.i(TAG, "start auto install task when game online: ${it.pkgName}")
                                        startTask(msg.arg1, it)
                                    } else Log.i(TAG, "game online task is downloading by others: ${it.pkgName}")
                                }
                            } ?: kotlin.run {
                        checkShouldStopSelf("handle_subscribed_empty")
                    }
                }

                // Resets every retryable failure count to 0 so back-off starts over, while
                // FLAG_NO_RETRY stays put; every task with finished at or below 0 is then saved on
                // this thread.
                MSG_REFILL_RETRY_QUOTA -> {
                    mAgentDownloadManager.activeTaskMap.values
                            .filter { it.finished <= 0L }
                            .onEach { if (it.finished > FLAG_NO_RETRY) it.finished = 0L }
                            .let { mAgentTaskDao.insertAll(it) }
                    checkShouldStopSelf("refill_retry_quota")
                }
                // startId comes from the intent and falls back to the message's own. Verification
                // runs in a coroutine so the handler thread stays free; a missing package key runs
                // only a stop check.
                MSG_NOTIFY_CHECKING_INSTALLING -> {
                    val keyPkg = intent?.getStringExtra("key_pkg")
                    if (intent != null && keyPkg != null) {
                        val startId = intent.getIntExtra("startId", msg.arg1)
                        val confirmInstall = intent.getBooleanExtra("confirmInstall", false)
                        launchSilent {
                            triggerCheckingAndInstalling(keyPkg, startId, confirmInstall)
                        }
                    } else {
                        checkShouldStopSelf("notify_checking_installing")
                    }
                }
                MSG_START_DOWNLOAD_LIST -> {
                    val taskList: ArrayList<Task>? = intent?.getParcelableArrayListExtra("taskList")
                    taskList?.run { startTaskList(msg.arg1, this) }
                }
                MSG_PAUSE_DOWNLOAD_LIST -> {
                    val taskList: ArrayList<Task>? = intent?.getParcelableArrayListExtra("taskList")
                    taskList?.run { pauseTaskList(msg.arg1, this) }
                }
                MSG_CANCEL_ALL -> {
                    cancelAllTask()
                }

                MSG_CHECK_STOP -> checkShouldStopSelf("check_stop")
                // Only schedules the wake-up job; the actual restart happens when that job later
                // sends "wake_up_tasks".
                MSG_START_DELAY_TASKS -> AgentJobScheduler.instance.scheduleWakeupJob()
                // Without a "reason" extra nothing runs.
                MSG_CHECK_STOP_SERVICE -> {
                    val reason = intent?.getStringExtra("reason")
                    reason?.run { checkShouldStopSelf(this) }
                }
                // Retries tasks waiting for Wi-Fi over mobile data while Wi-Fi is down. The
                // silent-install test reads as (mobile install allowed and type 4) or silent type,
                // and only in that case does it need ButlerCenter.canInstallSilent. "sp_data_on"
                // must also be set. Recommended and manually stopped tasks are skipped.
                MSG_RETRY_MOBILE -> {
                    val requireMobileTasks = Injection.provideAgentDownloadManager(applicationContext)
                            .activeTaskMap
                            .values
                            .asSequence()
                            .filter { it.finished >= FLAG_MAX_RETRY }
                            .filter { NetworkUtils.isWifiConnected().not() }// wifi未连接
                            .filter { task ->
                                var allowMobielInstall = SPUtils.getInstance().getBoolean(DownloaderConstant.key_allowMobileInstall, false)
                                var allowSilentInstall = false
                                if (allowMobielInstall && task.startupType == 4 || task.startupType == MessageConstant.SILENT) {
                                    allowSilentInstall = ButlerCenter.canInstallSilent
                                } else {
                                    allowSilentInstall = true
                                }
                                return@filter SPUtils.getInstance().getBoolean("sp_data_on", false) && allowSilentInstall
                            }// 允许流量下载更新
                            .filter { task ->
                                return@filter task.startupType != MessageConstant.RECOMMEND
                            }
                            .filter {
                                it.manualStop != 1
                            }
                            .filter { it.waitWiFi > 0 }// 被确认需要wifi才下载的任务
                            .sortedBy { it.taskId }
                            .toList()

                    val allowMobile = SPUtils.getInstance().getBoolean("sp_data_on")

                    // The same 1000 ms guard and other-process check as the wake-up branch apply;
                    // with no candidates, or mobile data disallowed, a stop check runs instead.
                    if (requireMobileTasks.isNotEmpty() && allowMobile) {
                        AgentJobScheduler.instance.increaseTaskStartCount("retry_mobile")
                        val doneTime = System.currentTimeMillis()
                        requireMobileTasks.forEach {
                            if (doneTime - it.retryTime < 1000L) {// 重试过于频繁，忽略
                                Log.i(TAG, "mobile task [${it.pkgName}] retried too frequently, ignore")
                                return@forEach
                            }
                            if (StatusShareConn.get(applicationContext).isDownloadingByOthers(it.pkgName).not()) {
                                Log.i(TAG, "start auto install task for retry mobile: ${it.pkgName}")
                                it.waitWiFi = 0
                                it.retryTime = doneTime
                                startTask(msg.arg1, it)
                            } else Log.i(TAG, " retry mobile task is downloading by others: ${it.pkgName}")
                        }
                    } else {
                        checkShouldStopSelf("retry_mobile")
                    }
                }
                else -> {
                    // The base Handler does nothing here; unknown or null-intent commands only
                    // lead to a stop check.
                    super.handleMessage(msg)
                    checkShouldStopSelf("undefine")
                }
            }
        }
    }

    /**
     * Gives a bound caller direct access to this service instance.
     */
    inner class DownloaderServiceBinder : Binder() {
        val service: DownloaderService
            get() = this@DownloaderService
    }

    /**
     * A broadcast without a "pkg" extra is ignored.
     */
    inner class PauseReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val pkg = intent.getStringExtra("pkg")
            Log.d(TAG, "PauseReceiver onReceive: $pkg")
            pkg?.run { stopDownloadTaskViaNotificationAction(this) }
        }
    }

    inner class ResumeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val pkg = intent.getStringExtra("pkg")
            val url = intent.getStringExtra("url")
            val wifiRequired = intent.getBooleanExtra("wifiRequired", true)
            Log.d(TAG, "ResumeReceiver onReceive: $pkg")
        }
    }
}
