/*
 * Backs a "mine" screen: it checks for the signed-in account, loads profile and user data, and
 * publishes user info, usable gifts, coupons, update apps and a live list of unfinished download
 * tasks through LiveData fields the view observes. Network work runs in coroutines, and each
 * result is posted to a LiveData field rather than returned. The download list is one Vector held
 * in mShowVectorData. getDownloadData fills it and registers mListener, which then edits that same
 * Vector in place and reposts it along with row positions. getPosition is the shared lookup by
 * package name, and destroy unregisters the listener.
 */
package com.mivarex.market.mine

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.Coupon
import com.mivarex.market.core.data.DownloadStatusInfo
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.MineGift
import com.mivarex.market.core.data.MineTencentGift
import com.mivarex.market.core.data.SharkUserFile
import com.mivarex.market.core.data.TencentGifts
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.data.source.repository.AgentAccountRepository
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.mine.gift.MineGiftViewModel
import com.mivarex.market.ranking.AppRankViewModel
import com.mivarex.market.util.DateUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Vector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The accountRepository passed in supplies the profile, login state, user data, logout and the VIP
 * URL; the download-list LiveData it posts to are declared further down in this class.
 */
class MineViewModel(private val accountRepository: AgentAccountRepository): AppRankViewModel() {

    internal val TAG = "MineViewModel"
    /**
     * Set only by refreshUserData; logout does nothing while this is still null.
     */
    var mProfile: UserProfile? = null
    /**
     * Page size for the gift and coupon requests: a page that comes back with exactly 4 items sets
     * hasMore, while 3 items does not.
     */
    val LOAD_LIMIT = 4
    var usableTencentData: MutableLiveData<ListDataUiState<MineTencentGift>> = MutableLiveData()
    var usableData: MutableLiveData<ListDataUiState<MineGift>> = MutableLiveData()
    val couponList: MutableLiveData<ListDataUiState<Coupon>> = MutableLiveData()
    val mUserInfo: MutableLiveData<SharkUserFile> = MutableLiveData()
    /**
     * Filled asynchronously by getVipUrl and left unchanged (initially null) when that call fails
     * or the device is offline.
     */
    var vipUrl: String? = null
    private var mAgentDownloadManager =
        Injection.provideAgentDownloadManager(AgentApp.instance)
    private var mCoreDownloadManager =
        com.mivarex.market.core.injection.Injection.provideCoreDownloadManager(AgentApp.instance)
    /**
     * Set when the avatar is tapped so the next getData shows login progress through mLoginStatus.
     */
    private var mAvatarClick = false
    /**
     * Re-entry guard: while a profile load started by getData is running, further getData calls
     * return at once.
     */
    private var mLogin = false

