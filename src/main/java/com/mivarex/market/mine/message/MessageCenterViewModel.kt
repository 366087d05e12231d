/*
 * Backs a message center screen with four sources of data: reminder messages read from the local
 * Room database, welfare, comment and like lists fetched from a remote repository, and a yes/no
 * flag for whether any messages exist. Each public method starts work through launchSilent and
 * hands results to the screen through LiveData postValue. Every remote call first loads the
 * account profile to get an access token, and silently does nothing when no token is available.
 * Read and delete operations also broadcast a ReadNumberChange on the default EventBus so that
 * unread counters elsewhere can adjust. When the server reports a failed token check,
 * CoreCenter.login is invoked with the stored callback, so setCallbackForLogin has to run before
 * any remote method is used.
 */
package com.mivarex.market.mine.message

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.R
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.IsDelAllRequest
import com.mivarex.market.core.data.ListDataUiState
import com.mivarex.market.core.data.LocalMessageInfo
import com.mivarex.market.core.data.MarkDelAllRequest
import com.mivarex.market.core.data.MarkDelIDRequest
import com.mivarex.market.core.data.MarkDelRequest
import com.mivarex.market.core.data.MarkReadRequest
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.data.WelfareNotice
import com.mivarex.market.core.data.WelfareNoticeList
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.viewmodels.AppMainViewModel
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Des: 消息中心viewModel
 */


class MessageCenterViewModel : AppMainViewModel() {
    /**
     * Filled only by onMessageData with pages of local reminder messages; isRefresh is passed
     * through so the observer can tell a first page from an appended one.
     */
    var messageList = MutableLiveData<ListDataUiState<LocalMessageInfo>>()
    /**
     * Filled by onMessageCenterData with remote welfare, comment or like pages.
     * readWelfareNoticeMessage reads its current value only to check that a list has already been
     * delivered.
     */
    var welfareNotice = MutableLiveData<ListDataUiState<WelfareNotice>>()
    var commentList = MutableLiveData<ListDataUiState<WelfareNotice>>()
    /**
     * Set true or false by isHaveMessage, and forced to false after a successful bulk delete in
     * deleteAllMessage. It is also false when offline or on a non-token error.
     */
    var isHaveMessage = MutableLiveData<Boolean>()

    /**
     * A lateinit property that is read only on the TokenCheckFailedException paths. If those paths
     * run before setCallbackForLogin has set it, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: CoreCenter.Companion.CancelListener
    fun setCallbackForLogin(callback: CoreCenter.Companion.CancelListener) {
        this.callback = callback
    }

    /**
     * 消息中心-提醒-查询本地数据库
     * @param context
     * @param limit
     * @param isRefresh
     * @param messageType
     */
    fun onMessageData(context: Context, limit: Int, isRefresh: Boolean, messageType: Int) {
        // The limit parameter is passed to the DAO as the row cap, but hasMore below is judged
        // against LOAD_LIMIT, not against limit.
        launchSilent {
            val dataList =
                AppDatabase.getInstance(context)
                    .localMessageInfoDao().selectList(messageType, limit)
            // With 15 rows, hasMore becomes true because 15 == LOAD_LIMIT; with 9 rows it is
            // false. When limit differs from 15, hasMore follows LOAD_LIMIT regardless.
            if (dataList.isNotEmpty()) {
                messageList.postValue(
                    ListDataUiState(
                        isSuccess = true, isRefresh = isRefresh,
                        isEmpty = dataList.isEmpty(),
                        hasMore = dataList.size == LOAD_LIMIT,
                        listData = dataList as ArrayList<LocalMessageInfo>
                    )
                )
            } else {
                // An empty query still counts as success: isEmpty is true, hasMore is false and
                // the list is a fresh empty ArrayList, so the screen can show its empty state
                // instead of an error.
                messageList.postValue(
                    ListDataUiState(
                        isSuccess = true, isRefresh = isRefresh,
                        isEmpty = dataList.isEmpty(),
                        hasMore = false,
                        listData = ArrayList()
                    )
                )
            }
        }
    }

