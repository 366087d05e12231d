/*
 * Splash screen that routes the user on launch based on stored flags and device checks. If the
 * statement flag is unset it shows AuthorityFragment. Otherwise it either asks StatementViewModel
 * for a screen ad or opens NecessaryInstallActivity. A 3-second CountDownTimer, started in
 * onResume while isStartTimeDown is true and no ad has arrived, falls back to goMain. The ad
 * observer cancels that timer and picks StatementActivity or main itself.
 */
package com.mivarex.market.statement

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import com.mivarex.common.util.launchSilent
import com.mivarex.market.CommonStartActivity
import com.mivarex.market.NecessaryInstallActivity
import com.mivarex.market.R
import com.mivarex.market.core.AppManagerService
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.data.ScreenAd
import com.mivarex.market.core.util.ConstantUtil
import com.mivarex.performancemaster.common.utils.BsDeviceUtils
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class LauncherActivity : BaseActivity() {
    private val TAG = "LauncherActivity"
    private val model by lazy { StatementViewModel() }
    private var screenAd: ScreenAd? = null
    /**
     * Gates whether onResume starts the timer; the authority and necessary-install branches clear
     * it so the fallback never fires there.
     */
    private var isStartTimeDown = true
    private var timer = object : CountDownTimer(3000L, 1000L) {
        override fun onFinish() {
            Log.d(TAG, "CountDownTimer onFinish")
            goMain()
        }

        // The first tick arrives just under 3000 ms left, e.g. 2999 / 1000 = 2, which is within
        // 1..3. So the flag clears early, and a later onResume will not restart a timer that
        // onPause cancelled.
        override fun onTick(millisUntilFinished: Long) {
            val s = millisUntilFinished / 1000
            if (s in 1..3) {
                isStartTimeDown = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        if (!SPUtils.getInstance().getBoolean(ConstantUtil.IS_NEED_STATEMENT)) {
            showAuthorityFragment()
        } else {
            // Only this branch waits 500 ms and then fetches the ad, while the timer started in
            // onResume keeps running as a fallback.
            if (SPUtils.getInstance().getBoolean("run_necessary_install") || BsDeviceUtils.is845() || BsDeviceUtils.is855()) {
                launchSilent(Dispatchers.Main) {
                    delay(500)
                    initObserver()
                    model.getScreenAd()
                }
            } else {
                //跳转到NecessaryInstallActivity
                isStartTimeDown = false
                launchSilent(Dispatchers.Main) {
                    delay(500)
                    goNecessaryInstall()
                }
            }
        }
    }

    private fun initObserver() {
        model.screenAdData.observe(this) {
            // Cancelling here keeps onFinish from calling goMain after this observer has already
            // navigated.
            timer.cancel()
            screenAd = it
            if (it != null && it.isShow) {
                Log.i(TAG, "show ad")
                val intent = Intent(this, StatementActivity::class.java)
                intent.putExtra("screenAd", screenAd)
                intent.putExtra("fromLauncher", true)
                startActivity(intent)
                overridePendingTransition(0, 0)
                // The 100 ms delay lets the next activity start before this one finishes.
                launchSilent {
                    delay(100)
                    finish()
                }
            } else {
                Log.i(TAG, " no show ad")
                // AppManagerService is started only on the no-ad path before going to main.
                startForegroundService(Intent(this, AppManagerService::class.java))
                goMain()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume")
        if (isStartTimeDown) {
            // screenAd stays null until the observer has delivered data, so a resume after
            // delivery does not start the timer.
            if (screenAd == null) {
                Log.i(TAG, "timer start")
                timer.start()
            }
        }
    }

    private fun showAuthorityFragment() {
        isStartTimeDown = false
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content, AuthorityFragment.getInstance(ConstantUtil.LAUNCHER_TYPE))
        transaction.commitAllowingStateLoss()
    }

    /**
     * Left empty so back presses cannot leave the splash while routing is pending.
     */
    override fun onBackPressed() {
    }

    fun goMain() {
        CommonStartActivity.startMain(this)
        overridePendingTransition(0, 0)
        launchSilent {
            delay(100)
            finish()
        }
    }

    fun goNecessaryInstall() {
        startActivity(Intent(this, NecessaryInstallActivity::class.java))
        overridePendingTransition(0, 0)
        launchSilent {
            delay(100)
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause")
        timer?.cancel()
    }

    override fun onStop() {
        super.onStop()
        Log.i(TAG, "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
    }
}
