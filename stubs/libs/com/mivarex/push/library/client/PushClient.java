// Stand-in for the maker's push SDK (com.mivarex.push.library.client), written from its callers (CoreApp,
// PushReceiver, the account repository): the app's handle on the push service. There is no push
// service on this machine, so the client keeps the service's records itself, in its own preferences:
// the device id, one registration id per app id and package, and the accounts bound to the package.
// register answers like the service would, with an ACTION_REGISTRATION broadcast to the package's
// PushMessageReceiver. Messages reach that receiver by an ACTION_RECEIVE_MESSAGE broadcast.
package com.mivarex.push.library.client;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushClient {
    private static final String TAG = "PushClient";
    private static final String PREFS = "push_service_records";
    private static final String KEY_UDID = "udid";

    /** Registration failed because no app id was given. */
    public static final int ERROR_NO_APP_ID = 1;

    public void register(Context context, String appId, String packageName) {
        Intent result = new Intent(PushMessageReceiver.ACTION_REGISTRATION).setPackage(packageName);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(packageName)) {
            result.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, ERROR_NO_APP_ID);
            result.putExtra(PushMessageReceiver.EXTRA_ERROR_MESSAGE, "app id and package are required");
        } else {
            SharedPreferences prefs = prefs(context);
            String key = "regid_" + appId + "_" + packageName;
            String regId = prefs.getString(key, null);
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(key, regId).apply();
            }
            Log.i(TAG, "registered " + packageName + ": " + regId);
            result.putExtra(PushMessageReceiver.EXTRA_REG_ID, regId);
        }
        context.sendBroadcast(result);
    }

    public void setAccount(Context context, String account) {
        Set<String> accounts = accounts(context);
        accounts.add(account);
        saveAccounts(context, accounts);
    }

    public void unSetAccount(Context context, String account) {
        Set<String> accounts = accounts(context);
        accounts.remove(account);
        saveAccounts(context, accounts);
    }

    private static Set<String> accounts(Context context) {
        return new HashSet<>(prefs(context).getStringSet(accountsKey(context), new HashSet<>()));
    }

    private static void saveAccounts(Context context, Set<String> accounts) {
        prefs(context).edit().putStringSet(accountsKey(context), accounts).apply();
    }

    private static String accountsKey(Context context) {
        return "accounts_" + context.getPackageName();
    }

    static synchronized String udid(Context context) {
        SharedPreferences prefs = prefs(context);
        String udid = prefs.getString(KEY_UDID, null);
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UDID, udid).apply();
        }
        return udid;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
