/*
 * Loads one page of a category's promotions using the same mix-context round trip as the category
 * list fetch, but under scene "normal" and keyed by categoryId. On success it first stamps each
 * game with the X-Trace-Id response header. It then stores or removes the mix context depending on
 * whether mixSourceId is positive. Exceptions other than a failed insert yield a NetworkException
 * error.
 */
package com.mivarex.market.core.data.source.remote

import android.util.Log

import com.mivarex.common.data.Result
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.ClassifyPromotion
import com.mivarex.market.core.data.NetworkException
import com.mivarex.market.core.data.RecommendRequest
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.database.bean.MixContextBean

suspend fun AgentGameRemoteDataSource.fetchCategoryPromotions(
    categoryId: Int,
    recommendRequest: RecommendRequest,
    start: Int,
    limit: Int,
    token: String?
): Result<ClassifyPromotion> {
    return try {
        // Scene "normal" keeps these rows apart from the "category" rows read and written by the
        // promotion list fetch, even for the same id.
        val mixContextBean = AppDatabase.getInstance(CoreCenter.context).mixContextDao()
            .queryMixContext("normal", categoryId)
        recommendRequest.mixSourceId = mixContextBean?.mixSourceId ?: 0
        recommendRequest.mixCount = mixContextBean?.mixCount ?: 0
        val result = mAgentWebService
            .getCategoryPromotions(categoryId, start, limit, recommendRequest, token)
        val classifyPromotion = proceedRequest(result)
        try {
            if (classifyPromotion is Result.Success) {

                // A null map or a missing header leaves traceId null, and an empty value is
                // skipped too. In those cases the games keep whatever xTraceId they already had.
                val exHeaderMap = classifyPromotion.exHeaderMap as Map<*, *>?
                val traceId =
                    exHeaderMap?.get("X-Trace-Id") as String?
                if (!(traceId == null || traceId.isEmpty())) {
                    for (promotion in classifyPromotion.data.games) {
                        promotion.xTraceId = traceId
                    }
                }
                // A non-positive mixSourceId deletes the stored row for this category, so the next
                // request sends 0 for both mix fields.
                if (classifyPromotion.data.mixSourceId > 0) {
                    val bean = MixContextBean(
                        categoryId,
                        classifyPromotion.data.mixSourceId,
                        classifyPromotion.data.mixCount,
                        "normal",
                        System.currentTimeMillis()
                    )
                    try {
                        AppDatabase.getInstance(CoreCenter.context)
                            .mixContextDao()
                            .insert(bean)
                    } catch (e: Exception) {
                        Log.e(
                            "GameRemoteDataSource",
                            "getCategoryPromotions, insert into mixContext dao fail.", e
                        )
                    }
                } else {
                    AppDatabase.getInstance(CoreCenter.context).mixContextDao().removeMixContextById(
                        "normal", categoryId
                    )
                }
            }
        } catch (e: java.lang.Exception) {
            // This catch also covers the trace-id loop and the row removal, so a failure there
            // discards a successful page and returns an error.
            e.printStackTrace()
            return Result.Error(NetworkException())
        }
        return classifyPromotion
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        Result.Error(NetworkException())
    }
}
