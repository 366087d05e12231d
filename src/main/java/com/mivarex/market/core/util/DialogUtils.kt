package com.mivarex.market.core.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.mivarex.bsaccount.oauthsdk.model.cmd.AuthCmd
import com.mivarex.bsamagent.butler.DownloaderService
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.hostapi.utils.HostOpen
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.CoreConstant
import com.mivarex.market.core.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.CommentList
import com.mivarex.market.core.databinding.DialogDetailCommentBinding
import com.mivarex.market.core.databinding.LayoutDialogSystemLoginBinding
import com.mivarex.market.core.injection.Injection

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

    /**
     * The download button of a web page or a floor page, pressed: the app's task goes to the
     * download manager, which starts, pauses, resumes or installs it by its state ([status]
     * NeedUpdate makes it an update).
     */
    @JvmStatic
    fun changeTaskStatus(
        context: Context?,
        status: APPStatus,
        pkg: String,
        appName: String?,
        appIcon: String?,
        appType: Int,
        downloadUrl: String?,
        from: String?,
        subFrom: String?,
        apkHash: String?,
        versionCode: String?,
        apkSize: String?,
        lastInterfaceName: String,
        appDesc: String,
        item: Any?,
        params: AnalyticsExposureClickEntity?
    ) {
        val ctx = context ?: return
        Log.i(TAG, "changeTaskStatus[$pkg] $status, type $appType")
        val manager = Injection.provideCoreDownloadManager(ctx)
        val task = Task(
            pkg, appName ?: "", appIcon ?: "", downloadUrl ?: "", -1, 0, from, subFrom, apkHash,
            versionCode, apkSize ?: "", appDesc = appDesc
        ).inspectAttribute()
        task.startupType = if (status is APPStatus.NeedUpdate || manager.needUpgrade(pkg)) 4 else 1
        manager.autoHandleDownload(task, item, params, lastInterfaceName = lastInterfaceName)
    }

    /** Whether downloading [task] now needs the user's consent to use mobile data. */
    @JvmStatic
    fun needShowNetworkHint(task: Task): Boolean = DownloaderService.needShowNetworkHint(task)

    /**
     * The prompt before a page opens another app (not yet shown): the caller sets what "Open"
     * does with [setOnClickListener], then shows it. "Cancel" closes it.
     */
    @JvmStatic
    fun showOpenOtherAppPrompt(context: Context): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.open_other_app_title)
            .setMessage(R.string.open_other_app_message)
            .setPositiveButton(R.string.label_open, null)
            .setNegativeButton(R.string.label_cancel) { d, _ -> d.dismiss() }
            .create()
        // Made now, so that its buttons exist before it is shown.
        dialog.create()
        return dialog
    }

    /** Sets what the prompt's "Open" ([positive]) or "Cancel" button does. */
    @JvmStatic
    fun setOnClickListener(dialog: AlertDialog, listener: View.OnClickListener, positive: Boolean) {
        dialog.getButton(if (positive) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE)
            ?.setOnClickListener(listener)
    }

    /**
     * A comment shown on its own (the comment a message pointed at), in the page's colours; its
     * like button calls [onLike].
     */
    @JvmStatic
    fun showCommentDialog(
        context: Context,
        comment: CommentList,
        subFrom: String?,
        focusColor: Int,
        preBgColor: Int,
        onLike: () -> Unit
    ) {
        Log.i(TAG, "showCommentDialog ${comment.id} from $subFrom")
        val binding = DialogDetailCommentBinding.inflate(LayoutInflater.from(context))
        binding.comments = comment
        binding.title = context.getString(R.string.comment_dialog_title)
        binding.focusColor = focusColor
        binding.preBgColor = preBgColor
        binding.isImmersionOn = false
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.llLike.setOnClickListener { onLike() }
        binding.ivLike.setOnClickListener { onLike() }
        binding.closeImage.setOnClickListener { dialog.dismiss() }
        binding.buttonCancel.setOnClickListener { dialog.dismiss() }
        binding.executePendingBindings()
        dialog.show()
    }

    private const val TAG = "DialogUtils"
}
