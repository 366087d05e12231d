/*
 * Keeps the agent's user profile in a local database through a DAO and answers login-state checks
 * from it. One shared instance is created lazily by getInstance; the executors and DAO from the
 * first call are kept, and later arguments are ignored. The database work runs on the executors'
 * IO context, and a missing profile comes back as a Result error. Clearing a stored profile also
 * posts an account-changed event and sets an auto-login preference to false.
 */
package com.mivarex.market.core.data.source.local

import android.content.Context
import com.mivarex.common.data.Result
import com.mivarex.market.core.AppExecutors
import com.mivarex.market.core.data.LocalDataNotFoundException
import com.mivarex.market.core.data.SharkUserFile
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.data.VipInfo
import com.mivarex.market.core.data.datasource.AgentAccountDataSource
import com.mivarex.market.core.database.dao.AgentUserProfileDao
import com.mivarex.market.core.event.AccountChangedEvent
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Concrete implementation of a data account source as a db.
 */
class AgentAccountLocalDataSource  private constructor(
        val mAppExecutors: AppExecutors,
        val mAgentUserProfileDao: AgentUserProfileDao
): AgentAccountDataSource {

    companion object {

        /**
         * Volatile lets a thread that reads INSTANCE outside the lock see a fully built instance.
         */
        @Volatile
        private var INSTANCE: AgentAccountLocalDataSource? = null

        @JvmStatic fun getInstance(appExecutors: AppExecutors,
                                   agentUserProfileDao: AgentUserProfileDao
        ): AgentAccountLocalDataSource {
            // Double-checked locking: the outer check skips the lock once an instance exists, and
            // the inner check stops two threads that both saw null from each creating one.
            if (INSTANCE == null) {
                synchronized(AgentAccountLocalDataSource::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = AgentAccountLocalDataSource(appExecutors, agentUserProfileDao)
                    }
                }
            }
            return INSTANCE!!
        }
    }

    override suspend fun login(context: Context, profile: UserProfile): Result<UserProfile> = withContext(mAppExecutors.ioContext) {
        TODO("not implemented")
    }

    override suspend fun getUserData(token: String): Result<SharkUserFile> {
        TODO("not implemented")
    }

    override suspend fun logout(context: Context, profile: UserProfile): Result<Boolean> = withContext(mAppExecutors.ioContext) {
        TODO("not implemented")
    }

    override suspend fun cacheProfile(profile: UserProfile): Result<Boolean> = withContext(mAppExecutors.ioContext){
        // Any exception from the insert is returned as Result.Error instead of reaching the
        // caller.
        try {
            val newRowId = mAgentUserProfileDao.insert(profile)
            // Only a row id above zero counts as stored, so a success can carry false without any
            // exception.
            val isSuccessful = newRowId > 0
            return@withContext Result.Success(isSuccessful)
        } catch(e: java.lang.Exception) {
            return@withContext Result.Error(e)
        }
    }

    override suspend fun loadProfile(): Result<UserProfile> = withContext(mAppExecutors.ioContext){
        val profile = mAgentUserProfileDao.userProfile
        if(profile != null) {
            return@withContext Result.Success(profile)
        } else {
            return@withContext Result.Error(LocalDataNotFoundException())
        }
    }


    override suspend fun clearProfile(): Result<Boolean> = withContext(mAppExecutors.ioContext){
        val profile = mAgentUserProfileDao.userProfile

        // With no stored profile there is nothing to delete, so this reports success without
        // posting an event or touching preferences.
        if(profile != null) {
            //delete it
            val rowId = mAgentUserProfileDao.removeProfile(profile)
            // The event and the preference change only follow a delete that reports a count above
            // zero.
            if(rowId >0) {
                //clear profile successfully
                EventBus.getDefault().post(AccountChangedEvent(0))
                SPUtils.getInstance().put("sp_auto_login_no", false)
                return@withContext Result.Success(true)
            } else {
                return@withContext Result.Error(LocalDataNotFoundException())
            }
        } else {
            return@withContext Result.Success(true)
        }
    }

    /**
     * Login state is just whether loadProfile finds a stored profile.
     */
    override suspend fun isLogin(): Boolean {
        return loadProfile() is Result.Success
    }

    override suspend fun getVipUrl(): Result<VipInfo> {
        TODO("Not yet implemented")
    }
}
