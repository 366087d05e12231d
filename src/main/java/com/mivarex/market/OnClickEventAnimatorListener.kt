/*
 * Swaps an icon with a Lottie selection animation. When the animation starts, the icon's alpha
 * drops to 0 at once. When it ends, a zero-length animation restores the icon from alpha 0 and
 * scale 0 to full size. The Lottie view is then paused and set to `GONE`. Repeat and cancel events
 * are ignored.
 */
package com.mivarex.market

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.github.florent37.viewanimator.ViewAnimator

class OnClickEventAnimatorListener(private val icon:ImageView, private val selectAnimationView: LottieAnimationView):Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        ViewAnimator.animate(icon).alpha(0.0f, 1.0f).scale(0.0f, 1.0f)
            .duration(0)
            .onStop {
                // Runs only after the icon is fully visible again.
                selectAnimationView.pauseAnimation()
                selectAnimationView.visibility = View.GONE
            }
            .start()
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
        ViewAnimator.animate(icon).alpha(1.0f, 0.0f).duration(0).start()
    }

}
