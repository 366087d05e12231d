// Stand-in for the maker's push SDK (com.mivarex.push.library.client), written from its caller
// (market/receiver/PushReceiver): the broadcast receiver an app extends to hear from the push service.
// The service (on this machine: PushClient for registration, or whoever sends a message) broadcasts
// to the app's package with one of the two actions below; the app's receiver is declared with both in
// its intent filter. onReceive turns the broadcast into the matching callback.
package com.mivarex.push.library.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "PushMessageReceiver";

    /** A pass-through message: extras EXTRA_MSG_ID and EXTRA_PASS_THROUGH. */
    public static final String ACTION_RECEIVE_MESSAGE = "com.mivarex.push.action.RECEIVE_MESSAGE";
    /** A registration result: EXTRA_REG_ID on success, else EXTRA_ERROR_CODE and EXTRA_ERROR_MESSAGE. */
    public static final String ACTION_REGISTRATION = "com.mivarex.push.action.REGISTRATION";

    public static final String EXTRA_MSG_ID = "push_msg_id";
    public static final String EXTRA_PASS_THROUGH = "push_pass_through";
    public static final String EXTRA_REG_ID = "push_reg_id";
    public static final String EXTRA_ERROR_CODE = "push_error_code";
    public static final String EXTRA_ERROR_MESSAGE = "push_error_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_RECEIVE_MESSAGE.equals(action)) {
            onReceivePassThroughMessage(context, new ThirdPushMsg(
                    intent.getStringExtra(EXTRA_MSG_ID), intent.getStringExtra(EXTRA_PASS_THROUGH)));
        } else if (ACTION_REGISTRATION.equals(action)) {
            String regId = intent.getStringExtra(EXTRA_REG_ID);
            if (regId != null) {
                onReceiveAppRegistSuccess(context, regId);
            } else {
                onReceiveAppRegistFailed(context, intent.getIntExtra(EXTRA_ERROR_CODE, -1),
                        intent.getStringExtra(EXTRA_ERROR_MESSAGE));
            }
        } else {
            Log.w(TAG, "unknown action " + action);
        }
    }

    public void onReceivePassThroughMessage(Context context, ThirdPushMsg message) {
    }

    public void onReceiveAppRegistSuccess(Context context, String regId) {
    }

    public void onReceiveAppRegistFailed(Context context, int ret, String message) {
    }
}
