/*
 * Loads a page of home sections or, when isDetail is true, a detail recommendation list, sending
 * every stored mix context for the collection's scene. The scene is collectionId as a string. Each
 * returned section's mix values are then saved or removed under that scene, keyed by section id.
 * Any exception becomes a NetworkException error, and only failed inserts are logged.
 */
package com.mivarex.market.core.data.source.remote

import android.util.Log

import com.mivarex.common.data.Result
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.HomeRequestData
import com.mivarex.market.core.data.NetworkException
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.database.bean.MixContextBean
import com.blankj.utilcode.util.SPUtils

suspend fun AgentGameRemoteDataSource.fetchHome(
    collectionId: Int,
    pkgName: String,
    isDetail: Boolean,
    start: Int,
    limit: Int,
    token: String,
    filterCount: Int
): Result<List<Home>> {
    return try {
        // All rows for this scene are sent together, unlike the category fetches, which read a
        // single row by id.
        val context = AppDatabase.getInstance(CoreCenter.context).mixContextDao()
            .queryAllMixContextsBySceneType(collectionId.toString())
        val isPersonalNoticeOn = SPUtils.getInstance().getBoolean(
            "sp_personal_notice",
            true
        )
        val requestData =
            HomeRequestData(
                pkgName,
                context.toMutableList(),
                0,
                if (isPersonalNoticeOn) 1 else 2
            )
        val result = if (isDetail) {
            mAgentWebService
                .getDetailRecommendationList(
                    start,
                    limit,
                    token,
                    collectionId,
                    requestData
                )
        } else {
            // filterCount is assigned only on the home path; the detail request goes out without
            // this assignment.
            requestData.filterCount = filterCount
            mAgentWebService
                .getHome(start, limit, token, collectionId, requestData)
        }
        val homeList = proceedRequest(result)
        try {
            if (homeList is Result.Success) {
                for (home in homeList.data) {
                    // Each section is handled on its own. For sections 3 and 7 with mixSourceId 12
                    // and 0, a row is stored for 3 and any row for 7 is deleted.
                    if (home.mixSourceId > 0) {
                        val bean = MixContextBean(
                            home.id,
                            home.mixSourceId,
                            home.mixCount,
                            collectionId.toString(),
                            System.currentTimeMillis()
                        )
                        try {
                            AppDatabase.getInstance(CoreCenter.context)
                                .mixContextDao()
                                .insert(bean)
                        } catch (e: java.lang.Exception) {
                            Log.e(
                                "GameRemoteDataSource",
                                "getHome, insert into mixContext dao fail.", e
                            )
                        }
                    } else {
                        AppDatabase.getInstance(CoreCenter.context).mixContextDao()
                            .removeMixContextById(collectionId.toString(), home.id)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // A failure while saving or removing any section's context drops the whole fetched
            // list, and writes already made for earlier sections stay in place.
            return Result.Error(NetworkException())
        }
        homeList
    } catch (e: Exception) {
        Result.Error(NetworkException())
    }
}
