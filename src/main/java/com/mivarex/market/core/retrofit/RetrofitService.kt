/*
 * Declares the HTTP API the market client calls through Retrofit. Each method of the nested
 * BSMarketService interface maps one POST endpoint to a typed Call whose body is wrapped in
 * WebServiceResult. Together they cover search, home feeds, game details, subscriptions, coupons,
 * gifts, messages, comments, login and usage reports. Most methods pass an optional login token as
 * a header, and paged lists put start and limit into the path. Retrofit builds the implementation
 * from these annotations, and nothing runs until the returned Call is executed or enqueued.
 */
package com.mivarex.market.core.retrofit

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
import com.mivarex.market.core.data.HomeRequestData
import com.mivarex.market.core.data.IsDelAllRequest
import com.mivarex.market.core.data.MarkDelAllRequest
import com.mivarex.market.core.data.MarkDelRequest
import com.mivarex.market.core.data.MarkReadRequest
import com.mivarex.market.core.data.MessageNoReadNum
import com.mivarex.market.core.data.MineGift
import com.mivarex.market.core.data.MineGiftList
import com.mivarex.market.core.data.MineTencentGames
import com.mivarex.market.core.data.MySubscribe
import com.mivarex.market.core.data.PreDownloadConfig
import com.mivarex.market.core.data.PreDownloadGameInfo
import com.mivarex.market.core.data.PrivacyVersion
import com.mivarex.market.core.data.RecommendRequest
import com.mivarex.market.core.data.Request
import com.mivarex.market.core.data.RequestReportAppList
import com.mivarex.market.core.data.ResponsePreDownloadUpdate
import com.mivarex.market.core.data.ScreenAd
import com.mivarex.market.core.data.SearchData
import com.mivarex.market.core.data.SearchInitRequestData
import com.mivarex.market.core.data.SearchModels
import com.mivarex.market.core.data.SearchResultList
import com.mivarex.market.core.data.SearchSuggestData
import com.mivarex.market.core.data.SearchSuggestResultList
import com.mivarex.market.core.data.SharkUserFile
import com.mivarex.market.core.data.SubscribePatrolJobDownloadTasksResult
import com.mivarex.market.core.data.TencentGames
import com.mivarex.market.core.data.TencentGiftBody
import com.mivarex.market.core.data.TencentGifts
import com.mivarex.market.core.data.Thematic
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.data.VipInfo
import com.mivarex.market.core.data.WebServiceResult
import com.mivarex.market.core.data.WelfareData
import com.mivarex.market.core.data.WelfareNoticeList
import com.mivarex.market.core.data.WinningRecord

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Holds only the base address constant and the nested service interface, so it serves as a
 * namespace and is never implemented directly.
 */
interface RetrofitService {

    companion object {
        /**
         * Root address for every relative path below. A path that begins with "/" resolves against
         * the host root instead of any path segment in this base.
         */
        const val BSMarket_BASE = "https://market-api.example"
    }

    /**
     * Every method uses POST, even for plain reads. A Call is single-use, so a request that must
     * be repeated needs clone() or a fresh call to the method.
     */
    interface BSMarketService {
        @POST("v2/home/initSearchMulti/{Limit}")
        fun getInitSearchData(@Path("Limit") limit: Int, @Header("token") token: String?,
                              @Body searchInitRequestData: SearchInitRequestData): Call<WebServiceResult<SearchModels>>

        /**
         * Sends no body or token, so the hot-word list does not depend on who is logged in.
         */
        @POST("v2/home/hotWord/{Limit}")
        fun getHotWordSearchData(@Path("Limit") limit: Int): Call<WebServiceResult<List<String>>>

        @POST("v2/home/carouselWord/{Limit}")
        fun getCarouselWord(@Path("Limit") limit: Int): Call<WebServiceResult<List<String>>>

        /**
         * Path values are matched by name, not by parameter order. getHome(start = 0, limit = 20,
         * token, id = 5, body) becomes v4/home/resource/5/0/20. A null token leaves the header off
         * the request.
         */
        @POST("v4/home/resource/{id}/{start}/{limit}")
        fun getHome(@Path("start") start: Int, @Path("limit") limit: Int, @Header("token") token: String?, @Path("id") id: Int,
                    @Body homeRequestData: HomeRequestData): Call<WebServiceResult<List<Home>>>

