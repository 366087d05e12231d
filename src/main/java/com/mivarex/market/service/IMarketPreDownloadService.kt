/*
 * Exposes a bound AIDL service through which client processes read or change per-game pre-download
 * switches and get each answer back as JSON. A client first registers a callback, which is stored
 * under its calling pid, and then calls startAction. startAction routes by event id to a getter or
 * a setter. Each one parses the JSON config, checks shared-preference flags and
 * PreDownloadDataManager, and replies only through the callback stored under the given pid. Two
 * concurrent maps keyed by pid hold the callbacks and their death recipients, and a recipient
 * clears both entries when its client dies.
 */
package com.mivarex.market.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.data.GetGamePreDownloadState
import com.mivarex.market.data.MarketDockAidlProtocol
import com.mivarex.market.data.RequestGetPreDownloadState
import com.mivarex.market.data.RequestSetPreDownloadState
import com.mivarex.market.data.ResponseGetPreDownloadState
import com.mivarex.market.data.ResponseSetSetDownloadState
import com.mivarex.market.data.SetGameDownloadStateEnum
import com.mivarex.market.viewmodels.BsPreDownloadViewModel
import com.mivarex.mtgp.IMarketPreDownloadCallback
import com.mivarex.mtgp.IMarketPreDownloadServer
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import java.util.concurrent.ConcurrentHashMap

class IMarketPreDownloadService : Service() {

    private val tag = "IMarketPreDownloadService"

    /**
     * Replies are only sent to a pid found here; the map is concurrent because binder calls arrive
     * on several binder threads.
     */
    private val mIMarketPreDownloadCallbackMap = ConcurrentHashMap<Int, IMarketPreDownloadCallback>()

    /**
     * One recipient per pid is reused across re-registrations, so unlinking the old binder uses
     * the same recipient it was linked with.
     */
    private val mIMarketBinderDeathImplMap = ConcurrentHashMap<Int, IMarketBinderDeathImpl>()

