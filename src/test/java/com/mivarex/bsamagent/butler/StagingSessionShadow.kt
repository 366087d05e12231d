package com.mivarex.bsamagent.butler

import android.content.IntentSender
import android.content.pm.PackageInstaller
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPackageInstaller

/**
 * Robolectric's install session has no staging progress (the real call goes to the system
 * session, which Robolectric does not create); this records it and the commit, so silent
 * installs can run and a test knows when to answer them.
 */
@Implements(PackageInstaller.Session::class)
class StagingSessionShadow : ShadowPackageInstaller.ShadowSession() {
    @Implementation
    protected fun setStagingProgress(progress: Float) {
        lastProgress = progress
    }

    @Implementation
    override fun commit(statusReceiver: IntentSender) {
        super.commit(statusReceiver)
        committed = true
    }

    companion object {
        @JvmStatic
        var lastProgress = 0f

        @JvmStatic
        @Volatile
        var committed = false
    }
}
