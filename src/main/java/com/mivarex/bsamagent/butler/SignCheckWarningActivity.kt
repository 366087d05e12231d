/*
 * Shows a dialog-style screen along the bottom of the display, warning that the app named in the
 * launch intent failed a signature check, and lets the user abort or proceed. onCreate reads the
 * package, app name, start id and task id from the intent into fields that the button and back
 * handlers then use. Abort and back report code -300 through the agent download manager, while
 * proceeding calls PMUtil.uninstallApp. The first display, cancelling and continuing are each
 * announced by an in-app broadcast.
 */
package com.mivarex.bsamagent.butler

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.bsamagent.butler.utils.PMUtil
import kotlin.properties.Delegates

class SignCheckWarningActivity : AppCompatActivity() {

    val TAG = "SignCheckWarningActivity"

    /**
     * Broadcast action names for showing, cancelling and continuing; receivers must match these
     * strings exactly.
     */
    val ACTION_SIGN_CHECK_WARNING_EXPOSURE: String =
        "action_sign_check_warning_exposure"
    val ACTION_SIGN_CHECK_WARNING_CANCEL: String =
        "action_sign_check_warning_cancel"
    val ACTION_SIGN_CHECK_WARNING_CONTINUE: String =
        "action_sign_check_warning_continue"

    lateinit var pkg: String
    lateinit var appName: String
    /**
     * Delegates.notNull makes a read before onCreate assigns it throw IllegalStateException; a
     * missing extra gives -1.
     */
    var sId: Int by Delegates.notNull()
    var tId: Int by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_sign_check_warning_dialog)

        // Taps outside the window do not close it, so the screen ends only through a button or
        // back.
        setFinishOnTouchOutside(false)

        // Zero decor padding, with match-parent width and bottom gravity, lets the window span
        // edge to edge along the bottom.
        window.decorView.setPadding(
            0,
            0,
            0,
            0
        )

        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        pkg = intent.getStringExtra("pkgToInstall")
        appName = intent.getStringExtra("appName")
        sId = intent.getIntExtra("startId", -1)
        tId = intent.getIntExtra("taskId", -1)

        // The sign_check_warning_content string is a format template into which appName is
        // substituted.
        findViewById<TextView>(R.id.message).text = String.format(getString(R.string.sign_check_warning_content), appName)

        // negative 按钮
        findViewById<TextView>(R.id.negativeButton).setOnClickListener {
            Log.d(TAG, "negativeButton clicked, abort to update")
            if (pkg != null) {
                val agentDownloadManager = Injection.provideAgentDownloadManager(applicationContext)
                agentDownloadManager.notifyInstallResult(
                    applicationContext,
                    pkg,
                    pkg,
                    -300,
                    sId,
                    tId,
                    "abort update when sign check failed",
                    null
                )
                // setPackage limits delivery to receivers inside this app; the package goes in the
                // pkgName extra.
                val i = Intent(ACTION_SIGN_CHECK_WARNING_CANCEL)
                i.setPackage(packageName)
                i.putExtra("pkgName", pkg)
                sendBroadcast(i)
            }
            finish()

        }

        // positive 按钮
        findViewById<TextView>(R.id.positiveButton).setOnClickListener {
            Log.d(TAG, "positiveButton clicked, continue to update")
            if (pkg != null) {
                // Proceeding hands the stored start and task ids to PMUtil.uninstallApp before the
                // choice is announced.
                PMUtil.uninstallApp(applicationContext, sId, tId, pkg)
                val i = Intent(ACTION_SIGN_CHECK_WARNING_CONTINUE)
                i.setPackage(packageName)
                i.putExtra("pkgName", pkg)
                sendBroadcast(i)
            }
            finish()
        }

        // Sent at the end of every onCreate, so a recreated activity announces exposure again.
        val i = Intent(ACTION_SIGN_CHECK_WARNING_EXPOSURE)
        i.setPackage(packageName)
        i.putExtra("pkgName", pkg)
        sendBroadcast(i)
    }

    override fun onBackPressed() {
        // The superclass call finishes the screen first, then -300 is reported, with no cancel
        // broadcast.
        super.onBackPressed()

        if (pkg != null) {
            val agentDownloadManager = Injection.provideAgentDownloadManager(applicationContext)
            agentDownloadManager.notifyInstallResult(
                applicationContext,
                pkg,
                pkg,
                -300,
                sId,
                tId,
                "abort update when sign check failed",
                null
            )
        }
    }
}
