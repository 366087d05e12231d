/*
 * Runs startup work only in the main process: it registers the push client, publishes itself as
 * INSTANCE, then schedules a delayed database cleanup on the IO dispatcher. onTerminate releases
 * CoreCenter.
 */
package com.mivarex.market.core

import android.app.Application
import android.util.Log
import com.mivarex.common.util.ProcessUtils
import com.mivarex.common.util.VpnUtil
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.push.library.client.PushClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlin.properties.Delegates

class CoreApp : Application() {

    override fun onCreate() {
        super.onCreate()

        Log.i(TAG, "Core Application onCreate")

        if(ProcessUtils.isMainProcess(applicationContext)) {
            // main process configurations
            initPush()
            // INSTANCE uses Delegates.notNull, so reading it in any other process, where this line
            // never runs, throws IllegalStateException.
            INSTANCE = this
            launchSilent(Dispatchers.IO) {
                delay(5000)
                val mixContextDao = AppDatabase.getInstance(CoreCenter.context).mixContextDao()
                // 10*24*3600*1000L is 864,000,000 ms, which is ten days, so the timestamp passed
                // to the DAO is the current time minus ten days.
                mixContextDao.removeMixContextByTimestamp(System.currentTimeMillis() - 10*24*3600*1000L)
            }
        }

    }

    fun initPush(){
        mPushClient = PushClient()
        mPushClient?.register(applicationContext, VpnUtil.getAppId(applicationContext), packageName)
        Log.i("getAppId:", VpnUtil.getAppId(applicationContext))
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android only calls onTerminate in emulated process environments, so on real devices this
        // release step does not run when the process is killed.
        CoreCenter.deInitialize()
    }

    companion object {
        const val TAG = "CoreApplication"

        var INSTANCE: CoreApp by Delegates.notNull()
        var mPushClient: PushClient? = null

    }
}
