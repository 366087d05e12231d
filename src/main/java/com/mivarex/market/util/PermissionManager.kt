package com.mivarex.market.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system screens where the user grants or withdraws this app's permissions.
 */
object PermissionManager {

    private const val ACTION_MANAGE_APP_PERMISSIONS = "android.intent.action.MANAGE_APP_PERMISSIONS"

    /**
     * The system's permission editor for this app; where the system has none to offer, the app's
     * details page in Settings (which leads to the same permissions).
     */
    fun jumpToPermissionsEditorActivity(activity: Activity) {
        val intent = Intent(ACTION_MANAGE_APP_PERMISSIONS)
            .putExtra(Intent.EXTRA_PACKAGE_NAME, activity.packageName)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            openAppDetailsSettings(activity)
        }
    }

    fun openAppDetailsSettings(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
