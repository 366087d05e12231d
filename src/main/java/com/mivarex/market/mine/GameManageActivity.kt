/*
 * Hosts the game update screen: a toolbar with title, back, search and a download-status
 * animation, plus an UpdateManageFragment in fl_content. Intent extras supply the title and an
 * update-notice flag, and the flag is passed on to the fragment. initView wires the toolbar, shows
 * the fragment and starts AppManagerService in the foreground; it runs on creation and again for
 * each new intent. AnimationStatusEvent from EventBus drives the animation, and its last state,
 * kept in isAnimatorPlaying, is reapplied in onResume.
 */
package com.mivarex.market.mine

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.mivarex.market.R
import com.mivarex.market.core.AppManagerService
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.event.AnimationStatusEvent
import com.mivarex.market.core.util.updateSubscriptNum
import com.mivarex.market.databinding.ActivityGameManagerBinding
import com.mivarex.market.downloadmanager.DownloadManagerActivity
import com.mivarex.market.promoter.UpdateManageFragment
import com.mivarex.market.search.SearchGameActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 游戏管理Activity
 * 包含 游戏更新页面
 */
class GameManageActivity : BaseActivity() {
    /**
     * Holds the last state from AnimationStatusEvent; it stays false until the first event
     * arrives, so onResume first shows the static icon.
     */
    private var isAnimatorPlaying = false
    // 标题
    private var title: String = ""
    /**
     * Assigned in initView; onResume, onPause and the event handler all use it.
     */
    private lateinit var mAnimationView: LottieAnimationView
    private lateinit var binding : ActivityGameManagerBinding
    // update fragment
    private var mUpdateManageFragment: UpdateManageFragment? = null

    private var fromUpdateNotice:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are read before initView so the title and flag are ready when the toolbar and
        // fragment are built.
        getIntentData(intent)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_game_manager)
        initView()
        // Registration follows initView, so onAnimationStatusEvent always finds mAnimationView
        // assigned.
        EventBus.getDefault().register(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getIntentData(intent)
        // A new intent rebuilds the layout, listeners, animation view reference and fragment, and
        // starts the service again.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_game_manager)
        initView()
    }

    private fun getIntentData(intent: Intent?) {
        intent?.let {
            // A missing title gives an empty title; a missing flag gives false.
            title = it.getStringExtra("title") ?: ""
            fromUpdateNotice = it.getBooleanExtra("from_apps_update_notice_job", false)
        }
    }

    private fun initView() {
        binding.toolbar.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text = title

        binding.toolbar.findViewById<ImageView>(R.id.image_back)
            .setOnClickListener { finish() }
         binding.toolbar.findViewById<View>(R.id.animation_view)
            .setOnClickListener {
                this.startActivity(
                    Intent(
                        this,
                        DownloadManagerActivity::class.java
                    )
                )
            }
        binding.toolbar.findViewById<View>(R.id.iv_search)
            .setOnClickListener { startActivity(Intent(this, SearchGameActivity::class.java)) }
        showFragment()
        val intent = Intent(this, AppManagerService::class.java)
        intent.putExtra("ui_sensitive", true)
        startForegroundService(intent)
        mAnimationView =
            binding.toolbar.findViewById<View>(R.id.animation_view) as LottieAnimationView
        mAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Log.d("GameManageActivity", "download anim start play")
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            // After the first pass, each loop plays frames 2 to 30.
            override fun onAnimationRepeat(animation: Animator) {
                mAnimationView.setMinAndMaxFrame(2, 30)
            }
        })
    }

    private fun showFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // A fresh fragment is made on every call, and replace drops whatever fl_content held.
        mUpdateManageFragment = UpdateManageFragment()
        val bundle = Bundle()
        bundle.putBoolean("from_apps_update_notice_job",fromUpdateNotice)
        mUpdateManageFragment!!.arguments = bundle
        Log.i("GameManageActivity", "fromUpdateNotice $fromUpdateNotice")
        fragmentTransaction.replace(R.id.fl_content, mUpdateManageFragment!!)
        fragmentTransaction.commit()
    }

    override fun onResume() {
        super.onResume()
        // 清除角标数字
        updateSubscriptNum(this, 0)
        // If the animation is playing, it resumes from where onPause stopped; otherwise the view
        // is reset to the static icon at frame 0.
        if (isAnimatorPlaying){
            mAnimationView.resumeAnimation()
        }else{
            mAnimationView.let {
                it.pauseAnimation()
                it.setImageResource(R.drawable.download_status_icon_svg)
                it.frame = 0
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mAnimationView.pauseAnimation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val FRAGMENTS_TAG = "android:support:fragments"
        // After super saves state, the entry under this key is set to null; onCreate builds a new
        // fragment through showFragment in any case.
        outState.putParcelable(FRAGMENTS_TAG, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnimationStatusEvent(event: AnimationStatusEvent) {
        Log.i(
            "GameManageActivity",
            "event.AnimationStatusEvent = " + event.isPlaying + ",isRunning = " + mAnimationView.isAnimating
        )
        isAnimatorPlaying = event.isPlaying
        if (event.isPlaying) {
            // Infinite repeat is set on every playing event. The JSON is loaded and started only
            // when nothing is running, so repeated events do not restart it, and setMaxFrame(30)
            // caps the first pass.
            mAnimationView.repeatCount = LottieDrawable.INFINITE
            if (!mAnimationView.isAnimating){
                mAnimationView.setAnimation("data.json")
                mAnimationView.playAnimation()
                mAnimationView.setMaxFrame(30)
            }
        } else {
            // Stopping shows the same static icon that onResume shows while the animation is not
            // playing.
            mAnimationView.cancelAnimation()
            mAnimationView.setImageResource(R.drawable.download_status_icon_svg)
        }
    }
}
