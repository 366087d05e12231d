/*
 * Writes ignore state 1 for the package's upgrade, passing foreverIgnore through unchanged.
 */
package com.mivarex.market.core

import android.content.Context

import com.mivarex.market.core.database.AppDatabase

/**
 * 忽略App更新
 */
suspend fun CoreDownloadManager.ignoreAppUpgradeWork(
    context: Context,
    pkg: String,
    foreverIgnore: Boolean
) {
    AppDatabase.getInstance(context).updateIgnoreState(pkg, 1, foreverIgnore)
}
