/*
 * Timer task that, on each tick and while holding a lock on the shared failure list, reports at
 * most one failed app entry that has fewer than three retries and was not reported in the past
 * minute. It calls clearTimer when a pass reports nothing.
 */
package com.mivarex.market.core.analytics

import android.util.Log

import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter

import java.util.TimerTask

class CountTask : TimerTask() {
    override fun run() {
        synchronized(appFailReportTask) {
            appFailReportTask.forEach {
                if (it.retryCount < 3) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val lastFailReportTime = it.lastFailReportTime
                    // 1 * 60 * 1000 is 60000 ms, so an entry stamped 30000 ms ago is skipped on
                    // this tick.
                    if (lastFailReportTime > 0 && currentTimeMillis - lastFailReportTime <= 1 * 60 * 1000) {
                        Log.i("ReportDataHelper", "fail result has reported in last 1 minute:::${it.pkgName}:::${it.errorCode}")
                        return@forEach
                    }
                    it.lastFailReportTime = currentTimeMillis
                    Log.i("ReportDataHelper", "fail result to report:::${it.pkgName}:::${it.errorCode}")
                    launchSilent {
                        reportAppFailAction(CoreCenter.context,
                            it.pkgName, it.createTime, it.versionCode
                                ?: "-1", it.errorCode)
                    }
                    // This returns from run, not just the lambda, so clearTimer is skipped and the
                    // timer keeps going.
                    return
                }
            }
            clearTimer()
        }
    }
}