        /**
         * Uses the same argument layout as getHome under an extra "associate" segment, so one
         * id/start/limit triple can drive either list.
         */
        @POST("v4/home/resource/associate/{id}/{start}/{limit}")
        fun getDetailRecommendationList(@Path("start") start: Int, @Path("limit") limit: Int, @Header("token") token: String?, @Path("id") id: Int,
                    @Body homeRequestData: HomeRequestData): Call<WebServiceResult<List<Home>>>

        /**
         * Unlike the home calls, the parameter order here follows the URL order id, start, limit.
         */
        @POST("v2/thematic/list/{id}/{start}/{limit}")
        fun getThematicList(@Path("id") id: Int, @Path("start") start: Int,
                    @Path("limit") limit: Int): Call<WebServiceResult<Thematic>>

        @POST("v2/user/viph5")
        fun getVipUrl(): Call<WebServiceResult<VipInfo>>

        /**
         * Sends the installed apps as a JSON array and receives the subset that has upgrades.
         */
        @POST("v2/game/update")
        fun checkGameUpdate(@Body appList: List<App>): Call<WebServiceResult<List<UpgradeApp>>>

        /**
         * Takes the same list and returns the same result shape as checkGameUpdate, but under the
         * sensitive route.
         */
        @POST("v2/sensitive/game/update")
        fun checkUISensitiveUpdate(@Body appList: List<App>): Call<WebServiceResult<List<UpgradeApp>>>

        /**
         * Uses the same path, body type and result type as checkGameUpdate, so the server receives
         * an identical request from either method.
         */
        @POST("v2/game/update")
        fun checkAppSelfUpdate(@Body appList: List<App>): Call<WebServiceResult<List<UpgradeApp>>>

        /**
         * A null ModelId is left out of the headers, just like a null token. The package name is
         * URL-encoded before it is placed in the path.
         */
        @POST("v2/game/{pkgname}")
        fun getGameDetails(@Path("pkgname") pkgName: String, @Body request: Request, @Header("token") token: String?, @Header("ModelId") modelId: Int?): Call<WebServiceResult<GameDetails>>

        @POST("v2/game/subscribe/{pkgname}")
        fun getSubscribe(@Path("pkgname") pkgname: String, @Header("token") token: String?): Call<WebServiceResult<Appointment>>

        @POST("v2/subscribe/cancel/{pkgname}")
        fun cancelSubscribe(@Path("pkgname") pkgname: String, @Header("token") token: String?): Call<WebServiceResult<Void>>

        /**
         * The Boolean in the result tells whether the current token's user has subscribed to this
         * package.
         */
        @POST("v2/subscribe/me/check/{pkgname}")
        fun checkMySubscribe(@Path("pkgname") pkgname: String, @Header("token") token: String?): Call<WebServiceResult<Boolean>>

        /**
         * Category travels as an Int header rather than in the path. Start and limit page the
         * list.
         */
        @POST("v2/subscribe/me/{start}/{limit}")
        fun getMySubscribe(@Header("token") token: String?, @Path("start") start: Int, @Path("limit") limit: Int, @Header("category") category: Int): Call<WebServiceResult<List<MySubscribe>>>

        @POST("v2/game/search/{start}/{limit}")
        fun getSearchResult(@Header("token") token: String?, @Body searchData: SearchData, @Path("start") start: Int, @Path("limit") limit: Int): Call<WebServiceResult<SearchResultList>>

        /**
         * The keyword is placed in the path and URL-encoded first, so spaces or other reserved
         * characters in user input are escaped.
         */
        @POST("v2/game/tendency/suggest/{keyword}")
        fun getSearchSuggestResult(@Path("keyword") keyword: String, @Header("token") token: String?, @Body searchSuggestData: SearchSuggestData): Call<WebServiceResult<SearchSuggestResultList>>

        /**
         * The action type picks the path, and the map is sent as a flat JSON object of string
         * pairs.
         */
        @POST("v2/action/{actiontype}")
        fun reportAction(@Path("actiontype") actionType: String, @Body params: Map<String, String>, @Header("token") token: String?): Call<WebServiceResult<Void>>

