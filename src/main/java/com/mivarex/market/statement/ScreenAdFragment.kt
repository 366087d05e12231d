/*
 * Shows a full-screen ad with an animation and a skip countdown, then moves the host activity on
 * to its main screen. The ad and show type arrive through the arguments bundle, are read in
 * onCreate, and initView then wires the binding, analytics, click handlers and animation. A 3000
 * ms timer ticking every 1000 ms is created in initView, started 500 ms after each resume when an
 * ad is present, and cancelled and discarded on pause, so returning restarts the full count. The
 * show type picks whether StatementActivity or LauncherActivity is cast and told to go to main.
 */
package com.mivarex.market.statement

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.mivarex.common.util.launchSilent
import com.mivarex.market.R
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.data.ScreenAd
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.market.core.util.VerticalAnalytics
import com.mivarex.market.databinding.FragmentScreenAdBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class ScreenAdFragment : Fragment() {
    private lateinit var binding: FragmentScreenAdBinding
    private var screenAd: ScreenAd? = null
    private val AD_SHOW_TIME: Long = 3000L
    private val COUNTDOWN_INTERVAL = 1000L
    private val AD_ANIMATION_DEFAULT = 1
    private val AD_ANIMATION_TWO = 2
    private val AD_ANIMATION_THREE = 3
    private var showType: String = ConstantUtil.STATEMENT_TYPE
    /**
     * Derived as 3000 / 1000 = 3, the number shown on the first tick.
     */
    private var secondCount = AD_SHOW_TIME / COUNTDOWN_INTERVAL
    private var timer: CountDownTimer? = null
    /**
     * Set once the countdown has ended, so onResume never rebuilds the timer after that.
     */
    private var isCountDownFinish = false
    /**
     * Set by an ad click so the next countdown finish skips navigation once.
     */
    private var mClickAd = false

    private lateinit var mParams:AnalyticsExposureClickEntity

    companion object {
        /**
         * The show type defaults to the statement type, which later decides which host activity is
         * cast.
         */
        fun getInstance(screenAd: ScreenAd?,showType: String = ConstantUtil.STATEMENT_TYPE):ScreenAdFragment {
            val fragment = ScreenAdFragment()
            val bundle = Bundle()
            bundle.putParcelable("screenAd", screenAd)
            bundle.putString(ConstantUtil.SHOW_FRAGMENT_TYPE, showType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            screenAd = it.getParcelable("screenAd")
            // A missing key falls back to the statement type.
            showType = it.getString(ConstantUtil.SHOW_FRAGMENT_TYPE,ConstantUtil.STATEMENT_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScreenAdBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        // mParams must be assigned before the exposure event below, because it is lateinit.
        mParams = AnalyticsExposureClickEntity("splash_screen")
        onExposureOrClickEvent()

        initCountDownTimer()
        binding.imgUrl = screenAd?.imgUrlVertical
        // The ad label is shown only when isShowAd is exactly 1; a null ad leaves it at its layout
        // visibility.
        if (screenAd?.isShowAd == 1) {
            binding.tvAd.visibility = View.VISIBLE
        }
        binding.tvAdAnimation.setOnClickListener {
            mClickAd = true
            onExposureOrClickEvent(true)
            (activity as StatementActivity).adTo(screenAd)
        }

        binding.tvTime.setOnClickListener {
            if(showType == ConstantUtil.STATEMENT_TYPE)
                (activity as StatementActivity).goMain()
            else
                (activity as LauncherActivity).goMain()

        }
        showAnim(screenAd?.showAnimType)
    }

    private fun showAnim(type: Int?) {
        binding.tvAdAnimation.cancelAnimation()
        binding.tvAdAnimTitle.text = screenAd?.showAnimTitle ?: ""
        // A null or unrecognised type falls back to the default animation file.
        if (type == AD_ANIMATION_DEFAULT) {
            binding.tvAdAnimation.setAnimation("screen/screen_anim_def.json")
        } else if (type == AD_ANIMATION_TWO) {
            binding.tvAdAnimation.setAnimation("screen/screen_anim_two.json")
        } else if (type == AD_ANIMATION_THREE) {
            binding.tvAdAnimation.setAnimation("screen/screen_anim_three.json")
        } else {
            binding.tvAdAnimation.setAnimation("screen/screen_anim_def.json")
        }
        binding.tvAdAnimation.playAnimation()
    }

    private fun initCountDownTimer() {
        timer = object : CountDownTimer(AD_SHOW_TIME, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // The post-decrement displays the current count and then lowers it, so ticks read
                // 3, 2, 1.
                binding.tvTime.text = getString(R.string.time_jump_over, secondCount--.toString())
                // tvTime is hidden on a resumed restart and reappears here on the first tick.
                if (binding.tvTime.visibility == View.GONE) {
                    binding.tvTime.visibility = View.VISIBLE
                }
            }

            override fun onFinish() {
                isCountDownFinish = true
                if(!mClickAd) { //倒计时结束直接进首页
                    if(showType == ConstantUtil.STATEMENT_TYPE)
                        (activity as StatementActivity).goMain()
                    else
                        (activity as LauncherActivity).goMain()
                } else { //点击广告再回来，倒计时结束后不再进首页
                    // After an ad click, the rebuilt timer's finish clears the flag instead of
                    // navigating.
                    mClickAd = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (screenAd != null) {
            // Pause nulls the timer, so a resume before the countdown has finished builds a new
            // one.
            if(timer == null && !isCountDownFinish) { //恢复倒计时
                binding.tvTime.visibility = View.GONE
                initCountDownTimer()
            }
            // On the first resume the timer built in initView already exists and is started here.
            launchSilent(context = Dispatchers.Main) {
                delay(500)
                timer?.start()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here keeps onFinish from casting the activity after the view is gone.
        timer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        if(timer != null) {
            timer?.cancel() //暂停倒计时
            timer = null
            // Resetting to 3 makes a restarted countdown display from the top again.
            secondCount = AD_SHOW_TIME / COUNTDOWN_INTERVAL
        }
    }

    private fun onExposureOrClickEvent(clickEvent:Boolean = false) {
        // A click sends the click event id with click type "item"; an exposure sends the other id
        // with an empty click type.
        VerticalAnalytics.onExposureOrClickEvent(
            if(clickEvent) 1830006L else 1830000L,
            mParams,
            screenAd,
            clickType = if(clickEvent) "item" else "")
    }
}
