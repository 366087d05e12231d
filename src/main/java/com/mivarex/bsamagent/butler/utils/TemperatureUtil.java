/*
 * Reads the battery temperature from the kernel thermal sysfs tree. getThermalZoneIndex scans
 * thermal_zone0, thermal_zone1 and so on until a zone's type file equals the requested name.
 * getTemperate reads that zone's temp file through readNode and converts millidegrees to degrees,
 * and isTemperateHigh compares the result with a fixed limit.
 */
package com.mivarex.bsamagent.butler.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class TemperatureUtil {
    private static final String TAG = "TemperatureUtil";
    private static final String BATTERY_TEMPERATURE_PATH =
            "/sys/devices/virtual/thermal/thermal_zone%d/temp";

    /**
     * Stops at the first missing zone directory and returns -1 in that case, so zones after a gap
     * are never checked.
     */
    public static int getThermalZoneIndex(String type) {
        int index = 0;
        while (true) {
            int ret;
            String path = "/sys/devices/virtual/thermal/thermal_zone" +
                    String.valueOf(index);
            File f = new File(path);
            if (!f.exists()) {
                index =-1;
                break;
            }
            String result = readNode(f + "/type");
            if (type.equals(result)) {
                ret = index;
                index = ret;
                break;
            } else {
                index++;
            }
        }
        return index;
    }

    /**
     * Returns the first line of the file, or "0" when the file is empty or cannot be read, which
     * callers parse as a number.
     */
    public static String readNode(String path) {
        String result = "0";
        BufferedReader reader = null;
        try {
            try {
                reader = new BufferedReader(new FileReader(path));
                String item = reader.readLine();
                if (item != null) {
                    result = item;
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.i(TAG, "Error to read: " + path + e.getMessage());
            }
            return result;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static float getTemperate() {
        int index = getThermalZoneIndex("battery");
        // A raw value of 36512 becomes 36.512, then 365.12, rounds to 365 and ends as 36.5. An
        // index of -1 is formatted into the path unchanged.
        float bTemperate = (float) Math.round((Float.parseFloat(readNode(String.format(
                BATTERY_TEMPERATURE_PATH, index))) / 1000.0f) * 10.0f) / 10.0f;
        Log.i(TAG, "batteryTemp = " + bTemperate);
        return bTemperate;
    }

    public static boolean isTemperateHigh() {
        // A reading of exactly 37.0 degrees counts as high.
        return getTemperate() >= 37.0F;
    }
}
