package com.mivarex.market.core.util

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.mivarex.bsaccount.oauthsdk.model.cmd.AuthCmd
import com.mivarex.hostapi.utils.HostOpen
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.CoreConstant
import com.mivarex.market.core.databinding.LayoutDialogSystemLoginBinding

/**
 * Dialogs shared by the screens.
 */
object DialogUtils {

    /**
     * The sign-in dialog of CoreCenter.login. With a system account present it offers silent
     * sign-in from now on (setting sp_auto_login_no); "Sign in" sends the authorisation request to
     * the account service, "Cancel" calls [cancelListener].
     */
    @JvmStatic
    fun showSystemLoginDialog(
        context: Context,
        state: String,
        isSystemLogin: Boolean,
        cancelListener: CoreCenter.Companion.CancelListener?
    ) {
        val binding = LayoutDialogSystemLoginBinding.inflate(LayoutInflater.from(context))
        val visibility = if (isSystemLogin) View.VISIBLE else View.GONE
        binding.systemUserLayout.visibility = visibility
        binding.autoLoginCheckBoxLayout.visibility = visibility
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.buttonLogin.setOnClickListener {
            if (isSystemLogin && binding.autoLoginCheckBox.isChecked) {
                SPUtils.getInstance().put("sp_auto_login_no", true)
            }
            val req = AuthCmd.Req().apply {
                this.scope = "api_base"
                this.state = state
                this.skip_confirm = isSystemLogin
                this.redirect_uri = HostOpen.getValueByAttributeName(
                    context, "redirect_url_test", CoreConstant.REDIRECT_URL, false
                )
            }
            CoreCenter.mSharkApi?.sendReqCmd(req)
            dialog.dismiss()
        }
        binding.buttonCancel.setOnClickListener {
            cancelListener?.cancel()
            dialog.dismiss()
        }
        dialog.setOnCancelListener { cancelListener?.cancel() }
        dialog.show()
    }

    /** The developer dialog showing an item's analytics JSON (developer mode of the config host). */
    @JvmStatic
    fun showDevDialog(context: Context, json: String) {
        HostOpen.showDevDialog(context, json)
    }
}
