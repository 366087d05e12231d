// Stand-in for the maker's account sign-in SDK (com.mivarex.bsaccount.oauthsdk), written from its caller
// (core/CoreCenter.registerToShark).
package com.mivarex.bsaccount.oauthsdk.openapi;

import com.mivarex.bsaccount.oauthsdk.model.BSApiConfig;

public final class BSAccountApiFactory {

    private BSAccountApiFactory() {
    }

    public static IBSAPI createApi(BSApiConfig config) {
        return new BSAccountApi(config);
    }
}
