/*
 * Wraps hidden UserHandle and Settings.Secure members through reflection to learn the platform's
 * special user ids, the calling process's user id and a second user id stored in secure settings.
 * Each of the two getters reports a failure as USER_ERROR instead of throwing.
 */
package com.mivarex.silentinstaller.util

import android.os.UserHandle
import android.provider.Settings
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ReflectUtils
import com.blankj.utilcode.util.Utils
import kotlin.jvm.JvmStatic

object UserHandleCompat {

    /**
     * These defaults stay in place if init cannot read UserHandle's own USER_CURRENT and
     * USER_OWNER; they are vars so init can overwrite them.
     */
    var USER_CURRENT: Int = -2
    var USER_OWNER: Int = 0
    /**
     * Sentinel distinct from real user ids; MultiUserUtil checks for it before choosing a target
     * user.
     */
    const val USER_ERROR = -1111

    init {
        try {
            ReflectUtils.reflect(UserHandle::class.java).field("USER_CURRENT").get<Int>()?.let {
                USER_CURRENT = it
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        try {
            ReflectUtils.reflect(UserHandle::class.java).field("USER_OWNER").get<Int>()?.let {
                USER_OWNER = it
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getUserId(): Int {
        return try{
            val result = ReflectUtils.reflect(UserHandle::class.java).method("myUserId").get<Int>()
            LogUtils.d("myUserId is $result")
            result
        }catch (e: Exception){
            LogUtils.e("getUserId error: $e")
            USER_ERROR
        }
    }

    @JvmStatic
    fun getSecondUserId(): Int{
        return try{
            val result = ReflectUtils.reflect(Settings.Secure::class.java).method("getIntForUser", Utils.getApp().contentResolver, "second_user_id", USER_CURRENT, USER_OWNER).get<Int>()
            LogUtils.d("secondUserId is $result")
            result
        }catch (e: Exception){
            LogUtils.e("getSecondUserId error: $e")
            USER_ERROR
        }
    }

}
