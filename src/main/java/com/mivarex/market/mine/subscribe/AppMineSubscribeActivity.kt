/*
 * Shows the user's subscribed apps in three tabs (on-line, not on-line, off-line) inside a view
 * pager, under a toolbar with back, search and a download-status animation that opens the download
 * manager. The animation is driven by AnimationStatusEvent messages from EventBus: the handler
 * records the playing state in isAnimatorPlaying and starts or cancels the Lottie view. The
 * activity's lifecycle methods read that flag, so the animation pauses in onPause and onResume
 * either resumes it or shows the static icon.
 */
package com.mivarex.market.mine.subscribe

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.event.AnimationStatusEvent
import com.mivarex.market.databinding.ActivityMineSubscribeBinding
import com.mivarex.market.downloadmanager.DownloadManagerActivity
import com.mivarex.market.search.SearchGameActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppMineSubscribeActivity : BaseActivity() {
    private lateinit var binding: ActivityMineSubscribeBinding
    private var mTitles: Array<String>? = null
    private val mFragments = ArrayList<Fragment>()
    /**
     * Each lazy fragment is created once, on first access in initView, and the same instance is
     * then reused by the pager adapter.
     */
    private val onLineFragment by lazy { AppOnlineSubscribeFragment() }
    private val noOnLineFragment by lazy { AppNoOnlineSubscribeFragment() }
    private val offLineFragment by lazy { AppOfflineSubscribeFragment() }
    private lateinit var mAnimationView: LottieAnimationView
    /**
     * Stays false until the first event arrives, so the first onResume shows the static icon at
     * frame 0.
     */
    private var isAnimatorPlaying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mine_subscribe)
        initView()
        // Registration comes after initView, so mAnimationView is already assigned before the
        // event handler can touch the lateinit field.
        EventBus.getDefault().register(this)
    }

    private fun initView(){
        binding.toolbar.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text = getString(R.string.my_list_6)
        binding.toolbar.findViewById<ImageView>(R.id.image_back).setOnClickListener{
            finish()
        }
        binding.toolbar.findViewById<View>(R.id.view_divider).visibility = View.GONE
        binding.toolbar.findViewById<View>(R.id.animation_view).setOnClickListener{
            startActivity(Intent(this@AppMineSubscribeActivity, DownloadManagerActivity::class.java))
        }
        binding.toolbar.findViewById<View>(R.id.iv_search).setOnClickListener{
            startActivity(Intent(this, SearchGameActivity::class.java))
        }
        // The title order must match the fragment order below, because tabLayout pairs them by
        // index.
        mTitles = arrayOf(
            getString(R.string.on_line),
            getString(R.string.not_on_line),
            getString(R.string.off_line)
        )

        mFragments.apply {
            add(onLineFragment)
            add(noOnLineFragment)
            add(offLineFragment)
        }
        // With three pages, a limit of 2 keeps every tab's fragment alive whichever tab is
        // selected.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter=
            MyPagerAdapter(
                supportFragmentManager,
                mFragments
            )
        binding.tabLayout.setViewPager(binding.viewPager, mTitles)

        mAnimationView = binding.toolbar.findViewById(R.id.animation_view)
        mAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
                // After the first pass, each repeat loops only over frames 2 to 30.
                mAnimationView.setMinAndMaxFrame(2,30)
            }
            override fun onAnimationEnd(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
        })
    }

    private class MyPagerAdapter(
        fm: FragmentManager,
        val fragments: ArrayList<Fragment>
    ) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    override fun onResume() {
        super.onResume()
        if(isAnimatorPlaying){
            mAnimationView.resumeAnimation()
        }else{
            mAnimationView.pauseAnimation()
            // When no download animation is active, the view shows the static download icon rather
            // than a paused frame.
            mAnimationView.setImageResource(R.drawable.download_status_icon_svg)
            mAnimationView.frame = 0
        }
    }

    override fun onPause() {
        super.onPause()
        // The animation always pauses here; onResume decides whether it resumes.
        mAnimationView.pauseAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the view calls below are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnimationStatusEvent(event: AnimationStatusEvent){
        isAnimatorPlaying = event.isPlaying
        if(event.isPlaying){
            mAnimationView.repeatCount = LottieDrawable.INFINITE
            // A repeated "playing" event while already animating only updates repeatCount and does
            // not restart the animation.
            if (!mAnimationView.isAnimating) {
                mAnimationView.setAnimation("data.json")
                mAnimationView.playAnimation()
                // This caps the first pass at frame 30; the repeat listener then keeps later loops
                // within 2 to 30.
                mAnimationView.setMaxFrame(30)
            }
        }else{
            // With isAnimatorPlaying now false, later onResume calls keep this static icon.
            mAnimationView.cancelAnimation()
            mAnimationView.setImageResource(R.drawable.download_status_icon_svg)
        }
    }

}
