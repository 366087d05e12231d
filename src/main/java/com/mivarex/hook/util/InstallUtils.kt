/*
 * Copies an APK given by a content URI into one temp file under the app's external cache, and
 * deletes it later. Every method works out the same fixed path, so each copy replaces the one
 * before it.
 */
package com.mivarex.hook.util

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object InstallUtils {
	const val TAG = "InstallUtils"

	/**
	 * Builds <externalCacheDir>/apks/temp.apk and creates the apks folder when it is missing.
	 * Returns null when external cache storage is unavailable. The file itself is not created
	 * here.
	 */
	fun getApkFilePath(context: Context): String? {
		val cacheDir = context.externalCacheDir ?: return null
		val apkDir = File(cacheDir.absolutePath + File.separator + "apks")
		if (!apkDir.exists()) {
			apkDir.mkdirs()
		}
		val apkFile = File(apkDir.absolutePath + File.separator + "temp.apk")
		return apkFile.absolutePath
	}

	fun copyApkFile(context: Context, uriPath: String): String? {
		val tempApkPath = getApkFilePath(context) ?: return null
		val dest = File(tempApkPath)
		val uri = Uri.parse(uriPath)
		try {
			val pfd = context.contentResolver.openFileDescriptor(uri, "r")
			val fileDescriptor = pfd?.fileDescriptor
			if (null == pfd || null == fileDescriptor) {
				LogUtils.i("unable open file descriptor")
				return null
			}
			// Streams the descriptor into the temp file in 1 MiB (1024 * 1024 byte) chunks. Any
			// exception, including one from a URI that cannot be read, is caught below and gives
			// null instead of the path.
			pfd.use { FileInputStream(fileDescriptor).use { fis ->
				FileOutputStream(dest).use { fos ->
					fis.copyTo(fos, 1024 * 1024)
					fos.close()
					fis.close()
					pfd.close()
				}
			} }
		} catch (e: Exception) {
			e.printStackTrace()
			return null
		}
		return tempApkPath
	}

	fun deleteApkFile(context: Context) {
		LogUtils.i("install finished delete apk file")
		try {
			val tempApkPath = getApkFilePath(context) ?: return
			val dest = File(tempApkPath)
			if (dest.exists()) {
				dest.delete()
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Only checks that the URI opens for reading: the descriptor is closed straight away, and any
	 * exception, such as a permission error, counts as the file being absent.
	 */
	fun isFileExists(context: Context, uriPath: String): Boolean {
		try {
			val uri = Uri.parse(uriPath)
			val pfd = context.contentResolver.openFileDescriptor(uri, "r") ?: return false
			pfd.close()
			return true
		} catch (e: Exception) {
			e.printStackTrace()
			return false
		}

	}
}
