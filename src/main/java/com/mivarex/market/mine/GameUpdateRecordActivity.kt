/*
 * Hosts either the ignored-apps list or the update-record list in one container, chosen by the int
 * extra under JUMP_TO. Both onCreate and onNewIntent inflate the layout, set the toolbar title and
 * swap in a fresh fragment. Then, when the boolean extra from_auto_update_job is true, they mark
 * the stored update message as read and drop its shared-preference entry.
 */
package com.mivarex.market.mine

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.mivarex.common.util.launchSilent
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.database.AppDatabase
import com.mivarex.market.databinding.ActivityGameUpdateRecordBinding
import com.mivarex.market.promoter.IgnoredAppFragment
import com.mivarex.market.promoter.UpdateRecordFragment
import com.blankj.utilcode.util.SPUtils

class GameUpdateRecordActivity : BaseActivity() {

    private lateinit var binding: ActivityGameUpdateRecordBinding

    /**
     * Last fragment created for each type; only showFragment writes these.
     */
    private var mUpdateRecordFragment: UpdateRecordFragment? = null
    private var mIgnoredAppFragment: IgnoredAppFragment? = null

    companion object {
        /**
         * Values for the JUMP_TO extra; both the title and the fragment choice treat any value
         * other than IGNORED_APP as the update record view.
         */
        const val IGNORED_APP = 0
        const val UPDATE_RECORD = 1

        const val JUMP_TO = "jumpTo"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_update_record)
        // A missing extra falls back to IGNORED_APP, so the ignored-apps screen is the default.
        val jumpTo = intent.getIntExtra(JUMP_TO, IGNORED_APP)
        val fromAutoUpdateJob =
            intent?.getBooleanExtra("from_auto_update_job", false) ?: false
        initView(jumpTo)
        readMessage(fromAutoUpdateJob)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Inflating again replaces the whole view tree, so initView below must set the title and
        // back listener again.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_update_record)
        // 0 is the same value as IGNORED_APP, matching the default used in onCreate.
        val jumpTo = intent?.getIntExtra(JUMP_TO, 0) ?: 0
        val fromAutoUpdateJob =
            intent?.getBooleanExtra("from_auto_update_job", false) ?: false
        initView(jumpTo)
        readMessage(fromAutoUpdateJob)
    }

    private fun initView(jumpTo: Int) {
        // The title follows the same split as showFragment: jumpTo 0 gives the ignore title, while
        // 1 or any other number, for example 5, gives the update record title.
        binding.toolbar.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title)
            .text = getString(
            when (jumpTo) {
                IGNORED_APP -> R.string.text_ignore_app
                else -> R.string.text_update_record
            }
        )
        binding.toolbar.findViewById<ImageView>(R.id.image_back).setOnClickListener { finish() }
        showFragment(jumpTo)
    }

    /**
     * Each call puts a new fragment instance in place of the one shown and keeps a reference to
     * it. The reference for the other type is left as it was.
     */
    private fun showFragment(jumpTo: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        when (jumpTo) {
            IGNORED_APP -> {
                val fragment = IgnoredAppFragment()
                mIgnoredAppFragment = fragment
                // replace removes whatever fragment currently occupies fl_content before adding
                // the new one.
                transaction.replace(
                    R.id.fl_content, fragment
                )
                transaction.commit()
            }
            else -> {
                val fragment = UpdateRecordFragment()
                mUpdateRecordFragment = fragment
                transaction.replace(
                    R.id.fl_content, fragment
                )
                transaction.commit()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writing null under the fragment manager's saved-state key leaves no saved fragments to
        // restore, so after recreation the content comes from the showFragment call in onCreate.
        outState.putParcelable("android:support:fragments", null)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Does nothing unless the activity was started by the auto-update job.
     */
    private fun readMessage(fromAutoUpdate: Boolean) {
        if (fromAutoUpdate) {
            launchSilent {
                val sysInfo =
                    AppDatabase.getInstance(this@GameUpdateRecordActivity)
                        .localMessageInfoDao().selectUpdateMessageForCount()
                // If no update message row is found, neither the database nor the preference is
                // touched.
                sysInfo?.apply {
                    // The row is marked with readType 1 and count 1, then written back through
                    // insert before the preference key is removed.
                    readType = 1
                    count = 1
                    AppDatabase.getInstance(this@GameUpdateRecordActivity)
                        .localMessageInfoDao()
                        .insert(sysInfo)
                    SPUtils.getInstance().remove("sp_update_message")
                }
            }
        }
    }
}
