/*
 * Answers questions about installed packages through the platform package manager: whether a
 * package exists, whether it is a system app, its label, and its install and update times. It also
 * reports how long a package has been in the foreground, either today or within a time window.
 * Each usage lookup first queries a content provider. Only when that query throws does it fall
 * back to UsageStatsManager. A null or empty cursor yields 0 without any fallback. All methods are
 * static and share no mutable state.
 */
package com.mivarex.market.core.util;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.icu.util.Calendar;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

public class PMUtil {

    public static final  int INSTALL_REPLACE_EXISTING   = 0x00000002;

    public static final  int INSTALL_ALL_USERS = 0x00000040;

    /**
     * Queried by loadUsageToday, which reads a single total from the first row.
     */
    public static final String APP_USAGE_CONTENT_URL = "content://com.mivarex.AppUsageProvider/appUsage/appUsageTime";

    /**
     * Queried by loadUsageToWeek, which reads per-session rows and sums them.
     */
    public static final String APP_USAGE_CONTENT_DETAIL = "content://com.mivarex.AppUsageProvider/appUsage/appUsageTimeDetail";

    private static final int FLAG_SYSTEM_APP =  129;

    private static final String USAGE_DATA_TYPE_DAY = "day";

    private static final String USAGE_DATA_TYPE_WEEK = "week";

    public static final String TAG = "PMUtil";

    /**
     * 判断当前应用是更新还是安装
     * @param application
     * @param pkg
     */
    public static boolean isInstallFromUpdate(Context application, String pkg) {

        boolean isFromupdate = false;
        try {
            // The result is true when lastUpdateTime differs from firstInstallTime, meaning the
            // package was updated after it was first installed. The package is looked up twice to
            // read the two fields.
            isFromupdate = !(application.getPackageManager().getPackageInfo(pkg, 0).firstInstallTime ==
                    application.getPackageManager().getPackageInfo(pkg, 0).lastUpdateTime);
        } catch (PackageManager.NameNotFoundException e) {
            isFromupdate = false;
            Log.e(TAG, pkg + " not found");
        }

        return isFromupdate;
    }

    /**
     * 判断当前应用是否是系统应用
     * @param context
     */
    public static boolean isSystemApp(Context context) {

        // Reads the calling app's own ApplicationInfo, so no other package can be checked through
        // this overload.
        ApplicationInfo appInfo = context.getApplicationInfo();
        return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
    }

    public static boolean isSystemApp(String pack, Context context) {

        boolean result = false;
        PackageInfo packageInfo = null;
        try {
            // Any Throwable, not only a missing package, leaves packageInfo null, which makes the
            // method return false.
            packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(pack, 0);
        } catch (Throwable e) {
        }

        if(packageInfo!=null && ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM)) {
            result = true;
        }

