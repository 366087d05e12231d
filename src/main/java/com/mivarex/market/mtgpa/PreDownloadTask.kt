/*
 * Binds to a pre-download service exported by another app package, drives a background download
 * through it and reports each step to one caller-supplied callback as a DownloadState.
 * triggerGameUpdate stores the callback and binds. When the binding connects, MTGPAConnection
 * registers an event listener, links to binder death and calls startPreDownload, which arms a
 * 30-second timeout. Remote events map onto DownloadState values, and only an onStart event
 * cancels the timeout. triggerStopGameUpdate unregisters the listener first, while the remote
 * interface is still held, and then unbinds.
 */
package com.mivarex.market.mtgpa

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.ihoc.tgpa.bgdownload.IBgPreDownloadServer
import com.ihoc.tgpa.bgdownload.IPreDownloadCallback

class PreDownloadTask {

    /**
     * Null until onServiceConnected runs; every call through it uses a safe call, so calls made
     * before the service connects do nothing.
     */
    private var mIBgPreDownloadServer: IBgPreDownloadServer? = null
    /**
     * Single listener shared by bind results, remote events, binder death and the timeout; each
     * triggerGameUpdate replaces it.
     */
    internal var mDownloadCallback: ((DownloadState, String?) -> Unit?)? = null
    /**
     * Bound to the main looper, so TimeoutRunnable runs on the main thread.
     */
    private val mDelayHandler = Handler(Looper.getMainLooper())
    private var mTimeoutRunnable: TimeoutRunnable? = null
    private var mMtgpaConnection: MTGPAConnection? = null


    /**
     * type holds a numeric code for each state, for example 1009 for TIMEOUT.
     */
    enum class DownloadState(val type: Int) {
        CONNECT_SUCCESS(1001),//"已连接引擎",
        CONNECT_FAIL(1002),//"未连接引擎",
        START_DOWNLOAD(1003),//"开始下载",
        PAUSE_DOWNLOAD(1004),//"暂停下载",
        COMPLETE_DOWNLOAD(1005),//"下载完成",
        DOWNLOAD_FAIL(1006),//"下载失败",
        DISCONNECT(1007),//"游戏断开引擎",
        UNBIND(1008),//"UnBind",
        TIMEOUT(1009),//"检测游戏超时",

    }

    fun triggerGameUpdate(
        ctx: Context,
        pkg: String,
        mtgpaConfig: MTGPAConfig,
        downloadCallback: (state: DownloadState, arg: String?) -> Unit?
    ) {
        mDownloadCallback = downloadCallback
        connectGame(ctx, pkg, mtgpaConfig)
    }

    fun triggerStopGameUpdate(ctx: Context) {
        unregisterPreDownloadEventCallback()
        disconnectGame(ctx)
    }

    private fun connectGame(ctx: Context, pkg: String, mtgpaConfig: MTGPAConfig) {
        val intent = Intent()
        intent.setPackage(pkg)
        intent.action = SERVICE_ACTION
        mMtgpaConnection = MTGPAConnection(mtgpaConfig)

        // A true result only means the bind request was accepted; the remote interface arrives
        // later in onServiceConnected.
        val connectedSuccess =
            ctx.applicationContext.bindService(intent, mMtgpaConnection!!, Context.BIND_AUTO_CREATE)
        // CONNECT_SUCCESS is therefore reported before any remote call can succeed.
        mDownloadCallback?.invoke(
            if (connectedSuccess) DownloadState.CONNECT_SUCCESS
            else DownloadState.CONNECT_FAIL, ""
        )
    }

    private fun disconnectGame(ctx: Context) {
        // unbindService throws if this connection is not currently bound; the exception is
        // dropped, so stopping twice or after a failed bind does nothing.
        try {
            mMtgpaConnection?.let {
                ctx.applicationContext.unbindService(it)
            }
        } catch (e: Exception) {
        }
    }

