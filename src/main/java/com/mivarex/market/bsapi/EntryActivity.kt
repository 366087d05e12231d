/*
 * Receives the account SDK's callback intent and turns its response into a login attempt and an
 * account-change event. onCreate hands the launching intent to CoreCenter.mSharkApi, with this
 * activity as the handler. The response comes back through onResp, which closes the activity on
 * every branch once its work is done. A successful authorization's token is exchanged for a login
 * through the agent account repository on the main dispatcher.
 */
package com.mivarex.market.bsapi

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.mivarex.bsaccount.oauthsdk.model.BaseReqCmd
import com.mivarex.bsaccount.oauthsdk.model.BaseRespCmd
import com.mivarex.bsaccount.oauthsdk.model.cmd.AuthCmd
import com.mivarex.bsaccount.oauthsdk.openapi.IBSAPICmdHandler
import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.UserProfile
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.injection.Injection
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus

class EntryActivity : Activity(), IBSAPICmdHandler {
    internal val TAG = "EntryActivity"
    private val uiContext: CoroutineDispatcher = Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharkApi = CoreCenter.mSharkApi
        // If mSharkApi is null, the intent is not handled and nothing here closes the activity.
        sharkApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReqCmd) {
        Log.i(TAG, "onReq")
    }

    override fun onResp(resp: BaseRespCmd?) {
        Log.i(TAG, "onResp: $resp")

        if (null == resp) {
            Log.w(TAG, "invalid resp")
            finish()
            return
        }

        // errCode -1 is treated as a user cancel and posts AccountChangedEvent(2). Code 0 logs in
        // and posts AccountChangedEvent(1) only on Result.Success. Any other code just closes the
        // activity.
        when(resp.errCode){
            -1 -> {
                LogUtils.i(TAG, "login cancel")
                EventBus.getDefault().post(AccountChangedEvent(2))
                finish()
            }
            0 -> {
                val token = (resp as AuthCmd.Resp).token
                val repository = Injection.provideAgentAccountRepository(applicationContext)
                launchSilent(uiContext) {
                    // The profile carries only the token; its numeric id is passed as 0L.
                    val profile = UserProfile(0L, token)
                    val result = repository.login(applicationContext, profile)
                    if(result is Result.Success){
                        Log.i(TAG, "login")
                        EventBus.getDefault().post(AccountChangedEvent(1))
                        finish()
                    } else {
                        finish()
                    }
                }
            }
            else -> {
                Log.i(TAG, "no handle exception")
                finish()
            }

        }
    }

}
