/*
 * Bridges the platform's package-install observer binder interface to the app's IInstallCallback
 * and offers a static helper that starts an install by reflectively calling a static method on a
 * system class. Install results arrive on a binder thread and are forwarded to the callback on the
 * main thread after a 500ms delay. If the reflective call throws, the helper reports an
 * internal-error failure to the observer itself.
 */
package com.mivarex.market.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageInstallObserver2;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.mivarex.market.util.ReflectUtil;

public class InstallCallbackV29 extends IPackageInstallObserver2.Stub {

    private static final String TAG = "InstallCallbackV28";
    private static final int INSTALL_FLAG_NEED_CONFIRM = 0;
    // Same value as the platform's PackageManager.INSTALL_FAILED_INTERNAL_ERROR.
    private static final int INSTALL_FAILED_INTERNAL_ERROR = -110;
    /**
     * Success only when returnCode equals 1; any other code, such as -110 from the helper below,
     * reaches the callback as false with that code.
     */
    public static final int INSTALL_CODE_SUCCESS = 0x1;

    private IInstallCallback mCallback;


    public InstallCallbackV29(IInstallCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onPackageInstalled(String basePackageName, final int returnCode, String msg, Bundle extras) throws RemoteException {
        // A handler on the main looper moves the report off the binder thread that invokes this
        // method.
        Handler handler = new Handler(Looper.getMainLooper());
        // Report the result on the main thread after a 500ms delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The callback is checked at delivery time, so a null callback only logs.
                if(mCallback == null) {
                    Log.i(TAG, "mCallBack is Null.");
                    return;
                }
                mCallback.onInstallCompleted(INSTALL_CODE_SUCCESS == returnCode, returnCode);
            }
        }, 500);
    }

    /**
     * The intent is dropped, so an install that needs user confirmation gets no report through
     * this class.
     */
    @Override
    public void onUserActionRequired(Intent intent) {
        // ignore
    }


    /**
     * If observer is null or not an IPackageInstallObserver2, the cast fails and the catch below
     * only logs, because its instanceof check fails.
     */
    public static void installPreloadedDataApp(final Context context, String path, Object observer){
        try {
            Class<?> PreloadedAppPolicy = Class.forName("miui.content.pm.PreloadedAppPolicy");
            Class clazz = IPackageInstallObserver2.class;
            // The null receiver makes this a static call.
            ReflectUtil.callStaticObjectMethod(PreloadedAppPolicy, null,
                    "installBSPreloadedDataApp", new Class[]{Context.class, String.class, clazz, int.class},
                    context.getApplicationContext(), path, (IPackageInstallObserver2) observer, INSTALL_FLAG_NEED_CONFIRM);
        } catch (Exception ex) {
            // A missing class or method, a bad cast, or an error from the call is logged and
            // reported to the observer as a failure, never rethrown.
            Log.e(TAG, "installCleanMaster exception: ", ex);
            if (observer instanceof IPackageInstallObserver2) {
                try {
                    ((IPackageInstallObserver2) observer).onPackageInstalled(null,
                            INSTALL_FAILED_INTERNAL_ERROR, ex.toString(), null);
                } catch (Exception e) {
                    // Errors while notifying, such as a RemoteException, are only logged, so the
                    // helper never throws.
                    Log.e(TAG, "installCleanMaster notify exception: ", e);
                }
            }
        }
    }

}
