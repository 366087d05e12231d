/*
 * Receives pass-through push messages, parses their JSON into a PushMessage, records analytics,
 * then branches on actionType. Update and download pushes are checked against installed version
 * codes and handed to PushService. Ad, launch-app and subscribe pushes become system
 * notifications, subscribed-game-online pushes are stored and scheduled, and calendar pushes add a
 * reminder. Notifications flow through castLayoutData into castLayoutDataAndReadyNotify. That step
 * drops duplicates seen within 24 hours using a timestamped string set in private preferences, may
 * store a local message, and posts a broadcast PendingIntent aimed at NotificationClickReceiver.
 * Registration callbacks save the registration ID and bind the push client to the logged-in user.
 */
package com.mivarex.market.receiver

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.common.data.Result
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.AgentApp
import com.mivarex.market.R
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.CoreDownloadManager
import com.mivarex.market.core.CoreJobScheduler
import com.mivarex.market.core.PushService
import com.mivarex.market.core.analytics.maybeAnalyticsOnBuildDownloadFail
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.AnalyticsJsonData
import com.mivarex.market.core.data.CommentList
import com.mivarex.market.core.data.LocalMessageInfo
import com.mivarex.market.core.data.Promotion
import com.mivarex.market.core.data.SubscribeOnlineGame
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.CalendarReminderUtils
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.core.util.Parallel
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.checkNotifySettingEnable
import com.mivarex.market.core.util.getVersionCode
import com.mivarex.market.data.AdNoticeLayoutData
import com.mivarex.market.data.PushMessage
import com.mivarex.push.library.client.PushMessageReceiver
import com.mivarex.push.library.client.ThirdPushMsg
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import kotlin.math.abs

/**
 * 实现客户端消息接收的回调
 */
class PushReceiver : PushMessageReceiver() {
    private val TAG = "PushReceiver"
    /**
     * Main dispatcher on which the registration callback loads the profile and binds the push
     * account.
     */
    private val uiContext: CoroutineDispatcher = Dispatchers.Main
    var commentList: CommentList? = null
    val info: MutableMap<String, Any> = LinkedHashMap()
    /**
     * One record reused for every ad notice: addSystemMessage overwrites its fields and hands this
     * same object to the database insert, and castLayoutDataAndReadyNotify then copies its title
     * and content into the click intent.
     */
    var localMessageInfo = LocalMessageInfo(id = null, messageType = 0)
    /**
     * Parses mPassThroughData with Gson. A JsonSyntaxException only leaves pushMessage null, so
     * the message is dropped with a warning. For a parsed message the order is analytics first,
     * then dispatch by actionType, then, in dev mode only, appending the message to a stored debug
     * list.
     */
    override fun onReceivePassThroughMessage(context: Context?, pushMsg: ThirdPushMsg?) {
        Log.i(TAG, "onReceivePassThroughMessage: ${pushMsg?.mMsgID}")
        val isStatementConfirmed: Boolean =
            SPUtils.getInstance().getBoolean(ConstantUtil.IS_NEED_STATEMENT)
        // Returns before any parsing while IS_NEED_STATEMENT reads false, which is also its
        // default when unset. Pushes arriving before that are lost, not queued.
        if (!isStatementConfirmed) {
            Log.d(TAG, "not response before confirmed statement")
            return
        }
        var pushMessage: PushMessage? = null
        if (context != null && pushMsg != null) {
            try {
                pushMessage = Gson().fromJson(pushMsg.mPassThroughData, PushMessage::class.java)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }

            if (pushMessage != null) {
                Log.i(TAG, "onReceiveAppRegSuccess: pushMessage is not null")
                val pushMsgId = pushMsg.mMsgID
                // Analytics is recorded for every parsed message, even when the branch chosen
                // below ends up showing nothing.
                addPushAnalytics(pushMsgId, pushMessage, context)
                castContentOfPushDataAndNotify(pushMessage, pushMsgId, context)
                // DEV_MODE_PUSH holds a JSON array of AnalyticsJsonData. It is read, extended with
                // this message tagged "PushMessage", and written back whole, so entries accumulate
                // across pushes.
                if (SPUtils.getInstance().getBoolean(ConstantUtil.DEV_MODE, false)) {
                    val pushMessageStr = Gson().toJson(pushMessage)
                    val list: ArrayList<AnalyticsJsonData>
                    val listType =
                        object : TypeToken<ArrayList<AnalyticsJsonData?>?>() {}.type
                    var listStr = SPUtils.getInstance().getString(ConstantUtil.DEV_MODE_PUSH, "")
                    // When nothing has been saved yet the default is returned, and a fresh list is
                    // started instead of parsing.
                    if (listStr == "") {
                        list = ArrayList()
                    } else {
                        list = Gson().fromJson<ArrayList<AnalyticsJsonData>>(listStr, listType)
                    }
                    list.add(
                        AnalyticsJsonData(
                            "PushMessage",
                            pushMessageStr
                        )
                    )
                    listStr = Gson().toJson(list)
                    SPUtils.getInstance().put(ConstantUtil.DEV_MODE_PUSH, listStr)
                }
            } else {
                Log.w(TAG, "null content, ignore")
            }
        } else {
            Log.e(TAG, "invalid push data")
        }
    }