    /**
     * 消息中心-福利/评论/点赞调用接口查询
     * @param context
     * @param type
     * @param limit
     * @param isRefresh
     * @param startId
     */
    fun onMessageCenterData(
        context: Context,
        type: Int,
        limit: Int,
        isRefresh: Boolean,
        startId: Int
    ) {
        // Connectivity is checked before any coroutine starts. Offline calls post a failure
        // flagged isNetError straight away and never reach the account or the server.
        if (NetworkUtils.isConnected()) {
            launchSilent {
                val accountResult =
                    Injection.provideAgentAccountRepository(context).loadProfile()
                // The token stays null when the profile load is not a Success. In that case the
                // token?.run block below is skipped and nothing at all is posted, so observers
                // receive no update for this request.
                var token: String? = null
                if (accountResult is Result.Success) {
                    token = accountResult.data.accessToken
                } else {
                    Log.i(TAG, "getMessageNum: token is null")
                }
                token?.run {
                    val dataList =
                        CoreCenter.agentGameRepository.getMessageList(
                            this,
                            type,
                            startId, limit
                        )
                    // A null message list is treated like an empty one. isEmpty becomes true,
                    // hasMore compares null with 15 and is false, and listData falls back to an
                    // empty list.
                    if (dataList is Result.Success) {
                        welfareNotice.postValue(
                            ListDataUiState(
                                isSuccess = true, isRefresh = isRefresh,
                                isEmpty = dataList.data.message.isNullOrEmpty(),
                                hasMore = dataList.data.message?.size == LOAD_LIMIT,
                                listData = (dataList.data.message ?: ArrayList<WelfareNotice>()) as ArrayList<WelfareNotice>
                            )
                        )
                    } else if (dataList is Result.Error) {
                        Log.i(TAG, "onRefreshData is error")
                        // A token failure starts the login flow instead of posting a failure, so
                        // welfareNotice keeps its previous value. Any other error posts isSuccess
                        // = false with an empty list.
                        if (dataList.exception is TokenCheckFailedException) {
                            CoreCenter.login(context, "message_center", callback)
                        } else {
                            welfareNotice.postValue(
                                ListDataUiState(
                                    isSuccess = false,
                                    isRefresh = isRefresh,
                                    listData = ArrayList()
                                )
                            )
                        }
                        // The stack trace is printed for both kinds of error, after login has been
                        // started or the failure has been posted.
                        dataList.exception.printStackTrace()
                    }
                }
            }
        } else {
            welfareNotice.postValue(
                ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    isNetError = true,
                    listData = ArrayList()
                )
            )
        }
    }

    /**
     * 是否有消息
     * @param context
     * @param type
     */
    fun isHaveMessage(context: Context, type: Int) {
        // Offline calls report false at once rather than leaving the flag unchanged.
        if (NetworkUtils.isConnected()) {
            launchSilent {
                val accountResult =
                    Injection.provideAgentAccountRepository(context).loadProfile()
                var token: String? = null
                if (accountResult is Result.Success) {
                    token = accountResult.data.accessToken
                } else {
                    Log.i(TAG, "isHaveMessage: token is null")
                }
                token?.run {
                    // Typed as Result<Any> so that both repository calls can be assigned to it.
                    // The success branch then casts data according to the same type check, so the
                    // two type tests must stay in step.
                    var dataList: Result<Any>
                    // Type 1 asks the dedicated isAllDelete endpoint. Any other type fetches a
                    // single message starting at id 0, which is enough to learn whether at least
                    // one exists.
                    if (type == 1) {
                        dataList = CoreCenter.agentGameRepository.isAllDelete(this)
                    } else {
                        dataList =
                            CoreCenter.agentGameRepository.getMessageList(
                                this,
                                type,
                                0, 1
                            )
                    }
                    if (dataList is Result.Success) {
                        if (type == 1) {
                            // Only the exact server value 1 counts as having messages; 0, 2 or any
                            // other value gives false.
                            val flag =
                                (dataList.data as IsDelAllRequest).isHaveMessage == 1
                            isHaveMessage.postValue(flag)
                        } else {
                            val messages = (dataList.data as WelfareNoticeList).message
                            // A null list counts as size 0, so the flag is false. For example, one
                            // returned message gives 1 > 0, which is true.
                            val flag = (messages?.size ?: 0) > 0
                            isHaveMessage.postValue(flag)
                        }
                    } else if (dataList is Result.Error) {
                        Log.i(TAG, "onRefreshData is error")
                        // The same pattern as the list load: a token failure leads to login with
                        // no flag posted, while other errors post false.
                        if (dataList.exception is TokenCheckFailedException) {
                            CoreCenter.login(context, "message_center", callback)
                        } else {
                            isHaveMessage.postValue(false)
                        }
                        dataList.exception.printStackTrace()
                    }
                }
            }
        } else {
            isHaveMessage.postValue(false)
        }
    }

    /**
     * 标记为已读消息-消息中心-提醒
     * @param context
     * @param messageInfo
     * @param adapterPosition
     */
    fun readLocalMessage(context: Context, messageInfo: LocalMessageInfo, adapterPosition: Int) {
        // Handles reminders entirely locally: the record is updated in the database and the event
        // is posted, with no server call and no token needed.
        launchSilent {
            // 仅处理未读消息
            if (messageInfo.readType != 0) {
                // Already-read records return early, so tapping a read reminder writes nothing and
                // posts no count change.
                return@launchSilent
            }
            // The object passed in is mutated in place, so the adapter item that shares this
            // reference also shows it as read.
            messageInfo.readType = 1
            // A count of 2 is lowered to 1, and the "sp_update_message" preference is removed.
            // readAllRemindMessage removes the same key after a bulk read.
            if (messageInfo.count != null && messageInfo.count == 2) {
                messageInfo.count = 1
                SPUtils.getInstance().remove("sp_update_message")
            }
            // The changed readType, and count when it changed, are persisted by passing the same
            // record back to the DAO's insert.
            AppDatabase.getInstance(context).localMessageInfoDao()
                .insert(messageInfo)
            // 发送未读数量改变的消息
            EventBus.getDefault()
                .post(
                    ReadNumberChange(
                        isSingle = true, isDelete = false, isRead = true,
                        position = adapterPosition, messageType = messageInfo.messageType,
                        notificationKey = messageInfo.notificationKey ?: ""
                    )
                )
        }
    }

    /**
     * 标记消息为已读-消息中心-提醒，福利，评论，点赞
     */
    fun readWelfareNoticeMessage(
        context: Context,
        notice: WelfareNotice,
        adapterPosition: Int
    ) {
        // Marks one remote welfare, comment or like notice as read on the server. The local object
        // changes only after the server confirms.
        launchSilent {
            val accountResult =
                Injection.provideAgentAccountRepository(context).loadProfile()
            var token: String? = null
            if (accountResult is Result.Success) {
                token = accountResult.data.accessToken
            } else {
                Log.i(TAG, "getMessageNum: token is null")
            }
            token?.run {
                val idsList = arrayListOf<Int>()
                // A null id is sent as 0 rather than skipping the request.
                idsList.add(notice.id ?: 0)
                // 消息类型转换为接口所需的类型
                val type = when (notice.messageType) {
                    11 -> {
                        5
                    }
                    12 -> {
                        6
                    }
                    else -> {
                        1
                    }
                }
                val readRv =
                    CoreCenter.agentGameRepository.readMessage(
                        this,
                        MarkReadRequest(type, idsList, MType = notice.messageType)
                    )
                if (readRv is Result.Success) {
                    EventBus.getDefault()
                        .post(
                            ReadNumberChange(
                                isSingle = true, isDelete = false, isRead = true,
                                position = adapterPosition,
                                messageType = notice.messageType ?: -1,
                                notificationKey = ""
                            )
                        )
                    // welfareNotice.value is used only as a guard. The notice object itself gets
                    // messageStatus 2, and no new LiveData value is posted, so the list shows the
                    // change through the shared item reference.
                    welfareNotice.value?.apply {
                        Log.d(TAG, "message read success.messageID=${notice.id}")
                        notice.messageStatus = 2
                    }
                } else if (readRv is Result.Error) {
                    // A token failure starts login; other errors are only logged. In both cases
                    // the notice keeps its unread status.
                    if (readRv.exception is TokenCheckFailedException) {
                        CoreCenter.login(context, "message_center", callback)
                    }
                    Log.d(TAG, readRv.toString())
                }
            }
        }
    }

    /**
     * 全部标记本地消息为已读-提醒
     * @param context
     */
    fun readAllRemindMessage(context: Context) {
        // The server is marked first, and the local database is changed only on success, so a
        // failed request leaves the local reminders untouched.
        launchSilent {
            val accountResult =
                Injection.provideAgentAccountRepository(context).loadProfile()
            var token: String? = null
            if (accountResult is Result.Success) {
                token = accountResult.data.accessToken
            } else {
                Log.i(TAG, "getMessageNum: token is null")
            }
            token?.run {
                val idsList = arrayListOf<Int>()
                // Type 1 with an empty id list is the request this method sends to mark every
                // reminder as read.
                val readRv =
                    CoreCenter.agentGameRepository.readMessage(
                        this,
                        MarkReadRequest(1, idsList)
                    )
                if (readRv is Result.Success) {
                    Log.d(TAG, "message all read success.")
                    // After server success, all local reminders are marked read and the same
                    // preference key used in readLocalMessage is removed.
                    AppDatabase.getInstance(context).localMessageInfoDao()
                        .allReadMessage()
                    SPUtils.getInstance().remove("sp_update_message")
                    // position -1 and messageType -2 are the values this class posts for bulk
                    // operations on reminders. Bulk operations on comments and likes post -3
                    // instead.
                    EventBus.getDefault()
                        .post(
                            ReadNumberChange(
                                isSingle = false, isDelete = false, isRead = true,
                                position = -1, messageType = -2,
                                notificationKey = ""
                            )
                        )
                    ToastUtils.showLong(context.getString(R.string.message_all_read))
                } else if (readRv is Result.Error) {
                    if (readRv.exception is TokenCheckFailedException) {
                        CoreCenter.login(context, "message_center", callback)
                    }
                    Log.d(TAG, readRv.toString())
                }
            }
        }
    }

    /**
     * 全部标记为已读-评论、点赞
     * @param context
     * @param list
     */
    fun readAllCommentMessage(context: Context, list: List<WelfareNotice>) {
        // The passed list is updated only after the server confirms; nothing is posted to
        // welfareNotice or commentList.
        launchSilent {
            val accountResult =
                Injection.provideAgentAccountRepository(context).loadProfile()
            var token: String? = null
            if (accountResult is Result.Success) {
                token = accountResult.data.accessToken
            } else {
                Log.i(TAG, "getMessageNum: token is null")
            }
            token?.run {
                val idsList = arrayListOf<Int>()
                val typeList = arrayListOf<Int>()
                typeList.add(MESSAGE_TYPE_COMMENT)
                typeList.add(MESSAGE_TYPE_LIKES)
                // Request type 0 with an empty id list, with the parent types narrowed to comments
                // (5) and likes (6).
                val readRv =
                    CoreCenter.agentGameRepository.readMessage(
                        this,
                        MarkReadRequest(0, idsList, MessageParentTypes = typeList)
                    )
                if (readRv is Result.Success) {
                    Log.d(TAG, "message all read success.")
                    // The caller's items are mutated in place to status 2, so the same objects in
                    // the displayed list reflect the change.
                    for (item in list) {
                        item.messageStatus = 2
                    }
                    ToastUtils.showLong(context.getString(R.string.message_all_read))
                    // messageType -3 marks a bulk change covering comments and likes together.
                    EventBus.getDefault()
                        .post(
                            ReadNumberChange(
                                isSingle = false, isDelete = false, isRead = true,
                                position = -1,
                                messageType = -3,
                                notificationKey = ""
                            )
                        )
                } else if (readRv is Result.Error) {
                    if (readRv.exception is TokenCheckFailedException) {
                        CoreCenter.login(context, "message_center", callback)
                    }
                    Log.d(TAG, readRv.toString())
                }
            }
        }
    }

    /**
     * 删除消息
     * @param context  消息中心-福利/评论/点赞 为-接口删除；消息中心-提醒 为-本地数据库数据删除
     * @param messageId
     * @param type 消息类型 提醒/福利/评论/点赞
     * @param readType 读取状态 未读/已读
     * @param position  当前position
     * @param messageType 消息类型 福利/评论/点赞
     */
    fun deleteMessage(
        context: Context, messageId: Int, type: String,
        readType: Int, position: Int, messageType: Int, notificationKey: String
    ) {
        // Reminders are deleted locally and other kinds through the server. Both paths sit inside
        // token?.run, so without a loaded token not even the local reminder is deleted.
        launchSilent {
            val accountResult =
                Injection.provideAgentAccountRepository(context).loadProfile()
            var token: String? = null
            if (accountResult is Result.Success) {
                token = accountResult.data.accessToken
            } else {
                Log.i(TAG, "getMessageNum: token is null")
            }
            token?.run {
                if (type == "remind") {
                    // The local reminder is deleted by id without any server call. In the event,
                    // isRead is computed as readType == 0.
                    AppDatabase.getInstance(context).localMessageInfoDao()
                        .deleteForId(messageId)
                    EventBus.getDefault()
                        .post(
                            ReadNumberChange(
                                isSingle = true, isDelete = true, isRead = readType == 0,
                                position = position,
                                messageType = messageType, notificationKey = notificationKey
                            )
                        )
                } else {
                    // For remote messages, readType is sent to the server as the status, and
                    // isRead in the success event is computed as readType == 1.
                    Log.d(TAG, "message delete Id=$messageId")
                    val markList = ArrayList<MarkDelIDRequest>()
                    markList.add(MarkDelIDRequest(id = messageId, Status = readType))
                    // 消息类型转换为接口所需的类型
                    val delType = when (messageType) {
                        11 -> {
                            5
                        }
                        12 -> {
                            6
                        }
                        else -> {
                            1
                        }
                    }
                    val delRv =
                        CoreCenter.agentGameRepository.deleteMessage(
                            this,
                            MarkDelRequest(
                                delType, message = markList,
                                MType = messageType
                            )
                        )
                    // The change event is posted only after the server succeeds. On failure the
                    // message stays in the list and no event is sent.
                    if (delRv is Result.Success) {
                        Log.d(TAG, "message delete success.")
                        EventBus.getDefault()
                            .post(
                                ReadNumberChange(
                                    isSingle = true, isDelete = true,
                                    isRead = readType == 1, position = position,
                                    messageType = messageType, notificationKey = ""
                                )
                            )
                    } else if (delRv is Result.Error) {
                        // Only a token failure triggers login; other errors are logged and
                        // otherwise ignored.
                        if (delRv.exception is TokenCheckFailedException) {
                            CoreCenter.login(context, "message_center", callback)
                        }
                        Log.d(TAG, delRv.toString())
                    }
                }

            }

        }
    }

    /**
     * 删除全部消息
     * @param type 调用的fragment--评论点赞或提醒，remind 为提醒
     */
    fun deleteAllMessage(context: Context, type: String, isRead: Boolean) {
        // The isRead argument is passed unchanged into the event in both branches; this method
        // never derives it.
        launchSilent {
            val accountResult =
                Injection.provideAgentAccountRepository(context).loadProfile()
            var token: String? = null
            if (accountResult is Result.Success) {
                token = accountResult.data.accessToken
            } else {
                Log.i(TAG, "getMessageNum: token is null")
            }
            token?.run {
                // The remind branch deletes server messages of parent type 1 first, then clears
                // the local table only if that succeeds. A server error leaves the local reminders
                // as they are.
                if (type == "remind") {
                    val typeList = arrayListOf<Int>()
                    typeList.add(1)
                    val delRv = CoreCenter.agentGameRepository.deleteAllMessage(
                        this,
                        MarkDelAllRequest(MessageParentTypes = typeList)
                    )
                    if (delRv is Result.Success) {
                        Log.d(TAG, "message delete welfare notice all success.")
                        AppDatabase.getInstance(context).localMessageInfoDao().deleteAll()
                        EventBus.getDefault()
                            .post(
                                ReadNumberChange(
                                    isSingle = false, isDelete = true, isRead = isRead,
                                    position = -1,
                                    messageType = -2,
                                    notificationKey = ""
                                )
                            )
                        // After a bulk delete the screen is told there are no messages left,
                        // without querying again.
                        isHaveMessage.postValue(false)
                    } else if (delRv is Result.Error) {
                        if (delRv.exception is TokenCheckFailedException) {
                            CoreCenter.login(context, "message_center", callback)
                        }
                        Log.d(TAG, delRv.toString())
                    }
                } else {
                    // The non-remind branch covers comments and likes together by listing both
                    // parent types in one request.
                    val typeList = arrayListOf<Int>()
                    typeList.add(MESSAGE_TYPE_COMMENT)
                    typeList.add(MESSAGE_TYPE_LIKES)
                    val delRv = CoreCenter.agentGameRepository.deleteAllMessage(
                        this,
                        MarkDelAllRequest(MessageParentTypes = typeList)
                    )
                    if (delRv is Result.Success) {
                        Log.d(TAG, "message delete comment and likes all success.")
                        EventBus.getDefault()
                            .post(
                                ReadNumberChange(
                                    isSingle = false, isDelete = true, isRead = isRead,
                                    position = -1,
                                    messageType = -3,
                                    notificationKey = ""
                                )
                            )
                        // As in the remind branch, the flag is cleared on success without a fresh
                        // check.
                        isHaveMessage.postValue(false)
                    } else if (delRv is Result.Error) {
                        if (delRv.exception is TokenCheckFailedException) {
                            CoreCenter.login(context, "message_center", callback)
                        }
                        Log.d(TAG, delRv.toString())
                    }
                }
            }

        }
    }

    /**
     * 消息中心发起消息已读、未读、删除操作结果
     * @param isSingle 发起操作 true 单个  false 全部
     * @param isDelete 是否为删除操作
     * @param isRead 消息状态  true 已读  false 未读
     * @param position 消息索引  -1为全部操作
     */
    inner class ReadNumberChange(
        val isSingle: Boolean, val isDelete: Boolean, val isRead: Boolean,
        val position: Int, val messageType: Int,
        val notificationKey: String
    )

    companion object {
        const val TAG = "MessageCenterViewModel"
        const val MESSAGE_TYPE_WELFARE_NOTICE = 1
        /**
         * 5 and 6 serve both as parent types in the bulk read and delete requests and as the
         * mapped request types for message types 11 and 12.
         */
        const val MESSAGE_TYPE_COMMENT = 5
        const val MESSAGE_TYPE_LIKES = 6
        /**
         * The page size that hasMore is checked against in both list loads; a page holding exactly
         * this many items is taken to mean more may follow.
         */
        const val LOAD_LIMIT = 15
    }
}
