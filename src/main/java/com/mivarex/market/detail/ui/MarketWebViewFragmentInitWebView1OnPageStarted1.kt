/*
 * A countdown timer that does nothing on each tick and, when it finishes, hides the fragment's
 * content layout by setting it to GONE.
 */
package com.mivarex.market.detail.ui

import android.os.CountDownTimer
import android.view.View

/**
 *  倒计时
 */
class MarketWebViewFragmentInitWebView1OnPageStarted1(
    private val fragment: com.mivarex.market.detail.ui.MarketWebViewFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {

    }


    override fun onFinish() {
        fragment.binding.contentLl.visibility = View.GONE
        fragment.isAdded
    }
}