    fun getData() {
        if (mLogin) {
            return
        }
        // The provider query only tests whether a row source exists; a non-null cursor counts as
        // "account provider present" and its rows are never read.
        val resolver: ContentResolver? = AgentApp.instance.contentResolver
        var cursor: Cursor?
        try {
            val uri: Uri =
                Uri.parse("content://com.mivarex.bsaccount.sdk.comm.provider/getUserProfile")
            cursor = resolver?.query(uri, null, null, null)
            if (cursor != null) {
                mLogin = true
                // mLoginStatus goes true only for an avatar-triggered load and is posted false
                // again when the load finishes, whatever the outcome.
                if (mAvatarClick) {
                    mLoginStatus.postValue(true)
                }
                // Both flags are cleared inside the coroutine, so the guard stays up for the whole
                // profile load, not just the synchronous part.
                launchSilent(Dispatchers.Main) {
                    val userProfileResult = accountRepository.loadProfile()
                    mAvatarClick = false
                    mLogin = false
                    mLoginStatus.postValue(false)
                    // Only a loaded profile that is logged in, with network, reaches
                    // refreshUserData; every other path at most shows the offline toast.
                    if (userProfileResult is Result.Success) {
                        val isLogin = accountRepository.isLogin()
                        if (isLogin) {
                            if(NetworkUtils.isConnected()) {
                                refreshUserData(userProfileResult.data)
                            } else {
                                //网络不可用
                                ToastUtils.showShort(R.string.market_network_error_tips)
                            }
                        } else {
                            if(NetworkUtils.isConnected()) {
                                //什么都不需要做。
                            } else {
                                //网络不可用
                                ToastUtils.showShort(R.string.market_network_error_tips)
                            }
                        }
                    } else {
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.market_network_error_tips)
                        }
                    }
                }
            } else {
                // A null cursor here, or any exception below, publishes null user info, which
                // checkLogin reads as "not signed in".
                mUserInfo.postValue(null)
                Log.i(TAG, "refreshUserData: mCursor is null")
            }
            // Closing right after launching is fine because the coroutine never touches the
            // cursor.
            cursor?.close()
        } catch (e: Exception) {
            mUserInfo.postValue(null)
            Log.e(TAG, "provider not found")
        }
    }

    /**
     * Must run before task events are handled: it builds the initial list, then registers
     * mListener, and only then sets mHasQuery, which onAppTaskStatusChanged checks first.
     */
    fun getDownloadData() {
        GlobalScope.launch(Dispatchers.Main) {
            val map = mAgentDownloadManager.filteredActiveTaskMap
            val vector = Vector<DownloadStatusInfo>()
            for (key in map.keys) {
                val downloadTask = map[key]
                // Only tasks with finished at 0 or below are listed; each one is paired with the
                // app status the core manager reports for its package key.
                if (downloadTask!!.finished <= 0) {
                    val status = mCoreDownloadManager.queryAppStatus(key)
                    val statusInfo = DownloadStatusInfo(
                        downloadTask,
                        status
                    )
                    vector.add(statusInfo)
                }
            }
            // The list is posted once, after the loop, so the view receives the whole snapshot in
            // one update.
            mShowVectorData.postValue(vector)
            val listener = mListener
            if (listener != null) {
                mAgentDownloadManager.addOnStatusChangedListener(listener)
            }
            mHasQuery = true
        }
    }

    /**
     * Suspends in the caller's coroutine and posts the list from the core manager to mUpdateList,
     * which the Finished branch of the listener later trims.
     */
    suspend fun getUpdateData(context: Context) {
        val list = mCoreDownloadManager.getUpdateAppsFilterNoIgnore(context)
        mUpdateList.postValue(list)
    }


    /**
     * After this, mListener is null, so a later getDownloadData no longer registers a listener.
     */
    fun destroy() {
        val listener = mListener
        if (listener != null) {
            mAgentDownloadManager.removeStatusChangedListener(listener)
        }
        mListener = null
    }

    /**
     * Opens the account login through CoreCenter with "profile" only when connected; offline it
     * only toasts.
     */
    fun login(context: Context) {
        if(NetworkUtils.isConnected()) {
            CoreCenter.login(context, "profile")
        } else {
            //网络不可用
            ToastUtils.showShort(R.string.market_network_error_tips)
        }
    }

    /**
     * The logout coroutine runs in GlobalScope, so it is not cancelled with this ViewModel.
     */
    fun logout(context: Context) {
        val profile = mProfile
        if (null != profile) {
            GlobalScope.launch {
                accountRepository.logout(context, profile)
            }
        }

    }

    /**
     * Asks the download manager to drop the task shown at position; the shown list itself is not
     * edited here, since only the listener's Removed and Finished branches remove entries from it.
     */
    fun delete(position: Int) {
        val value = mShowVectorData.value
        if (value != null && position < value.size) {
            mAgentDownloadManager.removeDownloadTask(value[position].task)
        }
    }

    /**
     * Every branch mutates the Vector currently held in mShowVectorData and reposts that same
     * instance, plus a position LiveData so the view can refresh a single row.
     */
    private var mListener: OnStatusChangedListener? = object : OnStatusChangedListener {

        override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
            Log.d(TAG, "status changed:pkg:$pkg----status:$status")
            val position = getPosition(pkg)
            Log.d(TAG, "change position:$position")
            // Packages not in the shown list are ignored.
            if (position == -1) {
                return
            }
            val vector = mShowVectorData.value
            if (vector == null || vector.isEmpty()) {
                return
            }
            // a task that starts downloading moves to the top of the list
            if (status is APPStatus.Downloading
                && position != 0
            ) {
                // Example: Downloading reported for the entry at index 3 moves it to index 0 and
                // posts -1 to mUpdatePosition, meaning more than one row moved; a status at index
                // 0 or any other status is updated in place and its index is posted.
                val statusInfo = vector[position]
                vector.removeAt(position)
                statusInfo.status = status
                vector.add(0, statusInfo)
                mShowVectorData.postValue(vector)
                mUpdatePosition.postValue(-1)
            } else {
                vector[position].status = status
                mShowVectorData.postValue(vector)
                mUpdatePosition.postValue(position)
            }
        }

        override fun onAppTaskStatusChanged(taskStatus: TaskStatus) {
            // Events that arrive before getDownloadData has finished building the list are
            // dropped.
            if (!mHasQuery) {
                return
            }
            // The Vector is captured before the coroutine starts, and the changes below are
            // applied to it on the main thread.
            val vector = mShowVectorData.value ?: return
            GlobalScope.launch(Dispatchers.Main) {
                if (vector == null) {
                    return@launch
                }
                // Added: a Waiting entry is appended only when no shown entry has the same
                // package. Example: size 3 becomes 4 and 3 is posted to mAddPosition; when the
                // list was empty, no add position is posted.
                if (taskStatus is TaskStatus.Added) {
                    val statusInfo = DownloadStatusInfo(taskStatus.task, APPStatus.Waiting(taskStatus.task.pkgName))
                    Log.d(TAG, "task changed add  vector size:" + vector.size)
                    if (vector.isNotEmpty()) {
                        Log.d(TAG, "vector is not null" + vector.size)
                        var isInTask = false
                        for (info in vector) {
                            if (info.task.pkgName == taskStatus.task.pkgName) {
                                isInTask = true
                                break
                            }
                        }
                        Log.d(TAG, "is in task:$isInTask")
                        if (!isInTask) {
                            vector.add(statusInfo)
                            mShowVectorData.postValue(vector)
                            mAddPosition.postValue(vector.size - 1)
                        }
                    } else {
                        Log.d(TAG, "vector is null")
                        vector.add(statusInfo)
                        mShowVectorData.postValue(vector)
                    }
                    Log.d(TAG, "after add vector size:" + vector.size)
                } else if (taskStatus is TaskStatus.Removed) {
                    Log.d(TAG, "task changed removed")
                    val position = getPosition(taskStatus.task.pkgName)
                    Log.d(TAG, "position:$position")
                    if (position != -1) {
                        vector.removeAt(position)
                        mShowVectorData.postValue(vector)
                        mDeletePosition.postValue(position)
                    }
                } else if (taskStatus is TaskStatus.Finished) {
                    Log.d(TAG, "task changed finished")
                    val position = getPosition(taskStatus.task.pkgName)
                    if (position != -1) {
                        vector.removeAt(position)
                        mShowVectorData.postValue(vector)
                        mDeletePosition.postValue(position)
                    }
                    //del update app
                    val updateList = mUpdateList.value as MutableList<UpgradeApp>?
                    if (updateList.isNullOrEmpty()) {
                        return@launch
                    }
                    val app = updateList.find { it?.pkgName == taskStatus.task.pkgName }
                    // When no app matches, the index is -1 and the update list is left as it was.
                    val index = updateList.indexOf(app)
                    if (index != -1) {
                        updateList.removeAt(index)
                        mUpdateList.postValue(updateList)
                    }
                }
            }
        }
    }

    /**
     * Linear scan of the current shown list that returns the first index whose package equals
     * pkgName; a null or empty list, or no match, gives -1.
     */
    internal fun getPosition(pkgName: String?): Int {

        val vector = mShowVectorData.value
        if (vector != null) {
            val count = vector.size
            if (count > 0) {
                var position = 0
                do {
                    if (vector[position].task.pkgName == pkgName) {
                        return position
                    }
                    position++
                } while (position < count)
            }
        }
        return -1
    }

    /**
     * Stores the profile first so that logout, called on a "108" error, has a profile to act on;
     * user data is then fetched with the profile's access token.
     */
    private fun refreshUserData(it: UserProfile) {
        Log.i(TAG, "refreshUserData profile")
        mProfile = it
        launchSilent(Dispatchers.Main) {
            var token = it.accessToken.toString()
            val userInfoResult = accountRepository.getUserData(token)
            if (userInfoResult is Result.Success) {
                // On success the user info is published, which also makes checkLogin pass from
                // then on.
                mUserInfo.postValue(userInfoResult.data)
                Log.d(TAG, "response:${userInfoResult.data}")
            } else if (userInfoResult is Result.Error) {
                // "108": the token is no longer valid
                if (userInfoResult.exception.message.equals("108")) {
                    ToastUtils.showShort(R.string.token_is_invalid)
                    logout(AgentApp.instance)
                }
                userInfoResult.exception.printStackTrace()
            }
        }
    }

    /**
     * The avatar, bonus and header clicks are always forwarded to the view; the book, VIP, coupon
     * and gift clicks are forwarded only when user info is present, and otherwise start login.
     */
    fun itemClick(v: View) {
        when (v.id) {
            R.id.avatar,
            R.id.iv_center_bonus,
            R.id.relative_center_bg -> {
                if (v.id == R.id.avatar) {
                    mAvatarClick = true
                }
                mClickId.postValue(v.id)
            }
            R.id.item_book,
            R.id.rl_vip_privilege,
            R.id.rl_mine_coupon_title,
            R.id.rl_mine_gift_title -> {
                val context = v.context
                if (checkLogin(context)) {
                    mClickId.postValue(v.id)
                }
            }
        }
    }

    /**
     * "Signed in" means mUserInfo currently holds a non-null value; because values arrive by
     * postValue, a result still in flight is not seen yet.
     */
    private fun checkLogin(context: Context): Boolean {
        if (mUserInfo.value != null) {
            return true
        } else {
            login(context)
            return false
        }
    }

    /**
     * Posted by getData: true while an avatar-triggered profile load runs, false when it ends.
     */
    val mLoginStatus: MutableLiveData<Boolean> = MutableLiveData()
    val mUpdateList: MutableLiveData<List<UpgradeApp?>?> = MutableLiveData()
    val mClickId: MutableLiveData<Int> = MutableLiveData()
    val mDeleteDialogPosition: MutableLiveData<Int> = MutableLiveData()
    /**
     * The Vector posted here is the same instance the listener mutates; positions posted to the
     * fields below refer to indexes in it.
     */
    val mShowVectorData: MutableLiveData<Vector<DownloadStatusInfo>> = MutableLiveData()
    val mDeletePosition: MutableLiveData<Int> = MutableLiveData()
    val mAddPosition: MutableLiveData<Int> = MutableLiveData()
    /**
     * Becomes true once getDownloadData has built the list and registered the listener.
     */
    private var mHasQuery: Boolean = false
    /**
     * Index of an entry whose status changed, or -1 when an entry was moved to the top.
     */
    val mUpdatePosition: MutableLiveData<Int> = MutableLiveData()

    /**
     * Only asks the view to confirm by posting the position; the removal itself is
     * delete(position).
     */
    fun deleteTask(position: Int) {
        val value = mShowVectorData.value
        if ((value != null) && position < value.size) {
            mDeleteDialogPosition.postValue(position)
        }
    }

    /**
     * Uses a repository from the core injection, not the constructor's one; only a success result
     * carrying true posts AccountChangedEvent(0) on the EventBus.
     */
    fun compatibleLogout(profile: UserProfile) {
        val coreRepository: AgentAccountRepository =
            com.mivarex.market.core.injection.Injection.provideAgentAccountRepository(
                AgentApp.instance
            )
        launchSilent(Dispatchers.Main) {
            val result = coreRepository.logoutBSAccount(AgentApp.instance, profile)
            if (result is Result.Success) {
                if (result.data) {
                    //send logout success
                    EventBus.getDefault().post((AccountChangedEvent(0)))
                    Log.i(TAG, "logged out")
                } else {
                    Log.e(TAG, "logged out error")
                }
            } else {
                Log.e(TAG, "logged out error")
            }
        }
    }

    /**
     * Offline, a failed state with isNetError is posted without any request; online, a failed
     * profile load still sends the request, with an empty token.
     */
    fun getGiftMineList(isRefresh: Boolean) {
        Log.i(TAG, "getGiftMineList isRefresh= $isRefresh")
        if(NetworkUtils.isConnected()) {
            launchSilent {
                val result: Result<UserProfile> = accountRepository.loadProfile()
                var token: String? = null
                if (result is Result.Success) {
                    token = result.data.accessToken
                } else {
                    Log.i(TAG, "getGiftMineList: token is null")
                }
                // Always fetches the first page (offset 0) of usable gifts, LOAD_LIMIT items long.
                val giftResult = CoreCenter.agentGameRepository.getMineGift(
                    token ?: "",
                    MineGiftViewModel.CATEGORY_USABLE,
                    0,
                    LOAD_LIMIT
                )
                if (giftResult is Result.Success) {
                    var state =
                        ListDataUiState<MineGift>(
                            isSuccess = true,
                            isEmpty = giftResult.data.isEmpty(),
                            hasMore = giftResult.data.size == LOAD_LIMIT,
                            isRefresh = isRefresh,
                            listData = giftResult.data as ArrayList<MineGift>
                        )
                    usableData.postValue(state)
                } else if (giftResult is Result.Error) {
                    Log.i(TAG, "onRefreshData is error")
                    var state =
                        ListDataUiState<MineGift>(
                            isSuccess = false,
                            isRefresh = isRefresh,
                            listData = ArrayList()
                        )
                    usableData.postValue(state)
                    giftResult.exception.printStackTrace()
                }
            }
        } else {
            //network is unable
            val state = ListDataUiState<MineGift>(
                isSuccess = false,
                isRefresh = isRefresh,
                isNetError = true,
                listData = ArrayList()
            )
            usableData.postValue(state)
        }
    }

    /**
     * Same token and offline handling as getGiftMineList. Each returned record has its gifts split
     * into expired and usable lists, and every gift is tagged with its record's package.
     */
    fun getTencentGifts(isRefresh: Boolean){
        Log.i(TAG, "getTencentGifts isRefresh= $isRefresh")
        if(NetworkUtils.isConnected()) {
            launchSilent {
                val result: Result<UserProfile> = accountRepository.loadProfile()
                var token: String? = null
                if (result is Result.Success) {
                    token = result.data.accessToken
                } else {
                    Log.i(TAG, "getTencentGifts: token is null")
                }
                val tencentGiftResult = CoreCenter.agentGameRepository.getMineTencentGift(
                    token ?: "",
                    MineGiftViewModel.CATEGORY_USABLE
                )
                if (tencentGiftResult is Result.Success) {
                    for (item in tencentGiftResult.data.records){
                        // A gift counts as expired when comparing the current time, formatted with
                        // the pattern shown, against its expiration_time gives 1; the usable
                        // filter below keeps the gifts that give any other result.
                        var expiredGift:List<TencentGifts> = item.gifts.filter { DateUtils.getTimeCompareSize(SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(System.currentTimeMillis()),it.expiration_time) == 1 }
                        item.expiredGifts = ArrayList()
                        item.expiredGifts.addAll(expiredGift)

                        // a game whose only gift has expired is not usable
                        item.isUsable = true
                        // Example: a record with one expired gift becomes unusable, while a record
                        // with two gifts stays usable even if both are expired.
                        if(item.gifts.size == 1 && item.expiredGifts.size > 0){
                            item.isUsable = false
                        }

                        var usableGifts:List<TencentGifts> = item.gifts.filter { DateUtils.getTimeCompareSize(SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").format(System.currentTimeMillis()),it.expiration_time) != 1 }
                        item.usableGifts = ArrayList()
                        item.usableGifts.addAll(usableGifts)

                        // Copies the record's package onto each of its gifts, so a gift can be
                        // matched to its app without the record.
                        for (gift in item.gifts){
                            gift.pkgName = item.PkgName
                        }
                    }

                    var state =
                        ListDataUiState<MineTencentGift>(
                            isSuccess = true,
                            isEmpty = tencentGiftResult.data.records.isEmpty(),
                            isRefresh = isRefresh,
                            listData = tencentGiftResult.data.records
                        )
                    usableTencentData.postValue(state)
                } else if (tencentGiftResult is Result.Error) {
                    Log.i(TAG, "onRefreshData is error")
                    var state =
                        ListDataUiState<MineTencentGift>(
                            isSuccess = false,
                            isRefresh = isRefresh,
                            listData = ArrayList()
                        )
                    usableTencentData.postValue(state)
                    tencentGiftResult.exception.printStackTrace()
                }
            }
        } else {
            //network is unable
            val state = ListDataUiState<MineTencentGift>(
                isSuccess = false,
                isRefresh = isRefresh,
                isNetError = true,
                listData = ArrayList()
            )
            usableTencentData.postValue(state)
        }
    }

    /**
     * Offline, this returns without posting any state, unlike the gift loaders. Coupons are
     * requested with category 1 and the caller's start and limit.
     */
    fun getCoupon(start: Int, limit: Int){
        Log.i(TAG, "getCoupon")
        if(!NetworkUtils.isConnected()) {
            return
        }
        launchSilent {
            var result: Result<UserProfile> = accountRepository.loadProfile()
            var token: String? = null
            if (result is Result.Success) {
                token = result.data.accessToken
            } else {
                Log.i(TAG, "getCoupon: token is null")
            }
            var couponResult = CoreCenter.agentGameRepository.getCouponList(token ?: "", 1, start, limit)
            if (couponResult is Result.Success) {
                var isEmpty = couponResult.data.Coupons.isNullOrEmpty()
                // hasMore compares against LOAD_LIMIT, not the limit argument: with limit 10 and
                // 10 coupons returned, hasMore is false, and with exactly 4 returned it is true.
                var isLoadMore = (couponResult.data.Coupons?.size == LOAD_LIMIT)
                // A null coupon list becomes an empty ArrayList, so the view always gets a
                // non-null list, with isEmpty set.
                var couponList = (couponResult.data.Coupons ?: ArrayList<Coupon>()) as ArrayList<Coupon>
                // isRefresh is always true here, so each result is posted as a refresh and does
                // not signal an appended page.
                var state = ListDataUiState<Coupon>(
                    isSuccess = true,
                    isEmpty = isEmpty,
                    hasMore = isLoadMore,
                    isRefresh = true,
                    listData = couponList
                )
                this@MineViewModel.couponList.postValue(state)
                Log.i(TAG, "getCoupon: size = ${couponResult.data.Coupons?.size}")
            } else if (couponResult is Result.Error){
                var state = ListDataUiState<Coupon>(
                    isSuccess = false,
                    isRefresh = true,
                    listData = ArrayList<Coupon>()
                )
                this@MineViewModel.couponList.postValue(state)
                Log.i(TAG, "getCoupon: error = ${couponResult.exception}")
            }
        }
    }

    /**
     * Offline, this returns at once and vipUrl keeps its current value. The URL comes from the
     * repository's getVipUrl, which is called without the token fetched just before it.
     */
    fun getVipUrl(){
        Log.i(TAG, "getVipUrl")
        if(!NetworkUtils.isConnected()) {
            return
        }
        launchSilent {
            var result: Result<UserProfile> = accountRepository.loadProfile()
            var token: String? = null
            if (result is Result.Success) {
                token = result.data.accessToken
            } else {
                Log.i(TAG, "getVipUrl: token is null")
            }
            var vipUrlResult = accountRepository.getVipUrl()
            if (vipUrlResult is Result.Success) {
                // Only a success changes vipUrl; an error is logged and the previous URL stays.
                vipUrl = vipUrlResult.data.url
            } else if (vipUrlResult is Result.Error){
                Log.i(TAG, "getVipUrl: error = ${vipUrlResult.exception}")
            }
        }
    }
}