        /**
         * Starts with "/", so it resolves from the host root of the base address.
         */
        @POST("/v2/game/download/report")
        fun reportData(@Header("token") token: String?, @Body request: DownloadReportRequest): Call<WebServiceResult<Void>>

        @POST("v2/coupon/receive/{id}")
        fun getCouponReceive(@Path("id") id: Int,@Header("token") token: String?): Call<WebServiceResult<Coupon>>

        /**
         * The key is declared nullable, but Retrofit refuses a null path value when it builds the
         * request, so callers need to pass a real key.
         */
        @POST("v2/coupon/exchange/{key}")
        fun exchangeCoupon(@Header("token") token: String?, @Path("key") key: String?): Call<WebServiceResult<Coupon>>

        /**
         * Category, start and limit all go into the path. For example, (token, 1, 0, 20) posts to
         * v2/coupon/me/1/0/20.
         */
        @POST("v2/coupon/me/{category}/{start}/{limit}")
        fun getCouponList(@Header("token") token: String?, @Path("category") category: Int, @Path("start") start: Int, @Path("limit") limit: Int): Call<WebServiceResult<Coupons>>

        /**
         * The coupon id fills the {id} slot, and the request body carries any further filters.
         */
        @POST("v2/coupon/available/{id}/{start}/{limit}")
        fun getCanUseCouponGameList(@Path("id") couponId: Int, @Path("start") start: Int, @Path("limit") limit: Int, @Header("token") token: String?, @Body request: CanUseCouponGameRequest): Call<WebServiceResult<CanUseCouponGame>>

        @POST("v2/gift/receive/{id}")
        fun getGiftReceive(@Path("id") id: Int,@Header("token") token: String?): Call<WebServiceResult<Gifts>>

        /**
         * Returns one page of order history; start and limit follow the same path scheme as the
         * other paged lists.
         */
        @POST("v2/payment/order/list/{start}/{limit}")
        fun getConsumptionRecordData(@Header("token") token: String?, @Path("start") start: Int, @Path("limit") limit: Int): Call<WebServiceResult<ConsumptionRecordList>>

        @POST("v2/gift/me_list")
        fun getGiftMineList(@Header("token") token: String?): Call<WebServiceResult<List<MineGiftList>>>

        /**
         * The category argument fills the {categoryId} placeholder.
         */
        @POST("v2/gift/me/{categoryId}/{start}/{limit}")
        fun getMineGift(@Header("token") token: String?, @Path("categoryId") category: Int, @Path("start") start: Int, @Path("limit") limit: Int): Call<WebServiceResult<List<MineGift>>>

        /**
         * Starts with "/" so it resolves from the host root, and it sends both the token and the
         * optional ModelId header.
         */
        @POST("/v2/tgz/gift/me")
        fun getMineTencentGift(@Header("token") token: String?, @Header("ModelId") modelId:Int?): Call<WebServiceResult<MineTencentGames>>

        /**
         * Takes no arguments and no token. The response describes whether account cancellation is
         * offered.
         */
        @POST("/v2/user/cancel_path")
        fun getCancelServiceEnable(): Call<WebServiceResult<CancelServiceResponse>>

        /**
         * Welfare notices are paged by category, start and limit in the same way as the
         * message-centre calls below.
         */
        @POST("v2/message/{category}/{start}/{limit}")
        fun getMessageList(@Header("token") token: String?, @Path("category") category: Int, @Path("start") start: Int, @Path("limit") limit: Int): Call<WebServiceResult<WelfareNoticeList>>
        //消息中心相关接口
        @POST("v2/message/count")
        fun getMessageNum(@Header("token") token: String?): Call<WebServiceResult<MessageNoReadNum>>

        /**
         * Marks the messages named in the body as read. readAllMessage posts the same
         * MarkReadRequest type to read_all.
         */
        @POST("v4/message/read")
        fun readMessage(@Header("token") token: String?, @Body request: MarkReadRequest): Call<WebServiceResult<Void>>

        /**
         * The v4 message calls send their targets in a JSON body, while the v2 count and
         * is_all_del calls send only the token.
         */
        @POST("v4/message/del")
        fun deleteMessage(@Header("token") token: String?, @Body request: MarkDelRequest): Call<WebServiceResult<Void>>

