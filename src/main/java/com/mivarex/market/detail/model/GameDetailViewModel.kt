/*
 * Backs a game detail screen with several independent actions. Each action first checks
 * connectivity, then runs in a launchSilent block: it loads the account profile to get an access
 * token, calls the game or account repository, and posts the outcome to that action's LiveData as
 * a GameDetailData or ListDataUiState. The token field is shared state. onRefresh and getWelfare
 * overwrite it after every request, while sendDataToServer, receiveGift and receiveCoupon replace
 * it only when the profile loads, so they can reuse a token stored earlier. downloadStatusChanged
 * edits the detail already held in gameData in place, so it has an effect only after onRefresh has
 * posted a value.
 */
package com.mivarex.market.detail.model

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.CommentInfo
import com.mivarex.market.core.data.CommentList
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.core.data.GameDetailData
import com.mivarex.market.core.data.GameDetails
import com.mivarex.market.core.data.Gifts
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.RemoteDataNotFoundException
import com.mivarex.market.core.data.Request
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.data.WebServiceException
import com.mivarex.market.core.data.source.repository.AgentGameRepository
import com.mivarex.market.core.injection.Injection
import com.blankj.utilcode.util.NetworkUtils
import java.io.File

/**
 * Each public action posts to its own LiveData field, so observers can tell the results apart by
 * which field changed rather than by inspecting the payload.
 */
class GameDetailViewModel : ObservableViewModel() {
    private val TAG = "GameDetailViewModel"
    val gameData: MutableLiveData<GameDetailData> = MutableLiveData()
    val getWelfare: MutableLiveData<ListDataUiState<GameDetails>> = MutableLiveData()
    val sendData: MutableLiveData<ListDataUiState<CommentList>> = MutableLiveData()
    val receiveGift: MutableLiveData<ListDataUiState<Gifts>> = MutableLiveData()
    val receiveCoupon: MutableLiveData<ListDataUiState<Coupon>> = MutableLiveData()
    private val agentAccount = CoreCenter.agentAccountRepository
    val mAgentGameRepository: AgentGameRepository = CoreCenter.agentGameRepository
    /**
     * Shared across actions. It stays null until a profile load yields a token, and onRefresh or
     * getWelfare set it back to null whenever their own profile load fails.
     */
    private var token: String? = null
    /**
     * Written asynchronously by getVipUrl and never posted; readers see null, or the last
     * successful value, until that request finishes.
     */
    var vipUrl: String? = null

    /**
     * 获取游戏详情
     */
    fun onRefresh(pkg: String, lastInterfaceName: String?, modelId: Int?) {
        // When offline, a GameDetailData with null details is posted so the observer leaves its
        // loading state without a network call being made.
        if (!NetworkUtils.isConnected()) {
            gameData.postValue(GameDetailData(null))
            return
        }
        launchSilent {
            val profileSuc = agentAccount.loadProfile()
            // This local shadows the field; the field is updated only at the end of the block,
            // after the request completes.
            var token: String? = null
            if (profileSuc is Result.Success) {
                token = (profileSuc.data as UserProfile).accessToken
            } else {
                Log.i(TAG, "token is null")
            }

            // The request carries the platform SDK level as a decimal string (for example "30")
            // plus the caller-supplied name of the previous interface.
            val request = Request(Build.VERSION.SDK_INT.toString(), lastInterfaceName)
            val result = CoreCenter.agentGameRepository.getGameDetails(
                pkg,
                request,
                token,
                modelId
            )
            if (result is Result.Success) {
                // When Status equals 3, the app status is built from the package name and the
                // isSubscribe flag returned by the server instead of asking the download manager.
                if (result.data.Status == 3) {
                    gameData.postValue(
                        GameDetailData(
                            result.data,
                            appStatus = APPStatus.Subscribe(result.data.pkgName, result.data.isSubscribe)
                        )
                    )
                } else {
                    val downloadManager =
                        Injection.provideCoreDownloadManager(CoreCenter.context)
                    // Otherwise the local download manager reports the package's current status,
                    // so the screen reflects what is already on the device.
                    val status = downloadManager.queryAppStatus(result.data.pkgName)
                    gameData.postValue(
                        GameDetailData(
                            result.data,
                            appStatus = status
                        )
                    )
                }
            } else if (result is Result.Error) {
                result.exception.printStackTrace()
                // Errors map onto GameDetailData flags: RemoteDataNotFoundException sets the
                // second argument, WebServiceException sets the third, and any other exception
                // sets neither.
                if (result.exception is RemoteDataNotFoundException) {
                    gameData.postValue(GameDetailData(null, true))
                } else if (result.exception is WebServiceException) {
                    gameData.postValue(GameDetailData(null, false, true))
                } else {
                    gameData.postValue(GameDetailData(null))
                }
            } else {
                // Any Result that is neither Success nor Error is treated like an unclassified
                // failure.
                gameData.postValue(GameDetailData(null))
            }
            // The field is assigned on every path, including null when the profile failed,
            // replacing any token stored earlier.
            this@GameDetailViewModel.token = token
        }
    }

