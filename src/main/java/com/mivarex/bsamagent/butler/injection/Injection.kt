/*
 * Supplies the task DAO from the AppDatabase singleton and the download manager. The manager is
 * requested with one AppExecutors instance that every call shares.
 */
package com.mivarex.bsamagent.butler.injection

import android.content.Context
import com.mivarex.bsamagent.butler.AgentDownloadManager
import com.mivarex.bsamagent.butler.AppExecutors
import com.mivarex.bsamagent.butler.database.AppDatabase
import com.mivarex.bsamagent.butler.database.dao.AgentTaskDao

object Injection {

    /**
     * Created once with the object, so the same executors instance is passed on each
     * provideAgentDownloadManager call.
     */
    private val appExecutors = AppExecutors()

    @JvmStatic
    fun provideAgentTaskDao(context: Context): AgentTaskDao {
        return AppDatabase.getInstance(context).agentTaskDao()
    }

    @JvmStatic
    fun provideAgentDownloadManager(context: Context): AgentDownloadManager {
        return AgentDownloadManager.getInstance(context, appExecutors)
    }

}
