// Stand-in for the maker's account sign-in SDK (com.mivarex.bsaccount.oauthsdk), written from its caller
// (core/CoreCenter.registerToShark): what the app tells the SDK about itself.
package com.mivarex.bsaccount.oauthsdk.model;

import android.content.Context;

public class BSApiConfig {
    private final boolean checkSig;
    private final String appId;
    private final Context context;

    private BSApiConfig(Builder builder) {
        checkSig = builder.checkSig;
        appId = builder.appId;
        context = builder.context;
    }

    public boolean isCheckSig() {
        return checkSig;
    }

    public String getAppId() {
        return appId;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private boolean checkSig;
        private String appId;
        private Context context;

        public Builder setCheckSig(boolean checkSig) {
            this.checkSig = checkSig;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public BSApiConfig build() {
            return new BSApiConfig(this);
        }
    }
}
