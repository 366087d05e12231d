/*
 * A remote data source that sends each repository call to the market web service through
 * proceedRequest and hands back the Result it produces. Most methods only pass their arguments
 * through. A few also do local work around the request: they copy a trace header into game
 * details, show a toast on the UI context after an appointment succeeds, log server error codes,
 * keep the search mix-context table in step with the response, and Base64-encode comment images
 * before posting. A single instance is built lazily in the companion object, and it holds only the
 * AppExecutors whose IO and UI contexts it switches between.
 */
package com.mivarex.market.core.data.source.remote

import android.util.Base64
import android.util.Log
import android.widget.Toast

import com.mivarex.common.data.Result
import com.mivarex.market.core.AppExecutors
import com.mivarex.market.core.CoreCenter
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
import com.mivarex.market.core.data.NetworkException
import com.mivarex.market.core.data.PrivacyVersion
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.RecommendRequest
import com.mivarex.market.core.data.Request
import com.mivarex.market.core.data.RequestReportAppList
import com.mivarex.market.core.data.ScreenAd
import com.mivarex.market.core.data.SearchData
import com.mivarex.market.core.data.SearchInitRequestData
import com.mivarex.market.core.data.SearchModels
import com.mivarex.market.core.data.SearchResultList
import com.mivarex.market.core.data.SearchSuggestData
import com.mivarex.market.core.data.SearchSuggestResultList
import com.mivarex.market.core.data.ServerErrorException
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
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.database.bean.MixContextBean
import com.mivarex.market.core.retrofit.NetworkClients
import com.mivarex.market.core.retrofit.RetrofitService
import com.mivarex.market.core.util.SpUtils

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances come only from getInstance. The executors supply
 * ioContext for network and database work and uiContext for the appointment toast.
 */
