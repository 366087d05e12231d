/*
 * Sends the device's list of non-system installed packages to the server from a foreground
 * IntentService, which handles one intent at a time on a worker thread. onHandleIntent checks
 * three gates in order: the stored IS_NEED_STATEMENT flag must be true, the saved report time must
 * be at least 900000 ms away, and more than five packages must differ from the list kept in
 * AppDatabase. The "testMode" extra skips the last two gates. The stored list is replaced only
 * after a successful report, so each new snapshot is compared with the last one reported.
 */
package com.mivarex.market.core

import android.app.IntentService
import android.app.Notification
import android.content.Intent
import android.util.Log
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.data.InstalledThirdApp
import com.mivarex.market.core.data.RequestReportAppList
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.core.util.PMUtil
import com.blankj.utilcode.util.SPUtils

import kotlinx.coroutines.runBlocking

class ReportAppListService : IntentService("ReportAppList") {

    val TAG = "ReportAppListService"
    /**
     * Set again from each intent before any gate is checked; a missing intent or a missing extra
     * leaves it false.
     */
    private var mTestMode = false

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate ::")
        // onStartCommand calls this too, so each start request reposts the notification under the
        // same id 2, which updates it in place.
        startForeground()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground()
        Log.d(TAG, "onStartCommand ::")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onHandleIntent(intent: Intent?) {
        Log.d(TAG, "onHandleIntent ReportAppListService")
        mTestMode = intent?.getBooleanExtra("testMode", false) ?: false

        // The one-argument getBoolean falls back to false, so no report goes out until this key
        // has been saved as true.
        if(!SPUtils.getInstance().getBoolean(ConstantUtil.IS_NEED_STATEMENT)) {
            Log.w(TAG, "statement not confirmed, report bypass")
            return
        }

        val reportAppTime = SPUtils.getInstance().getLong("report_app_time", 0)
        // With no saved time, the default 0 makes the gap the whole current epoch time, so this
        // check does not hold back the first report. Because of abs, a saved time 600000 ms in the
        // future also counts as a 600000 ms gap and still waits.
        val lastReportElapsedTime = Math.abs(System.currentTimeMillis() - reportAppTime)

        if (lastReportElapsedTime < 900000L && !mTestMode) {
            Log.d(TAG, "report too frequently, report bypass")
            return
        }

        val apps = applicationContext.packageManager.getInstalledPackages(0)
        val thirdAppList: MutableList<String> = mutableListOf()
        val insertThirdApps: MutableList<InstalledThirdApp> = mutableListOf()
        apps.forEach {
            // The contains check drops repeated package names, and both lists grow together, so
            // thirdAppList and insertThirdApps hold the same packages in the same order.
            if (!thirdAppList.contains(it.packageName) && !PMUtil.isSystemPackage(it)) {
                thirdAppList.add(it.packageName)
                insertThirdApps.add(InstalledThirdApp(it.packageName))
            }
        }

        val installedThirdAppsInDB =
            AppDatabase.getInstance(applicationContext).installedThirdAppDao()
                .queryAllInstalledThirdApps()
        val installedThirdAppsInDBString: MutableList<String> = mutableListOf()
        installedThirdAppsInDB.forEach {
            installedThirdAppsInDBString.add(it.packageName)
        }

        var sameNum = 0
        for(groupApp in thirdAppList) {
            if(installedThirdAppsInDBString.contains(groupApp)) {
                sameNum ++
            }
        }

        // Number of packages present in only one of the installed list and the stored list
        val diffNum = (thirdAppList.size + installedThirdAppsInDBString.size) - sameNum*2
        Log.d(TAG, "diffNum.size: $diffNum")
        // Worked case: 40 installed, 38 stored and 36 in both gives 40 + 38 - 72 = 6, so the
        // report goes ahead. With 37 in both the result is 4, and the intent ends here.
        if(diffNum <= 5 && !mTestMode) {
            Log.d(TAG, "diff num not enough, report bypass")
            return
        }
        Log.d(TAG, "thirdAppList.size: ${thirdAppList.size}")
        // The request carries the whole current list, not only the packages that changed.
        val requestReportAppList = RequestReportAppList(thirdAppList)
        // The saved time and the stored list change only on Result.Success. After an Error, the
        // next start retries without the 15-minute wait. The report finishes before the service
        // stops.
        runBlocking {
            when (val result =
                CoreCenter.agentGameRepository.reportAppList(requestReportAppList)) {
                is Result.Success -> {
                    Log.d(TAG, "report success")
                    SPUtils.getInstance().put("report_app_time", System.currentTimeMillis())
                    AppDatabase.getInstance(applicationContext).installedThirdAppDao()
                        .removeInstalledThirdApps()
                    AppDatabase.getInstance(applicationContext).installedThirdAppDao()
                        .insertAll(ArrayList(insertThirdApps))
                }

                is Result.Error -> {
                    result.exception.printStackTrace()
                    Log.d(TAG, "report failed")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy ::")
        // Passing true also removes the notification posted by startForeground.
        stopForeground(true)
    }

    private fun startForeground() {
        startForeground(2, Notification.Builder(this, "6").setContentTitle("").setContentText("").build())
        Log.d(TAG, "startForeground======>")
    }

}
