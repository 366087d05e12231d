// Stand-in for the maker's account sign-in SDK (com.mivarex.bsaccount.oauthsdk), written from its callers.
// sendReqCmd of a sign-in request opens BSAuthActivity, which plays the account service's confirm
// screen. Nothing is signed in until the user answers there: "Sign in" hands the app's
// <package>.bsapi.EntryActivity an AuthCmd.Resp with errCode 0 and a new authorisation code as token;
// "Cancel" or Back hands it errCode -1. handleIntent reads that answer back for the app's handler.
package com.mivarex.bsaccount.oauthsdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mivarex.bsaccount.oauthsdk.model.BSApiConfig;
import com.mivarex.bsaccount.oauthsdk.model.BaseReqCmd;
import com.mivarex.bsaccount.oauthsdk.model.cmd.AuthCmd;

class BSAccountApi implements IBSAPI {
    private static final String TAG = "BSAccountApi";

    static final String EXTRA_TYPE = "_bsapi_cmd_type";
    static final String EXTRA_APP_ID = "_bsapi_app_id";
    static final String EXTRA_CALLER = "_bsapi_caller_package";
    static final String EXTRA_SCOPE = "_bsapi_scope";
    static final String EXTRA_STATE = "_bsapi_state";
    static final String EXTRA_ERR_CODE = "_bsapi_err_code";
    static final String EXTRA_TOKEN = "_bsapi_token";

    private final BSApiConfig config;
    private String registeredAppId;

    BSAccountApi(BSApiConfig config) {
        this.config = config;
    }

    @Override
    public boolean regApp(String appId) {
        registeredAppId = appId;
        return true;
    }

    @Override
    public void unregApp() {
        registeredAppId = null;
    }

    @Override
    public boolean sendReqCmd(BaseReqCmd req) {
        if (registeredAppId == null || !(req instanceof AuthCmd.Req)) {
            Log.w(TAG, "not sent: app registered " + (registeredAppId != null) + ", request " + req);
            return false;
        }
        AuthCmd.Req auth = (AuthCmd.Req) req;
        Context context = config.getContext();
        Intent intent = new Intent(context, BSAuthActivity.class)
                .putExtra(EXTRA_TYPE, auth.getType())
                .putExtra(EXTRA_APP_ID, registeredAppId)
                .putExtra(EXTRA_CALLER, context.getPackageName())
                .putExtra(EXTRA_SCOPE, auth.scope)
                .putExtra(EXTRA_STATE, auth.state)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IBSAPICmdHandler handler) {
        if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != AuthCmd.TYPE
                || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        AuthCmd.Resp resp = new AuthCmd.Resp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, AuthCmd.Resp.ERR_USER_CANCEL);
        resp.token = intent.getStringExtra(EXTRA_TOKEN);
        resp.state = intent.getStringExtra(EXTRA_STATE);
        handler.onResp(resp);
        return true;
    }
}
