/*
 * Shows a subscription bottom sheet on the main thread, with the layout chosen by orientation, and
 * saves the user's checkbox choice. Back presses and outside touches do not close the sheet. Only
 * the cancel text closes it, and tapping it stores the checkbox state under
 * sp_subscribe_auto_install_on.
 */
package com.mivarex.market.core.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SPUtils
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.coroutines.Dispatchers

class SubscribeHelper {
    companion object {

        fun showFirstSubscribeDialog(context: Context?, isPortrait: Boolean = true) {
            // Runs on Dispatchers.Main because the dialog is built and shown here; a null context
            // does nothing.
            launchSilent(Dispatchers.Main) {
                context?.apply {
                    // If calendar_dialog_forever is false and WRITE_CALENDAR is not granted, only
                    // a log line is written. In every other case the sheet is shown.
                    if (!SPUtils.getInstance().getBoolean("calendar_dialog_forever", false)
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.d("SubscribeHelper", "only show calendar")
                    } else {
                        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
                        val contentView: View = if (isPortrait) {
                            LayoutInflater.from(this).inflate(R.layout.dialog_first_subscribe, null)
                        } else {
                            LayoutInflater.from(this).inflate(R.layout.dialog_first_subscribe_land, null)
                        }
                        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
                        val cb = contentView.findViewById<CheckBox>(R.id.cb)
                        tvCancel.setOnClickListener {
                            SPUtils.getInstance().put("sp_subscribe_auto_install_on", cb.isChecked)
                            dialog.dismiss()
                        }
                        dialog.setContentView(contentView)
                        // Landscape sheets are forced fully expanded. contentView's parent is the
                        // bottom sheet container only after the setContentView call above, so this
                        // step must come after it.
                        if (!isPortrait) {
                            val mDialogBehavior: BottomSheetBehavior<*> =
                                BottomSheetBehavior.from(contentView.parent as ViewGroup)
                            mDialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                }
            }
        }
    }
}
