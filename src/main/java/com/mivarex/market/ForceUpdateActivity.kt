/*
 * Shows a bottom-sheet prompt asking the user to update this app, built from the `UpgradeApp`
 * passed in the launching intent. `onCreate` calls `checkUpdate`, which builds the dialog, creates
 * the download `Task` and wires the buttons. Only after that does `onCreate` start observing the
 * view model's `mStatus`. Each status update is drawn into the same dialog view by `updateViews`.
 * The dialog view is shared state: it is null until `checkUpdate` runs, and `updateViews` does
 * nothing while it is null.
 */
package com.mivarex.market

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.mivarex.bsamagent.butler.data.APPStatus
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.utils.inspectAttribute
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.data.UpgradeApp
import com.mivarex.market.core.util.SizeUtil
import com.mivarex.market.core.view.CommonProgressButton
import com.mivarex.market.detail.CommonBtnBindAdapter
import com.mivarex.market.mine.SettingModelFactory
import com.mivarex.market.mine.SettingViewModel
import com.mivarex.market.util.setDownloadStatus
import com.google.android.material.bottomsheet.BottomSheetDialog

class ForceUpdateActivity : BaseActivity() {
    /**
     * `updateDialog` and `mDialogView` are both set in `checkUpdate`; they stay null if the intent
     * carried no `UpgradeApp`.
     */
    private var updateDialog : BottomSheetDialog? = null
    private var mDialogView : View? = null
    private val mViewModel by viewModels<SettingViewModel> { SettingModelFactory() }
    /**
     * Built once in `checkUpdate` and reused by both download buttons.
     */
    private var task: Task? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must carry the `updateSelfBundle` extra, or the `!!` throws. The `updateSelf`
        // entry, if present, must be an `UpgradeApp`, or the cast throws.
        val bundlePath = intent.getBundleExtra("updateSelfBundle")
        val applyUpgradeDetail = bundlePath!!.get("updateSelf")
        if (applyUpgradeDetail != null) {
            checkUpdate(applyUpgradeDetail as UpgradeApp)
        }
        // Registered after `checkUpdate`, so status updates find the dialog view already inflated.
        mViewModel.mStatus.observe(this, Observer<APPStatus> { appStatus ->
            updateViews(appStatus)
        })
    }

    /**
     * Looks up the progress views on every call and hands them, with the status, to
     * `setDownloadStatus` and `CommonBtnBindAdapter.updateBtnStatus`, which decide what each view
     * shows.
     */
    private fun updateViews(status: APPStatus) {
        mDialogView?.let {
            val dowProgressBar: ProgressBar = it.findViewById(R.id.download_progress)
            val txtCur: TextView = it.findViewById(R.id.tv_current)
            val txtTotal: TextView = it.findViewById(R.id.tv_total)
            val txtStatus: TextView = it.findViewById<TextView>(R.id.tv_status)
            val linButtons: LinearLayout? = mDialogView?.findViewById(R.id.lin_button)
            setDownloadStatus(dowProgressBar, txtCur, txtTotal, txtStatus, status, linButtons,mDialogView?.findViewById<ConstraintLayout>(R.id.download_status))
            CommonBtnBindAdapter.updateBtnStatus(it.findViewById<CommonProgressButton>(R.id.button_status), status)
        }
    }

    private fun checkUpdate(upgradeApp: UpgradeApp) {
        updateDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        // With neither Back nor an outside touch able to close the sheet, the only ways out are
        // "later", which also finishes the activity, or the update flow.
        updateDialog!!.setCancelable(false)
        updateDialog!!.setCanceledOnTouchOutside(false)
        mDialogView = View.inflate(this, R.layout.layout_update_dialog, null)
        // Starts with the choice buttons visible and the download status area hidden; "update now"
        // swaps the two.
        mDialogView?.findViewById<LinearLayout>(R.id.lin_button)?.visibility = View.VISIBLE
        mDialogView?.findViewById<ConstraintLayout>(R.id.download_status)?.visibility = View.GONE
        // Picks the ad source for the task. For example, isAd = 1 with the matching ad-source
        // string gives that string; any other combination keeps "my_update".
        var adSource = "my_update"
        if (upgradeApp.isAd.equals(1) && "baidu_dsp".equals(upgradeApp.adSource)) {
            adSource = "baidu_dsp"
        }
        // Positional values are passed as they stand and the result goes through
        // `inspectAttribute`. The `!!` on `downloadUrl` means a missing URL throws here, before
        // the dialog is shown.
        task = Task(
            upgradeApp.pkgName,
            upgradeApp.appName,
            upgradeApp.appIcon,
            upgradeApp.downloadUrl!!,
            -1,
            0,
            "market",
            adSource,
            upgradeApp.apkHash,
            upgradeApp.versionCode.toString(),
            upgradeApp.size,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            4,
            applicationType = upgradeApp.appType,
            appDesc = upgradeApp.brief?:""
        ).inspectAttribute()
        mDialogView?.findViewById<TextView>(R.id.tv_version)?.text = upgradeApp.versionName
        // The size is widened to `Long` for `SizeUtil` and suffixed with "MB".
        mDialogView?.findViewById<TextView>(R.id.tv_size)?.text = SizeUtil.getGameSizeMB(upgradeApp.size.toLong()) + "MB"
        mDialogView?.findViewById<TextView>(R.id.tv_detail)?.text = upgradeApp.changeLog
        mDialogView?.findViewById<Button>(R.id.update_late)?.setOnClickListener {
            updateDialog?.dismiss()
            finish()
        }
        // Hides the buttons and shows the status area, then lets the view model change the task's
        // status. Later progress then arrives through `mStatus`.
        mDialogView?.findViewById<Button>(R.id.update_now)?.setOnClickListener {
            task?.let {
                mDialogView?.findViewById<LinearLayout>(R.id.lin_button)?.visibility = View.GONE
                mDialogView?.findViewById<ConstraintLayout>(R.id.download_status)?.visibility = View.VISIBLE
                mViewModel.changeTaskStatus(it,upgradeApp)
            }
        }
        // Each tap on the progress button sends the same task and app back through
        // `changeTaskStatus`.
        mDialogView?.findViewById<CommonProgressButton>(R.id.button_status)?.setOnClickListener {
            task?.let { it1 ->
                mViewModel.changeTaskStatus(it1, upgradeApp)
            }
        }
        // The dialog is shown only after all text and listeners are set on its view.
        mDialogView?.let {
            updateDialog?.setContentView(it)
            updateDialog?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the activity's window.
        updateDialog?.dismiss()
        mViewModel.destroy()
    }
}
