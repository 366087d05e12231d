/*
 * Shows a contact page whose layout receives three CopyData values, one each for QQ, email and
 * WeChat, and sets the shared toolbar's title and back button.
 */
package com.mivarex.market.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.databinding.ActivityMineContactBinding

class MineContactActivity : BaseActivity() {
    /**
     * Pairs the text a row offers with the message string handed to the layout along with it.
     */
    data class CopyData(val value: String, val toast: String)

    private var binding: ActivityMineContactBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_contact)
        // The QQ value is a literal, while the email and WeChat values come from string resources.
        binding?.qqValue = CopyData("123456789", getString(R.string.copied_qq))
        binding?.emailValue =
            CopyData(
                getString(R.string.our_email_address),
                getString(R.string.copied_email)
            )
        binding?.weChatValue =
            CopyData(
                getString(R.string.our_wechat_text),
                getString(R.string.copied_wechat_id)
            )
        // Both views are looked up inside the included title layout; if either lookup yields null,
        // the safe calls skip it.
        val titleView = binding?.titleLayout?.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title)
        titleView?.let {
            it.text = getString(R.string.setting_item_9)
        }
        val backView = binding?.titleLayout?.findViewById<ImageView>(R.id.image_back)
        backView?.setOnClickListener {
            finish()
        }
    }
}
