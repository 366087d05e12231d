/*
 * Shows a banner for one app picked from the local banner table, then lets the user launch that
 * app or dismiss the banner. After initHelper binds the views, showBanner runs on the main thread
 * and getProperTask reads and filters rows on the IO dispatcher. compareResult keeps one winner by
 * startup type. Every row that was read is marked as shown, the losers at once and the winner
 * right after it is displayed. A main-looper Handler hides the banner after five seconds unless a
 * click cancels it first, and analytics events are sent on show, launch and cancel.
 */
package com.mivarex.market.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.R
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.InstalledBanner
import com.mivarex.market.core.data.NotificationAnalyticsData
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.util.DateUtils
import com.mivarex.market.core.util.PMUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.loadNormalAppIcon
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "InstalledBannerHelper"
class InstalledBannerHelper(
    private val activity: Activity, private val bannerRootView: View

)  {
    private lateinit var gameIconIv : ImageView
    private lateinit var appNameTv : TextView
    private lateinit var launchBtn : TextView
    private lateinit var cancelBtn : ImageView
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Must run before showBanner, because the four views are lateinit and reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    fun initHelper(){
        gameIconIv = bannerRootView.findViewById(R.id.iv_game_icon)
        appNameTv = bannerRootView.findViewById(R.id.tv_app_name)
        launchBtn = bannerRootView.findViewById(R.id.btn_launch)
        cancelBtn = bannerRootView.findViewById(R.id.btn_cancel)
    }

    fun showBanner() {
        // Returns before any database work, so on a destroyed activity no row is marked as shown.
        if (activity.isDestroyed) {
            Log.i(TAG,"banner checked, ignore")
            return
        }
        //Switch to main thread for there have UI operation
        launchSilent(Dispatchers.Main) {
            val properTask = getProperTask()
            // Null means no row qualified and the banner stays hidden; the winner is marked as
            // shown only after its views are filled.
            properTask?.let {
                showBannerInternal(it)
                updateBannerShowed(it)
            }
        }
    }

    /**
     * Does the database and package-manager reads on IO, and the caller resumes on Main with the
     * result.
     */
    private suspend fun getProperTask(): InstalledBanner? = withContext(Dispatchers.IO) {
        val finishedExtensionList = AppDatabase.getInstance(activity)
            .agentInstalledBannerDao()
            .queryBannerShowed(0)
        var autoExtension: InstalledBanner? = null
        Log.i(TAG,"finishedExtensionList = ${finishedExtensionList.size}")
        finishedExtensionList.forEach{ goal ->
            Log.i(TAG,"finished task[${goal.appName}]")
            var todayUsage = 0L
            if (PMUtil.checkApkExist(CoreCenter.context, goal.pkgName)) {
                todayUsage = PMUtil.loadUsageToday(CoreCenter.context, goal.pkgName)
            }
            val today = System.currentTimeMillis().toString()
            val sameData = DateUtils.isSameData(today, goal.install_time)
            Log.i(TAG,"sameData = ${sameData} -- ${System.currentTimeMillis()}  -- ${goal.install_time}")
            // A row qualifies only if its package is installed, it has no usage today, isSameData
            // holds and its startupType is not 11. The first qualifying row is kept, and each
            // later one is weighed against it with compareResult.
            if (isAppInstalled(goal.pkgName) && todayUsage <= 0 && sameData && goal.startupType != 11) {
                autoExtension = if (autoExtension == null) {
                    goal
                } else {
                    compareResult(autoExtension!!, goal)
                }
            }
        }
        // Every row other than the winner is marked as shown here; rows are compared with equals,
        // and showBanner marks the winner later.
        finishedExtensionList.forEach {goal->
            if(autoExtension == null || goal != autoExtension){
                updateBannerShowed(goal)
            }
        }
        autoExtension
    }

    /**
     * Picks the banner that takes priority, based on the startup types of both candidates.
     */
    fun compareResult(
        oldResult: InstalledBanner,
        newResult: InstalledBanner
    ): InstalledBanner {
        // Only the old row's type picks the branch. Old 2 or 5 yields to new 1 or 4, old 3 yields
        // to anything but 3, old 4 yields only to 1, and any other old type keeps the old row. For
        // example, old 4 against new 1 returns new, and old 4 against new 2 returns old.
        when (oldResult.startupType) {
            2, 5 -> {
                if (newResult.startupType == 1 || newResult.startupType == 4) {
                    return newResult
                }
            }

            3 -> {
                if (newResult.startupType == 3) {
                    return oldResult
                } else {
                    return newResult
                }
            }

            4 -> {
                if (newResult.startupType == 1) {
                    return newResult
                }else{
                    return oldResult
                }
            }
        }
        return oldResult
    }
    private fun showBannerInternal(ext: InstalledBanner) {
        Log.i(TAG,"show banner[${ext.appName}]")
        bannerRootView.visibility = View.VISIBLE
        loadNormalAppIcon(gameIconIv, ext.appIcon)
        // Types 3 and 4 get the update text, and all others, including 2 and 5, get the
        // installation text.
        when (ext.startupType) {
            2, 5 -> {
                appNameTv.text = activity.getString(R.string.installation_completed, ext.appName)
            }

            3, 4 -> {
                appNameTv.text = activity.getString(R.string.update_completed, ext.appName)
            }
            else ->{
                appNameTv.text = activity.getString(R.string.installation_completed, ext.appName)
            }
        }
        // Launches the app only if its package is still installed, but hides the banner and
        // records the click either way.
        launchBtn.setOnClickListener {
            if (isAppInstalled(ext.pkgName)) {
                AppUtils.launchApp(ext.pkgName)
            } else {
                Log.i(TAG, "${ext.appName} not installed")
            }
            handler.removeCallbacks(hideBannerRunnable)
            HideAnimation(bannerRootView)
            bannerRootView.visibility = View.GONE
            addPoint(1830023L, ext.cpack_app_id,ext.pkgName,ext.cpack_body)
        }
        cancelBtn.setOnClickListener {
            handler.removeCallbacks(hideBannerRunnable)
            bannerRootView.visibility = View.GONE
            addPoint(1830024L, ext.cpack_app_id,ext.pkgName,ext.cpack_body)
        }
        // Auto-hides after BANNER_VISIBLE_MILLIS (5000 ms) unless a click removes this callback
        // first.
        handler.postDelayed(hideBannerRunnable, BANNER_VISIBLE_MILLIS)
        // Sends the exposure event for the shown banner; the launch and cancel clicks send 1830023
        // and 1830024.
        addPoint(1830022L, ext.cpack_app_id,ext.pkgName,ext.cpack_body)
    }
    private fun HideAnimation(view: View) {
        val animation: AlphaAnimation = AlphaAnimation(1.0f, 0.0f)
        animation.setDuration(200)
        view.startAnimation(animation)
    }
    /**
     * Both click handlers use this one instance, so removeCallbacks cancels exactly what
     * postDelayed scheduled.
     */
    private val hideBannerRunnable = Runnable {
        Log.i(TAG,"receive hide banner")
        HideAnimation(bannerRootView)
        bannerRootView.visibility = View.GONE
    }
    /**
     * Sets the showed flag for the row's taskKey and logs whatever the DAO update returns.
     */
    private suspend fun updateBannerShowed(ext: InstalledBanner) = withContext(Dispatchers.IO) {
        val update = AppDatabase.getInstance(activity)
            .agentInstalledBannerDao()
            .updateBannerShowed(ext.taskKey, true)
        Log.i(TAG,"update banner showed[${ext.appName}]=${update}")
    }

    companion object {
        private const val BANNER_VISIBLE_MILLIS = 5000L
    }
    private fun addPoint(eventId:Long,cpack_app_id: String,pkg_name: String,cpack_body: String) {
        VerticalAnalytics.onExposureOrClickEvent(
            eventId,
            AnalyticsExposureClickEntity("",""),
            NotificationAnalyticsData(true, cpack_app_id, false, pkg_name, cpack_body)
        )
    }
}