        @POST("v4/message/read_all")
        fun readAllMessage(@Header("token") token: String?, @Body request: MarkReadRequest): Call<WebServiceResult<Void>>

        /**
         * Uses its own request type, separate from the single-delete body.
         */
        @POST("v4/message/del_all")
        fun deleteAllMessage(@Header("token") token: String?, @Body request: MarkDelAllRequest): Call<WebServiceResult<Void>>

        /**
         * Despite its name, IsDelAllRequest is the response type here, and the call sends no body.
         */
        @POST("v2/message/is_all_del")
        fun isAllDelete(@Header("token") token: String?): Call<WebServiceResult<IsDelAllRequest>>

        /**
         * The body comes first in the signature, but the URL becomes
         * v4/game/category/recommend/{tagId}/{start}/{limit} because binding is by name.
         */
        @POST("v4/game/category/recommend/{tagId}/{start}/{limit}")
        fun getCategoryPromotionList(@Body recommendRequest: RecommendRequest,
                                     @Path("tagId") id: Int,
                                     @Path("start") start: Int,
                                     @Path("limit") limit: Int,
                                     @Header("token") token: String?): Call<WebServiceResult<ClassifyPromotionList>>

        /**
         * Uses the v2 route and returns a single ClassifyPromotion, not a list wrapper.
         */
        @POST("v2/game/recommend/{id}/{start}/{limit}")
        fun getCategoryPromotions( @Path("id") id: Int,
                                    @Path("start") start: Int,
                                    @Path("limit") limit: Int, @Body recommendRequest: RecommendRequest,
                                     @Header("token") token: String?): Call<WebServiceResult<ClassifyPromotion>>

        //获取腾讯礼包数据
        @POST("v2/tgz/gift/list")
        fun getTencentGifts(@Header("token") token: String?, @Header("ModelId") modelId: Int?): Call<WebServiceResult<TencentGames>>

        /**
         * The gift to claim is described by the body; only the token goes in a header.
         */
        @POST("v2/tgz/gift/receive")
        fun getTencentGiftReceive(@Header("token") token: String?, @Body tencentGiftBody: TencentGiftBody): Call<WebServiceResult<TencentGifts>>

        /**
         * Checks, for the token's user, the download state of one package.
         */
        @POST("v2/game/user/is_download/{pkgname}")
        fun checkGameDownloadStatus(@Header("token") token: String?,  @Path("pkgname")pkgname:String): Call<WebServiceResult<GameDownloadStatus>>

        /**
         * The path literal begins with a space, which becomes part of the relative URL Retrofit
         * resolves.
         */
        @POST(" v2/comment/list/{start}/{limit}")
        fun getCommentList(@Header("token") token: String?,@Body filter: CommentSearchFilter, @Path("start") start: Int, @Path("limit") limit: Int): Call<WebServiceResult<Comments>>

        /**
         * Also begins with a space. The filter in the body selects which comment thread comes
         * back.
         */
        @POST(" v2/comment/detail")
        fun getCommentForId(@Header("token") token: String?,@Body filter: CommentDetailFilter): Call<WebServiceResult<CommentList>>

        @POST("v2/comment/checkban")
        fun isBanned(@Header("token") token: String?): Call<WebServiceResult<Banned>>

        /**
         * Both the comment id and the like status go into the path. For example, (token, 42, 1)
         * posts to v2/comment/like/42/1.
         */
        @POST("v2/comment/like/{CommentID}/{Status}")
        fun like(@Header("token") token: String?,@Path("CommentID") commentID: Int, @Path("Status") status: Int): Call<WebServiceResult<Void>>

        /**
         * Returns the updated comment list after the new comment is added.
         */
        @POST("v2/comment/add")
        fun postCommentInfo(@Header("token") token: String?, @Body commentsInfo: CommentInfo): Call<WebServiceResult<CommentList>>

        /**
         * Sends the whole profile in the body and no token header, and it expects no payload back.
         */
        @POST("v2/logout")
        fun logout(@Body profile: UserProfile):
                Call<WebServiceResult<Void>>

        /**
         * Posts a third-party profile and gets back the server's UserProfile.
         */
        @POST("v2/login/third")
        fun login(@Body profile: UserProfile):
                Call<WebServiceResult<UserProfile>>

