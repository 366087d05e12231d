/*
 * Holds shared helpers for the download and install flow: foreground-only toasts, free-space
 * checks before download or install, detection of leftover APK files, reporting which downloader
 * is active, turning install failure codes into localized messages, and a home-launcher check. Its
 * only state is the cached external files directory and the last toast's resource id and time, all
 * held on the singleton and used by showForegroundToast and checkFreeSpace.
 */
package com.mivarex.bsamagent.butler.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.StatFs
import android.util.Log
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.MessageConstant
import com.mivarex.bsamagent.butler.R
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.downloader.AgentOkDownloader
import com.mivarex.bsamagent.butler.download.downloader.SystemDownloader
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File

object ButlerUtils {

    private const val TAG = "ButlerUtils"

    /**
     * Codes returned by getDownloadType; 0 means the active downloader is neither of these types.
     */
    const val VALUE_OKDOWNLOAD = 1
    const val VALUE_SYSTEM = 2

    /**
     * Looked up on the first checkFreeSpace call and reused after that.
     */
    private var externalFilesDir: File? = null
    /**
     * Together with mCurrentTimeStamp, this limits how often showForegroundToast shows the same
     * message.
     */
    private var mShowedResId: Int = 0
    private var mCurrentTimeStamp: Long = 0

    internal fun showForegroundToast(resId: Int) {
        if (ButlerCenter.isAppForeground()) {
            // A different resource id resets the time, so a new message shows at once, while a
            // repeat of the same id shows again only after more than 2000 ms.
            if (resId != mShowedResId) {
                mShowedResId = resId
                mCurrentTimeStamp = 0
            }
            if (System.currentTimeMillis() - mCurrentTimeStamp > 2000) {
                mCurrentTimeStamp = System.currentTimeMillis()
                ToastUtils.showShort(resId)
            }
        }
    }

    internal fun showInstallFailedToastForManual(
        context: Context,
        failCode: Int,
        appName: String
    ) {
        if (ButlerCenter.isAppForeground()) {
            ToastUtils.showLong(installFailedResult(context, failCode, appName))
        }
    }

    fun isShowNotifyAndHome(task: Task): Boolean {
        // Returns false for startup types 2, 5, 9, SILENT and RECOMMEND, and true for every other
        // type.
        return !(task.startupType == 2 || task.startupType == 5
                || task.startupType == MessageConstant.SILENT || task.startupType == 9
                || task.startupType == MessageConstant.RECOMMEND)
    }

    fun checkFreeSpace(context: Context, apkSize: String, installStep: Boolean): Boolean {
        try {
            if (externalFilesDir == null) {
                externalFilesDir = context.getExternalFilesDir(null)
            }
            // Although named usedSpace, this holds the bytes available on the external files
            // volume, or null when there is no such directory.
            var usedSpace = externalFilesDir?.apply {
                if (!exists()) {
                    mkdirs()
                }
            }?.run {
                StatFs(absolutePath).availableBytes
            }
            if (usedSpace == null) {
                usedSpace = 0
            }
            var reservedSpace: Long = 0
            if (usedSpace > 0) {
                // Keeps back 10% of the available space, capped at 500 MiB. For example, 10 GB
                // available gives min(1 GB, 500 MiB) = 500 MiB.
                reservedSpace = Math.min((usedSpace * 0.1F).toLong(), 500 * 1024 * 1024)
            }
            var coefficient = 1.5F
            if (!installStep) coefficient = 2.5F
            // For example, a 100 MB APK at the install step needs 150 MB plus the reserve, and 250
            // MB plus the reserve otherwise.
            val needSpace = (apkSize.toLong() * coefficient).toLong() + reservedSpace
            Log.i(TAG, "check space-$usedSpace--$reservedSpace--$needSpace")
            return usedSpace > needSpace
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as an apkSize that is not a number, lets the caller go on as if
            // there were enough space.
            return true
        }
    }

    internal fun checkInternalSpace(context: Context): Boolean {
        val internalPath = context.filesDir.absolutePath
        val internalUsableSpace = StatFs(internalPath).availableBytes
        // Passes only with more than 10,000,000 bytes available on the internal files volume.
        return internalUsableSpace > 10000000
    }

    fun hasUnfinishedTask(context: Context): Boolean {
        return try {
            val taskList = getApksParentFile(context).list { _, name ->
                name.endsWith(".apk")
            }
            // True when at least one name ending in ".apk" is found; a null listing or an
            // exception gives false.
            taskList != null && taskList.isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getDownloadType() : Int {
        val downloader = DownloaderProxy.get().downloader
        return when(downloader) {
            is AgentOkDownloader -> VALUE_OKDOWNLOAD
            is SystemDownloader -> VALUE_SYSTEM
            else -> {
                0
            }
        }
    }

    private fun installFailedResult(context: Context, failCode: Int, appName: String): String {
        var error = R.string.failed_resolution_to_offical_install
        error = when (failCode) {
            -13, -7 -> R.string.failed_resolution_uninstall_installed
            -1 -> R.string.failed_resolution_have_install_new
            -3 -> R.string.failed_resolution_move_other_file
            -14, -12, -16, -28, -29 -> R.string.failed_resolution_to_check_system
            -2 -> R.string.failed_resolution_breakdown_to_reinstall
            -4 -> R.string.failed_resolution_no_space
            -25, -26 -> R.string.failed_resolution_phone_have_new
            -51 -> R.string.failed_resolution_to_check_system
            -100, -101, -102, -103, -104, -105, -106, -107, -108,
            -109 -> R.string.failed_resolution_breakdown_to_reinstall
            else -> R.string.failed_resolution_normal
        }
        // The resource string is formatted with the app name and the code from getFailedCode.
        return context.applicationContext.getString(error, appName, getFailedCode(failCode))
    }

    private fun getFailedCode(failCode: Int): String {
        var failCode = failCode
        failCode = Math.abs(failCode)

        // Works on the absolute value: 7 gives "07", 25 gives "25", and 160 or more is used
        // unchanged.
        return if (failCode < 10) {
            "0$failCode"
        } else if (failCode < 100) {
            failCode.toString()
        } else if (failCode < 160) {
            val errorCode = failCode.toString()
            // For 100 to 159, the first two digits are written in hex followed by the last digit.
            // For example, 105 becomes 10, which is "A", so the result is "A5".
            errorCode.substring(0, 2).toInt().toString(16).toUpperCase() + errorCode.substring(2, 3)
        } else {
            failCode.toString()
        }
    }

    fun checkValidMIUILauncherEnv(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
        }
        val info = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // Null when no default home activity resolves, and the check then fails.
        val launchPackage = info?.activityInfo?.packageName
        Log.i("ButlerCenter", "Current Launcher: $launchPackage")
        val checkIntent = Intent("android.mivarex.miuihome")
        // True only when the default home app is com.miui.home and the android.mivarex.miuihome
        // action resolves.
        return launchPackage == "com.miui.home" && IntentUtils.isIntentAvailable(checkIntent)
    }
}
