/*
 * Acts as the single game-market repository: most calls are forwarded unchanged to the remote data
 * source, and a few layer caching or post-processing on top. Game details are read from the local
 * source and then refreshed from the remote one, and each successful remote copy is written back
 * locally. Promotions are held in an in-memory map keyed by package name. `saveAll` and forced
 * `getCategoryPromotions` calls fill that map, and later non-forced calls are answered from it.
 * Home floors get their attributes and the response trace id copied into each banner, and a
 * refreshed home page is persisted through `SpUtils`. Instances come only from `getInstance`,
 * which keeps one shared object.
 */
package com.mivarex.market.core.data.source.repository

import android.content.Context
import android.util.Log
import com.mivarex.common.data.Result
import com.mivarex.market.core.R
import com.mivarex.market.core.analytics.tencent.data.ReportInfo
import com.mivarex.market.core.analytics.tencentzone.TencentZoneReportData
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
import com.mivarex.market.core.data.RemoteDataNotChangeException
import com.mivarex.market.core.data.RemoteDataNotFoundException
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
import com.mivarex.market.core.data.source.local.AgentGameLocalDataSource
import com.mivarex.market.core.data.source.remote.AgentGameRemoteDataSource
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.SpUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so the two data sources are fixed by the first `getInstance` call
 * and shared by every caller.
 */
