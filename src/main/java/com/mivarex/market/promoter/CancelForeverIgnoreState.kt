/*
 * Clears the stored ignore state of one package in the app database.
 */
package com.mivarex.market.promoter

import com.mivarex.market.core.database.AppDatabase

internal suspend fun IgnoredAppFragment.cancelForeverIgnoreState(packageName:String){
    AppDatabase.getInstance(requireContext()).cancelIgnoreState(packageName)
}
