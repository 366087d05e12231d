/*
 * Builds an AppInfo from an APK file on disk and then overlays the state of any installed copy of
 * the same package. getApkInfo parses the archive and fills size and version, then hands any
 * result to attachInstallInfo, which queries InstallManager and the system package manager to set
 * status, installed flag and installed version.
 */
package com.mivarex.silentinstaller.util

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.mivarex.silentinstaller.InstallManager
import com.mivarex.silentinstaller.bean.AppInfo
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import kotlin.jvm.JvmStatic

object PackageParser {

    @JvmStatic
    fun getApkInfo(apkPath: String): AppInfo?{
        LogUtils.d("apkPath = $apkPath")
        val packageManager = Utils.getApp().packageManager
        var appInfo: AppInfo? = null
        // Returns null for an unreadable or non-APK path, in which case getApkInfo returns null
        // without consulting the install state.
        val info: PackageInfo? = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES)
        info?.apply {
            // An archive-parsed ApplicationInfo has no source paths, and the label and icon
            // lookups below read resources from these paths.
            applicationInfo.sourceDir = apkPath
            applicationInfo.publicSourceDir = apkPath
            val apkSize = if (File(apkPath).exists()) {
                // Size is in mebibytes, e.g. 5242880 bytes gives 5.0.
                File(apkPath).length() / 1048576f
            } else {
                0f
            }
            val apkVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                longVersionCode
            } else {
                versionCode.toLong()
            }
            appInfo = AppInfo(
                    applicationInfo.packageName, packageManager.getApplicationLabel(applicationInfo).toString(),
                    applicationInfo.loadIcon(packageManager), apkVersionCode, versionName,
                    apkPath, appSize = apkSize)
        }
        appInfo?.run {
            attachInstallInfo(this)
        }
        return appInfo
    }

    @JvmStatic
    fun attachInstallInfo(appInfo: AppInfo){
        val appState = InstallManager.getStateByPackageName(appInfo.packageName)
        appInfo.status = appState
        LogUtils.i("${appInfo.label} ${InstallManager.stateToString(appState)}")
        try {
            val pkgInfo = Utils.getApp().packageManager.getPackageInfo(appInfo.packageName, 16384)
            appInfo.installed = true
            appInfo.installedVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pkgInfo?.longVersionCode
            } else {
                pkgInfo?.versionCode?.toLong()
            }
            appInfo.installedVersionName = pkgInfo?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // The installed version fields keep whatever values they already held.
            appInfo.installed = false
        }
    }

}
