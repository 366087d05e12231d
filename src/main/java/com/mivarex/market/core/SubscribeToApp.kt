/*
 * Subscribes the signed-in user to an app by package name. It loads the stored profile and sends
 * an appointment request with its access token. On success it posts a SubscribeChangeEvent and
 * tells every status listener that the package is now subscribed. A failed token check or a
 * missing profile sends the user to login with the subscribe source, and any other error shows a
 * short failure toast.
 */
package com.mivarex.market.core

import android.content.Context
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.events.SubscribeChangeEvent
import com.mivarex.common.data.Result
import com.mivarex.market.core.data.TokenCheckFailedException
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.util.SubscribeHelper
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import com.mivarex.market.core.R

internal suspend fun startSubscribeWork(context: Context, pkg:String, manager: CoreDownloadManager) {
    val profileLocal : Result<Any> = CoreCenter.agentAccountRepository.loadProfile()
    if (profileLocal is Result.Success<Any>) {
        val token = (profileLocal.data as UserProfile).accessToken
        val result = CoreCenter.agentGameRepository.getAppointment(pkg, token ?: "")

        if (result is Result.Success) {
            EventBus.getDefault().post(SubscribeChangeEvent(true))
            // Listeners are iterated while holding manager.lockObject, so the loop is serialized
            // with any other code that locks on the same object.
            synchronized(manager.lockObject) {
                for (listener in manager.mOnStatusChangedListeners) {
                    listener.onAppDownloadStatusChanged(pkg, APPStatus.Subscribe(pkg, true))
                }
            }
            // 添加首次订阅自动安装提示
            if (!SPUtils.getInstance().getBoolean(
                    "sp_auto_install_on",
                    true
                ) && !SPUtils.getInstance().getBoolean("sp_subscribe_auto_install_on", false)
            ) {
                // The first-subscribe dialog appears only when general auto-install is off (it
                // defaults to on) and subscribe auto-install is off (it defaults to off).
                SubscribeHelper.showFirstSubscribeDialog(context)
            }
        } else if (result is Result.Error) {
            result.exception.printStackTrace()

            if (result.exception is TokenCheckFailedException) {
                CoreCenter.login(context, "subscribe")
            } else{
                ToastUtils.showShort(
                    manager.mContext.getString(R.string.subscribe_fail)
                )
            }
        }
    } else {
        CoreCenter.login(context, "subscribe")
    }
}
