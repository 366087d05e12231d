/*
 * Reads the battery state from the sticky ACTION_BATTERY_CHANGED broadcast, fetched by registering
 * a null receiver so nothing stays registered. getSystemBattery turns the level and scale extras
 * into a percentage, isBatteryLow builds on that percentage, and isCharging reads the status and
 * plug extras from the same broadcast. Failures are caught and printed rather than thrown.
 */
package com.mivarex.market.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

public class BatteryUtils {

    public static final String TAG = "BatteryUtils";

    public static int getSystemBattery(Context context) {
        // Stays -1 when no sticky intent is available or reading it throws, for example when a
        // scale of 0 makes the division fail.
        int batteryLevel = -1;

        try {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryIntent = context.getApplicationContext().registerReceiver(null, ifilter);
            if (batteryIntent != null) {
                int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // Integer percentage, rounded down: level 45 on scale 50 gives 45*100/50 = 90.
                batteryLevel = level * 100 / scale;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return batteryLevel;
    }
    public static boolean isBatteryLow(Context context) {
        boolean batteryLow = false;

        int level = getSystemBattery(context);
        // The lower bound excludes the -1 unknown result and 0, so an unreadable battery never
        // counts as low; 20 itself counts as low.
        if (level > 0 && level <= 20) {
            batteryLow = true;
        }
        return batteryLow;
    }

    public static boolean isCharging(Context context) {
        boolean charging = false;
        int chargePlug = -1;
        // Any exception thrown while reading the intent leaves charging false and chargePlug at
        // -1.
        try {
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryIntent = context.registerReceiver(null, ifilter);
            int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery is treated as charging as well.
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                    || status == BatteryManager.BATTERY_STATUS_FULL;

            chargePlug = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i(TAG, "device charging state [" + charging + "] from plugged [" + chargePlug + "]");

        return charging;
    }
}
