/*
 * Declares the suspend contract through which the store's game data is read and written: messages,
 * search, coupons and gifts, comments, promotions, update checks and report uploads. Callers pass
 * every value a call needs, so the interface itself holds no shared state and fixes no call order.
 * Nearly every method wraps its reply in Result. saveAll and saveDetails return Unit, so a failure
 * there cannot come back as a value. Paged lists take a start and a limit together.
 */
package com.mivarex.market.core.data.datasource

import com.mivarex.common.data.Result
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
import java.io.File

/**
 * Most members take a non-null String token. reportTencent, reportTencentZone, reportData and
 * reportAppFail accept a null token. getGameDetails and getCategoryPromotions default the token to
 * null, so callers may leave it out.
 */
interface AgentGameDataSource {
    //checkMySubscribe
    suspend fun checkMySubscribe(pkgName: String,token: String):Result<Boolean>

    //cancelSubscribe
    suspend fun cancelSubscribe(pkgName: String,token: String):Result<Void>
    //GetScreenAd
    suspend fun getScreenAd(): Result<ScreenAd>

    //GetAd
    suspend fun getAd(): Result<Announces>

    // get Message num
    suspend fun getMessageNum(token: String): Result<MessageNoReadNum>

    // isAllDelete
    suspend fun isAllDelete(token: String): Result<IsDelAllRequest>

    // read message
    suspend fun readMessage(token: String, request: MarkReadRequest): Result<Void>

    // deleteAllMessage
    suspend fun deleteAllMessage(token: String, request: MarkDelAllRequest): Result<Void>

    // deleteMessage
    suspend fun deleteMessage(token: String, request: MarkDelRequest): Result<Void>

    // privacy cover
    suspend fun getPrivacyData(version: Int, type: Int): Result<PrivacyVersion>

    // cache all promotions
    suspend fun saveAll(list: List<Promotion>)

    // saving game details cache
    suspend fun saveDetails(details: GameDetails)

    //report log to service
    suspend fun reportAction(token: String,actionType:String,params:Map<String,String>):Result<Any>

    //check update
    suspend fun checkUpdate(appList: List<App>): Result<List<UpgradeApp>>

    //check self update
    suspend fun checkAppSelfUpdate(appList: List<App>): Result<List<UpgradeApp>>

    //check UI sensitive update
    suspend fun checkUISensitiveUpdate(appList: List<App>): Result<List<UpgradeApp>>

    /**
     * Status is looked up per package for the given token and returned as GameDownloadStatus.
     */
    suspend fun checkGameDownloadStatus(token: String,pkgName: String): Result<GameDownloadStatus>

    /**
     * versionCode is passed as a String rather than a number, and the reply is a bare Int inside
     * Result whose meaning this interface does not define.
     */
    suspend fun checkGameWhetherOnline(pkgName: String,versionCode: String):Result<Int>

    /**
     * hotWordSize is a count sent with the token. getHotWordSearchData and getCarouselWord take a
     * similar size but no token, and return plain string lists.
     */
    suspend fun getInitSearchData(hotWordSize: Int,token: String):Result<SearchModels>

    suspend fun getHotWordSearchData(size: Int): Result<List<String>>

    suspend fun getCarouselWord(size: Int): Result<List<String>>

    /**
     * searchData carries the query, while start and limit page the SearchResultList.
     */
    suspend fun getSearchResult(searchData: SearchData, token: String, start:Int, limit:Int): Result<SearchResultList>

    /**
     * model is a String here, whereas getGameDetails and getBulletinCampaignDetail take modelId as
     * a nullable Int.
     */
    suspend fun getSearchSuggestResult(keyword: String, model: String, token: String, searchSuggestData: SearchSuggestData): Result<SearchSuggestResultList>

    suspend fun getCancelServiceEnable(): Result<CancelServiceResponse>

    suspend fun getAppointment(pkgName: String, token: String): Result<Appointment>

    /**
     * Five trailing parameters are optional: isHome, isDetail and isRefresh default to false,
     * pkgName to an empty string and filterCount to 0. A call giving only token, start, limit and
     * collectionId gets all of those defaults. Three Booleans sit side by side, so named arguments
     * keep them from being swapped.
     */
    suspend fun getHome(token: String, start: Int, limit: Int, collectionId: Int,isHome: Boolean = false,isDetail: Boolean = false,isRefresh: Boolean = false,pkgName:String="",filterCount:Int = 0): Result<List<Home>>

    suspend fun getCouponList(token: String, category: Int, start: Int, limit: Int): Result<Coupons>

    /**
     * key is the redeem string, and a successful exchange returns the resulting Coupon.
     */
    suspend fun exchangeCoupon(token: String, key: String): Result<Coupon>

