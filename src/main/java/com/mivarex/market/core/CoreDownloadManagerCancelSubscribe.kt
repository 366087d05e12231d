/*
 * Cancels an app's subscription for the signed-in user and reports the result. The profile is
 * loaded first because its access token goes with the cancel request. A failure to load it, or a
 * token rejection, sends the user to login instead. A successful cancel is posted on EventBus and
 * then passed to every registered status listener.
 */
package com.mivarex.market.core

import android.content.Context
import android.util.Log

import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.events.SubscribeChangeEvent
import com.mivarex.common.data.Result
import com.mivarex.market.core.data.TokenCheckFailedException
import com.blankj.utilcode.util.ToastUtils

import org.greenrobot.eventbus.EventBus

/**
 * 取消预约
 */
suspend fun CoreDownloadManager.cancelSubscribeWork(context: Context, pkg: String) {
    when (val profileRes =
        CoreCenter.agentAccountRepository.loadProfile()) {
        is Result.Success -> {
            // A missing access token is sent as an empty string rather than stopping the call.
            val res = CoreCenter.agentGameRepository
                .cancelSubscribe(
                    pkg,
                    profileRes.data.accessToken ?: ""
                )
            if (res is Result.Success) {
                //发送预约状态改变的广播
                EventBus.getDefault().post(SubscribeChangeEvent(false))
                // Listeners run while lockObject is held, so a slow listener blocks any other code
                // synchronizing on the same lock.
                synchronized(this.lockObject) {
                    for (listener in this.mOnStatusChangedListeners) {
                        Log.i("CoreDownloadManager", "mOnStatusChangedListeners")
                        listener.onAppDownloadStatusChanged(
                            pkg,
                            APPStatus.Subscribe(pkg, false)
                        )
                    }
                }
            } else if (res is Result.Error) {
                res.exception.printStackTrace()
                // Other errors only show a toast; no event is posted and no listener is told.
                when (res.exception) {
                    is TokenCheckFailedException -> {
                        CoreCenter.login(context, "subscribe")
                    }
                    else -> {
                        ToastUtils.showShort(mContext.getString(R.string.cancel_subscribe_fail))
                    }
                }
            }
        }
        else -> CoreCenter.login(context, "subscribe")
    }
}
