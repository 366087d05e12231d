/*
 * Starts the market app as an Application: in the main process it sets up routing, utilities, the
 * downloader, notification channels, scheduled jobs, crash reporting, launch analytics and local
 * update messages, and in every process it forwards lifecycle callbacks to the module Applications
 * registered with AppJoint. attachBaseContext registers CoreApp and ButlerApp before onCreate
 * runs, so the AppJoint.onCreate call at the end reaches them. The companion holds the two
 * download managers and the instance, which are assigned only in the main process. Shared
 * preference flags decide which steps run. Several steps are launched with launchSilent and finish
 * after onCreate has returned.
 */
package com.mivarex.market

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.mivarex.bsamagent.butler.ButlerApp
import com.mivarex.market.core.CoreApp
import com.mivarex.bsamagent.butler.AgentDownloadManager
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.MIUIHomeUpdateHelper
import com.mivarex.bsamagent.butler.OnStatusChangedListener
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.TaskStatus
import com.mivarex.bsamagent.butler.download.DownloaderProxy
import com.mivarex.bsamagent.butler.download.downloader.BrandFinder
import com.mivarex.bsamagent.butler.download.downloader.DownloaderBrand
import com.mivarex.bsamagent.butler.download.model.DownloaderConfig
import com.mivarex.bsamagent.butler.download.model.OkDownloaderConfig
import com.mivarex.bsamagent.butler.download.model.SystemDownloaderConfig
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.bsamagent.butler.utils.ButlerUtils
import com.mivarex.common.CommonCarrier
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.CoreDownloadManager
import com.mivarex.market.core.CoreJobScheduler
import com.mivarex.market.core.CoreConstant
import com.mivarex.market.core.TaskListenerImpl
import com.mivarex.market.core.analytics.analyticsStartDownload
import com.mivarex.market.core.data.LocalMessageInfo
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.event.AnimationStatusEvent
import com.mivarex.market.core.injection.Injection as ModuleInjection
import com.mivarex.market.core.util.ConstantUtil.Companion.IS_FIRST_START
import com.mivarex.market.core.util.ConstantUtil.Companion.IS_NEED_STATEMENT
import com.mivarex.market.core.util.ConstantUtil.Companion.LAST_COLD_LAUNCH_TIME
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.addLaunchAnalytics
import com.mivarex.market.core.util.getApksParentFile
import com.mivarex.market.mtgpa.MTGPAManager
import com.mivarex.market.util.modifySharePreferences
import com.mivarex.marsweb.MarsContext
import com.mivarex.push.library.client.PushClient
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.tencent.bugly.crashreport.CrashReport
import io.github.prototypez.appjoint.AppJoint
import java.io.File
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

class AgentApp : Application() {

    companion object {
        /**
         * Both managers are lateinit and assigned only in onCreate's main-process branch, so
         * reading them before that, or in another process, throws
         * UninitializedPropertyAccessException.
         */
        lateinit var agentDownloadManager: AgentDownloadManager
        lateinit var coreDownloadManager: CoreDownloadManager
        const val TAG = "MarketAgentApp"
        const val NOTIF_CHANNEL_APP_DOWNLOAD = "App_Download"
        const val NOTIF_CHANNEL_APP_UPDATE = "App_Update"
        const val NOTIF_CHANNEL_APP_INSTALL = "App_Install"
        const val NOTIF_CHANNEL_APP_SERVICE = "Service"
        const val NOTIF_CHANNEL_APP_MESSAGE = "Message"
        /**
         * Delegates.notNull throws IllegalStateException on a read before onCreate assigns it;
         * like the managers, it is set only in the main process.
         */
        var instance by Delegates.notNull<AgentApp>()
        // The push client is made and registered by CoreApp; this reads that one.
        val mPushClient: PushClient? get() = CoreApp.mPushClient


    }

