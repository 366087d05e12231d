/*
 * Returns only the package names of the upgrade records the DAO reports as ignored, in the DAO's
 * order.
 */
package com.mivarex.market.core

import android.content.Context

import com.mivarex.market.core.database.AppDatabase

/**
 * 查询被忽略更新的应用列表
 */
suspend fun CoreDownloadManager.queryIgnoredApps(context: Context): List<String> {
    val upgradeDao =
        AppDatabase.getInstance(context).agentUpgradeAppDao()
    return upgradeDao.queryIgnoredApp().map { it.pkgName }
}
