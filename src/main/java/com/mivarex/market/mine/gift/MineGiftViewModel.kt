/*
 * Loads the signed-in user's gift lists for two categories, expired and usable, from two
 * repository calls, and publishes each result as a ListDataUiState through one of four LiveData
 * fields. Each load first checks connectivity, then inside launchSilent reads the profile to get
 * an access token; with no token it asks CoreCenter to log in and posts nothing. The first loader
 * pages its data with a request index per category, which a refresh resets and each successful
 * page advances; the second loads all records at once and splits each record's gifts by expiration
 * time. Failures post isSuccess = false, offline calls also set isNetError, and a token-check
 * failure triggers login instead of an error state. Results go out through postValue, which may be
 * called off the main thread.
 */
package com.mivarex.market.mine.gift

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.MineGift
import com.mivarex.market.core.data.MineTencentGames
import com.mivarex.market.core.data.MineTencentGift
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.util.DateUtils
import com.blankj.utilcode.util.NetworkUtils
import java.text.SimpleDateFormat

class MineGiftViewModel : ViewModel() {

    companion object {
        /**
         * Page size used to turn a request index into an offset; onDownloadData multiplies by this
         * value rather than by its loadLimit argument, so index 2 always gives offset 20.
         */
        val LOAD_LIMIT = 10
        /**
         * Category ids are passed to the repositories and also pick which LiveData gets the
         * result; any other id in onDownloadData requests offset 0 and posts nothing.
         */
        val CATEGORY_EXPIRED = 0
        val CATEGORY_USABLE = 1
    }

    private val TAG = "MineGiftViewModel"

    /**
     * Count of pages loaded successfully for each category since its last refresh; the next offset
     * is this count times LOAD_LIMIT.
     */
    private var expiredRequestIndex = 0
    private var usableRequestIndex = 0
    /**
     * Shared by both loaders and overwritten from the profile on every call, so it holds whichever
     * call read it last.
     */
    private var token: String? = null

    /**
     * Filled only by the record-based loader below, with whole record lists rather than pages.
     */
    var usableTencentData: MutableLiveData<ListDataUiState<MineTencentGift>> = MutableLiveData()
    var expiredTencentData: MutableLiveData<ListDataUiState<MineTencentGift>> = MutableLiveData()

    /**
     * Filled only by onDownloadData, one page per post; isRefresh in each state tells the observer
     * whether to replace or append.
     */
    var usableData: MutableLiveData<ListDataUiState<MineGift>> = MutableLiveData()
    var expiredData: MutableLiveData<ListDataUiState<MineGift>> = MutableLiveData()

