package com.mivarex.market.core

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.mivarex.common.CommonCarrier
import com.mivarex.common.Constant
import com.mivarex.bsamagent.butler.ButlerCenter
import com.mivarex.bsamagent.butler.download.model.SystemDownloaderConfig
import com.mivarex.market.core.retrofit.NetworkClients
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.liulishuo.okdownload.OkDownloadProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import storeserver.StoreServer

/**
 * The part of the app's start (AgentApp.onCreate) that core rests on, against the stand-in store
 * server on this machine: the API base setting points at it, the terms are accepted.
 */
internal object CoreStart {

    fun start(app: Application, server: StoreServer) {
        Utils.init(app)
        // the library provider a merged manifest declares
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "${app.packageName}.com.liulishuo.okdownload")
        // a device has an Android id
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        CommonCarrier.initCarrier(app, Constant.USER_BSAMAGENT)
        SPUtils.getInstance().put(NetworkClients.SP_KEY_API_BASE, server.baseUrl())
        SPUtils.getInstance().put(ConstantUtil.IS_NEED_STATEMENT, true)
        ButlerCenter.initCenter(app, SystemDownloaderConfig(true))
        CoreCenter.initCenter(app)
        VerticalAnalytics.init(app)
        CoreJobScheduler.initialize(app)
    }

    /** Installs a user (non-system) package with this version in the host's package manager. */
    fun install(app: Application, pkg: String, versionCode: Int, versionName: String = "$versionCode.0") {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            this.versionName = versionName
            this.versionCode = versionCode
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
    }

    /** Polls [done] on a worker thread (Room refuses the main thread) for up to ten seconds. */
    fun <T> await(done: () -> T?): T {
        val worker = java.util.concurrent.Executors.newSingleThreadExecutor()
        try {
            repeat(100) {
                worker.submit(done).get()?.let { return it }
                Thread.sleep(100)
            }
        } finally {
            worker.shutdown()
        }
        throw AssertionError("condition not reached in 10 s")
    }
}