    suspend fun getGiftMineList(token: String): Result<List<MineGiftList>>

    suspend fun getMineGift(token: String, categoryId: Int, start: Int, limit: Int): Result<List<MineGift>>

    /**
     * Here the id comes before the token, the reverse of most members, so positional calls must
     * keep that order.
     */
    suspend fun getGiftReceive(id: Int, token: String): Result<Gifts>

    /**
     * Same id-then-token order as getGiftReceive.
     */
    suspend fun getCouponReceive(id: Int, token: String): Result<Coupon>

    suspend fun getWelfareData(token: String, pkgname: String): Result<WelfareData>

    suspend fun getCommentList(token: String, filter: CommentSearchFilter, start: Int, limit: Int): Result<Comments>

    suspend fun getCommentForId(token: String, filter: CommentDetailFilter): Result<CommentList>

    /**
     * fileList is nullable, so a comment can be posted with no attached files by passing null.
     */
    suspend fun postCommentInfo(token: String, commentInfo: CommentInfo, fileList: List<File>?): Result<CommentList>

    /**
     * isCancel is an Int rather than a Boolean. Result<Void> carries no payload, so only success
     * or failure is reported.
     */
    suspend fun like(token: String, isCancel: Int, id: Int): Result<Void>

    suspend fun getTencentGiftReceive(token: String, tencentGiftBody: TencentGiftBody): Result<TencentGifts>

    /**
     * id is a nullable Int, as it is in getTencentGifts.
     */
    suspend fun getMineTencentGift(token: String, id: Int?): Result<MineTencentGames>

    /**
     * The token comes last here, after recommendRequest, category, tagId, start and limit, unlike
     * most members.
     */
    suspend fun getCategoryPromotionList(recommendRequest: RecommendRequest, category: Int, tagId: Int, start: Int, limit: Int, token: String): Result<ClassifyPromotionList>

    suspend fun getMySubscribe(token: String, start: Int, limit: Int, category: Int): Result<List<MySubscribe>>

    /**
     * This takes no arguments and returns the same Promotion type that saveAll accepts.
     */
    suspend fun getAllPromotions(): Result<List<Promotion>>

    suspend fun getTencentGifts(token: String, id: Int?): Result<TencentGames>

    suspend fun getWinningRecordData(token: String, start: Int, limit: Int): Result<List<WinningRecord>>

    suspend fun getConsumptionRecordData(token: String, start: Int, limit: Int): Result<ConsumptionRecordList>

    suspend fun reportTencent(token: String?, reportInfo: ReportInfo):Result<Void>

    /**
     * Unlike reportTencent, this takes TencentZoneReportData rather than ReportInfo. Both allow a
     * null token and return no payload.
     */
    suspend fun reportTencentZone(token: String?, reportData: TencentZoneReportData):Result<Void>

    suspend fun reportData(token: String?, request: DownloadReportRequest): Result<Void>

    suspend fun getSubscribePatrolJobDownloadTasks(token: String): Result<SubscribePatrolJobDownloadTasksResult>

    suspend fun isBanned(token: String): Result<Banned>

    /**
     * modelId is nullable but has no default, and it follows token, which does. A caller that
     * skips token must therefore pass modelId by name.
     */
    suspend fun getGameDetails(pkg: String, request: Request, token: String? = null, modelId: Int?): Result<GameDetails>

    suspend fun getCanUseCouponGameList(couponId: Int, start: Int, limit: Int, token: String, request: CanUseCouponGameRequest): Result<CanUseCouponGame>

    /**
     * forceUpdate and clearCache are adjacent Booleans ahead of the paging pair, so naming them
     * avoids mixing them up. The token defaults to null.
     */
    suspend fun getCategoryPromotions(categoryId: Int,forceUpdate:Boolean,clearCache:Boolean,start:Int,limit:Int,recommendRequest: RecommendRequest,token:String? = null): Result<ClassifyPromotion>

    suspend fun getMessageList(token: String, category: Int, start:Int, limit:Int): Result<WelfareNoticeList>

    suspend fun getThematicList(id: Int, start:Int, limit:Int): Result<Thematic>

    /**
     * id and modelId are both nullable, while search is required.
     */
    suspend fun getBulletinCampaignDetail(token: String, id: Int?, modelId: Int?,search: CommentSearch): Result<CampaignDetail>

    /**
     * This is the only report call here that takes no token at all.
     */
    suspend fun reportAppList(requestReportAppList: RequestReportAppList):Result<Void>

    /**
     * The token may be null, as with the other report calls, and the reply has no payload.
     */
    suspend fun reportAppFail(token: String?,request: AppFailRequest):Result<Void>
}
