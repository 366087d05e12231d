/*
 * Shows a dialog-style screen along the bottom of the display, asking whether to keep installing
 * an update for the package named in the launch intent. Start and task ids from the intent are
 * kept for the abort path. Abort and back report result code -108 through the agent download
 * manager, while proceeding calls notifyCheckAndInstall with true. Neither path sends a broadcast.
 */
package com.mivarex.bsamagent.butler

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mivarex.bsamagent.butler.injection.Injection
import com.mivarex.common.CommonCarrier
import kotlin.properties.Delegates

class UpdateWarningActivity : AppCompatActivity() {

    val TAG = "UpdateWarningActivity"

    lateinit var pkg: String
    var sId: Int by Delegates.notNull()
    var tId: Int by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // CommonCarrier.isBSAMAgentUse picks between two layouts; both must contain negativeButton
        // and positiveButton, or the listener setup below throws.
        if (CommonCarrier.isBSAMAgentUse()) {
            setContentView(R.layout.activity_update_warning_dialog_game_center)
        } else {
            setContentView(R.layout.activity_update_warning_dialog)
        }

        // Outside taps do not dismiss, leaving the buttons and back as the only exits.
        setFinishOnTouchOutside(false)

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

        // sId and tId fall back to -1 when the extras are absent; reading them before this
        // assignment throws.
        pkg = intent.getStringExtra("pkgToInstall")
        sId = intent.getIntExtra("startId", -1)
        tId = intent.getIntExtra("taskId", -1)

        // negative 按钮
        findViewById<TextView>(R.id.negativeButton).setOnClickListener {
            Log.d(TAG, "negativeButton clicked, abort to install")
            if (pkg != null) {
                val agentDownloadManager = Injection.provideAgentDownloadManager(applicationContext)
                agentDownloadManager.notifyInstallResult(applicationContext, pkg, pkg, -108, sId, tId, "abort update when foreground", null)
            }
            finish()
        }

        // positive 按钮
        findViewById<TextView>(R.id.positiveButton).setOnClickListener {
            Log.d(TAG, "positiveButton clicked, continue to install")
            if (pkg != null) {
                val agentDownloadManager = Injection.provideAgentDownloadManager(applicationContext)
                // Proceeding passes only the package and true, not the start or task ids.
                agentDownloadManager.notifyCheckAndInstall(applicationContext, pkg, true)
            }
            finish()
        }
    }

    override fun onBackPressed() {
        // The screen finishes here before the -108 result is reported.
        super.onBackPressed()

        if (pkg != null) {
            val agentDownloadManager = Injection.provideAgentDownloadManager(applicationContext)
            agentDownloadManager.notifyInstallResult(applicationContext, pkg, pkg, -108, sId, tId, "abort update when foreground", null)
        }
    }
}
