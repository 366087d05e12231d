/*
 * Shows the download list inside a toolbar screen. onCreate and onNewIntent both inflate the
 * layout and run initView, which sets the title and the back and search buttons, then hands the
 * intent's package name and update flag to a new DownloadManagerFragment as arguments.
 */
package com.mivarex.market.downloadmanager

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.databinding.ActivityDownloadManagerBinding
import com.mivarex.market.search.SearchGameActivity

/**
 * 下载管理界面
 */

class DownloadManagerActivity : BaseActivity() {

    /**
     * Reassigned on every setContentView, so initView's toolbar lookups always hit the layout
     * inflated last.
     */
    private lateinit var binding: ActivityDownloadManagerBinding

    /**
     * Kept so the next initView can remove the fragment it created before.
     */
    private var downloadManagerFragment: DownloadManagerFragment? = null

    private var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_manager)
        initView()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // initView reads the extras through intent, so without this it would keep using the extras
        // of the launching intent.
        setIntent(intent)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_manager)
        initView()

    }

    private fun initView() {
        val titleStr = intent.getStringExtra(CommonIntentConstant.TITLE) ?: getString(R.string.my_list_2)
        binding.toolbar.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text = titleStr
        binding.toolbar.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
        binding.toolbar.findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            startActivity(Intent(this, SearchGameActivity::class.java))
        }
        // Missing extras become an empty string and false, so the fragment always gets both keys.
        val packageName = intent?.getStringExtra("package_name") ?: ""
        val isIndependentUpdate = intent?.getBooleanExtra("is_independent_update", false) ?: false
        val bundle = Bundle()
        bundle.putBoolean("is_independent_update", isIndependentUpdate)
        bundle.putString("package_name", packageName)
        // Both the remove and the replace go into this one transaction and take effect together at
        // commit.
        val transaction = supportFragmentManager.beginTransaction()
        var isExist = false
        // A fragment created by an earlier initView has its view in the layout that onNewIntent
        // replaced, so it is removed and a new one with the new arguments takes the new fl_content.
        downloadManagerFragment?.let {
            transaction.remove(it)
        }
        // The fragment is created and placed into fl_content.
        if (!isExist) {
            downloadManagerFragment = DownloadManagerFragment()
            downloadManagerFragment?.arguments = bundle
            transaction.replace(R.id.fl_content, downloadManagerFragment!!).commit()
        }
    }
}