    private val mBinder = object : IMarketPreDownloadServer.Stub(){
        // The reply is looked up with this caller-supplied pid, while registration keys by
        // Binder.getCallingPid(), so a reply arrives only when the two match.
        override fun startAction(pid: Int, eventId: Int, config: String?) {
            handleClientAction(pid,eventId,config)
        }

        override fun registerPreDownloadEventCallback(callback: IMarketPreDownloadCallback?) {
           callback?.let {_callback->
               val oldCallback = mIMarketPreDownloadCallbackMap.put(Binder.getCallingPid(), _callback)
               var mIMarketBinderDeathImpl = mIMarketBinderDeathImplMap[Binder.getCallingPid()]
               if (mIMarketBinderDeathImpl == null){
                   mIMarketBinderDeathImpl = IMarketBinderDeathImpl(Binder.getCallingPid())
                   mIMarketBinderDeathImplMap[Binder.getCallingPid()] = mIMarketBinderDeathImpl
               }
               // This is null on the first registration; on re-registration it detaches the
               // recipient from the replaced binder before linking the new one.
               oldCallback?.asBinder()?.unlinkToDeath(mIMarketBinderDeathImpl, 0)
               // Watch the client's binder so its entries are dropped when the client process dies
               _callback.asBinder().linkToDeath(mIMarketBinderDeathImpl,0)
           }
        }

        override fun unregisterPreDownloadEventCallback() {
            // Both entries are removed, but unlinking happens only when both existed.
            val oldCallback = mIMarketPreDownloadCallbackMap.remove(Binder.getCallingPid())
            val deathImpl = mIMarketBinderDeathImplMap.remove(Binder.getCallingPid())
            if (oldCallback != null && deathImpl != null) {
                oldCallback.asBinder().unlinkToDeath(deathImpl, 0)
            }
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }


    /**
     * This is bound to a single pid; on death it drops that pid's callback and recipient, so no
     * reply is sent to a dead binder.
     */
    inner class IMarketBinderDeathImpl(private val pid : Int) : IBinder.DeathRecipient{
        override fun binderDied() {
            mIMarketPreDownloadCallbackMap.remove(pid)
            mIMarketBinderDeathImplMap.remove(pid)
        }
    }

    private fun handleClientAction(callingPid:Int, eventId: Int, config: String?) {
        // Any other event id is ignored and no reply is sent.
        when (eventId) {
            MarketDockAidlProtocol.GET_PRE_DOWNLOAD_STATE.type -> {
                getPreDownloadState(config, callingPid)
            }
            MarketDockAidlProtocol.SET_PRE_DOWNLOAD_STATE.type -> {
                setPreDownloadState(config, callingPid)
            }
        }
    }

    private fun setPreDownloadState(
        config: String?,
        callingPid: Int
    ) {
        val requestSetPreDownloadState =
            GsonUtils.fromJson(config, RequestSetPreDownloadState::class.java)
        var statesEnum = SetGameDownloadStateEnum.TYPE_SET_FAIL

        // Checks run in order: consent flag, then total switch, then the per-game result; the flag
        // defaults to false, so a missing key reads as not agreed.
        if (!SPUtils.getInstance().getBoolean(ConstantUtil.IS_NEED_STATEMENT)) {
            statesEnum = SetGameDownloadStateEnum.TYPE_USER_NOT_AGREE_PROTOCOL
        } else {

            BsPreDownloadViewModel.PreDownloadDataManager.dockInitTotalSwitchState()
            // This is read after dockInitTotalSwitchState(); a missing key reads false and yields
            // TYPE_THE_TOTAL_SWITCH_CLOSED.
            if (SPUtils.getInstance().getBoolean("SP_PRE_DOWNLOAD_TOTAL_STATE_")) {
                val setGamePreDownloadSwitchSate = BsPreDownloadViewModel.PreDownloadDataManager.setGamePreDownloadSwitchSate(
                    requestSetPreDownloadState.pkg,
                    requestSetPreDownloadState.state
                )
                // A non-null result from the manager means success; null means the package is
                // unknown (TYPE_THE_GAME_IS_NULL).
                setGamePreDownloadSwitchSate?.let {
                    statesEnum = SetGameDownloadStateEnum.TYPE_SET_SUCCESS
                }
                if (setGamePreDownloadSwitchSate == null) {
                    statesEnum = SetGameDownloadStateEnum.TYPE_THE_GAME_IS_NULL
                }
            } else {
                statesEnum = SetGameDownloadStateEnum.TYPE_THE_TOTAL_SWITCH_CLOSED
            }
        }

        // The response echoes the requested pkg with the status type; if no callback is stored for
        // the pid, nothing is sent.
        mIMarketPreDownloadCallbackMap[callingPid]?.onEventCallback(
            MarketDockAidlProtocol.SET_PRE_DOWNLOAD_STATE.type,
            GsonUtils.toJson(
                ResponseSetSetDownloadState(
                    requestSetPreDownloadState.pkg,
                    statesEnum.type
                )
            )
        )

    }

    private fun getPreDownloadState(
        config: String?,
        callingPid: Int
    ) {
        val requestGetPreDownloadState =
            GsonUtils.fromJson(config, RequestGetPreDownloadState::class.java)
        Log.d(tag, "startAction getPreDownloadState $requestGetPreDownloadState")

        // This flag defaults to true, so until it is stored as false the answer skips the manager:
        // the two listed packages get TYPE_PRE_DOWNLOAD_CLOSE and every other package gets
        // TYPE_GAME_NOT_SUPPORT_DOWNLOAD.
        if (SPUtils.getInstance().getBoolean(ConstantUtil.IS_FIRST_INIT_CONFIG, true)) {
            var typeEnum = GetGamePreDownloadState.TYPE_GAME_NOT_SUPPORT_DOWNLOAD
            if (requestGetPreDownloadState.pkg == "com.tencent.tmgp.pubgmhd" || requestGetPreDownloadState.pkg == "com.tencent.tmgp.speedmobile") {
                typeEnum = GetGamePreDownloadState.TYPE_PRE_DOWNLOAD_CLOSE
            }
            mIMarketPreDownloadCallbackMap[callingPid]?.onEventCallback(
                MarketDockAidlProtocol.GET_PRE_DOWNLOAD_STATE.type,
                GsonUtils.toJson(
                    ResponseGetPreDownloadState(
                        requestGetPreDownloadState.pkg,
                        typeEnum.type
                    )
                )
            )
        } else {
            val isNeedStatement = SPUtils.getInstance().getBoolean(ConstantUtil.IS_NEED_STATEMENT)
            var typeEnum = GetGamePreDownloadState.TYPE_GAME_NOT_INSTALLED
            // With no record the answer is TYPE_GAME_NOT_SUPPORT_DOWNLOAD. With a record and
            // consent, checkIsOpen picks OPEN or CLOSE. With a record but no consent, the answer
            // is TYPE_USER_NOT_AGREE_PROTOCOL.
            val queryLocalPreDownloadSwitchSateMap =
                BsPreDownloadViewModel.PreDownloadDataManager.queryGamePreDownload(requestGetPreDownloadState.pkg)
            queryLocalPreDownloadSwitchSateMap?.let {
                if (isNeedStatement) {
                    typeEnum = if (it.checkIsOpen()) {
                        GetGamePreDownloadState.TYPE_PRE_DOWNLOAD_OPEN
                    } else {
                        GetGamePreDownloadState.TYPE_PRE_DOWNLOAD_CLOSE
                    }
                } else {
                    typeEnum = GetGamePreDownloadState.TYPE_USER_NOT_AGREE_PROTOCOL
                }
            }

            if (queryLocalPreDownloadSwitchSateMap == null) {
                typeEnum = GetGamePreDownloadState.TYPE_GAME_NOT_SUPPORT_DOWNLOAD
            }

            // The reply is sent the same way as in the first-init branch, using the computed
            // state.
            mIMarketPreDownloadCallbackMap[callingPid]?.onEventCallback(
                MarketDockAidlProtocol.GET_PRE_DOWNLOAD_STATE.type,
                GsonUtils.toJson(
                    ResponseGetPreDownloadState(
                        requestGetPreDownloadState.pkg,
                        typeEnum.type
                    )
                )
            )

        }
    }
}