        return result;
    }

    public static boolean isSystemPackage(PackageInfo pkgInfo) {
        // The result is true when any bit of the FLAG_SYSTEM_APP mask is set in the flags. This
        // differs from isSystemApp, which tests only FLAG_SYSTEM.
        return ((pkgInfo.applicationInfo.flags & FLAG_SYSTEM_APP) != 0) ? true : false;
    }

    public static String appName(Context context, String problemPackage) {

        // Stays empty when the package is not found, so callers get "" rather than null.
        String appName = "";
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfor = pm.getApplicationInfo(problemPackage, PackageManager.GET_META_DATA);
            appName = pm.getApplicationLabel(appInfor).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appName;
    }

    public static long getLastUpdateTime(Context context, String pkg) {

        long time = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(pkg, 0);
            time = packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, pkg + "getLastUpdateTime not found");
            // For a missing package this returns the current clock time instead of 0.
            time = System.currentTimeMillis();
        }

        return time;
    }

    /**
     * 判断指定包名的应用是否存在
     * @param context
     * @param pkg
     */
    public static boolean checkApkExist(Context context, String pkg)
    {
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }

        try {
            context.getPackageManager()
                    .getApplicationInfo(pkg,
                            PackageManager.MATCH_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static long getAppUsageTimeToday(Context context, String packageName) {

        if (TextUtils.isEmpty(packageName)) {
            return 0L;
        }

        long todayUseTime = 0L;
        Calendar calendar = Calendar.getInstance();
        // Zeroing hour, minute and second gives the start of today in the default time zone, which
        // is used as the query start.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        final UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager != null) {
            // Daily buckets overlapping midnight to now are returned, and the first entry for the
            // package with positive foreground time wins. For example, with two buckets of 400 and
            // 900 for the same package, whichever comes first in the list is returned.
            List<UsageStats> usageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                    calendar.getTimeInMillis(), System.currentTimeMillis());

            Iterator<UsageStats> usageITR = usageStats.iterator();
            while (usageITR.hasNext()) {
                UsageStats usageObj = usageITR.next();
                // Entries with no foreground time are skipped, so a package unused today returns
                // 0.
                if (usageObj.getTotalTimeInForeground() > 0 && packageName.equals(usageObj.getPackageName())) {
                    todayUseTime = usageObj.getTotalTimeInForeground();
                    break;
                }

            }
        }

        return todayUseTime;
    }

    public static long getAppUsageTimeWeek(Context context, String packageName, Long startTime, Long endTime) {

        Log.d(TAG, "getAppUsageTimeWeek packageName:" + packageName);

        if (TextUtils.isEmpty(packageName)) {
            return 0L;
        }

        long weekUseTime = 0L;
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        // Weekly buckets overlapping startTime to endTime are returned. The value taken is a whole
        // bucket's total, not clipped to the window.
        List<UsageStats> appList = usm.queryUsageStats(UsageStatsManager.INTERVAL_WEEKLY, startTime, endTime);

        Iterator<UsageStats> usageITR = appList.iterator();
        while (usageITR.hasNext()) {
            UsageStats usageObj = usageITR.next();
            // Every package with positive foreground time is logged until the requested package is
            // found, then the loop stops.
            if (usageObj.getTotalTimeInForeground() > 0) {
                Log.d(TAG, "getAppUsageTimeWeek   packageName:" + usageObj.getPackageName() + "   TotalTimeInForeground = " + usageObj.getTotalTimeInForeground());
                if (packageName.equals(usageObj.getPackageName())) {
                    weekUseTime = usageObj.getTotalTimeInForeground();
                    break;
                }
            }
        }

        return weekUseTime;
    }

    public static long loadUsageToday(Context ctx, String packageName) {

        if (TextUtils.isEmpty(packageName)) {
            return 0L;
        }

        ContentResolver cr = ctx.getContentResolver();
        Cursor c = null;

        try {
            // The selection string carries the "day" type, and the package name goes as the single
            // selection argument. The total is read from column 1 of the first row.
            c = cr.query(Uri.parse(APP_USAGE_CONTENT_URL), null, USAGE_DATA_TYPE_DAY, new String[]{packageName}, null);
            if (c != null && c.moveToFirst()) return c.getLong(1);
        } catch (Exception e) {
            e.printStackTrace();

            // Only an exception triggers the UsageStatsManager fallback. A null or empty cursor
            // falls through and returns 0.
            return getAppUsageTimeToday(ctx, packageName);
        } finally {
            // The finally block closes the cursor on every path, including the early returns
            // inside try.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return 0;
    }

    public static long loadUsageToWeek(Context ctx, String packageName, Long startTime, Long endTime) {

        Log.d(TAG, "loadUsageToWeek packageName:" + packageName);
        if (TextUtils.isEmpty(packageName)) {
            return 0L;
        }

        ContentResolver cr = ctx.getContentResolver();
        Cursor c = null;
        long time = 0;
        long start = 0;
        long duration = 0;

        try {
            // Each row is read as package name, session start and duration, in columns 0, 1 and 2.
            c = cr.query(Uri.parse(APP_USAGE_CONTENT_DETAIL), null, USAGE_DATA_TYPE_WEEK, new String[]{packageName}, null);
            if (c != null && c.moveToFirst()) {
                // Sums the sessions for the window. A session that starts inside [startTime,
                // endTime) counts up to endTime. One that starts earlier counts only the part
                // after startTime and before endTime,
                // e.g. startTime 1000, start 800, duration 500 adds 300.
                do {
                    String pkg = c.getString(0);
                    start = c.getLong(1);
                    duration = c.getLong(2);

                    // A session starting at or after endTime adds nothing. For example, with
                    // endTime 2000, start 1800 and duration 500, the session adds 200.
                    if ((start >= startTime && start < endTime)) {
                        time += Math.min(duration, endTime - start);
                    } else if (start < startTime) {
                        long internal = Math.min(start + duration, endTime);
                        if (internal > startTime) {
                            time += (internal - startTime);
                        }
                    }
                    Log.d(TAG, pkg + " : " + start + " : " + duration + " : " + time);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();

            // The fallback returns one weekly bucket's foreground total, which can cover time
            // outside the window.
            return getAppUsageTimeWeek(ctx, packageName, startTime, endTime);
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        // This is the sum of the clipped sessions, or 0 when the cursor was null or had no rows.
        return time;
    }
}
