/*
 * Answers a few AgentGameDataSource reads from the local side, through one process-wide object
 * that callers obtain from getInstance. getAllPromotions, getGameDetails and getHome each evaluate
 * a helper expression anew on every call and run its invokeSuspend inside mAppExecutors.ioContext.
 * getCategoryPromotions runs in that same context but only returns an error Result. Success and
 * the missing-data case both come back to the caller as a Result value to be checked, while
 * exceptions thrown inside a withContext block still propagate to the caller. The Context and
 * AppExecutors held by the object are fixed by whichever getInstance call creates it, and stay so
 * until clearInstance drops the stored reference.
 */
package com.mivarex.market.core.data.source.local

import android.content.Context

import com.mivarex.common.data.Result
import com.mivarex.market.core.AppExecutors
import com.mivarex.market.core.analytics.tencent.data.ReportInfo
import com.mivarex.market.core.analytics.tencentzone.TencentZoneReportData
import com.mivarex.market.core.data.LocalDataNotFoundException
import com.mivarex.market.core.data.Announces
import com.mivarex.market.core.data.App
import com.mivarex.market.core.data.AppFailRequest
import com.mivarex.market.core.data.Appointment
import com.mivarex.market.core.data.Banned
import com.mivarex.market.core.data.CampaignDetail
import com.mivarex.market.core.data.CanUseCouponGame
import com.mivarex.market.core.data.CanUseCouponGameRequest
import com.mivarex.market.core.data.CancelServiceResponse
import com.mivarex.market.core.data.ClassifyPromotion
import com.mivarex.market.core.data.ClassifyPromotionList
import com.mivarex.market.core.data.CommentDetailFilter
import com.mivarex.market.core.data.CommentInfo
import com.mivarex.market.core.data.CommentList
import com.mivarex.market.core.data.CommentSearch
import com.mivarex.market.core.data.CommentSearchFilter
import com.mivarex.market.core.data.Comments
import com.mivarex.market.core.data.ConsumptionRecordList
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.core.data.Coupons
import com.mivarex.market.core.data.DownloadReportRequest
import com.mivarex.market.core.data.GameDetails
import com.mivarex.market.core.data.GameDownloadStatus
import com.mivarex.market.core.data.Gifts
import com.mivarex.market.core.data.Home
import com.mivarex.market.core.data.IsDelAllRequest
import com.mivarex.market.core.data.MarkDelAllRequest
import com.mivarex.market.core.data.MarkDelRequest
import com.mivarex.market.core.data.MarkReadRequest
import com.mivarex.market.core.data.MessageNoReadNum
import com.mivarex.market.core.data.MineGift
import com.mivarex.market.core.data.MineGiftList
import com.mivarex.market.core.data.MineTencentGames
import com.mivarex.market.core.data.MySubscribe
import com.mivarex.market.core.data.PrivacyVersion
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.RecommendRequest
import com.mivarex.market.core.data.Request
import com.mivarex.market.core.data.RequestReportAppList
import com.mivarex.market.core.data.ScreenAd
import com.mivarex.market.core.data.SearchData
import com.mivarex.market.core.data.SearchModels
import com.mivarex.market.core.data.SearchResultList
import com.mivarex.market.core.data.SearchSuggestData
import com.mivarex.market.core.data.SearchSuggestResultList
import com.mivarex.market.core.data.SubscribePatrolJobDownloadTasksResult
import com.mivarex.market.core.data.TencentGames
import com.mivarex.market.core.data.TencentGiftBody
import com.mivarex.market.core.data.TencentGifts
import com.mivarex.market.core.data.Thematic
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.data.WelfareData
import com.mivarex.market.core.data.WelfareNoticeList
import com.mivarex.market.core.data.WinningRecord
import com.mivarex.market.core.data.datasource.AgentGameDataSource

import java.io.File

import kotlinx.coroutines.withContext

/**
 * The private constructor means instances come only from getInstance, so context and mAppExecutors
 * here are the values passed to the first getInstance call after start-up or after clearInstance,
 * and every method below reads its I/O context from that mAppExecutors.
 */
class AgentGameLocalDataSource private  constructor(val context: Context,val mAppExecutors:AppExecutors):AgentGameDataSource{

