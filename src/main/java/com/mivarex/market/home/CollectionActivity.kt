/*
 * Hosts a game list fragment for one collection together with a video player, configured from
 * intent extras or a deep-link URI. onCreate and onNewIntent both read the intent data before
 * building the view. A new intent therefore re-inflates the layout and puts in a fresh list
 * fragment built from the new values. initView also creates the VideoPlayerManager that
 * getPlayManager returns and that handles back presses first.
 */
package com.mivarex.market.home

import com.alibaba.android.arouter.facade.annotation.Route
import com.mivarex.market.core.arouter.ARouterConstant
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.view.video.IVideoActivity
import com.mivarex.market.core.view.video.PlayerHelper
import com.mivarex.market.core.view.video.VideoPlayerManager
import com.mivarex.market.databinding.ActivityCollectionBinding
import com.mivarex.market.list.GameListFragment

@Route(path = ARouterConstant.PATH_COLLECTION_ACTIVITY)
class CollectionActivity: BaseActivity(),IVideoActivity {

    //Video play manager - 视频播放管理器
    lateinit var videoPlayManager: VideoPlayerManager
    private lateinit var binding: ActivityCollectionBinding
    /**
     * Null means initView creates and commits a new fragment, and onNewIntent clears it to force
     * that.
     */
    private var gameListFragment:GameListFragment? = null
    private var title = ""
    private var feedId = 1
    private var tableName = ""
    private var moduleId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_collection)
        getIntentData(intent)
        initView()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getIntentData(intent)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_collection)
        gameListFragment = null
        initView()
    }

    private fun getIntentData(intent: Intent?) {
        // The extra wins, then the URI's title query parameter, and with neither the title is
        // empty.
        title = intent?.getStringExtra(CommonIntentConstant.TITLE) ?: intent?.data?.getQueryParameter("title") ?: ""
        tableName = intent?.getStringExtra(CommonIntentConstant.TABLE_NAME) ?: ""
        if (intent != null) {
            // An extra takes precedence over the URI query parameter; a missing or non-numeric
            // value gives 1. With a null intent,
            // feedId keeps its previous value.
            feedId = if(intent.hasExtra(CommonIntentConstant.COLLECTION_ID)) intent.getIntExtra(CommonIntentConstant.COLLECTION_ID, 1) else intent.data?.getQueryParameter(CommonIntentConstant.COLLECTION_ID)?.toIntOrNull() ?: 1
        }
        moduleId = intent?.getIntExtra(CommonIntentConstant.MODULE_ID,-1) ?: -1
    }

    private fun initView() {
        binding.toolbar.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text = title
        binding.toolbar.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }

        val transaction = supportFragmentManager.beginTransaction()

        // An existing fragment is only shown; otherwise one built from feedId, tableName and
        // moduleId replaces the contents of fl_content and the transaction is committed.
        gameListFragment?.let {
            transaction.show(it)
        } ?: {
            gameListFragment = GameListFragment.getInstance(feedId,tableName,fromModuleId = moduleId)
            transaction.replace(R.id.fl_content,gameListFragment!!).commit()
        }.invoke()


        val playerContainer = binding.playerContainer
        PlayerHelper.getInstance().initContext(applicationContext)
        // Each initView call makes a new manager bound to the current binding's player container,
        // which changes after onNewIntent re-inflates the layout.
        videoPlayManager = VideoPlayerManager(this, playerContainer)
        videoPlayManager.mVideoPlayerController?.apply {
            hideFullScreenBtn()
            showVoiceBtn()
        }
    }


    /**
     * videoPlayManager is lateinit, so this is valid only after initView has run.
     */
    override fun getPlayManager(): VideoPlayerManager {
        return videoPlayManager
    }

    override fun onBackPressed() {
        // The player gets the back press first, and the activity's default handling runs only when
        // it returns false.
        if (!videoPlayManager.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