    override fun onCreate() {
        Log.i(TAG, "onCreate")
        super.onCreate()

        // Everything in this branch runs once per cold start and only in the main process; other
        // processes get only the AppJoint callbacks below.
        if (isMainProcess()) {

            // init comes first because it calls Utils.init, and the many SPUtils reads later in
            // onCreate rely on that.
            init()
            clearDeprecatedCacheIfExists()

            // These channels are created again on every cold start. Android keeps an existing
            // channel's importance and updates only its name, so changing an importance here does
            // not reach devices that already have the channel.
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            createLowNotifyChannel(manager, CoreConstant.NOTIF_CHANNEL_ID_DOWNLOAD, NOTIF_CHANNEL_APP_DOWNLOAD) //下载
            createLowNotifyChannel(manager, CoreConstant.NOTIF_CHANNEL_ID_UPDATE, NOTIF_CHANNEL_APP_UPDATE) //更新通知
            createHighNotifyChannel(manager, CoreConstant.NOTIF_CHANNEL_ID_MESSAGE, NOTIF_CHANNEL_APP_MESSAGE) //消息
            createMinNotifyChannel(manager, CoreConstant.NOTIF_CHANNEL_ID_SERVICE, NOTIF_CHANNEL_APP_SERVICE) //静默后台服务

            // This job is scheduled on every main-process start, unlike the jobs behind
            // launchJobScheduler, which wait for the IS_NEED_STATEMENT flag.
            CoreJobScheduler.getInstance().scheduleRetryQuotaRefillJob(applicationContext)
            //设置上拉刷新底部字体
            ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.hint_bottom_line)
            ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.is_loading)
            // Both managers are provided only after init has run initDownloader, which sets up
            // ButlerCenter and CoreCenter.
            agentDownloadManager = Injection.provideAgentDownloadManager(applicationContext)
            coreDownloadManager = ModuleInjection.provideCoreDownloadManager(applicationContext)

            instance = this
            // getBoolean defaults to false here, so the jobs start only once the flag has been
            // stored as true.
            if (SPUtils.getInstance().getBoolean(IS_NEED_STATEMENT)) launchJobScheduler()
            // Must come after the manager assignment above, since the listener is added to
            // agentDownloadManager.
            registerDownloadStatusListener()
            handleAppSelfDownloadRecord()

