/*
 * Wraps Android's PackageManager and PackageInstaller to query installed apps and to install and
 * remove apps without a user prompt. installApkSilent streams an APK file into a PackageInstaller
 * session and commits it with a broadcast PendingIntent aimed at InstallResultReceiver.
 * uninstallApp hands a similar PendingIntent for UnInstallEventReceiver to
 * PackageInstaller.uninstall. Both calls return before the system finishes, so the outcomes arrive
 * later at those receivers together with the startId and taskId passed in. checkCanInstallSilent
 * decides whether the silent path can be used, and the other helpers read labels, update state and
 * MD5 digests of signing certificates.
 */
package com.mivarex.bsamagent.butler.utils;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.mivarex.bsamagent.butler.InstallResultReceiver;
import com.mivarex.bsamagent.butler.UnInstallEventReceiver;
import com.mivarex.common.CommonCarrier;
import com.blankj.utilcode.util.EncryptUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PMUtil {
    public static final String TAG = "PMUtil";

    public static final int INSTALL_REPLACE_EXISTING = 0x00000002;
    public static final int INSTALL_ALL_USERS = 0x00000040;

    /**
     * Return codes of installApkSilent. COMMIT_SUCCESS means only that the session was committed,
     * not that the install has finished.
     */
    public static final int COMMIT_FAILED = 0x00000004;
    public static final int COMMIT_SUCCESS = 0x00000002;
    // 3 days in millis
    public static final int THREE_DAYS_IN_MILLIS = (1000 * 60 * 60 * 24 * 3);
    /**
     * Returned when staging fails with an IOException whose message contains "Failed to allocate".
     */
    public static final int COMMIT_FAILED_INSUFFICIENT_SPACE = 0x00000008;

    /**
     * True when the package has been updated since its first install, detected by firstInstallTime
     * differing from lastUpdateTime. An unknown package is logged and treated as not updated.
     */
    public static boolean isInstallFromUpdate(Context context, String packageName) {
        try {
            if (!(context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime
                    != context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime)) {
                return false;
            } else {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, packageName + " not found");
        }
        return false;
    }

    /**
     * 判断是否是系统应用
     *
     * @param context
     * @return
     */
    public static boolean isSystemApp(Context context) {
        // FLAG_SYSTEM is bit 0, so masking with it and comparing to 1 tests that bit for the
        // calling app itself.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) == 1;
    }

    public static boolean isSystemApp(String pkgName, Context context) {
        PackageInfo sysPackage = null;
        try {
            // Any lookup failure, including an unknown package, leaves sysPackage null, so the
            // method yields false instead of throwing.
            sysPackage = context.getApplicationContext().getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Throwable ignored) {
        }
        return null != sysPackage && (sysPackage.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
    }

    public static int installApkSilent(Context context, String filePath,
                                       int startId, int taskId, String requestId) {
        PackageManager packageManager = context.getPackageManager();
        // Reads the archive's manifest without installing anything. If the file can't be parsed
        // the result is null, and the method returns COMMIT_FAILED before any session is created.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES
        );
        String appPkgName = null;
        String versionName = "";
        int version = -1;
        if (null != packageInfo) {
            version = packageInfo.versionCode;
            versionName = packageInfo.versionName;
            appPkgName = packageInfo.applicationInfo.packageName;
        }
        if (null == appPkgName) {
            return COMMIT_FAILED;
        }
        Log.i(TAG, "to install " + appPkgName + "[" + versionName + "#" + version + "]");
        PackageInstaller.Session session = null;
        InputStream in = null;
        try {
            PackageInstaller packageInstaller = context.getPackageManager().getPackageInstaller();
            // MODE_FULL_INSTALL makes the session stand for the whole app, not for split APKs
            // added to an existing install.
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            int sessionId = packageInstaller.createSession(params);
            session = packageInstaller.openSession(sessionId);
            File file = new File(filePath);
            long sizeBytes = file.length();
            in = new FileInputStream(file);
            // The file length is declared as the stream size up front, and an allocation failure
            // at this point reaches the IOException handler below.
            OutputStream out = session.openWrite("PackageInstaller", 0, sizeBytes);
            byte[] buffer = new byte[1024 * 1024];
            int c;
            long written = 0;
            while ((c = in.read(buffer)) != -1) {
                out.write(buffer, 0, c);
                written += c;
                // Progress is the fraction of bytes written so far. For example, after three 1 MiB
                // reads of a 6 MiB file, 3/6 gives 0.5.
                session.setStagingProgress((float) written / sizeBytes);
            }
            // The fsync comes before the close and the commit, so the staged bytes are on disk
            // when the installer reads them.
            session.fsync(out);
            out.close();
            // The receiver gets the package name, startId and taskId, and requestId under the key
            // expectedPkg, so it can match the later result to the task that asked for it.
            // setPackage limits delivery to this app.
            Intent intent = new Intent(context, InstallResultReceiver.class);
            int requestCode = 0;
            if (!TextUtils.isEmpty(appPkgName)) {
                intent.putExtra("expectedPkg", requestId);
                intent.putExtra("android.content.pm.extra.PACKAGE_NAME", appPkgName);
                intent.putExtra("startId", startId);
                intent.putExtra("taskId", taskId);
                intent.setPackage(context.getPackageName());
                try {
                    requestCode = appPkgName.hashCode();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Using the package name's hashCode as the request code gives each package its own
            // PendingIntent, so concurrent installs of different apps keep separate extras.
            // FLAG_UPDATE_CURRENT refreshes the extras when the same package is installed again.
            // FLAG_MUTABLE lets the installer add its status extras when it fires.
            PendingIntent result = PendingIntent.getBroadcast(context, requestCode, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            session.commit(result.getIntentSender());
            return COMMIT_SUCCESS;
        } catch (IOException e) {
            e.printStackTrace();
            if (session != null) {
                // Abandoning discards the partly staged session so it does not linger after the
                // failed write.
                session.abandon();
                session.close();
            }
            String err = e.getMessage();
            if (!TextUtils.isEmpty(err) && err.contains("Failed to allocate")) {
                return COMMIT_FAILED_INSUFFICIENT_SPACE;
            }
            return COMMIT_FAILED;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Requests removal and returns at once, and the outcome is broadcast to UnInstallEventReceiver
     * under the same request-code scheme as installs. With an empty name no extras are set and
     * request code 0 is used.
     */
    public static void uninstallApp(Context context, int startId, int taskId, String pkgName) {
        PackageInstaller pi = context.getPackageManager().getPackageInstaller();
        Intent action = new Intent(context, UnInstallEventReceiver.class);
        int requestCode = 0;
        if (!TextUtils.isEmpty(pkgName)) {
            action.putExtra("android.content.pm.extra.PACKAGE_NAME", pkgName);
            action.putExtra("startId", startId);
            action.putExtra("taskId", taskId);
            try {
                requestCode = pkgName.hashCode();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        PendingIntent result = PendingIntent.getBroadcast(context, requestCode, action,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        pi.uninstall(pkgName, result.getIntentSender());
    }

    /**
     * Returns the label the user sees for the app, or an empty string when the package isn't
     * installed.
     */
    public static String appName(Context context, String pkgName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Under CommonCarrier's agent or market configuration, the INSTALL_PACKAGES permission alone
     * is enough. Otherwise the package must also pass the whitelist lookup. Both values are
     * computed and logged in every case.
     */
    public static boolean checkCanInstallSilent(Context context) {
        boolean ret = false;
        boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.INSTALL_PACKAGES)
                == PackageManager.PERMISSION_GRANTED;
        boolean inList = isPackageInInstallPackageWhiteList(context.getPackageName());
        Log.i(TAG, "check install[permission: " + hasPermission + ", whiteList: " + inList + "]");
        if (CommonCarrier.isBSAMAgentUse() || CommonCarrier.isMarketUse()) {
            ret = hasPermission;
        } else {
            ret = hasPermission && inList;
        }
        return ret;
    }

    /**
     * Treats the file as a JSON response body and returns 1 only when errCode is present and is
     * neither 0 nor 200, for example {"errCode":404}. A null or unreadable file, invalid JSON, or
     * a missing errCode all give 0.
     */
    public static int checkUrlFailure(File file) {
        if (file == null) return 0;
        try {
            FileInputStream inputStream = new FileInputStream(file);
            int len = inputStream.available();
            byte[] bytes = new byte[len];
            inputStream.read(bytes);
            String jsonStr = new String(bytes);
            inputStream.close();
            JSONObject urljson = new JSONObject(jsonStr);

            if (urljson.has("errCode") && urljson.optInt("errCode") != 0 && urljson.optInt("errCode") != 200) {
                Log.i(TAG, "errCode: " + urljson.optInt("errCode"));
                return 1;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Calls the static method isInInstallPackageWhiteList on PackageManagerInjector by reflection.
     * If the class or method is absent, the call throws, or the result isn't a Boolean, the answer
     * is false.
     */
    static boolean isPackageInInstallPackageWhiteList(String pkgName) {
        try {
            Class<?> clazz = Class.forName("android.content.pm.PackageManagerInjector");
            Method isInInstallPackageWhiteList = clazz.getMethod("isInInstallPackageWhiteList", String.class);
            Object ret = isInInstallPackageWhiteList.invoke(null, pkgName);
            if (ret instanceof Boolean) return (Boolean) ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the MD5 hex string of the first current signer's certificate. It returns an empty
     * string when the name is empty, the package is missing, or no signer is reported.
     */
    public static String getSignMd5String(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            Log.i(TAG, "package name empty");
            return "";
        }
        String signMD5 = "";
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            if (packageInfo != null && packageInfo.signingInfo != null) {
                Signature[] signs = packageInfo.signingInfo.getApkContentsSigners();
                if (signs != null && signs.length > 0) {
                    signMD5 = EncryptUtils.encryptMD5ToString(signs[0].toByteArray());
                } else {
                    Log.i(TAG, "no signature for [" + packageName + "]");
                }
            } else {
                Log.i(TAG, "no signing info for [" + packageName + "]");
            }
        } catch (Exception e1) {
            Log.e(TAG, "retrieve app signature failed for [" + packageName + "]", e1);
        }
        return signMD5;
    }

    /**
     * Digests every certificate in the signing lineage in the order signingInfo returns them. A
     * null packageInfo or a missing history gives an empty list rather than null.
     */
    public static ArrayList<String> getSigningCertificateHistoryMD5(PackageInfo packageInfo) {
        ArrayList<String> md5s = new ArrayList<>();
        if (packageInfo != null && packageInfo.signingInfo != null) {
            Signature[] signHistorys = packageInfo.signingInfo.getSigningCertificateHistory();
            if (signHistorys != null && signHistorys.length > 0) {
                for (Signature signature : signHistorys) {
                    md5s.add(EncryptUtils.encryptMD5ToString(signature.toByteArray()));
                }
            }
        }
        return md5s;
    }
}
