/*
 * Looks a package up in the other user space of a two-user setup, and forwards existing-package
 * installs to PackageManagerCompat.
 */
package com.mivarex.silentinstaller.util

import android.content.pm.PackageInfo
import com.blankj.utilcode.util.LogUtils
import kotlin.jvm.JvmStatic

object MultiUserUtil {

    @JvmStatic
    fun getPackageInfoFromXSpace(packageName: String): PackageInfo?{
        val secondUserId = UserHandleCompat.getSecondUserId()
        if(secondUserId == UserHandleCompat.USER_ERROR) return null
        val userId = UserHandleCompat.getUserId()
        if(userId == UserHandleCompat.USER_ERROR) return null
        LogUtils.d("getPackageInfoFromXSpace: userId is $userId, second userId is $secondUserId")
        // Look the package up in the other user's space
        val targetUserId = if(userId == UserHandleCompat.USER_OWNER) secondUserId else UserHandleCompat.USER_OWNER
        return ActivityThreadCompat.getPackageInfo(packageName, targetUserId)
    }

    @JvmStatic
    fun installExistingPackage(packageName: String): Int = PackageManagerCompat.installExistingPackage(packageName)

}
