/*
 * Fetches a PackageInfo for a given user by reaching the hidden ActivityThread package manager
 * binder through reflection, calling its per-user getPackageInfo with flags 0, and turning any
 * reflection or remote failure into a logged null.
 */
package com.mivarex.silentinstaller.util

import android.content.pm.IPackageManager
import android.content.pm.PackageInfo
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ReflectUtils
import kotlin.jvm.JvmStatic

object ActivityThreadCompat {

    @JvmStatic
    fun getPackageInfo(packageName: String, userId: Int): PackageInfo?{
        return try{
            val packageManager = ReflectUtils.reflect("android.app.ActivityThread").method("getPackageManager").get<IPackageManager>()
            val result = ReflectUtils.reflect(packageManager).method("getPackageInfo", packageName, 0, userId).get<PackageInfo>()
            LogUtils.d("pkgInfo is $result")
            result
        }catch (e: Exception){
            LogUtils.e("getPackageInfo error: $e")
            null
        }
    }

}
