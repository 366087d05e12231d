/*
 * Shows a list of games that can be pre-downloaded, with a master switch above it, and keeps both
 * in step with BsPreDownloadViewModel. onCreate attaches the LiveData observers before calling
 * initData. The view model's game list replaces the adapter's list, and its master-switch state
 * sets the switch and shows or hides the list. Row taps either pass the game's package and open
 * flag to the view model or open the game's deep link and log a click. Visible rows are logged as
 * exposure events. A broadcast receiver registered in onCreate is released in onDestroy.
 */
package com.mivarex.market

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivarex.market.adapter.BsPreDownloadGameListAdapter
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.data.PreDownloadGameInfo
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.core.util.EVENT_ID_CLICK
import com.mivarex.market.core.util.EVENT_ID_EXPOSURE
import com.mivarex.market.databinding.ActivityPreDownloadGameBinding
import com.mivarex.market.mtgpa.EventLogReceiver
import com.mivarex.market.mtgpa.RVItemExposureListener
import com.mivarex.market.viewmodels.BsPreDownloadViewModel
import java.util.ArrayList
import java.util.LinkedHashMap

class BsPreDownloadGameActivity : BaseActivity() {

    private val TAG = "BsPreDownloadGameActivity"
    private lateinit var mBinding : ActivityPreDownloadGameBinding
    private lateinit var mBsPreDownloadViewModel : BsPreDownloadViewModel
    /**
     * Built with an empty list so the RecyclerView has an adapter before any data arrives;
     * initObserver later swaps in mGameInfoList.
     */
    private val mBsPreDownloadViewAdapter : BsPreDownloadGameListAdapter =
        BsPreDownloadGameListAdapter(
        ArrayList()
    )

    /**
     * Kept nullable so unregisterEventBroadcast can skip the call when registration never ran.
     */
    private var mEventLogReceiver: EventLogReceiver? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pre_download_game)

        mBinding.titleLayout.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text = getString(R.string.auto_pre_download_game_resource)

        mBinding.titleLayout.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
        // ViewModelProviders.of(this) scopes the view model to this activity, so it outlives
        // configuration changes.
        mBsPreDownloadViewModel = ViewModelProviders.of(this).get(BsPreDownloadViewModel::class.java)

        initObserver()
        initData()
        initView()
        mBinding.rvPreDownloadGameList.layoutManager = LinearLayoutManager(this)
        mBinding.rvPreDownloadGameList.adapter = mBsPreDownloadViewAdapter

        // Reports an analytics event for each list item that becomes visible
        val exposureListener = object : RVItemExposureListener.IOnExposureListener {
            override fun onUpload(exposureList: List<Int?>): Boolean {
                Log.d(TAG, "onExposure position: $exposureList")
                return true
            }

            override fun onExposure(position: Int) {
                // Indexes the adapter's current list directly, so position must fall inside it.
                val info = mBsPreDownloadViewAdapter.mGameInfoList[position]
                val bindParams = LinkedHashMap<String, Any?>()
                bindParams["scenario_type"] = "tab_mine"
                bindParams["scenario_block"] = "set_game_s_predown"
                bindParams["cpack_app_name"] = info.AppName
                bindParams["cpack_package_name"] = info.PkgName
                bindParams["pos_index"] = position
                VerticalAnalytics.onEvent(EVENT_ID_EXPOSURE, bindParams)
            }
        }

        RVItemExposureListener(mBinding.rvPreDownloadGameList, exposureListener)

        registerEventBroadcast()

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBroadcast()
    }

    private fun registerEventBroadcast() {
        mEventLogReceiver = EventLogReceiver()
        val intentFilter = IntentFilter()
        // The receiver only hears these two actions.
        intentFilter.addAction("com_mivarex_market_down_task")
        intentFilter.addAction("com_mivarex_market_trigger_download")
        registerReceiver(mEventLogReceiver, intentFilter)
    }

    private fun unregisterEventBroadcast() {
        val receiver = mEventLogReceiver
        if (receiver != null) {
            // unregisterReceiver throws if the receiver is not registered. The exception is
            // printed and not rethrown, so onDestroy still finishes.
            try {
                unregisterReceiver(receiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun  initView(){
        // The callback gives row position, package, deep link, open flag and install flag. With
        // isInstall true, the open flag goes to the view model. Otherwise the deep link is opened
        // and a click event is logged with the same scenario fields as the exposure event, plus
        // click_type "install".
        mBsPreDownloadViewAdapter.setOnClickListener {postion, gamePkg, gameDeepLink, isOpen,isInstall ->
            Log.d(TAG, "initView: pkg: "+gamePkg+" , isOpen: "+isOpen+" , isInstall: "+isInstall)
            if (isInstall){
                mBsPreDownloadViewModel.setGamePreDownloadSate(gamePkg,isOpen)
            } else {
                // openDeepLink catches its own failures, so the click event below is logged even
                // if no app handles the link.
                openDeepLink(this@BsPreDownloadGameActivity, gameDeepLink)
                val info = mBsPreDownloadViewAdapter.mGameInfoList[postion]
                val bindParams = LinkedHashMap<String, Any?>()
                bindParams["scenario_type"] = "tab_mine"
                bindParams["scenario_block"] = "set_game_s_predown"
                bindParams["cpack_app_name"] = info.AppName
                bindParams["cpack_package_name"] = info.PkgName
                bindParams["click_type"] = "install"
                bindParams["pos_index"] = postion
                VerticalAnalytics.onEvent(
                    EVENT_ID_CLICK,
                    bindParams
                )
            }

        }
        // The switch's displayed state is also set from the totalGameOpenPreDownload observer in
        // initObserver.
        mBinding.ssiPreDownloadSwitch.setSwitchListener{
            mBsPreDownloadViewModel.setTotalSwitchState(it)
        }
    }

    private fun initData(){
        mBsPreDownloadViewModel.initData()
    }

    /**
     * Starting an ACTION_VIEW intent fails when no activity handles the URI. That error is printed
     * and swallowed here.
     */
    private fun openDeepLink(context: Context, url: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initObserver(){
        mBsPreDownloadViewModel.preDownloadGameInfoList.observe(this,
            Observer<List<PreDownloadGameInfo>> {  list ->
                mBsPreDownloadViewAdapter.mGameInfoList = list
                // The whole list is replaced, so every row is rebound rather than only changed
                // ones.
                mBsPreDownloadViewAdapter.notifyDataSetChanged()
            })

        mBsPreDownloadViewModel.totalGameOpenPreDownload.observe(this,
            Observer<Boolean> { isCheck ->
                Log.d(TAG, "initObserver check: "+isCheck)
                mBinding.ssiPreDownloadSwitch.setCheck(isCheck)
                // GONE takes the list out of the layout entirely while the master switch is off.
                mBinding.rvPreDownloadGameList.visibility = if(isCheck) View.VISIBLE else View.GONE
            })

    }
}
