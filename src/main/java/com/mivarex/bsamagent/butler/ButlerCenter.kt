package com.mivarex.bsamagent.butler

import android.app.Activity
import android.app.Application
import android.content.Context
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.model.DownloaderConfig
import com.mivarex.bsamagent.butler.download.utils.AgentJobScheduler
import com.mivarex.bsamagent.butler.utils.ActivityLifecycleCallbackAdapter
import com.mivarex.bsamagent.butler.utils.PMUtil
import java.util.concurrent.CyclicBarrier
import kotlin.properties.Delegates

/**
 * Entry point of the download/install agent: the host app calls initCenter once at start with the
 * downloader it chose; the rest of the agent reads its state from here.
 */
object ButlerCenter {
    var context: Context by Delegates.notNull()
        private set

    /** Host hooks (notifications, analytics); null until the host sets it. */
    var processMonitor: ProcessMonitor? = null

    /** Holds INSTALL_PACKAGES (and, for the toolbox build, the install whitelist). */
    var canInstallSilent: Boolean = false
        private set

    /** Pairs a "download already complete" start with the install result it leads to. */
    var cyclicBarrier: CyclicBarrier? = null
        private set

    var mEnableOtaUpdate = false
    var mEnableSignCheck = false
    var mInGaming = false

    private var startedActivities = 0
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    fun initCenter(context: Context, config: DownloaderConfig) {
        this.context = context.applicationContext
        canInstallSilent = PMUtil.checkCanInstallSilent(this.context)
        cyclicBarrier = CyclicBarrier(2)
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = object : ActivityLifecycleCallbackAdapter() {
                override fun onActivityStarted(activity: Activity) {
                    startedActivities++
                }

                override fun onActivityStopped(activity: Activity) {
                    startedActivities--
                }
            }.also { (this.context as Application).registerActivityLifecycleCallbacks(it) }
        }
        AgentJobScheduler.initialize(this.context)
        DownloaderProxy.initialize(this.context, config)
    }

    fun deInitialize() {
        lifecycleCallbacks?.let { (context as Application).unregisterActivityLifecycleCallbacks(it) }
        lifecycleCallbacks = null
        startedActivities = 0
        processMonitor = null
        cyclicBarrier = null
    }

    /** Some activity of this app is started (visible). */
    fun isAppForeground(): Boolean = startedActivities > 0
}
