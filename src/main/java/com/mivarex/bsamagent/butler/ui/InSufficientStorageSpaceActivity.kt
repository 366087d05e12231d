/*
 * Shows a full-width, bottom-anchored panel telling the user that storage is too low for the Task
 * passed under KEY_TASK, and offers to open the storage manager. onCreate sets the layout, shapes
 * the window, reads the task and then binds the views. initView depends on initIntent having run
 * first, and without a task the screen closes at once.
 */
package com.mivarex.bsamagent.butler.ui

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mivarex.bsamagent.butler.R
import com.mivarex.bsamagent.butler.data.Task
import com.mivarex.bsamagent.butler.utils.RedirectUtils

class InSufficientStorageSpaceActivity : AppCompatActivity() {
    companion object {
        const val KEY_TASK = "task"

        private const val TAG = "InSufficientStorageSpaceActivity"
    }

    /**
     * Set only from the launching intent, and null makes initView finish the activity.
     */
    private var task: Task? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_insufficient_storage_space)

        initWindow()
        initIntent()
        initView()
    }

    private fun initWindow() {
        // Touching outside the panel does not dismiss it, so the buttons are the on-screen way
        // out.
        setFinishOnTouchOutside(false)
        window.run {
            decorView.setPadding(0, 0, 0, 0)
            // Full width with content height and bottom gravity anchor the window like a bottom
            // sheet, and setLayout below applies the same size again.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun initIntent() {
        task = intent?.getParcelableExtra(KEY_TASK)
    }

    private fun initView() {
        if (task == null) {
            finish()
            return
        }
        // The !! holds because the null case returned above, and the app name fills the
        // placeholder of the content string.
        findViewById<TextView>(R.id.tv_content).text = getString(R.string.insufficient_storage_space_content, task!!.appName)

        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            // The screen closes after handing off to the storage manager, just as it does on
            // cancel.
            RedirectUtils.openStorageManagerApp(this)
            finish()
        }
    }
}