    companion object {
        @Volatile
        private var INSTANCE: AgentGameLocalDataSource? =null

        @JvmStatic
        fun getInstance(context: Context,appExecutors:AppExecutors):AgentGameLocalDataSource{
            // When INSTANCE is already set, this test fails and the stored object is returned
            // without entering the synchronized block.
            if (INSTANCE == null) {
                synchronized(AgentGameLocalDataSource::javaClass) {
                    // The object is built here only if INSTANCE is still null when this line runs;
                    // otherwise the stored instance is kept and the arguments of this call go
                    // unused.
                    if (INSTANCE == null) INSTANCE = AgentGameLocalDataSource(context,appExecutors)
                }
            }
            return INSTANCE!!
        }

        /**
         * Dropping the reference makes the next getInstance build a fresh object from the
         * arguments given then. Objects already handed out are not changed and keep the context
         * and executors they were built with.
         */
        fun clearInstance(){
            INSTANCE = null
        }
    }

    override suspend fun getWelfareData(token: String, pkgname: String): Result<WelfareData> {
        TODO("Not yet implemented")
    }

    override suspend fun getPrivacyData(version: Int, type: Int): Result<PrivacyVersion> {
        TODO("Not yet implemented")
    }

    override suspend fun reportAppFail(
        token: String?,
        request: AppFailRequest
    ): Result<Void> {
        TODO("Not yet implemented")
    }

    override suspend fun getCarouselWord(size: Int): Result<List<String>> {
        TODO("Not yet implemented")
    }

    /**
     * Switches to the I/O context so the caller's dispatcher is not held up while
     * AgentGameLocalDataSourceAllPromotions runs. withContext suspends until that call finishes and returns its
     * Result.
     */
    override suspend fun getAllPromotions(): Result<List<Promotion>> {
        // ioContext comes from the AppExecutors captured when this instance was created, not from
        // anything the caller passes in now.
        return withContext(mAppExecutors.ioContext){
            // AgentGameLocalDataSourceAllPromotions() is evaluated afresh on each call, and the
            // Result from its invokeSuspend becomes the value of the withContext block and so of
            // this method. No mapping is added, so a Result.Error is returned unchanged and a
            // thrown exception is rethrown to the caller.
            AgentGameLocalDataSourceAllPromotions().invokeSuspend()
        }
    }

    override suspend fun saveAll(list: List<Promotion>) {

    }

    /**
     * The result comes from AgentGameLocalDataSourceGameDetails, run on the I/O context. None of pkg, request, token
     * or modelId is passed to that call, so two calls with different arguments reach
     * AgentGameLocalDataSourceGameDetails in exactly the same way.
     */
    override suspend fun getGameDetails(
        pkg: String,
        request: Request,
        token: String?,
        modelId: Int?
    ): Result<GameDetails> {
        // Same route as getAllPromotions: withContext suspends the caller until the block
        // finishes, and the block's Result is returned as is.
        return withContext(mAppExecutors.ioContext){
            AgentGameLocalDataSourceGameDetails().invokeSuspend()
        }
    }

    override suspend fun saveDetails(details: GameDetails) {

    }

    override suspend fun checkUpdate(appList: List<App>): Result<List<UpgradeApp>> {
        TODO("not implemented")
    }

    override suspend fun checkUISensitiveUpdate(appList: List<App>): Result<List<UpgradeApp>> {
        TODO("Not yet implemented")
    }

    override suspend fun checkAppSelfUpdate(appList: List<App>): Result<List<UpgradeApp>> {
        TODO("Not yet implemented")
    }

    override suspend fun getAppointment(
        pkgName: String,
        token: String
    ): Result<Appointment> {
        TODO("not implemented")
    }

    override suspend fun getMySubscribe(
        token: String,
        start: Int,
        limit: Int,
        category: Int
    ): Result<List<MySubscribe>> {
        TODO("not implemented")
    }

    override suspend fun cancelSubscribe(pkgName: String, token: String): Result<Void> {
        TODO("not implemented")
    }

    override suspend fun getBulletinCampaignDetail(
        token: String,
        id: Int?,
        modelId: Int?,
        search: CommentSearch
    ): Result<CampaignDetail> {
        TODO("not implemented")
    }

