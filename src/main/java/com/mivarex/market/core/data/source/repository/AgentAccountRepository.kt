/*
 * Combines a remote and a local account source behind the AgentAccountDataSource interface, so one
 * shared repository object serves the app. Login, logout, user data and VIP info go to the remote
 * source, while profile reads, clearing and the login check go to the local source. A successful
 * login caches the returned profile locally and binds the user id to the push client. Both logout
 * paths contact the remote source first and only unbind push and clear the local profile after it
 * returns Success.
 */
package com.mivarex.market.core.data.source.repository

import android.content.Context
import android.content.Intent
import android.util.Log

import com.mivarex.common.data.Result
import com.mivarex.market.core.CoreApp
import com.mivarex.market.core.R
import com.mivarex.market.core.data.SharkUserFile
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.data.VipInfo
import com.mivarex.market.core.data.datasource.AgentAccountDataSource
import com.mivarex.market.core.data.source.local.AgentAccountLocalDataSource
import com.mivarex.market.core.data.source.remote.AgentAccountRemoteDataSource
import com.blankj.utilcode.util.ToastUtils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AgentAccountRepository private constructor(
    private val mRemoteDataSource: AgentAccountRemoteDataSource,
    private val mLocalDataSource: AgentAccountLocalDataSource
) : AgentAccountDataSource {
    companion object {
        private const val TAG = "AgentAccountRepository"
        private val uiContext: CoroutineDispatcher = Dispatchers.Main
        @Volatile
        private var instance: AgentAccountRepository? = null
        /**
         * Double-checked locking on the volatile field builds the instance once; the sources
         * passed by the first caller are kept, and the arguments of any later call are ignored.
         */
        fun getInstance(remoteDataSource: AgentAccountRemoteDataSource,
                        localDataSource: AgentAccountLocalDataSource): AgentAccountRepository {
            if (instance == null)
                synchronized(AgentAccountRepository::class.java) {
                    if (instance == null)
                        instance = AgentAccountRepository(remoteDataSource, localDataSource)
                }
            return instance!!
        }
    }

    override suspend fun getUserData(token: String): Result<SharkUserFile>{
        // The remote result is returned unchanged; only success is logged, and errors go straight
        // to the caller.
        val result = mRemoteDataSource.getUserData(token)
        if (result is Result.Success){
            Log.i(TAG, "getUserData success")
        }
        return result
    }
    override suspend fun login(context: Context, profile: UserProfile): Result<UserProfile> {
        Log.i(TAG, "login")
        val result = mRemoteDataSource.login(context, profile)
        if (result is Result.Success) {
            // The profile from the server response, not the one passed in, is the one cached, so
            // loadProfile later returns the server's copy.
            mLocalDataSource.cacheProfile(result.data)
            // The push client may be null, in which case push binding is skipped and login still
            // succeeds.
            CoreApp.mPushClient?.setAccount(context, result.data.userId.toString())
        }
        return result
    }

    override suspend fun logout(
        context: Context,
        profile: UserProfile
    ): Result<Boolean> {
        val logoutResult = mRemoteDataSource.logout(context, profile)
        // Remote Success(false) shows a toast but still falls through to clear local state; only a
        // non-Success result returns Success(false) and keeps the local profile.
        if (logoutResult is Result.Success) {
            logoutResult.data.let {
                if (it) {
                    Log.i(TAG, "logged out")
                }else {
                    Log.e(TAG, "logged out error")
                    ToastUtils.showShort(R.string.market_network_error_tips)
                }
            }
        } else {
            Log.e(TAG, "logged out error")
            return Result.Success(false)
        }
        CoreApp.mPushClient?.unSetAccount(context, profile.userId.toString())
        return mLocalDataSource.clearProfile()
    }

    suspend fun logoutBSAccount(
        context: Context,
        profile: UserProfile
    ): Result<Boolean> {
        val logoutResult = mRemoteDataSource.logout(context, profile)
        if (logoutResult is Result.Success) {
            // Ask the system account app to log out as well
            Intent("com.mivarex.bsaccount.Intent.ACTION_REQ_LOGOUT").apply {
                `package` = "com.mivarex.bsaccount"
                putExtra("from", context.packageName)
            }.also { context.sendBroadcast(it, "com.mivarex.bsaccount.permission.REQ_LOGOUT") }
        } else {
            // Any remote outcome other than Success, including Success(false)'s opposite, skips
            // the broadcast and keeps the local profile and push binding.
            return Result.Success(false)
        }
        CoreApp.mPushClient?.unSetAccount(context, profile.userId.toString())
        return mLocalDataSource.clearProfile()
    }

    override suspend fun cacheProfile(profile: UserProfile): Result<Boolean> = TODO("not implemented")

    override suspend fun loadProfile(): Result<UserProfile> {
        return mLocalDataSource.loadProfile()
    }

    override suspend fun clearProfile(): Result<Boolean> {
        return mLocalDataSource.clearProfile()
    }

    override suspend fun isLogin(): Boolean {
        return mLocalDataSource.isLogin()
    }

    override suspend fun getVipUrl(): Result<VipInfo> {
        return mRemoteDataSource.getVipUrl()
    }
}
