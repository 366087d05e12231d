/*
 * Shows a banner for an installed app, passed in through the intent bundle, with a launch button,
 * a cancel button and a tap-to-close layout. onCreate reads the banner and hands it to
 * showBannerDialog, which binds the views, wires the clicks, schedules the auto-hide and records
 * that the banner was shown. The main-thread handler owns both runnables: hiding fades the banner
 * out, then finishing follows one second later. Every shown banner and both button taps also send
 * an analytics event through addPoint.
 */
package com.mivarex.market

import com.alibaba.android.arouter.facade.annotation.Route
import com.mivarex.market.core.arouter.ARouterConstant
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.mivarex.common.util.isAppInstalled
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.InstalledBanner
import com.mivarex.market.core.data.NotificationAnalyticsData
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.databinding.ActivityInstalledBannerBinding
import com.blankj.utilcode.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = ARouterConstant.PATH_INSTALLED_BANNER)
class InstalledBannerActivity: BaseActivity() {

    companion object {
        private const val TAG = "InstalledBannerActivity"

        /**
         * The banner stays visible for 3000 ms before the auto-hide. BANNER_FINISH is the further
         * 1000 ms between hiding and finish, so an untouched banner closes at about 4000 ms.
         */
        private const val BANNER_VISIBLE_MILLIS =  3*1000L
        private const val BANNER_FINISH =  1*1000L
    }

    private lateinit var binding: ActivityInstalledBannerBinding
    private lateinit var gameIconIv: ImageView
    private lateinit var appNameTv: TextView
    private lateinit var launchBtn: TextView
    private lateinit var cancelBtn: ImageView
    private lateinit var installedBannerLayout: LinearLayout
    /**
     * Bound to the main looper, so both runnables touch views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    //定义隐藏banner的Runnable，点击和一定时间后隐藏banner
    private val hideBannerRunnable = Runnable {
        Log.i(TAG, "receive hide banner")
        HideAnimation(binding.installedBannerView)
    }

    /**
     * Posted only from HideAnimation, so finishing always comes BANNER_FINISH after a hide.
     */
    private val finishBannerRunnable = Runnable {
        Log.i(TAG, "receive hide banner")
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_installed_banner)
        val bundle = intent.getBundleExtra("installedBannerBundle")
        // The non-null assertion throws if the bundle extra is missing. A null banner skips all
        // setup, so no timers are posted and no events are sent.
        val installedBanner = bundle!!["installedBanner"] as InstalledBanner?
        installedBanner?.let { showBannerDialog(it) }
    }

    private fun showBannerDialog(installBanner: InstalledBanner) {
        Log.i(TAG, "show banner [${installBanner.appName}]")
        gameIconIv = findViewById(R.id.iv_game_icon)
        appNameTv = findViewById(R.id.tv_app_name)
        launchBtn = findViewById(R.id.btn_launch)
        cancelBtn = findViewById(R.id.btn_cancel)
        installedBannerLayout = findViewById(R.id.installed_banner_layout)

        loadNormalAppIcon(gameIconIv, installBanner.appIcon)
        appNameTv.text = installBanner.appName
        launchBtn.setOnClickListener {
            if (isAppInstalled(installBanner.pkgName)) {
                AppUtils.launchApp(installBanner.pkgName)
            } else {
                Log.i(TAG, "${installBanner.appName} not installed")
            }
            // Dropping the pending auto-hide stops HideAnimation from running a second time and
            // posting a second finish.
            handler.removeCallbacks(hideBannerRunnable)
            HideAnimation(binding.installedBannerView)

            // Each call passes a different event id: 1830022 when the banner is shown, 1830023 on
            // launch and 1830024 on cancel.
            addPoint(1830023,installBanner.cpack_app_id,installBanner.pkgName,installBanner.cpack_body)

        }

        cancelBtn.setOnClickListener {
            handler.removeCallbacks(hideBannerRunnable)
            finish()

            addPoint(1830024,installBanner.cpack_app_id,installBanner.pkgName,installBanner.cpack_body)

        }

        handler.postDelayed(hideBannerRunnable, BANNER_VISIBLE_MILLIS)
        // Tapping the layout closes the banner at once, without the fade and without an analytics
        // event.
        installedBannerLayout.setOnClickListener {
            handler.removeCallbacks(hideBannerRunnable)
            finish()

        }

        // Marks the banner as shown in the database by its taskKey. The query itself runs on the
        // IO dispatcher.
        launchSilent(Dispatchers.Main) {
            updateBannerShowed(this@InstalledBannerActivity, installBanner)
        }

        addPoint(1830022,installBanner.cpack_app_id,installBanner.pkgName,installBanner.cpack_body)

    }

    /**
     * Starts a 200 ms fade but sets the view to GONE straight away. Finishing is then left to
     * finishBannerRunnable.
     */
    private fun HideAnimation(view: View) {
        val animation = AlphaAnimation(1f, 0f)
        //设置动画持续时长
        animation.duration = 200
        //开始动画
        view.startAnimation(animation)
        view.visibility = View.GONE
        handler.postDelayed(finishBannerRunnable, BANNER_FINISH)
    }

    private suspend fun updateBannerShowed(context: Context,ext: InstalledBanner) = withContext(
        Dispatchers.IO) {
        // The logged result is whatever the DAO update returns for this taskKey.
        val result = AppDatabase.getInstance(context).agentInstalledBannerDao()
            .updateBannerShowed(ext.taskKey, true)
        Log.i(TAG, "update banner showed[${ext.appName}]=$result")
    }

    private fun addPoint(
        eventId: Long,
        cpack_app_id: String,
        pkgName: String,
        cpack_body: String,
    ) {
        // Only the notification data carries banner details; the exposure entity is built with
        // fixed empty values.
        val exposureEventInfo = AnalyticsExposureClickEntity("", "")
        val notificationEventInfo = NotificationAnalyticsData(
            true,
            cpack_app_id,
            false,
            pkgName,
            cpack_body
        )

        VerticalAnalytics.onExposureOrClickEvent(
            eventId, exposureEventInfo, notificationEventInfo
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
    }
}
