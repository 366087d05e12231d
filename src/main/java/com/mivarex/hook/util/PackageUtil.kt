/*
 * Helpers for app installs: checking whether a package is installed, finding preinstall APK paths,
 * naming the process behind a pid, and turning PackageInstaller session statuses into legacy
 * integer install codes. The constants below are those legacy codes, which formatState returns
 * when the result intent has no legacy status. The package-to-path map is filled once, when the
 * object is first used.
 */
package com.mivarex.hook.util

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ReflectUtils
import com.blankj.utilcode.util.Utils
import java.util.HashMap

@Suppress("SpellCheckingInspection")
object PackageUtil {
	const val INSTALL_SUCCEEDED = 1
	const val INSTALL_FAILED_ALREADY_EXISTS = -1
	const val INSTALL_FAILED_INVALID_APK = -2
	const val INSTALL_FAILED_INSUFFICIENT_STORAGE = -4
	const val INSTALL_FAILED_VERIFICATION_FAILURE = -22
	const val INSTALL_FAILED_UPDATE_INCOMPATIBLE = -7
	const val INSTALL_PARSE_FAILED_MANIFEST_MALFORMED = -108

	/**
	 * Maps package names to fixed APK paths on the system or vendor partitions.
	 * getBS_PRELOADED_APP returns this same mutable map, not a copy, so a caller's changes show up
	 * here too.
	 */
	private val BS_PRELOADED_APP = HashMap<String, String>()

	init {
		BS_PRELOADED_APP["com.mivarex.store"] = "/system/data-app/BSMall/BSMall.apk"
		BS_PRELOADED_APP["com.mivarex.discovery"] = "/system/data-app/Discovery/Discovery.apk"
		BS_PRELOADED_APP["com.mivarex.payment"] = "/system/data-app/payplugin/payplugin.apk"
		BS_PRELOADED_APP["com.mivarex.userguide"] = "/vendor/data-app/UserGuide/UserGuide.apk"
		BS_PRELOADED_APP["com.mivarex.aftersaleservice"] = "/vendor/data-app/AfterSaleService/AfterSaleService.apk"
		BS_PRELOADED_APP["com.mivarex.forum"] = "/vendor/data-app/BSForum/BSForum.apk"
		BS_PRELOADED_APP["com.mivarex.bsamagent"] = "/system/data-app/BSAMAgent/BSAMAgent.apk"
		BS_PRELOADED_APP["com.tencent.cmocmna"] = "/system/data-app/mocmna/mocmna.apk"
	}

	fun getBS_PRELOADED_APP(): HashMap<String, String> {
		return BS_PRELOADED_APP
	}

	@JvmStatic
	fun isPackageInstalled(packageName: String): Boolean {
		return try {
			// 16384 is passed unchanged as the flags argument. An unknown package throws
			// NameNotFoundException, which is reported as false.
			Utils.getApp().packageManager.getPackageInfo(packageName, 16384) != null
		} catch (e: PackageManager.NameNotFoundException) {
			false
		}
	}

	@JvmStatic
	@Suppress("SpellCheckingInspection")
	fun getMiAppPath(packageName: String): String? {
		return try {
			// Calls the static getMiuiPreinstallAppPath of miui.os.MiuiInit through reflection.
			// Where that class or method is missing, the ReflectException is logged and null is
			// returned.
			ReflectUtils.reflect("miui.os.MiuiInit")
					.method("getMiuiPreinstallAppPath", packageName).get<Any>() as String?
		} catch (e: ReflectUtils.ReflectException) {
			LogUtils.e("Error occurs when invoke getMiuiPreinstallAppPath", e)
			null
		}
	}

	@JvmStatic
	fun getCallingPkg(callingPid: Int): String {
		val am = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
		val processList = am.runningAppProcesses
		if (processList != null) {
			for (info in processList) {
				if (info.pid == callingPid) {
					return info.processName
				}
			}
		}
		return ""
	}

	@JvmStatic
	fun formatState(intent: Intent, original: Int): Int {
		val state: Int
		if (intent.hasExtra("android.content.pm.extra.LEGACY_STATUS")) {
			state = intent.getIntExtra("android.content.pm.extra.LEGACY_STATUS", -10000)
		} else {
			LogUtils.i("LEGACY_STATUS not exist")
			state = when (original) {
				PackageInstaller.STATUS_SUCCESS -> INSTALL_SUCCEEDED
				PackageInstaller.STATUS_FAILURE_STORAGE -> INSTALL_FAILED_INSUFFICIENT_STORAGE
				PackageInstaller.STATUS_FAILURE_INCOMPATIBLE -> INSTALL_FAILED_UPDATE_INCOMPATIBLE
				PackageInstaller.STATUS_FAILURE_BLOCKED -> INSTALL_FAILED_VERIFICATION_FAILURE
				PackageInstaller.STATUS_FAILURE_INVALID -> INSTALL_PARSE_FAILED_MANIFEST_MALFORMED
				PackageInstaller.STATUS_FAILURE_CONFLICT -> INSTALL_FAILED_UPDATE_INCOMPATIBLE
				else -> -10000// unknown state
			}
		}
		LogUtils.i("formatState: $state")
		return state
	}

}
