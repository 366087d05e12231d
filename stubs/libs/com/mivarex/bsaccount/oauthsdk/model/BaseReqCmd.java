// Stand-in for the maker's account sign-in SDK (com.mivarex.bsaccount.oauthsdk), written from its callers:
// a request the app sends to the account service.
package com.mivarex.bsaccount.oauthsdk.model;

public abstract class BaseReqCmd {
    /** The request's kind; the answer carries the same. */
    public abstract int getType();
}