    override suspend fun reportAction(
        token: String,
        actionType: String,
        params: Map<String, String>
    ): Result<Any> {
        TODO("not implemented")
    }


    /**
     * Of the nine parameters, collectionId alone is passed on. Calls with collectionId 5 and start
     * 0, limit 20, compared with collectionId 5 and start 20, limit 20, reach
     * AgentGameLocalDataSourceHome in exactly the same way. The same holds whatever token, isHome,
     * isDetail, isRefresh, pkgName or filterCount is given.
     */
    override suspend fun getHome(
        token: String,
        start: Int,
        limit: Int,
        collectionId: Int,
        isHome: Boolean,
        isDetail: Boolean,
        isRefresh: Boolean,
        pkgName: String,
        filterCount: Int
    ): Result<List<Home>> {
        // The caller is suspended until the block ends on mAppExecutors.ioContext. The Result from
        // invokeSuspend is returned without change, and an exception thrown in the block
        // propagates through withContext.
        return withContext(mAppExecutors.ioContext){
            // A new AgentGameLocalDataSourceHome is built with collectionId on every call, so no
            // value is reused from an earlier call through this expression.
            AgentGameLocalDataSourceHome(collectionId).invokeSuspend()
        }

    }

    override suspend fun getThematicList(id: Int, start: Int, limit: Int): Result<Thematic> {
        TODO("not implemented")
    }

    override suspend fun getInitSearchData(hotWordSize: Int, token: String): Result<SearchModels> {
        TODO("not implemented")
    }

    override suspend fun getHotWordSearchData(size: Int): Result<List<String>> {
        TODO("not implemented")
    }

    override suspend fun getSearchResult(
        searchData: SearchData,
        token: String,
        start: Int,
        limit: Int
    ): Result<SearchResultList> {
        TODO("not implemented")
    }

    override suspend fun getSearchSuggestResult(
        keyword: String,
        model: String,
        token: String,
        searchSuggestData: SearchSuggestData
    ): Result<SearchSuggestResultList> {
        TODO("not implemented")
    }

    override suspend fun getCommentList(
        token: String,
        filter: CommentSearchFilter,
        start: Int,
        limit: Int
    ): Result<Comments> {
        TODO("not implemented")
    }

    override suspend fun getCommentForId(
        token: String,
        filter: CommentDetailFilter
    ): Result<CommentList> {
        TODO("Not yet implemented")
    }

    override suspend fun postCommentInfo(
        token: String,
        commentInfo: CommentInfo,
        list: List<File>?
    ): Result<CommentList> {
        TODO("not implemented")
    }


    override suspend fun like(token: String, id: Int, type: Int): Result<Void> {
        TODO("not implemented")
    }

    override suspend fun isBanned(token: String): Result<Banned> {
        TODO("not implemented")
    }

    override suspend fun reportData(
        token: String?,
        downloadReportRequest: DownloadReportRequest
    ): Result<Void> {
        TODO("not implemented")
    }

    override suspend fun getAd(): Result<Announces> {
        TODO("not implemented")
    }

    override suspend fun getScreenAd(): Result<ScreenAd> {
        TODO("not implemented")
    }

    /**
     * No category promotions are kept on the device: always LocalDataNotFoundException.
     */
    override suspend fun getCategoryPromotions(
        categoryId: Int,
        forceUpdate: Boolean,
        clearCache: Boolean,
        start: Int,
        limit: Int,
        recommendRequest: RecommendRequest,
        token: String?
    ): Result<ClassifyPromotion> {
        // The block does no I/O and reads none of the arguments. forceUpdate and clearCache being
        // true, or any categoryId, start, limit or recommendRequest, all give the same outcome.
        return withContext(mAppExecutors.ioContext){
            // A new LocalDataNotFoundException is wrapped in Result.Error rather than thrown, so
            // the caller gets the missing-data case as a value it can test.
            Result.Error(LocalDataNotFoundException())
        }

    }

    override suspend fun getCategoryPromotionList(
        recommendRequest: RecommendRequest,
        category: Int,
        tagId: Int,
        start: Int,
        limit: Int,
        token: String
    ): Result<ClassifyPromotionList> {
        TODO("not implemented")
    }

