/*
 * Reads ignored apps from the upgrade-app table in two forms: full UpgradeApp rows for the
 * fragment, and bare package names for a FragmentActivity.
 */
package com.mivarex.market.promoter

import androidx.fragment.app.FragmentActivity
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.database.AppDatabase

internal suspend fun IgnoredAppFragment.queryIgnoredApps(): List<UpgradeApp> {
    val appUpgrades = AppDatabase.getInstance(requireContext()).agentUpgradeAppDao().queryIgnoredApp()
    // Rows with foreverIgnore set to 1 are left to queryForeverIgnoredApps.
    return appUpgrades.filter { it.foreverIgnore == 0 }
}

/**
 * Returns the package names of the ignored apps stored in the database.
 */
internal fun queryIgnoredApps(activity: FragmentActivity): List<String> =
    AppDatabase.getInstance(activity)
        .agentUpgradeAppDao()
        .queryIgnoredApp()
        .map { it.pkgName }
