/*
 * Builds the list of preloaded APKs found under the system and vendor data-app directories,
 * skipping packages hidden for this device or this user. getDataAppList decides once whether the
 * process runs in a second space. scan then walks each directory tree recursively, parses every
 * .apk file and appends results not already in the list. Hiding uses two lists filled in the init
 * block: BLACKLIST entries depend on DeviceUtil device checks, and SECOND_SPACE_BLACKLIST applies
 * only when the user is in a second space.
 */
package com.mivarex.hook.preloaded

import android.os.Process
import com.mivarex.silentinstaller.bean.AppInfo
import com.mivarex.silentinstaller.util.DeviceUtil
import com.mivarex.silentinstaller.util.PackageParser
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ReflectUtils
import java.io.File

object DataAppScanner {

    private const val SYSTEM_DATA_DIR = "/system/data-app/"
    private const val VENDOR_DATA_DIR = "/vendor/data-app/"
    /**
     * Filled only in init and read in needHide; it stays empty unless one of the device checks
     * matches.
     */
    private val BLACKLIST = ArrayList<String>()
    private val SECOND_SPACE_BLACKLIST = ArrayList<String>()

    init {
        SECOND_SPACE_BLACKLIST.add("com.miui.screenrecorder")
        SECOND_SPACE_BLACKLIST.add("com.miui.newhome")
        SECOND_SPACE_BLACKLIST.add("com.mivarex.payment")
        SECOND_SPACE_BLACKLIST.add("com.mivarex.fieldtest")
        SECOND_SPACE_BLACKLIST.add("com.xiaomi.drivemode")
        SECOND_SPACE_BLACKLIST.add("cn.wps.moffice_eng.xiaomi.lite")
        SECOND_SPACE_BLACKLIST.add("com.zhangzhongyun.shark")
        SECOND_SPACE_BLACKLIST.add("com.standardar.service")
        SECOND_SPACE_BLACKLIST.add("com.xiaomi.mimobile.noti")
        SECOND_SPACE_BLACKLIST.add("com.xiaomi.aiasst.service")
        SECOND_SPACE_BLACKLIST.add("com.piggylab.toybox")
        if (DeviceUtil.isPenrose()) {
            BLACKLIST.add("com.miui.virtualsim")
            BLACKLIST.add("com.tencent.androidqqmail")
        }
        if (DeviceUtil.isPenrosePro()) {
            BLACKLIST.add("com.baidu.searchbox")
            BLACKLIST.add("com.autonavi.minimap")
            BLACKLIST.add("cn.emagsoftware.gamehall")
        }
        if (DeviceUtil.isKaiserPro()) {
            BLACKLIST.add("com.baidu.searchbox")
            BLACKLIST.add("com.autonavi.minimap")
            BLACKLIST.add("cn.emagsoftware.gamehall")
        }
        if (DeviceUtil.isPatriot()) {
            BLACKLIST.add("cn.emagsoftware.gamehall")
        }
    }

    /**
     * Appends to the caller's list without clearing it. System entries come before vendor ones,
     * and repeats are skipped through container.contains, which relies on AppInfo's equals.
     */
    fun getDataAppList(container: ArrayList<AppInfo>) {
        val isSecondSpace = isSecondSpace()
        scan(isSecondSpace, File(SYSTEM_DATA_DIR), container)
        scan(isSecondSpace, File(VENDOR_DATA_DIR), container)
    }

    /**
     * A missing root is not a directory and its name lacks ".apk", so it adds nothing. A null
     * listFiles result is skipped the same way.
     */
    private fun scan(isSecondSpace: Boolean = false, root: File, container: ArrayList<AppInfo>? = null) {
        if (root.isDirectory) {
            root.listFiles()?.forEach {
                scan(isSecondSpace, it, container)
            }
        } else if (root.name.endsWith(".apk")) {
            val apkPath = root.absolutePath
            val appInfo = PackageParser.getApkInfo(apkPath)
            // With a null container the APK is still parsed, but nothing is kept.
            if (appInfo != null && container != null
                && !needHide(appInfo.packageName, isSecondSpace)
                && !container.contains(appInfo)) {
                container.add(appInfo)
            }
        }
    }

    private fun needHide(packageName: String, isSecondSpace: Boolean): Boolean {
        // For example, "com.miui.newhome" is hidden only in a second space, while BLACKLIST
        // entries are hidden for every user.
        return BLACKLIST.contains(packageName) || (isSecondSpace && SECOND_SPACE_BLACKLIST.contains(packageName))
    }

    private fun isSecondSpace(): Boolean {
        val userId = getUserId()
        // user ids 99 and 999 are not treated as a second space
        val isSecondSpace = userId >= 10 && userId != 99 && userId != 999
        LogUtils.i(if (isSecondSpace) "Second space" else "First space")
        return isSecondSpace
    }

    private fun getUserId(): Int {
        // Calls UserHandle.getUserId(uid) through reflection; if that fails, the user is taken as
        // 0, which means first space.
        return try {
            val userId: Int = ReflectUtils.reflect("android.os.UserHandle")
                .method("getUserId", Process.myUid()).get()
            LogUtils.d("userId is $userId")
            userId
        } catch (e: ReflectUtils.ReflectException) {
            LogUtils.e("Error occurs when invoke getUserId", e)
            0
        }
    }
}
