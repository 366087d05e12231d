package com.mivarex.market.welfare.campaign

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

// This class keeps a weak reference to the target CampaignBulletinActivity to do the Android
// framework handling only when the reference is valid.
internal class CampaignBulletinActivityDumpPermissionsHolderPermissionRequest(target: CampaignBulletinActivity) : PermissionRequest {

    /**
     * Held weakly so that a pending rationale cannot keep a finished activity alive.
     */
    private val weakTarget: WeakReference<CampaignBulletinActivity> = WeakReference(target)

    override fun proceed() {
        // If the activity has been collected, the request is dropped silently.
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_DUMPPERMISSIONSHOLDER, REQUEST_DUMPPERMISSIONSHOLDER)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showDeniedForStorage()
    }
}
