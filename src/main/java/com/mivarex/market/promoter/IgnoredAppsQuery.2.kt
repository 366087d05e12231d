package com.mivarex.market.promoter

import androidx.fragment.app.FragmentActivity

import com.mivarex.market.core.database.AppDatabase

/**
 * Returns the package names of the ignored apps stored in the database.
 */
internal fun queryIgnoredApps(activity: FragmentActivity): List<String> =
    AppDatabase.getInstance(activity)
        .agentUpgradeAppDao()
        .queryIgnoredApp()
        .map { it.pkgName }
