// Stand-in for the maker's push SDK (com.mivarex.push.library.client), written from its callers (the
// request headers and the web bridge's getDevice): the push service's id for this device. The service
// here is PushClient's local store, which makes the id once and keeps it.
package com.mivarex.push.library.client;

import android.content.Context;

public final class PushProviderHelper {

    private PushProviderHelper() {
    }

    public static String queryUDID(Context context) {
        return PushClient.udid(context);
    }
}
