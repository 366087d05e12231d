/*
 * Shows a dialog-styled prompt whose single button opens this app's details page in system
 * settings and then closes the prompt.
 */
package com.mivarex.market.mine

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.databinding.ActivityRequestPermissionBinding
import com.mivarex.market.util.ActivityUtils
import com.mivarex.market.util.PermissionManager

class RequestPermissionActivity:BaseActivity() {
    private lateinit var binding: ActivityRequestPermissionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_request_permission)
        ActivityUtils.fitDialogTheme(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initView(){
        // finish() runs right after launching settings, so pressing back from settings does not
        // show this prompt again.
        binding.btnGoOpen.setOnClickListener { PermissionManager.openAppDetailsSettings(this);finish() }
    }
}