    /**
     * 获取游戏福利列表
     */
    fun getWelfare(pkg: String, lastInterfaceName: String?, modelId: Int?) {
        if (!NetworkUtils.isConnected()) {
            // Unlike onRefresh, the offline case posts null itself, so observers of getWelfare
            // must handle a null value.
            getWelfare.postValue(null)
            return
        }
        launchSilent {
            val profileSuc = agentAccount.loadProfile()
            var token: String? = null
            if (profileSuc is Result.Success) {
                token = (profileSuc.data as UserProfile).accessToken
            } else {
                Log.i(TAG, "token is null")
            }
            val request = Request(Build.VERSION.SDK_INT.toString(), lastInterfaceName)
            // This is the same getGameDetails call as onRefresh, but the result is wrapped in a
            // ListDataUiState and the response's exHeaderMap is passed along.
            val result = CoreCenter.agentGameRepository.getGameDetails(
                pkg,
                request,
                token,
                modelId
            )
            if (result is Result.Success) {
                getWelfare.postValue(
                    ListDataUiState(
                        false,
                        simpleData = result.data,
                        exDataMap = result.exHeaderMap
                    )
                )
            } else if (result is Result.Error) {
                result.exception.printStackTrace()
                // The exception is cast to Exception because ListDataUiState takes an Exception
                // rather than any Throwable.
                getWelfare.postValue(ListDataUiState(false, exception = result.exception as Exception))
            } else {
                getWelfare.postValue(ListDataUiState(false))
            }
            this@GameDetailViewModel.token = token
        }
    }

    /**
     * Posts a comment with optional attached files. If no token is available, the UI is told the
     * token expired and no upload is attempted.
     */
    fun sendDataToServer(commentInfo: CommentInfo, filePathList: ArrayList<File>?) {
        if (!NetworkUtils.isConnected()) {
            // When offline this posts null, not a ListDataUiState.
            sendData.postValue(null)
            return
        }

        launchSilent {
            val profileSuc = agentAccount.loadProfile()
            // The field is replaced only on success; on failure, a token kept from an earlier call
            // is still used.
            if (profileSuc is Result.Success) {
                token = (profileSuc.data as UserProfile).accessToken
            }
            // The check reads the shared field, so it passes whenever any earlier action stored a
            // non-null token.
            if (token == null) {
                sendData.postValue(
                    ListDataUiState(
                        false,
                        isTokenExpired = true,
                        listData = ArrayList()
                    )
                )
                Log.i(TAG, "initSearchData: token = null")
                return@launchSilent
            }
            val result =
                mAgentGameRepository.postCommentInfo(token!!, commentInfo, filePathList)
            if (result is Result.Success) {
                // The single returned CommentList is wrapped in a one-element list because
                // ListDataUiState carries lists in listData.
                val listData = ArrayList<CommentList>()
                listData.add(result.data)
                sendData.postValue(
                    ListDataUiState(
                        true,
                        listData = listData
                    )
                )
            } else if (result is Result.Error) {
                // On failure an empty list is posted along with the exception, so listData is never
                // null here.
                val errMessage = result.exception as Exception
                val exception = ArrayList<CommentList>()
                sendData.postValue(
                    ListDataUiState(
                        false,
                        exception = errMessage,
                        listData = exception
                    )
                )
            }
        }
    }

