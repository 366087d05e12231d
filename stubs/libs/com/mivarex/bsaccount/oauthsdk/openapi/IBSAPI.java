// Stand-in for the maker's account sign-in SDK (com.mivarex.bsaccount.oauthsdk), written from its callers
// (core/CoreCenter, bsapi/EntryActivity): the app's handle on the account service.
package com.mivarex.bsaccount.oauthsdk.openapi;

import android.content.Intent;

import com.mivarex.bsaccount.oauthsdk.model.BaseReqCmd;

public interface IBSAPI {
    boolean regApp(String appId);

    void unregApp();

    /** Sends a request; the answer comes later to the app's bsapi.EntryActivity. */
    boolean sendReqCmd(BaseReqCmd req);

    /** Reads an answer the account service delivered in the intent; false if it holds none. */
    boolean handleIntent(Intent intent, IBSAPICmdHandler handler);
}
