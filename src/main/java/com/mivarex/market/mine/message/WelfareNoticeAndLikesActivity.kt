/*
 * Hosts one of two message screens in a single container, chosen by the integer extra pageType.
 * The value 100, which is also the default, shows WelfareNoticeFragment, and any other value shows
 * CommentAndLikesFragment, each with a matching title. onCreate builds the layout and fragment
 * once, and every onResume reloads the account profile. A failed load opens the login flow, and
 * cancelling it finishes the activity with an isLogin extra set to false. Account change events
 * update the isLogin flag.
 */
package com.mivarex.market.mine.message

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.mivarex.common.data.Result
import com.mivarex.common.util.launchSilent
import com.mivarex.market.R
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.CoreCenter
import com.mivarex.market.core.data.AnalyticsExposureClickEntity
import com.mivarex.market.core.event.AccountChangedEvent
import com.mivarex.market.core.injection.Injection
import com.mivarex.market.databinding.LayoutWelfareLikesBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WelfareNoticeAndLikesActivity : BaseActivity() {

    private lateinit var binding: LayoutWelfareLikesBinding

    private lateinit var fragment: WelfareNoticeFragment
    private lateinit var likesFragment: CommentAndLikesFragment
    /**
     * Analytics entity handed to whichever fragment is created; its type is switched to
     * comment_likes before the likes fragment is built, so that fragment receives the changed
     * value.
     */
    var params = AnalyticsExposureClickEntity("coupon_notice")
    private var isLogin = false

    /**
     * 100 selects the welfare notice page; every other value selects the likes page.
     */
    private var pageType = 100

    /**
     * Tags let initView find a fragment the fragment manager already restored, instead of adding a
     * second copy into the same container.
     */
    private val WELFARE_NOTICE = "welfareNotice"
    private val LIKES = "likes"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.layout_welfare_likes) as LayoutWelfareLikesBinding
        pageType = intent.getIntExtra("pageType", 100)
        initView()

    }


    override fun onResume() {
        super.onResume()
        checkLogin()
    }

    override fun finish() {
        // Sends the launching intent back as result data, including any isLogin extra written by
        // the login cancel listener, and the result code is RESULT_OK even after a cancelled
        // login.
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    /**
     * 初始化view 根据不同页面生成不同结构的title 和 fragment
     */
    private fun initView() {
        val fragmentManager = supportFragmentManager.beginTransaction()
        if (pageType == 100) {
            // After recreation the restored fragment is looked up by tag and reused, and a new one
            // is made only when none exists, so isAdded guards the add below.
            fragment = supportFragmentManager.findFragmentByTag(WELFARE_NOTICE) as? WelfareNoticeFragment
                ?: WelfareNoticeFragment.newInstance(params)
            binding.lwlTitle.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text =
                getString(R.string.welfare_notice)
            if (!fragment.isAdded) fragmentManager.add(R.id.lwl_layout, fragment, WELFARE_NOTICE)
            fragmentManager.show(fragment)
            fragmentManager.commit()
        } else {
            params.type = "comment_likes"
            likesFragment = supportFragmentManager.findFragmentByTag(LIKES) as? CommentAndLikesFragment
                ?: CommentAndLikesFragment.newInstance(params, "welfareNoticeAndLikes")
            binding.lwlTitle.findViewById<TextView>(com.mivarex.market.core.R.id.tv_title).text =
                getString(R.string.received_likes)
            if (!likesFragment.isAdded) fragmentManager.add(R.id.lwl_layout, likesFragment, LIKES)
            fragmentManager.show(likesFragment)
            fragmentManager.commit()
        }
        binding.lwlTitle.findViewById<ImageView>(R.id.image_back).setOnClickListener {
            finish()
        }
    }

    /**
     * 每次页面走到onresume时检测是否登录
     */
    private fun checkLogin() {
        launchSilent {
            val repository = Injection.provideAgentAccountRepository(this@WelfareNoticeAndLikesActivity)
            val result = repository.loadProfile()
            if (result is Result.Success) {
                isLogin = true
                Log.i("AppUtil", "already login")
            } else {
                isLogin = false
                // Any non-success result starts login with the message_center source; if the user
                // cancels, the activity closes instead of staying on a page that needs an account.
                CoreCenter.login(this@WelfareNoticeAndLikesActivity,"message_center",
                    object:CoreCenter.Companion.CancelListener{
                        override fun cancel() {
                            intent.putExtra("isLogin",false)
                            finish()
                        }
                    }
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountChangeEvent(event: AccountChangedEvent) {
        // Flags other than 1 and 0 leave isLogin unchanged.
        when (event.flag) {
            1 -> {
                isLogin = true
            }
            0 -> {
                isLogin = false
            }
        }
    }
}