    /**
     * Claims the gift with the given id. It follows the same token rules as sendDataToServer, but
     * returns the result in simpleData.
     */
    fun receiveGift(id: Int) {
        if (!NetworkUtils.isConnected()) {
            // When offline, a plain failure state is posted, with no exception and no token flag.
            receiveGift.postValue(ListDataUiState(false))
            return
        }

        launchSilent {
            val profileSuc = agentAccount.loadProfile()
            if (profileSuc is Result.Success) {
                token = (profileSuc.data as UserProfile).accessToken
            }
            if (token == null) {
                receiveGift.postValue(
                    ListDataUiState(
                        false,
                        isTokenExpired = true
                    )
                )
                // The log text names another method; only the isTokenExpired flag tells the
                // observer why the claim stopped.
                Log.i(TAG, "initSearchData: token = null")
                return@launchSilent
            }
            val result =
                mAgentGameRepository.getGiftReceive(id, token!!)
            if (result is Result.Success) {
                receiveGift.postValue(
                    ListDataUiState(
                        true,
                        simpleData = result.data
                    )
                )
            } else if (result is Result.Error) {
                // The cast is needed because the exception field of ListDataUiState expects an
                // Exception.
                val errMessage = result.exception as Exception
                receiveGift.postValue(
                    ListDataUiState(
                        false,
                        exception = errMessage
                    )
                )
            }
        }
    }

    /**
     * Claims the coupon with the given id, mirroring receiveGift step for step but using
     * getCouponReceive and the receiveCoupon LiveData.
     */
    fun receiveCoupon(id: Int) {
        if (!NetworkUtils.isConnected()) {
            receiveCoupon.postValue(ListDataUiState(false))
            return
        }

        launchSilent {
            val profileSuc = agentAccount.loadProfile()
            if (profileSuc is Result.Success) {
                token = (profileSuc.data as UserProfile).accessToken
            }
            if (token == null) {
                receiveCoupon.postValue(
                    ListDataUiState(
                        false,
                        isTokenExpired = true
                    )
                )
                Log.i(TAG, "initSearchData: token = null")
                return@launchSilent
            }
            val result =
                mAgentGameRepository.getCouponReceive(id, token!!)
            if (result is Result.Success) {
                receiveCoupon.postValue(
                    ListDataUiState(
                        true,
                        simpleData = result.data
                    )
                )
            } else if (result is Result.Error) {
                val errMessage = result.exception as Exception
                receiveCoupon.postValue(
                    ListDataUiState(
                        false,
                        exception = errMessage
                    )
                )
            }
        }
    }

    /**
     * Fetches the VIP page URL into vipUrl. Nothing is posted, so callers must read the field
     * later; when offline it returns without changing anything.
     */
    fun getVipUrl() {
        Log.i(TAG, "getVipUrl")
        if (!NetworkUtils.isConnected()) {
            return
        }
        launchSilent {
            val profileSuc = agentAccount.loadProfile()
            var token: String? = null
            if (profileSuc is Result.Success) {
                token = (profileSuc.data as UserProfile).accessToken
            } else {
                Log.i(TAG, "getVipUrl: token is null")
            }
            // The request is made whether or not the profile loaded, and no token is passed to it.
            val result = agentAccount.getVipUrl()
            if (result is Result.Success) {
                vipUrl = result.data.url
            } else if (result is Result.Error) {
                // On error, vipUrl keeps its previous value.
                Log.i(TAG, "getVipUrl: error = ${result.exception}")
            }
        }
    }

