package com.mivarex.market.promoter

import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.database.AppDatabase

internal suspend fun IgnoredAppFragment.queryIgnoredApps(): List<UpgradeApp> {
    val appUpgrades = AppDatabase.getInstance(requireContext()).agentUpgradeAppDao().queryIgnoredApp()
    // Keep only rows with foreverIgnore 0, so permanently ignored apps are excluded.
    return appUpgrades.filter { it.foreverIgnore == 0 }
}
