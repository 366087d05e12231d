// Stand-in for the maker's account sign-in SDK (com.mivarex.bsaccount.oauthsdk), written from its caller
// (bsapi/EntryActivity): the account service's answer. errCode 0 = done, -1 = the user cancelled.
package com.mivarex.bsaccount.oauthsdk.model;

public abstract class BaseRespCmd {
    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -1;

    public int errCode;

    public abstract int getType();
}
