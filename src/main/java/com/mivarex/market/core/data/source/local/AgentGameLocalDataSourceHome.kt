/*
 * Loads the home list cached for one collection through SpUtils and wraps it as Result.Success, or
 * as Result.Error when nothing is cached.
 */
package com.mivarex.market.core.data.source.local

import com.mivarex.common.data.Result
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.LocalDataNotFoundException
import com.mivarex.market.core.util.SpUtils

internal class AgentGameLocalDataSourceHome(private val collectionId: Int) {

    suspend fun invokeSuspend(): Result<List<Home>> {
        // The collection id, turned into a string, is the key inside the "home_cache" store.
        val homeList = SpUtils.getHomeList(collectionId.toString(), "home_cache")
        homeList?.let {
            return Result.Success(it)
        }

        return Result.Error(LocalDataNotFoundException())
    }

}
