// Stand-in for the ROM's smart-policy SDK (com.smartpolicy.core), written from its caller (core/CoreCenter):
// keeps the registered mode listeners with the event mask each asked for, and tells them of a mode
// change. On a device the policy service reports the changes; here nothing does unless a test calls
// notifyModeChanged, so the app stays out of game mode.
package com.smartpolicy.core;

import android.os.RemoteException;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SmartPolicyManager {
    private static final String TAG = "SmartPolicyManager";

    private static final Map<ISmartpolicyListener, Integer> listeners = new LinkedHashMap<>();
    private static long currentMode = 0L;

    private SmartPolicyManager() {
    }

    public static void registerListener(ISmartpolicyListener listener, int mask) {
        synchronized (listeners) {
            listeners.put(listener, mask);
        }
    }

    public static void unregisterListener(ISmartpolicyListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * The policy service's side: the device mode changed. Every listener whose mask shares a bit with
     * eventMask is told the new and the previous mode.
     */
    public static void notifyModeChanged(int eventMask, long mode, String extra) {
        Map<ISmartpolicyListener, Integer> targets;
        long previous;
        synchronized (listeners) {
            previous = currentMode;
            currentMode = mode;
            targets = new LinkedHashMap<>(listeners);
        }
        for (Map.Entry<ISmartpolicyListener, Integer> entry : targets.entrySet()) {
            if ((entry.getValue() & eventMask) == 0) {
                continue;
            }
            try {
                entry.getKey().onModeChanged(mode, previous, extra);
            } catch (RemoteException e) {
                Log.w(TAG, "listener gone", e);
                unregisterListener(entry.getKey());
            }
        }
    }
}
