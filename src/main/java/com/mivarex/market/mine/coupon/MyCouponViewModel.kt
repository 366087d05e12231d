/*
 * Loads paged coupon lists for three categories, loads the games a coupon can be used on, and
 * redeems coupon codes, publishing each outcome as a CouponListDataUiState through LiveData. Every
 * public operation first loads the profile from the account repository to get an access token. If
 * there is no token, it starts login through CoreCenter instead of sending a request. Coupon
 * paging keeps one page counter per category, which a refresh resets and only a successful page
 * advances. Game requests send the package names of the device's launchable apps, and each
 * returned game gets a status from the download manager before it is posted.
 */
package com.mivarex.market.mine.coupon

import android.content.Context
import android.content.pm.LauncherApps
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.CoreCenter.Companion.CancelListener
import com.mivarex.market.core.data.CanUseCouponGame
import com.mivarex.market.core.data.CanUseCouponGameRequest
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.data.source.repository.AgentAccountRepository
import com.mivarex.market.core.data.source.repository.AgentGameRepository

class MyCouponViewModel : ViewModel() {
    private val TAG = "MyCouponViewModel"
    /**
     * Receives both the first page and later pages of usable games for a coupon, from
     * onRefreshGame and onLoadMoreCanUseCouponGameList; isRefresh in the state tells the two
     * apart.
     */
    var canUseCouponGame: MutableLiveData<CouponListDataUiState<CanUseCouponGame>> =
        MutableLiveData()
    /**
     * Receives the result of a coupon-code exchange from clickExchange, carried in simpleData on
     * success.
     */
    var simpleCoupon: MutableLiveData<CouponListDataUiState<Coupon>> = MutableLiveData()

    companion object {
        // Compared with the error message of a failed request to set isTokenExpired; this is
        // separate from the TokenCheckFailedException check, which starts login instead of
        // posting.
        const val TOKEN_IS_INVALID = "108"

        const val CATEGORY_UNUSED = 1 // 未使用
        const val CATEGORY_USED = 3 //已使用
        const val CATEGORY_EXPIRED = 4 // 已过期

        // Page size for both game-list requests; the refresh asks for offset 0 and load-more for
        // the shown count, each with this limit.
        const val LIMIT_ALL_CAN_USE_SIZE = 10//全部可用游戏列表的条目数

        // Used both as the default request limit and as the multiplier for every category offset,
        // so a caller passing a different limit still gets offsets in steps of this value.
        const val LOADING_LIMIT = 10  // 限制条目
        const val LOADING_LIMIT_GAME = 0
    }

    private var mAgentRepository: AgentGameRepository? = null
    private var accountRepository: AgentAccountRepository? = null

    /**
     * One LiveData per coupon category, chosen by the category value in onRefreshData; a category
     * outside the three constants is never posted to any of them.
     */
    val dataAvailableCoupon: MutableLiveData<CouponListDataUiState<Coupon>>
    val dataUsedCoupon: MutableLiveData<CouponListDataUiState<Coupon>>
    val dataExpiredCoupon: MutableLiveData<CouponListDataUiState<Coupon>>

    init {
        // Repositories come from CoreCenter at construction; if either is null, the safe calls in
        // the request paths yield null results and nothing is posted.
        mAgentRepository = CoreCenter.agentGameRepository
        accountRepository = CoreCenter.agentAccountRepository
        dataAvailableCoupon = MutableLiveData()
        dataUsedCoupon = MutableLiveData()
        dataExpiredCoupon = MutableLiveData()
    }

    /**
     * Per-category page counters. Each one is multiplied by LOADING_LIMIT to form the next offset,
     * set back to 0 on refresh, and incremented only after a successful page.
     */
    private var availableRequestIndex = 0
    private var usedRequestIndex = 0
    private var expiredRequestIndex = 0
    /**
     * Reused buffer for getLaunchAppAndGameList, cleared and refilled on each call.
     */
    private var launchGameList = ArrayList<String>()

