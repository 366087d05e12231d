/*
 * Logs the user out when a broadcast arrives. Inside a main-dispatcher coroutine it loads the
 * profile from the agent account repository. Only if that load succeeds and the repository reports
 * a login does it call logout with the loaded profile.
 */
package com.mivarex.market.mine

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.injection.Injection

import kotlinx.coroutines.Dispatchers

class LoginOutReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        launchSilent(Dispatchers.Main) {
            // An intent without an action ends the coroutine; the action's value is not otherwise
            // checked.
            val action = intent?.action ?: return@launchSilent
            val repo = Injection.provideAgentAccountRepository(context!!)
            val userData = repo.loadProfile()
            if (userData is Result.Success) {
                if (!repo.isLogin()) {
                    Log.e("LoginOutReceiver", "loadProfile error")
                } else {
                    repo.logout(context, userData.data)
                    Log.e("LoginOutReceiver", "isLogin && Receive logout BroadCastReceiver")
                }
            }
        }
    }

}