    /**
     * Changes the held GameDetailData without posting a new value. It does nothing while gameData
     * is empty or when the event is for another package.
     */
    override fun downloadStatusChanged(pkg: String, status: APPStatus) {
        Log.i(TAG, "downloadStatusChanged = $status")
        gameData.value?.apply {
            if (pkg == gameDetails?.pkgName) {
                if (status is APPStatus.Subscribe) {
                    // The !! cannot throw here: pkg is non-null, so the equality above holds only
                    // when gameDetails is non-null.
                    gameDetails!!.isSubscribe = status.isSubscribe
                    // For a subscription change, the isSubscribe flag is copied into the details
                    // first, so the details and the app status stay in step.
                    setAppStatus(status)
                } else {
                    setAppStatus(status)
                }
            }
        }
    }

    override fun appTaskStatusChanged(status: TaskStatus) {
    }

    /**
     * 更新游戏定时预约状态
     */
    suspend fun updateGameIsSubscribe(pkgName: String): Boolean {
        // Returns false both when the profile fails to load and when the repository call fails, so
        // a false result does not tell the caller which case happened.
        val result = agentAccount.loadProfile()
        if (result !is Result.Success) {
            return false
        }
        val gameResult =
            mAgentGameRepository.checkMySubscribe(
                pkgName,
                (result.data as UserProfile).accessToken ?: ""
            )
        if (gameResult is Result.Success) {
            return gameResult.data
        }
        return false
    }

    /**
     *  定时预约游戏安装，如果是广告id字段，则频道id自动上报广告频道id
     * @fromScreenAd: 是否来自开屏广告，为开屏广告的话，上报的广告频道id为开屏页的
     */
    fun autoInstallGame(
        data: GameDetails?,
        routeSource: String,
        subFrom: String,
        fromOutDeepLink: Boolean = false,
        fromScreenAd: Boolean = false,
        params: AnalyticsExposureClickEntity?
    ) {
        // A null data argument makes the call do nothing.
        if (data != null) {
            launchSilent {
                data.apply {
                    // For example, isAd 1 with adSource "baidu_dsp" reports "baidu_dsp", while
                    // isAd 1 with any other source, or isAd 0, reports the given subFrom.
                    val adc = if (isAd == 1 && adSource == "baidu_dsp") {
                        "baidu_dsp"
                    } else {
                        subFrom
                    }
                    // The task is given a taskId of -1 and fixed values for requireWiFi and
                    // startupType; downloadUrl!! throws if the details have no download URL.
                    val task = Task(
                        pkgName = this.pkgName,
                        appName = appName,
                        appIcon = appIcon,
                        downURL = downloadUrl!!,
                        taskId = -1,
                        requireWiFi = 1,
                        from = routeSource,
                        subFrom = adc,
                        apkHash = apkHash,
                        versionCode = versionCode.toString(),
                        apkSize = size,
                        startupType = 6,
                        appDesc = brief ?: "",
                        applicationType = appType
                    ).inspectAttribute()
                    // The fully qualified name selects the agent-side Injection rather than the
                    // imported market Injection. If that download manager already runs this task,
                    // no new download is started.
                    val isTaskRunning = com.mivarex.bsamagent.butler.injection.Injection
                        .provideAgentDownloadManager(CoreCenter.context)
                        .isTaskRunning(task)
                    if (!isTaskRunning) {
                        if (fromScreenAd) {
                            // This changes the caller's params object itself; when params is null,
                            // nothing is set.
                            params?.type = "splash_screen"
                        }
                        // The original GameDetails is passed along with the task, together with
                        // params and fromOutDeepLink.
                        Injection.provideCoreDownloadManager(CoreCenter.context)
                            .autoHandleDownload(
                                task = task,
                                entity = data,
                                params = params,
                                fromOutDeepLink = fromOutDeepLink
                            )
                    }
                }
            }
        }
    }
}