    /**
     * Chooses the handler from actionType; an actionType matching none of the six constants is
     * ignored without a log. Update and download run the suspending updateAPP inside launchSilent,
     * while the notification branches call castLayoutData directly.
     */
    private fun castContentOfPushDataAndNotify(
        msg: PushMessage,
        pushMsgId: String?,
        context: Context
    ) {
        when (msg.actionType) {
            ACTION_TYPE_UPDATE -> {
                Log.w(TAG, "actionType is ACTION_TYPE_UPDATE")
                launchSilent { updateAPP(msg, context) }
            }
            ACTION_TYPE_AD_NOTICE -> {
                Log.w(TAG, "actionType is ACTION_TYPE_AD_NOTICE")
                val isPushOpen: Boolean =
                    SPUtils.getInstance().getBoolean("sp_push_status", true)
                val isSwitchClose: Boolean =
                    SPUtils.getInstance()
                        .getBoolean(CommonIntentConstant.SWITCH_RECEIVE_AD_NOTIFICATION, true)
                Log.i(TAG, "onReceivePassThroughMessage: SP_PUSH_STATUS is $isPushOpen")
                Log.i(TAG, "onReceivePassThroughMessage: SWITCH_RECEIVE_AD_NOTIFICATION is $isSwitchClose")

                // Ad notices need both the push switch and the ad-notification switch; each
                // defaults to true when unset.
                if (isSwitchClose && isPushOpen) {
                    Log.i(TAG, "onReceivePassThroughMessage: SWITCH_RECEIVE_AD_NOTIFICATION is TRUE")
                    castLayoutData(msg, pushMsgId, context)
                }
            }
            ACTION_TYPE_LAUNCHAPP -> {
                Log.w(TAG, "actionType is ACTION_TYPE_LAUNCHAPP")
                val isPushOpen: Boolean =
                    SPUtils.getInstance().getBoolean("sp_push_status", true)
                // Launch-app notices are shown only when the target package is already installed
                // and the push switch is on.
                if (isAppInstalled(msg.launchAppPkgName) && isPushOpen) {
                    castLayoutData(msg, pushMsgId, context)
                }
            }
            ACTION_TYPE_DOWNLOAD -> {
                Log.w(TAG, "actionType is ACTION_TYPE_DOWNLOAD")
                // Shares updateAPP with the update case; inside it, actionType decides whether the
                // installed-version rule or the install-presence rule applies.
                launchSilent { updateAPP(msg, context) }
            }
            ACTION_TYPE_SUBSCRIBE_GAME_ONLINE -> {
                Log.w(TAG, "actionType is ACTION_TYPE_SUBSCRIBE_GAME_ONLINE")
                launchSilent {
                    // The mutex serializes subscribe-online pushes. Each holds the lock through
                    // the 5 second wait below, so pushes arriving together are handled one after
                    // another, each at least 5 seconds apart.
                    Parallel.subscribeLock.withLock {
                        // push有可能早于订阅告知时延
                        Log.i(TAG, "market subscribe action come to wait")
                        delay(5000)
                        Log.i(TAG, "market subscribe action come to continue")
                        var gameOnline: SubscribeOnlineGame? = null
                        try {
                            // Malformed extraData ends this push inside the lock without any
                            // analytics, because no Task exists yet to report against.
                            gameOnline = Gson().fromJson(msg.extraData.toString(), SubscribeOnlineGame::class.java)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            Log.w(TAG, "data invalid for subscribed game online")
                            return@withLock // end launch
                        }

                        // 静默下载方案
                        var autoInstallTask: Task? = null
                        gameOnline?.apply {
                            // In this method the Task is used only for failure reporting through
                            // maybeAnalyticsOnBuildDownloadFail. manualPush == true picks
                            // startupType 7, anything else 2, and requireWiFi is fixed at 1.
                            autoInstallTask = Task(
                                pkgName = pkgName,
                                appName = appName,
                                appIcon = appIcon,
                                downURL = downloadUrl,
                                taskId = -1,
                                requireWiFi = 1,
                                from = "subscribe_push",
                                subFrom = "auto_task",
                                apkHash = apkHash,
                                versionCode = versionCode.toString(),
                                apkSize = size,
                                subscribedAutoHandled = 0,
                                startupType = if (manualPush == true) 7 else 2,
                                applicationType = appType,
                                appDesc = desc.orEmpty()
                            ).inspectAttribute()
                        }

                        var token: String? = null
                        // A successful profile load is the only way to get a token. On failure the
                        // "not_login" reason is reported and the elvis return below ends handling,
                        // for manual pushes as well.
                        val result = CoreCenter.agentAccountRepository.loadProfile()
                        if (result is Result.Success) {
                            token = result.data.accessToken
                        } else {
                            // 即使手动推送也保底需要登录才能自动拉下
                            Log.d(TAG, "token is null")
                            // 打点
                            autoInstallTask?.let {
                                maybeAnalyticsOnBuildDownloadFail(
                                    context, it, "not_login", gameOnline
                                )
                            }
                        }
                        token ?: return@withLock

                        // With auto install on (default true), the game is validated, stored and
                        // handed to the job scheduler. With it off, a notification is shown
                        // instead when the package is not yet installed, and
                        // "auto_install_switch_off" is reported.
                        if (SPUtils.getInstance().getBoolean("sp_auto_install_on", true)) {
                            Log.i(TAG, "onReceivePassThroughMessage: SP_AUTO_INSTALL_ON is TRUE")

                            gameOnline?.apply {
                                // manualPush and msgId are set on the parsed game before it is
                                // stored, so a newly inserted row carries this push's values.
                                manualPush = msg.isManualPush()
                                msgId = pushMsgId.orEmpty()
                                // Example: a game with versionCode 0 or an empty downloadUrl is
                                // reported as "invalid_download_url" and is neither stored nor
                                // scheduled.
                                if (pkgName.isNullOrEmpty() ||
                                    downloadUrl.isNullOrEmpty() ||
                                    versionCode == 0) {
                                    Log.w(TAG, "check data invalid for subscribed game online")
                                    // 打点
                                    autoInstallTask?.let {
                                        maybeAnalyticsOnBuildDownloadFail(
                                            context, it, "invalid_download_url", gameOnline
                                        )
                                    }
                                    return@withLock // end launch
                                }

                                // 丢到数据库
                                val subscribeGameOnlineDao =
                                    AppDatabase.getInstance(context).agentSubscribeOnlineGameDao()
                                // Inserts only when no row exists for pkgName, so a repeated push
                                // for the same package keeps the first stored row and its values.
                                if (subscribeGameOnlineDao.querySubscribeOnlineGame(pkgName) == null) {
                                    Log.i(TAG, "insert new row to db $pkgName")
                                    subscribeGameOnlineDao.insert(this)
                                }
                            } ?: return@withLock // end launch


                            // 可能已重置
                            SPUtils.getInstance().put("online_retry_times", 0)
                            // While ButlerCenter.mInGaming is set, the job is scheduled with
                            // 1800000 instead of 0 and "in_game_scene" is reported. The stored row
                            // is kept in both cases.
                            if (ButlerCenter.mInGaming) {
                                CoreJobScheduler.getInstance().scheduleSubscribeGameOnlineJob(
                                    1800000L
                                )
                                autoInstallTask?.let {
                                    maybeAnalyticsOnBuildDownloadFail(
                                        context, it, "in_game_scene", gameOnline
                                    )
                                }
                            } else {
                                CoreJobScheduler.getInstance().scheduleSubscribeGameOnlineJob(0)
                            }
                        } else {
                            // gameOnline may be null on this path, hence orEmpty before the
                            // install check; an uninstalled package falls back to a regular
                            // notification.
                            if (!isAppInstalled(gameOnline?.pkgName.orEmpty())) {
                                castLayoutData(msg, pushMsgId, context)
                            }
                            // 打点
                            autoInstallTask?.let {
                                maybeAnalyticsOnBuildDownloadFail(
                                    context, it, "auto_install_switch_off", gameOnline
                                )
                            }
                        }
                    }
                }
            }
            ACTION_TYPE_SUBSCRIBE_GAME_CALENDAR -> {
                Log.w(TAG, "actionType is ACTION_TYPE_SUBSCRIBE_GAME_CALENDAR")
                // Calendar reminders need both the WRITE_CALENDAR runtime permission and the
                // stored consent flag, which defaults to false.
                if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_CALENDAR
                    ) &&
                    SPUtils.getInstance().getBoolean("calendar_dialog_agree", false)
                ) {
                    var title = ""
                    // The reminder title is the calendar_reminder field of extraData; optString
                    // returns an empty string when the field is missing.
                    val launchAppDeeplinkObject = JSONObject(msg.extraData.toString())
                    title = launchAppDeeplinkObject.optString("calendar_reminder")
                    title = title ?: ""
                    launchSilent {
                        CalendarReminderUtils.calendarEvent(context, title)
                    }
                }
            }
        }
    }

    /**
     * Decides whether a promoted package should be installed or updated, and if so starts
     * PushService with the raw extraData, the manual flag and both decision flags. It returns
     * early when the promotion depends on the WLAN switch and that switch is off, or requires
     * Wi-Fi while NetworkUtils reports mobile data.
     */
    private suspend fun updateAPP(msg: PushMessage, context: Context) {
        val promotion =
            Gson().fromJson(msg.extraData.toString(), Promotion::class.java) as Promotion
        if (promotion.relySwitch && !SPUtils.getInstance()
                .getBoolean("sp_wlan_on", true)
        ) {
            return
        }
        if (promotion.requireWifi && NetworkUtils.isMobileData()) {
            return
        }
        // At most one flag can become true, because each is computed only under its own
        // actionType.
        var isAPPUpdate = false
        var isAPPDownload = false
        if (msg.actionType == ACTION_TYPE_UPDATE) {
            val isAppInstalled = isAppInstalled(promotion.pkgName)
            if (isAppInstalled) {
                // Update case: only an installed package qualifies, and only with a higher server
                // versionCode. Example: server 120 against local 110 gives true; 110 against 110
                // gives false.
                isAPPUpdate = promotion.versionCode!! > (getVersionCode(
                    context,
                    promotion.pkgName
                ) ?: -1)
            }
        }
        // An update is dropped when the download manager already reports the package as
        // APPStatus.Updated.
        if (isAPPUpdate) {
            val coreManager: CoreDownloadManager = Injection.provideCoreDownloadManager(context)
            val appStatus = coreManager.queryAppStatus(promotion.pkgName)
            if (appStatus is APPStatus.Updated) {
                isAPPUpdate = false
            }
        }
        // Download case: a package that is not installed always qualifies. An installed one needs
        // a higher server version, and a null local code counts as -1, so any server code of 0 or
        // more wins.
        if (msg.actionType == ACTION_TYPE_DOWNLOAD) {
            if (isAppInstalled(promotion.pkgName)) {
                isAPPDownload = promotion.versionCode!! > (getVersionCode(
                    context,
                    promotion.pkgName
                ) ?: -1)
            } else {
                isAPPDownload = true
            }
        }

        Log.i(
            TAG,
            "packageName is : " + promotion.pkgName + ",service VersionCode is : " + promotion.versionCode + ",local VersionCode is : " + getVersionCode(
                context,
                promotion.pkgName
            )
        )
        if (isAPPUpdate || isAPPDownload) {
            val intent = Intent(context, PushService::class.java)
            intent.putExtra("content", msg.extraData.toString())
            intent.putExtra("isManualPush", msg.isManualPush())
            intent.putExtra("isAPPUpdate", isAPPUpdate)
            intent.putExtra("isAPPDownload", isAPPDownload)
            // Started as a foreground service, so PushService must promote itself to the
            // foreground shortly after starting.
            context.startForegroundService(intent)
        }
    }

    private fun addSystemMessage(
        context: Context,
        msg: PushMessage,
        mLayoutData: Any,
        pushMsgId: String?
    ): Boolean {
        // Only ad-notice actions with AdNoticeLayoutData are recorded. The insert runs later
        // inside launchSilent, while the true or false result is returned at once.
        if (mLayoutData is AdNoticeLayoutData && msg.actionType == ACTION_TYPE_AD_NOTICE) {
            localMessageInfo.title = mLayoutData.contentTitle
            localMessageInfo.content = mLayoutData.abstract
            localMessageInfo.deeplink = msg.deeplink
            // Uses the same pushMsgId hash as the PendingIntent request code, so the stored
            // message and the notification share one key; a null pushMsgId hashes to 0.
            localMessageInfo.notificationKey = pushMsgId.hashCode().toString()
            // 根据 deeplink 前缀确定消息类型
            localMessageInfo.messageType = when {
                msg.deeplink == null -> 0
                msg.deeplink!!.startsWith(DEEPLINK_LOTTERY) ->
                    21
                msg.deeplink!!.startsWith(DEEPLINK_FLOOR_PAGE) ->
                    33
                msg.deeplink!!.startsWith(DEEPLINK_PARENT_CHILD_CLASSIFY) ->
                    32
                msg.deeplink!!.startsWith(DEEPLINK_APP_MAIN) ->
                    34
                msg.deeplink!!.startsWith(DEEPLINK_DETAIL)
                        || msg.deeplink!!.startsWith(
                    DEEPLINK_DETAIL_POINT
                )
                        || msg.deeplink!!.startsWith(
                    DEEPLINK_DETAIL_DIRECT
                )
                        || msg.deeplink!!.startsWith(
                    DEEPLINK_DETAIL_DIRECT_POINT
                )
                -> 31
                else -> 0
            }
            if (localMessageInfo.messageType != 0) {
                launchSilent {
                    AppDatabase.getInstance(context).localMessageInfoDao()
                        .insert(localMessageInfo)
                    Log.d(TAG, "localMessageInfo.id = " + localMessageInfo.id)
                }
                return true
            }
        }
        return false
    }

    /**
     * 获取实体包裹类，在拉取消息预处理之后
     * 通过NotificationManager进行消息提醒
     */
    private fun castLayoutData(msg: PushMessage, pushMsgId: String?, context: Context) {
        Log.i(TAG, " castLayoutData")
        // contentData is decoded into AdNoticeLayoutData; a JsonSyntaxException drops the
        // notification with only a warning log.
        var mLayoutData: AdNoticeLayoutData? = null
        try {
            mLayoutData = Gson().fromJson(
                msg.contentData as JsonElement,
                AdNoticeLayoutData::class.java
            ) as AdNoticeLayoutData
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            Log.w(TAG, "data invalid for VIEW_TYPE_NOTIF_1")
        }
        if (mLayoutData != null) {
            castLayoutDataAndReadyNotify(mLayoutData, pushMsgId, msg, context)
        }
    }

    /**
     * Builds and posts one notification, and only for AdNoticeLayoutData; any other type does
     * nothing. Steps in order: prepare the click intent, prune and search the 24-hour history,
     * apply the reply-comment rules, store a local message, build the notification, post it
     * through PushReceiverHelper, then record it in the history.
     */
    private fun castLayoutDataAndReadyNotify(
        mLayoutData: Any?,
        pushMsgId: String?,
        msg: PushMessage,
        context: Context
    ) {
        Log.i(TAG, " castLayoutDataAndReadyNotify ")
        var title: String? = ""
        var abstr: String? = ""
        if (mLayoutData is AdNoticeLayoutData) {
            Log.i(TAG, " is AdNoticeLayoutData  ")
            // Only the big-banner layout passes an image for the expanded view; every other layout
            // passes null.
            val bigIcon: String? = when (msg.layoutType) {
                VIEW_TYPE_AD_BIG_BANNER -> mLayoutData.bigBanner
                else -> null
            }
            val mNotificationManager = createNotificationChannel(context)
            // These extras are what NotificationClickReceiver gets when the notification is
            // tapped; type 1 is set for every notification built here.
            val intent = Intent(context, NotificationClickReceiver::class.java)
            intent.putExtra("type", 1)
            intent.putExtra("msgid", pushMsgId)
            intent.putExtra("deeplink", msg.deeplink)
            intent.putExtra("actionType", msg.actionType)
            intent.putExtra("launchAppPkgName", msg.launchAppPkgName)
            intent.putExtra("launchAppDeeplink", msg.launchAppDeeplink)
            val now = System.currentTimeMillis()
            var isSameMsgDuringInterval = false
            val MY_PREFS_NAME = PREFERENCE_FILE_NAME
            val sharedPrefs = context.getSharedPreferences(
                MY_PREFS_NAME, Context.MODE_PRIVATE
            )
            val prefsEditor = sharedPrefs.edit()
            // History is a string set stored under the key "histroy" in a private preferences file
            // of the same name. Each entry is the post time in milliseconds, then the separator,
            // then title and abstract joined.
            var ts = sharedPrefs.getStringSet(PREFERENCE_FILE_NAME, HashSet())
            // The set returned by getStringSet must not be modified, so a copy is iterated, pruned
            // and later saved instead.
            val tempHistroy = HashSet(ts)
            ts = tempHistroy
            val iter = ts?.iterator()
            if (iter != null) {
                while (iter.hasNext()) {
                    val entry = iter.next()
                    val msgs = entry.split(MSG_SEPERATOR)
                    // Entries without a separator are skipped, neither removed nor compared.
                    if (msgs.size <= 1) {
                        continue
                    }
                    // Entries older than INTERVAL_SAME_MSG are removed from the copy. Example: now
                    // 100,000,000 minus a stored 10,000,000 is 90,000,000 ms, above 86,400,000, so
                    // that entry goes. A younger entry with the same title plus abstract marks a
                    // duplicate and stops the scan.
                    if (abs(now - msgs[0].toLong()) > INTERVAL_SAME_MSG) {
                        iter.remove()
                    } else {
                        if ((mLayoutData.contentTitle.toString() + mLayoutData.abstract) == msgs[1]) {
                            isSameMsgDuringInterval = true
                            break
                        }
                    }
                }
            }
            // For administrator replies the flag is replaced by the comment-and-likes switch, so a
            // history match found above does not stop this layout, and the click target becomes
            // the layout's url.
            if (msg.layoutType == VIEW_TYPE_AD_ADMINSTRATOR_REPLY) {
                // 未开启通知
                isSameMsgDuringInterval =
                    !SPUtils.getInstance().getBoolean("sp_comment_and_likes_status", true)
                if (isSameMsgDuringInterval) {
                    // 跳过评论推送、点赞推送
                    return
                }
                intent.putExtra("deeplink", mLayoutData.url)
                // 处理角标
                var num = SPUtils.getInstance().getInt("commentNoticeNum", 0)
                val previousNoticeId = SPUtils.getInstance().getInt("commentNoticeId", 0)
                if (previousNoticeId != 0) {
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(previousNoticeId)
                }
                // Example: num 0 gives the single-comment title with the comment's title as text.
                // num 2 gives the "more" title built with 3 and the see-now text, and 3 is stored.
                if (num < 1) {
                    title = context.getString(R.string.comment_notice_iso)
                    abstr = mLayoutData.contentTitle ?: ""
                } else {
                    title = context.getString(R.string.comment_notice_more, (num + 1).toString())
                    abstr = context.getString(R.string.see_now)
                }
                SPUtils.getInstance().put("commentNoticeNum", ++num)
                SPUtils.getInstance().put("commentNoticeId", pushMsgId.hashCode())
            }
            // On the duplicate path the pruned history is still written back before returning.
            // clear() empties this whole preference file before the set is put back, and commit
            // writes synchronously.
            if (isSameMsgDuringInterval) {
                prefsEditor.clear()
                prefsEditor.putStringSet(PREFERENCE_FILE_NAME, tempHistroy)
                prefsEditor.commit()
                Log.d(TAG, "find same msg during interval, return")
                return
            }
            // When a local message was stored, its title and content are also sent in the intent
            // extras.
            if (addSystemMessage(context, msg, mLayoutData, pushMsgId)) {
                intent.putExtra("messageTitle", localMessageInfo.title)
                intent.putExtra("messageContent", localMessageInfo.content)
            }
            // Reply layouts use the title and text built above; every other layout uses its own
            // contentTitle and abstract.
            val builderAndPIntent = notificationBuilderAndPendingIntent(
                intent,
                context,
                if (msg.layoutType == VIEW_TYPE_AD_ADMINSTRATOR_REPLY) title else mLayoutData.contentTitle,
                if (msg.layoutType == VIEW_TYPE_AD_ADMINSTRATOR_REPLY) abstr else mLayoutData.abstract,
                pushMsgId
            )
            val pendingIntent = builderAndPIntent.first
            val builder = builderAndPIntent.second
            PushReceiverHelper.getInstance().setIconAndNotification(
                context,
                bigIcon,
                mLayoutData.appIcon,
                mLayoutData.largeAppIcon,
                mNotificationManager,
                builder,
                pushMsgId,
                pendingIntent
            )
            // The exposure event and the new history entry are added only after the notification
            // has been handed to PushReceiverHelper.
            addPoint(pushMsgId)
            // The timestamp is read again rather than reusing now, so it can be slightly later
            // than the value used for pruning.
            tempHistroy.add(
                System.currentTimeMillis()
                    .toString() + MSG_SEPERATOR + mLayoutData.contentTitle + mLayoutData.abstract
            )
            prefsEditor.clear()
            prefsEditor.putStringSet(PREFERENCE_FILE_NAME, tempHistroy)
            prefsEditor.commit()
        }
    }

    /**
     * The request code is the pushMsgId hash. With FLAG_UPDATE_CURRENT, a later notification for
     * the same ID reuses that PendingIntent with the newer extras, while different IDs keep
     * separate intents unless their hashes collide.
     */
    private fun notificationBuilderAndPendingIntent(
        intent: Intent?,
        context: Context,
        contentTitle: String?,
        s: String?,
        pushMsgId: String?
    ): Pair<PendingIntent?, Notification.Builder> {
        val pendingIntent = intent?.let {
            PendingIntent.getBroadcast(
                context, pushMsgId.hashCode(), it,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val builder =
            Notification.Builder(context, CHANNEL_ID)
                .setContentTitle(contentTitle)
                .setContentText(s)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)

        return Pair(pendingIntent, builder)
    }

    /**
     * Runs before every notification. Creating a channel whose ID already exists does not add a
     * second one, so all notifications share CHANNEL_ID at high importance with badges off.
     */
    private fun createNotificationChannel(context: Context): NotificationManager {
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setShowBadge(false)
        val manager = context.getSystemService(NotificationManager::class.java)
        manager!!.createNotificationChannel(channel)
        return manager
    }

    /**
     * 与push server绑定成功时的回调
     */
    override fun onReceiveAppRegistSuccess(context: Context?, regID: String?) {
        // A changed ID is only logged. The new ID is saved right after the profile coroutine is
        // launched, without waiting for it, and that coroutine binds the push client to the
        // profile's userId when AgentApp.mPushClient is set.
        val preRegId = SPUtils.getInstance().getString("regID")
        Log.i(TAG, "onReceiveAppRegSuccess: $regID::$preRegId")
        if (preRegId != regID) {
            Log.i(TAG, "regId changed")
        }
        if (context != null) {
            launchSilent(uiContext) {
                val repository = Injection.provideAgentAccountRepository(context)
                val profileResult = repository.loadProfile()
                Log.i(TAG, "profile got")

                if (profileResult is Result.Success) {
                    Log.i(TAG, "success")
                    AgentApp.mPushClient?.also { client ->
                        Log.i(TAG, "update account")
                        client.setAccount(context, profileResult.data.userId.toString())
                    }
                } else {
                    Log.i(TAG, "error")
                    (profileResult as Result.Error).exception.printStackTrace()
                }
            }
        }
        // A null regID leaves the previously stored ID in place.
        if (regID != null) {
            SPUtils.getInstance().put("regID", regID)
        }
    }

    /**
     * 当sdk与pushserver绑定失败时返回该数据事件，返回错误
     *
     * ret 错误码
     * message： 错误日志
     */
    override fun onReceiveAppRegistFailed(context: Context?, ret: Int, message: String?) {
        // Failures are only logged; nothing here starts a retry.
        Log.i(TAG, "onReceiveAppRegistFailed: err-$ret: $message")
    }

    companion object {
        const val CHANNEL_ID = "channel_id"
        const val CHANNEL_NAME = "Notification"
        const val NOTIFICATION_ID = 101
        /**
         * 24 hours in milliseconds, the window in which an identical title plus abstract is shown
         * only once.
         */
        const val INTERVAL_SAME_MSG = 1000 * 60 * 60 * 24L
        /**
         * Serves both as the preference file name and as the key of the history set inside it.
         */
        const val PREFERENCE_FILE_NAME = "histroy"
        /**
         * Splits each history entry into its timestamp, then the joined title and abstract.
         */
        const val MSG_SEPERATOR = "::BS_SEPERATOR::"
        /**
         * Compared with PushMessage.actionType in castContentOfPushDataAndNotify and updateAPP.
         */
        const val ACTION_TYPE_UPDATE = "updateApp"
        const val ACTION_TYPE_AD_NOTICE = "adNotice"
        const val ACTION_TYPE_LAUNCHAPP = "launchApp"
        const val ACTION_TYPE_DOWNLOAD = "downloadApp"
        const val ACTION_TYPE_SUBSCRIBE_GAME_ONLINE = "appReminder" // 预约游戏上架
        const val ACTION_TYPE_SUBSCRIBE_GAME_CALENDAR = "calendarReminder" // 预约游戏日历提醒

        /** 布局名  */
        const val VIEW_TYPE_DEFAULT = "notif_0"
        /**
         * Compared with PushMessage.layoutType: ad_1 adds the big banner image, and ad_3 switches
         * on the administrator-reply handling.
         */
        const val VIEW_TYPE_AD_BIG_BANNER = "ad_1"
        const val VIEW_TYPE_AD_0 = "ad_0"
        const val VIEW_TYPE_AD_SUBSCRIBE_GAME_INSTALLED_REMIND = "ad_2"
        const val VIEW_TYPE_AD_ADMINSTRATOR_REPLY = "ad_3"

        /** deeplink  */
        const val DEEPLINK_LOTTERY = "lottery://"
        /**
         * addSystemMessage maps these prefixes to message types, and the four detail forms all
         * give 31.
         */
        const val DEEPLINK_DETAIL = "detail_market://"
        const val DEEPLINK_DETAIL_POINT = "detail.market://"

        /** 直接下载点击进入详情按钮  */
        const val DEEPLINK_DETAIL_DIRECT = "detail_market_direct://"
        const val DEEPLINK_DETAIL_DIRECT_POINT = "detail.market.direct://"
        const val DEEPLINK_PARENT_CHILD_CLASSIFY = "parentchildclassify://"
        const val DEEPLINK_FLOOR_PAGE = "floorpage://"
        const val DEEPLINK_APP_MAIN = "appmain://"
    }

    /**
     * Reports one exposure per posted notification, carrying the push message ID or an empty
     * string when it is null.
     */
    private fun addPoint(msgId: String?) {
        val obj = AnalyticsExposureClickEntity(
            "notification",
            "notification_msg",
            0,
            0,
            0,
            "",
            msgId.orEmpty()
        )
        VerticalAnalytics.onExposureOrClickEvent(
            1830000L,
            obj,
            null
        )
    }

    /**
     * Sends one event per parsed push with its ID, its action type, the result of
     * checkNotifySettingEnable, and the in-app push switch, which defaults to true.
     */
    private fun addPushAnalytics(msgID: String, msg: PushMessage, context: Context) {
        val map = mutableMapOf<String, Any?>()
        map["push_msg_id"] = msgID
        map["action_type"] = msg.actionType
        map["notif_switch_state"] = checkNotifySettingEnable(context)
        map["self_switch_state"] =
            SPUtils.getInstance().getBoolean("sp_push_status", true)
        VerticalAnalytics.onEvent(1830021L, map)
    }
}
