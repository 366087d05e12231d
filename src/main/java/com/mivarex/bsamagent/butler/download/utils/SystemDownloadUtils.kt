/*
 * Wraps Android DownloadManager lookups for a single download id and reads system properties
 * through a chain of fallbacks. Each query method filters by id, reads the first row and falls
 * back to a default (-1, null, or 0 and 0) when the row is missing or an exception is thrown.
 * getSystemProperty tries the getprop command, then build.prop, then reflection below API 28, and
 * returns the first non-empty value. systemDownloaderUsable combines that property check with
 * DownloaderReflection.reflectionUsable(). The object holds no state beyond its log tag.
 */
package com.mivarex.bsamagent.butler.download.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Properties

object SystemDownloadUtils {
    private const val TAG = "SystemDownloadUtils"

    fun systemDownloaderUsable(): Boolean {
        // The && short-circuits, so DownloaderReflection.reflectionUsable() is only called when
        // the property check passes.
        return isMIUI() && DownloaderReflection.reflectionUsable()
    }

    private fun isMIUI(): Boolean {
        val miuiVersionName = getSystemProperty("ro.miui.ui.version.name")
        val miuiVersionCode = getSystemProperty("ro.miui.ui.version.code")

        Log.i(TAG, "miui: $miuiVersionName, $miuiVersionCode")
        // Both properties must resolve to non-empty strings; if only one is set, the result is
        // false.
        return !TextUtils.isEmpty(miuiVersionName) && !TextUtils.isEmpty(miuiVersionCode)
    }

    /**
     * Maps DownloadManager reason codes (error and paused) to fixed labels; any other value, e.g.
     * 1234, becomes "unknown_reason_1234".
     */
    fun getReadableReason(reason: Int): String {
        return when (reason) {
            DownloadManager.ERROR_CANNOT_RESUME -> "error_cannot_resume"
            DownloadManager.ERROR_DEVICE_NOT_FOUND -> "error_device_not_found"
            DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "error_file_already_exists"
            DownloadManager.ERROR_FILE_ERROR -> "error_file_error"
            DownloadManager.ERROR_HTTP_DATA_ERROR -> "error_http_data_error"
            DownloadManager.ERROR_INSUFFICIENT_SPACE -> "error_insufficient_space"
            DownloadManager.ERROR_TOO_MANY_REDIRECTS -> "error_too_many_redirects"
            DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> "error_unhandled_http_code"
            DownloadManager.ERROR_UNKNOWN -> "error_unknown"
            DownloadManager.PAUSED_QUEUED_FOR_WIFI -> "paused_queued_for_wifi"
            DownloadManager.PAUSED_UNKNOWN -> "paused_unknown"
            DownloadManager.PAUSED_WAITING_FOR_NETWORK -> "paused_waiting_for_network"
            DownloadManager.PAUSED_WAITING_TO_RETRY -> "paused_waiting_to_retry"
            else -> "unknown_reason_$reason"
        }
    }

    fun getDownloadStatus(downloadManager: DownloadManager, id: Long): Int {
        // -1 signals no row or a failed query, since DownloadManager status constants are
        // positive.
        var result = -1

        try {
            val query = DownloadManager.Query().apply {
                setFilterById(id)
            }
            val cursor = downloadManager.query(query)
            // Filtering by id yields at most one row, so only the first is read.
            if (cursor.moveToFirst()) {
                result =
                    cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun getDownloadUri(downloadManager: DownloadManager, id: Long): Uri? {
        return try {
            downloadManager.getUriForDownloadedFile(id)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Returns (bytes so far, total bytes); both stay 0 when no row exists or the query fails.
     */
    fun getDownloadedSize(downloadManager: DownloadManager, id: Long): Pair<Long, Long> {
        var sofar = 0L
        var total = 0L

        try {
            val query = DownloadManager.Query().apply {
                setFilterById(id)
            }
            val cursor = downloadManager.query(query)
            if (cursor.moveToFirst()) {
                sofar =
                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                total =
                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Pair(sofar, total)
    }

    /**
     * Sources are tried in order, stopping at the first non-empty value; e.g. if getprop prints
     * nothing and build.prop lacks the key, reflection runs below API 28, otherwise "" is
     * returned.
     */
    fun getSystemProperty(name: String): String {
        var ret: String
        ret = getSystemPropertyByShell(name)
        if (!TextUtils.isEmpty(ret)) {
            return ret
        } else {
            ret = getSystemPropertyByStream(name)
            if (!TextUtils.isEmpty(ret)) {
                return ret
            }
        }
        // Reflection on the hidden SystemProperties class is attempted only before API 28, where
        // non-SDK interface restrictions began.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ret = getSystemPropertyByReflect(name)
        }
        return ret
    }

    fun getSystemPropertyByShell(propName: String): String {
        var input: BufferedReader? = null
        try {
            // Runs the getprop command and reads only its first output line; an unset property
            // prints an empty line, giving "".
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            val line = input.readLine()
            input.close()
            // readLine returns null when the process writes nothing, which is mapped to "".
            return line ?: ""
        } catch (ex: IOException) {
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                }
            }
        }
        return ""
    }

    fun getSystemPropertyByStream(key: String): String {
        try {
            val properties = Properties()
            // Loads build.prop from the system root directory as a Java properties file; any
            // failure to open or parse it ends in "".
            FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use { properties.load(it) }
            // The "" default means getProperty never returns null here, so !! does not throw.
            return properties.getProperty(key, "")!!
        } catch (e: Exception) {
        }
        return ""
    }

    fun getSystemPropertyByReflect(key: String): String {
        try {
            val clz = Class.forName("android.os.SystemProperties")
            val get = clz.getMethod("get", String::class.java, String::class.java)
            // SystemProperties.get is static, so the receiver is ignored; "" is passed as the
            // default value.
            return get.invoke(clz, key, "") as String
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Removes every download whose notificationPackage column equals this app's package name; the
     * unfiltered query lists all rows the manager returns.
     */
    fun removeAllDownloadTaskFromOwner(context: Context, downloadManager: DownloadManager) {
        Log.d(TAG, "--- call removeAllDownloadTaskFromOwner")
        val query = DownloadManager.Query()
        val c = downloadManager.query(query)
        try {
            while (c.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent;
                // this is caught below, which stops the loop, and removals already made stay in
                // effect.
                val pkgName = c.getString(c.getColumnIndexOrThrow("notificationPackage"))
                Log.d(TAG, "notificationPackage: $pkgName, owner: ${context.packageName}")
                if (context.packageName == pkgName) {
                    val id = c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
                    downloadManager.remove(id)
                    Log.d(TAG, "remove id: $id by removeAllDownloadTaskFromOwner")
                }
            }
        } catch (e: IllegalArgumentException) {
            Log.i(TAG, "illegalArgumentException: ${e.message}")
        } finally {
            // The cursor is closed whether the loop finishes or is cut short.
            c.close()
        }
    }
}
