/*
 * Sets up process-wide state for the market module and keeps it in a singleton companion object.
 * initCenter must run first: it stores the application context and then wires up the account
 * repositories, the Shark account API, a game-mode listener, activity lifecycle tracking and an
 * analytics broadcast receiver. The lifecycle callbacks share the activity list, the foreground
 * counter and the last-destroyed timestamp. They use these to report hot launches and to clear
 * analytics state when no activity is left alive.
 */
package com.mivarex.market.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log

import com.mivarex.bsaccount.oauthsdk.model.BSApiConfig
import com.mivarex.bsaccount.oauthsdk.model.cmd.AuthCmd
import com.mivarex.bsaccount.oauthsdk.openapi.BSAccountApiFactory
import com.mivarex.bsaccount.oauthsdk.openapi.IBSAPI
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.utils.ActivityLifecycleCallbackAdapter
import com.mivarex.common.util.launchSilent
import com.mivarex.hostapi.utils.HostOpen
import com.mivarex.market.core.analytics.AnalyticsReceiver
import com.mivarex.market.core.data.evetbus.EventBusGameAppSwitch
import com.mivarex.market.core.data.source.repository.AgentAccountRepository
import com.mivarex.market.core.data.source.repository.AgentGameRepository
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.core.util.DialogUtils
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.addLaunchAnalytics
import com.mivarex.market.core.util.bsAccountExist
import com.blankj.utilcode.util.SPUtils
import com.smartpolicy.core.ISmartpolicyListener
import com.smartpolicy.core.SmartPolicyManager

import kotlinx.coroutines.Dispatchers

import org.greenrobot.eventbus.EventBus

import java.util.UUID

import kotlin.math.abs
import kotlin.properties.Delegates

