/*
 * Base activity that, when the app comes back from the background, looks up an installed-app
 * banner in the local database and navigates with it. onStop clears isLive only when ButlerCenter
 * reports the app is out of the foreground, and onResume uses that flag to spot a wake-up. On a
 * wake-up it runs getProperTask off the main thread and passes any result to
 * NavigationWithInstalledBanner. The activity also registers a close-system-dialogs receiver for
 * its lifetime and pins the font scale to 1.0.
 */
package com.mivarex.market.core

import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.arouter.NavigationWithInstalledBanner
import com.mivarex.market.core.data.InstalledBanner
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.util.DateUtils
import com.mivarex.market.core.util.PMUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseActivity : AppCompatActivity() {
    /**
     * Starts true so the first onResume after creation is not taken as a return from background;
     * only onStop sets it false and only onResume sets it back.
     */
    var isLive = true

    /**
     * Per-instance page type codes; some codes share a comment, such as 1 and 14, or 5 and 18.
     */
    val TYPE_CAMPAIGN_BULLETIN = 1 //活动公告
    val TYPE_LOTTERY = 2 //抽奖
    val TYPE_DETAIL = 3 //游戏详情
    val TYPE_FLOOR_PAGE = 4 //楼层专题页
    val TYPE_THEMATIC_LIST = 5 //热门专题
    val TYPE_DEEPLINK = 101 //deeplink 还可以细化专题等
    val TYPE_NECESSARY_INSTALL = 6 //应用商库 起始页 启动新推荐
    val TYPE_MAIN = 7 //主页面
    val TYPE_SETTING = 8 //设置
    val TYPE_ABOUT = 9 //关于
    val TYPE_CONTACT = 10 //联系我们
    val TYPE_PRIVACYPROTOCOL = 11 //隐私协议
    val TYPE_PRIVACY = 12 //隐私管理
    val TYPE_SEARCHGAME = 13 // 搜索游戏
    val TYPE_CAMPAIGNBULLETIN = 14 // 活动公告
    val TYPE_LOTTERY_DP = 15; //原生Deeplink跳转抽奖跳转任务码

    val TYPE_FLOORPAGE = 16 //楼层专题
    val TYPE_GAMEMANAGE = 17 //游戏管理
    val TYPE_THEMATICLIST = 18 //热门专题
    val TYPE_APPMINESUBSCRIBE = 19 //我的游戏预约
    val TYPE_CLASSIFYPAGE = 20 //分类页面
    val TYPE_GAMEUPDATERECORD = 21 //游戏更新记录
    val TYPE_DOWNLOADMANAGER = 22 //下载管理页面
    val TYPE_PARENTCHILDCLASSIFY = 23 //父子分类页面
    val TYPE_WINNING_RECORD = 24 //我的奖品-中奖记录
    val TYPE_MINE_GIFT = 25 //我的奖品-我的礼包
    val TYPE_MINE_COUPON = 26 //我的奖品-我的优惠券
    val TYPE_USE_COUPON = 27 //我的奖品-使用记录
    val TYPE_CONSUMPTION_RECORD = 28 //我的奖品-消费记录
    val TYPE_MESSAGE_CENTER = 29 //消息中心
    val TYPE_WELFARE = 30 //福利页面

    companion object {
        /**
         * Activities whose class name matches either constant never start the banner lookup in
         * onResume.
         */
        private const val ACTIVITY_CLZ_STATEMENT = "com.mivarex.market.statement.StatementActivity"
        private const val ACTIVITY_CLZ_LAUUNCHER = "com.mivarex.market.statement.LauncherActivity"
        private const val TAG = "BaseActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this);
        val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        mCloseSystemDialogsReceiver = CloseSystemDialogsIntentReceiver(this)
        // The lateinit field is assigned before registration, so onDestroy always has this
        // receiver to unregister.
        registerReceiver(mCloseSystemDialogsReceiver, filter)
    }


    /**
     * app 整体切到后台时标记为非活跃，onResume 据此判断是否从后台唤醒
     */
    override fun onStop() {
        super.onStop()
        // Switching between activities inside the app keeps it in the foreground, so isLive stays
        // true and the next onResume does no lookup.
        if (!ButlerCenter.isAppForeground()) {
            isLive = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isLive) {
            // Reset before the lookup, so another onResume with no background stop in between does
            // not repeat it.
            isLive = true
            Log.d(TAG, "=====onResume: app 从后台唤醒，进入前台======")
            if (!TextUtils.equals(this.componentName.className, ACTIVITY_CLZ_STATEMENT)
                && !TextUtils.equals(this.componentName.className, ACTIVITY_CLZ_LAUUNCHER)) {
                // Runs on the main dispatcher while getProperTask does its queries on IO, so
                // navigation happens on the main thread; a null result skips navigation.
                launchSilent(Dispatchers.Main) {
                    val task = getProperTask()
                    task?.apply {
                        NavigationWithInstalledBanner(task)
                    }
                }
            }
        }
    }

    /**
     * 获取今天安装但今天尚未使用的应用横幅
     */
    private suspend fun getProperTask(): InstalledBanner? {
        return withContext(Dispatchers.IO) {
            val list = AppDatabase.getInstance(this@BaseActivity).agentInstalledBannerDao().queryBannerShowed(0)
            Log.i(TAG, "finishedExtensionList = " + list.size)
            var whiteAppInfo: InstalledBanner? = null
            for (app in list) {
                Log.i(TAG, "finished task[" + app.appName + "]") //增加判断当天是否有在使用
                // A package that is not found counts as 0 usage, but isAppInstalled below still
                // rejects it.
                val usaget = if (!PMUtil.checkApkExist(CoreCenter.context, app.pkgName)) 0L
                else PMUtil.loadUsageToday(CoreCenter.context, app.pkgName)
                val isShowByInstallTime = DateUtils.isSameData(System.currentTimeMillis().toString(), app.install_time)
                Log.i(TAG, "sameData = " + isShowByInstallTime + " -- " + System.currentTimeMillis() + "  -- " + app.install_time)
                // A row qualifies only if the app is installed, has usage of 0 or less today,
                // passes the install-time check and has a startupType other than 11. The loop does
                // not break, so the last qualifying row in list order is returned, or null if none
                // qualify.
                if (isAppInstalled(app.pkgName) && usaget <= 0L && isShowByInstallTime && app.startupType != 11) {
                    whiteAppInfo = app
                }
            }
            return@withContext whiteAppInfo
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mCloseSystemDialogsReceiver)
    }


    override fun finish() {
        super.finish()
    }

    private lateinit var mCloseSystemDialogsReceiver: CloseSystemDialogsIntentReceiver

    override fun getResources(): Resources {
        var resources = super.getResources()
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        // Whenever the system scale differs from 1.0, resources come from a context with scale
        // 1.0; for example, density 2.75 with fontScale 1.3 gives scaledDensity 2.75 rather than
        // 3.575.
        if (configuration.fontScale != 1.0f) {//非默认值
            configuration.fontScale = 1.0f
            val context = createConfigurationContext(configuration)
            resources = context.resources
            displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale
        }
        return resources
    }
}
