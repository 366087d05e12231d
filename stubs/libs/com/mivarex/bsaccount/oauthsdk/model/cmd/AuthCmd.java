// Stand-in for the maker's account sign-in SDK (com.mivarex.bsaccount.oauthsdk), written from its callers
// (core/CoreCenter.login, bsapi/EntryActivity): the sign-in request and its answer, whose token is the
// authorisation code the app exchanges with the store's server (v2/login/third).
package com.mivarex.bsaccount.oauthsdk.model.cmd;

import com.mivarex.bsaccount.oauthsdk.model.BaseReqCmd;
import com.mivarex.bsaccount.oauthsdk.model.BaseRespCmd;

public final class AuthCmd {
    public static final int TYPE = 1;

    private AuthCmd() {
    }

    public static class Req extends BaseReqCmd {
        public String scope;
        public String state;
        public boolean skip_confirm;
        public String redirect_uri;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Resp extends BaseRespCmd {
        public String token;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public String toString() {
            return "AuthCmd.Resp{errCode=" + errCode + ", state=" + state + "}";
        }
    }
}
