/*
 * Calls the hidden PackageManager.installExistingPackage(String) by reflection and returns its raw
 * integer result, logging it.
 */
package com.mivarex.silentinstaller.util

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ReflectUtils
import com.blankj.utilcode.util.Utils
import kotlin.jvm.JvmStatic

object PackageManagerCompat {

    const val INSTALL_SUCCEEDED = 1
    /**
     * Returned when the reflective call throws, chosen to differ from INSTALL_SUCCEEDED so callers
     * can compare against that constant.
     */
    const val INSTALL_FAILED_BY_INSTALL_EXISTING_PACKAGE = -1111

    @JvmStatic
    fun installExistingPackage(packageName: String): Int{
        return try {
            val result = ReflectUtils.reflect(Utils.getApp().packageManager).method("installExistingPackage", packageName).get<Int>()
            LogUtils.d("installExistingPackage: result is $result")
            result
        }catch (e: Exception){
            LogUtils.e("installExistingPackage error: $e")
            INSTALL_FAILED_BY_INSTALL_EXISTING_PACKAGE
        }
    }
}
