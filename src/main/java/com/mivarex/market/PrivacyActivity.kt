/*
 * Builds a settings screen of legal and privacy entries, each wired to a click handler in
 * onCreate. Two entries open in-app pages through openUrl, which packs a title, an address and two
 * flags into an intent for PrivacyProtocolActivity. Three entries hand a fixed address to an
 * external browser through openBrowser, and one entry starts PermissionManagementActivity. At
 * creation onDownloadData asks the repository whether the cancel-services entry applies. A
 * successful answer stores its address in cancelServiceUrl, which that entry's click handler reads
 * later.
 */
package com.mivarex.market

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.databinding.ActivityPrivacyBinding
import com.mivarex.market.mine.PermissionManagementActivity
import com.blankj.utilcode.util.ToastUtils

class PrivacyActivity:BaseActivity() {

    private lateinit var binding: ActivityPrivacyBinding
    private val TAG = "PrivacyActivity"
    /**
     * Written only by onDownloadData, and only when the server reports the entry enabled with a
     * non-empty address. Until then the cancel-services handler passes an empty address.
     */
    private var cancelServiceUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy)
        binding.titleLayout.findViewById<TextView>(R.id.tv_title).text=getString(R.string.setting_item_18)
        binding.titleLayout.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
        binding.itemPolicy.setOnClickListener {
            val language =  getString(R.string.about_policy)
            // Policy and privacy pages pass overrideMode false and nativeTitleBar true, so
            // PrivacyProtocolActivity shows its own title bar with this title.
            openUrl("https://docs.appstore.example/res/doc/eula_app_store.html?lang=zh_CN",language,false,true)
        }
        binding.itemPrivacy.setOnClickListener {
            val language = getString(R.string.about_privacy)
            openUrl("https://docs.appstore.example/res/doc/privacy_app_store.html?lang=zh_CN", language,false,true)
        }
        binding.itemCancelServices.setOnClickListener {
            val language = getString(R.string.setting_item_cancel_services)
            // Unlike the other in-app pages, this one passes overrideMode true and hides the
            // native title bar, so PrivacyProtocolActivity uses "unknown" as the sub-source.
            openUrl(cancelServiceUrl, language, true, false)
        }
        binding.itemPermissionManager.setOnClickListener {
            val intent: Intent = Intent(this, PermissionManagementActivity::class.java)
            startActivity(intent)
        }
        binding.itemPrivacyChild.setOnClickListener {
            val url = "https://docs.appstore.example/res/doc/privacy_child_appstore.html?region=cn&lang=zh_CN"
            // These documents open in an external browser instead of the in-app web view.
            openBrowser(url)
        }
        binding.itemPersonList.setOnClickListener {
            val url = "https://docs.appstore.example/res/doc/list_appstore.html?region=cn&lang=zh_CN"
            openBrowser(url)
        }
        binding.itemPrivacyShare.setOnClickListener {
            val url = "https://docs.appstore.example/res/doc/privacy_app_store_share.html?region=cn&lang=zh_CN"
            openBrowser(url)
        }
        onDownloadData()
    }

    /**
     * The extra keys must match those read in PrivacyProtocolActivity.getIntentData. A flag
     * missing there falls back to true.
     */
    private fun openUrl(url: String, title: String, overrideMode: Boolean, nativeTitleBar: Boolean) {
        val intent = Intent(this, PrivacyProtocolActivity::class.java)

        intent.putExtra("title", title)
        intent.putExtra("url", url)
        intent.putExtra("overrideMode", overrideMode)
        intent.putExtra("nativeTitleBar",nativeTitleBar)

        this.startActivity(intent)
    }

    private fun openBrowser(url: String){
        try{
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch(e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort(R.string.browser_not_installed)
        }
    }

    // Shows the cancel-services entry only when the server enables it and supplies a URL
    private fun onDownloadData() {
        // The request runs inside the block given to launchSilent, and the view change is posted
        // through runOnUiThread so it happens on the main thread.
        launchSilent {
            val response = CoreCenter.agentGameRepository.getCancelServiceEnable()
            when (response) {
                is Result.Success -> {
                    // Both conditions are needed: an enabled answer with an empty address leaves
                    // the field and the row unchanged.
                    if(response.data.enable && response.data.url.isNotEmpty()){
                        cancelServiceUrl = response.data.url
                        runOnUiThread {
                            binding.itemCancelServices.visibility = View.VISIBLE
                        }
                    }
                }
                is Result.Error -> {
                    // A failure is only logged, so cancelServiceUrl and the row keep their current
                    // state.
                    response.exception.printStackTrace()
                    Log.d(TAG, "getCancelServiceEnable failed")
                }
            }
        }
    }
}
