/*
 * Reacts to a broadcast whose data URI names a package. It builds an APPStatus.None for that
 * package and, on the main thread, passes it to the app-wide agentDownloadManager through
 * onAppDownloadStatusChanged.
 */
package com.mivarex.market.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.mivarex.bsamagent.butler.data.APPStatus;
import com.mivarex.market.AgentApp;

/**
 * 应用卸载广播接收器
 */
public class RemovedAppReceiver extends BroadcastReceiver {

    public static final String TAG = "RemovedAppReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // getData must be non-null here or this throws; for a package URI the scheme-specific part
        // is the bare package name.
        String packageName = data.getSchemeSpecificPart();
        Log.d(TAG, "packageName = " + (TextUtils.isEmpty(packageName) ? "" : packageName));
        APPStatus installedAssignment = new APPStatus.None(packageName,0L,0L,true);
        // Posting defers the status update to the main looper instead of running it inside this
        // call.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AgentApp.agentDownloadManager.onAppDownloadStatusChanged(packageName,installedAssignment);
            }
        });
    }

}