    /*
        category: 1.未使用 3.已使用 4.已过期
    */
    fun onRefreshData(
        context: Context,
        category: Int,
        isRefresh: Boolean,
        limit: Int = LOADING_LIMIT,
        cancelListener: CancelListener
    ) {
        Log.i(TAG, "onRefreshData categoryId= $category")
        // The profile lookup, the token check and the request all run inside this launched block,
        // so the method returns at once and the result arrives later through LiveData.
        launchSilent {
            val profileResult = accountRepository?.loadProfile()
            var token: String? = null
            if (profileResult is Result.Success) {
                token = profileResult.data.accessToken
            }
            // A null token covers both a failed profile load and a profile without a token; either
            // way login is started and no state is posted.
            if (null == token) {
                CoreCenter.login(context, "coupon", cancelListener)
            } else {
                // Stays 0 for a category outside the three constants, so such a call still
                // requests offset 0 but its result is never published.
                var offset = 0
                when (category) {
                    CATEGORY_UNUSED -> {
                        if (isRefresh) {
                            availableRequestIndex = 0
                        }
                        // Example: after two successful unused pages availableRequestIndex is 2,
                        // so the offset is 20; a refresh resets it to 0 first and requests offset
                        // 0.
                        offset = availableRequestIndex * LOADING_LIMIT
                    }
                    CATEGORY_USED -> {
                        if (isRefresh) {
                            usedRequestIndex = 0
                        }
                        offset = usedRequestIndex * LOADING_LIMIT
                    }
                    CATEGORY_EXPIRED -> {
                        if (isRefresh) {
                            expiredRequestIndex = 0
                        }
                        offset = expiredRequestIndex * LOADING_LIMIT
                    }
                }
                val result = mAgentRepository?.getCouponList(token, category, offset, limit)
                if (result is Result.Success) {
                    val coupons = result.data.Coupons
                    // A null coupon list counts as empty, and the next line turns it into an empty
                    // list so listData is never null on success.
                    val isEmpty = coupons?.isEmpty() ?: true
                    val couponList = coupons as ArrayList<Coupon>? ?: ArrayList()
                    when (category) {
                        CATEGORY_UNUSED -> {
                            var dataPagingListState = CouponListDataUiState(
                                isSuccess = true,
                                isRefresh = isRefresh,
                                isEmpty = isEmpty,
                                listData = couponList
                            )
                            dataAvailableCoupon.postValue(dataPagingListState as CouponListDataUiState<Coupon>?)
                            // Advanced only after the post, so a failed page leaves the counter
                            // unchanged and the next load asks for the same offset again.
                            availableRequestIndex += 1
                        }
                        CATEGORY_USED -> {
                            var dataPagingListState = CouponListDataUiState(
                                isSuccess = true,
                                isRefresh = isRefresh,
                                isEmpty = isEmpty,
                                listData = couponList
                            )
                            dataUsedCoupon.postValue(dataPagingListState as CouponListDataUiState<Coupon>?)
                            usedRequestIndex += 1
                        }
                        CATEGORY_EXPIRED -> {
                            var dataPagingListState = CouponListDataUiState(
                                isSuccess = true,
                                isRefresh = isRefresh,
                                isEmpty = isEmpty,
                                listData = couponList
                            )
                            dataExpiredCoupon.postValue(dataPagingListState as CouponListDataUiState<Coupon>?)
                            expiredRequestIndex += 1
                        }
                    }
                } else if (result is Result.Error) {
                    Log.i(TAG, "onRefreshData is error")
                    // An invalid token reported as TokenCheckFailedException sends the user to
                    // login and posts no error state, so observers see nothing for that attempt.
                    if (result.exception is TokenCheckFailedException) {
                        //token无效,重新登录
                        CoreCenter.login(context, "coupon", cancelListener)
                    } else {
                        when (category) {
                            CATEGORY_UNUSED -> {
                                var dataPagingListState = CouponListDataUiState(
                                    isSuccess = false,
                                    exception = result.exception,
                                    isRefresh = isRefresh,
                                    isTokenExpired = result.exception.message == TOKEN_IS_INVALID,
                                    listData = ArrayList<Coupon>()
                                )
                                dataAvailableCoupon.postValue(dataPagingListState as CouponListDataUiState<Coupon>?)
                            }
                            CATEGORY_USED -> {
                                var dataPagingListState = CouponListDataUiState(
                                    isSuccess = false,
                                    exception = result.exception,
                                    isRefresh = isRefresh,
                                    isTokenExpired = result.exception.message == TOKEN_IS_INVALID,
                                    listData = ArrayList<Coupon>()
                                )
                                dataUsedCoupon.postValue(dataPagingListState as CouponListDataUiState<Coupon>?)
                            }
                            CATEGORY_EXPIRED -> {
                                var dataPagingListState = CouponListDataUiState(
                                    isSuccess = false,
                                    exception = result.exception,
                                    isRefresh = isRefresh,
                                    isTokenExpired = result.exception.message == TOKEN_IS_INVALID,
                                    listData = ArrayList<Coupon>()
                                )
                                dataExpiredCoupon.postValue(dataPagingListState as CouponListDataUiState<Coupon>?)
                            }
                        }
                    }
                    // Runs for every error, including the branch that starts login.
                    result.exception.printStackTrace()
                }
            }
        }
    }