    inner class MTGPAConnection(private val mtgpaConfig: MTGPAConfig) :
        ServiceConnection {

        override fun onServiceDisconnected(name: ComponentName?) {
        }

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            mIBgPreDownloadServer = IBgPreDownloadServer.Stub.asInterface(binder)
            Log.i(TAG, "onServiceConnected: $name")
            // onEvent is invoked by the remote side through binder, so the callback may run off
            // the main thread.
            mIBgPreDownloadServer?.registerPreDownloadEventCallback(object :
                IPreDownloadCallback.Stub() {
                override fun onEvent(eventName: String?, value: String?) {
                    Log.i(TAG, "onEvent: eventName: $eventName , value: $value")
                    when (eventName) {
                        EVENT_ON_START -> {
                            mDownloadCallback?.invoke(DownloadState.START_DOWNLOAD, value)

                            // The timeout only waits for a start event; pause, complete, fail and
                            // unbind events leave it pending.
                            unregisterTimeoutRunnable()
                        }
                        EVENT_ON_PAUSE -> {
                            mDownloadCallback?.invoke(DownloadState.PAUSE_DOWNLOAD, value)
                        }
                        EVENT_ON_COMPLETE -> {
                            mDownloadCallback?.invoke(DownloadState.COMPLETE_DOWNLOAD, value)
                        }
                        EVENT_ON_FAIL -> {
                            mDownloadCallback?.invoke(DownloadState.DOWNLOAD_FAIL, value)
                        }
                        EVENT_ON_UNBIND -> {
                            mDownloadCallback?.invoke(DownloadState.UNBIND, value)
                        }
                        EVENT_ON_FAIL_INFO -> {
                        }
                        else -> {
                        }
                    }
                }
            })

            // Reports DISCONNECT with an empty argument if the service's process dies.
            binder?.linkToDeath(object : IBinder.DeathRecipient {
                override fun binderDied() {
                    Log.e(TAG, "remote Server is died")
                    mDownloadCallback?.invoke(DownloadState.DISCONNECT, "")
                }
            }, 0)
            // The download starts only after the listener is registered, so an early onStart event
            // is not lost.
            startPreDownload(mtgpaConfig)
        }
    }

    /**
     * action is passed back as the callback argument; startPreDownload passes "startPreDownload".
     */
    inner class TimeoutRunnable(val action: String) : Runnable {
        override fun run() {
            mDownloadCallback?.invoke(DownloadState.TIMEOUT, action)
            // Cleared so a later unregisterTimeoutRunnable has nothing to remove.
            mTimeoutRunnable = null
        }
    }

    @Throws(RemoteException::class)
    fun getVersion(): Int {
        // Returns -1 while no service is connected.
        return mIBgPreDownloadServer?.version ?: -1
    }

    @Throws(RemoteException::class)
    fun deletePreDownloadFiles(fileNames: Array<String?>) {
        mIBgPreDownloadServer?.deletePreDownloadFiles(fileNames)
    }

    @Throws(RemoteException::class)
    fun getPreDownloadFilesInfo() {
        mIBgPreDownloadServer?.preDownloadFilesInfo
    }

    fun pausePreDownload() {
        Log.i(TAG, "pausePreDownload: ${mIBgPreDownloadServer}")
        mIBgPreDownloadServer?.pausePreDownload()
    }

    fun startPreDownload(mtgpaConfig: MTGPAConfig) {
        // The whole config is sent to the service as a JSON string.
        val gson = GsonUtils.toJson(mtgpaConfig)
        Log.i(TAG, "startPreDownload: $mIBgPreDownloadServer , $gson")
        registerTimeoutRunnable("startPreDownload")
        mIBgPreDownloadServer?.startPreDownload(gson)
    }

    private fun unregisterPreDownloadEventCallback() {
        mIBgPreDownloadServer?.unregisterPreDownloadEventCallback()
    }

    /**
     * Cancels any pending timeout first, so at most one is pending; it fires after 30 * 1000 =
     * 30000 ms unless onStart arrives before that.
     */
    private fun registerTimeoutRunnable(action: String) {
        unregisterTimeoutRunnable()
        mTimeoutRunnable = TimeoutRunnable(action)
        mDelayHandler.postDelayed(mTimeoutRunnable!!, 30 * 1000L)
    }

    internal fun unregisterTimeoutRunnable() {
        mTimeoutRunnable?.let {
            mDelayHandler.removeCallbacks(it)
            mTimeoutRunnable = null
        }
    }

    companion object {
        private const val TAG = "PreDownloadTask"

        private const val demo_pkg = "com.tencent.predownloadserver"
        private const val SERVICE_ACTION = "android.intent.action.tgpa.PREDOWNLOAD"
        private const val EVENT_ON_START = "onStart"
        private const val EVENT_ON_PAUSE = "onPause"
        private const val EVENT_ON_COMPLETE = "onComplete"
        private const val EVENT_ON_FAIL = "onFail"
        private const val EVENT_ON_UNBIND = "onUnbind"
        private const val EVENT_ON_FAIL_INFO = "onFileInfo"
    }
}
