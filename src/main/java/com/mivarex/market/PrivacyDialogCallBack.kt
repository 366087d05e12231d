/*
 * Handles the privacy dialog's actions for the main activity: opening the policy link, closing the
 * activity, saving the accepted policy version, and running the activity's initExtra when the
 * dialog is dismissed.
 */
package com.mivarex.market

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.mivarex.market.core.data.PrivacyVersion
import com.mivarex.market.privacy.PrivacyDialogFragment

class PrivacyDialogCallBack(private val activity: AppMainActivity, private val mPrivacyVersion: PrivacyVersion) : PrivacyDialogFragment.DialogCallBack {
    override fun show() {
    }

    override fun dismissCallBack() {
        activity.initExtra()
    }

    /**
     * Opens the policy URL from the given PrivacyVersion in whatever app handles ACTION_VIEW.
     */
    override fun openPrivacy() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(mPrivacyVersion.policy)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can open the link; keep the dialog shown.
        }
    }

    override fun exit() {
        activity.finish()
    }

    override fun next() {
        activity.updatePrivacyVersion(mPrivacyVersion.version)
    }
}
