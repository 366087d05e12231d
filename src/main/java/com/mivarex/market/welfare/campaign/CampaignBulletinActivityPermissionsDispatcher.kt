/*
 * Gates dumpPermissionsHolder behind both storage permissions. The check-and-request entry runs it
 * at once when they are granted, and otherwise shows a rationale or asks the system. The result
 * handler then runs it or reports the denial.
 */
@file:JvmName("CampaignBulletinActivityPermissionsDispatcher")

package com.mivarex.market.welfare.campaign

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * This request code is matched in onRequestPermissionsResult to pick out this request's result.
 */
internal const val REQUEST_DUMPPERMISSIONSHOLDER = 0

internal val PERMISSION_DUMPPERMISSIONSHOLDER = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

fun CampaignBulletinActivity.dumpPermissionsHolderWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_DUMPPERMISSIONSHOLDER)) {
        dumpPermissionsHolder()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DUMPPERMISSIONSHOLDER)) {
            // The request object lets the rationale UI either proceed to the system prompt or
            // cancel into the denied message.
            val permissionRequest = CampaignBulletinActivityDumpPermissionsHolderPermissionRequest(this)
            showRationaleForStorage(permissionRequest)
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_DUMPPERMISSIONSHOLDER, REQUEST_DUMPPERMISSIONSHOLDER)
        }
    }
}

fun CampaignBulletinActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_DUMPPERMISSIONSHOLDER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                dumpPermissionsHolder()
            } else {
                // After a denial, having no rationale to show means the user chose not to be asked
                // again, so the never-ask message is shown.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_DUMPPERMISSIONSHOLDER)) {
                    showNeverAskForStorage()
                } else {
                    showDeniedForStorage()
                }
            }
        }
    }
}