    /*
        couponId 优惠券ID
     */
    fun onRefreshGame(
        context: Context,
        couponId: Int,
        cancelListener: CancelListener
    ) {
        Log.i(TAG, "onRefreshGame couponId ：$couponId")
        launchSilent {
            val profileResult = accountRepository?.loadProfile()
            var token: String? = null
            if (profileResult is Result.Success) {
                token = profileResult.data.accessToken
            }
            if (null == token) {
                CoreCenter.login(context, "coupon", cancelListener)
            } else {
                // Always asks for the first page, offset 0 and LIMIT_ALL_CAN_USE_SIZE entries,
                // along with the current launchable package list.
                val result = mAgentRepository?.getCanUseCouponGameList(
                    couponId,
                    0,
                    LIMIT_ALL_CAN_USE_SIZE,
                    token,
                    CanUseCouponGameRequest(getLaunchAppAndGameList())
                )
                if (result is Result.Success) {
                    // Sets the status on the returned game objects in place before they are
                    // posted, so observers receive games that already carry their status.
                    fillAppStatus(result.data)
                    var couponListDataUiState = CouponListDataUiState(
                        isSuccess = true,
                        isRefresh = true,
                        isEmpty = false,
                        hasMore = result.data.NotInstallGames.size > 0,
                        moreData = result.data
                    )
                    canUseCouponGame.postValue(couponListDataUiState)
                } else if (result is Result.Error) {
                    // Every failure is marked isNetError, whatever the exception is, and isRefresh
                    // is false even though this is the refresh path.
                    var couponListDataUiState = CouponListDataUiState(
                        isSuccess = false,
                        exception = result.exception,
                        isRefresh = false,
                        isNetError = true,
                        isTokenExpired = result.exception.message == TOKEN_IS_INVALID,
                        listData = ArrayList<CanUseCouponGame>()
                    )
                    canUseCouponGame.postValue(couponListDataUiState as CouponListDataUiState<CanUseCouponGame>?)
                }
            }
        }
    }

    /**
     * size is the number of games already shown, and it is sent as the offset for the next page.
     * Like the refresh, this path fills in appStatus, but login is started without a
     * CancelListener.
     */
    fun onLoadMoreCanUseCouponGameList(context: Context, couponId: Int, size: Int) {
        Log.i(TAG, "onLoadMore couponId=" + couponId)
        launchSilent {
            val profileResult = accountRepository?.loadProfile()
            var token: String? = null
            if (profileResult is Result.Success) {
                token = profileResult.data.accessToken
            }
            if (null == token) {
                //token无效,重新登录
                CoreCenter.login(context, "coupon")
            } else {
                val result = mAgentRepository?.getCanUseCouponGameList(
                    couponId,
                    size,
                    LIMIT_ALL_CAN_USE_SIZE,
                    token,
                    CanUseCouponGameRequest(getLaunchAppAndGameList())
                )
                if (result is Result.Success) {
                    fillAppStatus(result.data)
                    var couponListDataUiState = CouponListDataUiState(
                        isSuccess = true,
                        isRefresh = false,
                        isEmpty = false,
                        hasMore = result.data.NotInstallGames.size > 0,
                        moreData = result.data
                    )
                    canUseCouponGame.postValue(couponListDataUiState)
                } else if (result is Result.Error) {
                    var couponListDataUiState = CouponListDataUiState(
                        isSuccess = false,
                        exception = result.exception,
                        isRefresh = false,
                        isNetError = true,
                        isTokenExpired = result.exception.message == TOKEN_IS_INVALID,
                        listData = ArrayList<CanUseCouponGame>()
                    )
                    canUseCouponGame.postValue(couponListDataUiState as CouponListDataUiState<CanUseCouponGame>?)
                }
            }
        }
    }