class CoreCenter {
    companion object {
        private const val TAG = "CoreCenter"
        const val SP_KEY_ROM_VERSION = "rom_version"
        private const val SP_KEY_IN_APP_DEVICE_ID = "in_app_device_id"
        /**
         * Kept so that deInitialize can unregister the same stub that initCenter registered.
         */
        private var mGameListener: ISmartpolicyListener.Stub? = null
        /**
         * Reading this before initCenter has run throws IllegalStateException.
         */
        internal var mContext: Context by Delegates.notNull()
            private set
        var mSharkApi: IBSAPI? = null

        lateinit var agentAccountRepository: AgentAccountRepository
        lateinit var agentGameRepository: AgentGameRepository
        /**
         * Number of started activities minus stopped ones; a value above zero means some activity
         * is visible.
         */
        private var foregroundActivities = 0
        /**
         * Time of the most recent activity destruction, used by onActivityCreated to choose which
         * hot-launch label to report.
         */
        internal var mLastDestroyedTime = 0L
        /**
         * Live activities in creation order; empty means no activity of the app is alive.
         */
        internal val activityStackList = ArrayList<Activity>()

        fun initCenter(context: Context) {
            // Must be set before the rest of the setup, because registerReceivers and the
            // lifecycle callbacks read mContext.
            CoreCenter.mContext = context.applicationContext
            initInAppDeviceID(context)
            agentAccountRepository = Injection.provideAgentAccountRepository(context)
            agentGameRepository = Injection.provideAgentGameRepository(context)
            CoreCenter.registerToShark(context)
            ButlerCenter.processMonitor = ProcessMonitorImpl(context)
            // Each mode change sets ButlerCenter.mInGaming from a bit mask on the mode and posts
            // the new value on the default EventBus.
            mGameListener = object : ISmartpolicyListener.Stub() {
                override fun onModeChanged(mode: Long, previousMode: Long, extra: String?) {
                    // The top six bits of the mode identify the game mode
                    if ((mode and 0xFC00000000000000u.toLong()) ==
                        0x0800000000000000u.toLong()
                    ) {
                        Log.d(TAG, "is in game")
                        ButlerCenter.mInGaming = true
                    } else {
                        Log.d(TAG, "is not in game")
                        ButlerCenter.mInGaming = false
                    }
                    EventBus.getDefault().post(EventBusGameAppSwitch(ButlerCenter.mInGaming))
                }
            }
            mGameListener?.let { SmartPolicyManager.registerListener(it, 0x8000) }
            setActivityCallback(context)
            registerReceivers()
        }
        /**
         * Creates and stores a random UUID only when the stored id is null or blank, so the id
         * stays the same across later starts.
         */
        private fun initInAppDeviceID(context: Context) : String {
            Log.i(TAG, "initInAppDeviceID")
            return if (getInAppDeviceID(context).isNullOrBlank()) {
                val uuid = UUID.randomUUID().toString()
                SPUtils.getInstance().put(SP_KEY_IN_APP_DEVICE_ID, uuid)
                uuid
            } else {
                getInAppDeviceID(context)
            }
        }

        @JvmStatic
        fun getInAppDeviceID(context: Context) : String {
            // Falls back to an empty default when nothing is stored, and initInAppDeviceID treats
            // that as missing.
            val deviceID = SPUtils.getInstance().getString(SP_KEY_IN_APP_DEVICE_ID, "")
            return deviceID
        }

        fun registerToShark(context: Context) {
            Log.i(TAG, "registerToShark")
            // The null check makes repeated calls no-ops, so the API is created and registered at
            // most once per process.
            if (mSharkApi == null) {
                // The app id comes from a host attribute and falls back to the given default when
                // that attribute cannot be read.
                val appid:String = HostOpen.getValueByAttributeName(context, "bs_appid_test", "YOUR_APP_ID", false)
                mSharkApi = BSAccountApiFactory.createApi(BSApiConfig.Builder()
                        .setCheckSig(true)
                        .setAppId(appid)
                        .setContext(context)
                        .build()
                )
                mSharkApi?.regApp(appid)
            }
        }

        fun login(context: Context?, state:String = "test", cancelListener: CancelListener?  = null) {
            // When this flag is true, the auth request goes straight to the Shark API. Otherwise
            // the user sees a login dialog.
            val autoLogin = SPUtils.getInstance().getBoolean("sp_auto_login_no", false)
            if (autoLogin) {
                Log.i(TAG, "login")
                val req = AuthCmd.Req().apply {
                    this.scope = "api_base"
                    this.state = state
                    this.skip_confirm = true
                }
                // Stays null when context is null, so the request is sent without a redirect uri.
                req.redirect_uri = context?.let { HostOpen.getValueByAttributeName(it, "redirect_url_test", "http://10.0.0.28/", false) }
                mSharkApi?.sendReqCmd(req)
                if (context != null) {
                    val map = LinkedHashMap<String, Any>()
                }
            } else {
                context?.let {
                    // The account check runs in a background coroutine, and the dialog is then
                    // shown on the main dispatcher, since UI work must happen there.
                    launchSilent {
                        var isSystemLogin = false
                        if (bsAccountExist(it)) {
                            Log.i(TAG, "begin auto login")
                            isSystemLogin = true
                        }
                        launchSilent(Dispatchers.Main) {
                            DialogUtils.showSystemLoginDialog(it, state, isSystemLogin, cancelListener)
                        }
                    }
                }
            }

        }

        fun unregisterToShark() {
            Log.i(TAG, "unregisterToShark")
            mSharkApi?.unregApp()
        }


        val context: Context
            /**
             * The explicit JVM name keeps this getter from clashing with the JVM signature of the
             * getContext() function below.
             */
            @JvmName("context") get() = mContext

        fun getContext() : Context {
            return CoreCenter.mContext
        }

        fun deInitialize() {
            mGameListener?.let { SmartPolicyManager.unregisterListener(it) }
        }

        fun isAppForeground() : Boolean {
            return foregroundActivities > 0
        }

        private fun setActivityCallback(context: Context) {
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(
                object : ActivityLifecycleCallbackAdapter() {
                    private var launchCountedOnCreate = false
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                        val now = System.currentTimeMillis()
                        // A hot launch is counted only for the first activity created, and only
                        // when more than 1000 ms have passed since the recorded cold launch. This
                        // keeps a cold start from also being counted as hot.
                        if (activityStackList.size == 0 &&  abs(now - SPUtils.getInstance().getLong(ConstantUtil.LAST_COLD_LAUNCH_TIME)) > 1000) {
                            // For example, if the last activity died 150 ms ago, the label is
                            // "hot". If it died 5000 ms ago, the label is "hot_no_act".
                            if (now - mLastDestroyedTime > 200) {
                                addLaunchAnalytics(mContext, "hot_no_act")
                            } else {
                                addLaunchAnalytics(mContext, "hot")
                            }
                            // Tells the following onActivityResumed that this launch was already
                            // counted, so it is not reported twice.
                            launchCountedOnCreate = true
                        }
                        activityStackList.add(activity)
                    }
                    override fun onActivityStarted(activity: Activity) {
                        foregroundActivities ++
                    }
                    override fun onActivityResumed(activity: Activity) {
                        // Covers returning from the background without creating a new activity.
                        // For example, the app is stopped with one activity alive and then
                        // restarted, so the counter becomes 1 and the stack is non-empty. That is
                        // reported as "hot" unless a cold launch happened within the last second.
                        if (!launchCountedOnCreate && foregroundActivities == 1 && activityStackList.size > 0 &&
                            abs(System.currentTimeMillis() - SPUtils.getInstance().getLong(ConstantUtil.LAST_COLD_LAUNCH_TIME)) > 1000) {
                            addLaunchAnalytics(mContext, "hot")
                        }
                        // Reset on every resume, so the flag only suppresses the resume that
                        // directly follows the counted creation.
                        launchCountedOnCreate = false
                    }

                    override fun onActivityStopped(activity: Activity) {
                        foregroundActivities--
                        if (foregroundActivities == 0) {
                            // Records when the app last had no visible activity.
                            SPUtils.getInstance().put(ConstantUtil.LAST_END_TIME, System.currentTimeMillis())
                        }
                    }
                    override fun onActivityDestroyed(activity: Activity) {
                        activityStackList.remove(activity)
                        // Once the last activity is gone, the per-session analytics key sets and
                        // market environment are cleared, and app-list reporting moves to the
                        // foreground service.
                        if (activityStackList.size == 0) {
                            /** 无activity存活 */
                            VerticalAnalytics.mTencentKeySet.clear()
                            VerticalAnalytics.mTencentZoneKeySet.clear()
                            VerticalAnalytics.mKeySetDsp.clear()
                            VerticalAnalytics.mEventDataSet.clear()
                            /** 清理所有env信息 */
                            MarketEnv.resetMarketEnv()

                            Log.d(TAG, "no activity alive")
                            try {
                                val intent = Intent(mContext, ReportAppListService::class.java)
                                mContext.startForegroundService(intent)

                                val jobScheduler = CoreJobScheduler.getInstance()
                                jobScheduler.cancelReportAppListJob()

                            } catch (e : Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Updated on every destruction, not only the last one, so the next
                        // onActivityCreated measures the gap from the most recent destroy.
                        mLastDestroyedTime = System.currentTimeMillis()
                    }
                }
            )
        }

        private fun registerReceivers() {
            val filter = IntentFilter()
            filter.addAction(AnalyticsReceiver.ACTION_SIGN_CHECK_WARNING_EXPOSURE)
            filter.addAction(AnalyticsReceiver.ACTION_SIGN_CHECK_WARNING_CONTINUE)
            filter.addAction(AnalyticsReceiver.ACTION_SIGN_CHECK_WARNING_CANCEL)

            // Registered on the application context with a new receiver instance that listens for
            // the three sign-check warning actions.
            mContext.registerReceiver(AnalyticsReceiver(), filter)
        }

        /**
         *用户取消登录回调
         */
        interface CancelListener {
            /**
             * Passed through login to the system login dialog.
             */
            fun cancel()
        }
    }

}
