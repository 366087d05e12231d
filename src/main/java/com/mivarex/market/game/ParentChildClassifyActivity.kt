/*
 * Reads a title and a collection id from the launching Intent, puts the title in the toolbar and
 * places a GameListFragment built from that id into fl_content. It also owns a VideoPlayerManager
 * bound to playerContainer, exposes it through IVideoActivity and lets it handle the back press
 * first. onCreate sets the binding and reads the intent before initView, which uses the binding,
 * the title and the id.
 */
package com.mivarex.market.game

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CommonIntentConstant
import com.mivarex.market.core.view.video.IVideoActivity
import com.mivarex.market.core.view.video.PlayerHelper
import com.mivarex.market.core.view.video.VideoPlayerManager
import com.mivarex.market.databinding.ActivityParentchildClassifyBinding
import com.mivarex.market.list.GameListFragment

class ParentChildClassifyActivity : BaseActivity(), IVideoActivity {
    private lateinit var binding: ActivityParentchildClassifyBinding
    lateinit var videoPlayManager: VideoPlayerManager
    private var gameListFragment: GameListFragment? = null
    private var title: String = ""
    private var resourceId = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_parentchild_classify
        ) as ActivityParentchildClassifyBinding
        getIntentData(intent)
        initView()
    }

    /**
     * A missing extra and a null intent both fall back to an empty title and a collection id of 1.
     */
    private fun getIntentData(intent: Intent?) {
        title = intent?.getStringExtra(CommonIntentConstant.TITLE) ?: ""
        resourceId = intent?.getIntExtra(CommonIntentConstant.COLLECTION_ID, 1) ?: 1
    }

    private fun initView() {
        binding.apply {
            toolbar.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text = title
            toolbar.findViewById<ImageView>(R.id.image_back).setOnClickListener {
                finish()
            }
            val ft = supportFragmentManager.beginTransaction()
            // let returns null while no fragment is held, so a new fragment is created, put in
            // with replace and committed. If a fragment is already held, show is queued on this
            // transaction, and that transaction is not committed here.
            if (gameListFragment?.let { ft.show(it) } == null) {
                gameListFragment = GameListFragment.getInstance(resourceId)
                ft.replace(R.id.fl_content, gameListFragment!!).commit()
            }
            // The player helper gets the application context before the VideoPlayerManager is
            // built on playerContainer. If the controller is null, its buttons are left as they
            // are.
            PlayerHelper.getInstance().initContext(this@ParentChildClassifyActivity.applicationContext)
            videoPlayManager = VideoPlayerManager(this@ParentChildClassifyActivity, playerContainer)
            videoPlayManager.mVideoPlayerController?.let {
                it.hideFullScreenBtn()
                it.showVoiceBtn()
            }
        }
    }

    /**
     * videoPlayManager is lateinit, so calling this before initView has run throws
     * UninitializedPropertyAccessException.
     */
    override fun getPlayManager(): VideoPlayerManager {
        return videoPlayManager
    }

    override fun onBackPressed() {
        // When the manager returns true the activity stays open; otherwise the default back
        // handling runs.
        if (videoPlayManager.onBackPressed()) {
            //处理视频的返回事件
            return
        }
        super.onBackPressed()
    }
}