    /**
     * Downloads a page of gift data
     * @param categoryId indicates the id category currently displayed
     * @param isRefresh indicates whether it is currently a refresh operation
     */
    fun onDownloadData(context: Context, categoryId: Int, loadLimit: Int, isRefresh: Boolean, cancelListener: CoreCenter.Companion.CancelListener) {
        Log.i(TAG, "onDownloadData categoryId= $categoryId --- isRefresh= $isRefresh --- loadLimit= $loadLimit")
        // Offline calls skip the coroutine and post a net-error state at once, leaving the request
        // indexes unchanged.
        if (NetworkUtils.isConnected()) {
            launchSilent {
                // Any result other than Success, including an error, is treated as having no
                // token.
                token = when (val userProfileResult: Result<UserProfile> = CoreCenter.agentAccountRepository.loadProfile()) {
                    is Result.Success<UserProfile> -> {
                        userProfileResult.data.accessToken
                    }
                    else -> {
                        Log.i(TAG, "token is null")
                        null
                    }
                }
                if (token == null) {
                    // No state is posted in this branch and the cancelListener is not passed, so
                    // the observer gets no update for this call.
                    CoreCenter.login(context, "gift")
                } else {
                    val offset = when (categoryId) {
                        CATEGORY_EXPIRED -> {
                            // Resetting before the offset is computed makes every refresh request
                            // offset 0, e.g. after three pages a refresh asks for 0, not 30.
                            if (isRefresh) {
                                expiredRequestIndex = 0
                            }
                            expiredRequestIndex * LOAD_LIMIT
                        }
                        CATEGORY_USABLE -> {
                            if (isRefresh) {
                                usableRequestIndex = 0
                            }
                            usableRequestIndex * LOAD_LIMIT
                        }
                        else -> {
                            0
                        }
                    }
                    when (val mineGiftResult = CoreCenter.agentGameRepository.getMineGift(token!!, categoryId, offset, loadLimit)) {
                        is Result.Success<List<MineGift>> -> {
                            val mineGiftList = mineGiftResult.data
                            for (mineGift in mineGiftList) {
                                // Each group's gifts are tagged with the group's package name;
                                // both gifts and pkgName must be non-null, since the !! operators
                                // throw otherwise.
                                for (gift in mineGift.gifts!!) {
                                    gift.pkgName = mineGift.pkgName!!
                                }
                            }
                            // isEmpty is true when the page holds no groups, which lets the
                            // observer tell an empty page from a failed one.
                            if (categoryId == CATEGORY_EXPIRED) {
                                val newData = ListDataUiState<MineGift>(
                                    isSuccess = true,
                                    isRefresh = isRefresh,
                                    isEmpty = mineGiftList.isEmpty()
                                )
                                newData.listData.addAll(mineGiftList)
                                expiredData.postValue(newData)
                                // The index advances only after a successful page, so a failed
                                // page is requested again with the same offset on the next call.
                                expiredRequestIndex += 1
                            } else if (categoryId == CATEGORY_USABLE) {
                                val newData = ListDataUiState<MineGift>(
                                    isSuccess = true,
                                    isRefresh = isRefresh,
                                    isEmpty = mineGiftList.isEmpty()
                                )
                                newData.listData.addAll(mineGiftList)
                                usableData.postValue(newData)
                                usableRequestIndex += 1
                            }
                        }

                        is Result.Error -> {
                            Log.i(TAG, "onRefreshData is error")
                            // An expired or rejected token starts a login with the cancelListener
                            // and posts no error state, so the list keeps its current content.
                            if (mineGiftResult.exception is TokenCheckFailedException) {
                                CoreCenter.login(context, "gift", cancelListener)
                            } else {
                                if (categoryId == CATEGORY_EXPIRED) {
                                    val newData = ListDataUiState<MineGift>(
                                        isSuccess = false,
                                        isRefresh = isRefresh
                                    )
                                    expiredData.postValue(newData)
                                } else if (categoryId == CATEGORY_USABLE) {
                                    val newData = ListDataUiState<MineGift>(
                                        isSuccess = false,
                                        isRefresh = isRefresh
                                    )
                                    usableData.postValue(newData)
                                }
                            }
                            // Runs for every error, including the token-check case.
                            mineGiftResult.exception.printStackTrace()
                        }
                    }
                }
            }
        } else {
            // Same net-error state as the online failure path, plus isNetError = true so the view
            // can show a connectivity message.
            if (categoryId == CATEGORY_EXPIRED) {
                val newData = ListDataUiState<MineGift>(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    isNetError = true
                )
                expiredData.postValue(newData)
            } else if (categoryId == CATEGORY_USABLE) {
                val newData = ListDataUiState<MineGift>(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    isNetError = true
                )
                usableData.postValue(newData)
            }
        }
    }

