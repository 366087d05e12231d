/*
 * Shows the About screen: it inflates the layout through data binding, puts the about title into
 * the title bar, makes the back image close the activity and shows the app's version name.
 */
package com.mivarex.market.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.databinding.ActivityAboutBinding
import com.blankj.utilcode.util.AppUtils

class AboutActivity : BaseActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val binding = DataBindingUtil.setContentView<ActivityAboutBinding>(this, R.layout.activity_about)
		binding.titleLayout.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text = getString(R.string.about)
		binding.titleLayout.findViewById<ImageView>(R.id.image_back).setOnClickListener { finish() }

		// The current_version resource is used as a format pattern, so its placeholder decides
		// where the version name appears.
		binding.tvVersion.text = String.format(getString(R.string.current_version) ,AppUtils.getAppVersionName())

	}

}