        @POST("v2/user/profile")
        fun getUserData(@Header("token") token: String?):
                Call<WebServiceResult<SharkUserFile>>

        /**
         * Starts with "/", so it resolves from the host root, and it pages awards by start and
         * limit.
         */
        @POST("/v4/draw/awards/{start}/{limit}")
        fun getWinningRecordData(@Header("token") token: String?, @Path("start") start:Int,@Path("limit")limit:Int
        ): Call<WebServiceResult<List<WinningRecord>>>

        /**
         * Uses the same v2/game/{pkgname} route as getGameDetails, but with a leading slash, no
         * body, and a different result type.
         */
        @POST("/v2/game/{pkgname}")
        fun getWelfareData(@Header("token") token: String?,@Path("pkgname")pkgname:String
        ): Call<WebServiceResult<WelfareData>>


        //Checking whether the game exists on online
        @POST("v2/game/version/{pkgname}/{versioncode}")
        fun checkGameWhetherOnline(@Path("pkgname") pkgname: String,@Path("versioncode")versioncode: String): Call<WebServiceResult<Int>>

        /**
         * The id is nullable, but Retrofit rejects a null path value. A null ModelId or token is
         * simply left out of the headers.
         */
        @POST("v2/act/{id}")
        fun getBulletinCampaignDetail(@Header("token")token: String?,@Path("id")id: Int?, @Header("ModelId") modelId:Int?,@Body bulletinInfoSearch: CommentSearch): Call<WebServiceResult<CampaignDetail>>

        @POST("/v2/mtgpa/getFindGameConfig")
        fun getMTGPAConfig(): Call<WebServiceResult<PreDownloadConfig>>

        /**
         * The sync version is placed in the path to fetch changes. The call needs no token.
         */
        @POST("/v2/mtgpa/predownload/updatelist/{syncversion}")
        fun getPreDownloadUpdateList(@Path("syncversion")syncVersion : Int): Call<WebServiceResult<ResponsePreDownloadUpdate>>

        /**
         * Declares java.util.ArrayList, not List, as the element container, so Gson fills a
         * concrete ArrayList.
         */
        @POST("/v2/mtgpa/predownload/list")
        fun getPreDownloadGameList(): Call<WebServiceResult<ArrayList<PreDownloadGameInfo>>>

        /**
         * Asks for subscribed games that are not installed, scoped to the last week by the path.
         */
        @POST("v2/game/user/sub_not_install/nearly_a_week")
        fun getSubscribePatrolJobDownloadTasks(@Header("token") token: String?) : Call<WebServiceResult<SubscribePatrolJobDownloadTasksResult>>


        //获取开屏图
        @POST("v2/announce/screen")
        fun getScreenAd(): Call<WebServiceResult<ScreenAd>>
        //首页公告
        @POST("v4/announce/resource")
        fun getAd(): Call<WebServiceResult<Announces>>

        /**
         * Uses query parameters with no body. For example, version = 3 and type = 1 post to
         * /v2/user/prompt?version=3&type=1.
         */
        @POST("/v2/user/prompt")
        fun getPrivacyData(@Query("version")version:Int,@Query("type")type:Int): Call<WebServiceResult<PrivacyVersion>>

        /**
         * Reports the installed-app list without a token, and the response carries no payload.
         */
        @POST("/v2/home/installApps/report")
        fun reportAppList(@Body requestReportAppList: RequestReportAppList) : Call<WebServiceResult<Void>>

        /**
         * Sends report data for the Tencent zone together with the optional token.
         */
        @POST("/v2/game/tgz/report")
        fun reportTencentZone(@Header("token") token: String?,@Body reportData : TencentZoneReportData) : Call<WebServiceResult<Void>>

        /**
         * Uses a relative path, unlike the Tencent zone report above, and sends a ReportInfo body.
         */
        @POST("v2/game/tencent/report")
        fun reportTencent(@Header("token") token: String?,@Body reportInfo :ReportInfo): Call<WebServiceResult<Void>>

        /**
         * Sends details of an app failure in AppFailRequest, and the server returns only a status.
         */
        @POST("/v2/action/app/fail/report")
        fun reportAppFail(@Header("token") token: String?,@Body request:AppFailRequest ): Call<WebServiceResult<Void>>

    }

}