    /**
     * Loads all records for one category with no offset and no request index; isRefresh is only
     * copied into the posted state. Before posting, each record's gifts are split into expired and
     * usable lists and flagged, using the current time at the moment of filtering.
     */
    fun getTencentGifts(context: Context, categoryId: Int, isRefresh: Boolean) {
        Log.i(TAG, "getTencentGifts categoryId= $categoryId --- isRefresh= $isRefresh")
        if (NetworkUtils.isConnected()) {
            launchSilent {
                token = when (val userProfileResult: Result<UserProfile> = CoreCenter.agentAccountRepository.loadProfile()) {
                    is Result.Success<UserProfile> -> {
                        userProfileResult.data.accessToken
                    }
                    else -> {
                        Log.i(TAG, "token is null")
                        null
                    }
                }
                if (token == null) {
                    CoreCenter.login(context, "gift")
                } else {
                    when (val mineTencentResult: Result<MineTencentGames> = CoreCenter.agentGameRepository.getMineTencentGift(token!!, categoryId)) {
                        is Result.Success<MineTencentGames> -> {
                            val records = mineTencentResult.data.records
                            for (record in records) {
                                // Each gift's expiration_time is compared against the current time
                                // formatted with this pattern; a new formatter is made for every
                                // record.
                                val df = SimpleDateFormat("yyyy-MM-dd  HH:mm:ss")
                                // Split the gifts into expired and usable by comparing the current time with their expiration time
                                record.expiredGifts = arrayListOf()
                                // A gift counts as expired only when getTimeCompareSize(now,
                                // expiration_time) returns 1.
                                record.expiredGifts.addAll(record.gifts.filter { DateUtils.getTimeCompareSize(df.format(System.currentTimeMillis()), it.expiration_time) == 1 })
                                record.isUsable = true
                                // isUsable turns false only when every gift has expired, e.g. 3 of
                                // 3; a record with no gifts also ends up false, since 0 equals 0.
                                if (record.expiredGifts.size == record.gifts.size) {
                                    record.isUsable = false
                                }
                                record.usableGifts = arrayListOf()
                                // The complement of the expired filter, so each gift lands in
                                // exactly one of the two lists unless the time crosses an
                                // expiration between the two passes.
                                record.usableGifts.addAll(record.gifts.filter { DateUtils.getTimeCompareSize(df.format(System.currentTimeMillis()), it.expiration_time) != 1 })
                                record.isExpired = true
                                // isExpired stays true when at least one gift has expired; a
                                // record with no gifts ends up false, so it is flagged neither
                                // usable nor expired.
                                if (record.usableGifts.size == record.gifts.size) {
                                    record.isExpired = false
                                }
                                for (gift in record.gifts) {
                                    // Gifts are tagged with the record's package name so each gift
                                    // can be handled on its own later.
                                    gift.pkgName = record.PkgName
                                }
                            }
                            // Records are split and tagged whatever the category, but only the two
                            // known ids post a result.
                            when (categoryId) {
                                CATEGORY_USABLE -> {
                                    val newData = ListDataUiState<MineTencentGift>(
                                        isSuccess = true,
                                        isRefresh = isRefresh,
                                        isEmpty = records.isEmpty()
                                    )
                                    newData.listData.addAll(records)
                                    usableTencentData.postValue(newData)
                                }
                                CATEGORY_EXPIRED -> {
                                    val newData = ListDataUiState<MineTencentGift>(
                                        isSuccess = true,
                                        isRefresh = isRefresh,
                                        isEmpty = records.isEmpty()
                                    )
                                    newData.listData.addAll(records)
                                    expiredTencentData.postValue(newData)
                                }
                            }
                        }

                        is Result.Error -> {
                            Log.i(TAG, "onRefreshData is error")
                            if (mineTencentResult.exception is TokenCheckFailedException) {
                                // Unlike onDownloadData, this login call passes no cancel
                                // listener.
                                CoreCenter.login(context, "gift")
                            } else {
                                if (categoryId == CATEGORY_EXPIRED) {
                                    val newData = ListDataUiState<MineTencentGift>(
                                        isSuccess = false,
                                        isRefresh = isRefresh
                                    )
                                    expiredTencentData.postValue(newData)
                                } else if (categoryId == CATEGORY_USABLE) {
                                    val newData = ListDataUiState<MineTencentGift>(
                                        isSuccess = false,
                                        isRefresh = isRefresh
                                    )
                                    usableTencentData.postValue(newData)
                                }
                            }
                            // Printed for every error, including the token-check case.
                            mineTencentResult.exception.printStackTrace()
                        }
                    }
                }
            }
        } else {
            // Offline calls post a net-error state straight away, without reading the profile.
            if (categoryId == CATEGORY_EXPIRED) {
                val newData = ListDataUiState<MineTencentGift>(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    isNetError = true
                )
                expiredTencentData.postValue(newData)
            } else if (categoryId == CATEGORY_USABLE) {
                val newData = ListDataUiState<MineTencentGift>(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    isNetError = true
                )
                usableTencentData.postValue(newData)
            }
        }
    }
}
