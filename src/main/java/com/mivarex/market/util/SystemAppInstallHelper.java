/*
 * Static helpers that log a package name and forward an install request to InstallCallbackV29, and
 * wrap an IInstallCallback in an InstallCallbackV29 whose result is returned as a plain Object for
 * use as the observer argument.
 */
package com.mivarex.market.util;

import android.content.Context;
import android.util.Log;

import com.mivarex.market.mine.IInstallCallback;
import com.mivarex.market.mine.InstallCallbackV29;

public class SystemAppInstallHelper {

    private static final String TAG = "SystemAppInstallHelper";

    /**
     * Logs the package name and passes all three arguments to installPreloadedDataApp unchanged.
     */
    public static void installCleanMaster(Context context, String packageName, Object observer) {
        Log.i(TAG, "start install " + packageName);

        InstallCallbackV29.installPreloadedDataApp(context, packageName, observer);
    }

    /**
     * The wrapper is returned typed as Object, which matches the observer parameter that
     * installCleanMaster accepts and forwards.
     */
    public static Object getInstallObserver(IInstallCallback installCallback) {
        return new InstallCallbackV29(installCallback);
    }
}
