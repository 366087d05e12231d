/*
 * Shows a bottom-sheet prompt that explains a missing permission and offers to open the app's
 * system settings page. The dialog is built for any non-null context. Showing it and launching
 * settings both happen only when that context is an Activity that is not finishing.
 */
package com.mivarex.market.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.TextView
import com.mivarex.market.core.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class PermissionWaringUtils {
    companion object{
        fun show(context: Context?, canceledOnTouchOutside: Boolean, content: String, contentDes: String) {
            if (context == null) {
                return
            }
            val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
            val view = LayoutInflater.from(context).inflate(R.layout.pop_confirm_setting, null)
            val tv_cancel = view.findViewById<TextView>(R.id.tv_cancel)
            val tv_setting= view.findViewById<TextView>(R.id.tv_setting)
            val tv_content= view.findViewById<TextView>(R.id.tv_content)
            val tv_content_des= view.findViewById<TextView>(R.id.tv_content_des)
            // An empty string keeps whatever text the layout already defines for that view.
            if(content.isNotEmpty()){
                tv_content.text=content
            }
            if(contentDes.isNotEmpty()){
                tv_content_des.text=contentDes
            }
            tv_cancel.setOnClickListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            // Opens this package's details page in system settings with request code 1000, so the
            // result arrives in the hosting Activity's onActivityResult; the sheet closes only
            // after the launch.
            tv_setting.setOnClickListener{
                if (context is Activity) {
                    if (!context.isFinishing) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", context.packageName, null)
                        context.startActivityForResult(intent,1000)
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                }
            }
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            // Showing a dialog for an Activity that is being torn down fails with a bad window
            // token, hence the isFinishing guard.
            if (context is Activity) {
                if (!context.isFinishing) {
                    dialog.show()
                }
            }
        }
    }
}