class AgentGameRemoteDataSource private constructor(private val mAppExecutors: AppExecutors)
    : AgentGameDataSource, IRequestProcessor {

    internal var mToast: Toast? = null
    /**
     * The web service of the shared NetworkClients for the API base in force at each request.
     */
    internal val mAgentWebService: RetrofitService.BSMarketService get() = NetworkClients.instance.webService
    /**
     * Starts as the executors' IO context. Because it is a var, code holding this instance can
     * replace it later.
     */
    override var processorContext: CoroutineContext = mAppExecutors.ioContext

    override suspend fun getAllPromotions(): Result<List<Promotion>> {
        TODO("not implemented")
    }

    override suspend fun saveAll(list: List<Promotion>) {
        // do nothing
    }

    /**
     * Only a Success is changed. Its extra header map is checked for "X-Trace-Id", and a non-empty
     * value is written onto the returned GameDetails. An Error, or a response without that header,
     * comes back exactly as proceedRequest produced it.
     */
    override suspend fun getGameDetails(pkgName: String, request: Request, version: String?, cid: Int?): Result<GameDetails> {
        val gameDetailsResult = proceedRequest(mAgentWebService.getGameDetails(pkgName, request, version, cid))
        if(gameDetailsResult is Result.Success){
            // If exHeaderMap is null or lacks the key, the safe call yields null. isNullOrEmpty
            // then skips the assignment, so any existing xTraceId on the data stays as it was.
            val xTraceId = gameDetailsResult.exHeaderMap?.get("X-Trace-Id") as String?
            if(!xTraceId.isNullOrEmpty()){
                gameDetailsResult.data.xTraceId = xTraceId
            }
        }
        return gameDetailsResult
    }

    override suspend fun saveDetails(details: GameDetails) {
        // do nothing
    }

    /**
     * The app list goes through SpUtils.removeBlacklist first, and only the list it returns is
     * sent. The two methods below follow the same pattern and differ only in the endpoint they
     * call.
     */
    override suspend fun checkAppSelfUpdate(appList: List<App>): Result<List<UpgradeApp>> = proceedRequest(
        mAgentWebService.checkAppSelfUpdate(SpUtils.removeBlacklist(appList))
    )

    override suspend fun checkUpdate(appList: List<App>): Result<List<UpgradeApp>> = proceedRequest(
        mAgentWebService.checkGameUpdate(SpUtils.removeBlacklist(appList))
    )

    override suspend fun checkUISensitiveUpdate(appList: List<App>): Result<List<UpgradeApp>> = proceedRequest(
        mAgentWebService.checkUISensitiveUpdate(SpUtils.removeBlacklist(appList))
    )

    /**
     * On success this suspends until the toast call finishes on uiContext, and only then returns.
     * On error, a ServerErrorException is logged with its code and message, while any other
     * exception type is returned without logging. The Result itself is never altered.
     */
    override suspend fun getAppointment(pkgName: String, token: String): Result<Appointment> {
        val getSubscribeResult = proceedRequest(mAgentWebService.getSubscribe(pkgName, token))
        if (getSubscribeResult is Result.Success) {
            // The toast is shown inside uiContext rather than the IO context the request may run
            // on, because Android shows a Toast from a thread with a Looper, normally the main
            // thread.
            withContext(mAppExecutors.uiContext) {
                showAppointmentToast()
            }
        } else if (getSubscribeResult is Result.Error) {
            val exception = getSubscribeResult.exception
            if (exception is ServerErrorException) {
                Log.e(TAG, "getAppointment = ${exception.code}getAppointment = ${getSubscribeResult.exception.message}")
            }
        }
        return getSubscribeResult
    }

    /**
     * Read-only check with no side effect on success. Failures are logged only when they carry a
     * server error code.
     */
    override suspend fun checkMySubscribe(pkgName: String, token: String): Result<Boolean> {
        val checkMySubscribeResult = proceedRequest(mAgentWebService.checkMySubscribe(pkgName, token))
        if (checkMySubscribeResult is Result.Error) {
            val exception = checkMySubscribeResult.exception
            if (exception is ServerErrorException) {
                Log.e(TAG, "checkMySubscribe_code = ${exception.code}checkMySubscribe_code = ${checkMySubscribeResult.exception.message}")
            }
        }
        return checkMySubscribeResult
    }

    /**
     * Pages through the user's subscriptions with start and limit. Server errors are logged, and
     * every outcome is returned unchanged.
     */
    override suspend fun getMySubscribe(token: String, start: Int, limit: Int, cid: Int): Result<List<MySubscribe>> {
        val getMySubscribeResult = proceedRequest(mAgentWebService.getMySubscribe(token, start, limit, cid))
        if (getMySubscribeResult is Result.Error) {
            val exception = getMySubscribeResult.exception
            if (exception is ServerErrorException) {
                Log.e(TAG, "getMySubscribe_code = ${exception.code}getMySubscribe_code = ${getMySubscribeResult.exception.message}")
            }
        }
        return getMySubscribeResult
    }

    /**
     * Same logging rule as the other subscription calls. The Void payload means callers only
     * inspect Success or Error.
     */
    override suspend fun cancelSubscribe(pkgName: String, token: String): Result<Void> {
        val cancelSubscribeResult = proceedRequest(mAgentWebService.cancelSubscribe(pkgName, token))
        if (cancelSubscribeResult is Result.Error) {
            val exception = cancelSubscribeResult.exception
            if (exception is ServerErrorException) {
                Log.e(TAG, "cancelSubscribe_code = ${exception.code}cancelSubscribe_msg = ${cancelSubscribeResult.exception.message}")
            }
        }
        return cancelSubscribeResult
    }

    override suspend fun getBulletinCampaignDetail(token: String, id: Int?, cid: Int?, filter: CommentSearch): Result<CampaignDetail> =
        proceedRequest(mAgentWebService.getBulletinCampaignDetail(token, id, cid, filter))

    /**
     * The service takes the action and event map before the token, so the argument order here is
     * not the same as this method's signature.
     */
    override suspend fun reportAction(token: String, action: String, eventMap: Map<String, String>): Result<Any> = proceedRequest(
        mAgentWebService.reportAction(action, eventMap, token)
    )

    /**
     * Only cid, pkgName, isDetail, start, limit, token and filterCount are passed to fetchHome.
     * The whole fetch runs inside ioContext.
     */
    override suspend fun getHome(token: String, start: Int, limit: Int, cid: Int, isHome: Boolean,
                                 isDetail: Boolean, isRefresh: Boolean, pkgName: String, filterCount: Int): Result<List<Home>> {
        return withContext(mAppExecutors.ioContext) { fetchHome(cid, pkgName, isDetail, start, limit, token, filterCount) }

    }

    override suspend fun getThematicList(id: Int, start: Int, limit: Int): Result<Thematic> = proceedRequest(
        mAgentWebService.getThematicList(id, start, limit)
    )

    override suspend fun getSearchResult(searchData: SearchData, token: String, start: Int, limit: Int): Result<SearchResultList> =
        proceedRequest(mAgentWebService.getSearchResult(token, searchData, start, limit))

    override suspend fun getSearchSuggestResult(keyWord: String, type: String, token: String, searchData: SearchSuggestData): Result<SearchSuggestResultList> =
            proceedRequest(mAgentWebService.getSearchSuggestResult(keyWord, token, searchData))

    override suspend fun getHotWordSearchData(size: Int): Result<List<String>> =
            proceedRequest(mAgentWebService.getHotWordSearchData(size))

    /**
     * Sends the locally cached "search" mix contexts with the request, then updates the cache from
     * each returned model. A model with mixSourceId above zero is inserted with the current time,
     * and one with zero or less has its row removed by rankId. For example, a model with rankId 7,
     * mixSourceId 3 and mixCount 2 inserts MixContextBean(7, 3, 2, "search", now), while a model
     * with rankId 9 and mixSourceId 0 removes ("search", 9).
     */
    override suspend fun getInitSearchData(hotWordSize: Int, token: String): Result<SearchModels> = withContext(mAppExecutors.ioContext) {
        try {
            //从本地数据库查询所有缓存的搜索数据用于提交混排
            val localMixData = AppDatabase.getInstance(CoreCenter.context).mixContextDao().queryAllMixContextsBySceneType("search")
            val initSearchDataRequestData = SearchInitRequestData(localMixData)
            // The service call is given the cached rows wrapped in SearchInitRequestData, so
            // whatever was stored on the previous run travels with this request.
            val initSearchDataResult = proceedRequest(mAgentWebService.getInitSearchData(hotWordSize, token, initSearchDataRequestData))
            if (initSearchDataResult is Result.Success) {
                val modelsList = initSearchDataResult.data.models
                // The loop touches the database only when the result is a Success. An Error from
                // proceedRequest is returned without any change to the cache.
                for (i in 0 until modelsList.size) {
                    val game = modelsList[i]
                    if (game.mixSourceId > 0) {
                        val mixContextBeanToInsert = MixContextBean(game.rankId, game.mixSourceId, game.mixCount, "search", System.currentTimeMillis())
                        // Each insert has its own catch, so one failing row is logged while the
                        // remaining models are still processed and the successful result is still
                        // returned.
                        try {
                            AppDatabase.getInstance(CoreCenter.context).mixContextDao().insert(mixContextBeanToInsert)
                        } catch (e: Exception) {
                            Log.e(TAG, "getInitSearchData, insert into mixContext dao fail.", e)
                        }
                    } else {
                        // This delete is not inside the inner try. An exception here reaches the
                        // outer catch and replaces the whole response with a NetworkException
                        // error.
                        AppDatabase.getInstance(CoreCenter.context).mixContextDao().removeMixContextById("search", game.rankId)
                    }
                }
            }
            initSearchDataResult
        } catch (e: Exception) {
            e.printStackTrace()
            Result.Error(NetworkException())
        }
    }

    override suspend fun getCommentList(token: String, searchData: CommentSearchFilter, start: Int, limit: Int): Result<Comments> =
        proceedRequest(mAgentWebService.getCommentList(token, searchData, start, limit))

    override suspend fun getCommentForId(token: String, commentFilter: CommentDetailFilter): Result<CommentList> =
        proceedRequest(mAgentWebService.getCommentForId(token, commentFilter))

    /**
     * Each file becomes one Base64 string, in list order. A file that cannot be opened or read
     * adds an empty string rather than being skipped, so two files where the first fails give ["",
     * "<data>"]. A null or empty list leaves imgList empty.
     */
    override suspend fun postCommentInfo(token: String, commentInfo: CommentInfo, mFileList: List<File>?): Result<CommentList> = run {
        val imgList: MutableList<String> = ArrayList()
        mFileList?.let {
            if (mFileList.isNotEmpty()) {
                for (file in mFileList) {
                    imgList.add(fileToBase64(file))
                }
            }
        }
        // imgUrls is always replaced, even with an empty list, so any value set on commentInfo
        // before this call is lost.
        commentInfo.imgUrls = imgList
        proceedRequest(mAgentWebService.postCommentInfo(token, commentInfo))
    }

    override suspend fun like(token: String, commentId: Int, operate: Int): Result<Void> = proceedRequest(
        mAgentWebService.like(token, commentId, operate)
    )

    override suspend fun isBanned(token: String): Result<Banned> = proceedRequest(
        mAgentWebService.isBanned(token)
    )

    /**
     * Opens the file, reads up to available() bytes in a single read, and encodes only the bytes
     * that read reports. Failing to open returns "" at once. A failure while reading also yields
     * "", after the finally block has closed the stream.
     */
    private fun fileToBase64(file: File): String {
        var inputStream: FileInputStream? = null
        try {
            inputStream = FileInputStream(file)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        try {
            val size = inputStream.available()
            // For an empty file, size is 0, so the buffer is empty, read returns 0 and the encoded
            // result is the empty string.
            val bytes = ByteArray(size)
            val read = inputStream.read(bytes)
            // Encoding uses the offset-and-length overload, so a short read encodes just that
            // prefix of the buffer. A 3-byte read, for example, becomes 4 Base64 characters.
            return Base64.encodeToString(bytes, 0, read, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Close failures are caught separately so they cannot hide the value already being
                // returned from the try block.
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    override suspend fun reportData(token: String?, data: DownloadReportRequest): Result<Void> =
            proceedRequest(mAgentWebService.reportData(token, data))

    override suspend fun reportAppFail(token: String?, data: AppFailRequest): Result<Void> =
            proceedRequest(mAgentWebService.reportAppFail(token, data))

    override suspend fun getAd(): Result<Announces> =
        proceedRequest(mAgentWebService.getAd())

    override suspend fun getScreenAd(): Result<ScreenAd> =
            proceedRequest(mAgentWebService.getScreenAd())

    /**
     * Only cid, request, start, limit and version reach fetchCategoryPromotions. The call is
     * wrapped in ioContext so the caller's dispatcher is not used for it.
     */
    override suspend fun getCategoryPromotions(cid: Int, isPullToRefresh: Boolean, isSmoothScroll: Boolean, start: Int, limit: Int, request: RecommendRequest, version: String?): Result<ClassifyPromotion> =
        withContext(mAppExecutors.ioContext) {
            return@withContext fetchCategoryPromotions(cid, request, start, limit, version)
        }

    /**
     * The contentId is what identifies the list for fetchCategoryPromotionList. The type value is
     * not passed on.
     */
    override suspend fun getCategoryPromotionList(request: RecommendRequest, type: Int, contentId: Int, start: Int, limit: Int, version: String): Result<ClassifyPromotionList> =
        withContext(mAppExecutors.ioContext) {
            return@withContext fetchCategoryPromotionList(contentId, request, start, limit, version)
        }

    override suspend fun checkGameWhetherOnline(pkg_name: String, version_id: String): Result<Int> =
            proceedRequest(mAgentWebService.checkGameWhetherOnline(pkg_name, version_id))

    override suspend fun reportTencent(token: String?, reportInfo: ReportInfo): Result<Void> =
            proceedRequest(mAgentWebService.reportTencent(token, reportInfo))

    override suspend fun getSubscribePatrolJobDownloadTasks(token: String): Result<SubscribePatrolJobDownloadTasksResult>
            = proceedRequest(mAgentWebService.getSubscribePatrolJobDownloadTasks(token))

    override suspend fun checkGameDownloadStatus(token: String, pkg_name: String): Result<GameDownloadStatus>
            = proceedRequest(mAgentWebService.checkGameDownloadStatus(token, pkg_name))

    override suspend fun reportTencentZone(token: String?, reportData: TencentZoneReportData): Result<Void>
            = proceedRequest(mAgentWebService.reportTencentZone(token, reportData))

    /**
     * Server error codes are logged before the paged winning records, or the failure, are returned
     * unchanged.
     */
    override suspend fun getWinningRecordData(token: String, start: Int, limit: Int): Result<List<WinningRecord>> {
        val getWinningRecordDataResult = proceedRequest(mAgentWebService.getWinningRecordData(token, start, limit))
        if (getWinningRecordDataResult is Result.Error) {
            val exception = getWinningRecordDataResult.exception
            if (exception is ServerErrorException) {
                Log.e(TAG, "getWinningRecordData_code = ${exception.code}getWinningRecordData_msg = ${getWinningRecordDataResult.exception.message}")
            }
        }
        return getWinningRecordDataResult
    }

    /**
     * Same logging pattern as the winning records call, applied to the paged consumption history.
     */
    override suspend fun getConsumptionRecordData(token: String, start: Int, limit: Int): Result<ConsumptionRecordList> {
        val getConsumptionRecordDataResult = proceedRequest(mAgentWebService.getConsumptionRecordData(token, start, limit))
        if (getConsumptionRecordDataResult is Result.Error) {
            val exception = getConsumptionRecordDataResult.exception
            if (exception is ServerErrorException) {
                Log.e(TAG, "getConsumptionRecordData_code = ${exception.code}getConsumptionRecordData_msg = ${getConsumptionRecordDataResult.exception.message}")
            }
        }
        return getConsumptionRecordDataResult
    }

    override suspend fun getGiftReceive(id: Int, token: String): Result<Gifts> =
            proceedRequest(mAgentWebService.getGiftReceive(id, token))

    override suspend fun getTencentGiftReceive(token: String,body: TencentGiftBody): Result<TencentGifts> =
            proceedRequest(mAgentWebService.getTencentGiftReceive(token,body))

    override suspend fun getMineGift(token: String, category: Int, start: Int, limit: Int): Result<List<MineGift>> =
            proceedRequest(mAgentWebService.getMineGift(token, category, start, limit))

    override suspend fun getMineTencentGift(token: String, category: Int?): Result<MineTencentGames> =
            proceedRequest(mAgentWebService.getMineTencentGift(token, category))

    override suspend fun getGiftMineList(token: String): Result<List<MineGiftList>> =
            proceedRequest(mAgentWebService.getGiftMineList(token))

    override suspend fun getCouponReceive(id: Int, token: String): Result<Coupon> =
            proceedRequest(mAgentWebService.getCouponReceive(id, token))

    override suspend fun getCouponList(token: String, category: Int, start: Int, limit: Int): Result<Coupons> =
            proceedRequest(mAgentWebService.getCouponList(token, category, start, limit))

    override suspend fun getCanUseCouponGameList(couponId: Int, start: Int, limit: Int, token: String, request: CanUseCouponGameRequest): Result<CanUseCouponGame> =
            proceedRequest(mAgentWebService.getCanUseCouponGameList(couponId, start, limit, token, request))

    /**
     * The key is sent as given. Whether it is valid is decided by the server and shows up only in
     * the returned Result.
     */
    override suspend fun exchangeCoupon(token: String, key: String): Result<Coupon> =
            proceedRequest(mAgentWebService.exchangeCoupon(token, key))
    override suspend fun reportAppList(requestReportAppList: RequestReportAppList): Result<Void> =
            proceedRequest(mAgentWebService.reportAppList(requestReportAppList))

    override suspend fun getMessageList(token: String, contentId: Int, start: Int, limit: Int): Result<WelfareNoticeList> =
        proceedRequest(mAgentWebService.getMessageList(token, contentId, start, limit))

    /**
     * A non-empty id list marks just those messages as read, while an empty list sends the same
     * request to the read-all endpoint. For example, ids [3, 5] go to readMessage and [] goes to
     * readAllMessage.
     */
    override suspend fun readMessage(token: String, markReadRequest: MarkReadRequest): Result<Void> {
        return if (markReadRequest.ids.isNotEmpty()) {
            proceedRequest(mAgentWebService.readMessage(token, markReadRequest))
        } else {
            proceedRequest(mAgentWebService.readAllMessage(token, markReadRequest))
        }
    }

    override suspend fun deleteMessage(token: String, markRequest: MarkDelRequest): Result<Void> =
        proceedRequest(mAgentWebService.deleteMessage(token, markRequest))

    override suspend fun deleteAllMessage(token: String, markDelAllRequest: MarkDelAllRequest): Result<Void> =
        proceedRequest(mAgentWebService.deleteAllMessage(token, markDelAllRequest))

    override suspend fun getMessageNum(token: String): Result<MessageNoReadNum> =
        proceedRequest(mAgentWebService.getMessageNum(token))

    override suspend fun getTencentGifts(token: String, category: Int?): Result<TencentGames> =
            proceedRequest(mAgentWebService.getTencentGifts(token, category))

    override suspend fun getCancelServiceEnable(): Result<CancelServiceResponse>
            = proceedRequest(mAgentWebService.getCancelServiceEnable())

    override suspend fun isAllDelete(token: String): Result<IsDelAllRequest>
            = proceedRequest(mAgentWebService.isAllDelete(token))

    override suspend fun getWelfareData(token: String, pkgname: String): Result<WelfareData> {
        return proceedRequest(mAgentWebService.getWelfareData(token, pkgname))
    }

    override suspend fun getPrivacyData(version: Int, ts: Int): Result<PrivacyVersion> {
        return proceedRequest(mAgentWebService.getPrivacyData(version,ts))
    }

    override suspend fun getCarouselWord(size: Int): Result<List<String>> {
        return proceedRequest(mAgentWebService.getCarouselWord(size))
    }

    /**
     * Holds the single shared instance and the tag used by every log call above.
     */
    companion object {
        private const val TAG = "GameRemoteDataSource"

        // For Singleton instantiation
        @Volatile
        private var instance: AgentGameRemoteDataSource? = null
        @JvmStatic
        fun getInstance(appExecutors: AppExecutors): AgentGameRemoteDataSource {
            if (instance == null) {
                synchronized(lock = AgentGameRemoteDataSource::class.java) {
                    if (instance == null) {
                        instance = AgentGameRemoteDataSource(appExecutors)
                    }
                }
            }
            return instance!!
        }

        /**
         * Used to force [getInstance] to create a new instance
         * next time it's called.
         */
        fun clearInstance() {
            // Existing holders keep their old reference. Only later getInstance calls build a new
            // object, and that object uses the executors passed at that time.
            instance = null
        }
    }
}