    /**
     * Only logs; it releases nothing and resets no counters.
     */
    fun onDestroy() {
        Log.i(TAG, "onDestroy")
    }

    /**
     * Suspends on each download-manager query in turn, installed games first and then
     * not-installed ones, and changes the passed objects instead of returning copies.
     */
    private suspend fun fillAppStatus(games: CanUseCouponGame) {
        games.InstallGames.forEach {
            val status =
                AgentApp.coreDownloadManager.queryAppStatus(it.pkgName)
            it.setAppStatus(status)
        }
        games.NotInstallGames.forEach {
            val status =
                AgentApp.coreDownloadManager.queryAppStatus(it.pkgName)
            it.setAppStatus(status)
        }
    }

    /**
     * Builds the package list sent with game requests from every launcher activity of the current
     * user; passing null as the package asks LauncherApps for all packages.
     */
    private fun getLaunchAppAndGameList(): ArrayList<String> {
        val mLauncherApps =
            AgentApp.instance.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
        val mApps =
            mLauncherApps.getActivityList(null, android.os.Process.myUserHandle())
        // Clearing and refilling the shared field means each call returns the same list object
        // that earlier requests were given.
        launchGameList.clear()
        for (appInfo in mApps) {
            if (appInfo.componentName != null) {
                val packageName = appInfo.componentName.packageName
                // A package with several launcher activities is added once per activity, so the
                // list can hold duplicates; entries with an empty package name are skipped.
                if (!TextUtils.isEmpty(packageName)) launchGameList.add(appInfo.componentName.packageName)
            }
        }
        return launchGameList
    }

    /**
     * Input that is empty or only whitespace is ignored without posting anything; otherwise the
     * trimmed code is sent with the current token.
     */
    fun clickExchange(context: Context, et: String) {
        if (et.trim().isNotEmpty()) {
            launchSilent {
                val profileResult = accountRepository?.loadProfile()
                var token: String? = null
                if (profileResult is Result.Success) {
                    token = profileResult.data.accessToken
                }
                if (null == token) {
                    //token无效,重新登录
                    CoreCenter.login(context, "coupon")
                } else {
                    val s = et.trim().toString()
                    val result = mAgentRepository?.exchangeCoupon(token, s)
                    if (result is Result.Success) {
                        // simpleData holds the exchanged coupon; listData is left at its default
                        // on success.
                        var couponListDataUiState = CouponListDataUiState<Coupon>(
                            isSuccess = true,
                            isRefresh = false,
                            isEmpty = false,
                            simpleData = result.data
                        )
                        simpleCoupon.postValue(couponListDataUiState)
                    } else if (result is Result.Error) {
                        // On failure an empty list is posted together with the exception, and
                        // isTokenExpired follows the same TOKEN_IS_INVALID message check as the
                        // list loads.
                        var couponListDataUiState = CouponListDataUiState(
                            isSuccess = false,
                            exception = result.exception,
                            isRefresh = false,
                            isTokenExpired = result.exception.message == TOKEN_IS_INVALID,
                            listData = ArrayList<Coupon>()
                        )
                        simpleCoupon.postValue(couponListDataUiState as CouponListDataUiState<Coupon>?)
                    }
                }
            }
        }
    }

}