class AgentGameRepository private constructor(
    private val mRemoteDataSource: AgentGameRemoteDataSource,
    private val mLocalDataSource: AgentGameLocalDataSource
) : AgentGameDataSource {
    companion object {
        const val TAG = "AgentGameRepository"
        /**
         * Response codes are held as strings. Of these, only `LOGIN_ERROR` is compared in this
         * class, against an exception's message text.
         */
        const val OAUTH_CODE_EXPIRED = "3001"
        const val DATA_NO_CHANGE = "100"
        const val DATA_NO_FOUND = "104"
        const val REQUEST_SUCCESS = "0"
        /**
         * `errorToReLogin` matches this value exactly against `exception.message`, so a message
         * such as "108 " or "code 108" does not trigger a logout.
         */
        const val LOGIN_ERROR = "108"
        const val TOKEN_CHECK_ERROR = "113"
        // Headers Key
        const val STRING_HEADERS_TRACE_ID = "X-Trace-Id"

        @Volatile
        private var INSTANCE: AgentGameRepository? = null

        /**
         * Uses double-checked creation. The outer null check skips locking once the instance
         * exists, and the inner check inside `synchronized` keeps two racing threads from both
         * constructing it. Arguments passed after the first successful call are ignored.
         */
        @JvmStatic
        fun getInstance(
            remoteDataSource: AgentGameRemoteDataSource,
            localDataSource: AgentGameLocalDataSource
        ): AgentGameRepository {
            if (INSTANCE == null) {
                synchronized(AgentGameRepository::javaClass) {
                    if (INSTANCE == null) {
                        INSTANCE = AgentGameRepository(
                            remoteDataSource,
                            localDataSource
                        )
                    }
                }
            }
            // This cannot be null here, because either the outer check saw a value or the block
            // above assigned one.
            return INSTANCE!!
        }
    }

    /**
     * This is the in-memory promotion cache keyed by `pkgName`. A `LinkedHashMap` keeps
     * first-insertion order, so re-putting an existing package replaces its value but keeps its
     * position in the list that `getCategoryPromotions` returns.
     */
    private val mCachedItems: MutableMap<String, Promotion> = LinkedHashMap()

    override suspend fun getAllPromotions(): Result<List<Promotion>> {
        TODO("not implemented")
    }

    /**
     * The list is persisted locally first and then merged into the memory cache without clearing
     * it. For example, a cache of {a, b} plus a list [b', c] becomes {a, b', c}.
     */
    override suspend fun saveAll(list: List<Promotion>) {
        mLocalDataSource.saveAll(list)
        list?.apply {
            for (promotion in this) {
                mCachedItems[promotion.pkgName] = promotion
            }
        }
    }

    /**
     * With `clearCache` true the cache is replaced by `list`, and with false `list` is merged in.
     * For example, a cache of {a, b} with list [c] gives {c} when clearing and {a, b, c} when not.
     * An empty list with `clearCache` true leaves the cache empty.
     */
    private fun refreshCache(clearCache: Boolean, list: List<Promotion>) {
        if (clearCache) {
            mCachedItems.clear()
        }

        for (promotion in list) {
            mCachedItems[promotion.pkgName] = promotion
        }
    }

    /**
     * Holds the most recent game details returned successfully by the remote source, and each
     * successful remote fetch overwrites it. Saving to the local source is done from this value.
     */
    private var mDetails: GameDetails? = null

    override suspend fun getGameDetails(
        pkg: String,
        request: Request,
        token: String?,
        modelId: Int?
    ): Result<GameDetails> {
        // The local result decides how a remote failure is reported. The remote source is queried
        // in both branches, so every call makes a network request.
        val localResult = mLocalDataSource.getGameDetails(pkg, request, token, modelId)
        // If there is no usable local copy, the remote result is returned exactly as received,
        // errors included.
        if (localResult !is Result.Success) {
            val remoteResult =
                mRemoteDataSource.getGameDetails(pkg, request, token, modelId)
            if (remoteResult is Result.Success) {
                mDetails = remoteResult.data
                // Writing the remote copy locally lets the next call find a local hit and take the
                // `else` branch.
                saveDetails(mDetails!!)
            }
            return remoteResult
        } else {
            // A local hit still asks the remote source. The local copy is returned only when the
            // remote source reports that nothing changed.
            val remoteResult =
                mRemoteDataSource.getGameDetails(pkg, request, token, modelId)
            if (remoteResult !is Result.Success) {
                // Unchanged remote data keeps the local copy
                if ((remoteResult as Result.Error).exception is RemoteDataNotChangeException) {
                    return localResult
                }
                // Any remote error other than not-changed is replaced by a new
                // `RemoteDataNotFoundException`. The original exception is discarded, and so is
                // the local copy that was found.
                return Result.Error(RemoteDataNotFoundException())
            }
            // A fresh remote copy takes precedence over the local one and replaces it in local
            // storage.
            mDetails = remoteResult.data
            saveDetails(mDetails!!)
            return remoteResult
        }
    }

    /**
     * Only the local source is written here. `mDetails` and the promotion cache are left
     * untouched.
     */
    override suspend fun saveDetails(details: GameDetails) {
        mLocalDataSource.saveDetails(details)
    }

    /**
     * This check and the two that follow are forwarded unchanged to the remote source, with no
     * caching or filtering.
     */
    override suspend fun checkUpdate(appList: List<App>): Result<List<UpgradeApp>> {
        return mRemoteDataSource.checkUpdate(appList)
    }

    override suspend fun checkUISensitiveUpdate(appList: List<App>): Result<List<UpgradeApp>> {
        return mRemoteDataSource.checkUISensitiveUpdate(appList)
    }

    override suspend fun checkAppSelfUpdate(appList: List<App>): Result<List<UpgradeApp>> {
        return mRemoteDataSource.checkAppSelfUpdate(appList)
    }

    /**
     * Appointment and subscription queries below are remote-only, and their results are returned
     * as received.
     */
    override suspend fun getAppointment(pkgName: String, token: String): Result<Appointment> {
        return mRemoteDataSource.getAppointment(pkgName, token)
    }

    override suspend fun getMySubscribe(
        token: String,
        start: Int,
        limit: Int,
        category: Int
    ): Result<List<MySubscribe>> {
        // `start` and `limit` are passed through as given, so paging is defined by the remote
        // source.
        return mRemoteDataSource.getMySubscribe(token, start, limit, category)
    }

    override suspend fun checkMySubscribe(
        pkgName: String,
        token: String
    ): Result<Boolean> {
        return mRemoteDataSource.checkMySubscribe(pkgName, token)
    }

    override suspend fun getWinningRecordData(
        token: String,
        start: Int,
        limit: Int
    ): Result<List<WinningRecord>> {
        return mRemoteDataSource.getWinningRecordData(token, start, limit)
    }

    override suspend fun getConsumptionRecordData(
        token: String,
        start: Int,
        limit: Int
    ): Result<ConsumptionRecordList> {
        return mRemoteDataSource.getConsumptionRecordData(token, start, limit)
    }

    /**
     * Acts only when the error message equals `LOGIN_ERROR`. It then loads the profile from the
     * account repository that `Injection` provides. If the profile loads, that profile is logged
     * out and a token-invalid toast is shown. If it doesn't load, the error is only logged and no
     * logout happens.
     */
    private suspend fun errorToReLogin(context: Context, remoteResult: Result.Error){
        if (remoteResult.exception.message == LOGIN_ERROR) {
            val userProfileSource = Injection.provideAgentAccountRepository(context)
            val result = userProfileSource.loadProfile()
            if (result !is Result.Success) {
                Log.e(TAG, "get profile error ")
            } else {
                userProfileSource.logout(context, result.data)
                ToastUtils.showShort(R.string.token_is_invalid)
            }
        }
    }
    /**
     * Forwarded unchanged, and a login error here is returned to the caller rather than passed to
     * `errorToReLogin`.
     */
    override suspend fun cancelSubscribe(
        pkgName: String,
        token: String
    ): Result<Void> {
        return mRemoteDataSource.cancelSubscribe(pkgName, token)
    }

    override suspend fun getBulletinCampaignDetail(
        token: String,
        id: Int?,
        modelId: Int?,
        search: CommentSearch
    ): Result<CampaignDetail> {
        // The comment search settings travel with the campaign request, so the detail and its
        // comments are fetched together.
        return mRemoteDataSource.getBulletinCampaignDetail(
            token,
            id,
            modelId,
            search
        )
    }

    override suspend fun reportAction(
        token: String,
        actionType: String,
        params: Map<String, String>
    ): Result<Any> {
        // `params` is forwarded as given, and the shape of the action report is left to the remote
        // source.
        return mRemoteDataSource.reportAction(token, actionType, params)
    }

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
        // `isHome` and `isRefresh` are not sent to the remote source. They only decide below
        // whether the result is persisted.
        val remoteResult = mRemoteDataSource.getHome(
            token,
            start,
            limit,
            collectionId,
            isDetail = isDetail,
            pkgName = pkgName,
            filterCount = filterCount
        )
        if (remoteResult is Result.Success) {
            // The header map can be absent, and then `LogId` is null and every banner gets a null
            // `xTraceId`.
            val headMap = remoteResult.exHeaderMap
            // The safe cast yields null when the trace id header is missing, instead of throwing.
            var LogId = headMap?.get(STRING_HEADERS_TRACE_ID) as String?
            // Each banner carries its floor's attributes and the response trace id
            for (home in remoteResult.data) {
                for (banners in home.banners) {
                    // The floor-level fields are copied into every banner, so a banner handled on
                    // its own still knows its floor's type, rule, more-flag, page type, module id
                    // and resource id.
                    banners.superType = home.modelType
                    banners.superRule = home.bannerRule
                    banners.superIsMore = home.isMore
                    banners.superFloorPageType = home.floorPageType
                    banners.superModuleId = home.id
                    banners.superResourceId = home.resourceId
                    banners.xTraceId = LogId
                }
            }
            // Only a refreshed home-page load overwrites the cache, so loading a later page cannot
            // replace the first page. The key is the collection id as text, for example 12 becomes
            // "12", stored under "home_cache".
            if (isHome && isRefresh) {
                SpUtils.putList(collectionId.toString(), remoteResult.data, "home_cache")
            }
            // The same list objects, now carrying the banner fields, are wrapped in a new
            // `Result.Success`.
            return Result.Success(remoteResult.data)
        }

        // Errors pass through unchanged, and nothing is cached for them.
        return remoteResult
    }
    /**
     * Reads home data from the local source only, with no network call. It is not part of the
     * data-source interface, so callers need the concrete repository type.
     */
    suspend fun getHomeLocalCache(
        token: String,
        start: Int,
        limit: Int,
        collectionId: Int,
        isHome: Boolean,
        isDetail: Boolean,
        isRefresh: Boolean
    ): Result<List<Home>> {
        return mLocalDataSource.getHome(
            token, start, limit, collectionId,
            isHome, isDetail, isRefresh
        )
    }

    override suspend fun getThematicList(
        id: Int,
        start: Int,
        limit: Int
    ): Result<Thematic> {
        // Thematic pages are remote-only, with `id` selecting the topic and `start` and `limit`
        // paging it.
        return mRemoteDataSource.getThematicList(id, start, limit)
    }

    override suspend fun getInitSearchData(
        hotWordSize: Int,
        token: String
    ): Result<SearchModels> {
        // The initial search screen data and the hot words below come straight from the remote
        // source.
        return mRemoteDataSource.getInitSearchData(hotWordSize, token)
    }

    override suspend fun getHotWordSearchData(size: Int): Result<List<String>> {
        return mRemoteDataSource.getHotWordSearchData(size)
    }

    override suspend fun getSearchResult(
        searchData: SearchData,
        token: String,
        start: Int,
        limit: Int
    ): Result<SearchResultList> {
        return mRemoteDataSource.getSearchResult(searchData, token, start, limit)
    }

    override suspend fun getSearchSuggestResult(
        keyword: String,
        model: String,
        token: String,
        searchSuggestData: SearchSuggestData
    ): Result<SearchSuggestResultList> {
        // The keyword, model and suggestion data are forwarded together, and no debouncing or
        // caching happens here.
        return mRemoteDataSource.getSearchSuggestResult(keyword, model, token, searchSuggestData)
    }

    override suspend fun getCommentList(
        token: String,
        filter: CommentSearchFilter,
        start: Int,
        limit: Int
    ): Result<Comments> {
        // Comment lists are paged by the remote source using `start` and `limit`.
        return mRemoteDataSource.getCommentList(
            token,
            filter,
            start,
            limit
        )
    }

    override suspend fun getCommentForId(
        token: String,
        filter: CommentDetailFilter
    ): Result<CommentList> {
        return mRemoteDataSource.getCommentForId(token, filter)
    }

    override suspend fun postCommentInfo(
        token: String,
        commentInfo: CommentInfo,
        fileList: List<File>?
    ): Result<CommentList> {
        // `fileList` may be null, and it is forwarded as is for the remote source to handle.
        return mRemoteDataSource.postCommentInfo(token, commentInfo, fileList)
    }

    override suspend fun like(token: String, id: Int, action: Int): Result<Void> {
        // The meaning of `action` is defined by the remote source, and this method only relays it.
        return mRemoteDataSource.like(token, id, action)
    }

    override suspend fun isBanned(token: String): Result<Banned> {
        return mRemoteDataSource.isBanned(token)
    }

    override suspend fun reportData(token: String?, request: DownloadReportRequest): Result<Void> {
        // Download and failure reports take a nullable token, unlike most calls here, and are
        // forwarded unchanged.
        return mRemoteDataSource.reportData(token,request)
    }

    override suspend fun reportAppFail(token: String?, request: AppFailRequest): Result<Void> {
        return  mRemoteDataSource.reportAppFail(token,request)
    }

    override suspend fun getAd(): Result<Announces> {
        // Both ad requests are remote-only and take no token.
        return mRemoteDataSource.getAd()
    }

    override suspend fun getScreenAd(): Result<ScreenAd> {
        return mRemoteDataSource.getScreenAd()
    }

    /**
     * A non-forced call ignores every argument and returns a snapshot of the memory cache. The
     * cache is not keyed by category, so it holds whatever earlier forced calls or `saveAll` put
     * there. An empty cache still returns `Success` with an empty list.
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
        if (!forceUpdate) {
            val map = mCachedItems
            // `toList()` copies the values, so later cache changes do not alter a list already
            // returned.
            return Result.Success(ClassifyPromotion(map.values.toList()))
        } else {
            // forceUpdate is passed as false to the remote source. The games of a successful
            // result fill mCachedItems, which a later non-forced call serves.
            val result = mRemoteDataSource.getCategoryPromotions(
                categoryId,
                false, clearCache, start, limit, recommendRequest, token
            )
            if (result is Result.Success) {
                // A null `games` list is treated as empty. Combined with `clearCache` true, that
                // empties the cache.
                refreshCache(clearCache, result.data.games ?: emptyList())
            } else {
                (result as Result.Error).exception.printStackTrace()
            }
            return result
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
        // Category list pages by tag are remote-only and are not added to the promotion cache.
        return mRemoteDataSource.getCategoryPromotionList(recommendRequest, category, tagId, start, limit,token)
    }

    override suspend fun checkGameWhetherOnline(
        pkgName: String,
        versionCode: String
    ): Result<Int> {
        // `versionCode` is sent as a string, exactly as received.
        return mRemoteDataSource.checkGameWhetherOnline(pkgName,versionCode)
    }

    override suspend fun reportTencent(token: String?, reportInfo: ReportInfo): Result<Void> {
        // Tencent reports are forwarded unchanged with a nullable token.
        return mRemoteDataSource.reportTencent(token,reportInfo)
    }

    override suspend fun getSubscribePatrolJobDownloadTasks(token: String): Result<SubscribePatrolJobDownloadTasksResult> {
        // Download tasks for the subscription patrol job come directly from the remote source.
        return mRemoteDataSource.getSubscribePatrolJobDownloadTasks(token)
    }

    override suspend fun checkGameDownloadStatus(
        token: String,
        pkgName: String
    ): Result<GameDownloadStatus> {
        return mRemoteDataSource.checkGameDownloadStatus(token,pkgName)
    }

    override suspend fun reportTencentZone(
        token: String?,
        reportData: TencentZoneReportData
    ): Result<Void> {
        return mRemoteDataSource.reportTencentZone(token,reportData)
    }

    override suspend fun getGiftReceive(id: Int, token: String): Result<Gifts> {
        // Claiming a gift and listing the user's gifts are all remote calls, with results returned
        // as received.
        return mRemoteDataSource.getGiftReceive(id,token)
    }

    override suspend fun getTencentGiftReceive(token: String,tencentGiftBody: TencentGiftBody): Result<TencentGifts> {
        return mRemoteDataSource.getTencentGiftReceive(token,tencentGiftBody)
    }

    override suspend fun getMineGift(
        token: String,
        categoryId: Int,
        start: Int,
        limit: Int
    ): Result<List<MineGift>> {
        return mRemoteDataSource.getMineGift(token,categoryId,start,limit)
    }

    override suspend fun getMineTencentGift(
        token: String,
        id: Int?
    ): Result<MineTencentGames> {
        return mRemoteDataSource.getMineTencentGift(token,id)
    }

    override suspend fun getGiftMineList(token: String): Result<List<MineGiftList>> {
        return mRemoteDataSource.getGiftMineList(token)
    }

    /**
     * Coupon claims and exchanges return the resulting `Coupon` from the remote source.
     */
    override suspend fun getCouponReceive(id: Int, token: String): Result<Coupon> {
        return mRemoteDataSource.getCouponReceive(id,token)
    }

    override suspend fun getCouponList(token: String, category: Int,start: Int,limit: Int): Result<Coupons> {
        // Logs each coupon list request at info level before forwarding it.
        Log.i(TAG, "getCoupon")

        return mRemoteDataSource.getCouponList(token,category,start,limit)
    }

    override suspend fun getCanUseCouponGameList(
        couponId: Int,
        start: Int,
        limit: Int,
        token: String,
        request: CanUseCouponGameRequest
    ): Result<CanUseCouponGame> {
        // The coupon id, paging and request body are all forwarded in the order the remote source
        // expects.
        return mRemoteDataSource.getCanUseCouponGameList(couponId,start,limit,token,request)
    }

    override suspend fun exchangeCoupon(token: String, key: String): Result<Coupon> {
        return mRemoteDataSource.exchangeCoupon(token,key)
    }

    override suspend fun reportAppList(requestReportAppList: RequestReportAppList): Result<Void> {
        // The app list report takes no token, unlike the message calls that follow.
        return mRemoteDataSource.reportAppList(requestReportAppList)
    }

    override suspend fun getMessageList(
        token: String,
        category: Int,
        start: Int,
        limit: Int
    ): Result<WelfareNoticeList> {
        // Message lists are paged remotely by `category`, `start` and `limit`.
        return mRemoteDataSource.getMessageList(token,category,start,limit)
    }

    override suspend fun readMessage(token: String, request: MarkReadRequest): Result<Void> {
        // Marking read and deleting messages change only server state, and nothing is cached
        // locally.
        return mRemoteDataSource.readMessage(token,request)
    }

    override suspend fun deleteMessage(token: String, request: MarkDelRequest): Result<Void> {
        return mRemoteDataSource.deleteMessage(token,request)
    }

    override suspend fun deleteAllMessage(
        token: String,
        request: MarkDelAllRequest
    ): Result<Void> {
        return mRemoteDataSource.deleteAllMessage(token,request)
    }

    override suspend fun getMessageNum(token: String): Result<MessageNoReadNum> {
        // The unread count is fetched fresh on each call.
        return mRemoteDataSource.getMessageNum(token)
    }

    override suspend fun getTencentGifts(token: String, id: Int?): Result<TencentGames> {
        return mRemoteDataSource.getTencentGifts(token,id)
    }

    override suspend fun getCancelServiceEnable(): Result<CancelServiceResponse> {
        // Whether account cancellation is available is decided remotely on each call.
        return mRemoteDataSource.getCancelServiceEnable()
    }

    override suspend fun isAllDelete(token: String): Result<IsDelAllRequest> {
        return mRemoteDataSource.isAllDelete(token)
    }

    override suspend fun getWelfareData(token: String, pkgname: String): Result<WelfareData> {
        return mRemoteDataSource.getWelfareData(token,pkgname)
    }

    override suspend fun getPrivacyData(version: Int, type: Int): Result<PrivacyVersion> {
        // Privacy data is requested by `version` and `type`, both forwarded unchanged.
        return mRemoteDataSource.getPrivacyData(version,type)
    }

    override suspend fun getCarouselWord(size: Int): Result<List<String>> {
        // Carousel words come straight from the remote source, with `size` limiting how many are
        // requested.
        return mRemoteDataSource.getCarouselWord(size)
    }


}
