/*
 * Shows a short subscription-success toast, choosing the auto-install message when the stored
 * preference is on or unset.
 */
package com.mivarex.market.core.data.source.remote

import android.widget.Toast

import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.R
import com.blankj.utilcode.util.SPUtils

suspend fun AgentGameRemoteDataSource.showAppointmentToast() {
    // Cancelling first keeps a toast from an earlier call from queuing behind this one.
    mToast?.cancel()
    mToast = if (SPUtils.getInstance().getBoolean("sp_auto_install_on", true)) {
        Toast.makeText(
            CoreCenter.context, R.string.subscribe_success_auto_install,
            Toast.LENGTH_SHORT
        )
    } else {
        Toast.makeText(
            CoreCenter.context, R.string.subscribe_success,
            Toast.LENGTH_SHORT
        )
    }
    mToast?.show()
}
