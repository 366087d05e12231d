/*
 * Hands out repositories, a download manager and DAOs from one process-wide object, so callers
 * that hold only a Context can reach the data layer. Every provider passes the same AppExecutors
 * and delegates to a getInstance factory or AppDatabase.getInstance. Those factories, not this
 * object, decide whether a call returns a new or a cached instance. The account repository pairs a
 * remote source with a local source backed by the database's user-profile DAO.
 */
package com.mivarex.market.core.injection

import android.content.Context
import com.mivarex.market.core.AppExecutors
import com.mivarex.market.core.CoreDownloadManager
import com.mivarex.market.core.data.source.local.AgentAccountLocalDataSource
import com.mivarex.market.core.data.source.local.AgentGameLocalDataSource
import com.mivarex.market.core.data.source.remote.AgentAccountRemoteDataSource
import com.mivarex.market.core.data.source.remote.AgentGameRemoteDataSource
import com.mivarex.market.core.data.source.repository.AgentAccountRepository
import com.mivarex.market.core.data.source.repository.AgentGameRepository
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.database.dao.AgentTaskExtensionDao
import com.mivarex.market.core.database.dao.ReportItemDao
import com.mivarex.market.core.database.dao.TencentZoneReportDao

/**
 * Enables injection of data sources.
 */
object Injection {

    /**
     * Created once, when Injection is first used, and shared by every data source and the download
     * manager built here.
     */
    private val appExecutors = AppExecutors()

    @JvmStatic
    fun provideAgentGameRepository(context: Context): AgentGameRepository {
        // Both data sources are requested through their own getInstance calls before the
        // repository factory receives them.
        return AgentGameRepository.getInstance(
            AgentGameRemoteDataSource.getInstance(appExecutors),
            AgentGameLocalDataSource.getInstance(context, appExecutors)
        )
    }

    @JvmStatic
    fun provideAgentAccountRepository(context: Context): AgentAccountRepository {
        return AgentAccountRepository.getInstance(
            AgentAccountRemoteDataSource.getInstance(appExecutors),
            AgentAccountLocalDataSource.getInstance(appExecutors,AppDatabase.getInstance(context).agentUserProfileDao())
        )
    }

    @JvmStatic
    fun provideCoreDownloadManager(context: Context): CoreDownloadManager {
        return CoreDownloadManager.getInstance(context, appExecutors)
    }

    @JvmStatic
    fun provideAgentTaskExtensionDao(context: Context): AgentTaskExtensionDao {
        // Each DAO provider goes through AppDatabase.getInstance with the given context, so the
        // three DAO methods share whatever database that factory returns.
        return AppDatabase.getInstance(context).agentTaskExtensionDao()
    }

    @JvmStatic
    fun provideReportItemDao(context: Context): ReportItemDao {
        return AppDatabase.getInstance(context).agentReportItemDao()
    }

    @JvmStatic
    fun provideTencentZoneReportDao(context: Context) : TencentZoneReportDao {
        return AppDatabase.getInstance(context).agentTencentZoneReportDao()
    }
}