    override suspend fun checkGameWhetherOnline(
        pkgName: String,
        versionCode: String
    ): Result<Int> {
        TODO("not implemented")
    }

    override suspend fun reportTencent(
        token: String?,
        reportInfo: ReportInfo
    ): Result<Void> {
        TODO("Not yet implemented")
    }

    override suspend fun getSubscribePatrolJobDownloadTasks(token: String): Result<SubscribePatrolJobDownloadTasksResult> {
        TODO("not implemented")

    }

    override suspend fun checkGameDownloadStatus(
        token: String,
        pkgName: String
    ): Result<GameDownloadStatus> {
        TODO("not implemented")
    }

    override suspend fun reportTencentZone(token: String?, reportData: TencentZoneReportData): Result<Void> {
        TODO("Not yet implemented")
    }

    override suspend fun checkMySubscribe(pkgName: String, token: String): Result<Boolean> {
        TODO("Not yet implemented")
    }

    override suspend fun getWinningRecordData(
        token: String,
        start: Int,
        limit: Int
    ): Result<List<WinningRecord>> {
        TODO("Not yet implemented")
    }

    override suspend fun getConsumptionRecordData(
        token: String,
        start: Int,
        limit: Int
    ): Result<ConsumptionRecordList> {
        TODO("Not yet implemented")
    }

    override suspend fun getGiftReceive(id: Int, token: String):Result<Gifts> {
        TODO("not implemented")
    }

    override suspend fun getTencentGiftReceive(
        token: String,
        tencentGiftBody: TencentGiftBody
    ): Result<TencentGifts> {
        TODO("Not yet implemented")
    }

    override suspend fun getMineGift(
        token: String,
        categoryId: Int,
        start: Int,
        limit: Int
    ): Result<List<MineGift>> {
        TODO("not implemented")
    }

    override suspend fun getMineTencentGift(
        token: String,
        start: Int?,
    ): Result<MineTencentGames> {
        TODO("Not yet implemented")
    }

    override suspend fun getGiftMineList(
        token: String,
    ): Result<List<MineGiftList>> {
        TODO("Not yet implemented")
    }


    override suspend fun getCouponReceive(id: Int, token: String): Result<Coupon> {
        TODO("Not yet implemented")
    }

    override suspend fun getCouponList(
        token: String,
        categoryId: Int,
        start: Int,
        limit: Int
    ): Result<Coupons> {
        TODO("Not yet implemented")
    }

    override suspend fun getCanUseCouponGameList(
        id: Int,
        start: Int,
        limit: Int,
        token: String,
        couponRequest: CanUseCouponGameRequest
    ): Result<CanUseCouponGame> {
        TODO("not implemented")
    }

    override suspend fun exchangeCoupon(token: String, exchange_key: String): Result<Coupon> {
      TODO("Not yet implemented")
    }

    override suspend fun reportAppList(reportRequestReportAppList: RequestReportAppList): Result<Void> {
        TODO("Not yet implemented")
    }

    override suspend fun getMessageList(
        token: String,
        category: Int,
        start: Int,
        limit: Int
    ): Result<WelfareNoticeList> {
        TODO("Not yet implemented")
    }

    override suspend fun readMessage(token: String, markReadRequest: MarkReadRequest): Result<Void> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteMessage(token: String, markDelRequest: MarkDelRequest): Result<Void> {
        TODO("Not yet implemented")
    }

    override suspend fun deleteAllMessage(
        token: String,
        markAllDelRequest: MarkDelAllRequest
    ): Result<Void> {
        TODO("Not yet implemented")
    }

    override suspend fun getMessageNum(token: String): Result<MessageNoReadNum> {
        TODO("Not yet implemented")
    }

    override suspend fun getTencentGifts(token: String, start: Int?): Result<TencentGames> {
        TODO("Not yet implemented")
    }

    override suspend fun getCancelServiceEnable(): Result<CancelServiceResponse> {
        TODO("Not yet implemented")
    }

    override suspend fun isAllDelete(token: String): Result<IsDelAllRequest> {
        TODO("Not yet implemented")
    }



}
