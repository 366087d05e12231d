/*
 * Loads one page of a category's promotion list and keeps a stored mix context for each tag in
 * step with the server. The saved mixSourceId and mixCount for scene "category" are copied into
 * the request. The response then passes through proceedRequest. On success, the returned mix
 * values are written back, or the row is removed when none come back. Any exception outside the
 * insert becomes a NetworkException error.
 */
package com.mivarex.market.core.data.source.remote

import android.util.Log

import com.mivarex.common.data.Result
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.ClassifyPromotionList
import com.mivarex.market.core.data.NetworkException
import com.mivarex.market.core.data.RecommendRequest
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.database.bean.MixContextBean

suspend fun AgentGameRemoteDataSource.fetchCategoryPromotionList(
    tagId: Int,
    recommendRequest: RecommendRequest,
    start: Int,
    limit: Int,
    token: String
): Result<ClassifyPromotionList> {
    return try {
        var mixContextBean = AppDatabase.getInstance(CoreCenter.context).mixContextDao()
            .queryMixContext("category", tagId)
        // With no stored row, both fields fall back to 0, so a first visit to tag 5 sends
        // mixSourceId 0 and mixCount 0.
        recommendRequest.mixSourceId = mixContextBean?.mixSourceId ?: 0
        recommendRequest.mixCount = mixContextBean?.mixCount ?: 0
        val result =
            mAgentWebService.getCategoryPromotionList(
                recommendRequest,
                tagId,
                start,
                limit,
                token
            )

        val classifyPromotionList = proceedRequest(result)
        try {

            if (classifyPromotionList is Result.Success) {
                // A mixSourceId of 0 or below means there is no context to keep, so the else
                // branch deletes the tag's row instead of leaving a stale one.
                if (classifyPromotionList.data.mixSourceId > 0) {
                    val bean = MixContextBean(
                        tagId,
                        classifyPromotionList.data.mixSourceId,
                        classifyPromotionList.data.mixCount,
                        "category",
                        System.currentTimeMillis()
                    )
                    try {
                        AppDatabase.getInstance(CoreCenter.context).mixContextDao()
                            .insert(bean)
                    } catch (e: Exception) {
                        // A failed insert is only logged, and the fetched list is still returned.
                        Log.e(
                            "GameRemoteDataSource",
                            "getCategoryPromotionList, insert into mixContext dao fail.", e
                        )
                    }
                } else {
                    AppDatabase.getInstance(CoreCenter.context).mixContextDao().removeMixContextById(
                        "category", tagId
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.Error(NetworkException())
        }
        return classifyPromotionList
    } catch (e: Exception) {
        e.printStackTrace()
        Result.Error(NetworkException())
    }
}
