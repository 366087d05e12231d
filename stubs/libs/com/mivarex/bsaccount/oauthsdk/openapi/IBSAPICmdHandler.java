// Stand-in for the maker's account sign-in SDK (com.mivarex.bsaccount.oauthsdk), written from its caller
// (bsapi/EntryActivity): receives what IBSAPI.handleIntent finds in the intent.
package com.mivarex.bsaccount.oauthsdk.openapi;

import com.mivarex.bsaccount.oauthsdk.model.BaseReqCmd;
import com.mivarex.bsaccount.oauthsdk.model.BaseRespCmd;

public interface IBSAPICmdHandler {
    void onReq(BaseReqCmd req);

    void onResp(BaseRespCmd resp);
}
