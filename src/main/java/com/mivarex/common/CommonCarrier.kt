/*
 * Holds the application context and a library-user string that initCarrier sets. initCarrier must
 * run before context, getLibraryUser or any of the three use checks, because both backing
 * properties throw until they are assigned. Each check compares the stored user with a Constant
 * value through TextUtils.equals.
 */
package com.mivarex.common

import android.content.Context
import android.text.TextUtils
import kotlin.properties.Delegates

class CommonCarrier {
    companion object {
        private var mContext: Context by Delegates.notNull()

        @JvmStatic
        val context: Context
            get() = mContext

        private lateinit var mLibraryUser: String

        @JvmStatic
        fun initCarrier(context: Context, libraryUser: String) {
            // Keeps the application context rather than the context passed in.
            mContext = context.applicationContext
            mLibraryUser = libraryUser
        }

        @JvmStatic
        fun getLibraryUser(): String = mLibraryUser

        //是否是工具箱接入
        @JvmStatic
        fun isToolBoxUse(): Boolean {
            return TextUtils.equals(getLibraryUser(), Constant.USER_TOOLBOX)
        }

        //是否是大厅接入
        @JvmStatic
        fun isBSAMAgentUse(): Boolean {
            return TextUtils.equals(getLibraryUser(), Constant.USER_BSAMAGENT)
        }

        //是否是插件商店接入
        @JvmStatic
        fun isMarketUse(): Boolean {
            return TextUtils.equals(getLibraryUser(), Constant.USER_MARKET)
        }
    }

}
