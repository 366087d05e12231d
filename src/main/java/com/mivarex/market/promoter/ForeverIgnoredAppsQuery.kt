/*
 * Loads forever-ignored upgrade apps from the database, keeping only rows whose foreverIgnore flag
 * equals 1.
 */
package com.mivarex.market.promoter

import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.database.AppDatabase

internal suspend fun IgnoredAppFragment.queryForeverIgnoredApps(): List<UpgradeApp> {
    val appUpgrades = AppDatabase.getInstance(requireContext()).agentUpgradeAppDao().queryForeverIgnoredApp()
    return appUpgrades.filter { it.foreverIgnore == 1 }
}
