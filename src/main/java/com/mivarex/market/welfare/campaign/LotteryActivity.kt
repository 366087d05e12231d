/*
 * Hosts a campaign web page in one fragment container, reading the page address, source tags,
 * activity id, title and display flags from the launching intent. Both onCreate and onNewIntent
 * run initData, which refills these fields and replaces the container's fragment, so a new intent
 * sent to a running instance swaps the page. A viewroute query value of mars in the URL selects
 * MarsWebViewFragment, which gets an extra argument bundle and a list holding WebJSHandler's class
 * name. Any other URL gets MarketWebViewFragment.
 */
package com.mivarex.market.welfare.campaign

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.arouter.ARouterConstant
import com.mivarex.market.databinding.ActivityCampaignLotteryBinding
import com.mivarex.market.detail.ui.MarketWebViewFragment
import com.mivarex.market.detail.ui.MarsWebViewFragment
import com.mivarex.market.detail.util.WebJSHandler

@Route(path = ARouterConstant.PATH_LOTTERY_ACTIVITY)
class LotteryActivity : BaseActivity() {
    companion object {
        const val TAG = "LotteryActivity"
    }

    private lateinit var binding: ActivityCampaignLotteryBinding
    private var isTwoActivityTemplate = false
    private var showToolbar = false
    /**
     * initData assigns every one of these fields on each call, so values from an earlier intent
     * never carry over.
     */
    private var url = ""
    private var routeSource= "unknown"
    private var subFrom = "unknown"
    private var actId = -1
    private var hasTitleBar = true
    private var title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initData, because the fragment transaction targets
        // fl_content in this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_campaign_lottery)
        initData(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initData(intent)
    }

    fun initData(intent: Intent?) {
        url = intent?.getStringExtra(CommonIntentConstant.URL)?: ""
        routeSource = intent?.getStringExtra(CommonIntentConstant.FROM) ?: "unknown"
        subFrom = intent?.getStringExtra(CommonIntentConstant.SUBFROM) ?: "unknown"
        // A missing ACTID extra yields 0 here, not the field's initial -1.
        actId = intent?.getIntExtra(CommonIntentConstant.ACTID, 0)!!
        hasTitleBar = intent?.getBooleanExtra(CommonIntentConstant.HAS_TITLEBAR, true) ?: true
        title = intent?.getStringExtra(CommonIntentConstant.TITLE) ?: ""
        // showToolbar becomes true when the extra is missing but false when the intent itself is
        // null.
        showToolbar = intent?.getBooleanExtra("showToolbar", true) ?: false
        val isFromScreenAd = intent?.getBooleanExtra(CommonIntentConstant.IS_FROM_SCREEN_AD, false) ?: false
        isTwoActivityTemplate =
                intent?.getBooleanExtra(CommonIntentConstant.IS_TWO_ACTIVITY_TEMPLATE, false)
                        ?: false
        Log.i(TAG, "showFragment: $url - $actId - $subFrom - $showToolbar")
        supportFragmentManager.beginTransaction().apply {
            // Example: a url ending in ?viewroute=mars picks the Mars fragment, while a different
            // or missing viewroute value falls to the market fragment.
            val fragment =  if(TextUtils.equals(Uri.parse(url).getQueryParameter("viewroute"), "mars")) {
                val bundle = Bundle()
                bundle.putString(CommonIntentConstant.URL, url)
                bundle.putString(CommonIntentConstant.FROM, routeSource)
                bundle.putString(CommonIntentConstant.SUBFROM, subFrom)
                bundle.putInt(CommonIntentConstant.ACTID, actId)
                bundle.putString(CommonIntentConstant.TITLE, title)
                bundle.putBoolean(CommonIntentConstant.HAS_TITLEBAR, hasTitleBar)
                bundle.putBoolean(CommonIntentConstant.IS_FROM_SCREEN_AD, isFromScreenAd)
                bundle.putBoolean("showToolBar", showToolbar)
                bundle.putBoolean("showH5ToolBar", false)
                bundle.putBoolean("showInstallBtn", false)
                bundle.putBoolean(
                        CommonIntentConstant.IS_TWO_ACTIVITY_TEMPLATE, isTwoActivityTemplate)
                val needImplInterfacesList = arrayListOf<String>(WebJSHandler::class.java.name)
                Log.i(TAG, "mars web to use")
                // The same values go both as positional arguments and inside bundle, which also
                // carries showH5ToolBar and showInstallBtn set to false.
                MarsWebViewFragment.newInstance(
                        url,
                        subFrom,
                        routeSource,
                        actId,
                        hasTitleBar,
                        title,
                        isFromScreenAd,
                        showToolbar,
                        false,
                        isTwoActivityTemplate,
                        false,
                        null,
                        0,
                        needImplInterfacesList,
                        bundle
                )
            } else {
                Log.i(TAG, "market web to use")
                MarketWebViewFragment.newInstance(
                        url,
                        subFrom,
                        routeSource,
                        actId,
                        hasTitleBar,
                        title,
                        isFromScreenAd,
                        showToolbar,
                        false,
                        isTwoActivityTemplate,
                        false,
                        null,
                        0)
            }
            // replace removes any fragment already in fl_content, so a repeated initData from
            // onNewIntent leaves a single page rather than a stack.
            replace(R.id.fl_content, fragment)
            // commitAllowingStateLoss lets the transaction run even if onNewIntent arrives after
            // state was saved, though the change is lost if the activity is later restored.
            commitAllowingStateLoss()
        }
    }
}
