/*
 * Makes the agent account's network calls (user data, login, logout, VIP URL). Each call builds
 * its request with the web service taken from the shared NetworkClients at that moment, and passes
 * it to proceedRequest from IRequestProcessor. Results come back as Result values. One instance is
 * shared per process through getInstance.
 */
package com.mivarex.market.core.data.source.remote

import android.content.Context
import android.util.Log

import com.mivarex.common.data.Result
import com.mivarex.market.core.AppExecutors
import com.mivarex.market.core.data.SharkUserFile
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.data.VipInfo
import com.mivarex.market.core.data.datasource.AgentAccountDataSource
import com.mivarex.market.core.retrofit.NetworkClients
import com.mivarex.market.core.retrofit.RetrofitService

import kotlin.coroutines.CoroutineContext

class AgentAccountRemoteDataSource private constructor(
        val mAppExecutors: AppExecutors) : AgentAccountDataSource, IRequestProcessor {
    /**
     * The web service of the shared NetworkClients for the API base in force at each request.
     */
    private val mAgentWebService: RetrofitService.BSMarketService get() = NetworkClients.getInstance().webService
    /**
     * Starts as the executors' IO context. It is a var, so it can be replaced after construction.
     */
    override var processorContext: CoroutineContext = mAppExecutors.ioContext

    override suspend fun getUserData(token: String): Result<SharkUserFile>{
        return proceedRequest(mAgentWebService.getUserData(token))
    }

    override suspend fun login(context: Context, profile: UserProfile): Result<UserProfile> {
        Log.i(TAG, "login")
        return proceedRequest(mAgentWebService.login(profile))
    }

    override suspend fun logout(context: Context, profile: UserProfile): Result<Boolean> {
        Log.i(TAG, "logout")
        // The profile that comes back is dropped. Only whether the call failed decides the result.
        val resultProfile = proceedRequest(mAgentWebService.logout(profile))
        // The exception is rewrapped in a new Error so that the failure matches the Boolean result
        // type.
        if (resultProfile is Result.Error) {
            return Result.Error(resultProfile.exception)
        }
        return Result.Success(true)
    }




    override suspend fun cacheProfile(profile: UserProfile): Result<Boolean> {
        TODO("not implemented")
    }

    override suspend fun loadProfile(): Result<UserProfile> {
        TODO("not implemented")
    }

    override suspend fun clearProfile(): Result<Boolean> {
        TODO("not implemented")
    }

    override suspend fun isLogin(): Boolean {
        TODO("not implemented")
    }

    override suspend fun getVipUrl(): Result<VipInfo> {
        return proceedRequest(mAgentWebService.getVipUrl())
    }

    companion object {
        const val TAG = "AccountRemoteDataSource"
        @Volatile
        private var instance: AgentAccountRemoteDataSource? = null
        @JvmStatic
        fun  getInstance(appExecutors: AppExecutors): AgentAccountRemoteDataSource {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads that both saw null from each building one. Later
            // calls ignore their appExecutors argument.
            if (instance == null) {
                synchronized(AgentAccountRemoteDataSource::class.java) {
                    if (instance == null) {
                        instance = AgentAccountRemoteDataSource(appExecutors)
                    }
                }
            }
            return instance!!
        }
    }

}