            // The default true makes a missing key count as a first start; this branch writes
            // false, so every later cold start takes the "cold" branch.
            if (SPUtils.getInstance().getBoolean(IS_FIRST_START, true)) {
                MIUIHomeUpdateHelper.getInstance().onClearAllApp(applicationContext)
                SPUtils.getInstance().put(IS_FIRST_START, false)
                agentDownloadManager.removeAllDownloadTaskFromOwner(applicationContext)
                //第一次启动
                addLaunchAnalytics(applicationContext, "first")
            } else {
                //冷启
                addLaunchAnalytics(applicationContext, "cold")
            }
            cleanUpdateMessage()
            SPUtils.getInstance().put(LAST_COLD_LAUNCH_TIME, System.currentTimeMillis())
            MTGPAManager.init()
            MarsContext.initContext(this)
        }

        // Runs in every process, after the main-process setup, so the module Applications see a
        // fully initialised app there.
        AppJoint.get().onCreate()
    }

    /**
     * Deletes only the contents of the APK folder, not the folder itself, then waits 500 ms before
     * rescheduling the jobs.
     */
    suspend fun clearAllDownloadFile() {
        val file = getApksParentFile(applicationContext)
        if (file.exists()) FileUtils.deleteAllInDir(file)
        delay(500)
        launchJobScheduler()
    }

    /**
     * launchSilent returns at once; the 10 s wait happens inside the coroutine. Each preference's
     * current value, true when the key is absent, is passed to modifySharePreferences before the
     * subscription download job is scheduled.
     */
    fun launchJobScheduler() {
        launchSilent {
            modifySharePreferences("sp_wlan_on", SPUtils.getInstance().getBoolean("sp_wlan_on", true))
            modifySharePreferences(
                "sp_update_notice",
                SPUtils.getInstance().getBoolean("sp_update_notice", true)
            )
            delay(10000)
            CoreJobScheduler.getInstance().scheduleOnlineSubscribeAppActiveDownload(applicationContext)
        }
    }

    fun init() {
        // ARouter.init must come before registerRouteTables, whose closing afterInit call expects
        // an initialised router.
        ARouter.init(this)
        registerRouteTables()
        Utils.init(this)
        CommonCarrier.initCarrier(applicationContext, "market")
        VerticalAnalytics.init(this)
        initDownloader(this)
        CoreJobScheduler.initialize(applicationContext)
        // Same flag as in onCreate: crash reporting is set up only once it has been stored as
        // true.
        if (SPUtils.getInstance().getBoolean(IS_NEED_STATEMENT)) {
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
            CrashReport.setIsDevelopmentDevice(applicationContext, false)
        }
    }

    /**
     * ARouter finds the route tables by scanning the app's dex files (or through its Gradle
     * plugin), which this build does not have. So the tables arouter-compiler made for this app
     * ("market") and the ones arouter-api ships ("arouterapi") are added here, and ARouter's
     * interceptor service, looked up in vain during init, is looked up again.
     */
    private fun registerRouteTables() {
        for (module in arrayOf("arouterapi", "market")) {
            // arouter-compiler writes no table for a module none of whose classes has a @Route.
            val rootClass = try {
                Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$$module")
            } catch (e: ClassNotFoundException) {
                continue
            }
            // Each root class has a no-argument constructor; loadInto fills the map of group name
            // to group class, and every group is instantiated and added.
            val root = rootClass.getConstructor().newInstance() as IRouteRoot
            val groups = HashMap<String, Class<out IRouteGroup>>()
            root.loadInto(groups)
            groups.values.forEach { ARouter.getInstance().addRouteGroup(it.getConstructor().newInstance()) }
        }
        // afterInit is static and not public, so it is made accessible and invoked with a null
        // receiver.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }

    private fun initDownloader(context: Context) {
        //下载器初始化
        var brand =
            SPUtils.getInstance().getString("downloader_brand_using", DownloaderBrand.SYSTEM.bName)
        val alter: String =
            SPUtils.getInstance().getString("downloader_brand_alter", DownloaderBrand.SYSTEM.bName)
        // A pending brand switch takes effect only when no unfinished task exists, so running
        // tasks keep their downloader. For example, with using SYSTEM and alter OKDOWNLOAD, one
        // unfinished task keeps SYSTEM; with none, OKDOWNLOAD is chosen and stored below.
        if (!TextUtils.equals(brand, alter)) {
            if (!ButlerUtils.hasUnfinishedTask(context)) brand = alter
        }
        //最终实现的downloader对应的brand
        val useBrand = BrandFinder.findBrandByName(brand)
        // Any brand other than SYSTEM gets the OkDownloader configuration.
        val config: DownloaderConfig = when (useBrand) {
            DownloaderBrand.OKDOWNLOAD -> OkDownloaderConfig()
            DownloaderBrand.SYSTEM -> SystemDownloaderConfig(true)
            else -> OkDownloaderConfig()
        }
        // Both flags are set before initCenter.
        ButlerCenter.mEnableOtaUpdate = true
        ButlerCenter.mEnableSignCheck = true
        ButlerCenter.initCenter(context, config)
        CoreCenter.initCenter(applicationContext)
        // The brand name string actually chosen is saved, so the next launch compares alter
        // against it.
        SPUtils.getInstance().put("downloader_brand_using", brand)
        Log.i(TAG, "use $brand downloader")

        // The task listener is attached only after both centers are initialised.
        DownloaderProxy.get().attachTaskListener(TaskListenerImpl(context))
    }

    private fun clearDeprecatedCacheIfExists() {
        Log.i(TAG, "clearDeprecatedCacheIfExists")
        launchSilent {


            val cacheDir = cacheDir
            Log.i(TAG, "cacheDir  ${cacheDir.absolutePath}")
            Log.i(TAG, "filesDir  ${filesDir.absolutePath}")
            Log.i(TAG, "getExternalFilesDir  ${getExternalFilesDir(null)}")

            // Looks only at files directly in cacheDir whose names end in ".apk"; subfolders are
            // left alone.
            val apks = cacheDir.listFiles()!!.filter { it.isFile && it.name.endsWith(".apk") }

            if (apks.isNotEmpty()) {
                Log.w(TAG, "dirty cache detected")
                for (apk in apks) {
                    // Each delete result is only logged; a file that fails to delete is not
                    // retried.
                    val ret = apk.delete()
                    Log.i(TAG, "del ${apk.name}: $ret")
                }
            }
        }
    }

    fun createMinNotifyChannel(
        notificationManager: NotificationManager,
        channelId: Int,
        channelName: String
    ) {
        // Below Android O nothing is created, because notification channels exist only from API
        // 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Minimum importance, with lights, badge and vibration turned off, for the background
            // service notification.
            val notifyChannel = NotificationChannel(
                channelId.toString(),
                channelName,
                NotificationManager.IMPORTANCE_MIN
            )
            notifyChannel.enableLights(false)
            notifyChannel.setShowBadge(false)
            notifyChannel.enableVibration(false)
            notificationManager.createNotificationChannel(notifyChannel)
        }
    }

    fun createLowNotifyChannel(
        notificationManager: NotificationManager,
        channelId: Int,
        channelName: String
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance, with lights, badge and vibration off, for download and update
            // progress.
            val channel = NotificationChannel(
                channelId.toString(),
                channelName,
                NotificationManager.IMPORTANCE_LOW
            )
            channel.enableLights(false)
            channel.setShowBadge(false)
            channel.enableVibration(false)
            notificationManager.createNotificationChannel(
                channel
            )
        }
    }

    fun createHighNotifyChannel(
        notificationManager: NotificationManager,
        channelId: Int,
        channelName: String
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance with lights and badge on; vibration is not set and keeps the channel
            // default.
            val channel = NotificationChannel(
                channelId.toString(),
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(
                channel
            )
        }
    }

    fun registerDownloadStatusListener() {
        // The listener captures this list and keeps it for the app's lifetime. It makes
        // start-download analytics fire once per download run: "a" reported as Downloading twice
        // gives one event, a later non-Downloading status removes "a", and the next Downloading
        // reports again.
        val runningTask = ArrayList<String>()
        agentDownloadManager.addOnStatusChangedListener(object : OnStatusChangedListener {
            override fun onAppDownloadStatusChanged(pkg: String, status: APPStatus) {
                // Every Downloading status posts the animation event, even for a package already
                // in the list.
                if (status is APPStatus.Downloading) {
                    EventBus.getDefault().post(AnimationStatusEvent(true))
                    if (!runningTask.contains(pkg)) {
                        runningTask.add(pkg)
                        // The task lookup runs on the IO dispatcher; analytics are sent only if
                        // the DAO finds a task.
                        launchSilent(Dispatchers.IO) {
                            Injection.provideAgentTaskDao(applicationContext)
                                .queryTask(pkg)?.let {
                                    analyticsStartDownload(applicationContext, it)
                                }
                        }
                    }
                } else {
                    // Any other status posts false, even while other packages are still in the
                    // list.
                    EventBus.getDefault().post(AnimationStatusEvent(false))
                    if (runningTask.contains(pkg)) {
                        runningTask.remove(pkg)
                    }
                }
            }

            // Task-level status changes are ignored.
            override fun onAppTaskStatusChanged(status: TaskStatus) {
            }
        })
    }

    private fun handleAppSelfDownloadRecord() {
        // The record has the form "versionCode#path"; the default "0#null" gives version 0, which
        // the check below skips.
        val versionInfo =
            SPUtils.getInstance().getString("sp_old_version_update_success", "0#null")
        val infoArray = versionInfo.split("#")
        val versionCode = Integer.parseInt(infoArray[0])
        // Example: a stored "120#…" with installed version 125 adds the message "120-125" and may
        // delete the saved file. The record is not cleared here, so this runs on every launch, and
        // addUpdateMessage dedupes it.
        if (versionCode != 0 && versionCode < AppUtils.getAppVersionCode()) {
            addUpdateMessage(versionCode, AppUtils.getAppVersionCode())
            if (SPUtils.getInstance().getBoolean("sp_delete_install_package", true)) {
                val path = infoArray[1]
                val file = File(path)
                if (file.exists()) file.delete()
            }
        }
    }

    private fun addUpdateMessage(oldVersionCode: Int, newVersionCode: Int) = launchSilent {
        val dao = AppDatabase.getInstance(this@AgentApp).localMessageInfoDao()
        // The "old-new" key is stored as the deeplink and is inserted only while no message with
        // that key exists.
        if (dao.selectNumForDeeplink("${oldVersionCode}-${newVersionCode}") == 0) {
            dao.insert(
                LocalMessageInfo(
                    null,
                    getString(R.string.market_update),
                    getString(R.string.see_new_version),
                    "${oldVersionCode}-${newVersionCode}",
                    0,
                    17
                )
            )
        }
    }

    private fun cleanUpdateMessage() = launchSilent {
        // The old preference is removed first; the update message, if the DAO returns one, then
        // gets count 1 and is passed back to insert.
        SPUtils.getInstance().remove("sp_update_message")
        val info = AppDatabase.getInstance(this@AgentApp).localMessageInfoDao()
            .selectUpdateMessageForCount()
        if (info != null) {
            info.count = 1
            AppDatabase.getInstance(this@AgentApp).localMessageInfoDao().insert(info)
        }
    }

    private fun isMainProcess(): Boolean {
        // A process matches only when its pid is ours and its name equals the package name;
        // secondary processes use names like "package:suffix", so they return false, as does a
        // missing ActivityManager.
        val curProcName = getSystemService(ACTIVITY_SERVICE)?.let {
            val activityManager = it as ActivityManager
            val running = activityManager.runningAppProcesses
            val packageName = applicationContext.packageName
            val myPid = Process.myPid()

            for (info in running) {
                if (info.pid == myPid && TextUtils.equals(packageName, info.processName)) {
                    return@let info.processName
                }
            }
            return@let null
        }
        return curProcName != null
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // The module Applications that receive the callbacks below. CommonsApp is the agent app's own
        // Application (it sets the carrier to bsamagent); this market build sets "market" in init().
        AppJoint.get().register(CoreApp()).register(ButlerApp())
        AppJoint.get().attachBaseContext(base)
    }

    /**
     * Each of these callbacks calls super first and then forwards the same arguments to the
     * registered module Applications.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        AppJoint.get().onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        AppJoint.get().onLowMemory()
    }

    /**
     * Android never calls onTerminate on production devices, only in emulated processes, so
     * modules cannot rely on this forward.
     */
    override fun onTerminate() {
        super.onTerminate()
        AppJoint.get().onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        AppJoint.get().onTrimMemory(level)
    }

}
