/*
 * Shows one web page, named by the launching intent, inside a fragment. onCreate first copies the
 * intent extras into fields through getIntentData, and then initData reads those fields. initData
 * inflates the layout, then sets up or hides the title bar. It picks MarsWebViewFragment or
 * MarketWebViewFragment from a query parameter of the address and puts it in the fl_content
 * container. The call order in onCreate matters because initData depends on the fields being
 * filled.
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

import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.databinding.ActivityPrivacyProtocolBinding
import com.mivarex.market.detail.ui.MarketWebViewFragment
import com.mivarex.market.detail.ui.MarsWebViewFragment
import com.mivarex.market.detail.util.WebJSHandler

class PrivacyProtocolActivity:BaseActivity() {

    private lateinit var binding: ActivityPrivacyProtocolBinding
    private val TAG = "PrivacyProtocolActivity"
    private var title = ""
    private var url = ""
    /**
     * These defaults match the fallbacks used in getIntentData.
     */
    private var overrideMode = true
    private var nativeTitleBar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData(intent)
        initData()
    }

    private fun getIntentData(intent: Intent?) {
        // A null intent or a missing extra gives an empty title or address, and both flags fall
        // back to true.
        this.title = intent?.getStringExtra("title") ?: ""
        this.url = intent?.getStringExtra("url") ?: ""
        this.overrideMode = intent?.getBooleanExtra("overrideMode", true)?: true
        this.nativeTitleBar = intent?.getBooleanExtra("nativeTitleBar", true)?: true
    }

    private fun initData() {
        // binding is first assigned here, so nothing may touch it before initData runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_protocol)
        if(nativeTitleBar) {
            binding.titleLayout.findViewById<TextView>(R.id.tv_title).text = title
            binding.titleLayout.findViewById<ImageView>(R.id.image_back).setOnClickListener {
                finish()
            }
        }else{
            binding.titleLayout.visibility = View.GONE
        }
        // For example, an address carrying "viewroute=mars" selects the Mars fragment. An address
        // without that parameter, including an empty one, selects MarketWebViewFragment.
        var uri = Uri.parse(url)
        // "viewroute=mars" selects the Mars web view instead of the market one
        val isMarsWeb = (uri.getQueryParameter("viewroute") == "mars")
        // With the callers in PrivacyActivity, the policy and privacy entries give
        // "privacy_protocal" and the cancel-services entry gives "unknown".
        val subFrom = if(overrideMode) "unknown" else "privacy_protocal"
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragment = if(isMarsWeb) {
            val nativeParams = Bundle()
            // The address and sub-source are passed both as direct arguments and inside this
            // handler bundle.
            nativeParams.putString(CommonIntentConstant.URL, url)
            nativeParams.putString(CommonIntentConstant.SUBFROM, subFrom)
            val jsHandler =
                arrayListOf<String>(WebJSHandler::class.java.name)
            Log.i(TAG, "mars web to use")
            MarsWebViewFragment.newInstance(
                url,
                subFrom,
                handlerParams = nativeParams,
                injectHandlers = jsHandler
            )
        }else{
            Log.i(TAG, "market web to use")
            MarketWebViewFragment.newInstance(
                url,
                subFrom
            )
        }
        transaction.replace(R.id.fl_content, fragment)
        // commitAllowingStateLoss lets the replace go through even after the activity state was
        // saved, at the risk that the change is lost on restore.
        transaction.commitAllowingStateLoss()
    }
}
